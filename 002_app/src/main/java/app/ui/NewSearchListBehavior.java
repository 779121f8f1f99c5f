/*
 * Maps the "new-search-list" tag to a new SearchList for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.SearchList;

import uicontext.UiContext;

public final class NewSearchListBehavior extends LynxBehavior {
    public NewSearchListBehavior(boolean enableSecondary) {
        // The caller's enableSecondary goes in as the third base argument, and the other flags
        // stay false.
        super("new-search-list", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new SearchList(context);
    }
}
