/*
 * Applies the effect chosen at a given position to the second-object fragment. Any exception
 * thrown while applying it is caught and reported through the logger instead of reaching the
 * caller.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectApplyHandler extends LambdaBase implements Function2<Effect, Integer, Unit> {
   public final BaseCreatorSecondObjectFragment fragment;

   @Override
   public final Unit invoke(Effect effect, Integer index) {
      // Unboxing happens before the try block, so a null index throws here and is not handled by
      // the catch below.
      int position = index.intValue();

      try {
         this.fragment.applyEffect(position, effect);
      } catch (Exception e) {
         Logger36 logger = LoggerProvider.getLogger();
         // With no logger available, the failure is dropped and the handler still returns
         // normally.
         if (logger != null) {
            logger.ensureNotReachHere(e, "BaseCreatorSecondObjectFragment");
         }
      }

      return Unit.INSTANCE;
   }

   public EffectApplyHandler(BaseCreatorSecondObjectFragment fragment) {
      super(2);
      this.fragment = fragment;
   }
}
