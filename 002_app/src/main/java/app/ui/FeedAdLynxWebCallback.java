/*
 * Callback contract with one method to load a URL and one to destroy.
 */
package app.ui;

public interface FeedAdLynxWebCallback {
    void loadUrl(String str);

    void destroy();
}
