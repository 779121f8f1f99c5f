/*
 * Stateless singleton tag implementing SafOptionMarker; like the other option tags it has only
 * INSTANCE.
 */
package app.ui;

public final class SafOptionTypeD implements SafOptionMarker {
    public static final SafOptionTypeD INSTANCE = new SafOptionTypeD();
}
