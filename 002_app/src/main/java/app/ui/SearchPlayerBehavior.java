/*
 * Maps the "x-search-player" tag to a new LynxSearchPlayer for each createUI call, with all three
 * base flags false.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchPlayer;

import uicontext.UiContext;

public final class SearchPlayerBehavior extends LynxBehavior {
    public SearchPlayerBehavior() {
        super("x-search-player", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchPlayer(context);
    }
}
