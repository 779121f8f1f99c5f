/*
 * Adapts a LiveNewGiftPanelWidget method into a one-argument function that turns a Gift into a
 * panel item.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;
import com.bytedance.android.livesdk.model.Gift;

import kotlin.jvm.functions.Function1;

public final class CreatePanelReference2 extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      Gift gift = (Gift) value;
      // The argument must be a Gift and the receiver a LiveNewGiftPanelWidget, or the casts throw
      // ClassCastException; the built item is returned unchanged.
      return ((LiveNewGiftPanelWidget)this.receiver).createGiftItem(gift);
   }

   public CreatePanelReference2(Object receiver) {
      super(1, receiver, LiveNewGiftPanelWidget.class, "createPanel",
            "createPanel(Lcom/bytedance/android/livesdk/model/Gift;)Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;",
            0);
   }
}
