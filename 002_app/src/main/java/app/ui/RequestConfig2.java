package app.ui;

/**
 * Mutable request settings. Only version is fixed after construction.
 */
public final class RequestConfig2 {
    public String label;
    public int maxAttempts;
    public int timeoutMillis;
    public final int version;
    // The argument is ignored; every field takes its default value.
    public RequestConfig2(int flags) {
        this.version = 1;
        this.label = null;
        this.maxAttempts = 1;
        this.timeoutMillis = 1000;
    }
    public RequestConfig2() {
        this(0);
    }
}
