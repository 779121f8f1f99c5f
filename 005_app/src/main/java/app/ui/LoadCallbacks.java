/*
 * Pairs a retry action with a supplier of SearchItem lists; the supplier's wildcard type is cast
 * to the exact list type when stored.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadCallbacks {
    public final Function0<Unit> onRetry;
    public final Function0<List<SearchItem>> itemsProvider;

    public LoadCallbacks(Function0<Unit> onRetry, Function0<? extends List<SearchItem>> itemsProvider) {
        this.onRetry = onRetry;
        this.itemsProvider = (Function0<List<SearchItem>>) (Function0) itemsProvider;
    }
}
