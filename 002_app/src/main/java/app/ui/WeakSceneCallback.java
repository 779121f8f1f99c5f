/*
 * Transition callback that, on end or reset, finds one view in a weakly held scene and either
 * animates it or updates its visibility; start and cancel do nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import java.lang.ref.WeakReference;

import online.lihon.tiktok.R;

/**
 * {@link TransitionCallback} that runs view helpers on a view found in a
 * weakly referenced {@link Scene}.
 */
public final class WeakSceneCallback implements TransitionCallback {
   public final WeakReference<Scene> sceneRef;

   @Override
   public void onTransitionEnd() {
      // The reference does not keep the scene alive; once it is cleared, both the end and reset
      // callbacks do nothing.
      Scene scene = sceneRef.get();
      if (scene == null) return;
      View target = scene.findViewById(R.id.v1l);
      if (target != null) {
         AnimationHelper.animate(target);
      }
   }

   @Override
   public void onTransitionReset() {
      Scene scene = sceneRef.get();
      if (scene == null) return;
      View target = scene.findViewById(R.id.v1l);
      if (target != null) {
         ViewVisibility3.update(target);
      }
   }

   public WeakSceneCallback(WeakReference<Scene> sceneRef) {
      this.sceneRef = sceneRef;
   }

   @Override
   public void onTransitionStart() {}

   @Override
   public void onTransitionCancel() {}
}
