/*
 * Downloads one material resource and shares the result across several resource keys. On the IO
 * dispatcher it takes the first value from a path flow built from the effect manager and resource,
 * then resolves it through the handler. Every key is then registered with that path and reported
 * complete. Any failure is logged once under resourceKey and reported as error -4002 to every key.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.common.model.MaterialResource

class MaterialBatchDownloadJob(
    private val resourceKeys: List<String>,
    private val outerHandler: MaterialHandler,
    private val outerCallback: GateTarget,
    private val effectManager: EffectManager,
    private val materialResource: MaterialResource,
    private val resourceKey: String
) {
    
    suspend fun execute() {
        try {
            val localPath = CoroutineLauncher.withContext(CoroutineDispatchers.IO) {
                val downloadPathFlow = FlowUtils.create(MaterialPathFlowBlock(effectManager, materialResource, null))
                
                // If the first value is not a String, the cast throws and lands in the catch
                // below.
                val resultValue = FlowUtils.firstValue(downloadPathFlow) as String
                outerHandler.resolvePath(resultValue)
            }
            
            resourceKeys.forEach { key ->
                outerHandler.registerPath(key, localPath)
                outerCallback.onComplete(key, localPath)
            }
        } catch (exception: Throwable) {
            val errorMessage = buildString {
                append("downloadMaterialResource failed for resource_key=")
                append(resourceKey)
                append(": ")
                append(exception.message)
            }
            outerHandler.logError(errorMessage)
            
            // Uses toString when the exception has no message, so callbacks always get some text.
            val errorDetails = exception.message ?: exception.toString()
            resourceKeys.forEach { key ->
                outerCallback.onError(key, -4002, errorDetails)
            }
        }
    }
}
