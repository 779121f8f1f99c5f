/*
 * Binds collection of the flow to a lifecycle: whenever the owner reaches the given state, a new
 * CutoutObserveCollect5 collects the flow, and dropping below it cancels that run.
 */
package app.ui

import androidx.lifecycle.repeatOnLifecycle

class CutoutObserveLaunch5(
  private val owner: androidx.lifecycle.LifecycleOwner,
  private val state: androidx.lifecycle.Lifecycle.State,
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val fragment: com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
) {
  suspend operator fun invoke() {
    TraceLogger.enter("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$5")
    // Suspends until the owner's lifecycle is destroyed, so the exit trace follows only then; this
    // is the scope started per entry.
    owner.repeatOnLifecycle(state) {
      CutoutObserveCollect5(flow, fragment).invoke(this)
    }
    TraceLogger.exit("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$5")
  }
}
