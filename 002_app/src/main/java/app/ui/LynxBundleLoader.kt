/*
 * Awaits the template data, hands it to mergeTemplate together with the shared map, and then loads
 * the bundle bytes into the bridge before finishing the load.
 */
package app.ui

import com.lynx.tasm.TemplateBundle
import com.lynx.tasm.TemplateData
import kotlinx.coroutines.Deferred

class LynxBundleLoader(
    private val kitView2: LynxEventBridge,
    private val dataMap: MutableMap<String, TemplateData>,
    private val provider: Deferred<TemplateData?>,
    private val bytes: ByteArray,
    private val bundle: TemplateBundle,
    private val sourceUrl: String,
    private val timestamp: Long
) {
    suspend fun load() {
        TraceLogger.begin("LiteLynxKitView@73dd.load\$8\$6")
        // This suspends until the provider completes, and the result may be null; the merge runs
        // before loadBundle receives the same map.
        LynxEventBridge.mergeTemplate(provider.await(), dataMap)
        kitView2.loadBundle(bytes, bundle, dataMap, sourceUrl, timestamp)
        kitView2.finishLoad()
        TraceLogger.end("LiteLynxKitView@73dd.load\$8\$6")
    }
}
