/*
 * Drives the hidden album end to end through the calculator: opening it from the menu, turning the
 * password on and off from the album, unlocking it by typing the password and =, adding a picked
 * photo, and the input checks of the password-setting screen. Password state lives in PrivacyPrefs
 * under an open-state key and a hashed-value key, which the tests read directly or seed through
 * passwordOn. The setting screen is MainActivity itself, started with an int extra under
 * SETTING_KEY. Screens are chained by taking each started intent and building the next activity
 * from it.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import static com.bramerel.vault.secret.hide.calculator.activity.CalculatorTest.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.album.my.count.ImageFiltersKt;
import base.album.my.count.PrivacyPrefs;

import com.bramerel.vault.secret.hide.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private static final String SETTING_KEY = "album_password_setting_key";

    /**
     * Starts the activity that the given one started last, checking its class.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the full create-to-resume lifecycle, so the returned activity has its views
        // ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity calculator() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean albumItemShown(Activity calculator) {
        // Idling runs queued main-thread work first, so the menu reflects the latest state before
        // the item is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar actionBar = calculator.findViewById(R.id.action_bar);
        return actionBar.getMenu().findItem(R.id.privacy_album).isVisible();
    }

    private static String tips(Activity calculator) {
        return ((TextView) calculator.findViewById(R.id.password_title_text)).getText().toString();
    }

    private static void passwordOn(String password) {
        // Seeds the prefs as a completed setting would, storing the md5Password hash rather than
        // the digits.
        PrivacyPrefs.putBoolean("album_open_state_key", true);
        PrivacyPrefs.putString("album_password_value_key", ImageFiltersKt.md5Password(password));
    }

    @Test
    public void passwordTurnsOnFromTheAlbum() {
        ActivityController<MainActivity> calculatorController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity calculator = calculatorController.get();
        assertTrue(albumItemShown(calculator));
        shadowOf(calculator).clickMenuItem(R.id.privacy_album);
        AlbumActivity album = next(calculator, AlbumActivity.class);

        album.findViewById(R.id.album_password).performClick();
        MainActivity setting = next(album, MainActivity.class);
        // 16 marks the turn-on flow, which asks for the password twice; the turn-off flow below
        // carries 32.
        assertEquals(16, setting.getIntent().getIntExtra(SETTING_KEY, -1));
        assertEquals(setting.getString(R.string.album_password_setting_open_one), tips(setting));
        // The first entry moves the prompt to the confirmation step; a matching second entry
        // stores the state.
        press(setting, "1234=");
        assertEquals(setting.getString(R.string.album_password_setting_open_two), tips(setting));
        press(setting, "1234=");

        assertTrue(PrivacyPrefs.getBoolean("album_open_state_key", false));
        assertEquals(ImageFiltersKt.md5Password("1234"), PrivacyPrefs.getString("album_password_value_key", ""));
        // The setting screen finishes only after its dialog is dismissed and the looper runs.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        // Pausing and resuming makes the calculator reread the prefs; with a password set, the
        // album item is hidden.
        calculatorController.pause().resume();
        assertFalse(albumItemShown(calculator));
    }

    @Test
    public void passwordOpensTheAlbumAndOtherDigitsDoNot() {
        passwordOn("1234");
        MainActivity calculator = calculator();
        // A wrong four-digit entry stays on the display as a number and starts nothing.
        assertEquals("5678", press(calculator, "5678="));
        assertNull(shadowOf(calculator).getNextStartedActivity());
        press(calculator, "1234=");
        next(calculator, AlbumActivity.class);
    }

    @Test
    public void passwordTurnsOffFromTheAlbum() {
        passwordOn("1234");
        ActivityController<MainActivity> calculatorController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity calculator = calculatorController.get();
        // With the password on, the menu no longer offers the album; only the typed password opens
        // it.
        assertFalse(albumItemShown(calculator));
        press(calculator, "1234=");
        // Built by hand rather than through next so that the controller is kept for the later
        // pause and resume.
        ActivityController<AlbumActivity> albumController = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(calculator).getNextStartedActivity()).setup();
        AlbumActivity album = albumController.get();
        TextView passwordButton = album.findViewById(R.id.album_password);
        // While the password is on, the button shows the turn-off label.
        assertEquals(album.getString(R.string.album_password_off), passwordButton.getText().toString());

        passwordButton.performClick();
        MainActivity setting = next(album, MainActivity.class);
        assertEquals(32, setting.getIntent().getIntExtra(SETTING_KEY, -1));
        assertEquals(setting.getString(R.string.album_password_setting_close), tips(setting));
        // Turning off takes one correct entry, with no confirmation step.
        press(setting, "1234=");

        assertFalse(PrivacyPrefs.getBoolean("album_open_state_key", true));
        assertTrue(setting.isFinishing());
        albumController.pause().resume();
        assertEquals(album.getString(R.string.album_password_on), passwordButton.getText().toString());
        calculatorController.pause().resume();
        assertTrue(albumItemShown(calculator));
    }

    @Test
    public void albumKeepsAPickedPhotoAndShowsIt() throws Exception {
        MainActivity calculator = calculator();
        shadowOf(calculator).clickMenuItem(R.id.privacy_album);
        ActivityController<AlbumActivity> albumController = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(calculator).getNextStartedActivity()).setup();
        AlbumActivity album = albumController.get();

        album.findViewById(R.id.album_add_photo).performClick();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), png);
        // The album is paused while the picker would be in front and resumed after the result, as
        // on a device; the result carries a file Uri to the bytes just written.
        albumController.pause();
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        albumController.resume();

        // The photo is copied byte for byte into the album folder under the app's files directory,
        // and the list shows its file name.
        File[] photos = new File(album.getFilesDir(), "album").listFiles();
        assertEquals(1, photos.length);
        assertArrayEquals(png, Files.readAllBytes(photos[0].toPath()));
        ListView list = album.findViewById(R.id.album_photo_list);
        assertEquals(photos[0].getName(), list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        // Clicking the first row opens the preview, whose content's first child is an ImageView
        // holding a drawable.
        PrewActivity preview = next(album, PrewActivity.class);
        ViewGroup content = preview.findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
    }

    @Test
    public void passwordSettingRejectsBadEntries() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The setting extra arrives through onNewIntent on an already running calculator instead
        // of at launch.
        controller.newIntent(new Intent().putExtra(SETTING_KEY, 16));
        MainActivity setting = controller.get();
        TextView error = setting.findViewById(R.id.password_error_text);
        assertEquals(setting.getString(R.string.album_password_setting_open_one), tips(setting));

        // A 0 as the first key turns the error text red, while the 1 after it returns it to grey.
        press(setting, "0");
        assertEquals(Color.RED, error.getCurrentTextColor());
        press(setting, "1");
        assertEquals(setting.getColor(R.color.md_grey_400), error.getCurrentTextColor());
        // Operator keys are refused as well.
        press(setting, "+");
        assertEquals(Color.RED, error.getCurrentTextColor());
        // The long press clears the entry; a two-digit entry confirmed with = is refused, and the
        // prompt stays on the first step.
        press(setting, "L12=");
        assertEquals(Color.RED, error.getCurrentTextColor());
        assertEquals(setting.getString(R.string.album_password_setting_open_one), tips(setting));

        // 1234 followed by 4321 fails confirmation: a toast appears, the prompt remains on the
        // second step and nothing is stored.
        press(setting, "L1234=4321=");
        assertEquals("Passwords do not match, please re-enter", ShadowToast.getTextOfLatestToast());
        assertEquals(setting.getString(R.string.album_password_setting_open_two), tips(setting));
        assertFalse(PrivacyPrefs.getBoolean("album_open_state_key", false));
        // Pins md5Password's output for 1234 to a fixed 32-character lowercase hex string.
        assertEquals("81aaec388138a8a2b5d0e79943c660c6", ImageFiltersKt.md5Password("1234"));
    }
}
