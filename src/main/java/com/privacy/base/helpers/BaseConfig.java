/*
 * Reads and writes settings in the shared preferences that ContextExtensionsKt supplies. Each
 * getter falls back to a default when its key is absent. Each setter uses apply(), so the value is
 * visible to later reads at once and is written to disk in the background.
 */
package com.privacy.base.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import base.album.my.count.AppConstants;
import base.album.my.count.ContextExtensionsKt;

/**
 * The app's settings, kept in the "Prefs" preferences under AppConstants' keys.
 */
public class BaseConfig {
    /**
     * Gives callers outside the package and its subclasses a way to build a BaseConfig, since the
     * constructor is protected.
     */
    public static final Companion Companion = new Companion();

    /**
     * Subclasses such as Config read the same store through this field.
     */
    protected final SharedPreferences prefs;

    protected BaseConfig(Context context) {
        prefs = ContextExtensionsKt.getSharedPrefs(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public BaseConfig getInstance(Context context) {
            // Each call builds a new instance.
            return new BaseConfig(context);
        }
    }

    /**
     * Dark grey by default, which reads well on the light theme's background.
     */
    public int getTextColor() {
        return prefs.getInt(AppConstants.TEXT_COLOR_KEY, 0xFF333333);
    }

    public int getBackgroundColor() {
        // Near-white by default.
        return prefs.getInt(AppConstants.BACKGROUND_COLOR_KEY, 0xFFFAFAFA);
    }

    public int getPrimaryColor() {
        return prefs.getInt(AppConstants.PRIMARY_COLOR_KEY, 0xFF3F51B5);
    }

    public String getInternalStoragePath() {
        // With no stored path, falls back to the primary external storage directory, read at call
        // time.
        return prefs.getString(AppConstants.INTERNAL_STORAGE_PATH_KEY,
                Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public void setInternalStoragePath(String internalStoragePath) {
        prefs.edit().putString(AppConstants.INTERNAL_STORAGE_PATH_KEY, internalStoragePath).apply();
    }

    public String getSdCardPath() {
        return prefs.getString(AppConstants.SD_CARD_PATH_KEY, "");
    }

    public void setSdCardPath(String sdCardPath) {
        prefs.edit().putString(AppConstants.SD_CARD_PATH_KEY, sdCardPath).apply();
    }

    public void setTreeUri(String treeUri) {
        // Written only; no getter in this class reads it back.
        prefs.edit().putString(AppConstants.TREE_URI_KEY, treeUri).apply();
    }

    public void setAppId(String appId) {
        prefs.edit().putString(AppConstants.APP_ID_KEY, appId).apply();
    }

    public boolean isKeepScreenOn() {
        // Off by default; the SettingsActivity switch writes it.
        return prefs.getBoolean(AppConstants.PREVENT_SLEEP_KEY, false);
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        prefs.edit().putBoolean(AppConstants.PREVENT_SLEEP_KEY, keepScreenOn).apply();
    }

    public boolean isVibrateOnButtonPress() {
        // On by default, unlike keep-screen-on.
        return prefs.getBoolean(AppConstants.VIBRATE_ON_PRESS_KEY, true);
    }

    public void setVibrateOnButtonPress(boolean vibrateOnButtonPress) {
        prefs.edit().putBoolean(AppConstants.VIBRATE_ON_PRESS_KEY, vibrateOnButtonPress).apply();
    }
}
