/*
 * Maps the "search-native-container" tag to a new SearchNativeContainer for each createUI call,
 * with all base flags false.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.nativecontainer.core.ui.SearchNativeContainer;

import uicontext.UiContext;

public final class SearchNativeContainerBehavior extends LynxBehavior {
    public SearchNativeContainerBehavior() {
        super("search-native-container", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new SearchNativeContainer(context);
    }
}
