/*
 * Turns live status codes into readable names: 0 to 3 and 5 to 8 have fixed names, while 4, 100,
 * negative codes and other unlisted codes up to 100 give UNKNOWN.
 */
package app.ui;

public final class LiveStatusNames {
    public static final LiveStatusNames instance = new LiveStatusNames();

    public static String statusName(int status) {
        switch (status) {
            case 0:
                return "NONE_LIVE";
            case 1:
                return "INNER_WATCH_LIVE";
            case 2:
                return "PREVIEW_CARD_WATCH_LIVE";
            case 3:
                return "INNER_FLOW_PULL_STREAM";
            case 8:
                return "ENTER_INNER_FLOW_INIT";
            case 5:
                return "PREVIEW_CARD_PULL_STREAM";
            case 6:
                return "FEED_SCROLL";
            case 7:
                return "INNER_FLOW_SCROLL";
            // Recursion removes 100 per level: 101 gives POST_BLOCK_IDLE_FOR_INNER_WATCH_LIVE, and
            // 205 gives POST_BLOCK_IDLE_FOR_POST_BLOCK_IDLE_FOR_PREVIEW_CARD_PULL_STREAM.
            default:
                // Statuses above 100 are the post-block idle form of (status - 100).
                return status > 100
                        ? StringBuilderCache.release(StringBuilderCache.obtain()
                                .append("POST_BLOCK_IDLE_FOR_").append(statusName(status - 100)))
                        : "UNKNOWN";
        }
    }
}
