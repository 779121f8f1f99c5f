/*
 * URI handler for the host "sign" that reads the "url" query parameter and reports the URI as
 * handled.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

public final class SignUriHandler implements UriHandler {
   @Override
   public boolean handleWithExtras(Context context, Uri uri, Map<String, String> map) {
      // The result of handle is ignored and true is returned, so this path always claims the URI.
      this.handle(context, uri);
      return true;
   }

   @Override
   public boolean canHandle(Uri uri) {
      return TextUtils.equals("sign", uri.getHost());
   }

   @Override
   public boolean handle(Context context, Uri uri) {
      // handle returns true whatever this parameter holds, even when it is absent.
      String url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
      (new Intent()).putExtra("url", url);
      return true;
   }
}
