package base.album.my.count;

/**
 * One calculator operation over its operands; getResult() gives its result.
 */
public interface MetricSource {
    double getResult();

    void reset();

    int getCode();

    String getLabel();
}
