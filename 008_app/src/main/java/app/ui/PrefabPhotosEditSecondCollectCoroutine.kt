/*
 * Feeds each value of a second photos-page flow to a LimitMessagesFlowCollector built from the
 * caller's scope and this fragment, between trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun PrefabPhotosEditPageFragment.collectLimitMessages(scope: CoroutineScope, flow: Flow<Any?>) {
    TraceLogger.traceBegin("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$2\$1")
    flow.collect(LimitMessagesFlowCollector<Any?>(scope, this))
    TraceLogger.traceEnd("PrefabPhotosEditPageFragment@8917.onViewCreated\$lambda\$4\$\$inlined\$launchAndCollectIn\$2\$1")
}
