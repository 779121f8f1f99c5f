/*
 * After a two-second delay, registers the model readiness check in the implementation's dispatcher
 * and runs the dispatcher checks. The outcome is one of three: notify listeners of success and
 * release the engine; report a block to listeners and drop them; or start download steps for
 * whichever of the model and resources is not ready yet. Missing steps are created and stored in
 * engineCallbacks so that later runs reuse them.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.tars.download.TarsResourceDownloadNewImpl
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun StartDownloadTaskCoroutine(impl: TarsResourceDownloadNewImpl, engine: TarsConfig.Engine, scope: CoroutineScope) {
    TraceLogger.enter("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1")
    
    delay(2000L) 
    
    try {
        // Assigning by key replaces any earlier entry, so repeated runs keep a single model check.
        impl.dispatcher["a1_model_ready_check"] = { ModelReadyCheckCoroutine(engine) }
        
        // Holds the description from the last check invoked; because any stops at the first true
        // result, on success it comes from the check that passed.
        var checkFrom = ""
        // Runs the checks in key order until one of them reports true
        val ready = impl.dispatcher.any { entry ->
            val result = entry.value.invoke()
            checkFrom = result.second
            result.first
        }
        
        if (ready && checkFrom == "a1_model_ready_check") {
            impl.engineListeners[engine]?.forEach { it.onSuccess("a1_model_ready_check true") }
            impl.releaseEngine(engine)
            TraceLogger.exit("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1")
            return
        }
        
        if (ready) {
            val resources = ResourceStatusReader.getStatus(engine)
            val resourcesInfo = resources.first
            val resourcesReady = resources.second
            val engResource = engine.resourceConf?.firstOrNull { it.isLangModel() }
            // The name is empty when the engine has no language model resource config.
            val resourceFileName = engResource?.resourceFileName ?: ""
            // This is the ratio of ready to known resources; for example, 2 ready out of 5 gives
            // "2/5".
            val blockPercentage = "${resourcesReady.size}/${resourcesInfo.size}"
            val blockMessage = "block as $checkFrom"
            
            DownloadLogger.log(resourceFileName, blockPercentage, blockMessage, null, false)
            impl.engineListeners[engine]?.forEach { 
                val reason = "block by ${ready}"
                it.onBlock(BlockReason2(reason, "runtime"))
            }
            // Removing the listeners means a later success path for this engine finds no one to
            // notify.
            impl.engineListeners.remove(engine)
            TraceLogger.exit("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1")
            return
        }
        
        // One request carries the scope, engine and implementation to whichever download steps run
        // below.
        val request = DownloadRequest(scope, engine, impl)
        
        if (!ModelReadyChecker.isReady(engine)) {
            val langTask = impl.engineCallbacks[engine]?.firstOrNull { it is LanguageModelLoader }
            // Reuses this engine's existing language model step; otherwise it creates one and puts
            // it first in the engine's step list.
            var downloadTask: DownloadTaskStep = langTask ?: run {
                val newTask = LanguageModelLoader(engine, scope, request)
                impl.engineCallbacks[engine] = listOf<DownloadTaskStep>(newTask) +
                    (impl.engineCallbacks[engine]?.filterIsInstance<LanguageModelLoader>() ?: emptyList<DownloadTaskStep>())
                newTask
            }
            downloadTask.downloadIfNeeded()
        }
        
        // This check is separate from the model branch, so one pass can start both downloads.
        if (!ResourceReadyChecker.isReady(engine)) {
             val geckoTask = impl.engineCallbacks[engine]?.firstOrNull { it is GeckoResourceLoader }
             // The same reuse-or-create rule applies here for the resource step.
             var downloadTask: DownloadTaskStep = geckoTask ?: run {
                 val newTask = GeckoResourceLoader(engine, request)
                 impl.engineCallbacks[engine] = listOf<DownloadTaskStep>(newTask) +
                     (impl.engineCallbacks[engine]?.filterIsInstance<GeckoResourceLoader>() ?: emptyList<DownloadTaskStep>())
                 newTask
             }
             downloadTask.downloadIfNeeded()
        }
    } catch (e: Exception) {
        // Any failure ends the task without reporting
    }
    TraceLogger.exit("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1")
}
