/*
 * Maps the "search-photo" tag to a new LynxSearchPhoto created for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchphoto.core.ui.LynxSearchPhoto;

import uicontext.UiContext;

public final class SearchPhotoBehavior extends LynxBehavior {
    public SearchPhotoBehavior(boolean enableSecondary) {
        // enableSecondary is passed on as the third base argument.
        super("search-photo", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSearchPhoto(context);
    }
}
