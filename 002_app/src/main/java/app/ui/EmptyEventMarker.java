/*
 * Stateless SearchEventMarker; share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class EmptyEventMarker implements SearchEventMarker {
    public static final EmptyEventMarker INSTANCE = new EmptyEventMarker();
}
