/*
 * Runs the reflection helper against a small nested class with private members. The tests read and
 * write a private field and call a private method with explicit parameter types. They also show
 * that field lookup covers only fields declared on the object's own class, and that an exception
 * thrown inside the called method surfaces wrapped in InvocationTargetException.
 */
package com.ralbelix.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.InvocationTargetException;

public class ReflectionUtilTest {

    /**
     * Declares a field only on the superclass, for the lookup-failure test.
     */
    static class Base {
        private int inherited = 1;
    }

    static class Target extends Base {
        private String secret = "old";

        private String twice(String s) {
            return s + s;
        }

        private void fail() {
            throw new IllegalStateException();
        }
    }

    @Test
    public void readsAndWritesPrivateField() throws Exception {
        Target target = new Target();
        assertEquals("old", ReflectionUtil.getValue(target, "secret"));
        ReflectionUtil.setValue(target, "secret", "new");
        assertEquals("new", target.secret);
    }

    @Test
    public void fieldOnlyInSuperclassIsNotFound() {
        // The field exists on the object through inheritance, yet both the getter and the setter
        // report it as missing.
        assertThrows(NoSuchFieldException.class, () -> ReflectionUtil.getValue(new Target(), "inherited"));
        assertThrows(NoSuchFieldException.class, () -> ReflectionUtil.setValue(new Target(), "inherited", 2));
    }

    @Test
    public void callsPrivateMethod() throws Exception {
        // The type array picks the method signature, and "ab" joined with itself gives "abab".
        assertEquals("abab", ReflectionUtil.callMethod(new Target(), "twice",
                new Class[]{String.class}, new Object[]{"ab"}));
    }

    @Test
    public void exceptionOfTargetArrivesWrapped() {
        InvocationTargetException e = assertThrows(InvocationTargetException.class,
                () -> ReflectionUtil.callMethod(new Target(), "fail", new Class[0], new Object[0]));
        assertTrue(e.getCause() instanceof IllegalStateException);
    }
}
