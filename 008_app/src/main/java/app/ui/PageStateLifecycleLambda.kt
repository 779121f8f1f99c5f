/*
 * Runs the PageState collection inside repeatOnLifecycle, so collection starts each time the owner
 * reaches the given state and is cancelled when the owner drops below that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun PageStateLifecycleLambda(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<PageState>,
    fragment: TTNewCreatorFragment
) {
    TraceLogger.begin("TTNewCreatorFragment@9077.observePageState\$\$inlined\$launchAndCollectIn\$default\$1")
    // Each restart gets a fresh scope and a fresh collector. The call suspends until the lifecycle
    // is destroyed, so the end trace runs only then.
    owner.repeatOnLifecycle(state) {
        PageStateCollectLambda(this, flow, fragment)
    }
    TraceLogger.end("TTNewCreatorFragment@9077.observePageState\$\$inlined\$launchAndCollectIn\$default\$1")
}
