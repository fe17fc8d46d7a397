/*
 * Wraps one named SharedPreferences file together with a single editor that every write shares.
 * The put methods only stage values on that editor and return this, so calls can be chained.
 * Nothing is written until apply() or remove() runs.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public SharedPrefs(Context context , String name , int mode) {
        prefs = context.getSharedPreferences(name , mode);
        // One editor is created here and reused, so staged puts build up on it until the next
        // apply.
        editor = prefs.edit();
    }

    public void apply () {
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Null or empty key arrays do nothing. Null or empty keys inside the array are skipped.
     */
    public void remove(String... keys) {
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    editor.remove(key);
                }
            }
            // Applies straight away, which also writes any puts still staged on the shared editor.
            editor.apply();
        }
    }

    public SharedPrefs putInt(final String key, final int value) {
        editor.putInt(key, value);
        return this;
    }

    public SharedPrefs putLong(final String key, final long value) {
        editor.putLong(key, value);
        return this;
    }

    public SharedPrefs putString(final String key, final String value) {
        editor.putString(key, value);
        return this;
    }
}
