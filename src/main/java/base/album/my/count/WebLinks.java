package base.album.my.count;

public final class WebLinks {
    /**
     * The home page that the about screen shows; a placeholder address until the real one is known.
     */
    public static final String homeUrl = "https://example.com/";

    private WebLinks() {
    }
}
