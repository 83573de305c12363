/*
 * Checks the ad hooks as seen from the calculator screen: back-press handling, the banner area and
 * NativeAdLoader. Each test gets a freshly set-up MainActivity from the field initializers, since
 * JUnit builds a new instance per test.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.album.my.count.NativeAdLoader;

import com.bramerel.vault.secret.hide.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity calculator = controller.get();

    @Test
    public void firstBackPressLoadsAnInterstitialAndTheNextLeaves() {
        // The first press leaves the activity running; only the second finishes it.
        calculator.onBackPressed();
        assertFalse(calculator.isFinishing());
        calculator.onBackPressed();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void bannerPlaceholderFillsTheAdAreaOnceAtStartAndOnANewIntent() {
        ViewGroup adLayout = calculator.findViewById(R.id.ad_layout);
        assertEquals(1, adLayout.getChildCount());
        assertEquals("Ad", ((TextView) adLayout.getChildAt(0)).getText().toString());
        // Delivering a new intent must not add a second banner child.
        controller.newIntent(new Intent());
        assertEquals(1, adLayout.getChildCount());
    }

    @Test
    public void nativeAdShowsItsSampleLayoutInTheGivenContainer() {
        FrameLayout container = new FrameLayout(calculator);
        // A null container or a null context adds nothing and does not throw.
        NativeAdLoader.showNativeAd(null, calculator);
        NativeAdLoader.showNativeAd(container, null);
        assertEquals(0, container.getChildCount());
        NativeAdLoader.showNativeAd(container, calculator);
        // Calling twice still leaves one child, so a repeated show replaces the view rather than
        // stacking it.
        NativeAdLoader.showNativeAd(container, calculator);
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
