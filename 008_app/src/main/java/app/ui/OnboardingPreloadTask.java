/*
 * Startup task that preloads up to three components found in the current service scope: the
 * session bridge of ComponentProvider2, PreloadableService and MultiTabPanelController. Any that
 * is absent is skipped, and the task reports SUCCESS either way.
 */
package app.ui;

import X._03X3;

public final class OnboardingPreloadTask extends TaskBase2 {
   @Override
   public final String getTaskName() {
      return "ame_task_onboarding_v2_preload";
   }

   @Override
   public final Object execute(Object data, _03X3 cont) {
      ComponentProvider2 provider = ServiceLocator33.getScope().get(ComponentProvider2.class);
      if (provider != null) {
         SessionBridge bridge = provider.getSessionBridge();
         if (bridge != null) {
            bridge.preload();
         }
      }

      PreloadableService service = ServiceLocator33.getScope().get(PreloadableService.class);
      if (service != null) {
         service.preload();
      }

      MultiTabPanelController panelController = ServiceLocator33.getScope().get(MultiTabPanelController.class);
      if (panelController != null) {
         panelController.preload();
      }

      return new ExtraConfigHolder(FetchStatus2.SUCCESS);
   }

   @Override
   public final boolean isOptional() {
      return false;
   }
}
