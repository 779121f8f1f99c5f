package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResetAction extends _02pH implements Function1 {
   public final LiquefyOriginalRepository repository;

   public BooleanResetAction(LiquefyOriginalRepository repository) {
      super(1);
      this.repository = repository;
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      this.repository.refreshState();
      return Unit.INSTANCE;
   }
}
