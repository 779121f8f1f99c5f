/*
 * Holds the DRM pre-license switch and the network limits (timeout, concurrency, retries, backoff
 * base) and builds them from a JSON string. parse reads each key with an org.json fallback and
 * then passes every value through the six-argument constructor. That constructor replaces
 * out-of-range numbers with the same defaults the one-argument constructor uses. contentEquals,
 * equals and hashCode all compare the same six fields, so option sets built from different JSON
 * that end up with the same values are equal.
 */
package com.bytedance.vcloud.strategy.drm;

import common.StringBuilderUtils;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * DRM 预加载配置选项
 *
 * <p>控制 PreLicense 预加载行为的配置。</p>
 *
 * <p><b>JSON 格式：</b>{@link #parse(String)} 支持的 JSON 字段如下。</p>
 *
 * <table border="1">
 *   <tr><th>JSON key</th><th>类型</th><th>默认值</th><th>说明</th></tr>
 *   <tr><td>enable_pre_license</td><td>boolean</td><td>false</td><td>PreLicense 预加载总开关</td></tr>
 *   <tr><td>max_preload_count</td><td>int</td><td>16</td><td>最大预加载 PreLicense 数量</td></tr>
 *   <tr><td>request_timeout_ms</td><td>int</td><td>5000</td><td>单次网络请求超时（毫秒）</td></tr>
 *   <tr><td>max_concurrent_requests</td><td>int</td><td>3</td><td>最大并发网络请求数</td></tr>
 *   <tr><td>max_retry_count</td><td>int</td><td>2</td><td>网络请求最大重试次数（0 表示不重试）</td></tr>
 *   <tr><td>retry_interval_ms</td><td>int</td><td>50</td><td>重试间隔基数，实际重试等待 = 基数 × 2^(n-1) 毫秒</td></tr>
 * </table>
 *
 * <p><b>示例：</b></p>
 * <pre>{@code
 * String json = "{\"enable_pre_license\":true,\"max_preload_count\":5,\"request_timeout_ms\":3000}";
 * PreloadOptions options = PreloadOptions.parse(json);
 * }</pre>
 *
 */
public final class PreloadOptions {

    /** 是否启用 DRM 预加载 */
    public boolean enablePreLicense;

    /** 最大预加载数量 */
    public int maxPreloadCount;

    /** 网络请求超时时间（毫秒），默认 5000ms */
    public int requestTimeoutMS;

    /** 最大并发请求数，默认 3 */
    public int maxConcurrentRequests;

    /** 最大重试次数，0 表示不重试，默认 2 */
    public int maxRetryCount;

    /**
     * 重试间隔基数（毫秒），默认 50ms。
     *
     * <p>第 n 次重试实际等待 = retryIntervalMS × 2^(n-1)：</p>
     * <pre>
     *   第 1 次：retryIntervalMS × 1
     *   第 2 次：retryIntervalMS × 2
     *   第 3 次：retryIntervalMS × 4
     * </pre>
     */
    public int retryIntervalMS;

    /** 除开关外均使用默认值构造 */
    public PreloadOptions(boolean enablePreLicense) {
        // These defaults match the fallbacks in parse and in the six-argument constructor.
        this.enablePreLicense = enablePreLicense;
        this.maxPreloadCount = 16;
        this.requestTimeoutMS = 5000;
        this.maxConcurrentRequests = 3;
        this.maxRetryCount = 2;
        this.retryIntervalMS = 50;
    }

    /**
     * 解析配置
     *
     * @param configJson 配置 JSON
     * @return PreloadOptions 对象，为空或解析失败返回 null
     */
    public static PreloadOptions parse(String configJson) {
        // Empty or null input means no configuration and yields null, not a disabled options
        // object.
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }

        try {
            // Malformed JSON throws here and is caught below; missing or non-numeric keys do not
            // throw, because optInt and optBoolean return the fallback.
            JSONObject json = new JSONObject(configJson);
            // Values still go through the constructor checks: max_preload_count 0, max_retry_count
            // -1 and retry_interval_ms 0 give 16 preloads, 2 retries and a 0 ms backoff base.
            return new PreloadOptions(
                    json.optBoolean("enable_pre_license", false),
                    json.optInt("max_preload_count", 16),
                    json.optInt("request_timeout_ms", 5000),
                    json.optInt("max_concurrent_requests", 3),
                    json.optInt("max_retry_count", 2),
                    json.optInt("retry_interval_ms", 50)
            );
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 内容相等判定：字段值全部相等视为等价。
     */
    public boolean contentEquals(PreloadOptions other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        // Every field takes part, so a new field has to be added here, in hashCode and in toString
        // together to keep equals and hashCode consistent.
        return enablePreLicense == other.enablePreLicense
                && maxPreloadCount == other.maxPreloadCount
                && requestTimeoutMS == other.requestTimeoutMS
                && maxConcurrentRequests == other.maxConcurrentRequests
                && maxRetryCount == other.maxRetryCount
                && retryIntervalMS == other.retryIntervalMS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreloadOptions)) {
            return false;
        }
        return contentEquals((PreloadOptions) o);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as contentEquals; the default options with the switch on step
        // through 1, 47, 6457, 200170, 6205272 and end at 192363482.
        int result = enablePreLicense ? 1 : 0;
        result = 31 * result + maxPreloadCount;
        result = 31 * result + requestTimeoutMS;
        result = 31 * result + maxConcurrentRequests;
        result = 31 * result + maxRetryCount;
        result = 31 * result + retryIntervalMS;
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("PreloadOptions{enablePreLicense=")
                .append(enablePreLicense)
                .append(", maxPreloadCount=")
                .append(maxPreloadCount)
                .append(", requestTimeoutMS=")
                .append(requestTimeoutMS)
                .append(", maxConcurrentRequests=")
                .append(maxConcurrentRequests)
                .append(", maxRetryCount=")
                .append(maxRetryCount)
                .append(", retryIntervalMS=")
                .append(retryIntervalMS)
                .append("}")
        );
    }

    public PreloadOptions(boolean enablePreLicense, int maxPreloadCount, int requestTimeoutMS,
                          int maxConcurrentRequests, int maxRetryCount, int retryIntervalMS) {
        this.enablePreLicense = enablePreLicense;
        // Non-positive preload counts, timeouts and concurrency fall back to the defaults, while
        // retries and the interval accept 0 and fall back only when negative.
        this.maxPreloadCount = maxPreloadCount <= 0 ? 16 : maxPreloadCount;
        this.requestTimeoutMS = requestTimeoutMS <= 0 ? 5000 : requestTimeoutMS;
        this.maxConcurrentRequests = maxConcurrentRequests <= 0 ? 3 : maxConcurrentRequests;
        this.maxRetryCount = maxRetryCount < 0 ? 2 : maxRetryCount;
        this.retryIntervalMS = retryIntervalMS < 0 ? 50 : retryIntervalMS;
    }
}
