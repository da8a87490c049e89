package com.ixtavan.skill.prodigy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

/**
 * The app's key-value store: the default shared preferences of the context. A missing key reads
 * as null, false or 0.
 */
public class TinyDB {

    /**
     * Device-wide values that outlive a session: clear() keeps them, because LoginActivity clears
     * the store every time it opens and sign-up still needs the cached city list.
     */
    private static final List<String> KEPT_ON_CLEAR = Arrays.asList(Consts.CITYDATA, Consts.DEVICE_TOKEN);

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Null when the key was never saved.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean; both names are in use.
     */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Removes every value except the cached city list and the push token.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!KEPT_ON_CLEAR.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
