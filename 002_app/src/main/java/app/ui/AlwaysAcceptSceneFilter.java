package app.ui;

import com.bytedance.scene.Scene;

/**
 * SceneFilter that unconditionally accepts any scene.
 */
public final class AlwaysAcceptSceneFilter implements SceneFilter<Scene> {
   @Override
   public boolean accept(Scene scene) {
      // Never rejects, so it puts no limit on how many scenes pass.
      return true;
   }
}
