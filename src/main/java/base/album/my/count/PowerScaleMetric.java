package base.album.my.count;

/**
 * The first operand raised to the power of the second.
 */
public class PowerScaleMetric extends NetworkMetrics implements MetricSource {
    public PowerScaleMetric(double firstOperand, double secondOperand) {
        super(firstOperand, secondOperand);
    }

    /**
     * Example: (2, 10) gives 1024.0.
     */
    @Override
    public double getResult() {
        return Math.pow(firstOperand, secondOperand);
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
