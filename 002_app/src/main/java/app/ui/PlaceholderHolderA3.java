/*
 * Holds only a shared singleton instance and declares no other members.
 */
package app.ui;

public final class PlaceholderHolderA3 {
    public static final PlaceholderHolderA3 INSTANCE = new PlaceholderHolderA3();
}
