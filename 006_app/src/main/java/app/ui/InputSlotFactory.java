/*
 * Builds the descriptor for a creation scene's "input" slot. It combines the slot key, a numeric
 * id, the AIRemixInputView API class, the scene's liveStateHolder and an
 * InputGroupComponentRegistrar that registers the slot's components later.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene;

import kotlin.jvm.functions.Function0;

public final class InputSlotFactory extends Lambda implements Function0<SlotDescriptor<AIRemixInputView, MentionInputConfig>> {
   public final AICreationScene $scene;

   public InputSlotFactory(AICreationScene scene) {
      super(0);
      this.$scene = scene;
   }

   @Override
   public final SlotDescriptor<AIRemixInputView, MentionInputConfig> invoke() {
      AICreationScene scene = this.$scene;
      // The cast limits this factory to AITheaterCreationRootScene instances; any other
      // AICreationScene throws ClassCastException here.
      return new SlotDescriptor<>("input", 2131377499, AIRemixInputView.class, ((AITheaterCreationRootScene)scene).liveStateHolder, new InputGroupComponentRegistrar(scene));
   }
}
