/*
 * Supplies the scene's hosting activity to the dependency container by casting the scene to
 * BaseMediaScene and requiring its fragment activity.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;

public final class SceneActivityProvider extends ProviderBase<HostActivity> {
   public final AIGCBaseScene scene;

   public SceneActivityProvider(AIGCBaseScene scene) {
      this.scene = scene;
   }

   public HostActivity provide(DiContainer container) {
      return ((BaseMediaScene)this.scene).requireFragmentActivity();
   }
}
