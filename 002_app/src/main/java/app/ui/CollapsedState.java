/*
 * Singleton SkuResultState subtype shared through INSTANCE; it adds no fields.
 */
package app.ui;

public final class CollapsedState extends SkuResultState {
    public static final CollapsedState INSTANCE = new CollapsedState();
}
