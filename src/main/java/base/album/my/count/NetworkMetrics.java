package base.album.my.count;

/**
 * Base of the binary operations: holds both operands in constructor order.
 */
public abstract class NetworkMetrics {
    protected final double firstOperand;
    protected final double secondOperand;

    protected NetworkMetrics(double firstOperand, double secondOperand) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
    }
}
