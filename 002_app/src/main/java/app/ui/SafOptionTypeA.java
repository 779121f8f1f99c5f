/*
 * Stateless singleton tag implementing SafTypeMarker directly, so it is not a SafOptionMarker.
 */
package app.ui;

public final class SafOptionTypeA implements SafTypeMarker {
    public static final SafOptionTypeA INSTANCE = new SafOptionTypeA();
}
