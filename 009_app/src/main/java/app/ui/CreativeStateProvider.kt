package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.EffectShowModel
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet

/**
 * Builds the [EffectEventListener] for [StickerController3] from its short-video context,
 * using a copy of the creative model whose creative info carries the current creation id.
 */
class CreativeStateProvider(private val host: StickerController3) : () -> EffectEventListener {

  override fun invoke(): EffectEventListener {
    val creativeApi = host.contextHolder.shortVideoContext
    val rtcManager = host.presenter
    val creationId = host.creationHolder.creationInfo.creationId

    val hasExitedApplication = ApplicationExitCheck(host)
    val mutable = creativeApi.creativeModel

    // The copy carries a creativeInfo holding only the current creation id. The host's model
    // object is not replaced.
    val cloned = mutable.copy(creativeInfo = CreativeInfo(creationId))

    val effectShowFilter = EffectShowFilter(
      EffectShowModel(ParcelableConcurrentSet()),
      cloned
    )
    // The exit check is bound only when the callback runs, not when the listener is built.
    return StickerEffectEventListener(
      creativeApi,
      effectShowFilter,
      { rtcManager.bindExitCheck(hasExitedApplication) }
    )
  }
}
