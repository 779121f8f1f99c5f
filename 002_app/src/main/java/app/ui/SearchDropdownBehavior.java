/*
 * Maps the "search-dropdown" tag to a new LynxSearchDropdown built on the context for each
 * createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchdropdown.core.ui.LynxSearchDropdown;

import uicontext.UiContext;

public final class SearchDropdownBehavior extends LynxBehavior {
    public SearchDropdownBehavior(boolean enableSecondary) {
        // The enableSecondary argument is passed through as the third base argument.
        super("search-dropdown", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchDropdown(context);
    }
}
