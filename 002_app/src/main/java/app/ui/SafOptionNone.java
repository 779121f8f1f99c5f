/*
 * Stateless singleton tag implementing SafOptionMarker, with no members beyond INSTANCE.
 */
package app.ui;

public final class SafOptionNone implements SafOptionMarker {
    public static final SafOptionNone INSTANCE = new SafOptionNone();
}
