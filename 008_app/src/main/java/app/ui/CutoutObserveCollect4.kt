/*
 * Collects the flow within the scope given by the caller, each value going to a ScopedCollector4
 * built from that scope and the fragment.
 */
package app.ui

class CutoutObserveCollect4(
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val fragment: com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
) {
  suspend operator fun invoke(w: kotlinx.coroutines.CoroutineScope) {
    TraceLogger.enter("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$4\$1")
    flow.collect(ScopedCollector4(w, fragment))
    // Runs only once collect returns normally; an exception or cancellation skips it.
    TraceLogger.exit("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$4\$1")
  }
}
