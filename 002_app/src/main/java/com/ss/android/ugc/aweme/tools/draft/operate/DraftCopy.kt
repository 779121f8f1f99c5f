/*
 * Copies a stored draft into a new draft with a new creation ID. copyDraft first gets a working
 * copy, either from a Gson JSON round trip in cloneDraft or by querying the stored draft. It then
 * restores the copy's files under the new creative info, saves it through the draft cache, copies
 * the persistent folder, rewrites image-map keys and updates the draft's info and times. After
 * that it calls onComplete, launches a save on the shared dispatcher without waiting for it, and
 * logs the copy type. DepthLimitTypeAdapterFactory keeps a per-thread nesting counter, so deep
 * object graphs are cut off during serialization instead of overflowing the stack.
 */
package com.ss.android.ugc.aweme.tools.draft.operate

import app.lambda.DraftRestoreComparator
import app.ui.CoroutineLauncher
import app.ui.CreativeArgs
import app.ui.DepthLimitFlag
import app.ui.DirectCloneFlag
import app.ui.DraftCacheEntry
import app.ui.DraftCacheHolder
import app.ui.DraftCopyAction
import app.ui.DraftErrorReport
import app.ui.DraftLogger
import app.ui.DraftQuery
import app.ui.DraftRestorer
import app.ui.DraftSaveTracker
import app.ui.FileCopier
import app.ui.FrameTransferIds
import app.ui.JsonCache
import app.ui.JsonReader2
import app.ui.JsonWriter2
import app.ui.LocalFile
import app.ui.LogConfig4
import app.ui.Logger11
import app.ui.Logger5
import app.ui.ServiceConstants
import app.ui.ServiceLocator5
import app.ui.StringBuilderUtils
import app.ui.StudioDraftConfig
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.IAVPublishExtractFrameService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.AwS96S1200000_31_I1

/**
 * Creates [AwemeDraft] copies, including their file resources and cached data.
 */
object DraftCopy {
    /**
     * Wraps every type's adapter, because create never returns null, so each nested value written
     * counts toward the depth.
     */
    class DepthLimitTypeAdapterFactory : TypeAdapterFactory {
        val maxDepth = 64
        /**
         * The counter is per thread, so concurrent clones on different threads do not share a
         * depth.
         */
        val depthTracker = ThreadLocal<Int>()
        override fun <T> create(
            gson: Gson,
            type: TypeToken<T>
        ): TypeAdapter<T> {
            // The delegate skips this factory, so the wrapper does not wrap itself.
            val adapter = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                // Reads pass straight through; only writes are limited.
                override fun read(reader: JsonReader2): T = adapter.read(reader)

                override fun write(writer: JsonWriter2, value: T?) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    // A thread that has not written anything yet has no value, which counts as
                    // depth 0.
                    val depth = depthTracker.get() ?: 0
                    // The top-level draft is written at depth 0 and each nested value one level
                    // deeper. A value met once 64 wrapped writes are open is written as JSON null,
                    // so that subtree does not survive the round trip in cloneDraft.
                    if (depth >= maxDepth) {
                        Logger11.warn(
                            LogConfig4.draftChannel,
                            StringBuilderUtils.recycle(
                                StringBuilderUtils.obtain().append("DraftCopy.clone: serialization depth limit (")
                                    .append(maxDepth).append(") exceeded for type ").append(type.rawType.simpleName)
                                    .append(", skipping to prevent StackOverflow")
                            )
                        )
                        writer.nullValue()
                        return
                    }
                    // The depth is restored in finally, so a failing nested write does not leave
                    // the counter raised for later writes on this thread.
                    depthTracker.set(depth + 1)
                    try {
                        adapter.write(writer, value)
                    } finally {
                        depthTracker.set(depth)
                    }
                }
            }
        }
    }
    /**
     * Returns a deep clone of [source] made by a JSON round trip; the serialization depth is
     * limited when the depth-limit flag is on.
     */
    @JvmStatic
    fun cloneDraft(source: AwemeDraft): AwemeDraft {
        var gson = ServiceLocator5.instance().gson
        if (DepthLimitFlag.flag.value as Boolean) {
            // The factory goes on a builder copied from the shared Gson, so only this call's Gson
            // instance carries the limit.
            val builder = GsonBuilder(gson)
            (builder.LJ as ArrayList<TypeAdapterFactory>).add(DepthLimitTypeAdapterFactory())
            gson = builder.create()
        }
        return GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, source), AwemeDraft::class.java)
    }

    /**
     * Deep-copies [originalDraft] and all its file resources under a new [creationId],
     * saves the copy on the draft dispatcher and logs the copy event.
     *
     * @param model              editor model passed to the save.
     * @param originalDraft      source draft to copy.
     * @param creationId         the new creation ID for the copy.
     * @param fromScene          scene in which the copy is initiated.
     * @param forceClone         if true, clone in memory first; otherwise query the stored draft first.
     * @param saveDraftScene     scene token written to `saveDraftScene` on the new draft model.
     * @param onComplete         callback receiving the copied [AwemeDraft].
     * @param onError            callback receiving a [Throwable] raised while copying.
     * @return the copied [AwemeDraft], or null if cloning or restoring its files fails.
     */
    suspend fun copyDraft(
        model: VideoPublishEditModel,
        originalDraft: AwemeDraft,
        creationId: String,
        fromScene: String,
        forceClone: Boolean,
        saveDraftScene: String,
        onComplete: (AwemeDraft) -> Unit,
        onError: (Throwable) -> Unit
    ): AwemeDraft? {
        // This value is passed only to the DraftCopyAction save at the end.
        val scope = ServiceLocator5.instance().draftManager()
            .settings()
            .getString(15)

        //Draft cloning
        var draft: AwemeDraft? = null
        var cloneError: Throwable? = null

        // Read once, this flag decides two things: whether a forceClone failure falls back to
        // querying the stored draft, and whether a clone error is rethrown or logged and turned
        // into a null result.
        val depthLimitOn =
            (DepthLimitFlag.flag.value as Boolean)

        // With forceClone and the limit on, a failed in-memory clone falls back to the stored
        // draft, and only a failure of that query is kept as the error.
        if (forceClone) {
            if (depthLimitOn) {
                try {
                    draft = cloneDraft(originalDraft)
                } catch (t: Throwable) {
                    try {
                        Logger11.error(
                            LogConfig4.draftChannel, StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("copyDraft forceClone failed: ").append(t.javaClass.simpleName).append(", fallback to queryDraft")), t
                        )
                        draft =
                            ServiceLocator5.instance().draftManager().queryService()
                                .query(DraftQuery(originalDraft.creativeInfo()))
                    } catch (t2: Throwable) {
                        cloneError = t2
                    }
                }
            } else {
                try {
                    draft = cloneDraft(originalDraft)
                } catch (t: Throwable) {
                    cloneError = t
                }
            }
        } else {
            try {
                ServiceLocator5.instance().prepareDrafts()
                Logger5.report(DraftErrorReport(null))
                ServiceLocator5.instance().prepareDrafts()

                // With DirectCloneFlag on, the copy always comes from memory. Otherwise the stored
                // draft is preferred, and the clone runs only when the query returns null.
                if (DirectCloneFlag.flag.value as Boolean) {
                    draft = cloneDraft(originalDraft)
                } else {
                    draft =
                        ServiceLocator5.instance().draftManager().queryService()
                            .query(DraftQuery(originalDraft.creativeInfo()))
                    if (draft == null) {
                        draft = cloneDraft(originalDraft)
                    }
                }
            } catch (t: Throwable) {
                cloneError = t
            }
        }

        // With the limit flag off, the error propagates to the caller without reaching onError.
        // With it on, the error is logged and the method returns null.
        if (cloneError != null) {
            if (!depthLimitOn) {
                throw cloneError
            }
            Logger11.error(
                LogConfig4.draftChannel, StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("copyDraft clone failed: ").append(cloneError.javaClass.simpleName)), cloneError
            )
            draft = null
        }

        if (draft == null) return null

        // update creativeInfo
        val version = if (StudioDraftConfig.isDraftVersionIncrementDisabled()) 0
        else originalDraft.creativeInfo().version + 1
        // The new info keeps the original sessionId and takes the new creationId. Its version is 0
        // when incrementing is disabled and otherwise the original plus one, so an original
        // version 3 gives 4.
        val originalInfo = originalDraft.creativeInfo()
        val newInfo =
            originalInfo.copy(creationId, version, originalInfo.sessionId)
        // The original ID is captured for the image-key rewrite and the frame transfer below.
        val originalCreationId = originalDraft.draftId()

        // Copying all files & resources referenced in the draft
        val allResults = DraftRestorer.restoreFiles(draft, newInfo)
        // Only failed results marked blockCreative stop the copy. They are ordered by the
        // comparator, the first one's throwable goes to onError, and when that throwable is null
        // the method returns null without calling onError.
        val sortedList = allResults
            .filter { !it.isSuc }
            .filter { it.blockCreative }
            .sortedWith(DraftRestoreComparator(11))
        if (sortedList.isNotEmpty()) {
            val firstError = sortedList.first().restoreException.throwable
            if (firstError != null) {
                onError.invoke(firstError)
            }
            return null
        }

        // Save the copy through the draft cache
        try {
            // A negative mode uses the default entry. Otherwise an entry for AwemeDraft is created
            // on first use and stored back on the cache for later calls. Any failure here goes to
            // onError and the copy continues.
            val cache = DraftCacheHolder.cache.value as JsonCache
            val onSaved = AwS96S1200000_31_I1(originalDraft, creationId, newInfo, 1)
            val entry: DraftCacheEntry?
            if (cache.mode < 0) {
                entry = cache.defaultEntry.value as DraftCacheEntry
            } else {
                var cached = cache.cachedEntry
                if (cached == null) {
                    cached = cache.createEntry(AwemeDraft::class.java)
                    cache.cachedEntry = cached
                }
                entry = cached
            }
            cache.save(entry, draft, onSaved)
        } catch (t: Throwable) {
            onError.invoke(t)
        }

        // Copy local cache files
        val fromDraftFile: String = StringBuilderUtils.recycle(
            StringBuilderUtils.obtain().append(ServiceLocator5.instance().services().pathService.persistentRoot)
                .append(File.separator)
                .append(originalDraft.draftId())
        )

        // Both paths are the persistent root joined with an ID, so the old draft's folder is
        // copied to a folder named after the new creationId.
        val toDraftFile: String = StringBuilderUtils.recycle(
            StringBuilderUtils.obtain().append(ServiceLocator5.instance().services().pathService.persistentRoot)
                .append(File.separator)
                .append(newInfo.creationId)
        )

        // Only IOException is caught and passed to onError, after which the copy goes on. Other
        // exceptions propagate.
        try {
            FileCopier.copy(LocalFile(fromDraftFile), LocalFile(toDraftFile), false, 6)
        } catch (e: IOException) {
            onError.invoke(e)
        }

        // imageModel
        val newImageMap = HashMap<String, Any?>()
        // Every occurrence of the old creation ID in a key is replaced, so with IDs OLD and NEW
        // the key "dir/OLD/a.png" becomes "dir/NEW/a.png". The values are reused and the new map
        // replaces the old one.
        for ((key, value) in draft.draftModel.imageEditModel.map) {
            newImageMap[key.replace(originalCreationId, newInfo.creationId)] = value
        }
        draft.draftModel.imageEditModel.map = newImageMap

        // update Draft
        draft.updateInfo(newInfo)
        // Both timestamps come from separate clock reads, so they can differ slightly.
        draft.creationId = newInfo.creationId
        draft.lastEditTime = System.currentTimeMillis()
        draft.saveTime = System.currentTimeMillis()

        // Record of the origin and nature of creation of this copied draft
        draft.draftModel.draftInfoModel.saveDraftScene = saveDraftScene

        //Frame Transfer Uri
        if (!FrameTransferIds.ids.contains(originalCreationId)
            && !FrameTransferIds.ids.contains(newInfo.creationId)
        ) runCatching {
            // This runs only when neither ID is in FrameTransferIds. A missing service is skipped,
            // and runCatching swallows any failure.
            val eachService =
                pluggableSpi(IAVPublishExtractFrameService::class.java)
            eachService?.transferDraftFrameUri(originalCreationId, newInfo.creationId)
        }
        //Callback
        onComplete.invoke(draft)
        // Save on the draft dispatcher
        val args = CreativeArgs(false, fromScene)
        val trackedIds: ArrayList<String> = DraftSaveTracker.creationIds
        // This save runs after onComplete has already received the draft, and the method does not
        // wait for it.
        CoroutineLauncher.runOn(
            ServiceConstants.dispatcher, DraftCopyAction(
                model,
                draft,
                args,
                scope,
                null
            )
        )
        runCatching {
            // The saveDraftScene check comes first, so a post-publish auto-save counts as
            // "posted_copy" even when fromScene is "DraftCopy". Any other scene is logged as
            // "fork".
            val copyType = when {
                saveDraftScene == "autoSaveDraftAfterPublished" -> "posted_copy"
                fromScene == "DraftCopy" -> "copy"
                else -> "fork"
            }
            // The log records the original draft's version, not the new one, and runCatching keeps
            // a logging failure from affecting the returned draft.
            DraftLogger.logCopy(originalDraft.creativeInfo().version, creationId, originalCreationId, copyType)
        }
        return draft
    }
}
