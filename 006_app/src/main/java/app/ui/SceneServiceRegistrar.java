package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers the host activity and scene root providers of a scene, then lets the scene add its own services.
 */
public final class SceneServiceRegistrar extends Lambda implements Function1<ActivityRequester, Unit> {
   public final AIGCBaseScene $scene;

   public SceneServiceRegistrar(AIGCBaseScene scene) {
      super(1);
      this.$scene = scene;
   }

   @Override
   public final Unit invoke(ActivityRequester requester) {
      AIGCBaseScene scene = this.$scene;
      // Both providers are registered before the scene's own services, so the scene's
      // registrations run last.
      requester.register(HostActivity.class, null, new SceneActivityProvider(scene));
      scene = this.$scene;
      requester.register(SceneRoot.class, null, new SceneRootProvider(scene));
      // Any exception from the scene's registrations leaves the two providers already registered.
      this.$scene.registerServices(requester);
      return Unit.INSTANCE;
   }
}
