package base.album.my.count;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Keeps a long number on the one-line display by shrinking its text to fit.
 */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static void setup(TextView textView) {
        textView.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
