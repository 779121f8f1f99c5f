/*
 * Predicate that passes only the PRE_SHOW visibility value, shared through a single INSTANCE.
 */
package app.ui;

public final class PreShowFilter<T> implements Predicate2<PanelVisibility> {
    public static final PreShowFilter INSTANCE = new PreShowFilter<>();

    @Override
    public final boolean test(PanelVisibility panelVisibility) {
        return panelVisibility == PanelVisibility.PRE_SHOW;
    }
}
