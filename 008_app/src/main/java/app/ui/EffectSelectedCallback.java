/*
 * Selection handler from the panel's bundle. For a chosen style and effect it starts
 * EffectSelectCoroutine in the panel's lifecycle scope, so this call returns at once and the work
 * is cancelled along with that lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectSelectedCallback extends BaseLambda implements Function2<String, Effect, Unit> {
   public final AIEffectModelSelectPanelComponent component;

   public EffectSelectedCallback(AIEffectModelSelectPanelComponent component) {
      super(2);
      this.component = component;
   }

   @Override
   public final Unit invoke(String style, Effect effect) {
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.component), null, null, new EffectSelectCoroutine(effect, this.component, style, null), 3);
      return Unit.INSTANCE;
   }
}
