/*
 * Restarts GanPageDataFlowCollector whenever the owner's lifecycle reaches the given state, and
 * cancels it when the lifecycle drops below. repeatOnLifecycle returns only once the owner is
 * destroyed, so the closing trace mark waits until then.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun GanPageDataDefaultLifecycleCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: GanPageFragment,
) {
    MethodTracer.begin("GanPageFragment@ccac.observeData\$\$inlined\$launchAndCollectIn\$default\$1")
    owner.repeatOnLifecycle(state) {
        GanPageDataFlowCollector(flow, fragment)
    }
    MethodTracer.end("GanPageFragment@ccac.observeData\$\$inlined\$launchAndCollectIn\$default\$1")
}
