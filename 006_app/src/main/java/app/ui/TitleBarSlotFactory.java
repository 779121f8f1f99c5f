/*
 * Builds the descriptor for a creation scene's "title_bar" slot. It combines the slot key, a
 * numeric id, the AIRemixMarkerView API class, the scene's viewModel and a TitleBarSlotRegistrar
 * that registers the slot's components later.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene;

import kotlin.jvm.functions.Function0;

public final class TitleBarSlotFactory extends Lambda implements Function0<SlotDescriptor<AIRemixMarkerView, TitleConfigBuilder>> {
   public final AICreationScene $scene;

   public TitleBarSlotFactory(AICreationScene scene) {
      super(0);
      this.$scene = scene;
   }

   @Override
   public final SlotDescriptor<AIRemixMarkerView, TitleConfigBuilder> invoke() {
      AICreationScene scene = this.$scene;
      // The cast restricts this factory to AITheaterCreationRootScene instances, and the id
      // matches the one TitleBarSlotRegistrar registers.
      return new SlotDescriptor<>("title_bar", 2131396399, AIRemixMarkerView.class, ((AITheaterCreationRootScene)scene).viewModel, new TitleBarSlotRegistrar(scene));
   }
}
