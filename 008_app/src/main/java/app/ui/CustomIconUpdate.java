/*
 * Event reducer that copies an event with the icon path from the image creator's output and marks
 * its origin as CUSTOM_UPLOADED. It leaves the other replacement arguments null.
 */
package app.ui;

import com.ss.android.ugc.aweme.EffectImgCreator;

import kotlin.jvm.functions.Function1;

public final class CustomIconUpdate extends BaseLambda implements Function1<AIEffectEvent, AIEffectEvent> {
   public final EffectImgCreator.Output output;

   public CustomIconUpdate(EffectImgCreator.Output output) {
      super(1);
      this.output = output;
   }

   @Override
   public final AIEffectEvent invoke(AIEffectEvent event) {
      return AIEffectEvent.copy(event, null, this.output.effectIconPath, null, null, null, AIEffectSource.CUSTOM_UPLOADED, false, 93);
   }
}
