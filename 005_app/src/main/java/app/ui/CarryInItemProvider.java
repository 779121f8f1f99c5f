/*
 * Builds a carry-in item from the held search context's payload. When one is built, it fills in
 * the item's summary text from the POV card assem's own card data and view context, then returns
 * the item. It returns null otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem;

import kotlin.jvm.functions.Function0;

public final class CarryInItemProvider extends LambdaBase implements Function0<TakoSearchCarryInItem> {

    public final SearchPovCardAssem povCardAssem;

    public final SearchContext2 vmHolder;

    public CarryInItemProvider(SearchContext2 searchContext2, SearchPovCardAssem searchPovCardAssem) {
        super(0);
        this.vmHolder = searchContext2;
        this.povCardAssem = searchPovCardAssem;
    }

    @Override
    public final Object invoke() {
        // The factory may return null for this payload; then no summary is built and the method
        // returns null.
        TakoSearchCarryInItem carryInItem = TakoCarryInFactory.create(this.vmHolder.payload);
        if (carryInItem != null) {
            SearchPovCardAssem povCardAssem = this.povCardAssem;
            SearchContext2 searchContext = povCardAssem.searchContext;
            CardData cardData = searchContext != null ? searchContext.getCardData() : null;
            // Only a Top1SummaryCard is passed on. Any other card type, or a missing search
            // context on the assem, gives null card data to the summary helper.
            carryInItem.summaryInfo = SummaryTextHelper.buildSummary(cardData instanceof Top1SummaryCard ? (Top1SummaryCard) cardData : null, povCardAssem.getContainerView().getContext());
            return carryInItem;
        }
        return null;
    }
}
