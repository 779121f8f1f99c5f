/*
 * Single-getter source of FrameStageMetrics.
 */
package app.ui;

public interface MetricsReporter4 {
    FrameStageMetrics getMetrics();
}
