/*
 * Records one network request's start and end times, its outcome and its retry count in public
 * fields, and derives the duration that the debug string shows.
 */
package com.bytedance.vcloud.strategy.drm;

/**
 * 网络请求指标
 *
 * @see SessionMetrics
 * @see SessionConfig
 */
public final class RequestMetrics {
    public long startTimeMs;
    public long endTimeMs;
    public boolean success;
    public int retryCount;

    /**
     * 返回请求耗时（毫秒）。
     */
    public long durationMs() {
        // No check is made on the two times, so an unset endTimeMs of 0 with a startTimeMs of 1500
        // gives -1500.
        return this.endTimeMs - this.startTimeMs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestMetrics{");
        builder.append("durationMs=").append(this.durationMs());
        builder.append(", success=").append(this.success);
        builder.append(", retryCount=").append(this.retryCount);
        builder.append(", startTimeMs=").append(this.startTimeMs);
        builder.append(", endTimeMs=").append(this.endTimeMs);
        builder.append("}");
        return builder.toString();
    }
}
