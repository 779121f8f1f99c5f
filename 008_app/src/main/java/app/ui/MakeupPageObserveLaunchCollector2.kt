/*
 * Starts MakeupPageObserveLaunchBody for the flow and fragment each time the owner's lifecycle
 * reaches minState, all inside one trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment

/**
 * Runs [MakeupPageObserveLaunchBody] for [flow] and [fragment] each time [owner]
 * reaches [minState].
 */
suspend fun MakeupPageObserveLaunchCollector2(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow2<*>,
    fragment: MakeupPageFragment
) {
    TraceLogger.beginSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$2")
    // repeatOnLifecycle cancels the body when the lifecycle drops below minState and restarts it
    // when the lifecycle comes back. It returns only once the lifecycle is destroyed, so the end
    // section comes after destruction.
    owner.repeatOnLifecycle(minState, MakeupPageObserveLaunchBody(flow, fragment))
    TraceLogger.endSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$2")
}
