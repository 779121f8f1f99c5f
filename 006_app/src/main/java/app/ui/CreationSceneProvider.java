/*
 * Lazily produces a CreationRequest by calling creationRequest() on the captured AICreationScene
 * on every invoke, so nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;

import kotlin.jvm.functions.Function0;

public final class CreationSceneProvider extends Lambda implements Function0<CreationRequest> {
   public final AICreationScene $scene;

   public CreationSceneProvider(AICreationScene scene) {
      super(0);
      this.$scene = scene;
   }

   @Override
   public final CreationRequest invoke() {
      return this.$scene.creationRequest();
   }
}
