/*
 * Declares final view fields that the protected constructor fills once with the views
 * MainBindingImpl found by id, so callers read views from the binding instead of looking them up.
 * The class is abstract; MainBindingImpl supplies the rebinding methods that ViewDataBinding asks
 * for.
 */
package base.album.my.count;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_main layout: the calculator's display, password tips, ad area and keys.
 */
public abstract class MainBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of MainBindingImpl's bindings array; each following field takes the next
     * slot, up to btnEquals at slot 27.
     */
    @NonNull
    public final TextView resultView;
    @NonNull
    public final TextView formulaView;
    @NonNull
    public final LinearLayout calculatorHolder;
    /**
     * The only FrameLayout field. The layout must hold a FrameLayout at R.id.ad_layout, or the
     * cast for slot 4 in MainBindingImpl throws.
     */
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final LinearLayout passwordTipsLayout;
    @NonNull
    public final TextView passwordTitleText;
    @NonNull
    public final TextView passwordErrorText;
    /**
     * btnZero to btnNine carry the ids that CalculatorPresenter lists in digit order, so a pressed
     * digit is read from its id's index in that list, not from the button's text.
     */
    @NonNull
    public final Button btnZero;
    @NonNull
    public final Button btnOne;
    @NonNull
    public final Button btnTwo;
    @NonNull
    public final Button btnThree;
    @NonNull
    public final Button btnFour;
    @NonNull
    public final Button btnFive;
    @NonNull
    public final Button btnSix;
    @NonNull
    public final Button btnSeven;
    @NonNull
    public final Button btnEight;
    @NonNull
    public final Button btnNine;
    /**
     * R.id.btn_decimal is the one non-digit id that onDigitButton accepts; it adds a point only
     * when the shown number has none yet.
     */
    @NonNull
    public final Button btnDecimal;
    @NonNull
    public final Button btnPlus;
    @NonNull
    public final Button btnMinus;
    @NonNull
    public final Button btnMultiply;
    @NonNull
    public final Button btnDivide;
    @NonNull
    public final Button btnPercent;
    @NonNull
    public final Button btnPower;
    @NonNull
    public final Button btnRoot;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final Button btnEquals;

    /**
     * The parameter order must match the order in which MainBindingImpl passes bindings[1] to
     * bindings[27], which follows its IDS array. Swapping two parameters of the same type still
     * compiles but binds the wrong view.
     */
    protected MainBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                          TextView resultView,
                          TextView formulaView,
                          LinearLayout calculatorHolder,
                          FrameLayout adLayout,
                          LinearLayout passwordTipsLayout,
                          TextView passwordTitleText,
                          TextView passwordErrorText,
                          Button btnZero,
                          Button btnOne,
                          Button btnTwo,
                          Button btnThree,
                          Button btnFour,
                          Button btnFive,
                          Button btnSix,
                          Button btnSeven,
                          Button btnEight,
                          Button btnNine,
                          Button btnDecimal,
                          Button btnPlus,
                          Button btnMinus,
                          Button btnMultiply,
                          Button btnDivide,
                          Button btnPercent,
                          Button btnPower,
                          Button btnRoot,
                          Button btnClear,
                          Button btnEquals) {
        // The ViewDataBinding base is set up before any field. MainBindingImpl passes 0 local
        // fields because nothing observable is bound.
        super(dataBindingComponent, view, localFieldCount);
        // Plain stores into final fields, so each view stays fixed for the binding's life.
        this.resultView = resultView;
        this.formulaView = formulaView;
        this.calculatorHolder = calculatorHolder;
        this.adLayout = adLayout;
        this.passwordTipsLayout = passwordTipsLayout;
        this.passwordTitleText = passwordTitleText;
        this.passwordErrorText = passwordErrorText;
        this.btnZero = btnZero;
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.btnFour = btnFour;
        this.btnFive = btnFive;
        this.btnSix = btnSix;
        this.btnSeven = btnSeven;
        this.btnEight = btnEight;
        this.btnNine = btnNine;
        this.btnDecimal = btnDecimal;
        this.btnPlus = btnPlus;
        this.btnMinus = btnMinus;
        this.btnMultiply = btnMultiply;
        this.btnDivide = btnDivide;
        this.btnPercent = btnPercent;
        this.btnPower = btnPower;
        this.btnRoot = btnRoot;
        this.btnClear = btnClear;
        this.btnEquals = btnEquals;
    }
}
