/*
 * Intercepts calls on a dynamic proxy and forwards each one to the wrapped object in real through
 * MethodInvoker. A createWebView call is forwarded and the first creation time is recorded. The
 * WebView argument is then tagged with the hook decision, and when hooking is on the result is
 * wrapped by WebViewProxyFactory. The first getCookieManager call is timed and reported. All other
 * calls pass straight through, including later getCookieManager calls.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.keva.Keva;
import com.bytedance.lynx.hybrid.webkit.WebViewHooker;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewInvocationHandler extends WebViewHooker.MyInvocationHandler {
    public WebViewInvocationHandler(Object obj) {
        super(obj);
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws JSONException {
        String name = method.getName();
        boolean shouldHook = true;
        WebView view = null;
        if ("createWebView".equals(name)) {
            Object result = MethodInvoker.invoke(method, this.real, objArr, new InvokeExtra("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vNnQrubtpFH2MzfgA7DPkOrq3uiLxMIRsSurIydIkEMrRb/Xmg5OmkaS/IJg/ZWAqrGNCL1e7hVXZfNPGKW8rLT9IJjBdVNRzQevKc3Xa9Zg4P4IUHXTLfAGoLAX/pK9V9jxDRBSUHUL081imNHcbA=", null));
            // Only the first creation sets the timestamp; later calls see a positive value and
            // leave it unchanged.
            if (WebViewHooker.firstCreateTime <= 0) {
                WebViewHooker.firstCreateTime = System.currentTimeMillis();
            }
            // Requires at least one argument; a first argument that is not a WebView leaves view
            // null.
            Object obj2 = objArr[0];
            if (obj2 instanceof WebView) {
                view = (WebView) obj2;
            }
            // The Keva flag, when consulted, can switch the hook off
            HookConfig config = WebViewHooker.hookConfig;
            // A missing or disabled config leaves shouldHook at true, so hooking is then on
            // regardless of hookEnabled.
            if (config != null && config.enabled) {
                if (config.useKevaFlag) {
                    // The repo is opened on first need and reused afterwards; only a stored flag
                    // of 0 disables hooking, and any other value defers to hookEnabled.
                    if (WebViewHooker.kevaRepo == null) {
                        WebViewHooker.kevaRepo = Keva.getRepo("keva_webView_hook");
                    }
                    if (WebViewHooker.kevaRepo.getInt("flag", 1) == 0) {
                        shouldHook = false;
                    } else {
                        shouldHook = WebViewHooker.hookEnabled;
                    }
                } else {
                    shouldHook = WebViewHooker.hookEnabled;
                }
            }
            if (!shouldHook) {
                // The tag records the hook decision on the view; a null view makes setTag throw,
                // and the empty catch lets the unwrapped result still be returned.
                try {
                    view.setTag(2131402524, Boolean.FALSE);
                } catch (Throwable unused) {
                }
                return result;
            }
            try {
                view.setTag(2131402524, Boolean.TRUE);
            } catch (Throwable unused) {
            }
            // The hooked path hands back the factory's proxy around the real result instead of the
            // result itself.
            WebViewProxyFactory factory = new WebViewProxyFactory(result, view);
            return factory.getProxy();
        } else if (!"getCookieManager".equals(name) || WebViewHooker.cookieManagerReported.get()) {
            return MethodInvoker.invoke(method, this.real, objArr, new InvokeExtra("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vNnQrubtpFH2MzfgA7DPkOrq3uiLxMIRsSurIydIkEMrRb/Xmg5OmkaS/IJg/ZWAqrGNCL1e7hVXZfNPGKW8rLT9IJjBdVNRzQevKc3Xa9Zg4P4IUHXTLfAGoLAX/pK9V9jxDRBSUHUL081imNHcbA=", null));
        } else {
            // First getCookieManager call: measure how long it takes and report it
            WebViewHooker.cookieManagerReported.compareAndSet(false, true);
            final long currentTimeMillis = System.currentTimeMillis();
            Object result = MethodInvoker.invoke(method, this.real, objArr, new InvokeExtra("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vNnQrubtpFH2MzfgA7DPkOrq3uiLxMIRsSurIydIkEMrRb/Xmg5OmkaS/IJg/ZWAqrGNCL1e7hVXZfNPGKW8rLT9IJjBdVNRzQevKc3Xa9Zg4P4IUHXTLfAGoLAX/pK9V9jxDRBSUHUL081imNHcbA=", null));
            // Cost is wall-clock milliseconds around the forwarded call; for example, a start of
            // 1000 and an end of 1042 reports a cost of 42.
            final long cost = System.currentTimeMillis() - currentTimeMillis;
            JSONObject event = new JSONObject();
            event.put("event_type", "get_cookie_manager");
            event.put("cost", cost);
            WebViewHooker.eventReporter.report(event);
            return result;
        }
    }
}
