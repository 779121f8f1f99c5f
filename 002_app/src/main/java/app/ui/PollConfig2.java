/*
 * Mutable poll settings that start as timeoutMs -1, autoRetry and useCache true, verbose false;
 * both constructors leave these defaults.
 */
package app.ui;

public final class PollConfig2 {
    public long timeoutMs = -1L;
    public boolean autoRetry = true;
    public boolean useCache = true;
    public boolean verbose = false;

    // 参数未使用，字段均取默认值
    public PollConfig2(int defaultsMask) {}

    public PollConfig2() {
        this(0);
    }
}
