/*
 * Starts lifecycle-bound collection for the music trim panel fragment: repeatOnLifecycle runs a
 * fresh MusicTrimFlowCollector each time the owner reaches the given state and cancels it when the
 * owner drops below it. Because repeatOnLifecycle suspends until the owner is destroyed, the trace
 * end comes after destruction.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment
import kotlinx.coroutines.flow.Flow

internal class MusicTrimObserverCollectLaunch(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: MusicTrimPanelFragment,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("MusicTrimPanelFragment@bc06.initObserver\$\$inlined\$launchAndCollectIn\$2")
        lifecycleOwner.repeatOnLifecycle(state) {
            MusicTrimFlowCollector(flow, fragment).invoke(this)
        }
        TraceLogger.end("MusicTrimPanelFragment@bc06.initObserver\$\$inlined\$launchAndCollectIn\$2")
    }
}
