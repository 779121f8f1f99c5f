/*
 * Builds two API base URLs once, when the class loads, from the host given by the analytics
 * parameters singleton; each URL is that host followed by a versioned path.
 */
package app.ui;

public final class ApiUrls {
    public static final String apiHost;
    public static final String tiktokApiBase;
    public static String awemeApiBase;

    static {
        String h = AnalyticsParams.getInstance().getApiHost();
        // A null host makes class initialization fail, so no base URL is ever built from a null
        // host.
        if (h == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        apiHost = h;
        awemeApiBase = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(apiHost).append("/aweme/v1/"));
        tiktokApiBase = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(apiHost).append("/tiktok/v1/"));
    }
}
