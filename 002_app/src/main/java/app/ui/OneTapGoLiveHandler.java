/*
 * URI handler for the host "one_tap_go_live" that passes the context and URI to the broadcast
 * service's oneTapGoLive.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.android.live.broadcast.api.IBroadcastService;

import java.util.Map;

public final class OneTapGoLiveHandler implements UriHandler {
   @Override
   public boolean handleWithExtras(Context context, Uri uri, Map<String, String> map) {
      // The extras map is ignored, and the result is whatever handle returns.
      return this.handle(context, uri);
   }

   @Override
   public boolean canHandle(Uri uri) {
      // A null URI has no host to compare, so it is not handled.
      return TextUtils.equals("one_tap_go_live", uri != null ? uri.getHost() : null);
   }

   @Override
   public boolean handle(Context context, Uri uri) {
      return ServiceLocator7.getService(IBroadcastService.class).oneTapGoLive(context, uri);
   }
}
