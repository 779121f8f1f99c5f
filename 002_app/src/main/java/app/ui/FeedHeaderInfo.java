/*
 * Contract for header entries that run an action and report a priority and a URL.
 */
package app.ui;

public interface FeedHeaderInfo {
    void execute();

    int getPriority();

    String url();
}
