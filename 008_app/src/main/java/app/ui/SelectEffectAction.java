/*
 * Deferred action that applies a chosen effect and style to the frame config page by giving a
 * SetEffectReducer to its updateState. Nothing changes until invoke runs.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectEffectAction extends BaseLambda implements Function0<Unit> {
   public final AIEffectFrameConfigPageComponent component;
   public final String style;
   public final Effect effect;

   /**
    * The constructor takes the effect before the style, while the fields are declared the other
    * way round.
    */
   public SelectEffectAction(AIEffectFrameConfigPageComponent component, Effect effect, String style) {
      super(0);
      this.component = component;
      this.style = style;
      this.effect = effect;
   }

   @Override
   public final Unit invoke() {
      this.component.updateState(new SetEffectReducer(this.effect, this.style));
      return Unit.INSTANCE;
   }
}
