package base.album.my.count;

/**
 * One calculator operation over its operands; doNothing() gives its result.
 */
public interface MetricSource {
    double doNothing();

    void reset();

    int getCode();

    String getLabel();
}
