/*
 * Maps the "search-cutoff" tag to a new LynxSearchCutoff built for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchcutoff.core.ui.LynxSearchCutoff;

import uicontext.UiContext;

public final class SearchCutoffBehavior extends LynxBehavior {
    public SearchCutoffBehavior(boolean enableSecondary) {
        // Only the third base argument varies, taken from the caller's enableSecondary.
        super("search-cutoff", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchCutoff(context);
    }
}
