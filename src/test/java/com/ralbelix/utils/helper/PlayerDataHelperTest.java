/*
 * Checks under Robolectric that the player-data helper stores strings and ints in the app's
 * private "data" preferences file and reads them back. It also checks that a null context or an
 * empty key writes nothing, and that reads then return the caller's default.
 */
package com.ralbelix.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerDataHelperTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final PlayerDataHelper helper = PlayerDataHelper.getInstance();
    /**
     * Opened directly so the tests can check what was stored without going through the helper's
     * own read methods.
     */
    private final SharedPreferences data = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);

    @Test
    public void savesAndReadsBackInPrivateDataFile() {
        helper.SaveData(ctx, "name", "Ann");
        helper.SaveData(ctx, "level", 7);
        assertEquals("Ann", helper.ReadStringData(ctx, "name", "none"));
        assertEquals(7, helper.ReadIntData(ctx, "level", 0));
        assertEquals("Ann", data.getString("name", null));
        assertEquals(7, data.getInt("level", 0));
    }

    @Test
    public void nullContextOrEmptyKeyIsIgnoredAndReadsGiveDefault() {
        helper.SaveData(null, "name", "Ann");
        helper.SaveData(ctx, "", "Ann");
        helper.SaveData(ctx, "", 7);
        // An empty key is skipped for both the string and the int overload, so neither key exists
        // in the file.
        assertFalse(data.contains("name") || data.contains(""));
        assertEquals("none", helper.ReadStringData(ctx, "name", "none"));
        assertEquals("none", helper.ReadStringData(null, "name", "none"));
        // A null key is also treated as absent, so the given default -1 comes back.
        assertEquals(-1, helper.ReadIntData(ctx, null, -1));
    }
}
