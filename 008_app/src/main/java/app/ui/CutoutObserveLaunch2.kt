/*
 * Ties collection of the flow to a lifecycle: whenever the owner reaches the given state, a new
 * CutoutObserveCollector2 collects the flow, and dropping below that state cancels it.
 */
package app.ui

import androidx.lifecycle.repeatOnLifecycle

class CutoutObserveLaunch2(
  private val owner: androidx.lifecycle.LifecycleOwner,
  private val state: androidx.lifecycle.Lifecycle.State,
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val fragment: com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
) {
  suspend operator fun invoke() {
    TraceLogger.enter("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$2")
    // Suspends until the owner's lifecycle is destroyed, so the exit trace follows only then; the
    // block's receiver is the per-entry scope.
    owner.repeatOnLifecycle(state) {
      CutoutObserveCollector2(flow, fragment).invoke(this)
    }
    TraceLogger.exit("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$2")
  }
}
