/*
 * Backs "search-x-webview" with a LynxWebView whose provider maps the "search" key to a
 * SearchJsHandler bound to the same context.
 */
package app.ui;

import com.bytedance.ies.xelement.webview.api.LynxWebView;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class SearchWebViewBehavior extends LynxBehavior {
    public SearchWebViewBehavior() {
        super("search-x-webview", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        LynxWebView lynxWebView = new LynxWebView(context);
        // Each view gets its own provider and handler, built fresh in this call.
        LynxWebViewProvider lynxWebViewProvider = new LynxWebViewProvider();
        SearchJsHandler searchJsHandler = new SearchJsHandler(context);
        lynxWebViewProvider.handlers.put("search", searchJsHandler);
        // The handler is added before setProvider, so the view never sees a provider without the
        // "search" entry.
        lynxWebView.setProvider(lynxWebViewProvider);
        return lynxWebView;
    }
}
