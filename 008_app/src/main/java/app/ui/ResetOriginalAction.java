package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOriginalAction extends _02pH implements Function0 {
   public final LiquefyOriginalRepository repository;

   public ResetOriginalAction(LiquefyOriginalRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      // This only refreshes repository state. Unlike ResetEffectHandlesAction, it changes no
      // property visibility.
      this.repository.refreshState();
      return Unit.INSTANCE;
   }
}
