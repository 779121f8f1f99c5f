/*
 * Stateless singleton tag implementing SafOptionMarker, and so SafTypeMarker too.
 */
package app.ui;

public final class SafOptionDefault implements SafOptionMarker {
    public static final SafOptionDefault INSTANCE = new SafOptionDefault();
}
