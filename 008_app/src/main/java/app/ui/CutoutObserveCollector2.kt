/*
 * Collects the flow into a cutout collector between trace section markers, running directly in the
 * caller's coroutine scope with no lifecycle gating.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.cutoutObserveCollector2(
    flow: Flow2,
    fragment: AMEImageCutoutBottomFragment
) {
    MethodTrace.beginSection("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$2\$1")
    // The receiver scope and fragment are both handed to the collector, which suspends until the
    // flow completes.
    flow.collect(CutoutCollector2(this, fragment))
    MethodTrace.endSection("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$2\$1")
}
