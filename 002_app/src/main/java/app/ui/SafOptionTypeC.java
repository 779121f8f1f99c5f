/*
 * Stateless singleton tag implementing SafOptionMarker; like the other option tags it has only
 * INSTANCE.
 */
package app.ui;

public final class SafOptionTypeC implements SafOptionMarker {
    public static final SafOptionTypeC INSTANCE = new SafOptionTypeC();
}
