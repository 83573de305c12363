package base.album.my.count;

/**
 * Unary metric: the square root of the value.
 */
public class SqrtScaleMetric extends ScalarMetric implements MetricSource {
    public SqrtScaleMetric(double value) {
        super(value);
    }

    /**
     * Example: 9 gives 3.0; a negative value gives NaN.
     */
    @Override
    public double getResult() {
        return Math.sqrt(value);
    }

    @Override
    public void reset() {
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }
}
