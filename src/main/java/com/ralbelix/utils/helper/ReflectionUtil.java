/*
 * Reads, writes and invokes members by name through reflection, turning off access checks first so
 * private fields and methods can be reached. Every failed lookup or reflective error is passed to
 * the caller as a checked exception.
 */
package com.ralbelix.utils.helper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtil {

    public static Object getValue(Object obj, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField searches only the runtime class of obj, not its superclasses, so an
        // inherited field raises NoSuchFieldException; a null obj fails with NullPointerException.
        Field field = obj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static void setValue(Object obj, String fieldName, Object fieldValue)
            throws NoSuchFieldException, SecurityException,
            IllegalArgumentException, IllegalAccessException {
        Field field = obj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(obj, fieldValue);
    }

    public static Object callMethod(Object obj, String methodName,
                                    Class[] paramTypes, Object[] params) throws NoSuchMethodException,
            SecurityException, IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        Method method = obj.getClass().getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(obj, params);
    }
}
