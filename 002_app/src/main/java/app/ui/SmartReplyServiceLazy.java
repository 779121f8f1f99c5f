/*
 * Lazy factory for the smart reply service, used by IMSmartReplyServiceHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI;

import kotlin.jvm.functions.Function0;

public final class SmartReplyServiceLazy extends Lambda implements Function0 {
   public SmartReplyServiceLazy() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Asks the pluggable SPI for an implementation of IMSmartReplyServiceAPI; it may return
      // null.
      Object service = PluggableExtentionKt.pluggableSpiForReal(IMSmartReplyServiceAPI.class);
      // Fall back to the built-in implementation when no plugin provides one
      return service == null ? new SmartReplyServiceImpl() : service;
   }
}
