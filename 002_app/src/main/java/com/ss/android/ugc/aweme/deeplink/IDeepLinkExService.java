/*
 * Creates a DeepLinkHandler from a callback and builds a deep link Intent from an activity, a Uri,
 * strings and a flag.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.DeepLinkCallback;
import app.ui.DeepLinkHandler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public interface IDeepLinkExService {
   DeepLinkHandler createHandler(DeepLinkCallback callback);

   Intent createDeepLinkIntent(Activity context, Uri uri, String className, String method, String sessionId, boolean longExpiry);
}
