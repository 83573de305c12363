package base.album.my.count;

/**
 * Base of the unary operations: holds the single operand.
 */
public abstract class ScalarMetric {
    protected final double value;

    protected ScalarMetric(double value) {
        this.value = value;
    }
}
