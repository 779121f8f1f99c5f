/*
 * Runs the app's template-creation flows by building chains of tasks with TemplateChainBuilder,
 * attaching the caller's callbacks to the chain and starting it on an EditTaskContext. Chains made
 * by createTemplateWithCallbacks are kept in a map keyed by template id, so reuseOrCreateTemplate
 * can splice a restorable one after a fresh compression step instead of processing again. A single
 * NLE model slot is stamped with System.nanoTime; setNLEModel returns that stamp, and getNLEModel
 * hands the model back only for the matching stamp. cancel cancels every stored task and empties
 * the model slot, and the companion forwards template events to ITemplateMobService.
 */
package com.ss.android.ugc.aweme.service

import app.ui.AppContextHolder
import app.ui.CompressMediaTask
import app.ui.CreativeLogger
import app.ui.CreativeTaskState
import app.ui.EditTaskContext
import app.ui.EditTaskResult
import app.ui.EffectTaskRegistry
import app.ui.EventParams
import app.ui.FeatureBits
import app.ui.InitVeTask
import app.ui.NleRestoreState
import app.ui.NleStepCleanup
import app.ui.NleStepInitializer
import app.ui.PreviewTemplateProcessor
import app.ui.PugcMagicFlag
import app.ui.RestorableTask
import app.ui.RestoreLogger
import app.ui.ServiceLocator
import app.ui.SimpleTemplateConfig
import app.ui.TemplateChainBuilder
import app.ui.TemplateCreateListener
import app.ui.TemplateDraft
import app.ui.TemplateEffectReporter
import app.ui.TemplateEffectReporterLite
import app.ui.TemplateExperiments
import app.ui.TemplateFL2VPreTask
import app.ui.TemplateI2IPreTask
import app.ui.TemplateParamsFiller
import app.ui.TemplateProcessor
import app.ui.TemplateTask
import app.ui.VEEditorFailInfo
import app.ui.toJsonString

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.api.ITemplateService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

import org.json.JSONObject

class TemplateServiceImpl : ITemplateService {

    // region TEMPLATE
    private val restoreState = NleRestoreState()
    /**
     * In-memory drafts keyed by draftId; saving a draft with an id already present replaces the
     * earlier one.
     */
    private val drafts = mutableMapOf<String, TemplateDraft>() // draftId -> TemplateDraft
    /**
     * Only createTemplateWithCallbacks adds entries; reuseOrCreateTemplate reads or removes them
     * and cancel clears them all.
     */
    private val tasks = mutableMapOf<String, Pair<EditTaskContext, RestorableTask>>() // templateId -> (context, task)

    /**
     * Returns an empty string unless the creative tools plugin reports itself installed, and a
     * missing plugin service counts as not installed; otherwise returns JSON with the feature
     * bits, feature codes, protocol version "2" and the effect SDK version.
     */
    override fun getFeatureConfigJson(): String {
        if (pluggableSpi(CreativeToolsPluginService::class.java)?.isPluginInstalled(AppContextHolder.context()) != true) {
            return ""
        }

        val json = JSONObject()

        // scene with an empty name uses its own bits, otherwise the default ones
        val featureBits = (TemplateScene.entries.find { it.sceneName == "" }?.run { FeatureBits.forScene(this) }
            ?: FeatureBits.defaultBits())
        // featureBits is a pair: the first value goes under feature_bits and the second under
        // feature_codes.
        json.put("feature_bits", featureBits.first)
        json.put("feature_codes", featureBits.second)

        json.put("protocol_version", "2")
        json.put("effect_sdk_version", ServiceLocator.get().effectSdk().effectSDKVersion)

        return json.toJsonString()
    }

    override fun cancel() {
        // Each stored task is cancelled before the map is emptied, so later getTemplateById and
        // reuseOrCreateTemplate calls find nothing.
        tasks.values.map { it?.second }.forEach { it?.cancel() }
        tasks.clear()

        // With startTime back at 0, getNLEModel rejects every handle handed out earlier.
        restoreState.run { startTime = 0L; model = null }
        RestoreLogger.log("TemplateNLERestoreOptimize clear: ")
        RestoreLogger.log("TemplateServiceImpl: clear")
    }

    override fun getDraft(templateId: String?): TemplateDraft? {
        return drafts[templateId]
    }

    override fun saveDraft(draft: TemplateDraft) {
        // A draft whose draftId is null is not stored, so getDraft can never return it.
        draft.draftId?.let { drafts[it] = draft }
    }

    /**
     * A null model returns 0 and leaves the current slot as it is. Otherwise the slot is cleared,
     * stamped with the current nanoTime and filled, and that stamp is returned as the handle for
     * getNLEModel; each new model invalidates all earlier handles.
     */
    override fun setNLEModel(model: NLETemplateModel?): Long {
        val state = restoreState
        return restoreState.run {
            when (model) {
                null -> 0L
                else -> {
                    startTime = 0L; this.model = null // clear manually
                    RestoreLogger.log("TemplateNLERestoreOptimize clear: ")

                    startTime = System.nanoTime()
                    this.model = model
                    // state is the same object as restoreState, so this logs the stamp that was
                    // just set.
                    RestoreLogger.log("TemplateNLERestoreOptimize setNLEModel: curId=${state.startTime}")
                    startTime
                }
            }
        }
    }

    /**
     * Runs a chain whose only step is TemplateI2IPreTask, with no callbacks, and does not store
     * it.
     */
    override fun prepareTemplate(context: EditTaskContext) {
        TemplateChainBuilder().apply {
            add(TemplateI2IPreTask())
        }
            .build()
            .execute(context)
    }

    override fun getNLEModel(id: Long?): NLETemplateModel? {
        val state = restoreState
        // Example: setNLEModel returns 5000, so getNLEModel(5000) returns the model; after another
        // setNLEModel returns 7000, getNLEModel(5000) returns null. A successful read leaves the
        // slot filled, so the same id can read it again.
        if (state.run { startTime == 0L || id == null || startTime != id }) {
            RestoreLogger.log("TemplateNLERestoreOptimize getNLEModel: curId not equals id, curId=${state.startTime}, id=$id")
            return null
        }

        RestoreLogger.log("TemplateNLERestoreOptimize getNLEModel: curId=${state.startTime}, id=$id")
        return state.model
    }

    override fun getTemplateById(templateId: String?): EditTaskContext? {
        // Returns null for ids never stored by createTemplateWithCallbacks, or when cancel or
        // reuseOrCreateTemplate has removed them.
        return tasks[templateId]?.first
    }

    /**
     * The chain is prepared and then executed, and is stored only after execution has started;
     * progress updates are discarded. VEEditorFailInfo from the failure hook is passed to the
     * parameter named onSuccess.
     */
    override fun createTemplateWithCallbacks(
        context: EditTaskContext,
        onComplete: (EditTaskResult) -> Unit,
        onSuccess: (VEEditorFailInfo) -> Unit,
    ): TemplateTask? {
        return TemplateChainBuilder().apply {
            add(TemplateProcessor())
            current.onSuccess = { onComplete(it) }
            current.onFailure = { onSuccess(it) }
            current.onProgress = { }
        }.build().apply {
            prepare()
            execute(context)
        }.also {
            // With no templateId the task runs but is not kept, so it can't be reused later.
            val templateId = context.templateId ?: return@also
            tasks[templateId] = context to it
        }
    }

    override fun reuseOrCreateTemplate(
        context: EditTaskContext,
        onComplete: (EditTaskResult?) -> Unit,
        onSuccess: (VEEditorFailInfo?) -> Unit,
        onProgress: (CreativeTaskState?) -> Unit,
    ): TemplateTask? {
        // A stored task is reused only if it reports isRestorable; otherwise the else branch
        // rebuilds the chain.
        val reuse = tasks[context.templateId]?.second

        return TemplateChainBuilder().apply {
            add(CompressMediaTask())
            // NOTE: 复用或生成新的TemplateTask
            if (reuse != null && reuse.isRestorable) {
                head.setNext(reuse) // [CompressMediaTask <-> reuse]
                reuse.getLastTask()?.let {
                    tail = it
                    it.next = current       // [CompressMediaTask <-> reuse <-> current]
                    it.apply { setNext(next) } // [reuse <-> current]
                }
            } else {
                // The stale entry is dropped and a new TemplateProcessor is appended. The new
                // chain is not stored back, so later calls with this id take this branch again
                // until createTemplateWithCallbacks stores one.
                tasks.remove(context.templateId)

                add(TemplateProcessor())
            }
            current.onSuccess = { onComplete(it) }
            current.onFailure = { onSuccess(it) }
            current.onProgress = { onProgress(it) }
        }.build().apply {
            // Unlike createTemplateWithCallbacks, this chain is executed without a prepare() call
            // and is not stored.
            execute(context)
        }
    }

    override fun createPreviewTemplate(
        context: EditTaskContext,
        onComplete: (EditTaskResult) -> Unit,
        onSuccess: (VEEditorFailInfo) -> Unit,
        onProgress: (CreativeTaskState) -> Unit,
    ): TemplateTask? {
        // The reporter is registered on the context before the chain is built and executed.
        context.reporters.add(TemplateEffectReporter(context, this))

        // Group 0 runs PreviewTemplateProcessor without autoplay; any other group runs
        // EffectTaskRegistry instead. Neither chain is stored.
        return when (TemplateExperiments.experimentGroup()) {
            0 -> TemplateChainBuilder().apply {
                add(PreviewTemplateProcessor(autoPlay = false))
                current.onSuccess = { onComplete(it) }
                current.onFailure = { onSuccess(it) }
                current.onProgress = { onProgress(it) }
            }.build()
            else -> TemplateChainBuilder().apply {
                add(EffectTaskRegistry())
                current.onSuccess = { onComplete(it) }
                current.onFailure = { onSuccess(it) }
                current.onProgress = { onProgress(it) }
            }.build()
        }.apply {
            execute(context)
        }
    }

    override fun createAiTemplate(
        context: EditTaskContext,
        onComplete: (EditTaskResult) -> Unit,
        onSuccess: (VEEditorFailInfo) -> Unit,
        onProgress: (CreativeTaskState) -> Unit,
    ): TemplateTask {
        context.reporters.add(TemplateEffectReporterLite(context, this))

        // Both branches run the same first five steps and end with TemplateCreateListener; when
        // the flag is off, PreviewTemplateProcessor with autoplay runs just before the listener.
        return when (PugcMagicFlag.isPugcMagicEnabled()) {
            true -> TemplateChainBuilder().apply {
                add(InitVeTask())
                append(NleStepInitializer())
                append(NleStepCleanup())
                append(TemplateFL2VPreTask())
                append(TemplateI2IPreTask())
                append(TemplateCreateListener(context))
                current.onSuccess = { onComplete(it) }
                current.onFailure = { onSuccess(it) }
                current.onProgress = { onProgress(it) }
            }.build()
            false -> TemplateChainBuilder().apply {
                add(InitVeTask())
                append(NleStepInitializer())
                append(NleStepCleanup())
                append(TemplateFL2VPreTask())
                append(TemplateI2IPreTask())
                append(PreviewTemplateProcessor(autoPlay = true))
                append(TemplateCreateListener(context))
                current.onSuccess = { onComplete(it) }
                current.onFailure = { onSuccess(it) }
                current.onProgress = { onProgress(it) }
            }.build()
        }.apply {
            execute(context)
        }.also {
            // The click event is logged on every call once execute returns, whatever the callbacks
            // later report; the extras add more fields through TemplateParamsFiller.
            val params = EventParams()
            params.put("creation_id", context.creationInfo?.creationId)
            params.put("tt_template_id", context.templateId)
            params.put("shoot_way", context.shootWay)
            TemplateParamsFiller.fill(params, context.extras)
            CreativeLogger.loggerEvent("ai_create_template_click", params.params)
        }
    }

    /**
     * A chain with only SimpleTemplateConfig, added through append rather than add, and not
     * stored.
     */
    override fun createSimpleTemplate(
        context: EditTaskContext,
        onComplete: (EditTaskResult) -> Unit,
        onSuccess: (VEEditorFailInfo) -> Unit,
        onProgress: (CreativeTaskState) -> Unit,
    ): TemplateTask? {
        return TemplateChainBuilder().apply {
            append(SimpleTemplateConfig())
            current.onSuccess = { onComplete(it) }
            current.onFailure = { onSuccess(it) }
            current.onProgress = { onProgress(it) }
        }.build().apply {
            execute(context)
        }
    }
    // endregion

    // region MOB
    companion object {

        /**
         * JvmStatic lets Java callers use it as TemplateServiceImpl.reportTemplateMob. The event
         * COMBINE_EFFECT is sent as task_magic_v2, and any other name, null included, passes
         * through unchanged. A null creationId is sent as an empty string, and the remaining
         * report arguments are fixed: false, four nulls and an empty map.
         */
        @JvmStatic
        fun reportTemplateMob(
            event: String?,
            templateId: String?,
            videos: Int?,
            shootWay: String?,
            creationId: String?,
            startTime: Long,
            isPreviewMode: Boolean,
            type: Int,
            newTaskId: String?,
            result: Boolean,
        ) {
            val eventName = if ("COMBINE_EFFECT" == event) "task_magic_v2" else event
            ServiceManager.get().getService(ITemplateMobService::class.java).report(
                templateId,
                videos,
                shootWay,
                creationId ?: "",
                eventName,
                startTime,
                isPreviewMode,
                type,
                false,
                newTaskId,
                null,
                null,
                null,
                null,
                result,
                mutableMapOf()
            )
        }
    }
    // endregion
}
