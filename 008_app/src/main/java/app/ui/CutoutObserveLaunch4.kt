/*
 * Binds collection of the flow to a lifecycle: every time the owner reaches the given state, a new
 * CutoutObserveCollect4 collects the flow, and leaving that state cancels it.
 */
package app.ui

import androidx.lifecycle.repeatOnLifecycle

class CutoutObserveLaunch4(
  private val owner: androidx.lifecycle.LifecycleOwner,
  private val state: androidx.lifecycle.Lifecycle.State,
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val fragment: com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
) {
  suspend operator fun invoke() {
    TraceLogger.enter("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$4")
    // Suspends until the owner's lifecycle is destroyed, so the exit trace runs only then; the
    // receiver is the scope opened per entry.
    owner.repeatOnLifecycle(state) {
      CutoutObserveCollect4(flow, fragment).invoke(this)
    }
    TraceLogger.exit("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$4")
  }
}
