/*
 * Data-binding base for the activity_prew layout that exposes its single image view. Every inflate
 * overload resolves the default DataBindingComponent when none is given and ends in
 * DataBindingUtil.inflate with that layout id. The bind overloads check an existing view against
 * the same layout. Each result is cast, so the binding produced for activity_prew must be a
 * PrewBinding.
 */
package base.album.my.count;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.vault.secret.hide.calculator.R;

public abstract class PrewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * localFieldCount is passed through to ViewDataBinding, and the image view reference is kept
     * for callers.
     */
    protected PrewBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(dataBindingComponent, view, localFieldCount);
        this.imageView = appCompatImageView;
    }

    @NonNull
    public static PrewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default component so that parent and attach flags reach the four-argument
        // overload unchanged.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        return (PrewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_prew, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static PrewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component to the parentless overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attachToParent false, so the root view gets no layout params
        // from a container.
        return (PrewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_prew, (ViewGroup) null, false, dataBindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static PrewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrewBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // ViewDataBinding.bind validates the view against activity_prew before the cast.
        return (PrewBinding) bind(dataBindingComponent, view, R.layout.activity_prew);
    }
}
