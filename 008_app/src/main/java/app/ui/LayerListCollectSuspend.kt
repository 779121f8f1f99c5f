/*
 * Collects every value of the flow with a layer list collector bound to this scope and fragment,
 * suspending until the flow completes or the scope is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment

import kotlinx.coroutines.CoroutineScope

suspend fun layerListCollectSuspend(scope: CoroutineScope, flow: kotlinx.coroutines.flow.Flow<*>, fragment: TTNewCreatorFragment) {
    TraceLogger.begin("TTNewCreatorFragment@9077.initLayerList\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(LayerListCollector(scope, fragment))
    TraceLogger.end("TTNewCreatorFragment@9077.initLayerList\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
