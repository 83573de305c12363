package base.album.my.count;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.vault.secret.hide.calculator.R;

/**
 * Concrete binding for activity_main. It finds the 27 id-bearing views once and has no bound
 * expressions, so a rebind only sets and clears a dirty flag.
 */
public class MainBindingImpl extends MainBinding {
    /**
     * With no included layouts, mapBindings has nothing to resolve beyond the ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 is the tagged root; the views with ids follow in MainBinding's field order.
     */
    private static final int[] IDS = {
            R.id.result_view,
            R.id.formula_view,
            R.id.calculator_holder,
            R.id.ad_layout,
            R.id.password_tips_layout,
            R.id.password_title_text,
            R.id.password_error_text,
            R.id.btn_zero,
            R.id.btn_one,
            R.id.btn_two,
            R.id.btn_three,
            R.id.btn_four,
            R.id.btn_five,
            R.id.btn_six,
            R.id.btn_seven,
            R.id.btn_eight,
            R.id.btn_nine,
            R.id.btn_decimal,
            R.id.btn_plus,
            R.id.btn_minus,
            R.id.btn_multiply,
            R.id.btn_divide,
            R.id.btn_percent,
            R.id.btn_power,
            R.id.btn_root,
            R.id.btn_clear,
            R.id.btn_equals};
    /**
     * Lets mapBindings turn a view id it meets in the tree into the index where that view is
     * stored.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        for (int i = 0; i < IDS.length; i++) {
            // Example: R.id.result_view at index 0 goes to slot 1, and R.id.btn_equals at index 26
            // goes to slot 27.
            VIEWS_WITH_IDS.put(IDS[i], i + 1);
        }
    }

    /**
     * -1 sets every bit, so the binding counts as pending from creation; invalidateAll in the
     * constructor then sets it to 1.
     */
    private long dirtyFlags = -1;

    public MainBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array has IDS.length + 1 = 28 slots: the root plus one per id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, IDS.length + 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must agree with the view type in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(dataBindingComponent, view, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (Button) bindings[8],
                (Button) bindings[9],
                (Button) bindings[10],
                (Button) bindings[11],
                (Button) bindings[12],
                (Button) bindings[13],
                (Button) bindings[14],
                (Button) bindings[15],
                (Button) bindings[16],
                (Button) bindings[17],
                (Button) bindings[18],
                (Button) bindings[19],
                (Button) bindings[20],
                (Button) bindings[21],
                (Button) bindings[22],
                (Button) bindings[23],
                (Button) bindings[24],
                (Button) bindings[25],
                (Button) bindings[26],
                (Button) bindings[27]);
        // Clears the layout tag of the root so it is not mapped again as a binding target.
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(view);
        // Marks the binding dirty and schedules a rebind, in which executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though no variable is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }
}
