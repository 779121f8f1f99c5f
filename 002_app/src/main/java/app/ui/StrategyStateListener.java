/*
 * Waits for the strategy center to finish initializing. It then unregisters itself and registers
 * the "pns_upc_feature_detector" scene asynchronously with a FeatureDetectorCallback.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

public final class StrategyStateListener implements StrategyStateObserver {
   @Override
   public final void onStateChanged(StrategyState state) {
      if (state == StrategyState.TTMStateInitFinish) {
         // Deregistering first means later state changes cannot register the scene again.
         TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(this);
         TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
            "pns_upc_feature_detector",
            null,
            null,
            new FeatureDetectorCallback()
         );
      }
   }
}
