/*
 * Wraps one private SharedPreferences file for a subclass store: init opens the file that getName
 * names, and the protected getValue and putValue overloads read and write String and int entries
 * in it. init must be called before any access.
 */
package com.veldetra.sdk.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the SDK's stores: one private preferences file, named by getName(), opened by init.
 */
public abstract class SharedPreferencesUtil {

    /**
     * Null until init, so any read or write made earlier throws NullPointerException.
     */
    private SharedPreferences mSharedPreferences;

    protected abstract String getName();

    public void init(Context context) {
        mSharedPreferences = context.getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    protected String getValue(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    protected int getValue(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    protected void putValue(String key, String value) {
        // apply updates the in-memory values immediately and writes to disk in the background, so
        // a getValue that follows already sees the new value.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    protected void putValue(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }
}
