/*
 * Starts smart sort scene registration on engine state changes. It registers on init finish, and
 * again on scene data update finish when the config flag is on; that second path also logs an
 * event. The shared registering flag makes sure only one attempt starts at a time.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

public final class SmartSortStateListener implements TtmStateListener {
   public SmartSortStateListener() {
      super();
   }

   public final void onStateChanged(TtmState ttmState) {
      // compareAndSet lets only one caller start a registration while registering is false; the
      // register callback sets it back to false on failure.
      if (ttmState == TtmState.TTMStateInitFinish && SmartSortRegistry.registering.compareAndSet(false, true)) {
         TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
               "external_platform_smart_sort_process",
               EmptyList.INSTANCE,
               null,
               new SmartSortSceneRegister()
         );
      }

      Object configValue = SmartSortConfig.enabled.getValue();
      // The config is read on each state change, and the event below is logged only when this
      // branch actually starts a registration.
      if ((Boolean) configValue
            && ttmState == TtmState.TTMStateSceneDataUpdateFinish
            && SmartSortRegistry.registering.compareAndSet(false, true)) {
         TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
               "external_platform_smart_sort_process",
               EmptyList.INSTANCE,
               null,
               new SmartSortSceneRegister()
         );

         ParamBuilder builder = new ParamBuilder();
         builder.appendParam(1, "hit");
         EventTracker2.logEvent("SmartSortDataUpdateFinish", builder.values);
      }
   }
}
