/*
 * Stateless ProductState singleton; callers share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class DefaultHandler implements ProductState {
    public static final DefaultHandler INSTANCE = new DefaultHandler();
}
