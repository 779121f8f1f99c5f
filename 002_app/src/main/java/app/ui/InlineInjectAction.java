/*
 * A five-argument callback that registers one inline script as a document-start script in a
 * WebView, for the page URI it was built with. invoke takes the script text, script name, base
 * config, per-script config and monitor, in the order that WebJSInjectExt.injectInlineScripts
 * passes them. It returns Boolean true only when WebJSInjectExt.addDocumentScript reports that the
 * script is registered now or was already registered.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;

import java.util.Collections;
import java.util.Set;

public final class InlineInjectAction extends LambdaBase implements Combiner4 {
    public final WebView webView;
    public final Uri uri;

    public InlineInjectAction(Uri uri, WebView webView) {
        super(5);
        this.webView = webView;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        String script = (String) o;
        String jsName = (String) o2;
        BaseInjectConfig baseInjectConfig = (BaseInjectConfig) o3;
        JSInjectConfig JSConfig = (JSInjectConfig) o4;
        InjectMonitor injectMonitor = (InjectMonitor) o5;
        boolean z = false;
        // An empty script, or a URI with no url key, returns false without registering anything.
        if (script.length() > 0) {
            int i = InjectJsLoader.flag;
            // Only the second element of the pair, the wrapped code, is registered, and no monitor
            // is passed to the builder.
            String jsCode = (String) InjectJsLoader.buildInjectScript(this.webView, this.uri, script, JSConfig, baseInjectConfig, null).getSecond();
            String urlKey = UriPaths.toUrlKey(this.uri);
            if (urlKey != null) {
                WebJSInjectExt webJSInjectExt = JsInjectHolder.injectExt;
                WebView webView = this.webView;
                Uri uri = this.uri;
                // Registration covers only this single url key and only main frames, so the script
                // is not added to iframes.
                Set<String> urlKeys = Collections.singleton(urlKey);
                FrameScope frameScope = FrameScope.ONLY_MAINFRAMES;
                webJSInjectExt.getClass();
                z = WebJSInjectExt.addDocumentScript(webView, jsCode, uri, urlKeys, jsName, frameScope);
                // This monitor report runs whenever a url key exists, after the registration
                // attempt, whatever its result.
                InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client_inline_main", null, null, null, 56);
            }
        }
        return Boolean.valueOf(z);
    }
}
