/*
 * Provides one shared ItemProvider2 implementation that holds no state of its own.
 */
package app.ui;

public final class ItemProviderObject implements ItemProvider2 {

    public static final ItemProviderObject INSTANCE = new ItemProviderObject();
}
