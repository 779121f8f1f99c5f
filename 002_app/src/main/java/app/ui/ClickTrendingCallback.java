/*
 * Binds an EditEffectSearchPanel into a one-argument function that handles a tapped trending item;
 * TrendingClickHolder stores such a function as its onClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickTrendingCallback extends FunctionReferenceBase implements Function1 {
    public ClickTrendingCallback(EditEffectSearchPanel panel) {
        super(1, panel, EditEffectSearchPanel.class, "clickTrending", "clickTrending(Lcom/ss/android/ugc/aweme/editeffect/search/middleware/trending/EditEffectSearchTrendingItem;)V", 0);
    }

    /**
     * Casts the argument to EditEffectSearchTrendingItem and hands it to onTrendingItemClick on
     * the bound panel.
     */
    @Override
    public final Object invoke(Object value) {
        ((EditEffectSearchPanel) this.receiver).onTrendingItemClick(((EditEffectSearchTrendingItem) value));
        return Unit.INSTANCE;
    }
}
