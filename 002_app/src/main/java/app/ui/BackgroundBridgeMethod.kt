/*
 * Bridge handler that, for type 1 only, asks the live event service inside runOnUi to enable the
 * story gradient background, then reports success with an empty result whatever the type.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class BackgroundBridgeMethod : AbsBackgroundBridgeMethod() {
  override fun handle(
      param: BackgroundParams,
      callback: CompletionBlock<BackgroundResult?>,
      type: BridgePlatformType
  ) {
    val result = BackgroundResult::class.java.create()

    runOnUi {
      if (param.type == 1) {
        ServiceLocator.getService(ILiveEventService::class.java)
            .setStoryGradientBackground(true)
      }
    }

    callback.onSuccess(result, "")
  }
}
