/*
 * Singleton access point to the smart reply service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI;

public final class IMSmartReplyServiceHolder {
   public static final IMSmartReplyServiceHolder INSTANCE = new IMSmartReplyServiceHolder();
   /**
    * Built on the first getService call through SmartReplyServiceLazy; later calls reuse the same
    * instance.
    */
   public static final LazyValue<IMSmartReplyServiceAPI> serviceLazy = LazyKt.lazy(new SmartReplyServiceLazy());

   public static IMSmartReplyServiceAPI getService() {
      return serviceLazy.getValue();
   }
}
