/*
 * Runs a calculator screen whose keypad also feeds a four-digit PIN that opens, sets or turns off
 * a password for the private album. Each digit press goes both to CalculatorPresenter and to the
 * inner PasswordState buffer, and equals submits that buffer before the calculator evaluates. The
 * integer extra "album_password_setting_key" picks the mode: a missing extra gives -1 (normal
 * unlock), while positive codes drive the set-confirm-close flow and switch the screen to password
 * tips. PasswordState is built from the intent before any listener can run, and onNewIntent
 * rebuilds it. The rest of the class is static bitmap-decoding, drawing and package or service
 * helpers that use no activity state.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import base.album.my.count.AdCallback;
import base.album.my.count.AlbumPasswordDialog;
import base.album.my.count.CalculatorPresenter;
import base.album.my.count.Config;
import base.album.my.count.ContextExtensionsKt;
import base.album.my.count.EventReporter;
import base.album.my.count.ImageFiltersKt;
import base.album.my.count.InterstitialAdBuilder;
import base.album.my.count.LoadedAd;
import base.album.my.count.MainBinding;
import base.album.my.count.NativeAdLoader;
import base.album.my.count.PrivacyPrefs;
import base.album.my.count.TextViewHelper;
import base.album.my.count.ViewColorKt;

import com.bramerel.vault.secret.hide.calculator.MainApp;
import com.bramerel.vault.secret.hide.calculator.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class MainActivity extends SimpleActivity
        implements EventReporter {

    /**
     * Data-binding object for activity_main; every view access goes through it, so it must be set
     * before any listener or UI refresh runs.
     */
    private MainBinding binding;
    private CalculatorPresenter calculator;
    /**
     * Holds the PIN digits typed so far and the mode from the launching intent; it is replaced,
     * with its digits dropped, whenever a new intent arrives.
     */
    private PasswordState passwordState;
    /**
     * Compared with the configured text color in onResume to decide whether the views need
     * recoloring.
     */
    private int appliedColor = 0;
    /**
     * Read from the base config on each resume; when false, performFeedback skips the haptic tick.
     */
    private boolean hapticEnabled = true;
    /**
     * False until an interstitial load has either failed or loaded after a back press; only then
     * does the next back press leave the screen.
     */
    private boolean backPressArmed = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initSettings and the listener binding, because both touch
        // the binding or the PasswordState it depends on.
        super.onCreate(savedInstanceState);
        binding = (MainBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Creates passwordState from the launch intent; it has to come before bindClickListeners,
        // whose handlers read it on the first tap.
        initSettings();

        calculator = new CalculatorPresenter(this, this);

        bindClickListeners();
        bindDigitButtons();

        // Text setup, recoloring and the password UI refresh are wrapped together, so an exception
        // in one skips the rest but still lets the ads below load.
        try {
            TextViewHelper.setup(binding.resultView);
            TextViewHelper.setup(binding.formulaView);
            ViewColorKt.updateViewColors(this, binding.calculatorHolder, ViewColorKt.getConfig(this).getTextColor());
            refreshPasswordUi();
        } catch (Exception e) {
            e.printStackTrace();
        }

        NativeAdLoader.showInterstitialAd(this);
        NativeAdLoader.showBannerAd(binding.adLayout, this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NativeAdLoader.showInterstitialAd(this);
        NativeAdLoader.showBannerAd(binding.adLayout, this);

        try {
            // -1 is the default when the extra is missing, which PasswordState treats as normal
            // unlock mode (isSettingPassword needs a code above 0).
            int flag = intent.getIntExtra("album_password_setting_key", -1);
            // A fresh state discards any digits typed under the previous intent.
            passwordState = new PasswordState(this, flag);
            refreshPasswordUi();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        binding.btnPlus.setOnClickListener(v -> onPlusClick(v));
        binding.btnMinus.setOnClickListener(v -> onMinusClick(v));
        binding.btnMultiply.setOnClickListener(v -> onMultiplyClick(v));
        binding.btnDivide.setOnClickListener(v -> onDivideClick(v));
        binding.btnPercent.setOnClickListener(v -> onPercentClick(v));
        binding.btnPower.setOnClickListener(v -> onPowerClick(v));
        binding.btnRoot.setOnClickListener(v -> onRootClick(v));
        binding.btnClear.setOnClickListener(v -> onClearClick(v));
        binding.btnClear.setOnLongClickListener(v -> onClearLongClick(v));
        binding.btnEquals.setOnClickListener(v -> onEqualsClick(v));

        binding.formulaView.setOnLongClickListener(v -> onFormulaLongClick(v));
        binding.resultView.setOnLongClickListener(v -> onResultLongClick(v));
    }

    private void onPlusClick(View view) {
        // While a password is being set, operators are refused and flagged, so the buffer and
        // display hold only digits.
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("plus");
        performFeedback(view);
    }

    private void onMinusClick(View view) {
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("minus");
        performFeedback(view);
    }

    private void onMultiplyClick(View view) {
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("multiply");
        performFeedback(view);
    }

    private void onDivideClick(View view) {
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("divide");
        performFeedback(view);
    }

    private void onPercentClick(View view) {
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("percent");
        performFeedback(view);
    }

    private void onPowerClick(View view) {
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("power");
        performFeedback(view);
    }

    private void onRootClick(View view) {
        if (passwordState.isSettingPassword()) {
            setErrorState(true);
            return;
        }
        calculator.setOperation("root");
        performFeedback(view);
    }

    /**
     * Backspace runs on the PIN buffer and the calculator together, so the buffer keeps matching
     * the digits shown; removeDigit does nothing on an empty buffer.
     */
    private void onClearClick(View view) {
        setErrorState(false);
        passwordState.removeDigit();
        calculator.backspace();
        performFeedback(view);
    }

    /**
     * A long press empties both the PIN buffer and the calculator and returns true, so no short
     * click follows.
     */
    private boolean onClearLongClick(View view) {
        setErrorState(false);
        passwordState.clear();
        calculator.clearAll();
        return true;
    }

    private void onEqualsClick(View view) {
        // The PIN is checked first; on success it may clear the calculator, so the evaluate that
        // follows then runs on the cleared entry.
        submitPassword();
        calculator.evaluate();
        performFeedback(view);
    }

    private boolean onFormulaLongClick(View view) {
        hasPasswordText(false);
        return true;
    }

    private boolean onResultLongClick(View view) {
        hasPasswordText(true);
        return true;
    }

    /**
     * Returns true when the chosen view (result for true, formula for false) holds any text; the
     * long-click handlers return true whatever this gives.
     */
    private boolean hasPasswordText(boolean checkResult) {
        String formulaText = binding.formulaView.getText().toString();
        String resultText = binding.resultView.getText().toString();
        boolean empty = checkResult ? resultText.isEmpty() : formulaText.isEmpty();
        return !empty;
    }

    private void submitPassword() {
        try {
            // Submits only when exactly four digits are buffered; three or five digits just raise
            // the error state, which shows only in setting mode.
            if (passwordState.isFull()) {
                // Digits are read before clear(), because getDigits returns an empty string once
                // the buffer is no longer full.
                String passwordValue = passwordState.getDigits();
                passwordState.clear();
                // The calculator entry is wiped when setting a password or on a correct PIN, so
                // the digits typed do not stay on the display.
                if (passwordState.isSettingPassword() || passwordState.checkPassword(passwordValue)) {
                    calculator.clearAll();
                }

                handlePasswordInput(passwordValue);
            } else {
                setErrorState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the action from the current mode: 16 saves the hash and moves to confirm, 17 checks
     * the confirmation, 32 checks and then removes the password, and any other code opens the
     * album on a match.
     */
    private void handlePasswordInput(String passwordValue) {

        try {
            switch (passwordState.getState()) {
                // Confirm step: the entry must hash to the value saved in the previous step; a
                // match marks the album password as on and shows the password dialog.
                case PasswordState.FLAG_OPEN_TWO:
                    if (passwordState.checkPassword(passwordValue)) {
                        PrivacyPrefs.putBoolean("album_open_state_key", true);
                        AlbumPasswordDialog.showAlbumPasswordDialog(this);
                    } else {
                        Toast.makeText(this, "Passwords do not match, please re-enter", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PasswordState.FLAG_OPEN_ONE:
                    // First step stores the hash of the entry and moves to the confirm step; the
                    // buffer was already cleared in submitPassword, so the user types the four
                    // digits again.
                    passwordState.savePassword(passwordValue);
                    passwordState.setState(PasswordState.FLAG_OPEN_TWO);
                    refreshPasswordUi();
                    break;
                case PasswordState.FLAG_CLOSE:
                    // Turning the password off requires the current PIN; on a match the open flag
                    // is reset, the stored value is overwritten and the screen closes.
                    if (passwordState.checkPassword(passwordValue)) {
                        PrivacyPrefs.putBoolean("album_open_state_key", false);
                        passwordState.savePassword("");
                        finish();
                    } else {
                        Toast.makeText(this, "Passwords do not match, please re-enter", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    // Normal mode: a wrong PIN gives no message, and the buffer is already cleared
                    // for the next try.
                    if (passwordState.checkPassword(passwordValue)) {
                        openAlbum();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(MainActivity.this, AlbumActivity.class);
        startActivity(intent);
    }

    /**
     * Changes views only in setting mode; in normal mode the formula and tips views keep whatever
     * visibility they already had.
     */
    private void refreshPasswordUi() {
        try {
            if (passwordState.isSettingPassword()) {
                binding.formulaView.setVisibility(View.GONE);
                binding.passwordTipsLayout.setVisibility(View.VISIBLE);
                // Each known mode code shows its own title string; any other positive code shows
                // the normal formula view again.
                switch (passwordState.getState()) {
                    case PasswordState.FLAG_OPEN_ONE:
                        binding.passwordTitleText.setText(getString(R.string.album_password_setting_open_one));
                        break;
                    case PasswordState.FLAG_OPEN_TWO:
                        binding.passwordTitleText.setText(getString(R.string.album_password_setting_open_two));
                        break;
                    case PasswordState.FLAG_CLOSE:
                        binding.passwordTitleText.setText(getString(R.string.album_password_setting_close));
                        break;
                    default:
                        binding.formulaView.setVisibility(View.VISIBLE);
                        binding.passwordTipsLayout.setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSettings() {
        // Writes the storage paths and app id into the shared base config through MainApp's
        // application context, then derives the PIN mode from the launch intent.
        ContextExtensionsKt.getBaseConfig(MainApp.getAppContext())
                .setInternalStoragePath(ContextExtensionsKt.getInternalStoragePath(MainApp.getAppContext()));
        ContextExtensionsKt.updateSDCardPath(MainApp.getAppContext());
        ContextExtensionsKt.getBaseConfig(MainApp.getAppContext()).setAppId("com.bramerel.vault.secret.hide.calculator");
        Intent intent = getIntent();
        int flag = intent.getIntExtra("album_password_setting_key", -1);
        passwordState = new PasswordState(this, flag);
    }

    /**
     * Inner (non-static) class that buffers PIN digits as strings, tracks the mode code, and saves
     * or checks the password as a hash in PrivacyPrefs.
     */
    public class PasswordState {
        // Modes of the password setting flow passed in via "album_password_setting_key"
        public static final int FLAG_OPEN_ONE = 16;
        /**
         * Confirm step, entered from FLAG_OPEN_ONE after the first entry is saved.
         */
        public static final int FLAG_OPEN_TWO = 17;
        /**
         * Mode for turning the album password off.
         */
        public static final int FLAG_CLOSE = 32;

        private ArrayList<String> digits;
        private int stateCode;

        public PasswordState(Context context, int stateCode) {
            this.stateCode = stateCode;
            digits = new ArrayList<>();
        }

        public void addDigit(int digit) {
            // Each digit is stored as its decimal string; there is no cap, so a fifth digit makes
            // isFull false until one is removed.
            digits.add("" + digit);
        }

        public void removeDigit() {
            int s = digits.size();
            if (s > 0) {
                digits.remove(s - 1);
            }
        }

        public void clear() {
            digits.clear();
        }

        public String getDigits() {
            // Returns an empty string unless exactly four digits are held, so only a complete PIN
            // is ever hashed. Example: buffer ["1","2","3","4"] gives "1234".
            if (!isFull()) return ("");
            StringBuilder mString = new StringBuilder();
            for (String s : digits) {
                mString.append(s);
            }
            return mString.toString();
        }

        public boolean isFull() {
            return digits.size() == 4;
        }

        public boolean isEmpty() {
            return digits.size() == 0;
        }

        /**
         * Any positive code counts as setting mode; the intent default of -1 and zero mean normal
         * unlock.
         */
        public boolean isSettingPassword() {
            return stateCode > 0;
        }

        public int getState() {
            return stateCode;
        }

        public void setState(int stateCode) {
            this.stateCode = stateCode;
        }

        public void savePassword(String passwordValue) {
            // Only the md5Password hash of the entry is stored, under "album_password_value_key".
            PrivacyPrefs.putString("album_password_value_key", ImageFiltersKt.md5Password(passwordValue));
        }

        /**
         * Hashes the entry and compares it with the stored value, with an empty string as the
         * default when nothing is stored; Objects.equals also copes with a null from either side.
         */
        public boolean checkPassword(String passwordValue) {
            return Objects.equals(PrivacyPrefs.getString("album_password_value_key", ""),
                    ImageFiltersKt.md5Password(passwordValue));
        }
    }

    private void performFeedback(View view) {
        if (hapticEnabled) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    @Override
    public void showNumber(@NonNull String number, @NonNull Context context) {
        binding.resultView.setText(number);
    }

    /**
     * List order is the contract with onDigitPressed: index 0 through 9 is the digit on that
     * button, and the decimal button comes last at index 10.
     */
    private ArrayList<Button> collectDigitButtons() {
        ArrayList<Button> mButtons = new ArrayList<>();
        mButtons.add(binding.btnZero);
        mButtons.add(binding.btnOne);
        mButtons.add(binding.btnTwo);
        mButtons.add(binding.btnThree);
        mButtons.add(binding.btnFour);
        mButtons.add(binding.btnFive);
        mButtons.add(binding.btnSix);
        mButtons.add(binding.btnSeven);
        mButtons.add(binding.btnEight);
        mButtons.add(binding.btnNine);
        mButtons.add(binding.btnDecimal);
        return mButtons;
    }

    private void bindDigitButtons() {
        ArrayList<Button> mButtons = collectDigitButtons();
        for (int i = 0; i < mButtons.size(); i++) {
            // The loop index is copied into a final local so each lambda captures its own button
            // index.
            final int digitIndex = i;
            mButtons.get(i).setOnClickListener(view -> onDigitClick(digitIndex, mButtons, view));
        }
    }

    private void onDigitClick(int digitIndex, ArrayList<Button> mButtons, View view) {
        // The index is fed to the PIN buffer while the button id goes to the calculator, so every
        // digit press updates both.
        onDigitPressed(digitIndex);
        calculator.onDigitButton(mButtons.get(digitIndex).getId());
        performFeedback(mButtons.get(digitIndex));
    }

    private void onDigitPressed(int digit) {
        // A zero cannot start a PIN: on an empty buffer it is refused and flagged, so stored PINs
        // never begin with 0. Example: pressing 0, 7 buffers only "7".
        if (digit == 0 && passwordState.isEmpty()) {
            setErrorState(true);
        } else {
            setErrorState(false);
            passwordState.addDigit(digit);
        }
    }

    private void setErrorState(boolean error) {
        // Error styling shows only in setting mode, so a wrong entry in normal mode gives no
        // visible sign.
        if (!passwordState.isSettingPassword()) return;

        // Error shows the hint in red and start-aligned; the normal state uses grey and end
        // alignment.
        if (error) {
            binding.passwordErrorText.setTextColor(Color.RED);
            binding.passwordErrorText.setGravity(Gravity.START);
        } else {
            binding.passwordErrorText.setTextColor(ContextCompat.getColor(this, R.color.md_grey_400));
            binding.passwordErrorText.setGravity(Gravity.END);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        // The scientific calculator entry is always hidden, and its handler below does nothing.
        MenuItem item = menu.findItem(R.id.scientific_calculator);
        item.setVisible(false);
        // The album item shows only while no album password is on; onResume invalidates the menu
        // so this is read again.
        boolean passwordOn = PrivacyPrefs.getBoolean("album_open_state_key", false);
        menu.findItem(R.id.privacy_album).setVisible(!passwordOn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.scientific_calculator:

                break;
            case R.id.privacy_album:
                openAlbum();
                break;
            case R.id.settings:
                openSettings();
                break;
            case R.id.about:
                openAbout();
                break;
        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private void openAbout() {
        // An interstitial is requested just before the About screen opens.
        NativeAdLoader.showInterstitialAd(this);
        startActivity(new Intent(this, AboutActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        final Config baseConfig = ViewColorKt.getConfig(MainApp.getAppContext());
        // Recolors the calculator views when the configured text color differs from appliedColor.
        if (appliedColor != baseConfig.getTextColor()) {
            ViewColorKt.updateViewColors(this, binding.calculatorHolder, baseConfig.getTextColor());
        }
        // The keep-screen-on flag is added here and removed again in onPause, so it only holds
        // while the screen is in front.
        if (ContextExtensionsKt.getBaseConfig(MainApp.getAppContext()).isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        hapticEnabled = ContextExtensionsKt.getBaseConfig(MainApp.getAppContext()).isVibrateOnButtonPress();

        // privacy_album shows only while no album password is on, which the album may have changed
        invalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ContextExtensionsKt.getBaseConfig(MainApp.getAppContext()).isKeepScreenOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press starts an ad load instead of leaving; the flag resets on exit, so
        // each later visit needs two presses again.
        if (backPressArmed) {
            backPressArmed = false;
            super.onBackPressed();
        } else {
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        try {
            // Both the failed and loaded callbacks arm the back press, so the user can leave
            // whether or not an ad is shown; if create or load throws, the flag stays false.
            InterstitialAdBuilder.create(this, "YOUR_AD_PLACEMENT_ID").setCallback(new AdCallback.InterstitialAdCallback() {
                @Override
                public void onAdFailed(String error) {
                    backPressArmed = true;
                }

                @Override
                public void onAdLoaded(LoadedAd loadedAd) {
                    backPressArmed = true;
                    loadedAd.show();
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdShown() {

                }

            }).load();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks a power-agnostic sample size as the smaller of the height and width ratios, rounded.
     * Example: 2000x1500 bounds with a 500x500 request give ratios 4 and 3, so inSampleSize is 3.
     * Images no taller than 400 and no wider than 450 are never subsampled.
     */
    public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options,
                                                              int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > 400 || width > 450) {
            if (height > reqHeight || width > reqWidth) {

                final int heightRatio = Math.round((float) height
                        / (float) reqHeight);
                final int widthRatio = Math.round((float) width
                        / (float) reqWidth);

                inSampleSize = heightRatio < widthRatio ? heightRatio
                        : widthRatio;
            }
        }
        // Needs outHeight and outWidth from a bounds-only decode; clearing inJustDecodeBounds lets
        // callers reuse the same options object for the full decode.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return options;
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public static Bitmap decodeResourceSampled(Resources res, int resId,
                                               int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The resource stream is closed by try-with-resources; an IOException makes the method
        // return null instead of a bitmap.
        try (InputStream inputStream = res.openRawResource(resId)) {
            decodeFileSampled("", 0, 0);
            return decodeStreamRegion(inputStream, null, reqWidth, reqHeight);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two passes over the file: the first reads bounds only, the second decodes with the computed
     * sample size.
     */
    public static Bitmap decodeFileSampled(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return BitmapFactory.decodeFile(path, calculateInSampleSize(options,
                reqWidth, reqHeight));
    }

    /**
     * Same two-pass decode as decodeFileSampled, over a slice of a byte array given by offset and
     * length.
     */
    public static Bitmap decodeByteArraySampled(byte[] data, int offset, int length,
                                                int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);
        return BitmapFactory.decodeByteArray(data, offset, length, calculateInSampleSize(options, reqWidth, reqHeight));
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the output.
     */
    public static byte[] bitmapToPngBytes(Bitmap bs) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bs.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Reads in 1024-byte chunks until read returns -1; on an IOException the bytes gathered so far
     * are returned.
     */
    public static byte[] readStreamBytes(InputStream inputStream) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        byte[] b = new byte[1024];
        decodeBytes(b);
        int bytesRead;
        try {
            while ((bytesRead = inputStream.read(b)) >= 0) {
                bos.write(b, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    public static Bitmap decodeBytes(byte[] data) {
        // An empty array yields null without calling the decoder.
        return ((data.length != 0) ? BitmapFactory.decodeByteArray(data, 0, data.length) : null);
    }

    /**
     * Buffers the whole stream into memory first, so the two decode passes can read the same
     * bytes.
     */
    public static Bitmap decodeStreamSampled(InputStream is, int reqWidth, int reqHeight) {
        byte[] imageInByte = readStreamBytes(is);
        return decodeByteArraySampled(imageInByte, 0, imageInByte.length, reqWidth, reqHeight);
    }

    /**
     * A stream can be decoded twice only if it can be rewound, so streams without mark support are
     * wrapped in BufferedInputStream first.
     */
    public static Bitmap decodeStreamRegion(InputStream is, Rect outPadding, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!is.markSupported()) {
            is = new BufferedInputStream(is);
        }
        // Marks with the largest limit so reset still works after the bounds pass has read the
        // whole header.
        is.mark(Integer.MAX_VALUE);
        BitmapFactory.decodeStream(is, outPadding, options);
        try {
            // If the rewind fails the method returns null rather than decoding from a stream that
            // was already partly read.
            is.reset();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return BitmapFactory.decodeStream(is, outPadding, calculateInSampleSize(options, reqWidth, reqHeight));
    }

    /**
     * The view must already have a non-zero width and height, since Bitmap.createBitmap rejects
     * zero sizes.
     */
    public static Bitmap viewToBitmap(View mView) {
        Bitmap b = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        mView.layout(mView.getLeft(), mView.getTop(), mView.getRight(), mView.getBottom());
        mView.draw(c);
        return b;
    }

    /**
     * Clears focus and pressed state so they don't show in the capture, then forces a fresh
     * drawing cache with a transparent background.
     */
    public static Bitmap drawViewCache(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        if (cache == null) {
            return null;
        }
        // The cache is copied before destroyDrawingCache runs, so the returned bitmap outlives the
        // view's cache; returns null if no cache could be built.
        Bitmap copy = Bitmap.createBitmap(cache);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return copy;
    }

    /**
     * Renders the drawable at its intrinsic size, so that size must be positive; opaque drawables
     * use RGB_565 and others ARGB_8888 to keep alpha.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(
                intrinsicWidth, intrinsicHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The canvas takes the larger width and larger height of the two; both are drawn from the
     * top-left, and SRC_ATOP paints the top bitmap only where the bottom one is opaque. Example:
     * 100x50 under 60x80 gives a 100x80 result.
     */
    public static Bitmap overlayBitmaps(Bitmap bottomBitmap, Bitmap topBitmap) {
        int width, height;
        width = bottomBitmap.getWidth() > topBitmap.getWidth() ? bottomBitmap.getWidth() : topBitmap.getWidth();
        height = bottomBitmap.getHeight() > topBitmap.getHeight() ? bottomBitmap.getHeight() : topBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Canvas c = new Canvas(bitmap);
        c.drawBitmap(bottomBitmap, 0, 0, null);
        c.drawBitmap(topBitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * Uses the smaller width and height of the two and scales each bitmap to that size before
     * blending, so the layers line up. Example: 100x50 and 60x80 are both scaled to 60x50.
     */
    public static Bitmap overlayCropped(Bitmap bottomBitmap, Bitmap topBitmap) {
        int width, height;
        width = bottomBitmap.getWidth() < topBitmap.getWidth() ? bottomBitmap.getWidth() : topBitmap.getWidth();
        height = bottomBitmap.getHeight() < topBitmap.getHeight() ? bottomBitmap.getHeight() : topBitmap.getHeight();
        Bitmap overlay = topBitmap;
        if (topBitmap.getWidth() != width || topBitmap.getHeight() != height)
            overlay = scaleBitmap(topBitmap, width, height);
        Bitmap under = bottomBitmap;
        if (bottomBitmap.getWidth() != width || bottomBitmap.getHeight() != height)
            under = scaleBitmap(bottomBitmap, width, height);
        Bitmap toReturn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Canvas c = new Canvas(toReturn);
        c.drawBitmap(under, 0, 0, null);
        c.drawBitmap(overlay, 0, 0, paint);
        return toReturn;
    }

    /**
     * Scale factors are wanted over current size on each axis. Example: 200x100 to 100x100 uses
     * 0.5 and 1.0; filtering is on for smoother output.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        roundCorners(bitmap, 1);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / (float) width,
                (float) wantedHeight / (float) height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
    }

    /**
     * Draws an opaque rounded rectangle first, then SRC_IN keeps the bitmap's pixels only inside
     * it, so corners outside the radius become transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        addReflection(bitmap);
        return output;
    }

    /**
     * Flips the lower half of the image vertically and stacks it under the original after a
     * 4-pixel gap. Example: a 200-pixel-tall image gives a 300-pixel-tall result, with the
     * reflection drawn from row 204.
     */
    public static Bitmap addReflection(Bitmap originalImage) {
        final int reflectionGap = 4;
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        Bitmap reflectionImage = Bitmap
                .createBitmap(originalImage, 0, height / 2, width, height / 2,
                        matrix, false);
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width,
                (height + height / 2), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(originalImage, 0, 0, null);
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);

        canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

        // DST_IN with a gradient from alpha 0x70 down to 0 fades the reflection toward the bottom
        // while keeping its colors.
        Paint paint = new Paint();
        LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0,
                bitmapWithReflection.getHeight() + reflectionGap, 0x70ffffff,
                0x00ffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, height, width, bitmapWithReflection.getHeight()
                + reflectionGap, paint);
        compressToLimit(originalImage);
        return bitmapWithReflection;
    }

    /**
     * Re-encodes as JPEG at lower quality in steps of 10 until the output is at most 100 KB by
     * integer division (under 101 KiB), or until the quality-0 pass has run, then decodes the last
     * encoding.
     */
    public static Bitmap compressToLimit(Bitmap bs) {
        final int limitSize = 100;
        int quality = 100;
        Bitmap image = bs;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bs.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > limitSize && quality >= 0) {
            baos.reset();
            bs.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        image = BitmapFactory.decodeStream(inputStream, null, null);
        toGrayscale(bs);
        return image;
    }

    /**
     * Uses luminance weights 0.3, 0.59 and 0.11 and forces full alpha. Example: pure red 255 gives
     * (int) 76.5 = 76 on all three channels. The result is RGB_565, so some of that precision is
     * lost.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        int RED = 16;
        int GREEN = 8;
        int[] pixels = new int[width * height];
        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int color = pixels[width * i + j];
                int red = ((color & 0x00FF0000) >> RED);
                int green = ((color & 0x0000FF00) >> GREEN);
                int blue = color & 0x000000FF;
                color = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                color = alpha | (color << RED) | (color << GREEN) | color;
                pixels[width * i + j] = color;
            }
        }
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    /**
     * Cuts a square from the image and rounds it with a radius of half its side, which makes a
     * circle. Example: 300x200 gives roundPx 100 and source rectangle 50 to 250 across, for a
     * 200x200 output; for portrait images the square is taken from the top.
     */
    public Bitmap cropToCircle(Bitmap image) {

        int squareIconWidth = image.getWidth();
        int squareIconHeight = image.getHeight();
        float left = 0.0f;
        int roundPx = 0;
        float right = 0.0f;
        float top = 0.0f;
        float bottom = 0.0f;

        if (squareIconWidth <= squareIconHeight) {
            roundPx = squareIconWidth / 2;
            squareIconHeight = squareIconWidth;
            left = 0;
            right = squareIconWidth;
            top = 0;
            bottom = squareIconWidth;

        } else {
            roundPx = squareIconHeight / 2;
            left = (squareIconWidth - squareIconHeight) / 2;
            right = squareIconWidth - left;
            squareIconWidth = squareIconHeight;
            top = 0;
            bottom = squareIconHeight;
        }

        Bitmap output = Bitmap.createBitmap(squareIconWidth, squareIconWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        Rect dst = new Rect(0, 0, squareIconHeight, squareIconHeight);
        RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, src, dst, paint);
        return output;
    }

    /**
     * Fits a bitmap into a square of the platform's app icon size, keeping its aspect ratio and
     * centering it; a bitmap already that size on both sides is returned unchanged.
     */
    public static Bitmap scaleToLauncherIcon(Bitmap source, Context context) {
        int expectedSize = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        Paint paint = new Paint();
        Rect bounds = new Rect();
        Rect sourceRect = new Rect();
        Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
        int w = source.getWidth();
        int h = source.getHeight();
        if (expectedSize > 0) {
            // If either side is larger than the icon size the bitmap is scaled down. Example:
            // 200x100 with size 48 gives ratio 2, a 48x24 image and bounds (0, 12, 48, 36).
            if (expectedSize < w || expectedSize < h) {
                float ratio = (float) w / h;
                int scaledWidth;
                int scaledHeight;
                if (w > h) {
                    scaledHeight = (int) (expectedSize / ratio);
                    scaledWidth = expectedSize;
                } else if (h > w) {
                    scaledWidth = (int) (expectedSize * ratio);
                    scaledHeight = expectedSize;
                } else {
                    scaledHeight = scaledWidth = expectedSize;
                }
                // The source config is kept only when the scaled image fills the whole square;
                // otherwise ARGB_8888 lets the margins stay transparent.
                Bitmap bitmap = Bitmap.createBitmap(expectedSize, expectedSize,
                        scaledWidth == expectedSize && scaledHeight == expectedSize
                                ? source.getConfig() : Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);

                paint.setDither(false);
                paint.setFilterBitmap(true);
                bounds.set((expectedSize - scaledWidth) / 2, (expectedSize - scaledHeight) / 2,
                        (expectedSize + scaledWidth) / 2, (expectedSize + scaledHeight) / 2);
                sourceRect.set(0, 0, w, h);
                canvas.drawBitmap(source, sourceRect, bounds, paint);
                return bitmap;
            }
            // Smaller bitmaps are drawn unscaled in the middle of a transparent square of the icon
            // size.
            if (w < expectedSize || h < expectedSize) {
                Bitmap b = Bitmap.createBitmap(expectedSize, expectedSize, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(b);
                paint.setDither(false);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(source, (expectedSize - w) / 2, (expectedSize - h) / 2, paint);
                return b;
            }
        }
        return source;
    }

    private void reservedInstance() {
        return;
    }

    private static void reservedStatic() {
        return;
    }

    /**
     * Draws the watermark at the bottom-right, offset 5 pixels past the edges, so its last 5
     * columns and rows are clipped. Example: 500x400 with a 50x20 mark draws it at (455, 385). A
     * null source gives null.
     */
    public static Bitmap watermarkBitmap(Bitmap src, Bitmap watermark) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        cv.drawBitmap(src, 0, 0, null);
        cv.drawBitmap(watermark, w - ww + 5, h - wh + 5, null);
        cv.save();
        cv.restore();
        return bitmap;
    }

    /**
     * Round-trips through the encoder so the returned bitmap carries the chosen format's
     * compression artifacts at the given quality.
     */
    public static Bitmap compressAndDecode(Bitmap source, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        source.compress(compressFormat, quality, baos);
        byte[] bytes = baos.toByteArray();
        reservedStatic();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static int getVersionCode(Context context) {
        // Returns -1 when the package lookup throws NameNotFoundException.
        int versionCode = -1;
        try {
            String pkName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            getVersionName(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Returns an empty string when the package lookup fails.
        String versionName = "";
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void installApkFile(Context context, File mFile) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(mFile),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void installApkUri(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void uninstallPackage(Context context, String packageName) {
        // ACTION_DELETE with a "package:" URI asks the system to show its uninstall screen for
        // that package.
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }

    /**
     * Compares the fully qualified class name with each entry from
     * ActivityManager.getRunningServices; it keeps scanning after a match, and the answer is true
     * if any entry matches.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo info : activityManager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    public static boolean stopServiceByName(Context context, String serviceName) {
        boolean stopSuccess = false;
        Intent stopIntent = null;

        try {
            // serviceName must be a fully qualified class name; if it cannot be loaded the intent
            // stays null and the method returns false.
            stopIntent = new Intent(context, Class.forName(serviceName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (stopIntent != null) {
            // stopService returns false when no such service was running.
            stopSuccess = context.stopService(stopIntent);
        }
        getCpuCount();
        return stopSuccess;
    }

    public static int getCpuCount() {
        try {
            FileFilter CPU_FILTER = new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    String path = pathname.getName();
                    // Counts only entries named "cpu" plus exactly one digit, cpu0 through cpu9.
                    if (Pattern.matches("cpu[0-9]", path)) {
                        return true;
                    }
                    return false;
                }
            };

            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(CPU_FILTER);
            // An unreadable directory makes listFiles return null, and the resulting exception
            // falls into the catch, which returns 1.
            return files.length;
        } catch (Exception e) {
            // Return one core, if can't find
            return 1;
        }
    }

    /**
     * EventReporter callbacks that this screen does not use are left empty or return fixed values:
     * retry count 0 and a null endpoint.
     */
    @Override
    public void setDimensions(int width, int height) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void sendEventWithCount(String eventName, int count) {

    }

    @Override
    public void reportError(@NonNull String verb, @NonNull Context context) {

    }

    @Override
    public void flush() {

    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public String getEndpoint() {
        return null;
    }

}
