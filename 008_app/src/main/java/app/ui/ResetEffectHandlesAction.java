package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetEffectHandlesAction extends _02pH implements Function0 {
   public final LiquefyOriginalRepository repository;
   public final ChangeParams params;

   public ResetEffectHandlesAction(LiquefyOriginalRepository repository, ChangeParams params) {
      super(0);
      this.repository = repository;
      this.params = params;
   }

   @Override
   public final Object invoke() {
      this.repository.refreshState();
      PulseHolder toolMeta = this.repository.pulseHolder;
      if (toolMeta != null) {
         ThirdPropertyRepresentative prop = toolMeta.primaryProperty;
         if (prop != null) {
            FeatureUtils.setPropertyVisible(prop, true);
         }
      }

      PulseHolder secondHolder = this.repository.pulseHolder;
      if (secondHolder != null) {
         ThirdPropertyRepresentative secondProp = secondHolder.secondaryProperty;
         if (secondProp != null) {
            // Casts params to StyleChangeParams, so any other ChangeParams type throws
            // ClassCastException here.
            FeatureUtils.setPropertyVisible(secondProp, ((StyleChangeParams)this.params).visible);
         }
      }

      PulseHolder thirdHolder = this.repository.pulseHolder;
      if (thirdHolder != null) {
         thirdHolder.update(10);
      }

      return Unit.INSTANCE;
   }
}
