/*
 * Stateless singleton SkuOutcome. With no fields or equals, compare against INSTANCE.
 */
package app.ui;

public final class SkuUnavailable implements SkuOutcome {
    public static final SkuUnavailable INSTANCE = new SkuUnavailable();
}
