/*
 * Stateless singleton tag implementing SafTypeMarker directly, so it is not a SafOptionMarker.
 */
package app.ui;

public final class SafOptionTypeB implements SafTypeMarker {
    public static final SafOptionTypeB INSTANCE = new SafOptionTypeB();
}
