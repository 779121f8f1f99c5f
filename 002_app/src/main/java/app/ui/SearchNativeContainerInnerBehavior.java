/*
 * Maps the "search-native-container-inner" tag to a new SearchNativeContainerInner built on the
 * given context for each createUI call.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.nativecontainer.core.ui.SearchNativeContainerInner;

import uicontext.UiContext;

public final class SearchNativeContainerInnerBehavior extends LynxBehavior {
    public SearchNativeContainerInnerBehavior() {
        super("search-native-container-inner", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new SearchNativeContainerInner(context);
    }
}
