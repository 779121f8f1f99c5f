/*
 * Owns exactly one PageCache, created with the tracker and held in a final field.
 */
package app.ui;

public final class CheckoutTracker {
    public final PageCache cache = new PageCache();
}
