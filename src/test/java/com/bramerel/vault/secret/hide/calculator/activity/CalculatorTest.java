/*
 * Checks the calculator keypad by clicking keys through press, which other tests reuse to type
 * passwords. It covers the display's text color, clearing, the immediate root key, division by
 * zero, left-to-right chaining, operator replacement and result formatting.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import base.album.my.count.Config;

import com.bramerel.vault.secret.hide.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Each character's index in KEYS picks the view id at the same index in KEY_IDS, so both must
     * keep the same order and a length of 20.
     */
    private static final String KEYS = "0123456789.+-*/%^rC=";
    private static final int[] KEY_IDS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_decimal, R.id.btn_plus,
            R.id.btn_minus, R.id.btn_multiply, R.id.btn_divide, R.id.btn_percent, R.id.btn_power, R.id.btn_root,
            R.id.btn_clear, R.id.btn_equals};

    /**
     * Clicks the calculator's keys, 'r' being the root key and 'L' a long press on C; returns the display.
     */
    static String press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            if (key == 'L') {
                activity.findViewById(R.id.btn_clear).performLongClick();
            } else {
                // A character not in KEYS gives index -1 and throws
                // ArrayIndexOutOfBoundsException.
                activity.findViewById(KEY_IDS[KEYS.indexOf(key)]).performClick();
            }
        }
        return ((TextView) activity.findViewById(R.id.result_view)).getText().toString();
    }

    private final MainActivity calculator = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void keysComputeOnTheDisplay() {
        int textColor = Config.getInstance().getTextColor();
        assertEquals(textColor, ((TextView) calculator.findViewById(R.id.result_view)).getCurrentTextColor());
        assertEquals(textColor, ((TextView) calculator.findViewById(R.id.btn_root)).getCurrentTextColor());
        assertEquals("15", press(calculator, "12+3="));
        // A long press on C clears everything back to 0.
        assertEquals("0", press(calculator, "L"));
        // Root acts at once on the entry: 9 becomes 3 without pressing =.
        assertEquals("3", press(calculator, "9r"));
        assertEquals("0", press(calculator, "L7/0="));
        // A short press on C deletes the last digit: 45 becomes 4, and then 4 becomes 0.
        assertEquals("4", press(calculator, "L45C"));
        assertEquals("0", press(calculator, "C"));
    }

    @Test
    public void operatorsChainLeftToRightAndResultsDropTrailingZeros() {
        // There is no precedence: (2 + 3) × 4 = 20, not 14.
        assertEquals("20", press(calculator, "2+3*4="));
        // A second operator replaces the first, so this is 2 × 5 / 2 = 5.
        assertEquals("5", press(calculator, "L2+*5/2="));
        assertEquals("2.5", press(calculator, "L5/2="));
        assertEquals("1024", press(calculator, "L2^10="));
        // Percent multiplies and divides by 100: 8 × 50 / 100 = 4.
        assertEquals("4", press(calculator, "L8%50="));
        assertEquals("-1.5", press(calculator, "L.5-2="));
        // Extra decimal points are ignored, and 0.1 + 0.2 shows as 0.3 rather than the double
        // sum's long tail.
        assertEquals("0.3", press(calculator, "L.1+.2..="));
        assertEquals("5", press(calculator, "L2+9r="));
        // The root of 3 − 5 = −2 shows as NaN.
        assertEquals("NaN", press(calculator, "L3-5=r"));
        // four digits before = are a password try, which keeps the calculation when it fails
        assertEquals("46", press(calculator, "L12+34="));
    }
}
