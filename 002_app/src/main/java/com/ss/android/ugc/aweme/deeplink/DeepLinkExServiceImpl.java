/*
 * IDeepLinkExService implementation: createHandler wraps the callback in a new
 * CallbackDeepLinkHandler on each call, while createDeepLinkIntent ignores its arguments and
 * returns null.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.CallbackDeepLinkHandler;
import app.ui.DeepLinkCallback;
import app.ui.DeepLinkHandler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DeepLinkExServiceImpl implements IDeepLinkExService {
   public final DeepLinkHandler createHandler(DeepLinkCallback callback) {
      return new CallbackDeepLinkHandler(callback);
   }

   public final Intent createDeepLinkIntent(Activity context, Uri uri, String className, String method, String sessionId, boolean longExpiry) {
      // Callers must handle the null intent.
      return null;
   }
}
