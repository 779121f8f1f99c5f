/*
 * Ties collectPhotos to the owner's lifecycle, so photo values are collected only while the given
 * state holds, with trace markers around the whole span.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment
import kotlinx.coroutines.flow.Flow

suspend fun PrefabPhotosEditPageFragment.launchCollectPhotos(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>) {
    TraceLogger.traceBegin("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$1")
    // The block's scope is cancelled when the state is left.
    owner.repeatOnLifecycle(state) { collectPhotos(this, flow) }
    TraceLogger.traceEnd("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$1")
}
