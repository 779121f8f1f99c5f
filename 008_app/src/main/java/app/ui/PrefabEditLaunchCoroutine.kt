/*
 * Ties collectTabs to the owner's lifecycle, so the flow is collected only while the given state
 * holds.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditFragment
import kotlinx.coroutines.flow.Flow

suspend fun PrefabEditFragment.launchCollectTabs(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>) {
    TraceLogger.traceBegin("PrefabEditFragment@56ec.onViewCreated\$\$inlined\$launchAndCollectIn\$1")
    // Suspends until the owner is destroyed, and restarts collection each time the state is
    // re-entered.
    owner.repeatOnLifecycle(state) { collectTabs(this, flow) }
    TraceLogger.traceEnd("PrefabEditFragment@56ec.onViewCreated\$\$inlined\$launchAndCollectIn\$1")
}
