/*
 * Callback for the smart sort scene registration. On success it stores the event in
 * SmartSortRegistry and marks the scene registered. Otherwise it clears the in-progress flag,
 * marks failure and tracks the failure code.
 */
package app.ui;

public final class SmartSortSceneRegister extends BaseSceneRegister {
   public final String sceneKey = "external_platform_smart_sort_process";

   public final void onSceneRegistered(CtaEvent ctaEvent, CtaState ctaState) {
      StringBuilder builder = StringBuilderUtils.acquire().append("registerScene ");
      String key;
      if(ctaEvent == null || (key = ctaEvent.getSceneKey()) == null) {
         key = "scene null";
      }

      StringBuilderUtils.release(builder.append(key));
      // Success needs both a non-null event and the success state; a success state with a null
      // event counts as failure.
      if(ctaEvent != null && ctaState == CtaState.TTMStateCodeSuccess) {
         SmartSortTracker.trackRegister(1, 0);
         SmartSortRegistry.scenes.put(this.sceneKey, ctaEvent);
         SmartSortRegistry.registered = true;
         SmartSortRegistry.registerFailed = false;
         return;
      }

      // Clearing registering lets the state listener's compareAndSet succeed again, so a later
      // state change can retry.
      SmartSortRegistry.registering.set(false);
      SmartSortRegistry.registerFailed = true;
      SmartSortTracker.trackRegister(0, -1003);
   }
}
