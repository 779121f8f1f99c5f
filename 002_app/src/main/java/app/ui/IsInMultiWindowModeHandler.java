/*
 * Bridge handler that answers isInMultiWindowMode: it creates a result model, fills the flag from
 * the bridge context's activity, and reports success.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class IsInMultiWindowModeHandler extends IsInMultiWindowModeMethod {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext extraParams) {
      IsInMultiWindowModeResult result = (IsInMultiWindowModeResult)ModelFactory.create(IsInMultiWindowModeResult.class, null);
      Boolean inMultiWindowMode;
      // Activity.isInMultiWindowMode exists only from API 24, so older versions, a missing bridge
      // context and a missing activity all give false.
      if (Build.VERSION.SDK_INT >= 24) {
         Activity activity = null;
         BridgeContext bridgeContext = this.IBridgeSdkContext;
         if (bridgeContext != null) {
            activity = bridgeContext.getActivity();
         }

         inMultiWindowMode = activity != null && activity.isInMultiWindowMode();
      } else {
         inMultiWindowMode = Boolean.FALSE;
      }

      result.setInMultiWindowMode(inMultiWindowMode);
      // Success is reported even when no activity was found; in that case the flag is false.
      callback.onSuccess(result, "");
   }
}
