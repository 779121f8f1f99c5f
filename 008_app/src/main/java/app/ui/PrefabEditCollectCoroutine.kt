/*
 * Feeds each value of a flow to a PrefabEditFlowCollector built from the caller's scope and this
 * fragment, between begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun PrefabEditFragment.collectTabs(scope: CoroutineScope, flow: Flow<Any?>) {
    TraceLogger.traceBegin("PrefabEditFragment@56ec.onViewCreated\$\$inlined\$launchAndCollectIn\$1\$1")
    flow.collect(PrefabEditFlowCollector<Any?>(scope, this))
    TraceLogger.traceEnd("PrefabEditFragment@56ec.onViewCreated\$\$inlined\$launchAndCollectIn\$1\$1")
}
