/*
 * Stateless LayoutFactory implementation that is shared through its static INSTANCE field.
 */
package app.ui;

public final class DefaultLayoutFactory implements LayoutFactory {
    public static final DefaultLayoutFactory INSTANCE = new DefaultLayoutFactory();
}
