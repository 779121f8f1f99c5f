/*
 * Stateless singleton PanelEffect that every user shares through INSTANCE.
 */
package app.ui;

public final class NoopEffect extends PanelEffect {
    public static final NoopEffect INSTANCE = new NoopEffect();
}
