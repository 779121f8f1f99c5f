/*
 * Lets one Consumer2 class serve as many separate stream callbacks: each instance pairs a target
 * object with an integer kind, and accept routes every emitted value to the private handler for
 * that kind. Each handler casts target, and usually the value, to the types it expects, then
 * updates that object: edit models, capture and template components, preview view models,
 * sound-effect lists, hashtag and challenge suggestions, the article link editor, live-photo
 * autoplay and a web preview screen. Most handlers wrap their work in a TraceLogger section whose
 * label names the callback it serves. State shared between handlers lives in static holders such
 * as RecycledItemPool, which one handler fills for another to read. Handler 42 chains into handler
 * 44 by subscribing a new instance of this class.
 */
package Y

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.AddContentLabelComponent
import app.ui.AnimatorAutoPlayController
import app.ui.ArticleLinkEditor
import app.ui.AutoPlayState
import app.ui.BeautyLogHolder
import app.ui.BeautyPanelPresenter
import app.ui.CallbackRegistry5
import app.ui.CellClickVariantA
import app.ui.CellClickVariantB
import app.ui.CellClickVariantC
import app.ui.ClearMode
import app.ui.CollectionUtils
import app.ui.Consumer2
import app.ui.CountDownConfig
import app.ui.EditMode
import app.ui.EffectListFormatter
import app.ui.EmptyList
import app.ui.ErrorReporter
import app.ui.Event10
import app.ui.EventTracker2
import app.ui.FeatureFlagHolder11
import app.ui.FloatRounding
import app.ui.FollowEvent
import app.ui.HandlerAutoPlayController
import app.ui.IgnoreErrorConsumer
import app.ui.ImageProgressView
import app.ui.IoScheduler
import app.ui.LabelResultCode
import app.ui.LinkChangedException
import app.ui.LinkTip
import app.ui.LinkVerifyException
import app.ui.ListSorter
import app.ui.ListUtils3
import app.ui.LivePhotoPreviewPresenter
import app.ui.LivePhotoProcessor
import app.ui.LogConfig
import app.ui.Logger39
import app.ui.Logger4
import app.ui.NoticeDeleteMonitor
import app.ui.PhotoPreviewSaveSuccessEvent
import app.ui.PhotoPreviewSetting
import app.ui.PhotoPreviewSettingsState
import app.ui.PhotoPreviewSettingsUpdated
import app.ui.PhotoTemplateScene
import app.ui.PlayerCommandBuilder
import app.ui.PlayerRequestBuilder
import app.ui.PlayerSourceBuilder
import app.ui.PreviewBackClickListener
import app.ui.PreviewCancelledEvent
import app.ui.PreviewContentType
import app.ui.PreviewCountHelper
import app.ui.PreviewEntranceClickListener
import app.ui.PreviewInfoChangedEvent
import app.ui.PreviewPlayerListener
import app.ui.PreviewRangeHintState
import app.ui.PreviewResetEvent
import app.ui.PreviewTitleBar
import app.ui.PreviewUiClosed
import app.ui.PrivacyApiMonitor
import app.ui.PrivacyRefreshNotifier
import app.ui.PrivacyRefreshType
import app.ui.PrivacyRestrictionStore
import app.ui.PrivacySettingsStore
import app.ui.PronounMatch
import app.ui.PronounMatchComparator
import app.ui.PronounSearchKey
import app.ui.PropSelection
import app.ui.RangeSelectorState
import app.ui.RecommendApiException
import app.ui.RecordBeautyController
import app.ui.RecordDuetLayoutComponent
import app.ui.RecycledItemPool
import app.ui.SaveSuccessfulEvent
import app.ui.SceneLogger
import app.ui.ServiceLocator5
import app.ui.ShortVideoUtils
import app.ui.SoundEffectActionImpl
import app.ui.SoundEffectPanelComponent
import app.ui.StateController3
import app.ui.StoryShootComponent2
import app.ui.StringBuilderUtils
import app.ui.StringResUtils
import app.ui.TabItem4
import app.ui.TextValidationRequest
import app.ui.TipLevel
import app.ui.ToastBuilder
import app.ui.TopicHolder2
import app.ui.TraceLogger
import app.ui.UiThreadRunner
import app.ui.VideoPreviewSetting
import app.ui.VideoTemplateCameraComponent
import app.ui.VideoType2
import app.ui.VideoVisibilityItemComponent
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel
import com.ss.android.ugc.aweme.badge.EditProfileBadgeResponse
import com.ss.android.ugc.aweme.badge.EditProfileBadgeViewModel
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationContentAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import com.ss.android.ugc.aweme.preview.WebPreviewActivity
import com.ss.android.ugc.aweme.preview.model.WebPreviewVerifyModel
import com.ss.android.ugc.aweme.shortvideo.HashtagRecommendView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.aweme.subscription.preview.SubscriptionPublishPermissionViewModel
import com.ss.android.ugc.aweme.subscription.preview.photos.PhotoPreviewViewModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.gamora.editor.recommendhashtag.EditInfo
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse
import com.ss.android.ugc.gamora.editor.sticker.addyours.AddYoursRecommend
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.effect.api.SoundEffectListApiResponse
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsSearchAndDisplayAssem
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse
import eventbus.PreviewEventBus
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.AwS36S0001000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * target is the object a handler works on and kind picks the handler; a caller must pair each kind
 * with a target of the type that handler casts to, or the cast throws ClassCastException on the
 * first emission.
 */
open class ActionConsumer9(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Consumer2 {

    // Dispatches to the handler selected by kind.
    final override fun accept(t: Any?) {
        // A kind outside 0 to 50 matches the empty else branch, so the emitted value is dropped
        // with no error.
        when (kind) {
            0 -> accept0(this, t)
            1 -> accept1(this, t)
            2 -> accept2(this, t)
            3 -> accept3(this, t)
            4 -> accept4(this, t)
            5 -> accept5(this, t)
            6 -> accept6(this, t)
            7 -> accept7(this, t)
            8 -> accept8(this, t)
            9 -> accept9(this, t)
            10 -> accept10(this, t)
            11 -> accept11(this, t)
            12 -> accept12(this, t)
            13 -> accept13(this, t)
            14 -> accept14(this, t)
            15 -> accept15(this, t)
            16 -> accept16(this, t)
            17 -> accept17(this, t)
            18 -> accept18(this, t)
            19 -> accept19(this, t)
            20 -> accept20(this, t)
            21 -> accept21(this, t)
            22 -> accept22(this, t)
            23 -> accept23(this, t)
            24 -> accept24(this, t)
            25 -> accept25(this, t)
            26 -> accept26(this, t)
            27 -> accept27(this, t)
            28 -> accept28(this, t)
            29 -> accept29(this, t)
            30 -> accept30(this, t)
            31 -> accept31(this, t)
            32 -> accept32(this, t)
            33 -> accept33(this, t)
            34 -> accept34(this, t)
            35 -> accept35(this, t)
            36 -> accept36(this, t)
            37 -> accept37(this, t)
            38 -> accept38(this, t)
            39 -> accept39(this, t)
            40 -> accept40(this, t)
            41 -> accept41(this, t)
            42 -> accept42(this, t)
            43 -> accept43(this, t)
            44 -> accept44(this, t)
            45 -> accept45(this, t)
            46 -> accept46(this, t)
            47 -> accept47(this, t)
            48 -> accept48(this, t)
            49 -> accept49(this, t)
            50 -> accept50(this, t)
            else -> { }
        }
    }

    /**
     * Replaces the DescIdeasModule's edit model with each newly emitted VideoPublishEditModel;
     * accept50 does the same for ExpandedTitleModule.
     */
    private fun accept0(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("DescIdeasModule@4c37.initObserve\$1")
        val t1 = t as VideoPublishEditModel
        (i1.target as DescIdeasModule).editModel = t1
        TraceLogger.endSection("DescIdeasModule@4c37.initObserve\$1")
    }

    /**
     * The emitted value is ignored; any emission dismisses the template panel with the arguments
     * false and true.
     */
    private fun accept1(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("PhotoTemplateScene@59f2.applyTemplate\$3")
        (i1.target as PhotoTemplateScene).templatePanel.dismiss(false, true)
        TraceLogger.endSection("PhotoTemplateScene@59f2.applyTemplate\$3")
    }

    /**
     * Ignores the emitted value and only resets the capture state of the template camera
     * component.
     */
    private fun accept10(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$2")
        (i1.target as VideoTemplateCameraComponent).resetCaptureState()
        TraceLogger.endSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$2")
    }

    /**
     * The value is ignored; when getFlowApi returns null the ?. skips the call, so nothing starts
     * recording.
     */
    private fun accept11(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$3")
        (i1.target as VideoTemplateCameraComponent).getFlowApi()?.startRecording(0L)
        TraceLogger.endSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$3")
    }

    private fun accept12(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$4")
        // The Pair carries the Boolean first and the CountDownConfig second, while updateCountDown
        // takes them in the opposite order: for Pair(true, config) the call is
        // updateCountDown(config, true).
        val tmp = t as Pair<*, *>
        (i1.target as VideoTemplateCameraComponent).getRecordControlApi().updateCountDown(tmp.second as CountDownConfig, tmp.first as Boolean)
        TraceLogger.endSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$4")
    }

    /**
     * Handles a failed challenge request for the HashtagRecommendView: it either falls back to a
     * cached list or resets the view to a failed, hidden and not-loading state.
     */
    private fun accept13(i1: ActionConsumer9, t: Any?) {
        val l0 = i1.target as HashtagRecommendView
        val e = t as Throwable
        // The cache is used only for a RecommendApiException whose error code is 1007; any other
        // error, or a 1007 error with no cached list, takes the failure branch.
        val cachedList = if (e is RecommendApiException && e.getErrorCode() == 1007L) RecycledItemPool.cachedChallengeList else null
        if (cachedList != null) {
            l0.showChallenges(RecycledItemPool.toChallengeItems(cachedList))
        } else {
            // Clearing currentRequest, setting the item count to 0 and hiding the container with
            // visibility 8 (View.GONE) leaves the view empty, with loadFailed recording why.
            RecycledItemPool.currentRequest = null
            l0.updateItemCount(0)
            ViewUtils.setViewVisibility(l0.recommendContainer, 8)
            l0.loadFailed = true
            l0.setLoading(false)
        }
        // Disposal runs on both branches, so the request subscription always ends after a failure,
        // and the isDisposed check avoids disposing it twice.
        val disposable = l0.requestDisposable
        if (disposable != null && !disposable.isDisposed()) {
            l0.requestDisposable.dispose()
        }
    }

    /**
     * The emitted value is ignored; the presenter is shown only when resolvePreviewMode for the
     * current photo and index returns LIVE_PHOTO, and hidden for any other mode.
     */
    private fun accept14(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("FullPagePreviewLivePhotoComponent@1f86.setPlayCallback\$3")
        val presenter = i1.target as LivePhotoPreviewPresenter
        if (presenter.resolvePreviewMode(presenter.getCurrentPhoto(), (i1.target as LivePhotoPreviewPresenter).currentIndex) == LivePhotoPreviewMode.LIVE_PHOTO) {
            (i1.target as LivePhotoPreviewPresenter).show()
        } else {
            (i1.target as LivePhotoPreviewPresenter).hide()
        }
        TraceLogger.endSection("FullPagePreviewLivePhotoComponent@1f86.setPlayCallback\$3")
    }

    private fun accept15(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ShootTopAndBottomRootComponent@2972.initObserver\$2")
        // Pair layout is the TabItem4 first and the Boolean second; with no top tab API the ?.
        // skips the selection.
        val tmp = t as Pair<*, *>
        (i1.target as StoryShootComponent2).getTopTabApi()?.selectTab(tmp.first as TabItem4, tmp.second as Boolean)
        TraceLogger.endSection("ShootTopAndBottomRootComponent@2972.initObserver\$2")
    }

    private fun accept16(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ShootTopAndBottomRootComponent@2972.initObserver\$5")
        // Both Pair values are cast to Number rather than Int, so a boxed Int or Long converts
        // through toInt before reaching setBottomSelectedTextColor.
        val tmp = t as Pair<*, *>
        (i1.target as StoryShootComponent2).getBottomTabView().setBottomSelectedTextColor((tmp.first as Number).toInt(), (tmp.second as Number).toInt())
        TraceLogger.endSection("ShootTopAndBottomRootComponent@2972.initObserver\$5")
    }

    private fun accept17(i1: ActionConsumer9, t: Any?) {
        // Turns preview bus events into LiveData posts on the permission view model: new preview
        // info, a reset, a cancel, or anything else, each of which is answered by closing the
        // preview UI except the cancel.
        TraceLogger.beginSection("SubscriptionPublishPermissionViewModel@4487.subscribeToPreviewEventChanges\$1")
        val event = t as Event10
        if (event is PreviewInfoChangedEvent) {
            val l0 = i1.target as SubscriptionPublishPermissionViewModel
            // Only VIDEO content stores the incoming preview info; for any other content type the
            // event just closes the preview UI.
            when (l0.getPublishState().contentType) {
                PreviewContentType.VIDEO -> {
                    val info = event.previewInfo
                    // With null preview info nothing is posted, not even PreviewUiClosed, so the
                    // preview UI stays open for that event.
                    if (info != null) {
                        val duration = info.previewDurationTimeInMs
                        // A null duration becomes 0: info with previewDurationTimeInMs null posts
                        // VideoPreviewSetting(0L).
                        l0.previewSetting.postValue(VideoPreviewSetting(duration ?: 0L))
                        val model = l0.getPublishState().editModel
                        // Each link of editModel, creativeModel and privacySettingModel is
                        // checked, so a missing link skips only the cmPreviewInfo write and the UI
                        // still closes.
                        if (model != null) {
                            val creativeModel = model.creativeModel
                            if (creativeModel != null) {
                                val privacySettingModel = creativeModel.privacySettingModel
                                if (privacySettingModel != null) {
                                    privacySettingModel.cmPreviewInfo = info
                                }
                            }
                        }
                        l0.previewUiEvent.postValue(PreviewUiClosed.INSTANCE)
                    }
                }
                else -> l0.previewUiEvent.postValue(PreviewUiClosed.INSTANCE)
            }
        } else if (event is PreviewResetEvent) {
            val l0 = i1.target as SubscriptionPublishPermissionViewModel
            // A reset rebuilds the photo setting from the image count of the current edit model,
            // for example PhotoPreviewSetting(3) for three images.
            val count = PreviewCountHelper.getImageCount(l0.getPublishState().editModel)
            l0.previewSetting.postValue(PhotoPreviewSetting(count))
            l0.previewUiEvent.postValue(PreviewUiClosed.INSTANCE)
        } else if (event == PreviewCancelledEvent.INSTANCE) {
            val l0 = i1.target as SubscriptionPublishPermissionViewModel
            // A cancel restores the preview for the current content type and is the only branch
            // that posts no PreviewUiClosed.
            l0.restorePreview(l0.getPublishState().contentType)
        } else {
            (i1.target as SubscriptionPublishPermissionViewModel).previewUiEvent.postValue(PreviewUiClosed.INSTANCE)
        }
        TraceLogger.endSection("SubscriptionPublishPermissionViewModel@4487.subscribeToPreviewEventChanges\$1")
    }

    private fun accept18(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("PhotoPreviewViewModel@2705.updateAwemePhotoPreviewSettings\$2")
        // Clears two flags of the shared settings state with a compare-and-set loop so a
        // concurrent writer's change is not overwritten.
        val state = (i1.target as PhotoPreviewViewModel).settingsState
        while (true) {
            val value = state.getValue()
            // copyWith receives the value read in this pass; if another thread replaced the state
            // after getValue, compareAndSet fails and the loop reads and copies again, so the
            // stored state is always a copy of the latest value with the two false flags and the
            // argument 31.
            if (state.compareAndSet(value, PhotoPreviewSettingsState.copyWith(value as PhotoPreviewSettingsState, null, null, null, null, null, false, false, 31))) {
                break
            }
        }
        // The update notice is posted only after the new state is in place, so accept35 handling
        // PhotoPreviewSettingsUpdated sees the cleared flags.
        PreviewEventBus.post(PhotoPreviewSettingsUpdated.INSTANCE)
        TraceLogger.endSection("PhotoPreviewViewModel@2705.updateAwemePhotoPreviewSettings\$2")
    }

    private fun accept19(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("AddYoursRecommend@ef48.requestRecommendAYByContent\$1")
        val t1 = t as AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp
        // The response is not handled here but scheduled with zero delay through UiThreadRunner,
        // paired with the AddYoursRecommend target inside an AwS432S0200000_36_I1 built with 61.
        UiThreadRunner.runDelayed(0L, AwS432S0200000_36_I1(i1.target as AddYoursRecommend, t1, 61))
        TraceLogger.endSection("AddYoursRecommend@ef48.requestRecommendAYByContent\$1")
    }

    private fun accept2(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("PhotoTemplateScene@59f2.showPanel\$3")
        // Stores the upload result string on the scene before logging it; the log text comes from
        // a pooled builder through obtain and release.
        val t1 = t as String
        (i1.target as PhotoTemplateScene).uploadResult = t1
        SceneLogger.info("PhotoTemplateScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("upload pic result: ").append(t1)))
        TraceLogger.endSection("PhotoTemplateScene@59f2.showPanel\$3")
    }

    /**
     * Applies a page of sound effects to the loader's adapter: it reports first-page load time,
     * decides whether more pages exist, appends or replaces items and advances the cursor.
     */
    private fun accept20(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("SoundEffectPageLoader@571c.sendDataRequest\$dp\$2")
        val t1 = t as SoundEffectListApiResponse
        // Emptiness is checked before any items are added, so it marks the first page of a load.
        val isEmpty = (i1.target as StateController3).adapter.isEmpty()
        if (isEmpty) {
            val loader = i1.target as StateController3
            if (loader.requestType == 1) {
                val tracker = loader.getPanelContext().loadTracker
                if (tracker != null) {
                    // Reported duration is now minus (startTime minus pausedTime): with startTime
                    // 1000, pausedTime 200 and now 1500 it reports 700.
                    tracker.reportDuration(System.currentTimeMillis() - (tracker.startTime - tracker.pausedTime))
                }
            }
        }
        val adapter = (i1.target as StateController3).adapter
        val list = t1.list
        if (list != null) {
            val hasMore = t1.hasMore
            // hasMore is true only when the server sent 1 and the page holds at least 20 items:
            // hasMore 1 with 15 items gives false, and hasMore null gives false.
            adapter.hasMore = if (hasMore == null || hasMore != 1 || list.size < 20) false else true
            // A non-refreshing request with a cursor other than 0 is a follow-up page and is
            // appended; a refresh or a cursor of 0 replaces the list and ends the refresh.
            if (!adapter.refreshing && adapter.cursor != 0) {
                adapter.appendItems(list)
            } else {
                adapter.setItems(list)
                adapter.refreshing = false
            }
            if (!adapter.hasMore) {
                // Without more pages the load-more footer is finished so it stops asking for
                // another page.
                adapter.getLoadMoreView().finishLoadMore()
            }
            val cursor = t1.cursor
            // The cursor moves only when the response carries one; a null list skips all of this,
            // but hideLoading below still runs.
            if (cursor != null) {
                adapter.cursor = cursor
            }
        }
        (i1.target as StateController3).hideLoading()
        TraceLogger.endSection("SoundEffectPageLoader@571c.sendDataRequest\$dp\$2")
    }

    /**
     * Handles a failed sound-effect page: first-page failures become an empty state or a retryable
     * error state, and later-page failures only finish the load-more footer.
     */
    private fun accept21(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("SoundEffectPageLoader@571c.sendDataRequest\$dp\$3")
        val e = t as Throwable
        if ((i1.target as StateController3).adapter.isEmpty()) {
            val loader = i1.target as StateController3
            // As in accept20, only a first page of request type 1 touches the load tracker, here
            // by flagging it failed rather than reporting a duration.
            if (loader.requestType == 1) {
                val tracker = loader.getPanelContext().loadTracker
                if (tracker != null) {
                    tracker.failed = true
                }
            }
        }
        if ((i1.target as StateController3).adapter.isEmpty()) {
            // The message "error_msg_empty" means no items rather than a failure: the status view
            // shows with the retry button hidden (visibility 8, View.GONE) and isEmptyResult set
            // true.
            if (e.message == "error_msg_empty") {
                val loader = i1.target as StateController3
                loader.isEmptyResult = true
                loader.hideLoading()
                loader.adapter.clear()
                val container = loader.statusContainer
                if (container != null) {
                    ViewUtils.setVisibility(0, container)
                }
                val retry = loader.retryButton
                if (retry != null) {
                    ViewUtils.setVisibility(8, retry)
                }
                val text = loader.statusText
                if (text != null) {
                    text.setText(2131834225)
                }
            } else {
                // Any other first-page error clears the adapter, hides the loading view and shows
                // the status view with the retry button visible (visibility 0, View.VISIBLE).
                val loader = i1.target as StateController3
                loader.adapter.clear()
                loader.isEmptyResult = false
                val loading = loader.loadingView
                if (loading != null) {
                    ViewUtils.setLoadingVisibility(loading, 8)
                }
                val container = loader.statusContainer
                if (container != null) {
                    ViewUtils.setVisibility(0, container)
                }
                val retry = loader.retryButton
                if (retry != null) {
                    ViewUtils.setVisibility(0, retry)
                }
                val text = loader.statusText
                if (text != null) {
                    text.setText(2131829789)
                }
            }
        } else {
            (i1.target as StateController3).adapter.getLoadMoreView().finishLoadMore()
        }
        TraceLogger.endSection("SoundEffectPageLoader@571c.sendDataRequest\$dp\$3")
    }

    private fun accept22(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("SoundEffectPanelComponent\$SoundEffectActionImpl@979.addItemToFavorite\$dp\$2")
        (i1.target as SoundEffectActionImpl).panel.updateState(AwS36S0001000_36_I1(2131838881, 34))
        TraceLogger.endSection("SoundEffectPanelComponent\$SoundEffectActionImpl@979.addItemToFavorite\$dp\$2")
    }

    private fun accept23(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("SoundEffectPanelComponent@1667.requestTabData\$2")
        val tmp = t as Pair<*, *>
        val actionImpl = (i1.target as SoundEffectPanelComponent).actionImpl
        // Only the Pair's first element is used, copied into a new ArrayList before it reaches the
        // panel state; the tab list is switched to content before that state update.
        val list = ArrayList<Any?>(tmp.first as Collection<*>)
        actionImpl.panel.getTabListView()?.showContent()
        actionImpl.panel.updateState(AwS570S0100000_36_I1(list, 629))
        TraceLogger.endSection("SoundEffectPanelComponent@1667.requestTabData\$2")
    }

    private fun accept24(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("SoundEffectPanelComponent@1667.requestTabData\$3")
        (i1.target as SoundEffectPanelComponent).actionImpl.panel.getTabListView()?.showError()
        TraceLogger.endSection("SoundEffectPanelComponent@1667.requestTabData\$3")
    }

    private fun accept25(i1: ActionConsumer9, t: Any?) {
        // Filters the full pronoun list against the typed text, caching results per query and
        // input length, and shows the sorted matches.
        TraceLogger.beginSection("ProfileEditPronounsSearchAndDisplayAssem@60cd.initBehaviorSubject\$1")
        val t1 = t as String
        // The search runs only when b0.LJJJJIZL returns false for the text; when it returns true,
        // an empty string shows the default view and any other text shows an empty result list.
        if (!b0.LJJJJIZL(t1)) {
            val model = (i1.target as ProfileEditPronounsSearchAndDisplayAssem).getSearchViewModel()
            val query = b0.LJLJI(t1).toString()
            // The cache key joins the query with the current input length, because the length
            // limit below depends on it; the same query typed at a different length is computed
            // again.
            val key = PronounSearchKey(query, model.currentInput.length)
            if (model.searchCache.containsKey(key)) {
                val cached = model.searchCache.get(key) as List<String>?
                if (cached != null) {
                    (i1.target as ProfileEditPronounsSearchAndDisplayAssem).showResults(cached)
                }
            } else {
                val seen: HashSet<String> = LinkedHashSet()
                val matches = ArrayList<PronounMatch>()
                val size = model.allPronouns.size
                for (i in 0 until size) {
                    // A pronoun is kept when b0.LJJJ gives an index other than -1, it has not been
                    // kept already, and the size of what b0.LJJLIIIJL returns for it and "/" fits
                    // the remaining room.
                    val index = b0.LJJJ(0, ListProtector.get(model.allPronouns, i), query, true)
                    val parts = b0.LJJLIIIJL(ListProtector.get(model.allPronouns, i), arrayOf("/"), 0, 6).size
                    // Remaining room is maxLength minus the current input length: with maxLength 4
                    // and input length 1, only pronouns whose part count is 3 or less pass.
                    if (index != -1 && !seen.contains(ListProtector.get(model.allPronouns, i))
                        && parts <= model.maxLength - model.currentInput.length) {
                        // The LinkedHashSet drops repeated entries of allPronouns, so each pronoun
                        // appears once; the match keeps its index and original position i for the
                        // comparator.
                        seen.add(ListProtector.get(model.allPronouns, i))
                        matches.add(PronounMatch(ListProtector.get(model.allPronouns, i), index, i))
                    }
                }
                // Matches are sorted by PronounMatchComparator before only the pronoun strings are
                // copied out, and that list is cached and shown.
                ListSorter.sortWith(matches, PronounMatchComparator.INSTANCE)
                val result = ArrayList<String>()
                for (match in matches) {
                    result.add(match.pronoun)
                }
                model.searchCache.put(key, result)
                (i1.target as ProfileEditPronounsSearchAndDisplayAssem).showResults(result)
            }
        } else if (t1.length == 0) {
            (i1.target as ProfileEditPronounsSearchAndDisplayAssem).showDefault()
        } else {
            (i1.target as ProfileEditPronounsSearchAndDisplayAssem).showResults(ArrayList<String>())
        }
        TraceLogger.endSection("ProfileEditPronounsSearchAndDisplayAssem@60cd.initBehaviorSubject\$1")
    }

    private fun accept26(i1: ActionConsumer9, t: Any?) {
        // Applies the requested privacy changes locally, then merges what the server returned and
        // reports which parts of the response were absent.
        TraceLogger.beginSection("UserSettingsApiManager@d79.updatePrivacySettings\$1")
        val response = t as PrivacyUpdateCommonResponse?
        val settings = PrivacySettingsStore.getSettings()
        if (settings != null) {
            // target is the requested change set, a map from setting key to a numeric value; each
            // entry is written into the stored settings, which are saved only when settings exist.
            for (entry in (i1.target as Map<*, *>).entries) {
                val key = entry.key as String
                settings.updateValue((entry.value as Number).toInt(), key)
            }
            PrivacySettingsStore.saveSettings(settings)
        }
        // The setting refresh is announced before the server response is applied, whether or not
        // local settings existed.
        PrivacyRefreshNotifier.notify(PrivacyRefreshType.SETTING)
        val userSettings = if (response != null) response.getPrivacyUserSettings() else null
        var restrictionMissing = true
        val settingsMissing: Boolean
        // settingsMissing is true when the response or its user settings are null; otherwise the
        // returned settings are stored with the imprId from the log data, or null without it.
        if (userSettings != null) {
            val logPb = response!!.getLogPb()
            PrivacySettingsStore.updateSettings(response.getPrivacyUserSettings(), if (logPb != null) logPb.imprId else null)
            settingsMissing = false
        } else {
            settingsMissing = true
        }
        // Account restrictions are saved under 0 and video privacy under 2, each only when
        // present; restrictionMissing turns false once a restriction object exists.
        if (response!!.getPrivacySettingsRestriction() != null) {
            val account = response.getPrivacySettingsRestriction().account
            if (account != null) {
                PrivacyRestrictionStore.saveRestrictions(0, account)
            }
            val videoPrivacy = response.getPrivacySettingsRestriction().videoPrivacy
            if (videoPrivacy != null) {
                PrivacyRestrictionStore.saveRestrictions(2, videoPrivacy)
            }
            restrictionMissing = false
        }
        // The monitor receives both missing flags under "batch_update_settings".
        PrivacyApiMonitor.report("batch_update_settings", settingsMissing, restrictionMissing)
        TraceLogger.endSection("UserSettingsApiManager@d79.updatePrivacySettings\$1")
    }

    private fun accept27(i1: ActionConsumer9, t: Any?) {
        // Same as accept3 but logged under the NotificationDetailVM tag.
        TraceLogger.beginSection("NotificationDetailVM@38c7.deleteData\$1")
        val response = t as BaseResponse
        val level = LogConfig.logLevel
        Logger4.info("NotificationDetailVM", StringBuilderUtils.release(StringBuilderUtils.obtain().append("deleteData(").append((i1.target as BaseNotice).nid).append(") success")))
        NoticeDeleteMonitor.onDeleteResult(i1.target as BaseNotice, response, null)
        TraceLogger.endSection("NotificationDetailVM@38c7.deleteData\$1")
    }

    private fun accept28(i1: ActionConsumer9, t: Any?) {
        // Same as accept4 but logged under the NotificationDetailVM tag.
        TraceLogger.beginSection("NotificationDetailVM@38c7.deleteData\$2")
        val throwable = t as Throwable
        val level = LogConfig.logLevel
        Logger4.error("NotificationDetailVM", StringBuilderUtils.release(StringBuilderUtils.obtain().append("deleteData(").append((i1.target as BaseNotice).nid).append(") error, ")), throwable)
        NoticeDeleteMonitor.onDeleteResult(i1.target as BaseNotice, null, throwable)
        TraceLogger.endSection("NotificationDetailVM@38c7.deleteData\$2")
    }

    private fun accept29(i1: ActionConsumer9, t: Any?) {
        // The emitted value is ignored; a toast with a string resource is shown over the target
        // View.
        TraceLogger.beginSection("BatchManageClickTarget@fdff.requestAndToast\$2")
        val toastBuilder = ToastBuilder(i1.target as View)
        toastBuilder.setTextRes(2131835018)
        toastBuilder.show()
        TraceLogger.endSection("BatchManageClickTarget@fdff.requestAndToast\$2")
    }

    /**
     * Logs a successful notice deletion with the notice id and passes the response, with a null
     * error, to NoticeDeleteMonitor.
     */
    private fun accept3(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("BaseNotificationVM@1d03.deleteData\$1")
        val response = t as BaseResponse
        val level = LogConfig.logLevel
        Logger4.info("BaseNotificationVM", StringBuilderUtils.release(StringBuilderUtils.obtain().append("deleteData(").append((i1.target as BaseNotice).nid).append(") success")))
        NoticeDeleteMonitor.onDeleteResult(i1.target as BaseNotice, response, null)
        TraceLogger.endSection("BaseNotificationVM@1d03.deleteData\$1")
    }

    private fun accept30(i1: ActionConsumer9, t: Any?) {
        // target is a nullable no-argument function that runs once per emission with the value
        // ignored; a null target does nothing.
        TraceLogger.beginSection("NotifyManager@4ebb.notifyByInboxNotification\$2")
        val t1 = i1.target as (() -> Any?)?
        t1?.invoke()
        TraceLogger.endSection("NotifyManager@4ebb.notifyByInboxNotification\$2")
    }

    /**
     * Receives the beauty items that still need their effects downloaded; an empty or null list
     * means everything is already downloaded.
     */
    private fun accept31(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("BeautySource@786f.downloadEffects\$subscribe\$3")
        val arrayList = t as ArrayList<*>?
        if (arrayList != null && !arrayList.isEmpty()) {
            val builder = StringBuilder("[downloadEffects] download: ")
            // The effects list is pre-sized from CollectionUtils.sizeOrDefault and filled with
            // each item's effect so the log line names every pending effect.
            val effects = ArrayList<Any?>(CollectionUtils.sizeOrDefault(arrayList, 10))
            for (beauty in arrayList as ArrayList<ComposerBeauty>) {
                effects.add(beauty.getEffect())
            }
            BeautyLogHolder.info(builder.append(EffectListFormatter.format(effects)).toString())
            // The all-downloaded flag is cleared before the downloader refresh starts, so it reads
            // false while downloads are pending.
            BeautyPanelPresenter.setAllDownloaded(false)
            val downloader = (i1.target as BeautyPanelPresenter).effectRepository.getDownloader()
            downloader.refresh(CallbackRegistry5(downloader))
        } else {
            BeautyLogHolder.logger?.d("[downloadEffects] all effect downloaded")
            BeautyPanelPresenter.setAllDownloaded(true)
        }
        TraceLogger.endSection("BeautySource@786f.downloadEffects\$subscribe\$3")
    }

    private fun accept32(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("LiveNotificationContentAssem@dac6.registerRxBus\$1")
        // Forwards each FollowEvent to the live notification content's onEvent.
        val t1 = t as FollowEvent
        (i1.target as LiveNotificationContentAssem).onEvent(t1)
        TraceLogger.endSection("LiveNotificationContentAssem@dac6.registerRxBus\$1")
    }

    /**
     * Shows recommended hashtags only when the response holds more than two items, caching that
     * response for accept34 to reuse after an error.
     */
    private fun accept33(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("HorizontalHashTagListModule@827d.<init>\$1\$2")
        val response = t as RecommendHashtagResponse
        (i1.target as TopicHolder2).onHashtagResult(0, response.items)
        // Two or fewer items hide the list and do not replace the cached response; three or more
        // are cached and shown.
        if (response.items.size > 2) {
            RecycledItemPool.cachedHashtagResponse = response
            (i1.target as TopicHolder2).showHashtags(response)
        } else {
            (i1.target as TopicHolder2).hideHashtags()
        }
        val disposable = (i1.target as TopicHolder2).requestDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        TraceLogger.endSection("HorizontalHashTagListModule@827d.<init>\$1\$2")
    }

    /**
     * On a RecommendApiException with error code 1007 the last cached hashtag response is shown
     * and reported with code 1; any other error, or no cache, hides the list and reports code 2
     * with no items.
     */
    private fun accept34(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("HorizontalHashTagListModule@827d.<init>\$1\$3")
        val e = t as Throwable
        if (e is RecommendApiException && e.getErrorCode() == 1007L) {
            val response = RecycledItemPool.cachedHashtagResponse
            if (response != null) {
                (i1.target as TopicHolder2).showHashtags(response)
                val holder = i1.target as TopicHolder2
                val response1 = RecycledItemPool.cachedHashtagResponse
                holder.onHashtagResult(1, if (response1 != null) response1.items else null)
            } else {
                (i1.target as TopicHolder2).hideHashtags()
                (i1.target as TopicHolder2).onHashtagResult(2, null)
            }
        } else {
            (i1.target as TopicHolder2).hideHashtags()
            (i1.target as TopicHolder2).onHashtagResult(2, null)
        }
        // As on the success path, the request subscription is disposed when it is still live.
        val disposable = (i1.target as TopicHolder2).requestDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        TraceLogger.endSection("HorizontalHashTagListModule@827d.<init>\$1\$3")
    }

    /**
     * Matches each preview event to its reaction on the visibility item: forwarding to the
     * permission view model, refreshing the item and showing a toast, each only for the event
     * types that need them.
     */
    private fun accept35(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("VideoVisibilityItemComponent@9386.observeSubscriptionPreviewUpdates\$1")
        val event = t as Event10
        // Preview info changes and cancels take the final else branch: they are forwarded to the
        // permission view model and refresh the item.
        if (event !is PreviewInfoChangedEvent && event != PreviewCancelledEvent.INSTANCE) {
            // A reset only refreshes the visibility item and is not forwarded to the view model.
            if (event is PreviewResetEvent) {
                val component = i1.target as VideoVisibilityItemComponent
                val item = component.visibilityItem
                if (item != null) {
                    component.refreshVisibility(item)
                }
            } else if (event is SaveSuccessfulEvent) {
                // After a save, the event's preview info is written into the aweme's
                // standardBusinessModel; a missing aweme, content model or business model skips
                // that write but the toast still shows.
                val aweme = (i1.target as VideoVisibilityItemComponent).getAweme()
                if (aweme != null) {
                    val contentModel = aweme.getContentModel()
                    if (contentModel != null) {
                        val standardBusinessModel = contentModel.standardBusinessModel
                        standardBusinessModel?.setCmPreviewInfo(event.previewInfo)
                    }
                }
                val owner = (i1.target as VideoVisibilityItemComponent).hostContext.lifecycleOwner
                // Toasts appear only when the host lifecycle owner is a Fragment; any other owner
                // shows none.
                if (owner is Fragment) {
                    val toastBuilder = ToastBuilder(owner)
                    toastBuilder.setTextRes(R.string.tmv)
                    toastBuilder.show()
                }
            } else if (event is PhotoPreviewSaveSuccessEvent) {
                (i1.target as VideoVisibilityItemComponent).getPermissionViewModel().onPreviewEvent(event)
                val component = i1.target as VideoVisibilityItemComponent
                val item = component.visibilityItem
                if (item != null) {
                    component.refreshVisibility(item)
                }
                val owner = (i1.target as VideoVisibilityItemComponent).hostContext.lifecycleOwner
                if (owner is Fragment) {
                    val toastBuilder = ToastBuilder(owner)
                    toastBuilder.setTextRes(R.string.tmv)
                    toastBuilder.show()
                }
            } else if (event == PhotoPreviewSettingsUpdated.INSTANCE) {
                // Forwarding and refresh for a settings update depend on FeatureFlagHolder11, but
                // its toast with R.string.tma shows either way; event types matched by no branch
                // do nothing.
                if (FeatureFlagHolder11.isEnabled()) {
                    (i1.target as VideoVisibilityItemComponent).getPermissionViewModel().onPreviewEvent(event)
                    val component = i1.target as VideoVisibilityItemComponent
                    val item = component.visibilityItem
                    if (item != null) {
                        component.refreshVisibility(item)
                    }
                }
                val owner = (i1.target as VideoVisibilityItemComponent).hostContext.lifecycleOwner
                if (owner is Fragment) {
                    val toastBuilder = ToastBuilder(owner)
                    toastBuilder.setTextRes(R.string.tma)
                    toastBuilder.show()
                }
            }
        } else {
            (i1.target as VideoVisibilityItemComponent).getPermissionViewModel().onPreviewEvent(event)
            val component = i1.target as VideoVisibilityItemComponent
            val item = component.visibilityItem
            if (item != null) {
                component.refreshVisibility(item)
            }
        }
        TraceLogger.endSection("VideoVisibilityItemComponent@9386.observeSubscriptionPreviewUpdates\$1")
    }

    private fun accept36(i1: ActionConsumer9, t: Any?) {
        // Reports a failed photo label request to the target, a one-argument function, after
        // logging the failure to the AI tip monitor.
        TraceLogger.beginSection("RecommendDescApi@bf84.requestPhotoLabel\$2")
        val t1 = t as Throwable
        // A TimeoutException yields LabelResultCode.TIMEOUT; any other error logs its message and
        // yields NO_RESULT_RETURN.
        if (t1 is TimeoutException) {
            ServiceLocator5.get().getPublishService().getAiTipMonitor().log("ai_tip label", "ai_tip photo_text_description/label timeout")
            (i1.target as (Any?) -> Any?).invoke(LabelResultCode.TIMEOUT)
        } else {
            ServiceLocator5.get().getPublishService().getAiTipMonitor().log("ai_tip label", StringBuilderUtils.release(StringBuilderUtils.obtain().append("ai_tip photo_text_description/label error ").append(t1.message)))
            (i1.target as (Any?) -> Any?).invoke(LabelResultCode.NO_RESULT_RETURN)
        }
        TraceLogger.endSection("RecommendDescApi@bf84.requestPhotoLabel\$2")
    }

    private fun accept37(i1: ActionConsumer9, t: Any?) {
        // Error stage of the link check: a link changed while being checked leaves the editor
        // state as it is, and any other error clears the link and shows an error tip.
        TraceLogger.beginSection("ArticleLinkEditorVM@3843.checkLinkUrl\$6")
        val t1 = t as Throwable
        // LinkChangedException comes from accept38 or accept39 when the text being checked no
        // longer matches the input; this branch only builds an AwS516S0100000_13_I1 with 262.
        if (t1 is LinkChangedException) {
            AwS516S0100000_13_I1(t1, 262)
        } else {
            val editor = i1.target as ArticleLinkEditor
            val clearMode = ClearMode.CLEAR
            val editMode = EditMode.NONE
            // A LinkVerifyException supplies its own verify text; any other error uses a generic
            // string resource, and a null text means no tip.
            val verifyResult = if (t1 is LinkVerifyException) {
                t1.getVerifyResult()
            } else {
                StringResUtils.getString(2131860213)
            }
            // The link is marked invalid with ClearMode.CLEAR and EditMode.NONE.
            editor.updateLinkState(false, clearMode, editMode, if (verifyResult != null) LinkTip(TipLevel.ERROR, verifyResult) else null)
            AwS516S0100000_13_I1(t1, 263)
        }
        TraceLogger.endSection("ArticleLinkEditorVM@3843.checkLinkUrl\$6")
    }

    /**
     * Validates the typed link: it must still be the current input, match urlPattern, hit no
     * blocked domain and hit an allowed domain; each failure throws to end this stage.
     */
    private fun accept38(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ArticleLinkEditorVM@3843.checkLinkUrl\$2")
        val inText = t as String
        // A text that differs from the current input belongs to a stale check, so
        // LinkChangedException is thrown rather than a verify error.
        if (inText != (i1.target as ArticleLinkEditor).linkInput.currentValue()) {
            throw LinkChangedException()
        }
        if (!(i1.target as ArticleLinkEditor).urlPattern.matches(inText)) {
            throw LinkVerifyException(StringResUtils.getString(2131826972))
        }
        val config = ArticleStickerStorage.getConfig()
        val domainBlockList = config?.assetConfig?.domainBlockList
        // A missing config or list becomes an empty list, so absent configuration blocks nothing.
        val blockList: List<*> = if (domainBlockList != null) {
            ListUtils3.toNonNullList(domainBlockList)
        } else {
            EmptyList.INSTANCE
        }
        val config1 = ArticleStickerStorage.getConfig()
        val domainAllowList = config1?.assetConfig?.domainAllowList
        val allowList: List<*> = if (domainAllowList != null) {
            ListUtils3.toNonNullList(domainAllowList)
        } else {
            EmptyList.INSTANCE
        }
        // A blocked domain fails at once; otherwise the link must match an allowed domain.
        if (!blockList.any { str -> b0.LJJIJIIJI(inText, str as String, false) }) {
            // The allow list has the last word: returning is the only way to pass, so with an
            // empty allow list, as when no config is loaded, every link reaches the throw below.
            for (str in allowList) {
                if (b0.LJJIJIIJI(inText, str as String, false)) {
                    // The trace section is closed here because the return skips the code after the
                    // loop.
                    TraceLogger.endSection("ArticleLinkEditorVM@3843.checkLinkUrl\$2")
                    return
                }
            }
        }
        // Reached when a blocked entry matched or no allowed entry did; both cases get the same
        // error message.
        throw LinkVerifyException(StringResUtils.getString(2131826876))
    }

    private fun accept39(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ArticleLinkEditorVM@3843.checkLinkUrl\$5")
        // The Pair holds the input text that was parsed and the parsed title; a text that no
        // longer equals the current input is dropped by throwing LinkChangedException.
        val pair = t as Pair<*, *>
        val l0 = i1.target as ArticleLinkEditor
        if (pair.first != l0.linkInput.currentValue()) {
            throw LinkChangedException()
        }
        val urlInfo = pair.second as String
        (i1.target as ArticleLinkEditor).parsedTitle.postValue(urlInfo)
        // Parsing counts as successful only for a non-empty title, and the tracking event records
        // this as "1" or "0".
        val parsedSuccess = urlInfo.length > 0
        val l01 = i1.target as ArticleLinkEditor
        val params: HashMap<String, Any?> = LinkedHashMap()
        params.put("creation_id", l01.creationId)
        val currentUrl = l01.linkInput.currentValue()
        // A null current URL is logged as an empty string.
        params.put("article_link_url", currentUrl ?: "")
        params.put("is_parsed_success", if (parsedSuccess) "1" else "0")
        EventTracker2.onEvent("edit_article_link_sticker_link_parse", params)
        if (parsedSuccess) {
            val l02 = i1.target as ArticleLinkEditor
            // A parsed title starts a text validation request with two callbacks built from kinds
            // 1091 and 1092, and its disposable is kept in parseDisposable.
            l02.parseDisposable = TextValidationRequest.start(urlInfo, 0L, AwS570S0100000_36_I1(l02, 1091), AwS570S0100000_36_I1(i1.target as ArticleLinkEditor, 1092), 10)
        } else {
            val l02 = i1.target as ArticleLinkEditor
            // An unparsed link keeps the input (ClearMode.NONE) and stays editable
            // (EditMode.EDIT), with an error tip from a string resource.
            val clearMode = ClearMode.NONE
            val editMode = EditMode.EDIT
            val message = StringResUtils.getString(2131826970)
            l02.updateLinkState(false, clearMode, editMode, if (message != null) LinkTip(TipLevel.ERROR, message) else null)
        }
        TraceLogger.endSection("ArticleLinkEditorVM@3843.checkLinkUrl\$5")
    }

    private fun accept4(i1: ActionConsumer9, t: Any?) {
        // Logs a failed notice deletion with its id and the throwable, then reports it to
        // NoticeDeleteMonitor with a null response.
        TraceLogger.beginSection("BaseNotificationVM@1d03.deleteData\$2")
        val throwable = t as Throwable
        val level = LogConfig.logLevel
        Logger4.error("BaseNotificationVM", StringBuilderUtils.release(StringBuilderUtils.obtain().append("deleteData(").append((i1.target as BaseNotice).nid).append(") error, ")), throwable)
        NoticeDeleteMonitor.onDeleteResult(i1.target as BaseNotice, null, throwable)
        TraceLogger.endSection("BaseNotificationVM@1d03.deleteData\$2")
    }

    private fun accept40(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$2")
        val editProfileBadgeResponse = t as EditProfileBadgeResponse
        // Only error_code 0 counts as success; any other code sets the failure state with kind
        // 1103.
        if (editProfileBadgeResponse.error_code == 0) {
            val list = editProfileBadgeResponse.profileBadges
            if (list != null) {
                ((i1.target as EditProfileBadgeViewModel).badgeList as ArrayList<EditProfileBadgeModel>).addAll(list)
            }
            val editProfileBadgeViewModel = i1.target as EditProfileBadgeViewModel
            editProfileBadgeViewModel.setState(AwS401S0200000_36_I1(editProfileBadgeResponse, editProfileBadgeViewModel, 176))
        } else {
            val editProfileBadgeViewModel = i1.target as EditProfileBadgeViewModel
            editProfileBadgeViewModel.setState(AwS570S0100000_36_I1(editProfileBadgeViewModel, 1103))
        }
        TraceLogger.endSection("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$2")
    }

    private fun accept41(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$3")
        // A failed request is reported to ErrorReporter before the view model moves to the failure
        // state with kind 1104.
        ErrorReporter.report(t as Throwable)
        val editProfileBadgeViewModel = i1.target as EditProfileBadgeViewModel
        editProfileBadgeViewModel.setState(AwS570S0100000_36_I1(editProfileBadgeViewModel, 1104))
        TraceLogger.endSection("EditProfileBadgeViewModel@5fc3.getEditProfileBadgeList\$3")
    }

    /**
     * On true, pauses autoplay and starts live-photo processing; the result comes back through a
     * new instance with kind 44, which resumes playback.
     */
    private fun accept42(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ImageProgressScene@3772.processLivePhotoImage\$1")
        if (t as Boolean) {
            val scene = i1.target as ImageProgressView
            // The processing flag is set and autoplay paused before processing starts, so the
            // slideshow does not advance meanwhile.
            scene.isProcessingLivePhoto = true
            scene.autoPlayController?.pause()
            val scene1 = i1.target as ImageProgressView
            // The processor comes from a delegated property, read through the first entry of
            // delegatedProperties.
            val processor = scene1.processorDelegate.getValue(scene1, ImageProgressView.delegatedProperties[0]) as LivePhotoProcessor?
            if (processor != null) {
                val observable = processor.processLivePhoto((i1.target as ImageProgressView).imageModel)
                if (observable != null) {
                    // Results are observed on the IO scheduler and errors go to
                    // IgnoreErrorConsumer, so a failed processing emits nothing to handler 44.
                    observable.observeOn(IoScheduler.scheduler()).subscribe(ActionConsumer9(i1.target as ImageProgressView, 44), IgnoreErrorConsumer.INSTANCE)
                }
            }
        }
        TraceLogger.endSection("ImageProgressScene@3772.processLivePhotoImage\$1")
    }

    private fun accept43(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ImageProgressScene@3772.startAutoPlay\$1")
        // true means a live photo is playing; false restarts the autoplay controller and logs its
        // isRunning value, or null when there is no controller.
        if (t as Boolean) {
            (i1.target as ImageProgressView).onLivePhotoPlaying()
        } else {
            (i1.target as ImageProgressView).autoPlayController?.start()
            val builder = StringBuilderUtils.obtain().append("start auto play: ")
            val controller = (i1.target as ImageProgressView).autoPlayController
            Logger39.info("ImageProgressScene", StringBuilderUtils.release(builder.append(if (controller != null) controller.isRunning() else null).append(' ')))
        }
        TraceLogger.endSection("ImageProgressScene@3772.startAutoPlay\$1")
    }

    /**
     * Runs when live-photo processing finishes: it clears the processing flag, drops pending view
     * callbacks and restarts autoplay in the way its controller type needs.
     */
    private fun accept44(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("ImageProgressScene@3772.processLivePhotoImage\$1\$1")
        val scene = i1.target as ImageProgressView
        scene.isProcessingLivePhoto = false
        val view = scene.livePhotoView
        if (view != null) {
            // Pending callbacks on the live photo view are removed through HandlerHook with a null
            // runnable before autoplay restarts.
            HandlerHook.viewRemoveCallbacks(view, null)
        }
        val controller = (i1.target as ImageProgressView).autoPlayController
        if (controller is AnimatorAutoPlayController) {
            val valueAnimator = controller.animator
            // An animator controller is seeked to 1666 ms before start so playback resumes from
            // that time rather than the beginning.
            valueAnimator?.setCurrentPlayTime(1666L)
            (i1.target as ImageProgressView).autoPlayController?.start()
        } else if (controller is HandlerAutoPlayController) {
            Logger39.info("AutoSwitch_handler", StringBuilderUtils.release(StringBuilderUtils.obtain().append("startWithDelay delay: ").append(833L).append(" state: ").append(controller.state)))
            when (controller.state) {
                // From IDLE or PAUSED the handler controller becomes RUNNING, notifies every start
                // listener and schedules the next step after 833 ms.
                AutoPlayState.IDLE, AutoPlayState.PAUSED -> {
                    controller.state = AutoPlayState.RUNNING
                    for (listener in controller.startListeners as ArrayList<() -> Unit>) {
                        listener.invoke()
                    }
                    controller.scheduleNext(833L)
                }
                AutoPlayState.RUNNING -> {
                    // A controller already RUNNING is stopped and set RUNNING again, so its
                    // schedule restarts at 833 ms and its start listeners are not called again.
                    controller.stop()
                    controller.state = AutoPlayState.RUNNING
                    controller.scheduleNext(833L)
                }
            }
        }
        TraceLogger.endSection("ImageProgressScene@3772.processLivePhotoImage\$1\$1")
    }

    private fun accept45(i1: ActionConsumer9, t: Any?) {
        // Moves the range selector's playback position from progress updates, depending on whether
        // the play status is the CellClickVariantC instance or a CellClickVariantB.
        TraceLogger.beginSection("PreviewRangeSelectorFragment@241f.observeVideoProgress\$2")
        val i = t as Int
        val cVar = (i1.target as PreviewRangeSelectorFragment).viewModel
        val status = cVar.getRangeState().playStatus
        if (status == CellClickVariantC.INSTANCE) {
            val position = PreviewRangeHintState.toPosition(i)
            var state = cVar.getRangeState().withPosition(position)
            val current = cVar.getRangeState()
            // Under CellClickVariantC the new position replaces the old one, unless both round to
            // the same value through FloatRounding; then the posted state is the unchanged state
            // with CellClickVariantB as its status.
            if (FloatRounding.round(position) == FloatRounding.round(current.currentPosition)) {
                val state1 = cVar.getRangeState()
                state = RangeSelectorState.copyWith(state1, null, CellClickVariantB.INSTANCE, 0.0f, 0.0f, 0.0f, null, 0.0f, false, 0.0f, 509)
            }
            cVar.rangeStateData.postValue(state)
        } else if (status is CellClickVariantB) {
            // Under CellClickVariantB the position jumps back to startPosition and the status
            // becomes CellClickVariantA holding that start; any other status leaves the state
            // alone.
            val start = cVar.getRangeState().startPosition
            val state = RangeSelectorState.copyWith(cVar.getRangeState().withPosition(start), null, CellClickVariantA(start), 0.0f, 0.0f, 0.0f, null, 0.0f, false, 0.0f, 509)
            cVar.rangeStateData.postValue(state)
        }
        TraceLogger.endSection("PreviewRangeSelectorFragment@241f.observeVideoProgress\$2")
    }

    private fun accept46(i1: ActionConsumer9, t: Any?) {
        // Starts a challenge fetch for the emitted text under a new request id, then disposes any
        // subscription still pending.
        TraceLogger.beginSection("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$2")
        val t1 = t as String
        // The sequence is incremented before use, so each fetch gets a fresh id: a sequence at 4
        // gives request 5.
        val requestId = ++RecycledItemPool.requestSequence
        RecycledItemPool.fetchChallenges(t1, requestId, i1.target as EditInfo)
        val disposable = RecycledItemPool.pendingDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        TraceLogger.endSection("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$2")
    }

    private fun accept47(i1: ActionConsumer9, t: Any?) {
        // Same as accept46, but the emitted value is ignored and null is fetched in place of text.
        TraceLogger.beginSection("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$3")
        val requestId = ++RecycledItemPool.requestSequence
        RecycledItemPool.fetchChallenges(null, requestId, i1.target as EditInfo)
        val disposable = RecycledItemPool.pendingDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        TraceLogger.endSection("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$3")
    }

    private fun accept48(i1: ActionConsumer9, t: Any?) {
        // Same as accept46, but fetches hashtags for the emitted text rather than challenges.
        TraceLogger.beginSection("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$2")
        val t1 = t as String
        val requestId = ++RecycledItemPool.requestSequence
        RecycledItemPool.fetchHashtags(t1, requestId, i1.target as EditInfo)
        val disposable = RecycledItemPool.pendingDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        TraceLogger.endSection("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$2")
    }

    private fun accept49(i1: ActionConsumer9, t: Any?) {
        // Same as accept48, but the emitted value is ignored and null is fetched in place of text.
        TraceLogger.beginSection("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$3")
        val requestId = ++RecycledItemPool.requestSequence
        RecycledItemPool.fetchHashtags(null, requestId, i1.target as EditInfo)
        val disposable = RecycledItemPool.pendingDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        TraceLogger.endSection("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$3")
    }

    private fun accept5(i1: ActionConsumer9, t: Any?) {
        // Sets up the web preview when the verified account is the same author; otherwise shows a
        // toast and closes the activity.
        TraceLogger.beginSection("WebPreviewActivity@803a.verifyAccount\$1")
        val webPreviewVerifyModel = t as WebPreviewVerifyModel
        val data = webPreviewVerifyModel.getData()
        (i1.target as WebPreviewActivity).appResult = if (data != null) data.appResult else null
        val result = (i1.target as WebPreviewActivity).appResult
        // isSameAuthor must be exactly true: a null appResult or a null or false answer goes to
        // the toast and finish branch.
        if (result != null && result.isSameAuthor() == true) {
            val webPreviewActivity = i1.target as WebPreviewActivity
            // Only after the check does the screen get its rounded container, play listener and
            // click listeners (kinds 203 to 206), with the more icon made visible.
            ViewUtils.setRoundCorner(webPreviewActivity.getPreviewContainer(), 90.0f)
            val player = webPreviewActivity.getVideoPlayer()
            if (player != null) {
                player.addPlayListener(PreviewPlayerListener(webPreviewActivity))
            }
            ViewUtils.setImageClickListener(webPreviewActivity.closeIcon.value as ImageView, ACListenerS163S0100000_36_I1(webPreviewActivity, 203))
            ViewUtils.setVisibility(0, webPreviewActivity.moreIcon.value as View)
            ViewUtils.setIconClickListener(webPreviewActivity.moreIcon.value as TuxIconView, ACListenerS163S0100000_36_I1(webPreviewActivity, 204))
            ViewUtils.setIconClickListener(webPreviewActivity.shareIcon.value as TuxIconView, ACListenerS163S0100000_36_I1(webPreviewActivity, 205))
            ViewUtils.setFrameClickListener(webPreviewActivity.actionContainer.value as FrameLayout, ACListenerS163S0100000_36_I1(webPreviewActivity, 206))
            webPreviewActivity.setupPreview()
            val player2 = webPreviewActivity.getVideoPlayer()
            if (player2 != null) {
                val videoId = webPreviewActivity.previewVideoId
                val appResult = webPreviewActivity.appResult
                val urls = if (appResult != null) appResult.previewUrls else null
                val requestBuilder = PlayerRequestBuilder()
                // The player request uses the preview video id, or an empty string when it is
                // null, with the preview URLs as its source.
                requestBuilder.sourceId = videoId ?: ""
                val sourceBuilder = PlayerSourceBuilder(requestBuilder)
                sourceBuilder.urls = urls
                val request = sourceBuilder.build().create()
                request.setType(VideoType2.VIDEO)
                val builder = request.builder
                // The built request is stored as the video source of its own builder before the
                // player command is built from that builder.
                builder.videoSource = request
                player2.setDataSource(PlayerCommandBuilder(builder).build())
            }
            webPreviewActivity.logPreviewEvent("show")
            // The post queues work on the player container with kind 172 after the show event is
            // logged.
            HandlerHook.viewPost(webPreviewActivity.getPlayerContainer(), ARunnableS132S0100000_36_I1(webPreviewActivity, 172))
            webPreviewActivity.getMusicBar().bindDefault()
            val musicBar = webPreviewActivity.getMusicBar()
            // The music bar gets default binding, a text from resources and a fixed cover drawable
            // before it is shown.
            val text = webPreviewActivity.getResources().getText(2131860996)
            musicBar.getTvMusic().setText(text)
            musicBar.getIvOriginMusicCover().setImageResource(R.drawable.c9k)
            (webPreviewActivity.titleBar.value as PreviewTitleBar).setup()
            (webPreviewActivity.titleBar.value as PreviewTitleBar).setBackClickListener(PreviewBackClickListener(webPreviewActivity))
            ViewUtils.setVisibility(0, webPreviewActivity.getMusicBar())
            webPreviewActivity.getEntranceView().bind(webPreviewActivity, webPreviewActivity.entranceInfo)
            webPreviewActivity.getEntranceView().setOnEntranceClickListener(PreviewEntranceClickListener(webPreviewActivity))
        } else {
            // The rejection toast dismisses itself and is shown before the activity is finished.
            val toastBuilder = ToastBuilder(i1.target as WebPreviewActivity)
            toastBuilder.setAutoDismiss(true)
            toastBuilder.setText((i1.target as WebPreviewActivity).getResources().getText(2131860995))
            toastBuilder.show()
            (i1.target as WebPreviewActivity).finish()
        }
        TraceLogger.endSection("WebPreviewActivity@803a.verifyAccount\$1")
    }

    private fun accept50(i1: ActionConsumer9, t: Any?) {
        // Replaces the ExpandedTitleModule's edit model with each newly emitted
        // VideoPublishEditModel, as accept0 does for DescIdeasModule.
        TraceLogger.beginSection("ExpandedTitleModule@8152.initObserve\$1")
        val t1 = t as VideoPublishEditModel
        (i1.target as ExpandedTitleModule).editModel = t1
        TraceLogger.endSection("ExpandedTitleModule@8152.initObserve\$1")
    }

    private fun accept6(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("MainRecordBeautyLogicComponent@6a00.reportBeautyFirstFrameEvent\$3")
        // Only the Pair's second element is read; a selection with type 17 and subType 10 sends
        // the current time to firstFrameTimeSubject, and any other selection sends nothing.
        val propSelection = (t as Pair<*, *>).second as PropSelection
        val type = propSelection.type
        val subType = propSelection.subType
        if (type == 17 && subType == 10) {
            (i1.target as RecordBeautyController).firstFrameTimeSubject.onNext(System.currentTimeMillis())
        }
        TraceLogger.endSection("MainRecordBeautyLogicComponent@6a00.reportBeautyFirstFrameEvent\$3")
    }

    private fun accept7(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("AddContentLabelComponent@a79.showGuideIfNeed\$2")
        // On true, any running guide animator is cancelled before it is replaced, so only one
        // runs; the new one runs 0 to 1 over 3000 ms; false leaves the animator as it is.
        if (t as Boolean) {
            (i1.target as AddContentLabelComponent).guideAnimator?.cancel()
            (i1.target as AddContentLabelComponent).guideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                setDuration(3000L)
                addListener(ALAdapterS23S0100000_36_I1(i1.target as AddContentLabelComponent, 4))
                start()
            }
        }
        TraceLogger.endSection("AddContentLabelComponent@a79.showGuideIfNeed\$2")
    }

    /**
     * Forwards each prop selection to the duet layout, then records layout mode pushes and
     * switches from its type and value.
     */
    private fun accept8(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("RecordDuetLayoutUIComponent@8d77.onCreate\$5")
        val tmp = t as Pair<*, *>
        tmp.first
        val propSelection = tmp.second as PropSelection?
        (i1.target as RecordDuetLayoutComponent).updateLayoutState(AwS570S0100000_36_I1(propSelection, 288))
        if (propSelection != null) {
            // Type 60 pushes the selection's value onto layoutModeStack; type 61 with value 1
            // marks the layout as switched.
            if (propSelection.type == 60) {
                (i1.target as RecordDuetLayoutComponent).layoutModeStack.push(propSelection.value)
            }
            if (propSelection.type == 61 && propSelection.value == 1) {
                (i1.target as RecordDuetLayoutComponent).layoutSwitched = true
            }
        }
        TraceLogger.endSection("RecordDuetLayoutUIComponent@8d77.onCreate\$5")
    }

    private fun accept9(i1: ActionConsumer9, t: Any?) {
        TraceLogger.beginSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$1")
        // Recording starts at once only outside special shoot modes and with no recorded segments;
        // otherwise the template panel is shown with false.
        if (!ShortVideoUtils.isSpecialShootMode((i1.target as VideoTemplateCameraComponent).getShortVideoContext()) && (i1.target as VideoTemplateCameraComponent).getShortVideoContext().getSegments().isEmpty()) {
            (i1.target as VideoTemplateCameraComponent).getFlowApi()?.startRecording(0L)
        } else {
            VideoTemplateCameraComponent.showTemplatePanel(i1.target as VideoTemplateCameraComponent, false)
        }
        TraceLogger.endSection("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$1")
    }
}
