/*
 * Maps the "search-keyframe-cover" tag to a new LynxSearchKeyframeCover created for each createUI
 * call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.keyframe.LynxSearchKeyframeCover;

import uicontext.UiContext;

public final class SearchKeyframeCoverBehavior extends LynxBehavior {
    public SearchKeyframeCoverBehavior(boolean enableSecondary) {
        // The caller's enableSecondary becomes the third base argument.
        super("search-keyframe-cover", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchKeyframeCover(context);
    }
}
