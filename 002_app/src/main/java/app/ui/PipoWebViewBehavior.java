/*
 * Backs the "pipo-x-webview" element with a LynxWebView whose provider exposes a PipoJsHandler
 * under the "pipo" key.
 */
package app.ui;

import com.bytedance.ies.xelement.webview.api.LynxWebView;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class PipoWebViewBehavior extends LynxBehavior {
    public PipoWebViewBehavior() {
        super("pipo-x-webview", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        LynxWebView lynxWebView = new LynxWebView(context);
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PIPO Lynx WebView behavior: createUI, lynxContext=").append(System.identityHashCode(context)));
        // A new provider and handler are built for each view, so handlers never share state across
        // views.
        LynxWebViewProvider lynxWebViewProvider = new LynxWebViewProvider();
        lynxWebViewProvider.handlers.put("pipo", new PipoJsHandler(context));
        // The handler is registered before the provider is attached, so the view receives the
        // provider with the "pipo" entry already in place.
        lynxWebView.setProvider(lynxWebViewProvider);
        return lynxWebView;
    }
}
