/*
 * Maps the "search-live" tag to a new LynxSearchLive built for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchlive.core.ui.LynxSearchLive;

import uicontext.UiContext;

public final class SearchLiveBehavior extends LynxBehavior {
    public SearchLiveBehavior(boolean enableSecondary) {
        // The third base argument comes from enableSecondary, and the other two are false.
        super("search-live", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchLive(context);
    }
}
