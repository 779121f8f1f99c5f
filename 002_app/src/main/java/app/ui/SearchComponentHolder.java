/*
 * Holds the one shared SearchComponentProxy, created when this class loads.
 */
package app.ui;

public final class SearchComponentHolder {
    public static final SearchComponentProxy sharedProxy = new SearchComponentProxy();
}
