/*
 * Game broadcast callbacks plus access to a TouchInterceptFrameLayout session.
 */
package app.ui;

public interface SessionProvider3 extends GameBroadcastViewCallbacks {
    TouchInterceptFrameLayout getSession();
}
