/*
 * Restores the resources behind a draft's lyric stickers: their fallback fonts, plus the atom
 * animations, in/out sticker animations and rich-text dependencies of their inner text stickers.
 * collectResources lists the local paths already recorded. prepareUrlMapping then fills
 * urlMapping, grouping by panel the effect IDs whose local file is absent. restore issues one
 * fetch per panel and, after every callback has arrived, onFetchFinished writes the downloaded
 * paths back into the text sticker models and resumes the coroutine. urlMapping is the state
 * shared by these steps, so prepare must run before restore, and restore only sees what the latest
 * prepare left.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume

/**
 * 歌词资源还原处理器
 */
internal class DraftLyricRestoreHandler(
    override val params: RestoreContext
) : RestoreHandlerBase() {

    /**
     * 优先级
     */
    override val priority: Int
        get() = 1800

    /**
     * Built once per handler instance; restore sends every panel fetch through it.
     */
    private val extendedEffectService: ExtendedEffectService =
        EffectServiceProvider.create(EffectServiceScene.DEFAULT, null)

    /**
     * 解析需要拉取的 EffectsPanel 名称和对应的特效ID列表
     * key: panelName, value: effectIds
     */
    private val urlMapping = ConcurrentHashMap<String, MutableList<String>>()

    /**
     * Returns a constant, so this handler takes part in every restore.
     */
    override fun shouldRestore(): Boolean = true

    /**
     * Gathers each non-empty local path held by the draft's lyric stickers, in visit order with
     * duplicates kept, and reports them all under ResourceType.EFFECT; no lyric stickers or no
     * paths gives an empty map.
     */
    override fun collectResources(draft: AwemeDraft): Map<ResourceType, List<String>> {
        val resources = ArrayList<String>()

        // 1. 歌词贴纸备选字体
        val lyricModels = draft.draftData.stickerModel?.lyricStickerModels
        if (lyricModels != null) {
            // 1.1 备选字体
            val allStickerFallbackFonts = mutableListOf<LyricFailbackFont>().apply {
                // Fallback fonts of all lyric stickers are flattened into one list; a sticker with
                // null fallbackFonts adds nothing.
                lyricModels.forEach {
                    addAll(it.fallbackFonts.orEmpty())
                }
            }
            allStickerFallbackFonts.forEach {
                val fontPath = it.path
                if (!fontPath.isNullOrEmpty()) {
                    resources.add(fontPath)
                }
            }

            // 1.2 歌词贴纸内文本贴纸的资源
            val allTextStickerCompatModels = mutableListOf<TextStickerModel>().apply {
                // Only each text sticker's compatModel is inspected, here as in prepareUrlMapping
                // and onFetchFinished.
                lyricModels.forEach { addAll(it.textStickerModels) }
            }.map { it.compatModel }.toList()

            allTextStickerCompatModels
                .forEach { textStickerCompatModel ->
                    textStickerCompatModel.atomAnimations?.forEach {
                        val path = it.path
                        if (!path.isNullOrEmpty()) {
                            resources.add(path)
                        }
                    }

                    textStickerCompatModel.stickerAnimation?.let { stickerAnimation ->
                        val inAnimPath = stickerAnimation.inAnimPath
                        if (!inAnimPath.isNullOrEmpty()) {
                            resources.add(inAnimPath)
                        }
                        val outAnimPath = stickerAnimation.outAnimPath
                        if (!outAnimPath.isNullOrEmpty()) {
                            resources.add(outAnimPath)
                        }
                    }

                    textStickerCompatModel.richContentDependRes?.forEach { richTextResModel ->
                        val path = richTextResModel.path
                        if (!path.isNullOrEmpty()) {
                            resources.add(path)
                        }
                    }
                }
        }

        return if (resources.isEmpty()) {
            emptyMap()
        } else {
            mapOf(ResourceType.EFFECT to resources)
        }
    }

    override suspend fun prepare(): Boolean {
        return prepareUrlMapping()
    }

    /**
     * Prepare：预处理 Resource
     *
     * - 预处理歌词贴纸相关 Resource 的 URL Mapping
     */
    override suspend fun prepareUrlMapping(): Boolean {
        // Cleared first so that calling prepare again does not keep entries from an earlier pass.
        urlMapping.clear()

        val lyricModels = params.draft.draftData.stickerModel?.lyricStickerModels
        // A null or empty lyric list means nothing to fetch, reported as true, the same value an
        // empty mapping gives below.
        if (lyricModels.isNullOrEmpty()) {
            return true
        }

        // 1. 备选字体
        val allStickerFallbackFonts = mutableListOf<LyricFailbackFont>().apply {
            lyricModels.forEach {
                addAll(it.fallbackFonts.orEmpty())
            }
        }
        allStickerFallbackFonts.forEach {
            // An item is queued only when its urs parses into a non-empty panel name and effect ID
            // and FileDeleter.isFileExistAndNotEmpty is false for its recorded path.
            EditorConfigHolder.parseUrsWithEffectID(it.urs)?.let { (panelName, effectID) ->
                val filePath = it.path
                if (!panelName.isNullOrEmpty() && !effectID.isNullOrEmpty() && !FileDeleter.isFileExistAndNotEmpty(filePath)) {
                    addUrlMapping(panelName, effectID)
                }
            }
        }

        // 2. 歌词贴纸内文本贴纸的资源
        val allTextStickerCompatModels = mutableListOf<TextStickerModel>().apply {
            lyricModels.forEach { addAll(it.textStickerModels) }
        }.map { it.compatModel }.toList()
        allTextStickerCompatModels.forEach { textStickerCompatModel ->
            // 2.1 原子动画对应的 Effect Mapping
            textStickerCompatModel.atomAnimations?.forEach {
                EditorConfigHolder.parseUrsWithEffectID(it.urs)?.let { (panelName, effectID) ->
                    val filePath = it.path
                    if (!panelName.isNullOrEmpty() && !effectID.isNullOrEmpty() && !FileDeleter.isFileExistAndNotEmpty(filePath)) {
                        addUrlMapping(panelName, effectID)
                    }
                }
            }

            // 2.2 动画贴纸
            textStickerCompatModel.stickerAnimation?.let { stickerAnimation ->
                val inAnimUrs = stickerAnimation.inAnim
                // In and out animations keep their urs in inAnim and outAnim rather than a urs
                // field, but follow the same queueing rule.
                val outAnimUrs = stickerAnimation.outAnim
                // in anim
                if (!inAnimUrs.isNullOrEmpty()) {
                    EditorConfigHolder.parseUrsWithEffectID(inAnimUrs)?.let { (panelName, effectID) ->
                        val filePath = stickerAnimation.inAnimPath
                        if (!panelName.isNullOrEmpty() && !effectID.isNullOrEmpty() && !FileDeleter.isFileExistAndNotEmpty(filePath)) {
                            addUrlMapping(panelName, effectID)
                        }
                    }
                }
                // out anim
                if (!outAnimUrs.isNullOrEmpty()) {
                    EditorConfigHolder.parseUrsWithEffectID(outAnimUrs)?.let { (panelName, effectID) ->
                        val filePath = stickerAnimation.outAnimPath
                        if (!panelName.isNullOrEmpty() && !effectID.isNullOrEmpty() && !FileDeleter.isFileExistAndNotEmpty(filePath)) {
                            addUrlMapping(panelName, effectID)
                        }
                    }
                }
            }

            // 2.3 富文本依赖资源
            textStickerCompatModel.richContentDependRes?.forEach {
                EditorConfigHolder.parseUrsWithEffectID(it.urs)?.let { (panelName, effectID) ->
                    val filePath = it.path
                    if (!panelName.isNullOrEmpty() && !effectID.isNullOrEmpty() && !FileDeleter.isFileExistAndNotEmpty(filePath)) {
                        addUrlMapping(panelName, effectID)
                    }
                }
            }
        }

        // True means no effect needs downloading; false means restore has fetches to make.
        return urlMapping.isEmpty()
    }

    /**
     * 添加Effect URL映射关系
     */
    private fun addUrlMapping(panelName: String, effectId: String) {
        // Effect IDs are deduplicated per panel: two atom animations parsing to panel "p" and ID
        // "7" add "7" once, so the fetch for "p" asks for it once.
        val list = urlMapping.getOrPut(panelName) { ArrayList() }
        if (!list.contains(effectId)) {
            list.add(effectId)
        }
    }

    override val fileType: Int
        get() = 24

    /**
     * Restore：处理资源下载
     *
     * - 批量下载 LyricStickerModel 涉及的 Effect
     * - 更新文件路径映射
     */
    override suspend fun restore(): List<DraftFileRestoreResult> {
        DLog.i("DraftLyricRestoreHandler ; fileType : $fileType ; restore start ...")
        // The coroutine stays suspended until onFetchFinished resumes it, or resumes at once when
        // urlMapping is empty.
        return suspendCancellableCoroutine { coroutine ->
            // 提前刷新一次恢复 message
            (params.hostRef.get() as? RestoreHost)?.let { host ->
                ThreadDispatcher.dispatch(host, ThreadMode.MAIN) {
                    updateRestoreMsg(host)
                }
            }

            if (urlMapping.isEmpty()) {
                // With nothing to fetch, restore resumes at once with the same result the success
                // path produces.
                coroutine.resume(mutableListOf(makeResult(null, false, DraftFileRestoreException(0, null, "Unknown"))))
            } else {
                // 计数器
                val remainingCount = AtomicInteger(urlMapping.size)
                // The count is per panel, not per effect: a mapping {"a": [1, 2], "b": [3]} starts
                // it at 2, and whichever callback arrives second finishes the restore. hasFinished
                // guards the single resume, error keeps the latest failure and saveMaps collects
                // downloaded paths by key.
                val hasFinished = AtomicBoolean(false)
                val error = AtomicReference<ExceptionResult?>(null)
                val saveMaps = ConcurrentHashMap<String, String>()

                // 并行下载所有 Effect
                val effectService = extendedEffectService

                // Fetches for all panels are issued without waiting on one another, and their
                // callbacks may run on any thread, hence the concurrent and atomic holders.
                urlMapping.forEach { (panel, effectIds) ->
                    val targetList = effectIds.toMutableList()

                    // targetList is a copy, so the fetch does not share the list stored in
                    // urlMapping.
                    effectService.fetchEffectsByIdsWithParams(
                        effectIds = targetList,
                        requestParams = mapOf("panel" to panel),
                        callback = object : DownloadableModelSupportCallback {
                            override fun onSuccess(result: MutableList<DownloadableModelSupport>?) {
                                // Results are recorded before counting down, so the last callback
                                // sees the paths from every earlier panel.
                                result?.forEach { res ->
                                    saveMaps[res.getKey()] = res.getFilePath()
                                }

                                // 减少计数并检查是否完成
                                onFetchFinished(saveMaps, hasFinished, remainingCount, error, coroutine)
                            }

                            override fun onFail(failedIds: MutableList<String>?, exceptionResult: ExceptionResult?) {
                                // A failure only records its exception; when several panels fail,
                                // the one recorded last is reported.
                                error.set(exceptionResult)

                                // 减少计数并检查是否完成
                                onFetchFinished(saveMaps, hasFinished, remainingCount, error, coroutine)
                            }
                        }
                    )
                }

                coroutine.invokeOnCancellation {

                }
            }
        }
    }

    /**
     * 最后一个请求结束时更新文件路径映射并返回结果
     */
    private fun onFetchFinished(
        saveMaps: ConcurrentHashMap<String, String>,
        hasFinished: AtomicBoolean,
        remainingCount: AtomicInteger,
        error: AtomicReference<ExceptionResult?>,
        coroutine: CancellableContinuation<List<DraftFileRestoreResult>>
    ) {
        // Callbacks before the last return here; the isActive check keeps a cancelled coroutine
        // from being resumed, and compareAndSet lets the finish path run once.
        if (remainingCount.decrementAndGet() != 0) return
        if (!coroutine.isActive) return
        if (!hasFinished.compareAndSet(false, true)) return

        // Any recorded failure fails the whole restore and leaves the draft models unchanged, even
        // when other panels succeeded.
        error.get()?.let { e ->
            DLog.e(LogScene.DEFAULT, "DraftLyricRestoreHandler ; fileType : $fileType ; restore failed ... ; e : ${e.errorCode} ${e.msg} ${e.logId}")
            coroutine.resume(mutableListOf(makeResult(2131833226, false, DraftFileRestoreException(e.errorCode - 30000, e.exception, "EffectPlatform"))))
            return
        }

        // 更新文件路径映射
        params.draft.draftData.stickerModel?.lyricStickerModels?.forEach { lyricModel ->
            lyricModel.textStickerModels.forEach { textStickerModel ->
                val textStickerCompatModel = textStickerModel.compatModel
                // atom animations
                val newAtomAnimations = textStickerCompatModel.atomAnimations
                    ?.map {
                        // The effect ID is parsed from urs, falling back to the raw urs; a saved
                        // path replaces the item's path only when it is non-empty, otherwise the
                        // item stays as it was.
                        val effectId = EditorConfigHolder.parseUrsWithEffectID(it.urs)?.second ?: it.urs
                        val filePath = effectId?.let { id -> saveMaps[id] }
                        if (filePath.isNullOrEmpty()) it
                        else it.copy(path = filePath)
                    }
                // sticker animation
                val newStickerAnimation = textStickerCompatModel.stickerAnimation?.let { s ->
                    val inAnimUrs = EditorConfigHolder.parseUrsWithEffectID(s.inAnim)?.second ?: s.inAnim
                    val outAnimUrs = EditorConfigHolder.parseUrsWithEffectID(s.outAnim)?.second ?: s.outAnim
                    // A null lookup falls back to the old path, but an empty saved path would
                    // still be written, unlike the atom and rich-text cases.
                    val newInAnimUrs = inAnimUrs?.let { saveMaps[it] } ?: s.inAnimPath
                    val newOutAnimUrs = outAnimUrs?.let { saveMaps[it] } ?: s.outAnimPath
                    s.copy(
                        inAnimPath = newInAnimUrs,
                        outAnimPath = newOutAnimUrs
                    )
                }
                // richContentDependRes
                val newRichContentDependRes = textStickerCompatModel.richContentDependRes
                    ?.map { d ->
                        val effectId = EditorConfigHolder.parseUrsWithEffectID(d.urs)?.second ?: d.urs
                        val filePath = effectId?.let { saveMaps[it] }
                        if (filePath.isNullOrEmpty()) d
                        else d.copy(path = filePath)
                    }
                // The rebuilt compatModel is assigned back onto the draft's text sticker, so the
                // draft itself carries the new paths afterwards.
                textStickerModel.compatModel = textStickerCompatModel.copy(
                    atomAnimations = newAtomAnimations,
                    stickerAnimation = newStickerAnimation,
                    richContentDependRes = newRichContentDependRes
                )
            }
        }
        // Success resumes with the same result value as the empty-mapping case.
        coroutine.resume(mutableListOf(makeResult(null, false, DraftFileRestoreException(0, null, "Unknown"))))
    }
}
