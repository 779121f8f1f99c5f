/*
 * Restarts GanPageFlowCollector on the flow each time the owner's lifecycle reaches the given
 * state, and cancels it when the lifecycle falls below. The call suspends until the owner is
 * destroyed, and only then reaches the closing trace mark.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun GanPageDataLifecycleCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: GanPageFragment,
) {
    MethodTracer.begin("GanPageFragment@ccac.observeData\$\$inlined\$launchAndCollectIn\$1")
    owner.repeatOnLifecycle(state) {
        GanPageFlowCollector(flow, fragment)
    }
    MethodTracer.end("GanPageFragment@ccac.observeData\$\$inlined\$launchAndCollectIn\$1")
}
