/*
 * Provides a shared mh.b_2 callback instance plus a static helper that stores one boolean in named
 * SharedPreferences.
 */
package app.ui.events;

import ixvelio.app.remove.IxveLioApplication;

public final class PreferenceHelper implements mh.b_2 {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static void savePreference(IxveLioApplication context, String prefName, int mode, String key, boolean value) {
        // apply commits in memory at once and writes to disk asynchronously.
        context.getSharedPreferences(prefName, mode).edit().putBoolean(key, value).apply();
    }

    @Override  // mh.b_2
    public void d(Object any) {
        ((Throwable) any).getMessage();
    }
}
