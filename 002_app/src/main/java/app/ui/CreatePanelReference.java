/*
 * Adapts panel creation to a one-argument function: each invoke casts its argument to Gift and
 * returns what PanelFactory.createPanel builds for it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

import kotlin.jvm.functions.Function1;

public final class CreatePanelReference extends FunctionReferenceBase implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object obj) {
    return PanelFactory.createPanel((Gift) obj);
  }

  public CreatePanelReference(GiftPanelContext2 giftPanelContext2) {
    // Arity 1, the receiver, owner class, method name and JVM descriptor describe the referenced
    // createPanel method to the base class.
    super(1, giftPanelContext2, GiftPanelContext2.class, "createPanel", "createPanel(Lcom/bytedance/android/livesdk/model/Gift;)Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;", 0);
  }
}
