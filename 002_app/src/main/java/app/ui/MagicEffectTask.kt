/*
 * Runs one magic effect for one slot as a callable. It clears the effect's cached algorithm URL,
 * records the effect name, builds an EffectRequest4 from the slot's extras and the editor session,
 * then creates a task from IETTaskService, registers it under taskKey and starts it with an
 * EffectTaskCallback that receives all of the constructor state.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IETTaskService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

class MagicEffectTask(
    val effectSlot: SlotEffectPair,
    val editContext: EditContext,
    val replaceExisting: Boolean,
    val taskRegistry: EffectTaskRegistry,
    val taskKey: String,
    val completionCallback: CompletionSignal<Unit>,
    val timeProvider: () -> Long,
    val resultListener: ResultListener,
    val retryCount: Int
) : () -> Unit {
    override operator fun invoke() {
        val effect = effectSlot.effect
        val magicResourceId = effectSlot.slot.getExtra("ep_magic_resource_id")
        
        effect.segment?.let { segment ->
            if (StringUtils2.hasText(segment.jsonParam)) {
                // Parse failures are swallowed. The effect name is recorded only when jsonParam
                // parses, and the param is rewritten only when the cache URL key exists.
                runCatching {
                    val configJson = JSONObject(segment.jsonParam)
                    if (configJson.has("editing_effect_algorithm_cache_url")) {
                        configJson.put("editing_effect_algorithm_cache_url", "")
                        segment.jsonParam = ViewUtils.stringify(configJson)
                    }
                    editContext.effectNames.add(segment.effectName)
                }
            }
        }
        
        // The editor and preview handle are null when the context has no editor session, and they
        // are passed into the request unchanged.
        val editor = editContext.editorSession?.editor
        val processorPath = ServiceLocator.instance().toolsService().pathService.getDirectory(
            PathScope.MAGIC_PROCESSOR, "", true
        ).path
        val effectId = effectSlot.slot.getExtra("ep_magic_effect_id")
        val previewHandle = editContext.editorSession?.previewHandle
        
        val request = EffectRequest4(
            slot = effectSlot.slot,
            processorPath = processorPath,
            modelName = magicResourceId,
            effectId = effectId,
            nleEditor = editor,
            previewHandle = previewHandle,
            isEffect = true,
            replaceExisting = replaceExisting
        )
        
        pluggableSpi(IETTaskService::class.java)?.createTask()?.also { task ->
            synchronized(taskRegistry.tasks) {
                taskRegistry.tasks.put(taskKey, task)
            }
            task.start(
                request,
                EffectTaskCallback(
                    completionCallback,
                    editContext,
                    magicResourceId,
                    timeProvider,
                    request,
                    effectSlot,
                    taskRegistry,
                    taskKey,
                    resultListener,
                    retryCount
                )
            )
        }
    }
}
