/*
 * Maps the "search-cutoff-button" tag to a new LynxSearchCutoffButton created for each createUI
 * call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchcutoff.core.ui.LynxSearchCutoffButton;

import uicontext.UiContext;

public final class SearchCutoffButtonBehavior extends LynxBehavior {
    public SearchCutoffButtonBehavior(boolean enableSecondary) {
        // The constructor flag fills the third base argument, and the first and fourth are fixed
        // at false.
        super("search-cutoff-button", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchCutoffButton(context);
    }
}
