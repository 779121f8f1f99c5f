/*
 * Maps the "search-video" tag to a new LynxSearchVideo built for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchVideo;

import uicontext.UiContext;

public final class SearchVideoBehavior extends LynxBehavior {
    public SearchVideoBehavior(boolean enableSecondary) {
        // The third base argument mirrors the caller's enableSecondary.
        super("search-video", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchVideo(context);
    }
}
