/*
 * Builds the descriptor for a creation scene's "preview" slot. It combines the slot key, a numeric
 * id, the AIRemixPlayerView API class, the scene's lazyValue and a PreviewSlotRegistrar that
 * registers the slot's components later.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene;

import kotlin.jvm.functions.Function0;

public final class PreviewSlotFactory extends Lambda implements Function0<SlotDescriptor<AIRemixPlayerView, PreviewConfigBuilder>> {
   public final AICreationScene $scene;

   public PreviewSlotFactory(AICreationScene scene) {
      super(0);
      this.$scene = scene;
   }

   @Override
   public final SlotDescriptor<AIRemixPlayerView, PreviewConfigBuilder> invoke() {
      AICreationScene scene = this.$scene;
      // The cast works only for AITheaterCreationRootScene instances, and the id matches the one
      // PreviewSlotRegistrar registers.
      return new SlotDescriptor<>("preview", 2131387546, AIRemixPlayerView.class, ((AITheaterCreationRootScene)scene).lazyValue, new PreviewSlotRegistrar(scene));
   }
}
