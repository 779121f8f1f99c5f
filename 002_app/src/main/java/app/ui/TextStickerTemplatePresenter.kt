package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Handles template fetching, caching, preloading, and text application.
 *
 * @param serviceProvider service locator for dependency injection
 */
internal class TextStickerTemplatePresenter(
    private val serviceProvider: DiContainer
) {
    private val preloadJobs = ArrayList<Job>()
    /**
     * The mode is read once per instance. When it is negative, every resource goes through its
     * LazyValue and the nullable backing fields stay unused. Otherwise every *Lazy field is null.
     */
    private val lazyInitMode: Int = LazyInitConfig.value
    private var draftService: DraftService? = null
    private val draftServiceLazy: LazyValue<DraftService?>? = if (lazyInitMode < 0) LazyFactory.create { serviceProvider.resolveOrNull(null, DraftService::class.java) as DraftService? } else null

    private var effectService: ExtendedEffectService? = null
    private val repositoryLazy: LazyValue<ExtendedEffectService>? = if (lazyInitMode < 0) LazyFactory.create { createEffectService(ServiceLocator, null) } else null

    private var editModel: VideoPublishEditModel? = null
    private val editModelLazy: LazyValue<VideoPublishEditModel>? = if (lazyInitMode < 0) LazyFactory.create { serviceProvider.resolve(VideoPublishEditModel::class.java, null) } else null

    private var effectCache: TemplateResourceCache? = null
    private val cacheLazy: LazyValue<TemplateResourceCache>? = if (lazyInitMode < 0) LazyFactory.create {
        // With no draft service, or no cache from it, a standalone cache flagged isFallback is
        // used, so results are not shared through the draft.
        getDraftService()?.getTemplateCache() ?: TemplateResourceCache().apply {
            isFallback = true
        }
    } else null

    // ------------------------------------------------------------------
    //  Resource creation helpers
    // ------------------------------------------------------------------

    /**
     * Returns the template resource cache, creating it on first access.
     */
    private fun effectCacheOrCreate(): TemplateResourceCache {
        // The !! holds because cacheLazy is non-null exactly when lazyInitMode < 0, the same check
        // as the field initializer.
        if (lazyInitMode < 0) return cacheLazy!!.getValue()
        var result = effectCache
        if (result == null) {
            val draft = getDraftService()
            result = draft?.getTemplateCache() ?: TemplateResourceCache().apply {
                isFallback = true
            }
            effectCache = result
        }
        return result
    }

    /**
     * Returns the edit model, resolving it on first access.
     */
    private fun editModelOrCreate(): VideoPublishEditModel {
        if (lazyInitMode < 0) return editModelLazy!!.getValue()
        var vpe = editModel
        if (vpe == null) {
            vpe = serviceProvider.resolve(VideoPublishEditModel::class.java, null)
            editModel = vpe
        }
        return vpe
    }

    /**
     * Returns the effect service, creating it on first access.
     */
    private fun internalGetResource(): ExtendedEffectService {
        if (lazyInitMode < 0) return repositoryLazy!!.getValue()
        return effectService ?: createEffectService(
            ServiceLocator,
            null
        ).also { effectService = it }
    }

    // ------------------------------------------------------------------
    //  Private helpers
    // ------------------------------------------------------------------

    /**
     * Looks up the text sticker panel through the edit panel's sticker manager.
     */
    private fun findTextStickerItem(): TextPanelModel? {
        val editPanel = serviceProvider.resolveOrNull(null, EditPanel::class.java) as EditPanel?
        val stickerManager = editPanel?.getService(StickerManager::class.java)
        val stickerDelegate = stickerManager?.getDelegate(StickerType.TEXT) as StickerDelegate?
        return stickerDelegate?.getTextPanel()
    }

    /**
     * Resolves the DraftService from the service container.
     */
    fun getDraftService(): DraftService? {
        if (lazyInitMode < 0) return draftServiceLazy!!.getValue()
        // A null lookup is stored as null, so a missing DraftService is looked up again on every
        // call.
        return draftService ?: (serviceProvider.resolveOrNull(null, DraftService::class.java) as DraftService?).also { draftService = it }
    }

    /**
     * Returns true if the current text sticker has a non-empty template path.
     */
    fun hasTemplatePath(): Boolean {
        val stickerPanelItem = findTextStickerItem() ?: return false
        val modelHolder = stickerPanelItem.getModelHolder() ?: return false
        val textStickerModel = modelHolder.value as TextStickerModel? ?: return false
        return (textStickerModel.textTemplateModel?.templatePath ?: "").length > 0
    }

    // ------------------------------------------------------------------
    //  Public API
    // ------------------------------------------------------------------

    /**
     * Cancels all in-flight preload coroutines.
     */
    fun cancelPreloadJobs() {
        try {
            ToolsLogger.log(CaptionLogChannel.main, "onDestroy preloadJobList")
            // Any throwable is swallowed, so teardown never throws from here.
            preloadJobs.forEach { it.cancel(null) }
        } catch (_: Throwable) {
        }
    }

    /**
     * Pre-loads the next template by effectId.
     *
     * Checks the effect cache; if the template for the given id is not yet cached,
     * launches a coroutine to fetch and cache it.
     *
     * @param effectId the effect id of the next template
     */
    fun preLoadNext(effectId: String) {
        ToolsLogger.log(CaptionLogChannel.main, "preLoadNext")
        val cache = effectCacheOrCreate()
        // An empty id is never fetched. An id that already has a cached result is not fetched
        // again.
        if (effectId.isNotEmpty() && cache.getResult(effectId) == null) {
            val job = CoroutineScopeFactory.create(AppDispatchers.IO).launch {
                try {
                    val service = internalGetResource()
                    val effect = suspendCancellableCoroutine { cont ->
                        service.fetchEffectById(
                            effectId,
                            null,
                            EffectCallback(cont)
                        )
                    }
                    // The key is the id of the fetched effect, not the requested id. The entry has
                    // no font and empty strings, and loadTemplateResource delivers it as it is for
                    // a new template without fetching depend resources.
                    cache.putResult(
                        effect.effectId,
                        TemplateFetchResult(effect, null, "", "", "", "")
                    )
                } catch (e: Exception) {
                    try {
                        ToolsLogger.log(
                            CaptionLogChannel.main,
                            "preLoadTemplate exception= ${e.message}"
                        )
                    } catch (_: Throwable) {
                    }
                }
            }
            // Jobs are kept so cancelPreloadJobs can cancel them. Finished jobs stay in the list.
            preloadJobs.add(job)
        }
    }

    /**
     * Applies fetched template resources to the text sticker panel.
     *
     * Resolves the font, builds the TextTemplateModel and passes it to the panel.
     *
     * @param fetchResult the fetched template resources
     * @param data the InspirationItemData with title and content
     */
    fun applyFetchedTemplate(
        fetchResult: TemplateFetchResult,
        data: InspirationItemData
    ) {
        val effect = fetchResult.effect
        val isContent = TextTemplateTools.usesContentText(effect)
        // A template that uses content text takes data.content. Any other template takes
        // data.title.
        val titleText = if (TextTemplateTools.usesContentText(fetchResult.effect)) data.content else data.title
        val fontEffect = fetchResult.fontEffect
        val textFontModel = if (fontEffect != null) {
            TextFontMapper.map(fontEffect, fetchResult.fontPath)
        } else null
        val textPanel = findTextStickerItem()
        // A null or non-positive panel limit falls back to the default. For example, 0 becomes
        // TextDefaults.defaultLimit().
        val textLimit = textPanel?.getLimit()
            ?.takeIf { it > 0 } ?: TextDefaults.defaultLimit()

        // The panel is looked up again. If it is gone, nothing is applied.
        findTextStickerItem()?.applyTemplate(
            true,
            textLimit,
            TextTemplateModel(
                id = effect.unzipPath,
                isIntercept = true,
                isNewTemplate = TextTemplateTools.isNewTemplate(effect),
                notShowTypePortrait = true,
                titile = titleText,
                templatePath = fetchResult.fontEffect?.effectId ?: "",
                localFontPath = fetchResult.fontPath,
                resourceId = effect.effectId ?: "",
                isEffectSuite = TextTemplateTools.isEffectSuite(effect),
                hasEnableVideoBackgroundCapability = isContent,
                effectName = effect.name ?: "",
                mainTextContent = fetchResult.titleText,
                key = -1,
                defaultSelectIndex = try {
                    // A null or malformed extra gives 0, since any throwable is caught. For
                    // example, {"default_select_index":2} gives 2.
                    JSONObject(effect.extra).optInt("default_select_index", 0)
                } catch (_: Throwable) { 0 },
                subtitleText = fetchResult.subtitleText,
                allowEdit = true,
                usesContentText = TextTemplateTools.usesContentText(effect),
                metaTrace = if (ResourceIdConfig.isEnabled()) {
                    // This field is set only when the resource id config is enabled. Otherwise it
                    // is always "".
                    effect.resourceId ?: ""
                } else "",
                textList = listOf(data.title, data.content)
            ),
            textFontModel,
            { }
        )
    }

    /**
     * Fetches the depend resources of a template effect and caches the result.
     *
     * @param effect the template effect to fetch resources for
     * @param data the InspirationItemData with title/content
     * @return a TemplateFetchResult with the parsed template data
     * @throws IllegalStateException if the depend resources could not be fetched
     */
    suspend fun fetchTemplateDependResources(
        effect: Effect,
        data: InspirationItemData
    ): TemplateFetchResult {
        val result = TextTemplateTools.fetchDependResources(
            service = internalGetResource(),
            effect = effect,
            isOnline = true,
            downloadListener = StickerTabCallbackB(this),
            dependResourceListener = AssemActionHandler(this)
        )
        return when (result) {
            is DependResourcesSuccess -> {
                // The full payload is serialized to JSON and kept as the last field of the result.
                val pinJson = GsonProtectorUtils.toJson(
                    ServiceLocator.get().gson, result.payload
                )

                // The first depend resource with type "fonts" is chosen, and a null type never
                // matches. With none, the font effect is null and the font path becomes "".
                val fontDependResource = result.payload.dependResourceList.firstOrNull { (it.type ?: "") == "fonts" }
                val fontPath = TextTemplateTools.resolveFontPath(fontDependResource?.resourcePath)
                val titleText = if (TextTemplateTools.usesContentText(effect)) data.content else data.title

                TemplateFetchResult(
                    effect,
                    fontDependResource?.effect,
                    fontPath ?: "",
                    titleText,
                    "",
                    pinJson
                ).also {
                    // Only a successful fetch is cached, keyed by effect.effectId.
                    effectCacheOrCreate().putResult(effect.effectId, it)
                }
            }

            is DependResourcesFailure -> {
                // This throw reaches the catch in loadTemplateResource, which reports the timing
                // and calls onFailed. Nothing is cached on failure.
                throw IllegalStateException(
                    "Failed to fetch template depend resources for ${effect.effectId}"
                )
            }
        }
    }

    /**
     * Loads the template for the given item and reports progress to the callback.
     *
     * A cached result is delivered immediately. Otherwise a coroutine:
     * 1. Notifies the callback of the start
     * 2. Fetches the Effect by id
     * 3. For a new text template, fetches the depend resources unless cached, and
     *    notifies the callback with the result
     * 4. On error, reports the timing and notifies the callback of the failure
     *
     * @param position the index of this template
     * @param data the InspirationItemData with the effect ID
     * @param callback the fetch callback for notifying progress and results
     */
    fun loadTemplateResource(
        position: Int,
        data: InspirationItemData,
        callback: TemplateFetchCallback
    ) {
        // A cache hit is delivered on the caller's thread, and onStart is not called first.
        val cachedResult = effectCacheOrCreate().getResult(data.effectId)
        if (cachedResult != null) {
            callback.onFetched(position, cachedResult)
            return
        }

        // This job is not added to preloadJobs, so cancelPreloadJobs does not cancel it.
        CoroutineScopeFactory.create(AppDispatchers.IO).launch {
            val startTime = System.currentTimeMillis()
            try {
                // Every callback is switched to IoDispatcher.dispatcher instead of running on the
                // AppDispatchers.IO scope.
                withContext(IoDispatcher.dispatcher) {
                    callback.onStart(position)
                }
                val service = internalGetResource()

                val effect = suspendCancellableCoroutine {
                    service.fetchEffectById(data.effectId, null, EffectCallback(it))
                }
                // The lookup uses the fetched effect's id, which can differ from data.effectId
                // checked before launch.
                val existingResult = effectCacheOrCreate().getResult(effect.effectId)

                if (TextTemplateTools.isNewTemplate(effect)) {
                    if (existingResult == null) {
                        val fetchResult = fetchTemplateDependResources(effect, data)
                        withContext(IoDispatcher.dispatcher) {
                            callback.onFetched(position, fetchResult)
                        }
                    } else {
                        withContext(IoDispatcher.dispatcher) {
                            callback.onFetched(position, existingResult)
                        }
                    }
                    // For an effect that is not a new template, only a log line follows. The
                    // callback receives onStart but neither onFetched nor onFailed.
                    return@launch
                }
                ToolsLogger.log(
                    CaptionLogChannel.main,
                    "onSuccess :${effect.effectId} but not new text template"
                )
            } catch (exception: Exception) {
                // The duration runs from launch, so it includes the failed fetch. For example, a
                // start at 1000 ms and a failure at 1450 ms report 450.
                val duration = System.currentTimeMillis() - startTime
                TemplateDependUtils.reportTiming(
                    duration = duration,
                    vpe = editModelOrCreate(),
                    effectId = data.effectId,
                    parentEffectId = "",
                    isSuite = false,
                    isCache = false,
                    isError = true
                )
                withContext(IoDispatcher.dispatcher) {
                    callback.onFailed(position)
                }
            }
        }
    }
}
