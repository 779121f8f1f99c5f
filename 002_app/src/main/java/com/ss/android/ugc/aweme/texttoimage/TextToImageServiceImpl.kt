/*
 * Runs the text-to-image feature's service layer. It prefetches resources through the gecko
 * updater, hands out scenes and interceptors, keeps tag and hint flags in TextToImageTagStore, and
 * manages generations keyed by comment id (cid). For comment banners, showCommentBanner claims a
 * cid and puts a job in AiResultCache.runningJobs. Once AiResultCache.banners holds a result,
 * listeners added by addCommentBannerListener are told, and the open methods pass that result to
 * AiCoroutineManager. Search pre-generation keeps results, jobs, pending jobs and listeners per
 * cid in SearchPreGenerationRegistry, and text pre-generation keeps its entries in
 * PreGenerationRegistry. The class holds no fields, so every instance reads and writes the same
 * shared registries.
 */
package com.ss.android.ugc.aweme.texttoimage

import helpers.AiClaim
import helpers.AiClaimRegistry
import app.ui.AiCoroutineManager
import app.ui.AiResult
import app.ui.AiResultCache
import helpers.AiTagExperiment
import helpers.AigcUtils
import helpers.AwemeUtils
import app.ui.BannerReadyInfo
import helpers.CancellableJob
import helpers.ChannelGate
import helpers.ChannelVariantHolder
import helpers.ClaimFailureCallback
import helpers.ClaimGate
import helpers.ClaimStage
import helpers.ClaimSuccessCallback
import helpers.CommentSemanticInfo
import helpers.CommentTextImageScene
import helpers.CoroutineLauncher
import helpers.CreativeEventReporter
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.EventLogger
import helpers.EventParamsBuilder
import helpers.FeedEntryParams
import helpers.FeedHost
import app.ui.ForwardRequest
import helpers.GeckoProvider
import helpers.ImageLoader
import app.ui.JobFactory
import helpers.ListFactory
import app.ui.ListUtils
import helpers.MainThread
import helpers.MarginUtils
import app.ui.ModuleRegistry
import helpers.ParentScene
import helpers.PreGenerationEntry
import helpers.PreGenerationFlag
import helpers.PreGenerationRegistry
import helpers.PreGenerationTask
import helpers.PrefetchChannelListener
import helpers.PrefetchEditListener
import helpers.ResultStatus
import helpers.SearchCancelCallback
import helpers.SearchFailCallback
import helpers.SearchListenerNotifier
import helpers.SearchPreGenerationCallback
import helpers.SearchPreGenerationRegistry
import helpers.SearchResultNotifier
import helpers.SearchSuccessCallback
import helpers.StatusResult
import helpers.StringBuilderUtils
import helpers.Text2ImageTracker
import helpers.TextImageFeedEntry
import helpers.TextImageModule
import helpers.TextImageModuleState
import helpers.TextModeHelper
import helpers.TextTagView
import app.ui.TextToImageGeckoManager
import helpers.TextToImageSettings
import helpers.TextToImageTagStore
import helpers.TextViewStyler
import helpers.UrlsConfigHolder
import helpers.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.aweme.texttoimage.setting.TextToImageUrlsConfig

import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import online.lihon.tiktok.R

class TextToImageServiceImpl : ITextToImageService {

    /**
     * Each block checks the enable setting separately. The first prefetches the edit background
     * URL, and the cast throws ClassCastException if the holder carries another config type. The
     * second prefetches the local photo-text background URI, and only requests its channel when
     * that URI is null.
     */
    override fun prefetchEditResources() {
        if (TextToImageSettings.getConfig().enable) {
            ImageLoader.loadUrl((UrlsConfigHolder.config.value as TextToImageUrlsConfig).editBgUrl).prefetch()
        }
        if (TextToImageSettings.getConfig().enable) {
            ImageLoader.loadUri(TextToImageGeckoManager.getPhotoTextBgUri()).prefetch()
            // Resource channel not downloaded yet: ask gecko for it
            if (TextToImageGeckoManager.getPhotoTextBgUri() == null) {
                // When there is no updater, the safe call below skips the request and nothing is
                // fetched.
                val updater = GeckoProvider.getUpdater()
                val map = HashMap<String, List<CheckRequestBodyModel.TargetChannel>>()
                map[TextToImageGeckoManager.accessKey] =
                    Collections.singletonList(CheckRequestBodyModel.TargetChannel("text_2_image_resource"))
                // PrefetchEditListener is registered as the update listener, with the same
                // priority setup as prefetchChannelResources.
                val listener = PrefetchEditListener()
                val params = OptionCheckUpdateParams()
                params.setChannelUpdatePriority(3)
                params.setListener(listener)
                updater?.checkUpdate("", map, params)
            }
        }
    }

    override fun createEditScene(): TextToImageEditScene {
        return TextToImageEditScene()
    }

    /**
     * Copies the entries before clearing, then cancels jobs from the copy. The map is empty before
     * any cancel runs, so startPreGeneration can start a fresh entry for the same cid at once.
     * Jobs that are no longer active are skipped.
     */
    override fun cancelAllPreGenerations() {
        val entries = PreGenerationRegistry.entries
        val snapshot = ListUtils.copyOf(entries.values)
        entries.clear()
        for (entry in snapshot) {
            if (entry.job.isActive) {
                entry.job.cancel(null)
            }
        }
    }

    override fun hasShownTag(): Boolean {
        return TextToImageTagStore.hasShownTag()
    }

    /**
     * Drops every comment-banner cache. When ClaimGate is enabled and a claim exists, only that
     * claim's running job is spared. For example, with running jobs for cids a and b and a claim
     * on a, only b is cancelled. extraJobs and deferredResults are cleared with no exception for
     * the claimed cid.
     */
    override fun clearCommentBannerCaches() {
        // The job of the currently claimed comment is kept alive
        var ownedCid: String? = null
        if (ClaimGate.isEnabled()) {
            val claim = AiClaimRegistry.currentClaim
            if (claim != null) {
                ownedCid = claim.cid
            }
        }
        // Iterates over a copy of the keys so removing entries does not disturb the live key set.
        for (key in ListUtils.copyOf(AiResultCache.runningJobs.keys)) {
            if (key != ownedCid) {
                AiResultCache.runningJobs.remove(key)?.cancel(null)
            }
        }
        for (key in ListUtils.copyOf(AiResultCache.extraJobs.keys)) {
            AiResultCache.extraJobs.remove(key)?.cancel(null)
        }
        for (key in ListUtils.copyOf(AiResultCache.deferredResults.keys)) {
            // Each waiting deferred is completed with a CANCELLED status rather than being left
            // unresolved.
            AiResultCache.deferredResults.remove(key)?.complete(StatusResult(ResultStatus.CANCELLED))
        }
        val banners = AiResultCache.banners
        banners.size
        val listeners = AiResultCache.listeners
        listeners.size
        banners.clear()
        listeners.clear()
    }

    override fun getChooseSceneClass(): Class<out ParentScene> {
        return TextToImageChooseScene::class.java
    }

    /**
     * The AI tag experiment takes precedence when deciding which key to write. When neither the
     * experiment nor the new-tag setting applies, nothing is stored.
     */
    override fun markTagShown() {
        if (AiTagExperiment.isEnabled()) {
            TextToImageTagStore.storage.storeBoolean("shown_text_to_image_ai_tag", true)
        } else if (TextToImageSettings.shouldShowNewTag()) {
            TextToImageTagStore.storage.storeBoolean("shown_new_tag", true)
        }
    }

    override fun createAigcInterceptor(): TextImageAIGCInterceptor {
        return TextImageAIGCInterceptor()
    }

    override fun createTextModeHelper(): TextModeHelper {
        return TextModeHelper()
    }

    override fun getCommentSceneClass(): Class<*> {
        return CommentTextImageScene::class.java
    }

    /**
     * The exact inverse of hasShownTag.
     */
    override fun shouldShowTag(): Boolean {
        return !TextToImageTagStore.hasShownTag()
    }

    /**
     * Sets the flag before registering, so later calls here or in showCommentBanner skip a second
     * registration.
     */
    override fun ensureModuleRegistered() {
        if (!TextImageModuleState.registered) {
            TextImageModuleState.registered = true
            ModuleRegistry.register(TextImageModule::class.java, null, 6)
        }
    }

    override fun getAiCoroutineManager(): AiCoroutineManager {
        return AiCoroutineManager
    }

    override fun createChooseScene(): TextToImageChooseScene {
        return TextToImageChooseScene()
    }

    override fun getEditSceneClass(): Class<out ParentScene> {
        return TextToImageEditScene::class.java
    }

    override fun createOpenInterceptor(): OpenTextImageInterceptor {
        return OpenTextImageInterceptor()
    }

    /**
     * Requires both the enable setting and ChannelGate. A variant value of 1 picks the plain font
     * and background channels, and any other value picks the _ask_type ones. The template channel
     * is requested in both cases. The cast to Number throws if the variant holds another type.
     */
    override fun prefetchChannelResources() {
        if (TextToImageSettings.getConfig().enable && ChannelGate.isEnabled()) {
            val channels = if ((ChannelVariantHolder.variant.value as Number).toInt() == 1) {
                ListFactory.fromArray(
                    arrayOf(
                        CheckRequestBodyModel.TargetChannel("text_2_image_font"),
                        CheckRequestBodyModel.TargetChannel("text_2_image_new_text_template"),
                        CheckRequestBodyModel.TargetChannel("text_2_image_background")
                    )
                )
            } else {
                ListFactory.fromArray(
                    arrayOf(
                        CheckRequestBodyModel.TargetChannel("text_2_image_font_ask_type"),
                        CheckRequestBodyModel.TargetChannel("text_2_image_new_text_template"),
                        CheckRequestBodyModel.TargetChannel("text_2_image_background_ask_type")
                    )
                )
            }
            val updater = GeckoProvider.getUpdater()
            val map = HashMap<String, List<CheckRequestBodyModel.TargetChannel>>()
            map[TextToImageGeckoManager.accessKey] = channels
            // PrefetchChannelListener is registered as the update listener for this request.
            val listener = PrefetchChannelListener()
            val params = OptionCheckUpdateParams()
            params.setChannelUpdatePriority(3)
            params.setListener(listener)
            updater?.checkUpdate("", map, params)
        }
    }

    override fun markCommentHintShown() {
        TextToImageTagStore.storage.storeBoolean("shown_text_to_image_COMMENT_hint", true)
    }

    /**
     * On the first call the cache is null, so the flag written by markCommentHintShown is read
     * from storage.
     */
    override fun isCommentHintShown(): Boolean {
        var shown = TextToImageTagStore.commentHintShown
        if (shown == null) {
            TextToImageTagStore.commentHintShown = true
            shown = TextToImageTagStore.storage.getBoolean("shown_text_to_image_COMMENT_hint", false)
        }
        return shown == true
    }

    /**
     * Returns null both when no banner is cached for the cid and when the banner has no result
     * yet.
     */
    override fun getBannerTextPair(cid: String): Pair<String, String>? {
        val banner = AiResultCache.banners[cid]
        if (banner != null) {
            val result = banner.result
            if (result != null) {
                return Pair(result.primaryText, result.secondaryText)
            }
        }
        return null
    }

    /**
     * Returns null if the banner, its result or its creative info is missing.
     */
    override fun getCreationId(cid: String): String? {
        val banner = AiResultCache.banners[cid]
        if (banner != null) {
            val result = banner.result
            if (result != null) {
                val info = result.creativeInfo
                if (info != null) {
                    return info.creationId
                }
            }
        }
        return null
    }

    /**
     * Removes the stored result first, so a later startSearchPreGeneration starts over instead of
     * replaying it. Listeners are removed last, so none are notified afterwards.
     */
    override fun cancelSearchPreGeneration(cid: String) {
        SearchPreGenerationRegistry.results.remove(cid)
        val reference = SearchPreGenerationRegistry.jobs.remove(cid)
        if (reference != null) {
            // Setting the reference to null makes a concurrent startSearchPreGeneration fail its
            // placeholder swap, so that call cancels the job it just created.
            reference.getAndSet(null)?.cancel(null)
        }
        SearchPreGenerationRegistry.pendingJobs.remove(cid)?.cancel(null)
        SearchPreGenerationRegistry.listeners.remove(cid)
    }

    /**
     * The single-cid version of clearCommentBannerCaches: everything for the cid is removed,
     * including a claimed job.
     */
    override fun cancelCommentBanner(cid: String) {
        AiResultCache.banners.remove(cid)
        AiResultCache.runningJobs.remove(cid)?.cancel(null)
        AiResultCache.listeners.remove(cid)
        AiResultCache.extraJobs.remove(cid)?.cancel(null)
        AiResultCache.deferredResults.remove(cid)?.complete(StatusResult(ResultStatus.CANCELLED))
    }

    /**
     * With the AI tag experiment on, returns a 21 by 18 dp icon view whose second margin argument
     * is 2 dp and whose other margins are zero. Otherwise returns an uppercase text tag. Its
     * margin values of 10 are passed as given, not converted from dp.
     */
    override fun createAiTagView(context: Context): View {
        val zero = 0
        if (AiTagExperiment.isEnabled()) {
            val view = TuxIconView(context)
            ViewUtils.applyLayoutParams(
                view,
                FrameLayout.LayoutParams(
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(21)),
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(18))
                )
            )
            MarginUtils.updateMargins(view, zero, DensityUtils.roundToInt(DimensionUtils.dpToPx(2)), zero, zero, 16)
            view.setIconRes(R.raw.icon_color_ai_text_tag)
            return view
        }
        val tagView = TextTagView(context)
        // Locale.ROOT keeps the uppercase form the same whatever the device language.
        tagView.setText(context.getString(2131821574).uppercase(Locale.ROOT))
        tagView.setTuxFont(93)
        tagView.setFontSize(9.0f)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the tag is sized to its text in both
        // directions.
        val params = ViewGroup.LayoutParams(-2, -2)
        TextViewStyler.applyDefaultStyle(tagView)
        tagView.layoutParams = params
        MarginUtils.updateMargins(tagView, 10, zero, 10, zero, 16)
        return tagView
    }

    /**
     * Returns null until a banner result exists. After that, the answer depends only on the
     * result's isAiRewrite flag.
     */
    override fun getCommentSourceType(cid: String): String? {
        val banner = AiResultCache.banners[cid]
        if (banner != null) {
            val result = banner.result
            if (result != null) {
                if (result.isAiRewrite()) {
                    return "ai_rewrite"
                }
                return "original_comment"
            }
        }
        return null
    }

    /**
     * A template id of zero or below becomes null. For example, 0 gives null and 42 gives 42. The
     * two semantic flags and the context-template flag are copied from the text2ImageModel
     * unchanged.
     */
    override fun getCommentSemanticInfo(cid: String): CommentSemanticInfo? {
        val banner = AiResultCache.banners[cid]
        if (banner != null) {
            val result = banner.result
            if (result != null) {
                val model = result.editModel
                if (model != null) {
                    val text2ImageModel = model.creativeModel.text2ImageModel
                    val isCmtSemanticCompleteChecked = text2ImageModel.isCmtSemanticCompleteChecked
                    val isCmtSemanticComplete = text2ImageModel.isCmtSemanticComplete
                    val templateId = Text2ImageTracker.getTemplateId(text2ImageModel)
                    val validTemplateId: Long? = if (templateId > 0L) templateId else null
                    val useContextTemplate = text2ImageModel.useContextTemplate
                    return CommentSemanticInfo(validTemplateId, isCmtSemanticCompleteChecked, isCmtSemanticComplete, useContextTemplate)
                }
            }
        }
        return null
    }

    /**
     * A null model adds no parameters.
     */
    override fun appendPublishParams(model: VideoPublishEditModel?, params: EventParamsBuilder) {
        if (model == null) {
            return
        }
        CreativeEventReporter.appendParams(params, model, null, false)
    }

    /**
     * An empty cid is ignored. A listener added after the result is stored is still told, through
     * a post to the main thread.
     */
    override fun addSearchPreGenerationListener(cid: String, listener: ISearchPreGenerationListener) {
        if (cid.length != 0) {
            val listeners = SearchPreGenerationRegistry.listeners
            var list = listeners[cid]
            if (list == null) {
                list = CopyOnWriteArrayList()
                // If another thread inserted a list between the get and putIfAbsent, that list is
                // used instead, so neither thread's listener is lost.
                val existing = listeners.putIfAbsent(cid, list)
                if (existing != null) {
                    list = existing
                }
            }
            // addIfAbsent keeps the same listener from being registered twice for one cid.
            list.addIfAbsent(listener)
            val state = SearchPreGenerationRegistry.results[cid]
            if (state != null) {
                MainThread.post(SearchListenerNotifier(listener, cid, state))
            }
        }
    }

    override fun removeSearchPreGenerationListener(cid: String, callback: SearchPreGenerationCallback) {
        SearchPreGenerationRegistry.listeners[cid]?.remove(callback)
    }

    /**
     * Follows the same insertion pattern as the search version. An existing banner, however, is
     * delivered to the new listener at once on the calling thread, not posted.
     */
    override fun addCommentBannerListener(cid: String, listener: ICommentInlineBannerReadyListener) {
        if (cid.length != 0) {
            val listeners = AiResultCache.listeners
            var list = listeners[cid]
            if (list == null) {
                list = CopyOnWriteArrayList()
                val existing = listeners.putIfAbsent(cid, list)
                if (existing != null) {
                    list = existing
                }
            }
            list.addIfAbsent(listener)
            val banner = AiResultCache.banners[cid]
            if (banner != null) {
                listener.onReady(cid, banner.result.generationData, banner)
            }
        }
    }

    override fun removeCommentBannerListener(cid: String, listener: ICommentInlineBannerReadyListener) {
        AiResultCache.listeners[cid]?.remove(listener)
    }

    override fun createPublishEditScene(context: Context, model: VideoPublishEditModel): PublishEditScene {
        return PublishEditScene(context, model, true)
    }

    override fun createFeedEntry(host: FeedHost, aweme: Aweme, params: FeedEntryParams): TextImageFeedEntry {
        return TextImageFeedEntry(host, aweme, params)
    }

    /**
     * Returns false without opening anything when no banner is cached for the cid.
     */
    override fun openCommentBanner(context: Context, cid: String, bundle: Bundle?): Boolean {
        val banner = AiResultCache.banners[cid] ?: return false
        AiResultCache.openBanner(context, banner, bundle)
        return true
    }

    override fun prepareGeneration(media: ForwardMedia, request: ForwardRequest, info: CommentSemanticInfo) {
        AiCoroutineManager.prepare(media, request, info)
    }

    /**
     * Only a BannerReadyInfo is opened; any other object, or null, returns false.
     */
    override fun openCommentBannerInfo(context: Context, banner: Any?, bundle: Bundle?): Boolean {
        if (banner is BannerReadyInfo) {
            AiResultCache.openBanner(context, banner, bundle)
            return true
        }
        return false
    }

    /**
     * Registers the module first, then does nothing if context is null. If a banner is already
     * cached, every listener for the cid is told again. If neither a banner nor a running job
     * exists, a claim is built and a generation is launched. While a job sits in runningJobs,
     * further calls for the cid do nothing.
     */
    override fun showCommentBanner(context: Context?, cid: String, media: ForwardMedia, request: ForwardRequest) {
        if (!TextImageModuleState.registered) {
            TextImageModuleState.registered = true
            ModuleRegistry.register(TextImageModule::class.java, null, 6)
        }
        if (context != null) {
            val banner = AiResultCache.banners[cid]
            if (banner != null) {
                val listeners = AiResultCache.listeners[cid]
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.onReady(cid, banner.result.generationData, banner)
                    }
                }
            } else {
                val runningJobs = AiResultCache.runningJobs
                if (!runningJobs.containsKey(cid)) {
                    val sourceId = media.sourceId
                    // An empty source id is passed to the claim as null.
                    val validSourceId = if (sourceId.length <= 0) null else sourceId
                    val stage = ClaimStage.ONE_STAGE_BACKGROUND
                    val claim = AiClaim(UUID.randomUUID().toString(), cid, validSourceId, stage, cid)
                    // Locking on AiClaimRegistry makes the check of currentClaim and the writes
                    // that take the claim one step relative to other code locking the same object.
                    // A rejected claim only builds a log message. The generation below is launched
                    // whether or not the claim was taken, or when ClaimGate is off.
                    synchronized(AiClaimRegistry) {
                        if (ClaimGate.isEnabled()) {
                            if (AiClaimRegistry.currentClaim != null) {
                                val builder = StringBuilderUtils.obtain().append("tryClaim rejected: existing owner cid=")
                                val owner = AiClaimRegistry.currentClaim
                                StringBuilderUtils.release(
                                    builder.append(owner?.cid).append(" incoming cid=")
                                        .append(cid).append(" stage=").append(stage)
                                )
                            } else {
                                AiClaimRegistry.currentClaim = claim
                                AiClaimRegistry.completed = false
                                AiClaimRegistry.failure = null
                                AiClaimRegistry.claimedAt = AiClaimRegistry.currentTime()
                            }
                        }
                    }
                    val onSuccess = ClaimSuccessCallback(request, cid, claim)
                    val onFailure = ClaimFailureCallback(cid, claim)
                    // Storing the job under the cid makes repeat calls skip launching while it is
                    // present. Both callbacks carry the claim object built above.
                    runningJobs[cid] = AiCoroutineManager.generate(context, media, request, onSuccess, onFailure, null)
                    return
                }
            }
        }
    }

    /**
     * Does nothing when the flag is off, when cid is empty or when text is blank. For example,
     * text "  " is ignored. At most one entry is kept per cid until cancelAllPreGenerations clears
     * them.
     */
    override fun startPreGeneration(
        cid: String,
        text: String,
        extra: String?,
        primaryOption: Boolean,
        secondaryOption: Boolean
    ) {
        if ((PreGenerationFlag.enabled.value as Boolean) && cid.length != 0 && !text.isBlank()) {
            val entries = PreGenerationRegistry.entries
            if (!entries.containsKey(cid)) {
                // The request id is the current time in milliseconds followed by a random UUID,
                // with no separator.
                val requestId = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(System.currentTimeMillis()).append(UUID.randomUUID())
                )
                val startTime = System.currentTimeMillis()
                // The same AtomicLong goes to both the task and the stored entry, so each can read
                // what the other writes.
                val counter = AtomicLong(0L)
                val job = CoroutineLauncher.launch(
                    PreGenerationRegistry.scope,
                    null,
                    null,
                    PreGenerationTask(text, requestId, cid, primaryOption, secondaryOption, extra, counter, null),
                    3
                )
                entries[cid] = PreGenerationEntry(requestId, job, startTime, counter)
            }
        }
    }

    /**
     * A null context does nothing. A stored result is re-announced on the main thread instead of
     * generating again. Otherwise a placeholder reference is put in the registry before the real
     * job exists.
     */
    override fun startSearchPreGeneration(
        context: Context?,
        cid: String,
        media: ForwardMedia,
        request: ForwardRequest,
        config: SearchHelpPostColorExtractionConfig
    ) {
        if (context != null) {
            val state = SearchPreGenerationRegistry.results[cid]
            if (state != null) {
                MainThread.post(SearchResultNotifier(cid, state))
            } else {
                val placeholder = JobFactory.create()
                val reference = AtomicReference<CancellableJob>(placeholder)
                // Only the call whose putIfAbsent returns null launches a generation. A concurrent
                // call for the same cid finds the reference and returns without doing anything.
                if (SearchPreGenerationRegistry.jobs.putIfAbsent(cid, reference) == null) {
                    val onSuccess = SearchSuccessCallback(config, request, cid)
                    val onFailure = SearchFailCallback(cid)
                    val onCancel = SearchCancelCallback(cid)
                    val job = AiCoroutineManager.generate(context, media, request, onSuccess, onFailure, onCancel)
                    // Swap the placeholder for the real job unless it was replaced or cleared meanwhile
                    var swapped: Boolean
                    // Exits as soon as the swap succeeds or the reference holds anything other
                    // than the placeholder. For example, if cancelSearchPreGeneration ran during
                    // generate, the reference is null, the swap fails and swapped is false.
                    while (true) {
                        if (reference.compareAndSet(placeholder, job)) {
                            swapped = true
                            break
                        }
                        if (reference.get() !== placeholder) {
                            swapped = false
                            break
                        }
                    }
                    if (!swapped) {
                        job.cancel(null)
                        return
                    }
                    // This catches a cancel that removed the map entry but had not yet cleared the
                    // reference when the swap succeeded. Without it, the job would keep running
                    // with nothing left to cancel it.
                    if (SearchPreGenerationRegistry.jobs[cid] !== reference) {
                        job.cancel(null)
                        return
                    }
                    return
                }
            }
        }
    }

    /**
     * Looks up a cached banner result through the request's comment cid. If the whole model chain
     * is present, the request's et params are applied to it. The result, which may be null, is
     * then passed on, so the editor opens with or without a pre-generated banner.
     */
    override fun openCommentGeneration(
        context: Context,
        media: ForwardMedia,
        request: ForwardRequest,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        val commentInfo = request.commentInfo
        var result: AiResult? = null
        if (commentInfo != null) {
            val cid = commentInfo.cid
            if (cid != null && cid.length > 0) {
                val banner = AiResultCache.banners[cid]
                if (banner != null) {
                    result = banner.result
                }
            }
        }
        if (result != null) {
            val model = result.editModel
            if (model != null) {
                val creativeModel = model.creativeModel
                if (creativeModel != null) {
                    val text2ImageModel = creativeModel.text2ImageModel
                    if (text2ImageModel != null) {
                        Text2ImageTracker.applyEtParams(text2ImageModel, request.etParams)
                    }
                }
            }
        }
        AiCoroutineManager.openEditorWithDefaults(AiCoroutineManager, context, media, request, onSuccess, onFail, result, null, 64)
    }

    /**
     * Every aweme field is read through safe calls, so a null aweme logs null values rather than
     * throwing. ori_context_type is "ai_summary" only when the text info is flagged as an AI
     * summary.
     */
    override fun reportCommentToPostClick(
        aweme: Aweme?,
        enterFrom: String?,
        toGroupId: String?,
        toAuthorId: String?,
        actionPosition: String?
    ) {
        val eventParams = EventParamsBuilder()
        eventParams.appendString("enter_from", enterFrom)
        eventParams.appendValue(aweme?.awemeType, "aweme_type")
        eventParams.appendString("group_id", aweme?.aid)
        eventParams.appendString("author_id", aweme?.author?.uid)
        eventParams.appendInt(AwemeUtils.getImageCount(aweme), "pic_cnt")
        eventParams.appendString("to_group_id", toGroupId)
        eventParams.appendString("to_author_id", toAuthorId)
        val textInfo = aweme?.photoModeTextInfo
        val contextType = if (textInfo != null && textInfo.isAISummary) "ai_summary" else "ori_text"
        eventParams.appendString("ori_context_type", contextType)
        // Precedence: a contextual sticker on a comment-to-post aweme gives
        // "cmt_to_post_contextual". Otherwise an AI-generated aweme gives "ai_gen", and anything
        // else gives "normal".
        var textStyleType: String? = null
        if (aweme != null) {
            val commentTextInfo = aweme.photoModeTextInfo
            if (commentTextInfo != null && commentTextInfo.isComment2Post) {
                val stickers = aweme.interactStickerStructs
                if (stickers != null && !stickers.isEmpty()) {
                    // Sticker type 116 marks a contextual comment-to-post
                    for (sticker in stickers) {
                        if (sticker.type == 116) {
                            textStyleType = "cmt_to_post_contextual"
                            break
                        }
                    }
                }
            }
        }
        if (textStyleType == null) {
            textStyleType = if (AigcUtils.isAiGenerated(aweme)) "ai_gen" else "normal"
        }
        eventParams.appendString("text_style_type", textStyleType)
        eventParams.appendValue(aweme?.photoModeTextInfo?.templateId, "text_style_id")
        eventParams.appendString("action_position", actionPosition)
        EventLogger.log("click_comment_to_post_original_link", eventParams.map)
    }

    /**
     * Passes no failure callback and no cached result, so the editor always starts without a
     * pre-generated banner and reports text through onText.
     */
    override fun openGenerationWithTextCallback(
        context: Context,
        media: ForwardMedia,
        request: ForwardRequest,
        onSuccess: () -> Unit,
        onText: (String) -> Unit
    ) {
        AiCoroutineManager.openEditorWithDefaults(AiCoroutineManager, context, media, request, onSuccess, null, null, onText, 48)
    }

    /**
     * Does the same as openCommentGeneration for a banner object the caller already has. Anything
     * that is not a BannerReadyInfo returns false without opening the editor.
     */
    override fun openCommentBannerGeneration(
        context: Context,
        media: ForwardMedia,
        request: ForwardRequest,
        banner: Any?,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ): Boolean {
        if (banner is BannerReadyInfo) {
            Text2ImageTracker.applyEtParams(banner.result.editModel.creativeModel.text2ImageModel, request.etParams)
            AiCoroutineManager.openEditorWithDefaults(AiCoroutineManager, context, media, request, onSuccess, onFail, banner.result, null, 64)
            return true
        }
        return false
    }

    /**
     * When no search pre-generation result is stored for the cid, result is null and the editor
     * opens without one.
     */
    override fun openSearchGeneration(
        context: Context,
        cid: String,
        media: ForwardMedia,
        request: ForwardRequest,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onText: (String) -> Unit
    ) {
        val state = SearchPreGenerationRegistry.results[cid]
        val result = state?.result
        AiCoroutineManager.openEditor(context, media, request, onSuccess, onFail, result, onText)
    }
}
