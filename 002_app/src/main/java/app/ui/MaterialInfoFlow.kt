/*
 * Requests resource info for a single material id, passed as a one-element list with null as the
 * second argument, and suspends on the emitter. MaterialInfoCallback gets the emitter, the
 * MaterialHandler listener and the id, so results flow back through it.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import java.util.Collections

class MaterialInfoFlow(
    private val effectManager: EffectManager,
    private val materialId: String,
    private val listener: MaterialHandler
) {
    suspend fun collect(emitter: Emitter) {
        TraceLogger.enter("MaterialHandler@ef69.materialInfoFlow\$1")
        effectManager.fetchMaterialResourceInfo(
            Collections.singletonList(materialId),
            null,
            MaterialInfoCallback(emitter, listener, materialId)
        )
        AwaitUtils.await(emitter) { }
        TraceLogger.exit("MaterialHandler@ef69.materialInfoFlow\$1")
    }
}
