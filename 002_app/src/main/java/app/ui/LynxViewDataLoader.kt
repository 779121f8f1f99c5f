/*
 * Awaits the template data and, when it is present, rebuilds the shared map from it and the
 * bridge's stored templates, then applies each entry. finishLoad runs even when the data is null.
 */
package app.ui

import com.lynx.tasm.TemplateData
import kotlinx.coroutines.Deferred

class LynxViewDataLoader(
    private val deferred: Deferred<TemplateData?>,
    private val kitView: LynxEventBridge,
    private val dataMap: MutableMap<String, TemplateData>
) {

    suspend fun load() {
        TraceLogger.begin("LiteLynxKitView@73dd.load\$8\$7")
        val data = deferred.await()
        if (data != null) {
            // Clearing first removes entries left from an earlier load before this round's merges.
            dataMap.clear()
            LynxEventBridge.mergeTemplate(data, dataMap)
            kitView.templates.values.forEach { extra -> LynxEventBridge.mergeTemplate(extra, dataMap) }
            dataMap.values.forEach { item ->
                item.LJ = true
                kitView.applyTemplate(item)
            }
        }
        kitView.finishLoad()
        TraceLogger.end("LiteLynxKitView@73dd.load\$8\$7")
    }

}
