/*
 * Collects a flow into a cutout collector only while the owner's lifecycle is at least the given
 * state. An outer trace section spans the whole run, and an inner one wraps each collection pass.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment

suspend fun cutoutObserveLauncher(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow2,
    fragment: AMEImageCutoutBottomFragment
) {
    MethodTrace.beginSection("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$1")
    // repeatOnLifecycle starts the block whenever the state is reached and cancels it when the
    // lifecycle drops below it. It returns only once the lifecycle is destroyed.
    owner.repeatOnLifecycle(minState) {
        MethodTrace.beginSection("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$1\$1")
        flow.collect(CutoutCollector1(this, fragment))
        MethodTrace.endSection("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    }
    MethodTrace.endSection("AMEImageCutoutBottomFragment@2b85.observeViewModel\$\$inlined\$launchAndCollectIn\$default\$1")
}
