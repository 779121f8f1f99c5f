/*
 * When invoked, reads the redirect_url query parameter of the stored URL. If it is present and
 * non-empty, the parameter is written into the shared ObjectRef; otherwise the ref keeps its
 * earlier value.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedirectUrlResolver extends Lambda implements Function0 {
    public final ObjectRef<String> target;
    public final String url;

    public RedirectUrlResolver(String url, ObjectRef<String> target) {
        super(0);
        this.url = url;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Uri uri = UriProtector.parse(url);
        String redirectUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "redirect_url");
        
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            ObjectRef<String> ref = target;
            // The parameter is read again, parsed as a Uri and turned back into a string. If any
            // step yields null, "" is stored, so the ref is never set to null here.
            String param = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                    "redirect_url");
            Uri parsedUri = (param != null) ? UriProtector.parse(param) : null;
            String text = (parsedUri != null) ? parsedUri.toString() : null;
            ref.element = (text != null) ? text : "";
        }
        return Unit.INSTANCE;
    }
}
