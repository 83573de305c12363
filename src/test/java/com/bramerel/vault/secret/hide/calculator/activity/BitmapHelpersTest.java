/*
 * Checks MainActivity's static bitmap helpers under Robolectric's native graphics mode, which
 * really draws and encodes pixels, so sizes and colors can be asserted. The tests cover PNG round
 * trips and sampled decodes, view and drawable capture, overlay, circular crop, launcher-icon
 * scaling, size-limited compression, and the version and service lookups.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapHelpersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * An ARGB_8888 bitmap filled with one color, so any pixel read has a known value.
     */
    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void bitmapsGoToBytesAndBackAndViewsAndDrawablesToBitmaps() {
        Bitmap red = filled(40, 20, Color.RED);
        byte[] png = MainActivity.bitmapToPngBytes(red);
        // Asking for the image's own 40 × 20 size leaves the width at 40, so this decode applies
        // no sampling.
        assertEquals(40, MainActivity.decodeByteArraySampled(png, 0, png.length, 40, 20).getWidth());
        assertEquals(40, MainActivity.decodeStreamSampled(new ByteArrayInputStream(png), 40, 20).getWidth());
        // A null region decodes the whole image.
        assertEquals(40, MainActivity.decodeStreamRegion(new ByteArrayInputStream(png), null, 40, 20).getWidth());

        View view = new View(context);
        // A view must be laid out before capture; its 30-pixel width carries into both bitmaps.
        view.layout(0, 0, 30, 10);
        assertEquals(30, MainActivity.viewToBitmap(view).getWidth());
        assertEquals(30, MainActivity.drawViewCache(view).getWidth());
        assertEquals(40, MainActivity.drawableToBitmap(new BitmapDrawable(context.getResources(), red)).getWidth());
        // Blue at (5, 5) shows that the second bitmap is drawn over the first and covers that
        // pixel.
        assertEquals(Color.BLUE, MainActivity.overlayBitmaps(red, filled(10, 10, Color.BLUE)).getPixel(5, 5));
    }

    @Test
    public void circleAndIconKeepTheWholeImage() {
        // The circle's side is the shorter edge: 40 × 20 gives 20.
        assertEquals(20, new MainActivity().cropToCircle(filled(40, 20, Color.RED)).getWidth());
        int size = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        Bitmap icon = MainActivity.scaleToLauncherIcon(filled(size * 4, size * 2, Color.RED), context);
        // a 2:1 image fills the icon's width and the middle half of its height
        assertEquals(Color.RED, icon.getPixel(size / 2, size * 5 / 8));
        // For a 48-pixel icon the image spans rows 12 to 35, so row 30 is red and row 6, above it,
        // is left transparent.
        assertEquals(Color.TRANSPARENT, icon.getPixel(size / 2, size / 8));
    }

    @Test
    public void compressionStopsAtTheLowestQuality() {
        // random pairs of pixels stay above 100 KB even as a JPEG of quality 0
        int[] pixels = new int[2400 * 2400];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i += 2) {
            // Each value fills two neighbouring pixels, and OR-ing with Color.BLACK sets alpha to
            // 0xFF so the image is opaque; the fixed seed gives the same image on every run.
            pixels[i] = pixels[i + 1] = random.nextInt() | Color.BLACK;
        }
        Bitmap noise = Bitmap.createBitmap(pixels, 2400, 2400, Bitmap.Config.ARGB_8888);
        // The width staying at 2400 shows that the helper did not scale this image down and still
        // returned when the limit could not be met.
        assertEquals(2400, MainActivity.compressToLimit(noise).getWidth());
    }

    @Test
    public void versionAndServiceLookupsChangeNothing() {
        assertEquals("1.0", MainActivity.getVersionName(context));
        assertEquals(1, MainActivity.getVersionCode(context));
        assertNull(shadowOf(context).getNextStartedActivity());
        // isServiceRunning is given an activity class name, which is not a running service, so it
        // reports false.
        assertFalse(MainActivity.isServiceRunning(context, MainActivity.class.getName()));
        assertNull(shadowOf(context).getNextStoppedService());
    }
}
