/*
 * Answers draft questions and forwards draft hooks to the DraftAbility of each registered ability
 * entry, which it reaches through AbilityRegistry and AbilityInvoker. Boolean queries,
 * first-result lookups and invoke-all callbacks differ only in which DraftAbility property they
 * read and how they call it. Draft storage goes through the AVServices draft query and operator
 * services. The suspend methods turn callback-based deletes and saves into coroutines with
 * suspendCoroutine, and run draft queries on Dispatchers.IO. Logging goes through AigcTaskLog and
 * AigcMonitor, using the EventDispatcher that getDispatcher caches or creates lazily depending on
 * dispatcherFlag.
 */
package com.ss.android.ugc.aweme.aigc

import X.AVServices
import X.AbilityEntry
import X.AbilityId
import X.AbilityInvoker
import X.AbilityKeys
import X.AbilityLookup
import X.AbilityRegistry
import X.AbilityValues
import X.AigcDraftSaveParam
import X.AigcMonitor
import X.AigcTaskLog
import X.AutoDraftInfo
import X.DeleteDraftCallback
import X.DeleteDraftParam
import X.DraftAbility
import X.DraftMatchOptions
import X.DraftOperationSource
import X.DraftQuery
import X.DraftSaveApi
import X.EventDispatchSettings
import X.EventDispatcher
import X.EventDispatchers
import X.LocalDraftRestoreParam
import X.LocalDraftRestorer
import X.LocalDraftRestorerImpl
import X.SaveDraftCallback
import X.TaskCreationIds
import X.TextChecks
import X.TrackedFileOutputStream
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bytedance.aigc.proto.Level
import com.bytedance.scene.Scene
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.ArrayList
import java.util.HashSet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DraftServiceImpl : DraftService {
    /**
     * Filled on the first getDispatcher call when dispatcherFlag is zero or more; it stays null on
     * the lazy path.
     */
    @JvmField
    var cachedDispatcher: EventDispatcher? = null

    /**
     * Read once at construction; a negative value switches getDispatcher to the lazy holder below.
     */
    @JvmField
    val dispatcherFlag: Int = EventDispatchSettings.MODE

    /**
     * Non-null exactly when dispatcherFlag is negative, which is what lets getDispatcher use !! on
     * it without a null check.
     */
    @JvmField
    val dispatcherLazy: Lazy<EventDispatcher>? = if (dispatcherFlag < 0)
        lazy { EventDispatchers.DEFAULT } else null

    /**
     * Offers the edit model to each enabled entry in registry order, and stops offering it after
     * the first handler that returns true. The getter is still evaluated for every later entry.
     */
    override fun dispatchEditModel(context: Context, editModel: VideoPublishEditModel) {
        var handled = false
        val getter = { entry: AbilityEntry -> entry.draftAbility()?.onEditModelReady }
        val action = { _: AbilityEntry, handler: (Context, VideoPublishEditModel) -> Boolean ->
            if (!handled) {
                // A handler that returns false leaves handled unset, so the next enabled entry
                // still gets its turn.
                handled = handler(context, editModel)
            }
        }
        val key = AbilityKeys.byProperty(DraftAbility::class.java, DraftAbility::onEditModelReady)
        for (entry in AbilityRegistry.getInstance().entries()) {
            val value = getter(entry)
            // No CreativeModel is available here, so enablement is checked with a null model and a
            // key resolved from this entry's own value.
            if (value != null && AbilityInvoker.isEnabled(null, entry, AbilityValues.resolveKey(value, key))) {
                action(entry, AbilityValues.unwrap(value))
            }
        }
    }

    /**
     * Returns the result chosen by AbilityInvoker.firstResult, cast to a Scene class; the provider
     * is called with the same model that decides enablement.
     */
    override fun getDraftEditScene(model: CreativeModel): Class<out Scene>? {
        return AbilityInvoker.firstResult(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.draftEditScene },
            { provider: (CreativeModel) -> Class<out Scene>? -> provider(model) }
        ) as Class<out Scene>?
    }

    override fun isAigcDraft(model: CreativeModel): Boolean {
        return AbilityInvoker.anyMatch(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.isAigcDraft },
            { predicate: (CreativeModel) -> Boolean -> predicate(model) }
        )
    }

    /**
     * Looks up the auto draft by creation id on the caller's thread; when none exists it resumes
     * at once.
     */
    override suspend fun deleteAutoDraft(info: AutoDraftInfo) {
        suspendCoroutine<Unit> { cont ->
            val draft = AVServices.get().getDraftServices().getDraftQueryService()
                .queryDraft(DraftQuery(info.creationId, true))
            if (draft == null) {
                cont.resume(Unit)
            } else {
                // The continuation goes to DeleteDraftCallback, so this coroutine stays suspended
                // until that callback resumes it.
                AVServices.get().getDraftServices().getDraftOperator()
                    .deleteDraft(
                        DeleteDraftParam(draft, DraftOperationSource("Delete AIGC Auto draft", "deleteAIGCAutoDraft")),
                        DeleteDraftCallback(cont)
                    )
            }
        }
    }

    /**
     * Restoring only notifies the abilities, through notifyLocalDraftRestored.
     */
    override suspend fun restoreLocalDraft(draft: AwemeDraft) {
        notifyLocalDraftRestored(draft)
    }

    override fun shouldShowInDraftBox(model: CreativeModel): Boolean {
        return AbilityInvoker.anyMatch(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.shouldShowInDraftBox },
            { predicate: (CreativeModel) -> Boolean -> predicate(model) }
        )
    }

    /**
     * The cast throws ClassCastException for anything that is not an AwemeDraft. Enablement is
     * judged on the draft's model, while each predicate receives the whole draft.
     */
    override fun isAbilityDraft(localDraft: Any): Boolean {
        val draft = localDraft as AwemeDraft
        val model = draft.creativeModel
        return AbilityInvoker.anyMatch(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.isAbilityDraft },
            { predicate: (AwemeDraft) -> Boolean -> predicate(draft) }
        )
    }

    override fun shouldSaveAutoDraft(model: CreativeModel): Boolean {
        return AbilityInvoker.anyMatch(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.shouldSaveAutoDraft },
            { predicate: (CreativeModel) -> Boolean -> predicate(model) }
        )
    }

    override fun createLocalDraftRestorer(
        param: LocalDraftRestoreParam,
        onStart: () -> Unit,
        onError: () -> Unit,
        onCacheSaveSucceed: (AwemeDraft) -> Unit,
        onSaveSucceed: (AwemeDraft, String) -> Unit,
        onSaveFailed: (Throwable, String) -> Unit,
        onSaveTimeOut: (String) -> Unit,
        saveDraftApi: DraftSaveApi
    ): LocalDraftRestorer {
        // Forwards every callback and the save API unchanged to a new restorer on each call.
        return LocalDraftRestorerImpl(
            param,
            onStart,
            onError,
            onCacheSaveSucceed,
            onSaveSucceed,
            onSaveFailed,
            onSaveTimeOut,
            saveDraftApi
        )
    }

    override suspend fun notifyLocalDraftDeleted(model: CreativeModel) {
        // The key is built from the property name as a string, so renaming onLocalDraftDeleted on
        // DraftAbility would not update it.
        val key = AbilityKeys.byName(DraftAbility::class.java, "onLocalDraftDeleted")
        val iterator = AbilityRegistry.getInstance().entries().iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val ability = entry.draftAbility()
            if (ability != null) {
                val onLocalDraftDeleted = ability.onLocalDraftDeleted
                // Each enabled callback is called in registry order with the same model; entries
                // without a DraftAbility or callback are skipped.
                if (onLocalDraftDeleted != null && AbilityInvoker.isEnabled(model, entry, key)) {
                    onLocalDraftDeleted(model)
                }
            }
        }
    }

    /**
     * Resolves a draft in two stages. First it maps the task id to a creation id and queries that
     * draft directly. If that fails, it scans all drafts and asks the ability's matcher for each
     * draft's server task id. Each exit that returns null is logged as "draft not found", except
     * the early return for an empty task id.
     */
    override suspend fun findDraftByTaskId(
        abilityId: AbilityId,
        taskId: String,
        options: DraftMatchOptions
    ): AwemeDraft? {
        if (taskId.length == 0) {
            return null
        }
        // The ability settings decide where the creation id of the task is looked up
        val entry = AbilityRegistry.getInstance().findEntry(abilityId)
        // A missing entry or missing settings counts as not using the task store, so the creation
        // id then comes from fromTaskInfo.
        val creationId: String? = if (entry?.settings()?.useTaskStore == true) {
            TaskCreationIds.fromTaskStore(abilityId, taskId, options, getDispatcher())
        } else {
            TaskCreationIds.fromTaskInfo(abilityId, taskId, options, getDispatcher())
        }
        if (creationId != null) {
            // The query runs on Dispatchers.IO, so callers can stay on the main thread.
            val draft = withContext(Dispatchers.IO) {
                AVServices.get().getDraftServices().getDraftQueryService()
                    .queryDraft(DraftQuery(creationId, true))
            }
            if (draft != null) {
                val bizTag = AbilityLookup.bizTagOf(abilityId)
                // The returned dispatcher is discarded; the call only ensures that the cached
                // dispatcher exists before logging.
                getDispatcher()
                AigcTaskLog.info(taskId, bizTag, "DraftService", "find draft by creationId=$creationId")
                return draft
            }
        }
        // Logged whenever the direct lookup fails, even if the matcher fallback below then finds
        // the draft.
        val bizTag = AbilityLookup.bizTagOf(abilityId)
        getDispatcher()
        AigcTaskLog.error(taskId, bizTag, "DraftService", "local aigc task info error for $taskId", null)
        val matchEntry = AbilityRegistry.getInstance().findEntry(abilityId)
        if (matchEntry == null) {
            val notFoundTag = AbilityLookup.bizTagOf(abilityId)
            getDispatcher()
            AigcTaskLog.error(taskId, notFoundTag, "DraftService", "draft not found for taskId=$taskId", null)
            return null
        }
        val matcher = matchEntry.taskMatcher()
        if (matcher == null) {
            val notFoundTag = AbilityLookup.bizTagOf(abilityId)
            getDispatcher()
            AigcTaskLog.error(taskId, notFoundTag, "DraftService", "draft not found for taskId=$taskId", null)
            return null
        }
        val findServerTaskId = matcher.findServerTaskId
        if (findServerTaskId == null) {
            val notFoundTag = AbilityLookup.bizTagOf(abilityId)
            getDispatcher()
            AigcTaskLog.error(taskId, notFoundTag, "DraftService", "draft not found for taskId=$taskId", null)
            return null
        }
        // Linear scan over every stored draft; the first draft, in the query service's order,
        // whose model yields exactly this task id wins.
        val matchedDraft = withContext(Dispatchers.IO) {
            AVServices.get().getDraftServices().getDraftQueryService().queryAllDrafts()
                .firstOrNull { findServerTaskId(it.creativeModel) == taskId }
        }
        if (matchedDraft != null) {
            val foundTag = AbilityLookup.bizTagOf(abilityId)
            getDispatcher()
            AigcTaskLog.info(taskId, foundTag, "DraftService", "find draft via matcher for taskId=$taskId")
            return matchedDraft
        }
        val notFoundTag = AbilityLookup.bizTagOf(abilityId)
        getDispatcher()
        AigcTaskLog.error(taskId, notFoundTag, "DraftService", "draft not found for taskId=$taskId", null)
        return null
    }

    /**
     * Unlike the other predicates, the property is passed as a reference together with the ability
     * class, so AbilityInvoker.anyMatchOf derives its key from them.
     */
    override fun supportsDraft(model: CreativeModel): Boolean {
        return AbilityInvoker.anyMatchOf(
            DraftAbility::class.java,
            DraftAbility::supportsDraft,
            { entry: AbilityEntry -> entry.draftAbility() },
            { predicate: (CreativeModel) -> Boolean -> predicate(model) }
        )
    }

    override fun onDraftModelUpdated(model: CreativeModel) {
        AbilityInvoker.invokeAll(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.onDraftModelUpdated },
            { callback: (CreativeModel) -> Unit -> callback(model) }
        )
    }

    override fun canPublishFromDraft(model: CreativeModel): Boolean {
        return AbilityInvoker.anyMatch(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.canPublishFromDraft },
            { predicate: (CreativeModel) -> Boolean -> predicate(model) }
        )
    }

    /**
     * Merges the model's async task ids, the live-photo task id and any ids added by ability
     * collectors into one set, so duplicates collapse. For example, async ids [a, b] and
     * live-photo id b give a two-element list. The list order follows HashSet iteration, not
     * insertion order.
     */
    override fun collectTaskIds(draft: AwemeDraft): List<String> {
        val model = draft.creativeModel
        val taskIds = HashSet<String>()
        taskIds.addAll(model.asyncTaskIds)
        val taskId = model.aiLivePhotoModel.taskId
        // A null or empty live-photo task id is skipped, so no empty id enters the set.
        if (taskId != null && taskId.length > 0) {
            taskIds.add(taskId)
        }
        // Ability collectors only run for drafts that isAbilityDraft accepts, and they add to the
        // shared set in place.
        if (isAbilityDraft(draft)) {
            AbilityInvoker.invokeAll(
                model,
                { entry: AbilityEntry -> entry.draftAbility()?.collectTaskIds },
                { collector: (CreativeModel, MutableSet<String>) -> Unit -> collector(model, taskIds) }
            )
        }
        return taskIds.toList()
    }

    /**
     * Saves an ability draft from media paths. It resolves a creation id used only for logging,
     * makes sure at least one media path exists, runs param.prepare and then calls
     * saveDraftByPath. Completion reaches the coroutine through SaveDraftCallback.
     */
    override suspend fun saveDraft(param: AigcDraftSaveParam) {
        suspendCoroutine<Unit> { cont ->
            val entry = AbilityLookup.findEntry(param.abilityId)
            if (entry != null) {
                val model = param.creativeModel
                // Uses the ability's creation id resolver when the model and resolver exist,
                // falling back to AigcMonitor's default otherwise.
                val logCreationId: String = if (model != null) {
                    entry.creationIdResolver.value?.creationIdOf?.invoke(model) ?: AigcMonitor.defaultCreationId()
                } else {
                    AigcMonitor.defaultCreationId()
                }
                try {
                    val list = ArrayList<String>()
                    list.addAll(param.mediaPaths)
                    // With no media paths, a gray placeholder image is written and used instead;
                    // this is reported at ERROR level so these saves can be spotted.
                    if (list.isEmpty()) {
                        val placeholderPath = createPlaceholderImage(param.source, param.creativeInfo)
                        list.add(placeholderPath)
                        logDraftEvent(
                            "generate_draft_placeholder_image",
                            { params -> params["path"] = placeholderPath },
                            param.abilityId,
                            logCreationId,
                            Level.ERROR
                        )
                    }
                    // runBlocking holds the current thread until prepare finishes, so preparation
                    // completes before the save request is built.
                    runBlocking { param.prepare() }
                    val ability = entry.draftAbility()
                    val draftOperator = AVServices.get().getDraftServices().getDraftOperator()
                    val creationId = param.creativeInfo.creationId
                    val extra = param.extra ?: ""
                    val callback = SaveDraftCallback(cont, this, param, logCreationId)
                    val creativeModel = param.creativeModel
                    var cover = param.coverPath
                    // A cover that TextChecks reports as empty becomes null, so the fallback below
                    // applies to both empty and null covers.
                    if (!TextChecks.isNotEmpty(cover)) {
                        cover = null
                    }
                    // The list is never empty here, because of the placeholder step above, so
                    // first() cannot throw.
                    val coverPath = cover ?: list.first()
                    val draftSource = ability?.draftSource
                    val draftType: Int? = ability?.draftType
                    draftOperator.saveDraftByPath(
                        IAVDraftService.SaveDraftByPathParam(
                            list, creationId, extra, callback, null, creativeModel, true, coverPath,
                            draftSource, draftType, false
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // Any IllegalArgumentException raised inside the try block is caught here:
                    // from creating the placeholder, from prepare or from building and sending the
                    // save request. It is logged and passed to the caller. Other exception types
                    // are not caught.
                    logDraftEvent(
                        "save_draft_failed",
                        { params -> params["error"] = e.toString() },
                        param.abilityId,
                        logCreationId,
                        Level.ERROR
                    )
                    cont.resumeWithException(e)
                }
            }
        }
    }

    override fun shouldHideDraftCover(model: CreativeModel): Boolean {
        return AbilityInvoker.anyMatch(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.shouldHideDraftCover },
            { predicate: (CreativeModel) -> Boolean -> predicate(model) }
        )
    }

    override fun fillDraftExtras(model: CreativeModel, extras: MutableMap<String, Any?>) {
        AbilityInvoker.invokeAll(
            model,
            { entry: AbilityEntry -> entry.draftAbility()?.fillDraftExtras },
            { filler: (CreativeModel, MutableMap<String, Any?>) -> Unit -> filler(model, extras) }
        )
    }

    /**
     * Has two modes. With a negative flag, the lazy holder supplies the dispatcher on first
     * access. Otherwise the default dispatcher is stored in cachedDispatcher on first use and
     * reused after that.
     */
    fun getDispatcher(): EventDispatcher {
        if (dispatcherFlag < 0) {
            return dispatcherLazy!!.value
        }
        var dispatcher = cachedDispatcher
        if (dispatcher == null) {
            dispatcher = EventDispatchers.DEFAULT
            cachedDispatcher = dispatcher
        }
        return dispatcher
    }

    fun logDraftEvent(
        eventType: String,
        params: (MutableMap<String, String>) -> Unit,
        abilityId: AbilityId,
        creationId: String?,
        level: Level
    ) {
        // A null creation id is reported as an empty string, and the event name is turned into a
        // key through the current dispatcher.
        AigcMonitor.report(
            level,
            creationId ?: "",
            AbilityLookup.bizTagOf(abilityId),
            EventDispatcher.eventKey(getDispatcher(), eventType),
            params
        )
    }

    /**
     * Same traversal as notifyLocalDraftDeleted, except that the key is resolved from each
     * restorer value and enablement is judged on the draft's own creative model.
     */
    suspend fun notifyLocalDraftRestored(draft: AwemeDraft) {
        val key = AbilityKeys.byName(DraftAbility::class.java, "onLocalDraftRestored")
        val iterator = AbilityRegistry.getInstance().entries().iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val ability = entry.draftAbility()
            if (ability != null) {
                val onLocalDraftRestored = ability.onLocalDraftRestored
                if (onLocalDraftRestored != null) {
                    val restorerKey = AbilityValues.resolveKey(onLocalDraftRestored, key)
                    if (AbilityInvoker.isEnabled(draft.creativeModel, entry, restorerKey)) {
                        onLocalDraftRestored.restore(draft)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Draws a 100 by 100 solid gray bitmap and writes it as a JPEG at quality 70 to a file
         * named with the current time in milliseconds. It then recycles the bitmap and records the
         * recycle point. The use block closes the stream before the bitmap is recycled.
         */
        @JvmStatic
        fun createPlaceholderImage(source: Source, info: CreativeInfo): String {
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(Color.GRAY)
            val file = AbilityRegistry.fileStore()
                .createFile(source, info, "draft_placeholder_${System.currentTimeMillis()}.jpg", true)
            TrackedFileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, output)
            }
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            // A null absolute path is returned as an empty string.
            return file.absolutePath ?: ""
        }
    }
}
