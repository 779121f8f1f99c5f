/*
 * Deferred lookup of the ability host for the captured multi-summary assem. Every invoke calls
 * AbilityLocator.findHost again, so any caching is left to the wrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMultiSummaryBaseAssem;

import kotlin.jvm.functions.Function0;

public final class MultiSummaryHostLazy extends Lambda implements Function0 {
    public final SearchMultiSummaryBaseAssem assem;

    public MultiSummaryHostLazy(SearchMultiSummaryBaseAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.findHost(assem);
    }
}
