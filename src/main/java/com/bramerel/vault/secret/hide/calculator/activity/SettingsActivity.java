/*
 * Shows two switches backed by BaseConfig; each starts from the stored value and writes it back on
 * every toggle, so there is no separate save step.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import android.os.Bundle;

import base.album.my.count.ContextExtensionsKt;

import com.bramerel.vault.secret.hide.calculator.R;
import com.privacy.base.helpers.BaseConfig;
import com.privacy.base.views.MySwitchCompat;

/**
 * Keep the screen on and vibrate on key press, read by the calculator when it resumes.
 */
public class SettingsActivity extends SimpleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        BaseConfig config = ContextExtensionsKt.getBaseConfig(this);
        MySwitchCompat keepScreenOn = findViewById(R.id.settings_keep_screen_on);
        keepScreenOn.setChecked(config.isKeepScreenOn());
        keepScreenOn.setOnCheckedChangeListener((button, checked) -> config.setKeepScreenOn(checked));
        MySwitchCompat vibrateOnPress = findViewById(R.id.settings_vibrate_on_press);
        vibrateOnPress.setChecked(config.isVibrateOnButtonPress());
        vibrateOnPress.setOnCheckedChangeListener((button, checked) -> config.setVibrateOnButtonPress(checked));
        // Colours the views under settings_holder. Passing 0, 0 takes the stored text and primary
        // colours, as the updateTextColors test shows.
        ContextExtensionsKt.updateTextColors(this, findViewById(R.id.settings_holder), 0, 0);
    }
}
