/*
 * Stores and reads string and int values as key/value pairs in one private shared-preferences file
 * named "data", through a single eagerly created instance that holds no state of its own. Each
 * call takes its own Context and opens the file. When the Context is null or the key is null or
 * empty, a save does nothing and a read returns the caller's default. String and int keys share
 * one namespace in that file, so a key written by one SaveData overload should be read back only
 * with the matching Read method.
 */
package com.ralbelix.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerDataHelper {

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final PlayerDataHelper ourInstance = new PlayerDataHelper();
    public static PlayerDataHelper getInstance() {
        return ourInstance;
    }

    private PlayerDataHelper() {

    }

    public void SaveData(Context context,String key,String value)
    {
        if(context == null)
            return;

        if(key == null || key.isEmpty())
            return;

        SharedPreferences mSharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if(mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(key, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this call already sees the new value.
            editor.apply();
        }
    }

    public void SaveData(Context context,String key,int value)
    {
        if(context == null)
            return;

        if(key == null || key.isEmpty())
            return;

        SharedPreferences mSharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if(mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public String ReadStringData(Context context,String key,String defaultval)
    {
        if(context == null) {
            return defaultval;
        }
        if(key == null || key.isEmpty()) {
            return defaultval;
        }

        SharedPreferences mSharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if(mSharedPreferences != null) {
            return mSharedPreferences.getString(key, defaultval);
        }
        return defaultval;
    }

    public int ReadIntData(Context context,String key,int defaultval)
    {
        if(context == null) {
            return defaultval;
        }
        if(key == null || key.isEmpty()) {
            return defaultval;
        }

        SharedPreferences mSharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if(mSharedPreferences != null) {
            return mSharedPreferences.getInt(key, defaultval);
        }
        return defaultval;
    }

}
