/*
 * Takes a string and launches a coroutine on the presenter's scope that runs a SlotLaunchBlock
 * with the presenter and that string. invoke returns Unit right away without waiting for the
 * coroutine to finish.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopBagSlotLaunchAction extends Lambda implements Function1 {
   public final SlotPresenter this$0;

   public ShopBagSlotLaunchAction(SlotPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      SlotPresenter presenter = this.this$0;
      CoroutineLauncher.launch(presenter.scope, null, null, new SlotLaunchBlock(presenter, text, null), 3);
      return Unit.INSTANCE;
   }
}
