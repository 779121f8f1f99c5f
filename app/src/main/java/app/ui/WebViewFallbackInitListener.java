/*
 * When the SDK fails to load, switches back to the system WebView factory and undoes the WebView
 * hook if one is set.
 */
package app.ui;

import com.bytedance.lynx.hybrid.webkit.WebViewHooker;
import com.bytedance.ttwebview_aab.TTWebSdk;
import com.bytedance.ttwebview_aab.load.FactoryProviderHooker;

public final class WebViewFallbackInitListener extends TTWebSdk.InitListener {
    @Override
    public final void onLoadFailed() {
        FactoryProviderHooker.resetToSystemWebView();
        // Exceptions from the hook check or reset are swallowed; the factory reset above has
        // already run.
        try {
            if (WebViewHooker.isHooked.get()) {
                WebViewHooker.resetHook();
            }
        } catch (Exception ignored) {
        }
    }
}
