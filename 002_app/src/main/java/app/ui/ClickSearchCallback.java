/*
 * Bound two-argument function over a SearchHistoryPresenter, used for clicks on history items.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickSearchCallback extends FunctionReferenceBase implements Function2 {
    public ClickSearchCallback(SearchHistoryPresenter presenter) {
        super(2, presenter, SearchHistoryPresenter.class, "clickSearch", "clickSearch(Lcom/ss/android/ugc/aweme/editeffect/search/middleware/history/EditEffectSearchHistoryItem;I)V", 0);
    }

    /**
     * Casts the first argument to SearchHistoryItem2 and unboxes the second as an int position,
     * then passes both to recordSearch; a non-Number position throws ClassCastException.
     */
    @Override
    public final Object invoke(Object item, Object position) {
        ((SearchHistoryPresenter) this.receiver).recordSearch(((SearchHistoryItem2) item), ((Number) position).intValue());
        return Unit.INSTANCE;
    }
}
