/*
 * Implements a set of one-argument callbacks that all share a single captured object, the field
 * l0, and each act on it. Each static invoke$N method receives the instance and the callback
 * argument, casts l0 and the argument to the types it expects, and then does one job. The jobs
 * are: updating a view model and refreshing it, binding countdown data, testing weak references,
 * moving a tray view, building log text, deciding which growth banner to show, or returning an
 * updated copy of an immutable media-selection state. No method keeps state of its own between
 * calls except through l0 and the settings it writes. A cast fails with an exception when l0 or
 * the argument does not have the type that method expects.
 */
package kotlin.jvm.internal

import android.animation.Animator
import android.view.ViewGroup
import app.AngleUtils
import app.ui.AnimatedView6
import app.ui.AnimationErrorEvent
import app.ui.AnimationViewHolder
import app.AnimatorHolder
import app.ui.AppLogger3
import app.ui.ArtifactCleaner
import app.ui.CountdownModel
import app.ui.DataChannelBus
import app.EffectInfo
import app.ui.EventFactory
import app.ui.GsonHolder3
import app.LambdaBase
import app.ui.LiveSettings3
import app.ui.LoadingState26
import app.ui.MusicPanelComponent3
import app.ui.RankDataKey
import app.ui.RankStickerView
import app.ui.RenderConfig3
import app.Result2
import app.ResultFailure
import app.SceneState
import app.StatusModel
import app.StringBuilderUtils
import app.ui.TagUpdater
import app.ToggleState
import app.ViewUtils
import app.ui.ViewUtils4
import app.WeakRefListener
import app.WeakRefObserver
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveGrowthMVPWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.MediaState
import java.lang.ref.Reference
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import alrelin.api.anchor.AnchorGrowLevelTriggerInfo

/**
 * Serves as a Function1 whose behaviour is chosen among the static methods below, all of which
 * read the target from l0, so l0 must be set before any of them runs.
 */
open class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$37`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            // Stores the new scene state before calling refresh, so that refresh reads the updated
            // value rather than the previous one.
            run {
                val range = o as SceneState
                val viewModel = i.l0 as LoadingState26
                viewModel.sceneState = range
                viewModel.refresh()
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$370`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val info = o as EffectInfo?
                val videoEffect = i.l0 as AnimationViewHolder
                // The effect info is stored even when it is null, so the effect state always
                // mirrors the latest argument.
                videoEffect.effectState.effectInfo = info
                if (info == null) {
                    videoEffect.promptText.text = null
                } else {
                    // A null info clears the prompt text. Otherwise the degree value is cut toward
                    // zero by toInt, so 89.6 is shown as "89°" and -10.9 as "-10°".
                    val turns = AngleUtils.toDegrees(info.rotation)
                    val lastTurns = i.l0 as AnimationViewHolder
                    lastTurns.promptText.text =
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append(turns.toInt()).append('°'),
                        )
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$371`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val status = o as StatusModel
                val holder = i.l0 as AnimationViewHolder
                val gate = holder.visibilityGate
                // The status is stored on the gate before the check, so the gate keeps the latest
                // status even when no state change follows.
                gate.status = status
                // setState(0) is requested only when the gate is enabled and the status is visible
                // or active; toastHelper may be null, in which case nothing happens.
                if (gate.enabled && (status.isVisible || status.isActive)) {
                    holder.toastHelper?.setState(0)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$372`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val info = o as ToggleState
                val videoEffect = i.l0 as AnimationViewHolder
                val gate = videoEffect.toggleGate
                // As with the visibility gate, the toggle state is saved first, and any one of the
                // four flags is enough to trigger setState(0), but only while the gate is enabled.
                gate.toggleState = info
                if (gate.enabled) {
                    if (info.isPressed ||
                        info.isFocused ||
                        info.isSelected ||
                        info.isChecked
                    ) {
                        videoEffect.toastHelper?.setState(0)
                    }
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$373`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val avatarCaptureController = i.l0 as AnimationViewHolder
                val it = avatarCaptureController.previewImage
                // Nothing is drawn when previewImage is null. The cast on the render state's value
                // throws if that value is null or of another type.
                if (it != null) {
                    val imageCopy =
                        (avatarCaptureController.renderState().value as RenderConfig3).bitmap
                    it.setImageBitmap(imageCopy)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$374`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val countdownModel = o as CountdownModel
                // The three sections are bound only when the rank controller accepts the countdown
                // model. The sticker-extra parsing that follows runs whether or not it was
                // accepted.
                if ((i.l0 as RankStickerView).rankController.accept(countdownModel)) {
                    (i.l0 as RankStickerView).apply {
                        topSection.bind(countdownModel)
                        middleSection.bind(countdownModel)
                        bottomSection.bind(countdownModel)
                    }
                }
                val target = i.l0 as RankStickerView
                target.run {
                    // Any exception thrown while parsing the sticker extra, storing it, or
                    // applying it is caught and wrapped as a failure result. The method still
                    // returns Unit in every case.
                    try {
                        val result = GsonHolder3.parser.parse(
                            target.sticker.extra,
                            RankStickerExtra::class.java,
                        ) as RankStickerExtra
                        // The parsed extra is stored in the data channel under the RankDataKey
                        // class before applyRankData runs.
                        target.dataChannel.put(
                            RankDataKey::class.java,
                            result,
                        )
                        target.applyRankData(result)
                        Result2.constructor_impl(kotlin.Unit)
                    } catch (th: Throwable) {
                        Result2.constructor_impl(ResultFailure(th))
                    }
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$375`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                // Unlike invoke$374, this binds all three sections with no acceptance check.
                val countdownModel = o as CountdownModel
                (i.l0 as RankStickerView).apply {
                    topSection.bind(countdownModel)
                    middleSection.bind(countdownModel)
                    bottomSection.bind(countdownModel)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$376`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                // Behaves the same as invoke$375: an unconditional bind of the top, middle and
                // bottom sections.
                val countdownModel = o as CountdownModel
                (i.l0 as RankStickerView).apply {
                    topSection.bind(countdownModel)
                    middleSection.bind(countdownModel)
                    bottomSection.bind(countdownModel)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$377`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val visible = o as Boolean
                val musicPanelComponent = i.l0 as MusicPanelComponent3
                // The right group is shown with 0 (View.VISIBLE) or hidden with 8 (View.GONE).
                // When the group is null, the call is skipped.
                musicPanelComponent.rightGroup?.let {
                    ViewUtils.setVisibility(
                        if (visible) {
                            0
                        } else {
                            8
                        },
                        it,
                    )
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$378`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val result = o as Reference<*>
                // Returns true when the reference points to the WeakRefListener in l0 (compared
                // with equals) or has already been cleared, and false for any other live referent.
                return result.get() ==
                    i.l0 as WeakRefListener ||
                    result.get() == null
            }
        }

        @JvmStatic
        fun `invoke$379`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val result = o as Reference<*>
                // Uses the same test as invoke$378, but compares against a WeakRefObserver.
                return result.get() ==
                    i.l0 as WeakRefObserver ||
                    result.get() == null
            }
        }

        @JvmStatic
        fun `invoke$38`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                // Sets the live mode and then refreshes, in the same order and for the same reason
                // as invoke$37.
                val mode = o as LiveMode
                val viewModel = i.l0 as LoadingState26
                viewModel.liveMode = mode
                viewModel.refresh()
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$380`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val result = o as Reference<*>
                // Uses the same test as invoke$378, but compares against a TagUpdater.
                return result.get() ==
                    i.l0 as TagUpdater ||
                    result.get() == null
            }
        }

        @JvmStatic
        fun `invoke$381`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                (i.l0 as AnimatedView6).trayContainer?.let {
                    // Resets the tray container's vertical offset to zero. A null container is
                    // skipped.
                    ViewUtils.setTranslationY(-0.0f, it)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$382`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                // The height is taken from any Number and cut to an Int, so 120.9 becomes 120.
                val height = (o as Number).toInt()
                AppLogger3.info(
                    "LiveGiftTrayDisplayController",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append("Tray height adjust by GameLinkLayoutLandDataChannel: ")
                            .append(height),
                    ),
                )
                val it = (i.l0 as AnimatedView6).trayContainer
                val parent = it?.parent
                (parent as? ViewGroup)?.let {
                    ViewUtils.setTranslationY(-height.toFloat(), it)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$383`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                // Works like invoke$382, with the same parent translation; only the log text
                // differs.
                val height = (o as Number).toInt()
                AppLogger3.info(
                    "LiveGiftTrayDisplayController",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append("Tray height adjust by GameStarCommentLayoutLandDataChannel: ")
                            .append(height),
                    ),
                )
                val it = (i.l0 as AnimatedView6).trayContainer
                val parent = it?.parent
                (parent as? ViewGroup)?.let {
                    ViewUtils.setTranslationY(-height.toFloat(), it)
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$384`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("ensureProcessSweep failed: err=")
                        .append((i.l0 as Throwable).message),
                )
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$385`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("onDetachedFromWindow: instanceId=")
                        .append((i.l0 as ArtifactCleaner).instanceId),
                )
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$386`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("play: loop=")
                        .append((i.l0 as ArtifactCleaner).loop)
                        .append(", loopCount=")
                        .append((i.l0 as ArtifactCleaner).loopCount)
                        .append(", speed=")
                        .append((i.l0 as ArtifactCleaner).speed),
                )
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$387`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("AnimaX onError: code=")
                        .append((i.l0 as AnimationErrorEvent?)?.errorCode())
                        .append(", msg=")
                        .append((i.l0 as AnimationErrorEvent?)?.errorMessage()),
                )
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$388`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("AnimaX onWarning: code=")
                        .append((i.l0 as AnimationErrorEvent?)?.errorCode())
                        .append(", msg=")
                        .append((i.l0 as AnimationErrorEvent?)?.errorMessage()),
                )
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$389`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val value = o as Animator.AnimatorListener
                val holder = i.l0 as AnimatorHolder
                // A CancellationException is rethrown so that cancellation still propagates. Any
                // other Throwable from adding the listener is ignored, and Unit is returned.
                try {
                    holder.animationView.addAnimatorListener(value)
                } catch (e: CancellationException) {
                    throw e
                } catch (th: Throwable) {
                }
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$39`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                // A null trigger info, or one with no banner info, leaves all three banner values
                // null. The method then hides the widget and returns before sending any event.
                val result = o as AnchorGrowLevelTriggerInfo?
                val banners = result?.growthJourneyBannerInfo
                val first = banners?.growLevelFirstBanner
                val instance = banners?.growthInstanceBanner
                val extra = banners?.growLevelSpecialLevelArrivedBanner
                // A new frequency key resets the stored state of that banner
                result?.growthJourneyBannerInfo?.let { growthJourney ->
                    growthJourney.growLevelFirstBanner?.let { band ->
                        if (band.bannerFrequencyKey != LiveSettings3.firstBannerFrequencyKey.get()) {
                            LiveSettings3.firstBannerFrequencyKey.set(band.bannerFrequencyKey)
                            LiveSettings3.firstBannerClicked.set(false)
                            LiveSettings3.firstBannerShowCount.set(0.0)
                        }
                    }
                    growthJourney.growthInstanceBanner?.let { band ->
                        if (band.bannerFrequencyKey != LiveSettings3.instanceBannerFrequencyKey.get()) {
                            LiveSettings3.instanceBannerFrequencyKey.set(band.bannerFrequencyKey)
                            LiveSettings3.instanceBannerShown.set(false)
                        }
                    }
                    growthJourney.growLevelSpecialLevelArrivedBanner?.let { band ->
                        if (band.bannerFrequencyKey != LiveSettings3.specialLevelBannerFrequencyKey.get()) {
                            LiveSettings3.specialLevelBannerFrequencyKey.set(band.bannerFrequencyKey)
                            LiveSettings3.specialLevelBannerShown.set(false)
                        }
                    }
                }
                // The first banner is eligible only if it exists, has not been clicked (a null
                // click flag counts as not clicked), and the widget's own counter changeAvatarApi
                // is below 3. The cap reads that widget field, not the stored show count.
                if (first != null &&
                    LiveSettings3.firstBannerClicked.get() != true &&
                    (i.l0 as PreviewLiveGrowthMVPWidget).changeAvatarApi < 3
                ) {
                    (i.l0 as PreviewLiveGrowthMVPWidget).editExitApi = true
                } else {
                    (i.l0 as PreviewLiveGrowthMVPWidget).editExitApi = false
                }
                // The instance banner is eligible when it exists and has not yet been marked as
                // shown; a null flag counts as not shown.
                if (instance != null && LiveSettings3.instanceBannerShown.get() != true) {
                    (i.l0 as PreviewLiveGrowthMVPWidget).aiLivePhotoApi = true
                } else {
                    (i.l0 as PreviewLiveGrowthMVPWidget).aiLivePhotoApi = false
                }
                // The special-level banner follows the same rule as the instance banner, using its
                // own shown flag.
                if (extra != null && LiveSettings3.specialLevelBannerShown.get() != true) {
                    (i.l0 as PreviewLiveGrowthMVPWidget).editStickerScene = true
                } else {
                    (i.l0 as PreviewLiveGrowthMVPWidget).editStickerScene = false
                }
                // At most one banner is shown, in the priority order first, then instance, then
                // special level. For example, if the first banner is eligible with a counter of 2,
                // it is shown, the counter becomes 3, and 3.0 is saved. On the next call with the
                // same key, 3 < 3 is false, so the instance banner gets its turn.
                if ((i.l0 as PreviewLiveGrowthMVPWidget).editExitApi) {
                    (i.l0 as PreviewLiveGrowthMVPWidget).bindBanner(1, result, first)
                    (i.l0 as PreviewLiveGrowthMVPWidget).show()
                    (i.l0 as PreviewLiveGrowthMVPWidget).onBannerShown(first)
                    val shownWidget = i.l0 as PreviewLiveGrowthMVPWidget
                    shownWidget.changeAvatarApi += 1
                    LiveSettings3.firstBannerShowCount.set(
                        (i.l0 as PreviewLiveGrowthMVPWidget).changeAvatarApi.toDouble(),
                    )
                } else if ((i.l0 as PreviewLiveGrowthMVPWidget).aiLivePhotoApi) {
                    (i.l0 as PreviewLiveGrowthMVPWidget).bindBanner(3, result, instance)
                    (i.l0 as PreviewLiveGrowthMVPWidget).show()
                    (i.l0 as PreviewLiveGrowthMVPWidget).onBannerShown(instance)
                    // Marking the instance banner as shown makes it ineligible until its frequency
                    // key changes.
                    LiveSettings3.instanceBannerShown.set(true)
                } else if ((i.l0 as PreviewLiveGrowthMVPWidget).editStickerScene) {
                    (i.l0 as PreviewLiveGrowthMVPWidget).bindBanner(2, result, extra)
                    (i.l0 as PreviewLiveGrowthMVPWidget).show()
                    (i.l0 as PreviewLiveGrowthMVPWidget).onBannerShown(extra)
                    // The special-level banner is likewise shown at most once per frequency key.
                    LiveSettings3.specialLevelBannerShown.set(true)
                } else {
                    (i.l0 as PreviewLiveGrowthMVPWidget).hide()
                }
                // Report fields are filled in only when the widget class is not registered in
                // DataChannelBus and reporting is enabled.
                if (!DataChannelBus.contains(
                        PreviewLiveGrowthMVPWidget::class,
                    )
                ) {
                    if ((i.l0 as PreviewLiveGrowthMVPWidget).reportEnabled) {
                        (i.l0 as PreviewLiveGrowthMVPWidget).debugScoreView = 0
                        // The not-send reason is set whenever a first banner exists, including
                        // right after it was shown. Clicked gives "already_click"; a counter
                        // already at 3 or more gives "already_three_times"; otherwise "priority".
                        if (first != null) {
                            (i.l0 as PreviewLiveGrowthMVPWidget).notSendReason =
                                if (ViewUtils4.isTrue(
                                        LiveSettings3.firstBannerClicked.get() as Boolean?,
                                    )
                                ) {
                                    "already_click"
                                } else {
                                    if ((
                                            i.l0 as PreviewLiveGrowthMVPWidget
                                        ).changeAvatarApi >= 3
                                    ) {
                                        "already_three_times"
                                    } else {
                                        "priority"
                                    }
                                }
                        }
                    }
                }
                // When there are no banners, nothing is sent. Otherwise one event is sent, whether
                // or not a banner was shown.
                if (first == null && instance == null && extra == null) {
                    return kotlin.Unit
                }
                val widget = i.l0 as PreviewLiveGrowthMVPWidget
                val event =
                    EventFactory.create(
                        "livesdk_growth_journey_livetake_page_banner_send",
                    )
                event.withDataChannel(widget.dataChannel)
                // The put calls take the value first and the key second.
                event.put(
                    "video_live",
                    "live_type",
                )
                event.put(widget.bannerType, "banner_type")
                event.put(widget.growthInstanceStrategy, "growth_instance_strategy")
                event.put(widget.growthStage, "growth_stage")
                event.put(widget.bannerFrequencyKey, "banner_frequency_key")
                event.put(widget.debugScoreView, "is_send")
                event.put(widget.notSendReason, "not_send_reason")
                event.send()
                return kotlin.Unit
            }
        }

        @JvmStatic
        fun `invoke$390`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val state =
                    o as ChooseMediaState
                // The preview counter goes up by one, so 4 becomes 5. This makes the new state
                // differ from the old one even when the same media model from l0 is set again.
                val value = state.previewMediaState.value + 1L
                // Only the preview entry is replaced, and the other five fields are passed through
                // unchanged. The arguments are positional, so their order must match the parameter
                // order of copy.
                return state.copy(
                    state.previewMediaState.copy(
                        i.l0 as TikTokMediaModel,
                        value,
                    ),
                    state.selectPhotoMedia,
                    state.mediaListState,
                    state.photoMediaList,
                    state.previewDockerDelMediaState,
                    state.previewDockerAddMediaState,
                )
            }
        }

        @JvmStatic
        fun `invoke$391`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val state =
                    o as ChooseMediaState
                // The add-docker counter is incremented, and the media from l0 is wrapped in a new
                // MediaState passed as the sixth copy argument.
                val value = state.previewDockerAddMediaState.value + 1L
                val mediaState = MediaState(
                    i.l0 as TikTokMediaModel,
                    value,
                )
                return state.copy(
                    state.previewMediaState,
                    state.selectPhotoMedia,
                    state.mediaListState,
                    state.photoMediaList,
                    state.previewDockerDelMediaState,
                    mediaState,
                )
            }
        }

        @JvmStatic
        fun `invoke$392`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val state =
                    o as ChooseMediaState
                // The delete-docker counter is incremented, and the new MediaState goes in the
                // fifth position. Swapping this with the sixth argument would update the
                // add-docker state instead.
                val value = state.previewDockerDelMediaState.value + 1L
                val mediaState = MediaState(
                    i.l0 as TikTokMediaModel,
                    value,
                )
                return state.copy(
                    state.previewMediaState,
                    state.selectPhotoMedia,
                    state.mediaListState,
                    state.photoMediaList,
                    mediaState,
                    state.previewDockerAddMediaState,
                )
            }
        }

        @JvmStatic
        fun `invoke$393`(i: AwS572S0100000_38_I1, o: Any?): Any? {
            run {
                val mediaListState =
                    o as ChooseMediaState
                @Suppress("UNCHECKED_CAST")
                val toMutableList = (i.l0 as ArrayList<TikTokMediaModel>).toMutableList()
                val mediaList = mediaListState.mediaListState.mediaList
                // The existing list is cleared in place, so the old state's list object changes
                // too. The copy keeps the same list instance.
                mediaList.clear()
                // Renumber the media in their new order
                toMutableList.forEachIndexed { index, tkMedia ->
                    tkMedia.mediaIndex = index
                }
                // Indices are assigned before the items are added back, so the order [A, B, C]
                // becomes mediaIndex 0, 1, 2. The model objects are shared with l0, so they carry
                // the new indices there as well.
                mediaList.addAll(toMutableList)
                // The media-list counter goes up by one, and the photo search type is kept.
                return mediaListState.copy(
                    mediaListState.previewMediaState,
                    mediaListState.selectPhotoMedia,
                    mediaListState.mediaListState.copy(
                        mediaList,
                        mediaListState.mediaListState.value + 1L,
                        mediaListState.mediaListState.photoSearchType,
                    ),
                    mediaListState.photoMediaList,
                    mediaListState.previewDockerDelMediaState,
                    mediaListState.previewDockerAddMediaState,
                )
            }
        }
    }

    /**
     * Holds the one target object that every method casts to its own expected type. A null value
     * fails every non-null cast.
     */
    @JvmField
    var l0: Any? = null
}
