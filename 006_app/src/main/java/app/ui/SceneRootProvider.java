/*
 * Supplies the scene's root scene to the dependency container; the container argument itself is
 * not used.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;

public final class SceneRootProvider extends ProviderBase<SceneRoot> {
   public final AIGCBaseScene scene;

   public SceneRootProvider(AIGCBaseScene scene) {
      this.scene = scene;
   }

   public SceneRoot provide(DiContainer container) {
      return this.scene.getRootScene();
   }
}
