/*
 * Checks the calculator's action-bar menu, the About screen, the settings switches and the prefs
 * written at start-up. The switches store settings in the shared prefs, and the calculator applies
 * them only when it resumes, which the second test forces with pause and resume. The start-up test
 * seeds storage prefs first, then builds a second MainActivity and checks what it wrote.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import static com.bramerel.vault.secret.hide.calculator.activity.AlbumTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.album.my.count.AppConstants;
import base.album.my.count.ContextExtensionsKt;
import base.album.my.count.SameHostWebClient;
import base.album.my.count.WebLinks;

import com.bramerel.vault.secret.hide.calculator.R;
import com.privacy.base.views.MySwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingsAboutTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity calculator = controller.get();

    @Test
    public void menuHidesTheScientificCalculatorAndOpensAbout() {
        // Idling first lets queued menu updates run before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) calculator.findViewById(R.id.action_bar)).getMenu();
        assertFalse(menu.findItem(R.id.scientific_calculator).isVisible());
        assertTrue(menu.findItem(R.id.settings).isVisible() && menu.findItem(R.id.about).isVisible());

        shadowOf(calculator).clickMenuItem(R.id.about);
        AboutActivity about = next(calculator, AboutActivity.class);
        assertEquals("Calculator, version 1.0", ((TextView) about.findViewById(R.id.about_name_version)).getText().toString());
        WebView webView = about.findViewById(R.id.about_web_view);
        assertEquals(WebLinks.homeUrl, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof SameHostWebClient);
    }

    @Test
    public void settingsAreStoredAndReadByTheCalculator() {
        View one = calculator.findViewById(R.id.btn_one);
        one.performClick();
        // With default settings a key press gives virtual-key haptic feedback, and the window
        // lacks the keep-screen-on flag.
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(one).lastHapticFeedbackPerformed());
        assertEquals(0, calculator.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        shadowOf(calculator).clickMenuItem(R.id.settings);
        SettingsActivity settings = next(calculator, SettingsActivity.class);
        MySwitchCompat keepScreenOn = settings.findViewById(R.id.settings_keep_screen_on);
        MySwitchCompat vibrateOnPress = settings.findViewById(R.id.settings_vibrate_on_press);
        assertEquals(ContextExtensionsKt.getBaseConfig(settings).getTextColor(), keepScreenOn.getCurrentTextColor());
        // Defaults are keep-screen-on off and vibration on; the switch text uses the base config's
        // text color.
        assertFalse(keepScreenOn.isChecked());
        assertTrue(vibrateOnPress.isChecked());
        keepScreenOn.performClick();
        vibrateOnPress.performClick();
        // Each click writes its pref immediately, before the settings screen closes.
        SharedPreferences prefs = ContextExtensionsKt.getSharedPrefs(settings);
        assertTrue(prefs.getBoolean(AppConstants.PREVENT_SLEEP_KEY, false));
        assertFalse(prefs.getBoolean(AppConstants.VIBRATE_ON_PRESS_KEY, true));

        // On resume the calculator applies the stored prefs: the window gains the flag, and a key
        // press records no haptic feedback, which reads back as -1.
        controller.pause().resume();
        assertTrue((calculator.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View two = calculator.findViewById(R.id.btn_two);
        two.performClick();
        assertEquals(-1, shadowOf(two).lastHapticFeedbackPerformed());
    }

    @Test
    public void startUpStoresTheStoragePathsAndAppId() throws InterruptedException {
        SharedPreferences prefs = ContextExtensionsKt.getSharedPrefs(RuntimeEnvironment.getApplication());
        // Seeds an SD card path and a tree URI before start-up so the test can see them cleared.
        prefs.edit().putString(AppConstants.SD_CARD_PATH_KEY, "/storage/1234-ABCD").putString(AppConstants.TREE_URI_KEY, "content://tree").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Start-up writes the package name as the app id and the external storage directory as the
        // internal storage path.
        assertEquals("com.bramerel.vault.secret.hide.calculator", prefs.getString(AppConstants.APP_ID_KEY, null));
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(),
                prefs.getString(AppConstants.INTERNAL_STORAGE_PATH_KEY, null));
        // The clearing can finish after setup returns, so this polls up to 100 × 50 ms = 5 s for
        // the tree URI to become empty.
        for (int i = 0; i < 100 && !prefs.getString(AppConstants.TREE_URI_KEY, "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Both keys end as empty strings rather than being removed, since a missing key would read
        // as null here.
        assertEquals("", prefs.getString(AppConstants.SD_CARD_PATH_KEY, null));
        assertEquals("", prefs.getString(AppConstants.TREE_URI_KEY, null));
    }
}
