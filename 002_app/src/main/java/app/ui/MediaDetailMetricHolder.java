/*
 * Holds shared eager instances, including the no-op metric recorder handed out elsewhere.
 */
package app.ui;

public final class MediaDetailMetricHolder {
    public static final MediaDetailMetricHolder INSTANCE = new MediaDetailMetricHolder();
    public static final NoOpMetricRecorder NO_OP = new NoOpMetricRecorder();
}
