/*
 * Runnable that pushes a scene task for a host scene, either at once or after a configured delay,
 * and then clears a callback value; run wraps this in a trace section.
 */
package app.ui;

import Y.ARunnableS82S0200000_31_I1;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.tiktok.tools.performance.api.settings.DeferEnterAnimEndConfig;

public final class DeferredSceneLauncher implements Runnable {
   public final DeferEnterAnimEndConfig deferConfig;
   public final boolean shouldDefer;
   public final NavigationScene navigationScene;
   public final AnimationHolder callback;
   public final BaseMediaScene host;

   public final void pushScene() {
      ARunnableS82S0200000_31_I1 task = new ARunnableS82S0200000_31_I1(host, navigationScene, 21);
      // The delayed path needs both the caller's shouldDefer flag and defer type 2; any other type
      // runs the task synchronously.
      if (shouldDefer && deferConfig.getDeferType() == 2) {
         SafeHandler safeHandler = new SafeHandler(host);
         safeHandler.postDelayed(task, deferConfig.getDeferTime());
      } else {
         task.run();
      }
      // This runs in both branches, so in the delayed case the callback is cleared before the
      // posted task has run.
      callback.setValue(null);
   }

   @Override
   public void run() {
      TraceLogger.beginSection("SAALauncher@a6aa.launchPageInSAAActivityInternal$pushScene$1");
      try {
         pushScene();
      } catch (Throwable e) {
         // Throwables the filter accepts are swallowed so the trace section is still closed;
         // others propagate and skip endSection.
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }
      TraceLogger.endSection("SAALauncher@a6aa.launchPageInSAAActivityInternal$pushScene$1");
   }

   public DeferredSceneLauncher(boolean shouldDefer, DeferEnterAnimEndConfig deferConfig, BaseMediaScene host, AnimationHolder callback,
         NavigationScene navigationScene) {
      this.shouldDefer = shouldDefer;
      this.deferConfig = deferConfig;
      this.host = host;
      this.callback = callback;
      this.navigationScene = navigationScene;
   }
}
