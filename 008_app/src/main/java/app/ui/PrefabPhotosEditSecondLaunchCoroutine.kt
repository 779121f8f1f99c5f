/*
 * Runs collectLimitMessages under repeatOnLifecycle, as a second lifecycle-bound collection on the
 * photos page beside launchCollectPhotos, with its own trace label.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun PrefabPhotosEditPageFragment.launchCollectLimitMessages(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>) {
    TraceLogger.traceBegin("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$2")
    // Collection restarts with a new scope whenever the owner re-enters the state.
    owner.repeatOnLifecycle(state) { collectLimitMessages(this, flow) }
    TraceLogger.traceEnd("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$2")
}
