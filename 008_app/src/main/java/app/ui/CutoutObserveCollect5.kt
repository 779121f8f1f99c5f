/*
 * Collects the flow inside the caller's scope, passing values to a ScopedCollector5 created from
 * that scope and the fragment.
 */
package app.ui

class CutoutObserveCollect5(
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val fragment: com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
) {
  suspend operator fun invoke(w: kotlinx.coroutines.CoroutineScope) {
    TraceLogger.enter("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$5\$1")
    flow.collect(ScopedCollector5(w, fragment))
    // Only reached when collect returns normally; an exception or cancellation bypasses it.
    TraceLogger.exit("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$5\$1")
  }
}
