/*
 * Chooses between a primary list and a fallback list. If the primary provider yields at least
 * threshold items, the search view gets the primary list and emptyHint; otherwise it gets the
 * fallback list and an empty hint. The portrait view is refreshed with whether the threshold was
 * missed.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ThresholdChecker extends InputBindingBase {
    public final EditorPanelView3 store;
    public final PanelSearchView searchView;
    public final AIPortraitView portraitView;
    public final int threshold;
    public final Function0<List<KeyedSource>> fallbackProvider;
    public final Function0<List<KeyedSource>> listProvider;
    public final String emptyHint;

    public final void checkThreshold() {
        List list = (List) listProvider.invoke();
        // For example, threshold 3 and 2 items give reached false: the fallback list is submitted,
        // updateHint gets false and "", and refresh gets true with the 2 counted items.
        boolean reached = list.size() >= threshold;
        PanelSearchView view = searchView;
        if (view != null) {
            // When reached is true, listProvider is invoked a second time, so the submitted list
            // comes from a fresh call rather than from the one counted.
            view.submitList((List) (reached ? listProvider : fallbackProvider).invoke());
        }
        PanelSearchView hintView = searchView;
        if (hintView != null) {
            hintView.updateHint(reached, reached ? emptyHint : "");
        }
        AIPortraitView portrait = portraitView;
        if (portrait != null) {
            portrait.refresh(!reached, list);
        }
    }

    public ThresholdChecker(EditorPanelView3 store, PanelSearchView searchView, AIPortraitView portraitView, int threshold,
            Function0<? extends List<? extends KeyedSource>> fallbackProvider,
            Function0<? extends List<? extends KeyedSource>> listProvider, String emptyHint) {
        this.store = store;
        this.searchView = searchView;
        this.portraitView = portraitView;
        this.threshold = threshold;
        this.fallbackProvider = (Function0<List<KeyedSource>>) (Function0) fallbackProvider;
        this.listProvider = (Function0<List<KeyedSource>>) (Function0) listProvider;
        this.emptyHint = emptyHint;
    }
}
