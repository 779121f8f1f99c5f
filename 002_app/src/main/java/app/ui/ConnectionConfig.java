/*
 * Immutable connection settings holding a backoff config that is stored by reference.
 */
package app.ui;

public final class ConnectionConfig {
    public final int maxConnections;
    public final boolean enableKeepAlive;
    public final BackoffConfig backoff;
    public final boolean enableFallbackRoute;

    public ConnectionConfig(int i, boolean z, BackoffConfig backoffConfig, boolean z2) {
        // Arguments map in order to max connections, keep-alive, backoff and fallback route.
        this.maxConnections = i;
        this.enableKeepAlive = z;
        this.backoff = backoffConfig;
        this.enableFallbackRoute = z2;
    }
}
