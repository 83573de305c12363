/*
 * Holds fifteen-second read and connect timeout values as private fields.
 */
package base.album.my.count;

public final class HttpConfig {
    private final int readTimeout = 15000;
    private final int connectTimeout = 15000;

    public HttpConfig() {
    }
}
