/*
 * Singleton with no behaviour of its own, shared through INSTANCE as a BaseRenderer.
 */
package app.ui;

public final class DefaultRenderer extends BaseRenderer {
    public static final DefaultRenderer INSTANCE = new DefaultRenderer();
}
