/*
 * Works the same way but hands each lifecycle window to MusicTrimObserverCollector. While the
 * owner is at least in the given state, the flow is collected with the fragment; leaving that
 * state cancels collection and returning restarts it. The trace ends only once the owner is
 * destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment
import kotlinx.coroutines.flow.Flow

internal class MusicTrimObserverLaunch(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: MusicTrimPanelFragment,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("MusicTrimPanelFragment@bc06.initObserver\$\$inlined\$launchAndCollectIn\$1")
        lifecycleOwner.repeatOnLifecycle(state) {
            MusicTrimObserverCollector(flow, fragment).invoke(this)
        }
        TraceLogger.end("MusicTrimPanelFragment@bc06.initObserver\$\$inlined\$launchAndCollectIn\$1")
    }
}
