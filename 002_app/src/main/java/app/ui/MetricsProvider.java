/*
 * Single-getter source of AudioStageMetrics.
 */
package app.ui;

public interface MetricsProvider {
    AudioStageMetrics getMetrics();
}
