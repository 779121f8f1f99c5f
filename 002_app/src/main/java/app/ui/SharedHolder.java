/*
 * Exposes one shared DefaultHandler, created when the class loads.
 */
package app.ui;

public final class SharedHolder {
    public static final DefaultHandler INSTANCE = new DefaultHandler();
}
