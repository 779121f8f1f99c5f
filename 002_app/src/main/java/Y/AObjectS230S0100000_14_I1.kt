/*
 * Routes values from observed sources to fifty handlers that update recording, album, preview and
 * music screens. The integer `variant` is fixed at construction and picks one handler. The mutable
 * `target` holds the object that handler acts on. Each handler casts `target` to the type it
 * expects, so a variant paired with the wrong target throws ClassCastException on the first cast.
 * Many handlers recompute view margins from the status bar height, the navigation bar height or
 * `RecordLayoutConfig.bottomBarInfo`. Others toggle visibility, push values into view models,
 * start background loads or handle an activity result. Variants outside 0..49 are ignored.
 */
package Y

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.social.DMPlaygroundTopTabScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomScene
import com.ss.android.ugc.gamora.recorder.control.CarouselDockBarScene
import com.ss.android.ugc.gamora.recorder.exit.RecordExitScene
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangePanelScene

import app.ui.ActivityResolver
import common.AiMusicConfig
import common.AiMusicExperiment
import common.AttrResolver
import app.ui.BottomTabScene
import common.CameraLayoutUploadController
import app.ui.CameraRatio
import common.ChooseMusicScene
import common.CircleLayoutExperiment
import common.CollectionUtils
import common.CoroutineDispatchers
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import common.CreativeServices
import common.CreativeToasts
import common.DelayedExecutor
import common.DelayedGuideScene
import common.DensityUtils
import common.DimenUtils
import common.DockBarExperiment
import common.DockBarLoadTask
import common.DockBarLogCategory
import app.ui.DpConverter
import common.DpUtils
import common.EffectCircleButton
import common.EffectHintScene
import app.ui.GradientDrawableBuilder
import common.ImageEditLayout
import common.ImageFrameLoadTask
import app.ui.ImageFrameView
import common.LayoutLogger
import common.LayoutParamsHooks
import common.LayoutPreviewScene
import common.LayoutUploadViewModel
import common.LoadingView
import common.Logger
import common.MainDispatcherProvider
import common.MapUtils
import common.MediaPreviewScene
import common.MediaSelectPanel
import common.ModelLists
import common.MusicIdUtils
import common.MusicPreDownloadExperiment
import common.MusicRecommendParams
import common.MusicToastHost
import common.OneSideRecordDockBarScene
import common.PostPreviewPanel
import common.PreDownloadMusicParams
import common.RatioDockBarScene
import common.RecordDockBarHost
import common.RecordLogCategory
import common.RecordModeExperiment
import common.RecordStateViewModel
import common.RecordTitleScene
import common.RecordToolbarScene
import common.RecordTopBarScene
import common.ResultTriple
import common.RxObservable
import common.SceneContexts
import common.SceneDensity
import common.ScreenAdaptation
import app.ui.ScreenHost
import common.ScreenInsets
import common.SettingsManager
import common.ShootContextUtils
import app.ui.ShootMusicRecommendComponent
import common.ShootTabBarScene
import common.ShuffleGuideStore
import common.ShuffleScene
import common.StringBuilderUtils
import common.UiSchedulers
import common.UploadEvent
import app.ui.ValueObserver
import common.ViewUtils
import common.WorkerSchedulers

import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

import online.lihon.tiktok.R

/**
 * `target` is read fresh on every change, so reassigning it redirects later callbacks without
 * creating a new observer. `variant` cannot change after construction.
 */
open class AObjectS230S0100000_14_I1(@JvmField var target: Any?, @JvmField val variant: Int) : ValueObserver<Any?> {

    /**
     * The handlers are static and receive the observer explicitly, so the dispatcher in
     * `onChanged` passes `this` together with the incoming value.
     */
    companion object {

        /**
         * Ignores the value and places the top bar below the status bar. The top margin is the
         * status bar height plus the `R.dimen.agg` pixel size, for example 80 px + 24 px = 104 px.
         * `topBar` is asserted non-null, and its params must be MarginLayoutParams.
         */
        @JvmStatic
        fun `onChanged$0`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as RecordTopBarScene
            val layoutParams = scene.topBar!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(scene.mActivity) +
                scene.resources.getDimensionPixelSize(R.dimen.agg)
            ViewUtils.applyRelativeLayoutParams(scene.topBar, layoutParams)
        }

        /**
         * The value must be a non-null Boolean. True installs a listener built from the scene and
         * the short-video context; false installs one built from the context alone.
         * `shortVideoContextViewModel` is asserted non-null before either branch runs.
         */
        @JvmStatic
        fun `onChanged$1`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val visible = value as Boolean
            val scene = observer.target as RecordTopBarScene
            val context = scene.shortVideoContextViewModel!!.shortVideoContext
            if (visible) {
                ViewUtils.setClickListener(ACListenerS101S0200000_20_I1(scene, context, 0), scene.musicTitleView)
                return
            }
            ViewUtils.setClickListener(ACListenerS141S0100000_14_I1(context, 23), scene.musicTitleView)
        }

        /**
         * A null value changes nothing. Otherwise the top margin becomes `extraTopMargin` plus the
         * status bar height, for example 16 + 80 = 96 px. The log records that margin next to the
         * view's current `top`.
         */
        @JvmStatic
        fun `onChanged$2`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            if (value != null) {
                val scene = observer.target as RecordToolbarScene
                val layoutParams = scene.mView.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = scene.extraTopMargin + ScreenUtils.getStatusBarHeight(scene.mActivity)
                ViewUtils.applyViewLayoutParams(scene.mView, layoutParams)
                Logger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("receive topMarginUpdate in RecordToolbarScene,now margin is:")
                            .append(layoutParams.topMargin).append(",top is:").append(scene.mView.top)
                    )
                )
            }
        }

        /**
         * Only true reloads media, and only when the album fragment exists. A null value throws at
         * the Boolean cast.
         */
        @JvmStatic
        fun `onChanged$3`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            if (value as Boolean) {
                val mvChooseAlbumFragment = (observer.target as MvChoosePhotoScene).mvChooseAlbumFragment
                if (mvChooseAlbumFragment != null) {
                    mvChooseAlbumFragment.reloadMedia()
                }
            }
        }

        /**
         * This is a one-shot step. The first true clears `firstLoadDeferred`, so later trues never
         * send `OnSceneAnimationEnded` again. The flag is cleared even when `chooseMediaViewModel`
         * is null, and in that case the state is never sent.
         */
        @JvmStatic
        fun `onChanged$4`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            if (value as Boolean) {
                val scene = observer.target as MvChoosePhotoScene
                if (scene.firstLoadDeferred) {
                    scene.firstLoadDeferred = false
                    val chooseMediaViewModel = scene.chooseMediaViewModel
                    if (chooseMediaViewModel != null) {
                        val ended = OpeningChooseMediaPageState.OnSceneAnimationEnded
                        chooseMediaViewModel.setState(AwS548S0100000_14_I1(ended, 189))
                    }
                }
            }
        }

        /**
         * The value is ignored. While `guidePending` is set, each change posts a runnable on the
         * host view after 1000 ms. When the host view is null, nothing is posted.
         */
        @JvmStatic
        fun `onChanged$5`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as DelayedGuideScene
            if (scene.guidePending) {
                val view = scene.hostScene().mView
                if (view != null) {
                    HandlerHook.viewPostDelay(view, ARunnableS110S0100000_14_I1(scene, 64), 1000L)
                }
            }
        }

        /**
         * True collapses the panel. False leaves it as it is, and null throws at the cast.
         */
        @JvmStatic
        fun `onChanged$6`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            if (value as Boolean) {
                (observer.target as MediaSelectPanel).setExpanded(false)
            }
        }

        /**
         * Compares with `true`, so both null and false hide the loading view.
         */
        @JvmStatic
        fun `onChanged$7`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            if (value == true) {
                (observer.target as LoadingView).show()
                return
            }
            (observer.target as LoadingView).hide()
        }

        /**
         * Every change resets the preview first, so a null or empty list leaves it reset and idle.
         * For a non-empty list, each item is expanded through `flatMapItems` on the io scheduler.
         * Results are delivered on the main scheduler to the subscriber built with the scene.
         */
        @JvmStatic
        fun `onChanged$8`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val mediaList = value as List<*>?
            val scene = observer.target as MediaPreviewScene
            scene.resetPreview()
            if (mediaList != null && !mediaList.isEmpty()) {
                scene.mediaController().setLoading(false, true)
                RxObservable.fromList(mediaList).flatMapItems(AkS452S0100000_14_I1(scene, 6), false)
                    .subscribeOnScheduler(WorkerSchedulers.io())
                    .observeOnScheduler(UiSchedulers.main())
                    .subscribeWith(AfS171S0100000_14_I1(scene, 10))
            }
        }

        /**
         * Ignores the value and refreshes the preview.
         */
        @JvmStatic
        fun `onChanged$9`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            (observer.target as MediaPreviewScene).refreshPreview()
        }

        /**
         * Same as variant 9: the value is ignored and the preview is refreshed.
         */
        @JvmStatic
        fun `onChanged$10`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            (observer.target as MediaPreviewScene).refreshPreview()
        }

        /**
         * The second argument is true only on the first call, because `playbackStarted` is set
         * afterwards. The first change passes (true, true); every later one passes (true, false).
         */
        @JvmStatic
        fun `onChanged$11`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as MediaPreviewScene
            scene.playerController().setPlaying(true, !scene.playbackStarted)
            scene.playbackStarted = true
        }

        /**
         * Ignores the value and refreshes the screen host.
         */
        @JvmStatic
        fun `onChanged$12`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            (observer.target as ScreenHost).refresh()
        }

        /**
         * Either a zero total duration or an empty segment list alone triggers `reset(true)`.
         * Otherwise the host is untouched. The value is ignored.
         */
        @JvmStatic
        fun `onChanged$13`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val screenHost = observer.target as ScreenHost
            if (screenHost.segmentState.totalDuration() == 0L || screenHost.segmentState.segments().size == 0) {
                screenHost.reset(true)
            }
        }

        /**
         * `mixedPanel` is asserted non-null. The value is compared with `true`, so null takes the
         * hidden branch. When shown, the tip is made visible and the content loses its horizontal
         * padding. When hidden, the tip is passed 8 and the content gains a 60 dp inset on one
         * side.
         */
        @JvmStatic
        fun `onChanged$14`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val panel = (observer.target as VideoImageMixedController).mixedPanel!!
            if (value == true) {
                val tipView = panel.tipView
                if (tipView != null) {
                    ViewUtils.setVisibility(0, tipView)
                }
                val contentView = panel.contentView
                if (contentView != null) {
                    contentView.setPadding(0, contentView.paddingTop, 0, contentView.paddingBottom)
                }
            } else {
                val tipView = panel.tipView
                if (tipView != null) {
                    ViewUtils.setVisibility(8, tipView)
                }
                val contentView = panel.contentView
                if (contentView != null) {
                    // Keep the end padding on the side the layout direction puts it.
                    if (panel.layoutDirection == 1) {
                        // Direction 1 puts the 60 dp inset on the left and returns early. Any
                        // other direction falls through to the right-side inset below.
                        contentView.setPadding(
                            DimenUtils.roundToPx(DpUtils.dp(60)), contentView.paddingTop, 0, contentView.paddingBottom
                        )
                        return
                    }
                    contentView.setPadding(
                        0, contentView.paddingTop, DimenUtils.roundToPx(DpUtils.dp(60)), contentView.paddingBottom
                    )
                }
            }
        }

        /**
         * The pair may be null. It is wrapped with 259 and handed to the view model's `setState`
         * unchanged.
         */
        @JvmStatic
        fun `onChanged$15`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val pair = value as Pair<*, *>?
            (observer.target as RecordStateViewModel).setState(AwS548S0100000_14_I1(pair, 259))
        }

        /**
         * The flag may be null. It is wrapped with 260 and handed to `setState` unchanged.
         */
        @JvmStatic
        fun `onChanged$16`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as RecordStateViewModel).setState(AwS548S0100000_14_I1(enabled, 260))
        }

        /**
         * When `adaptTopMargin` returns true for the 50 dp request, the manual placement is
         * skipped. Otherwise the top margin becomes the status bar height plus 75 dp. At density 2
         * with an 80 px bar, that is 80 + 150 = 230 px. `requireNotNull` throws when the scene has
         * no activity.
         */
        @JvmStatic
        fun `onChanged$17`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as DMPlaygroundTopTabScene
            val tabLayout = scene.topTabLayout
            if (tabLayout != null && !ScreenAdaptation.adaptTopMargin(tabLayout, DimenUtils.roundToPx(DpUtils.dp(50)), 0)) {
                // A safe cast: non-margin params yield null, and that null is still passed to
                // `applyTabLayoutParams` below.
                val params = tabLayout.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    val activity: Activity = requireNotNull(scene.mActivity)
                    params.topMargin = ScreenUtils.getStatusBarHeight(activity) + DimenUtils.roundToPx(DpUtils.dp(75))
                }
                ViewUtils.applyTabLayoutParams(tabLayout, params)
            }
        }

        /**
         * Ignores the value and launches a new `ImageFrameLoadTask` on a fresh IO scope for every
         * change. Nothing here cancels a load started by an earlier change.
         */
        @JvmStatic
        fun `onChanged$18`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            CoroutineLauncher.launchDefault(
                CoroutineScopeFactory.create(CoroutineDispatchers.IO), null, null,
                ImageFrameLoadTask(observer.target as ImageFrameView, null), 3
            )
        }

        /**
         * Ignores the value and refreshes the layout preview.
         */
        @JvmStatic
        fun `onChanged$19`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            (observer.target as LayoutPreviewScene).refresh()
        }

        /**
         * The upload event may be null. It is wrapped with 286 and handed to the view model's
         * `setState`.
         */
        @JvmStatic
        fun `onChanged$20`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val event = value as UploadEvent?
            (observer.target as LayoutUploadViewModel).setState(AwS548S0100000_14_I1(event, 286))
        }

        /**
         * Picks the tab container's bottom margin in one of three ways. With the dock bar
         * experiment on and bar info in use, it is the bar height, or 0 when `bottomBarInfo` is
         * null. With the experiment on and bar info not in use, it is the bottom tab height minus
         * 49 dp. With the experiment off, it is the navigation bar height + 40 dp + 100 dp − 12.5
         * dp. At density 2 with a 48 px bar, that gives 48 + 80 + 200 − 25 = 303 px.
         */
        @JvmStatic
        fun `onChanged$21`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            value as Boolean
            val offset = ScreenInsets.navigationBarHeight() + DimenUtils.roundToPx(DpUtils.dp(40))
            val scene = observer.target as ShootTabBarScene
            val params = scene.tabContainer?.layoutParams as FrameLayout.LayoutParams?
            val bottomMargin: Int
            if (DockBarExperiment.isEnabled()) {
                if (ScreenAdaptation.useBottomBarInfo()) {
                    val info = RecordLayoutConfig.bottomBarInfo
                    bottomMargin = if (info != null) info.height() else 0
                } else {
                    bottomMargin = ScreenInsets.bottomTabHeight() - DensityUtils.dipToPx(49.0f, scene.mActivity).toInt()
                }
            } else {
                bottomMargin = offset + DensityUtils.dipToPx(100.0f, scene.mActivity).toInt() +
                    DensityUtils.dipToPx(-12.5f, scene.mActivity).toInt()
            }
            // `params` is asserted here, so a missing tab container throws before the null check
            // below.
            params!!.bottomMargin = bottomMargin
            val container = scene.tabContainer
            if (container != null) {
                // The hook runs before the params are reassigned, matching the order used by the
                // other reassignments in this file.
                LayoutParamsHooks.beforeSetLayoutParams(container)
                container.layoutParams = params
            }
        }

        /**
         * Does nothing when the tab container is absent. The margin is written into the view's
         * current params object; `layoutParams` is not reassigned afterwards. With bar info the
         * margin is its height or 0. Without it, the margin is the bottom tab height minus 49 dp.
         */
        @JvmStatic
        fun `onChanged$22`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as BottomTabScene
            val view = scene.tabContainer
            if (view != null) {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                if (!ScreenAdaptation.useBottomBarInfo()) {
                    layoutParams.bottomMargin =
                        ScreenInsets.bottomTabHeight() - DensityUtils.dipToPx(49.0f, scene.requireActivity()).toInt()
                    return
                }
                val info = RecordLayoutConfig.bottomBarInfo
                layoutParams.bottomMargin = if (info != null) info.height() else 0
            }
        }

        /**
         * Tries `adaptTopMargin` with 5 dp and the current margin first. Only when that returns
         * false is the margin set to the status bar height plus 7 dp, for example 80 + 21 = 101 px
         * at density 3.
         */
        @JvmStatic
        fun `onChanged$23`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as RecordTitleScene
            val view = scene.titleView
            if (view != null) {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                if (!ScreenAdaptation.adaptTopMargin(view, DimenUtils.roundToPx(DpUtils.dp(5)), layoutParams.topMargin)) {
                    layoutParams.topMargin = ScreenUtils.getStatusBarHeight(scene.requireActivity()) + DpConverter.dpToPx(7.0)
                    ViewUtils.applyTextLayoutParams(view, layoutParams)
                }
            }
        }

        /**
         * Ignores the value. A shown guide is marked dismissed before `dismiss()` runs. The stored
         * guide count is reset to 0 even when there is no guide.
         */
        @JvmStatic
        fun `onChanged$24`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val guide = (observer.target as ShuffleScene).shuffleGuide
            if (guide != null) {
                guide.dismissed = true
                guide.dismiss()
            }
            ShuffleGuideStore.repository().storeInt("shuffle_guide_count", 0)
        }

        /**
         * Ignores the value and shows a legacy-style toast on the context of the toast host.
         */
        @JvmStatic
        fun `onChanged$25`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val context: Context = SceneContexts.contextOf(observer.target as MusicToastHost)
            val builder = CreativeToastBuilder()
            builder.messageRes(2131837970)
            builder.isTuxToastLegacy(true)
            CreativeToasts.show(context, 4022, builder)
        }

        /**
         * `bottomContainer` is asserted non-null. As in variant 22, the margin is either the bar
         * info height (0 when absent) or the bottom tab height minus 49 dp. It is written into the
         * existing params object.
         */
        @JvmStatic
        fun `onChanged$26`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as RecordBottomScene
            val layoutParams = scene.bottomContainer!!.layoutParams as ViewGroup.MarginLayoutParams
            if (ScreenAdaptation.useBottomBarInfo()) {
                val info = RecordLayoutConfig.bottomBarInfo
                layoutParams.bottomMargin = if (info != null) info.height() else 0
                return
            }
            layoutParams.bottomMargin =
                ScreenInsets.bottomTabHeight() - DensityUtils.dipToPx(49.0f, scene.requireActivity()).toInt()
        }

        /**
         * Always refreshes the recommendation and the AI music config first. The remaining steps
         * run only when both experiments are enabled, and they decide whether to pre-download
         * music for shooting.
         */
        @JvmStatic
        fun `onChanged$27`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val component = observer.target as ShootMusicRecommendComponent
            component.refreshRecommendation()
            AiMusicConfig.refresh()
            val activity = ActivityResolver.activityOf(component)
            val shortVideoContext: ShortVideoContext? = component.shortVideoContext
            if (MusicPreDownloadExperiment.isEnabled() && AiMusicExperiment.isEnabled()) {
                val count: Int?
                if (SettingsManager.getInstance().getBooleanValue(
                        31744, "reduce_pre_request_filter_by_already_choose_music", true, false
                    )
                ) {
                    // With the filter setting on, a valid chosen music id ends the method with no
                    // pre-download. Without such an id, the recorded count is used. A null context
                    // yields a null count in both branches.
                    if (shortVideoContext == null) {
                        count = null
                    } else {
                        val musicId = shortVideoContext.musicId
                        // Music was already chosen, so nothing needs to be downloaded ahead.
                        if (musicId != null && MusicIdUtils.isValid(musicId)) {
                            return
                        }
                        count = ShootContextUtils.recordedCount(shortVideoContext)
                    }
                } else if (shortVideoContext == null) {
                    count = null
                } else {
                    count = ShootContextUtils.recordedCount(shortVideoContext)
                }
                Logger.info(
                    "AIMusicConfigHelper",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("preDownloadMusicForShootVideo count:").append(count)
                    )
                )
                // A pre-download starts only for exactly zero recorded items. A count of 2, or a
                // null count, skips it.
                if (count != null && count == 0) {
                    val musicService = CreativeServices.get().shootMusicService()
                    var recommendExtra: Map<String, Any>? = null
                    if (shortVideoContext != null) {
                        recommendExtra = MusicRecommendParams.build(shortVideoContext, 0L).recommendExtra
                    }
                    // Falls back to an empty map when there is no context or the built params
                    // carry no extra.
                    if (recommendExtra == null) {
                        recommendExtra = MapUtils.emptyMap()
                    }
                    musicService.preDownloadMusicForShootVideo(activity, PreDownloadMusicParams(recommendExtra))
                    Logger.info("AIMusicConfigHelper", "preDownloadMusicForShootVideo start------")
                }
            }
        }

        @JvmStatic
        fun `onChanged$28`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            // Either state leaves the scene as it is.
            value as Boolean
            observer.target as ChooseMusicScene
        }

        /**
         * Does nothing without a header view. The adaptation check runs on the child `R.id.e10`
         * with 14 dp and the header's current margin. When it returns false, the header's top
         * margin becomes the status bar height plus 7 dp, and the params are reassigned after the
         * hook.
         */
        @JvmStatic
        fun `onChanged$29`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as ChooseMusicScene
            val view = scene.headerView
            if (view != null) {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                if (!ScreenAdaptation.adaptTopMargin(
                        view.findViewById<View>(R.id.e10), DimenUtils.roundToPx(DpUtils.dp(14)), layoutParams.topMargin
                    )
                ) {
                    layoutParams.topMargin = ScreenUtils.getStatusBarHeight(scene.requireActivity()) + DpConverter.dpToPx(7.0)
                    LayoutParamsHooks.beforeSetLayoutParams(view)
                    view.layoutParams = layoutParams
                }
            }
        }

        /**
         * When the icon exists, the value must be non-null: true passes 0 and false passes 8. A
         * missing icon makes the handler do nothing.
         */
        @JvmStatic
        fun `onChanged$30`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val visible = value as Boolean?
            val icon = (observer.target as ChooseMusicScene).closeIcon
            if (icon != null) {
                ViewUtils.setIconVisibility(icon, if (visible!!) 0 else 8)
            }
        }

        /**
         * `hintContainer` is asserted non-null, and the value must be non-null. The bottom margin
         * is the navigation bar height plus 186 dp regardless of the value, for example 48 + 558 =
         * 606 px at density 3.
         */
        @JvmStatic
        fun `onChanged$31`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val shown = value as Boolean?
            val scene = observer.target as EffectHintScene
            val layoutParams = scene.hintContainer!!.layoutParams as FrameLayout.LayoutParams
            shown!!
            layoutParams.bottomMargin =
                ScreenInsets.navigationBarHeight() + DensityUtils.dipToPx(186.0f, scene.mActivity).toInt()
            ViewUtils.applyLinearLayoutParams(scene.hintContainer, layoutParams)
        }

        /**
         * Acts when the value is 0 or when `keepEffectButton` is set. Any other value without that
         * flag leaves the button alone. With the flag set, a null value throws at `visibility!!`.
         * The selected effect is shown only for visibility 0 and a non-null effect id.
         */
        @JvmStatic
        fun `onChanged$32`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val visibility = value as Int?
            val scene = observer.target as OneSideRecordDockBarScene
            if (visibility != null && visibility == 0 || scene.keepEffectButton) {
                Logger.debugIn(
                    RecordLogCategory.DEFAULT, "OneSideRecordDockBarScene",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("update effect circle button visibility to ").append(visibility)
                    )
                )
                ViewUtils.setButtonVisibility(scene.effectCircleButton.value as EffectCircleButton, visibility!!)
                if (visibility == 0) {
                    val effectId = scene.selectedEffectId.value
                    if (effectId != null) {
                        scene.showEffect(effectId)
                    }
                }
            }
        }

        /**
         * The value must be non-null. The same visibility is applied to the effect/upload
         * container and to the upload entrance. Only 0 schedules the delayed task built from the
         * context and 408.
         */
        @JvmStatic
        fun `onChanged$33`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val visibility = value as Int?
            val scene = observer.target as OneSideRecordDockBarScene
            Logger.debugIn(
                RecordLogCategory.DEFAULT, "OneSideRecordDockBarScene",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("update effect and upload buttons visibility to ").append(visibility)
                )
            )
            val container = scene.effectUploadContainer.value as View
            ViewUtils.setVisibility(visibility!!, container)
            ViewUtils.setViewVisibility(scene.uploadEntrance(), visibility)
            if (visibility == 0) {
                val context = scene.shortVideoContext()
                DelayedExecutor.execute(AwS517S0100000_14_I1(context, 408))
            }
        }

        /**
         * Uses identity comparison: compact exactly when the value is `RATIO_3_4`, and not compact
         * for any other value, including null.
         */
        @JvmStatic
        fun `onChanged$34`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            (observer.target as OneSideRecordDockBarScene).uploadEntrance().setCompact(value === CameraRatio.RATIO_3_4)
        }

        /**
         * `loadStarted` is set before launching, so each scene starts at most one
         * `DockBarLoadTask`. The task runs in the scene's lifecycle scope on the immediate main
         * dispatcher.
         */
        @JvmStatic
        fun `onChanged$35`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as CarouselDockBarScene
            if (!scene.loadStarted) {
                scene.loadStarted = true
                val lifecycleScope: LifecycleCoroutineScope = scene.lifecycleScope
                val defaultDispatcher = CoroutineDispatchers.DEFAULT
                CoroutineLauncher.launchDefault(
                    lifecycleScope, MainDispatcherProvider.INSTANCE.immediate(), null, DockBarLoadTask(scene, null), 2
                )
            }
        }

        /**
         * Ignores the value. `setLayerType(0, null)` is `View.LAYER_TYPE_NONE`, which drops any
         * offscreen layer from the dock bar view when it exists.
         */
        @JvmStatic
        fun `onChanged$36`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val view = (observer.target as RecordDockBarHost).recordDockBarScene_2.mView
            if (view != null) {
                view.setLayerType(0, null)
            }
        }

        /**
         * When the view exists, the alpha value must be non-null.
         */
        @JvmStatic
        fun `onChanged$37`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val alpha = value as Float?
            val view = (observer.target as RecordDockBarHost).recordDockBarScene_2.mView
            if (view != null) {
                ViewUtils.setViewAlpha(view, alpha!!)
            }
        }

        /**
         * Only exactly `true` opens the album. False and null do nothing.
         */
        @JvmStatic
        fun `onChanged$38`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            if (true == value) {
                (observer.target as RecordDockBarHost).openAlbum()
            }
        }

        /**
         * First sets the anchor `R.id.us_` bottom margin to `bottomOffset`: the bar info height
         * (or 0), or the bottom tab height minus 49 dp.
         */
        @JvmStatic
        fun `onChanged$39`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val shown = value as Boolean?
            val scene = observer.target as CarouselDockBarScene
            val anchor: View = scene.requireViewById(R.id.us_)
            val layoutParams = anchor.layoutParams as ViewGroup.MarginLayoutParams
            val bottomOffset: Int
            if (ScreenAdaptation.useBottomBarInfo()) {
                val info = RecordLayoutConfig.bottomBarInfo
                if (info != null) {
                    bottomOffset = info.height()
                } else {
                    bottomOffset = 0
                }
                layoutParams.bottomMargin = bottomOffset
            } else {
                bottomOffset = ScreenInsets.bottomTabHeight() - DensityUtils.dipToPx(49.0f, scene.requireActivity()).toInt()
                layoutParams.bottomMargin = bottomOffset
            }
            // The value must be non-null even though it is not otherwise used.
            shown!!
            val barInfo = RecordLayoutConfig.bottomBarInfo
            // The threshold is 56 dp for a tall bar and 20 dp otherwise. With no bar info, the 20
            // dp threshold applies.
            val threshold = DimenUtils.roundToPx(DpUtils.dp(if (barInfo != null && barInfo.isTall()) 56 else 20))
            // When adaptation succeeds, the adapted entrance margin is reduced by `bottomOffset`,
            // for example 180 − 30 = 150 px.
            if (ScreenAdaptation.adaptBottomMargin(arrayOf<View>(scene.uploadEntrance()), threshold)) {
                val entranceParams = scene.uploadEntrance().layoutParams as RelativeLayout.LayoutParams
                entranceParams.bottomMargin -= bottomOffset
                Logger.infoIn(
                    DockBarLogCategory.DEFAULT, "FullHorizontalCarrouselRecordDockBarScene",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("bottom2Bottom = ").append(entranceParams.bottomMargin)
                    )
                )
                ViewUtils.applyLayoutParamsTo(entranceParams, scene.uploadEntrance())
                return
            }
            // When adaptation fails, the margin is navigation bar height + `dockBarHeight` −
            // `bottomOffset`, for example 48 + 200 − 30 = 218 px.
            val bottom = ScreenInsets.navigationBarHeight() + scene.dockBarHeight
            val entranceParams = scene.uploadEntrance().layoutParams as RelativeLayout.LayoutParams
            entranceParams.bottomMargin = bottom - bottomOffset
            Logger.infoIn(
                DockBarLogCategory.DEFAULT, "FullHorizontalCarrouselRecordDockBarScene",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("bottomMargin = ").append(entranceParams.bottomMargin)
                )
            )
            ViewUtils.applyLayoutParamsTo(entranceParams, scene.uploadEntrance())
        }

        /**
         * The circle layout expands only when the experiment and the scene flag are on, the layout
         * has visibility 0, and the state is 2 or 3. Tinting runs afterwards either way.
         */
        @JvmStatic
        fun `onChanged$40`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val state = value as Int?
            val scene = observer.target as CarouselDockBarScene
            if (CircleLayoutExperiment.isEnabled() && scene.circleLayoutEnabled && scene.circleLayout().visibility == 0 &&
                state != null && (state == 2 || state == 3)
            ) {
                scene.setCircleExpanded(true)
            }
            val applicationContext = scene.applicationContext
            var resolvedColor: Int? = null
            if (applicationContext != null) {
                resolvedColor = AttrResolver.resolveColor(R.attr.a2a, applicationContext)
            }
            // Uses -16777216 when there is no application context or the attribute does not
            // resolve.
            val tintColor: Int = if (resolvedColor != null) resolvedColor else -16777216
            // State 0 clears the tint. Any other state, and null, applies the tint color.
            if (state != null && state == 0) {
                scene.tintView().clearTint()
                return
            }
            scene.tintView().setTintColor(tintColor)
        }

        /**
         * Record modes 2, 3 and 4 always get a 56×56 dp bordered background with a 2 dp stroke and
         * 16 dp corners, and are always compact, whatever the ratio. Other modes are compact only
         * for `RATIO_3_4`.
         */
        @JvmStatic
        fun `onChanged$41`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as RatioDockBarScene
            val compact = value === CameraRatio.RATIO_3_4
            val mode = RecordModeExperiment.mode()
            if (mode == 2 || mode == 3 || mode == 4) {
                val builder = GradientDrawableBuilder()
                builder.width = DimenUtils.roundToPx(DpUtils.dp(56))
                builder.height = DimenUtils.roundToPx(DpUtils.dp(56))
                builder.strokeColor = AttrResolver.resolveColor(R.attr.a00, scene.themedContext.value as Context)
                builder.strokeWidth = DimenUtils.roundToPx(DpUtils.dp(2))
                builder.cornerRadius = DpUtils.dp(16)
                val drawable: Drawable = builder.build(scene.themedContext.value as Context)
                scene.ratioButton!!.setBgBorderDrawable(drawable)
                scene.ratioButton!!.setCompact(true)
                return
            }
            scene.ratioButton!!.setCompact(compact)
        }

        /**
         * Duet mode without upload permission, reaction mode, restricted mode or shoot mode 28
         * forces the ratio button to 4. In those cases a null value returns early. Otherwise the
         * value must be non-null and is applied. A value of 0 runs the delayed task and the shown
         * notification in both branches.
         */
        @JvmStatic
        fun `onChanged$42`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val visibility = value as Int?
            val scene = observer.target as RatioDockBarScene
            val duetMode = scene.shortVideoContext().isDuetMode()
            if (duetMode && !scene.shortVideoContext().isDuetUploadAllowed() || scene.shortVideoContext().isReactionMode() ||
                ShootContextUtils.isRestrictedMode(scene.shortVideoContext()) || scene.shortVideoContext().shootMode == 28
            ) {
                ViewUtils.setViewVisibility(scene.ratioButton, 4)
                if (visibility == null) {
                    return
                }
            } else {
                ViewUtils.setViewVisibility(scene.ratioButton, visibility!!)
            }
            if (visibility == 0) {
                val context = scene.shortVideoContext()
                DelayedExecutor.execute(AwS517S0100000_14_I1(context, 408))
                scene.notifyUploadEntranceShown()
            }
        }

        /**
         * Follows the same rules as variant 42, but goes through the carousel's
         * `setUploadVisibility`. A value of 0 reports the entrance as shown with false.
         */
        @JvmStatic
        fun `onChanged$43`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val visibility = value as Int?
            val scene = observer.target as CarouselDockBarScene
            if (scene.shortVideoContext().isDuetMode() && !scene.shortVideoContext().isDuetUploadAllowed() ||
                scene.shortVideoContext().isReactionMode() ||
                ShootContextUtils.isRestrictedMode(scene.shortVideoContext()) || scene.shortVideoContext().shootMode == 28
            ) {
                scene.setUploadVisibility(4)
                if (visibility == null) {
                    return
                }
            } else {
                scene.setUploadVisibility(visibility!!)
            }
            if (visibility == 0) {
                val context = scene.shortVideoContext()
                DelayedExecutor.execute(AwS517S0100000_14_I1(context, 408))
                scene.onUploadEntranceShown(false)
            }
        }

        /**
         * Ignores the Boolean content. The dock bar container's bottom margin is the navigation
         * bar height plus 48 dp, for example 48 + 96 = 144 px at density 2.
         */
        @JvmStatic
        fun `onChanged$44`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            value as Boolean
            val bottomMargin = ScreenInsets.navigationBarHeight() + DimenUtils.roundToPx(DpUtils.dp(48))
            val scene = observer.target as OneSideRecordDockBarScene
            val layoutParams = (scene.dockBarContainer.value as View).layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = bottomMargin
            ViewUtils.applyLayoutParamsTo(layoutParams, scene.dockBarContainer.value as ViewGroup)
        }

        /**
         * Tries `adaptTopMargin` with 12 dp first; only on failure is `exitBar` asserted. The
         * fallback margin is the status bar height plus the `R.dimen.agg` size, reassigned after
         * the hook.
         */
        @JvmStatic
        fun `onChanged$45`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as RecordExitScene
            if (!ScreenAdaptation.adaptTopMargin(scene.exitBar, DimenUtils.roundToPx(DpUtils.dp(12)), 0)) {
                val layoutParams = scene.exitBar!!.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ScreenUtils.getStatusBarHeight(scene.mActivity) +
                    scene.resources.getDimensionPixelSize(R.dimen.agg)
                val exitBar = scene.exitBar
                LayoutParamsHooks.beforeSetLayoutParams(exitBar)
                exitBar!!.layoutParams = layoutParams
            }
        }

        /**
         * Changes the panel only when bar info is in use. The height is the bar height (or 0) plus
         * 49 dp, raised to at least 76 dp. At density 2 with a 40 px bar, 40 + 98 = 138 px is
         * raised to 152 px. The height is written into the existing params object.
         */
        @JvmStatic
        fun `onChanged$46`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val scene = observer.target as VoiceChangePanelScene
            val layoutParams = scene.panelView!!.layoutParams as ViewGroup.MarginLayoutParams
            if (ScreenAdaptation.useBottomBarInfo()) {
                val info = RecordLayoutConfig.bottomBarInfo
                val height = (if (info != null) info.height() else 0) + DimenUtils.roundToPx(DpUtils.dp(49))
                layoutParams.height = if (height < DimenUtils.roundToPx(DpUtils.dp(76))) {
                    DimenUtils.roundToPx(DpUtils.dp(76))
                } else {
                    height
                }
            }
        }

        /**
         * The value must be non-null. The shared static `ImageEditLayout.topOffset` becomes the
         * margin plus 12 dp, for example 100 + 36 = 136 px at density 3. It is set before the
         * params are applied.
         */
        @JvmStatic
        fun `onChanged$47`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val topMargin = value as Int?
            val scene = observer.target as ImageEditRootScene
            val found: View = scene.requireViewById(R.id.n6k)
            val layout = found as FrameLayout
            val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin!!
            ImageEditLayout.topOffset = topMargin + SceneDensity.dpToPx(12.0f, scene.requireSceneContext()).toInt()
            ViewUtils.applyFrameLayoutParams(layout, layoutParams)
        }

        /**
         * Only previews that are `PostPreviewPanel` are notified. Any other kind, or none, is
         * ignored.
         */
        @JvmStatic
        fun `onChanged$48`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val preview = (observer.target as CreationOnThisDayPreviewScene).currentPreview()
            if (preview is PostPreviewPanel) {
                preview.onPreviewShown()
            }
        }

        /**
         * Handles only request code 1025. Other results pass through untouched.
         */
        @JvmStatic
        fun `onChanged$49`(observer: AObjectS230S0100000_14_I1, value: Any?) {
            val result = value as ResultTriple
            val requestCode = (result.first as Number).toInt()
            (result.second as Number).toInt()
            val data = result.third as Intent?
            if (requestCode == 1025) {
                LayoutLogger.info(
                    "CameraLayoutUploadController",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("onActivityResult: ").append(data))
                )
                val controller = observer.target as CameraLayoutUploadController
                // `types`, `sources` and `filePaths` are built in item order with the same size.
                // `captureSegments` keeps only `CAPTURE` items that have a segment, so it can be
                // shorter.
                val items: List<LayoutItemMedia> = controller.layoutController.currentItems()
                val cameraLayoutModel: CameraLayoutModel? = controller.shortVideoContext.creativeModel.cameraLayoutModel
                if (cameraLayoutModel != null) {
                    val types = items.mapTo(ArrayList(CollectionUtils.sizeOrDefault(items, 10))) { it.mediaType }
                    cameraLayoutModel.layoutItemTypes = ModelLists.copyOf(types)
                    val sources = items.mapTo(ArrayList(CollectionUtils.sizeOrDefault(items, 10))) { it.mediaSource }
                    cameraLayoutModel.layoutItemSources = ModelLists.copyOf(sources)
                    val filePaths = items.mapTo(ArrayList(CollectionUtils.sizeOrDefault(items, 10))) { it.filePath }
                    cameraLayoutModel.originFilePaths = ModelLists.copyOf(filePaths)
                    val segments = ArrayList<TimeSpeedModelExtension>()
                    for (media in items) {
                        if (media.mediaSource == LayoutMediaSource.CAPTURE) {
                            val shortVideoSegment = media.shortVideoSegment
                            if (shortVideoSegment != null) {
                                segments.add(shortVideoSegment)
                            }
                        }
                    }
                    cameraLayoutModel.captureSegments = ModelLists.copyOf(segments)
                }
                // The pending request is cleared before the outcome is decided, so both the
                // success path and the cancel path leave it null.
                controller.pendingRequest = null
                if (data != null) {
                    // Chosen media are converted one by one and emitted together on
                    // `mediaSubject`. Null data, a missing extra or an empty list falls through to
                    // `onCancel`.
                    val chosenMedia = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
                    if (chosenMedia != null && !chosenMedia.isEmpty()) {
                        val mediaItems = ArrayList<LayoutItemMedia>(CollectionUtils.sizeOrDefault(chosenMedia, 10))
                        for (model in chosenMedia) {
                            mediaItems.add(controller.layoutController.toLayoutItem(model))
                        }
                        controller.mediaSubject.onNext(mediaItems)
                        return
                    }
                }
                controller.onCancel.invoke()
            }
        }
    }

    /**
     * Calls the handler whose number equals `variant`, passing this observer so the handler can
     * read `target`.
     */
    final override fun onChanged(value: Any?) {
        when (variant) {
            0 -> `onChanged$0`(this, value)
            1 -> `onChanged$1`(this, value)
            2 -> `onChanged$2`(this, value)
            3 -> `onChanged$3`(this, value)
            4 -> `onChanged$4`(this, value)
            5 -> `onChanged$5`(this, value)
            6 -> `onChanged$6`(this, value)
            7 -> `onChanged$7`(this, value)
            8 -> `onChanged$8`(this, value)
            9 -> `onChanged$9`(this, value)
            10 -> `onChanged$10`(this, value)
            11 -> `onChanged$11`(this, value)
            12 -> `onChanged$12`(this, value)
            13 -> `onChanged$13`(this, value)
            14 -> `onChanged$14`(this, value)
            15 -> `onChanged$15`(this, value)
            16 -> `onChanged$16`(this, value)
            17 -> `onChanged$17`(this, value)
            18 -> `onChanged$18`(this, value)
            19 -> `onChanged$19`(this, value)
            20 -> `onChanged$20`(this, value)
            21 -> `onChanged$21`(this, value)
            22 -> `onChanged$22`(this, value)
            23 -> `onChanged$23`(this, value)
            24 -> `onChanged$24`(this, value)
            25 -> `onChanged$25`(this, value)
            26 -> `onChanged$26`(this, value)
            27 -> `onChanged$27`(this, value)
            28 -> `onChanged$28`(this, value)
            29 -> `onChanged$29`(this, value)
            30 -> `onChanged$30`(this, value)
            31 -> `onChanged$31`(this, value)
            32 -> `onChanged$32`(this, value)
            33 -> `onChanged$33`(this, value)
            34 -> `onChanged$34`(this, value)
            35 -> `onChanged$35`(this, value)
            36 -> `onChanged$36`(this, value)
            37 -> `onChanged$37`(this, value)
            38 -> `onChanged$38`(this, value)
            39 -> `onChanged$39`(this, value)
            40 -> `onChanged$40`(this, value)
            41 -> `onChanged$41`(this, value)
            42 -> `onChanged$42`(this, value)
            43 -> `onChanged$43`(this, value)
            44 -> `onChanged$44`(this, value)
            45 -> `onChanged$45`(this, value)
            46 -> `onChanged$46`(this, value)
            47 -> `onChanged$47`(this, value)
            48 -> `onChanged$48`(this, value)
            49 -> `onChanged$49`(this, value)
            else -> return
        }
    }
}
