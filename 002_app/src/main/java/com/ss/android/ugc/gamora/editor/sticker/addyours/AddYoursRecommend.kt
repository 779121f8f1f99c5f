/*
 * Connects the editor's sticker layer to a recommendation flow for add-yours stickers.
 * Construction registers a recommend listener with either the image sticker editor or the infinite
 * sticker API, depending on image mode. It also disposes the pending request when the owner's
 * lifecycle is destroyed. refreshRecommend fetches a response, or reuses one cached in
 * AddYoursTipHelper, and publishes it through recommendInfoLiveData. onCardShown inserts the
 * card's sticker once per cached request, and onCardClosed removes an empty card sticker and
 * counts negative closes. The companion builds fade-out/fade-in text animators.
 */
package com.ss.android.ugc.gamora.editor.sticker.addyours

import app.ui.AddYoursEditListener
import app.ui.AddYoursTipHelper
import app.ui.AddYoursTracker
import app.ui.AiLiveEditPolicy
import app.ui.CachedStickerStore
import app.ui.CommitMode
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.Disposable3
import app.ui.EditAddYoursStickerApi
import app.ui.EditEventHelper
import app.ui.EditModelUtils
import app.ui.EditPreviewApi2
import app.ui.EditorInfiniStickerApi
import app.ui.EventParamsBuilder
import app.ui.EventReporter
import app.ui.InterpolatorFactory
import app.ui.MusicServiceHolder
import app.ui.ObservableWrapper
import app.ui.RecommendListener
import app.ui.RecommendSourceProvider
import app.ui.RecommendViewModel
import app.ui.ResponseSubject
import app.ui.SchedulerProvider
import app.ui.SettingsManager2
import app.ui.StateHolder
import app.ui.StickerEditor2
import app.ui.StickerType
import app.ui.SubscriptionHandle

import android.animation.ValueAnimator
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi

/**
 * Every injected API is nullable and every use goes through a safe call or an early return, so a
 * missing API makes the matching call do nothing.
 */
class AddYoursRecommend(private val context: Context, private val owner: LifecycleOwner, override val diContainer: DiContainer, private val editModel: VideoPublishEditModel) : AddYoursEditListener, DiContainerOwner {
    val infiniStickerApi: EditorInfiniStickerApi? by DiProvider.inject(diContainer, EditorInfiniStickerApi::class.java, null)
    val imageGlobalStickerApi: StickerEditor2? by DiProvider.inject(diContainer, StickerEditor2::class.java, null)
    private val editPreviewApi: EditPreviewApi2? by DiProvider.inject(diContainer, EditPreviewApi2::class.java, null)
    @JvmField
    var isAddYoursShown = false
    private val addYoursListener: RecommendListener by lazy { RecommendListener(this) }
    /**
     * Holds the subscription made by the latest refreshRecommend call and is disposed once the
     * lifecycle reaches DESTROYED.
     */
    private var requestDisposable: Disposable3? = null

    /**
     * The listener is registered with exactly one API, chosen by the mode at construction time.
     */
    init {
        if (EditModelUtils.isImageMode(editModel)) {
            imageGlobalStickerApi?.addRecommendListener(addYoursListener)
        } else {
            infiniStickerApi?.registerRecommendListener(addYoursListener)
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only the currently stored requestDisposable is disposed, and only if it has not
                // already been disposed.
                val state = event.targetState

                if (state == Lifecycle.State.DESTROYED) {
                    val disposable = requestDisposable
                    if (disposable != null && !disposable.isDisposed) {
                        disposable.dispose()
                    }
                }
            }
        })
    }

    /**
     * Starts as null, so observers see null until the first response is delivered.
     */
    override val recommendInfoLiveData = MutableLiveData<List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo>>(null)
    private val editAddYoursStickerApi: EditAddYoursStickerApi? by DiProvider.inject(diContainer, EditAddYoursStickerApi::class.java, null)
    override val viewModel: RecommendViewModel by lazy { RecommendViewModel(this) }

    /**
     * Returns null when the API is absent, the lookup returns null, or the list is empty. It
     * inspects only index 0, so it returns null when the first sticker is not an
     * AddYoursStickerModel, even if later ones are. In image mode, entries are first converted
     * with toStickerModel.
     */
    fun getFirstAddYoursModel(): AddYoursStickerModel? {
        var stickers: List<StickerModel?> = if (EditModelUtils.isImageMode(editModel)) {
            val infinite = imageGlobalStickerApi ?: return null
            val list = infinite.getStickersByType(StickerType.ADD_YOURS) ?: return null
            list.map {
                it.toStickerModel()
            }
        } else {
            val api = infiniStickerApi ?: return null
            api.findStickers(StickerType.ADD_YOURS) ?: return null
        }
        if (stickers.isEmpty()) {
            return null
        } else {
            val stickersModel = ListProtector.get(stickers, 0)
            if (stickersModel is AddYoursStickerModel) {
                return stickersModel
            }
            return null
        }
    }

    /**
     * Does nothing unless the cancel-tip gate passes. A given timestamp is used unchanged.
     * Otherwise the current clock is used and written to tosTimeStampForAyCommend only if that
     * field is still null, so the first generated time is kept.
     */
    override fun refreshRecommend(timestamp: Long?) {
        if (!AddYoursTipHelper.shouldShowCancelTip(editModel)) return

        val requestTime: Long
        if (timestamp != null) {
            requestTime = timestamp
        } else {
            requestTime = System.currentTimeMillis()
            val stickerModel: StickerNewEngineModel = editModel.creativeModel.stickerModel
            if (stickerModel.tosTimeStampForAyCommend == null) {
                stickerModel.tosTimeStampForAyCommend = requestTime
            }
        }
        val onResponse: (AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp) -> Unit = { resp ->
            recommendInfoLiveData.value = resp.recommendInfoList
        }

        val cachedStore = AddYoursTipHelper.cachedStore
        // Reuse the pending request when it was started for the same timestamp.
        val disposable: SubscriptionHandle? = if (cachedStore != null && cachedStore.timestamp == requestTime) {
            // With a caller timestamp of 1000 and a cached timestamp of 1000, no new source
            // request is made. A null timestamp uses the clock, which only matches the cache if
            // the times coincide.
            cachedStore.request.observeOnScheduler(SchedulerProvider.scheduler()).subscribeConsumer(onResponse)
        } else {
            // New-request path: prefetches music, then routes the source's result through a fresh
            // subject.
            MusicServiceHolder.musicService.prefetch()
            val subject = ResponseSubject<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>()
            val source = RecommendSourceProvider.requestSource()
            // If there is no source, the result is null and the cache and stored timestamp stay
            // unchanged.
            if (source != null) {
                // The cache is stored before subscribing, so a later call with the same timestamp
                // finds it. Unlike the null-timestamp branch, tosTimeStampForAyCommend is
                // overwritten here unconditionally.
                AddYoursTipHelper.cachedStore = CachedStickerStore(requestTime, ObservableWrapper(subject))
                editModel.creativeModel.stickerModel.tosTimeStampForAyCommend = requestTime
                source.observeOnScheduler(SchedulerProvider.scheduler()).subscribeConsumer { subject.request(it) }
                AddYoursTipHelper.cachedStore?.request?.let {
                    it.observeOnScheduler(SchedulerProvider.scheduler()).subscribeConsumer(onResponse)
                }
            } else {
                null
            }
        }
        // Either branch's handle, or null when there was no source, replaces the previous stored
        // handle.
        requestDisposable = disposable as Disposable3?
    }

    /**
     * Guards run in order: the tip gate, the shown flag, any existing add-yours sticker in the
     * model, the AI live mix setting (defaulting to true), and a consumed cache. Any one of them
     * stops insertion.
     */
    override fun onCardShown(aweme: AddYoursStickerModel) {
        if (!AddYoursTipHelper.shouldShowCancelTip(editModel) || isAddYoursShown) return

        if (editModel.creativeModel.stickerModel.addYoursStickerModels.size > 0) {
            return
        }

        if (AiLiveEditPolicy.isAiLiveStudioMixEnabled(editModel) && SettingsManager2.getInstance().getBoolean(31744, "studio_story_ai_live_photo_editor_ban_ay", true, false)) {
            return
        }

        if (AddYoursTipHelper.cachedStore?.consumed == true) {
            return
        }

        if (EditModelUtils.isImageMode(editModel)) {
            imageGlobalStickerApi?.addSticker(aweme)
            imageGlobalStickerApi?.replaceSticker(aweme)
        } else {
            // In video mode, the add and the replace are applied inside a single editStickers
            // block.
            infiniStickerApi?.editStickers {
                addSticker(aweme)
                this.replaceSticker(aweme)
            }
        }

        // The event carries the common edit parameters and the title. The id is appended only when
        // topicID is non-null.
        val params = EventParamsBuilder()
        EditEventHelper.appendCommonParams(editModel, params)
        val recommendTitle = aweme.topicText
        params.appendParam("add_yours_title", recommendTitle)
        val topicId = aweme.topicID
        if (topicId != null) {
            params.appendLong(topicId, "add_yours_id")
        }
        EventReporter.report("creation_add_yours_card_show", params.params)

        // Marks the cached request as used so the check above blocks a second insertion. When no
        // cache exists nothing is recorded, and that check cannot block later calls.
        AddYoursTipHelper.cachedStore?.consumed = true
    }

    /**
     * Acts only when a first add-yours model exists and is empty. Image mode scrolls to that
     * sticker, video mode removes it with COMMIT, and any other mode returns before the counting
     * and reporting below.
     */
    override fun onCardClosed(aweme: String, negative: Boolean) {
        val stickerModel = getFirstAddYoursModel() ?: return

        if (stickerModel.isNotEmptyModel()) {
            return
        }

        if (EditModelUtils.isImageMode(editModel)) {
            imageGlobalStickerApi?.scrollToPosition(stickerModel.id, null)
        } else if (EditModelUtils.isVideoMode(editModel)) {
            infiniStickerApi?.removeSticker(stickerModel.id, null, CommitMode.COMMIT)
        } else {
            return
        }

        // A negative close increments the persisted key_cancel_count, for example from 2 to 3.
        if (negative) {
            AddYoursTipHelper.cancelCountStore.value.apply {
                var count = getInt("key_cancel_count", 0)
                storeInt("key_cancel_count", count + 1)
            }
        }

        // The close is reported only for a non-empty string.
        if (aweme.isNotEmpty()) {
            AddYoursTracker.reportCardClose(editModel, stickerModel, aweme)
        }
    }

    companion object {
        @JvmStatic
        fun createTextAnimator(target: TuxTextView, from: Float, to: String, stateHolder: StateHolder<BaseStickerModel>, countCancel: Boolean): ValueAnimator {
            var animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300
            animator.interpolator = InterpolatorFactory.defaultInterpolator()
            animator.addUpdateListener {
                val line = it.animatedFraction
                if (line < 0.5f) {
                    target.alpha = 1f - line * 2f
                    return@addUpdateListener
                }
                // Set on every update past the midpoint, so the text first changes at alpha 0,
                // while it is invisible.
                target.text = to
                target.alpha = (line - 0.5f) * 2f
            }

            return animator
        }

        @JvmStatic
        fun createTextAnimatorWithDuration(target: TuxTextView, from: Float, to: String, stateHolder: StateHolder<BaseStickerModel>, countCancel: Boolean, duration: Long): ValueAnimator {
            var animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = duration
            animator.interpolator = InterpolatorFactory.customDurationInterpolator()
            animator.addUpdateListener {
                val line = it.animatedFraction
                if (line < 0.5f) {
                    target.alpha = 1f - line * 2f
                    return@addUpdateListener
                }
                target.text = to
                target.alpha = (line - 0.5f) * 2f
            }

            return animator
        }
    }
}
