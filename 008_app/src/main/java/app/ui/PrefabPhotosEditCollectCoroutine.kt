/*
 * Feeds each value of a flow to a PhotosFlowCollector built from the caller's scope and this
 * photos page fragment, between begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun PrefabPhotosEditPageFragment.collectPhotos(scope: CoroutineScope, flow: Flow<Any?>) {
    TraceLogger.traceBegin("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$1\$1")
    flow.collect(PhotosFlowCollector<Any?>(scope, this))
    TraceLogger.traceEnd("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$1\$1")
}
