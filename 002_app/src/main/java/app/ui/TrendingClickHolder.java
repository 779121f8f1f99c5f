/*
 * Keeps a trending-item click handler; the constructor accepts only a ClickTrendingCallback and
 * stores it as a plain Function1.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrendingClickHolder {
    public final Function1<EditEffectSearchTrendingItem, Unit> onClick;

    public TrendingClickHolder(ClickTrendingCallback clickTrending) {
        this.onClick = clickTrending;
    }
}
