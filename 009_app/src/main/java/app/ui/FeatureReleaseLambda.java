/*
 * Tears down a feature coordinator: releases and drops all its modules, cancels its coroutine
 * scope, then, if a session is current, frees that session's resources and removes its call
 * components from the shared component manager. A module whose release throws is logged with its
 * tag and skipped, so the remaining modules are still released.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureReleaseLambda extends Lambda implements Function0<Unit> {
   public final FeatureCoordinator coordinator;

   public FeatureReleaseLambda(FeatureCoordinator coordinator) {
      this.coordinator = coordinator;
      super(0);
   }

   @Override
   public final Unit invoke() {
      FeatureCoordinator coordinator = this.coordinator;
      IMLog.i("FeatureCoordinator",
            StringBuilderPool.release(StringBuilderPool.acquire().append("Releasing all ").append(coordinator.modules.size()).append(" modules")));
      for (FeatureModule module : coordinator.modules) {
         try {
            module.release();
         } catch (Exception e) {
            IMLog.e("FeatureCoordinator",
                  StringBuilderPool.release(StringBuilderPool.acquire().append("Module ").append(module.getTag()).append(" release failed: ")
                  .append(e.getMessage())));
         }
      }
      // Cleared only after the loop, so the list is not changed while it is being iterated.
      coordinator.modules.clear();
      ScopeCanceller.cancel(coordinator.scope);
      // With no current session the teardown stops after the scope is cancelled, leaving session
      // resources and components alone.
      CallSession session = coordinator.sessionState.getCurrentSession();
      if (session != null) {
         coordinator.resourceManager.release(session.sessionId);
         CallComponentManager manager = CallComponentManager.INSTANCE;
         String sessionId = session.sessionId;
         // Drop the session's call components and finish their cleanup on their own scope
         synchronized (manager) {
            IMLog.i("CallComponentManager",
                  StringBuilderPool.release(StringBuilderPool.acquire().append("clearCallComponents for ").append(sessionId)));
            // A repeat teardown for the same session id gets null here and skips unregistering and
            // the cleanup launch.
            CallComponents components = CallComponentManager.componentsById.remove(sessionId);
            if (components != null) {
               CallComponentRegistry.INSTANCE.unregister(components);
               // Cleanup runs on the components' own scope, not on the coordinator scope that was
               // cancelled above.
               CoroutineLauncher.launch(components.getScope(), null, null, new ClearCallComponentsBlock(sessionId, components, null), 3);
            }
         }
      }
      return Unit.INSTANCE;
   }
}
