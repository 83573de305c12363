package com.bramerel.vault.secret.hide.calculator;

import android.app.Application;
import android.content.Context;

/**
 * The application; hands its context to the helpers that have none of their own.
 */
public class MainApp extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
