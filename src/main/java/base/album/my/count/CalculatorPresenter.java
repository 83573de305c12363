package base.album.my.count;

import android.content.Context;

import com.bramerel.vault.secret.hide.calculator.R;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The calculator behind MainActivity's keys. Every change of the shown number goes to the reporter;
 * results come from OperationFactory, and keys pressed in a chain compute left to right.
 */
public class CalculatorPresenter {
    private static final String ZERO = "0";
    private static final int[] DIGIT_IDS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    private final EventReporter reporter;
    private final Context context;
    private String shown = ZERO;
    private String operation = "";
    private double firstOperand;
    // true after an operator or a result: the next digit starts a new number
    private boolean startNew;

    public CalculatorPresenter(EventReporter reporter, Context context) {
        this.reporter = reporter;
        this.context = context;
    }

    public void onDigitButton(int viewId) {
        String key = viewId == R.id.btn_decimal ? "." : null;
        for (int i = 0; i < DIGIT_IDS.length; i++) {
            if (DIGIT_IDS[i] == viewId) key = String.valueOf(i);
        }
        if (key == null) return;
        if (startNew) {
            shown = ZERO;
            startNew = false;
        }
        if (key.equals(".")) {
            if (!shown.contains(".")) show(shown + key);
        } else {
            show(shown.equals(ZERO) ? key : shown + key);
        }
    }

    /**
     * A binary operation keeps the shown number as its first operand; "root" acts on it at once.
     */
    public void setOperation(String name) {
        if (name.equals("root")) {
            showResult(OperationFactory.createOperation(name, shownValue(), 0).getResult());
            return;
        }
        if (!operation.isEmpty() && !startNew) {
            evaluate();
        }
        firstOperand = shownValue();
        operation = name;
        startNew = true;
    }

    public void evaluate() {
        if (operation.isEmpty()) return;
        double result = OperationFactory.createOperation(operation, firstOperand, shownValue()).getResult();
        operation = "";
        showResult(result);
    }

    public void backspace() {
        startNew = false;
        show(shown.length() > 1 ? shown.substring(0, shown.length() - 1) : ZERO);
    }

    public void clearAll() {
        operation = "";
        firstOperand = 0;
        startNew = false;
        show(ZERO);
    }

    private void showResult(double result) {
        startNew = true;
        // 15 significant digits, as many as a double holds; a whole result shows without a decimal part,
        // others without trailing zeros
        show(Double.isNaN(result) || Double.isInfinite(result) ? String.valueOf(result)
                : BigDecimal.valueOf(result).round(new MathContext(15)).stripTrailingZeros().toPlainString());
    }

    private void show(String text) {
        shown = text;
        reporter.showNumber(text, context);
    }

    private double shownValue() {
        try {
            return Double.parseDouble(shown);
        } catch (NumberFormatException e) {
            // a shortened "-", "Na" or "Infin" counts as 0
            return 0;
        }
    }
}
