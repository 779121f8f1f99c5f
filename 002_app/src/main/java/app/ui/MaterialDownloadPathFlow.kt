/*
 * Wraps downloadMaterialResource for one MaterialResource. collect starts the download with a
 * MaterialDownloadCallback bound to the emitter, then suspends in AwaitUtils.await. The callback,
 * not this method, delivers the result to the collector.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.common.model.MaterialResource

class MaterialDownloadPathFlow(
    private val effectManager: EffectManager,
    private val materialResource: MaterialResource
) {
    suspend fun collect(emitter: Emitter) {
        TraceLogger.enter("MaterialHandler@ef69.materialDownloadPathFlow\$1")
        effectManager.downloadMaterialResource(
            materialResource,
            MaterialDownloadCallback(emitter)
        )
        AwaitUtils.await(emitter) { }
        TraceLogger.exit("MaterialHandler@ef69.materialDownloadPathFlow\$1")
    }
}
