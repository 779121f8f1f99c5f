/*
 * Collects the flow in the caller's scope, sending values to a ScopedCollector2 made from that
 * scope and the fragment.
 */
package app.ui

class CutoutObserveCollect3(
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val fragment: com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
) {
  suspend operator fun invoke(w: kotlinx.coroutines.CoroutineScope) {
    TraceLogger.enter("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$3\$1")
    flow.collect(ScopedCollector2(w, fragment))
    // Reached only after collect returns normally; a thrown exception or cancellation skips this
    // call.
    TraceLogger.exit("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$3\$1")
  }
}
