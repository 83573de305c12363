/*
 * Robolectric tests covering the image filters and their function and lambda twins, toasts from
 * other threads, permission and package lookups, the black-and-white theme, colour updates through
 * nested views, the about page's host check, PrivacyPrefs, NavigationListener and PrewBinding.
 * Every test runs against the Robolectric application, so stored preferences and granted
 * permissions live in that test's environment.
 */
package base.album.my.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.vault.secret.hide.calculator.R;
import com.privacy.base.views.MineTextView;
import com.privacy.base.views.MySwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Robolectric gives each test a fresh application, so preferences written in one test are not
     * seen by another.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Checks only red, green and blue, each within 1 to allow for rounding; alpha is not compared.
     */
    private static void assertPixel(int expected, Bitmap bitmap) {
        int actual = bitmap.getPixel(0, 0);
        assertEquals(Color.red(expected), Color.red(actual), 1);
        assertEquals(Color.green(expected), Color.green(actual), 1);
        assertEquals(Color.blue(expected), Color.blue(actual), 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourFiltersAndTheirTwinsAgree() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Three distinct channels, so a filter that greys, darkens or swaps them changes the pixel
        // visibly.
        bitmap.eraseColor(Color.rgb(200, 40, 100));
        for (Bitmap grey : new Bitmap[]{ImageFiltersKt.saturation(bitmap, 0), SaturationFunction.INSTANCE.saturation(bitmap, 0),
                (Bitmap) SaturationLambda.INSTANCE.invoke(bitmap, 0)}) {
            // Zero saturation must leave a grey: all three channels equal within 1.
            int pixel = grey.getPixel(0, 0);
            assertEquals(Color.red(pixel), Color.green(pixel), 1);
            assertEquals(Color.green(pixel), Color.blue(pixel), 1);
        }
        for (Bitmap dark : new Bitmap[]{ImageFiltersKt.lum(bitmap, 0), LuminanceFunction.INSTANCE.lum(bitmap, 0),
                (Bitmap) LuminanceLambda.INSTANCE.invoke(bitmap, 0)}) {
            // Luminance 0 turns any colour black.
            assertPixel(Color.BLACK, dark);
        }
        // The test treats 127 as the neutral middle for lum and hue: the pixel comes back as it
        // went in.
        assertPixel(Color.rgb(200, 40, 100), ImageFiltersKt.lum(bitmap, 127));
        assertPixel(Color.rgb(200, 40, 100), ImageFiltersKt.hue(bitmap, 127));
        // half turns about the red, green and blue axes, one after the other, cancel out
        for (Bitmap turned : new Bitmap[]{ImageFiltersKt.hue(bitmap, 0), HueFunction.INSTANCE.hue(bitmap, 0),
                (Bitmap) HueLambda.INSTANCE.invoke(bitmap, 0)}) {
            assertPixel(Color.rgb(200, 40, 100), turned);
        }
        // a radius below 1 blurs nothing
        assertNull(ImageFiltersKt.blur(context, bitmap, 0));
        // A negative radius behaves the same, returning null instead of a bitmap.
        assertNull(BlurFunction.INSTANCE.blur(context, bitmap, -3));
        assertNull(BlurLambda.INSTANCE.invoke(context, bitmap, 0));
    }

    @Test
    public void toastsShowOnTheMainThreadFromAnyThread() throws InterruptedException {
        // app_name resolves to "Calculator"; a toast raised on the main thread is the latest toast
        // at once.
        ContextExtensionsKt.toastResource(context, R.string.app_name, 0);
        assertEquals("Calculator", ShadowToast.getTextOfLatestToast());
        Thread worker = new Thread(() -> ContextExtensionsKt.toast(context, "from a worker", 1));
        worker.start();
        worker.join();
        // After join, the worker's toast is only queued on the main looper, so the latest toast is
        // still the first one.
        assertEquals("Calculator", ShadowToast.getTextOfLatestToast());
        // Running the main looper's queue delivers the worker's toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from a worker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionsAndPackagesAreLookedUp() {
        // The test maps id 3 to the CAMERA permission; an id with no mapping, such as 13, gives an
        // empty string.
        assertEquals(Manifest.permission.CAMERA, ContextExtensionsKt.getPermissionString(context, 3));
        assertEquals("", ContextExtensionsKt.getPermissionString(context, 13));
        // hasPermission follows Robolectric's granted set: false until CAMERA is granted, and
        // granting CAMERA does not grant id 4.
        assertFalse(ContextExtensionsKt.hasPermission(context, 3));
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(ContextExtensionsKt.hasPermission(context, 3));
        assertFalse(ContextExtensionsKt.hasPermission(context, 4));
        // The app's own package counts as installed; an unknown package name does not.
        assertTrue(ContextExtensionsKt.isPackageInstalled(context, context.getPackageName()));
        assertFalse(ContextExtensionsKt.isPackageInstalled(context, "com.example.missing"));
    }

    @Test
    public void blackAndWhiteThemeTakesWhiteAsPrimary() {
        // With the default colours the theme is not black-and-white, so the adjusted primary
        // equals the configured primary.
        assertFalse(ContextExtensionsKt.isBlackAndWhiteTheme(context));
        assertEquals(ContextExtensionsKt.getBaseConfig(context).getPrimaryColor(), ContextExtensionsKt.getAdjustedPrimaryColor(context));
        // White text on a black primary and a black background makes the theme black-and-white,
        // and the adjusted primary then becomes white.
        ContextExtensionsKt.getSharedPrefs(context).edit().putInt(AppConstants.TEXT_COLOR_KEY, Color.WHITE)
                .putInt(AppConstants.PRIMARY_COLOR_KEY, Color.BLACK).putInt(AppConstants.BACKGROUND_COLOR_KEY, Color.BLACK).apply();
        assertTrue(ContextExtensionsKt.isBlackAndWhiteTheme(context));
        assertEquals(Color.WHITE, ContextExtensionsKt.getAdjustedPrimaryColor(context));
    }

    @Test
    public void updateTextColorsReachesNestedViews() {
        // The MineTextView sits one level down inside a FrameLayout, next to a switch and a plain
        // TextView, so the walk must recurse and must leave views without applyColors alone.
        LinearLayout screen = new LinearLayout(context);
        FrameLayout group = new FrameLayout(context);
        MineTextView nested = new MineTextView(context);
        MySwitchCompat toggle = new MySwitchCompat(context);
        TextView plain = new TextView(context);
        plain.setTextColor(Color.GREEN);
        group.addView(nested);
        screen.addView(group);
        screen.addView(toggle);
        screen.addView(plain);

        // Zero colours fall back to the configured text and primary colours.
        ContextExtensionsKt.updateTextColors(context, screen, 0, 0);
        int textColor = ContextExtensionsKt.getBaseConfig(context).getTextColor();
        assertEquals(textColor, nested.getCurrentTextColor());
        assertEquals(textColor, toggle.getCurrentTextColor());
        assertEquals(ContextExtensionsKt.getBaseConfig(context).getPrimaryColor(), nested.getLinkTextColors().getDefaultColor());
        // The plain TextView keeps its own green.
        assertEquals(Color.GREEN, plain.getCurrentTextColor());
        // Nonzero arguments override the configuration: red text and blue links.
        ContextExtensionsKt.updateTextColors(context, screen, Color.RED, Color.BLUE);
        assertEquals(Color.RED, nested.getCurrentTextColor());
        assertEquals(Color.BLUE, nested.getLinkTextColors().getDefaultColor());
    }

    @Test
    public void onlyTheHomeHostLoadsInTheAboutPage() {
        // A null WebView is passed, since the client decides from the URL alone: false lets the
        // page load in the view, and true takes it over.
        SameHostWebClient client = new SameHostWebClient();
        assertFalse(client.shouldOverrideUrlLoading(null, WebLinks.homeUrl + "privacy"));
        // Another host, or a scheme other than the web's, such as mailto, is taken over.
        assertTrue(client.shouldOverrideUrlLoading(null, "https://other.example.org/"));
        assertTrue(client.shouldOverrideUrlLoading(null, "mailto:someone@example.com"));
    }

    @Test
    public void privacyPrefsKeepValuesAndANullStringRemovesOne() {
        PrivacyPrefs.putBoolean("flag", true);
        assertTrue(PrivacyPrefs.getBoolean("flag", false));
        PrivacyPrefs.putString("name", "value");
        assertEquals("value", PrivacyPrefs.getString("name", "default"));
        // Storing null removes the key, so the default comes back.
        PrivacyPrefs.putString("name", null);
        assertEquals("default", PrivacyPrefs.getString("name", "default"));
        // A key stored as a boolean and read as a string throws ClassCastException, as
        // SharedPreferences does.
        assertThrows(ClassCastException.class, () -> PrivacyPrefs.getString("flag", null));
    }

    @Test
    public void navigationListenerForwardsPicksOnly() {
        List<Long> picks = new ArrayList<>();
        // The callback gets the position and the id; packing them as position * 100 + id gives 207
        // for (2, 7).
        NavigationListener listener = new NavigationListener((position, id) -> picks.add(position * 100L + id));
        listener.onItemSelected(null, null, 2, 7);
        // onNothingSelected adds nothing, so picks ends with exactly one entry.
        listener.onNothingSelected(null);
        assertEquals(List.of(207L), picks);
        // A null callback must be tolerated: this call must not throw.
        new NavigationListener(null).onItemSelected(null, null, 1, 1);
    }

    @Test
    public void prewBindingMapsTheImageViewOfItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The image view is the layout's root, so inflating without a parent leaves it detached.
        assertNull(PrewBinding.inflate(inflater).imageView.getParent());
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent set to true, it becomes the parent's first child.
        PrewBinding attached = PrewBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), attached.imageView);
        View view = inflater.inflate(R.layout.activity_prew, null);
        // bind on a view inflated from activity_prew returns a binding whose imageView is that
        // same view.
        assertSame(view, PrewBinding.bind(view).imageView);
        // A bare TextView that was not inflated from the layout makes bind throw.
        assertThrows(RuntimeException.class, () -> PrewBinding.bind(new TextView(context)));
    }
}
