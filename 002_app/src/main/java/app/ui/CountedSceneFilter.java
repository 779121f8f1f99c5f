package app.ui;

import com.bytedance.scene.Scene;

/**
 * SceneFilter that accepts a fixed number of scenes and then rejects the rest.
 * Maintains a remaining counter that decrements on each accepted scene.
 */
public class CountedSceneFilter implements SceneFilter<Scene> {
   public int remaining;

   public CountedSceneFilter(int count) {
      this.remaining = count;
   }

   @Override
   public boolean accept(Scene scene) {
      // A count of 0 or below rejects every scene. With a count of 2, the first two calls return
      // true and the third returns false.
      int n = this.remaining;
      if (n > 0) {
         this.remaining = n - 1;
         return true;
      }
      return false;
   }
}
