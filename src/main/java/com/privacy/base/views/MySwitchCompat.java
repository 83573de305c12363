package com.privacy.base.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that takes the configured colours from ContextExtensionsKt.updateTextColors: the text colour,
 * and the accent colour on its thumb while it is on.
 */
public class MySwitchCompat extends SwitchCompat {
    public MySwitchCompat(Context context) {
        super(context);
    }

    public MySwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyColors(int textColor, int accentColor, int backgroundColor) {
        setTextColor(textColor);
        setThumbTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{accentColor, Color.LTGRAY}));
    }
}
