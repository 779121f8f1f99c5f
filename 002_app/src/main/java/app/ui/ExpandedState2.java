/*
 * Singleton SkuResultState subtype shared through INSTANCE; it adds no fields.
 */
package app.ui;

public final class ExpandedState2 extends SkuResultState {
    public static final ExpandedState2 INSTANCE = new ExpandedState2();
}
