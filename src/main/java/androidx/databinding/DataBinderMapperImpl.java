/*
 * Chooses the binding class for an inflated layout from both its layout id and its root view's
 * tag. The activity_main pair gives a MainBindingImpl and the activity_prew pair gives a
 * PrewBindingImpl; any other pair throws.
 */
package androidx.databinding;

import android.view.View;

import base.album.my.count.MainBindingImpl;
import base.album.my.count.PrewBindingImpl;

import com.bramerel.vault.secret.hide.calculator.R;

/**
 * Maps this app's data-binding layouts to their bindings, as the data-binding compiler would generate it.
 */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // A root with no tag cannot be matched to a layout variant, so it is refused before any
        // comparison.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The id and the tag must both match, so a mismatched tag falls through to the exception.
        if (layoutId == R.layout.activity_main && tag.equals("layout/activity_main_0")) {
            return new MainBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_prew && tag.equals("layout/activity_prew_0")) {
            return new PrewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }
}
