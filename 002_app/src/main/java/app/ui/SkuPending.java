/*
 * Stateless singleton SkuOutcome. With no fields or equals, compare against INSTANCE.
 */
package app.ui;

public final class SkuPending implements SkuOutcome {
    public static final SkuPending INSTANCE = new SkuPending();
}
