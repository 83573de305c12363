/*
 * A text view whose applyColors sets its text colour and link colour from the first two arguments
 * it is given.
 */
package com.privacy.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that takes the configured colours from ContextExtensionsKt.updateTextColors.
 */
public class MineTextView extends AppCompatTextView {
    public MineTextView(Context context) {
        super(context);
    }

    public MineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The link colour takes the accent, which updateTextColors fills with the primary colour when
     * called with zeros.
     */
    public void applyColors(int textColor, int accentColor, int backgroundColor) {
        setTextColor(textColor);
        setLinkTextColor(accentColor);
    }
}
