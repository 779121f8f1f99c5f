/*
 * Adapts GiftPanelLeaf's banner-notification method into a one-argument function over GiftItem2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyBannerReference extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      GiftItem2 item = (GiftItem2) value;
      ((GiftPanelLeaf)this.receiver).notifyBannerWidget$livegift_impl_release(item);
      // The function returns Unit because notifyBannerWidget returns nothing.
      return Unit.INSTANCE;
   }

   public NotifyBannerReference(GiftPanelLeaf panel) {
      super(1, panel, GiftPanelLeaf.class, "notifyBannerWidget",
            "notifyBannerWidget$livegift_impl_release(Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;)V",
            0);
   }
}
