/*
 * Creates the SceneRoot of an AIGCBaseScene from its lifecycle, its wrapped dependencyProvider()
 * and its sceneConfig, calling TaskReporter.createSceneRoot again on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;

import kotlin.jvm.functions.Function0;

public final class SceneComponentFactory extends Lambda implements Function0<SceneRoot> {
   public final AIGCBaseScene $scene;

   public SceneComponentFactory(AIGCBaseScene scene) {
      super(0);
      this.$scene = scene;
   }

   @Override
   public final SceneRoot invoke() {
      TaskReporterCompanion companion = TaskReporter.Companion;
      AIGCBaseScene scene = this.$scene;
      // dependencyProvider() passes through DependencyProviders.wrap before createSceneRoot
      // receives it.
      return TaskReporter.createSceneRoot(scene.lifecycle, DependencyProviders.wrap(scene.dependencyProvider()), this.$scene.sceneConfig);
   }
}
