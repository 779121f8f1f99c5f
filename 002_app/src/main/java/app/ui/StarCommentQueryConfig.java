/*
 * Star-comment query timings. QueryErrorHandler reads INTERVAL_MS at call time, so changing it
 * affects later retry delays.
 */
package app.ui;

public final class StarCommentQueryConfig {
    public static final int DEFAULT_FLAG = 0;
    public static long INTERVAL_MS = 2000;
    public static long MAX_DELAY_MS = 3000;
    public static long RETRY_DELAY_MS = 1000;
    public static long TIMEOUT_MS = 2000;
}
