/*
 * Immutable endpoint description; the constructor takes port first and name third, unlike the
 * field order, so watch argument order.
 */
package app.ui;

public final class EndpointConfig {
    public final String name;
    public final String url;
    public final int port;
    public final boolean secure;

    public EndpointConfig(int port, String url, String name, boolean secure) {
        this.name = name;
        this.url = url;
        this.port = port;
        this.secure = secure;
    }
}
