/*
 * Maps the "search-bounce-view" tag to a new SearchHorizontalBounceView for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.ui.SearchHorizontalBounceView;

import uicontext.UiContext;

public final class SearchBounceViewBehavior extends LynxBehavior {
    public SearchBounceViewBehavior(boolean enableSecondary) {
        // enableSecondary is forwarded as the third base-class argument, and both other flags stay
        // false.
        super("search-bounce-view", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new SearchHorizontalBounceView(context);
    }
}
