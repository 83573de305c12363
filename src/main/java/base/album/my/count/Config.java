/*
 * Builds the calculator's settings from the application context that MainApp stores.
 */
package base.album.my.count;

import android.content.Context;

import com.bramerel.vault.secret.hide.calculator.MainApp;
import com.privacy.base.helpers.BaseConfig;

/**
 * The calculator's settings over the application's context.
 */
public class Config extends BaseConfig {
    private Config(Context context) {
        super(context);
    }

    /**
     * Each call makes a new Config. MainApp.getAppContext returns null until MainApp.onCreate has
     * run.
     */
    public static Config getInstance() {
        return new Config(MainApp.getAppContext());
    }
}
