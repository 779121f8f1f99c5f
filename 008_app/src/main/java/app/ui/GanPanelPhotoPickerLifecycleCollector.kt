/*
 * Restarts GanPanelPhotoPickerFlowCollector each time the owner's lifecycle reaches the given
 * state, and cancels it when the lifecycle drops below. repeatOnLifecycle returns only after the
 * owner is destroyed, so the closing trace mark runs only then.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import kotlinx.coroutines.flow.Flow

suspend fun GanPanelPhotoPickerLifecycleCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: GanPanelFragment,
) {
    MethodTracer.begin("GanPanelFragment@9fd9.initPhotoPicker\$\$inlined\$launchAndCollectIn\$default\$1")
    owner.repeatOnLifecycle(state) {
        GanPanelPhotoPickerFlowCollector(flow, fragment)
    }
    MethodTracer.end("GanPanelFragment@9fd9.initPhotoPicker\$\$inlined\$launchAndCollectIn\$default\$1")
}
