/*
 * Builds an authorization guide panel and drives its guide video. onViewCreated sizes the video
 * area and cover, picks light or dark video and cover URLs, and fills a button, a badge, a feature
 * list with a gradient-highlighted phrase and a policy footer with a link. It then starts two
 * background animation preloads and the video. changeState moves the panel between loading, ready
 * and error, and onPause/onResume cancel, pause, retry or resume according to the stored state.
 * Start timestamps kept in fields feed the one-shot trace reports, and onDestroyView releases the
 * player and clears the view references.
 */
package com.ss.android.ugc.aweme.autopick.component.guide

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlreadyReadyResult
import app.ui.AttrResolver
import app.ui.AutoPickResourceProvider
import app.ui.AutoPickTrace
import app.ui.AvatarImageView
import app.ui.CoverImageView
import app.ui.CoverLoadListener
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DownloadedResult
import app.ui.DpConverter
import app.ui.DraweeControllerFactory
import app.ui.ErrorState
import app.ui.FeatureItemData
import app.ui.FeatureSwitch
import app.ui.GradientDrawableBuilder
import app.ui.GradientTextSpan
import app.ui.GuideState
import app.ui.GuideVideoPlayer
import app.ui.LoadingState
import app.ui.Logger
import app.ui.PanelSizeUtil
import app.ui.PlayerStateListener
import app.ui.PolicyLinkSpan
import app.ui.ReadyState
import app.ui.ScaleTypes
import app.ui.SettingsManager
import app.ui.TextStyleSpan
import app.ui.log
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 自动挑选 - 授权引导面板
 */
internal class AutoPickPanelGuideFragment(
    val onFeatureEnabledCache: () -> Unit,
    val onExitPanelApi: () -> Unit
) : Fragment() {

    /**
     * Precondition: the fragment must have a view, because the LoadingState branch launches in
     * viewLifecycleOwner's scope.
     */
    fun changeState(newState: GuideState) {
        // Logs the old state first, because aiLivePhotoApi is only overwritten at the end of this
        // method.
        Logger.log("AutoPick-GuideFragment", "changeState: $aiLivePhotoApi -> $newState")

        // Any earlier loading watcher is cancelled first, so at most one watchGuideLoading
        // coroutine runs, whichever state comes next.
        changeAvatarApi?.cancel()
        val currentView = view
        val coverImageView = currentView?.findViewById<AvatarImageView?>(R.id.juk)

        when (newState) {
            LoadingState -> {
                coverImageView?.visibility = View.VISIBLE
                // Because the job runs in the view lifecycle scope, it also ends when the view is
                // destroyed. Its handle is kept so onPause and later changeState calls can cancel
                // it.
                changeAvatarApi = viewLifecycleOwner.lifecycleScope.launch {
                    watchGuideLoading(this@AutoPickPanelGuideFragment)
                }
            }
            ReadyState -> {
                // Fades the video container in from the alpha of 0 set when the player was created
                // in onViewCreated.
                editExitApi?.animate()?.alpha(1f)?.setDuration(150L)?.start()
            }
            ErrorState -> {
                // Hides the video container at once and leaves the cover visible in its place.
                editExitApi?.alpha = 0f
                coverImageView?.visibility = View.VISIBLE
            }
        }

        aiLivePhotoApi = newState
    }

    /**
     * Handle of the coroutine launched for LoadingState. It is cancelled on each state change, in
     * onPause while loading and in onDestroyView.
     */
    var changeAvatarApi: Job? = null
    /**
     * Video container. It is kept so ReadyState and ErrorState can change its alpha, and it is
     * cleared in onDestroyView.
     */
    var editExitApi: FrameLayout? = null
    var diContainer: GuideVideoPlayer? = null
    var editPreviewApi: Int = 0
    /**
     * Time at which playback was started. reportVideoPlay measures its elapsed milliseconds from
     * here.
     */
    var apiComponent: Long = 0
    /**
     * Time at which the cover request was built. reportCoverLoad measures from here.
     */
    var coverStartTime: Long = 0
    var avatarView: String? = null
    /**
     * Current GuideState. It stays null until changeState first runs, so on the first onResume
     * none of the first two branches match.
     */
    var aiLivePhotoApi: GuideState? = null
    /**
     * Set to true by onPause whenever the player was paused. onResume uses it to decide whether to
     * resume.
     */
    var editStickerScene: Boolean = false
    /**
     * One-shot guard for reportVideoPlay. It is never reset here, so only the first video result
     * of this fragment instance is reported, even after a retry.
     */
    val buildFlag = AtomicBoolean(false)
    val isCoverReported = AtomicBoolean(false)

    /**
     * 上报视频播放成功/失败到 AutoPickTrace
     */
    fun reportVideoPlay(code: Int, result: String, errorMsg: String) {
        // compareAndSet lets exactly one caller through, even if success and failure callbacks
        // arrive on different threads.
        if (!buildFlag.compareAndSet(false, true)) return
        AutoPickTrace.report(
            "guide_video",
            result,
            System.currentTimeMillis() - apiComponent,
            code,
            errorMsg,
            "guide_video_play"
        )
    }

    /**
     * 上报封面图加载成功/失败到 AutoPickTrace
     */
    fun reportCoverLoad(result: String, code: Int = -1, errorMsg: String = "") {
        // Same one-shot guard as reportVideoPlay, using its own flag so cover and video each
        // report once.
        if (!isCoverReported.compareAndSet(false, true)) return
        AutoPickTrace.report(
            "guide_cover",
            result,
            System.currentTimeMillis() - coverStartTime,
            code,
            errorMsg,
            "guide_cover_init"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the fragment machinery attaches the returned view.
        val dispatch = inflater.inflate(R.layout.ne, container, false) as? View
        // Any exception from registering the view-tree owners or binding the activity is
        // swallowed, and the inflated view is still returned.
        runCatching {
            dispatch?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@AutoPickPanelGuideFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@AutoPickPanelGuideFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return dispatch
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panel width is the screen width minus 32dp, capped at 420dp. For example, if the two
        // values converted to 984 and 1260, the width would be 984.
        val applyRestore = min(
            PanelSizeUtil.getScreenWidth() - DpConverter.toFloatValue(DimenUtils.dpValue(32)),
            DpConverter.toFloatValue(DimenUtils.dpValue(420))
        )
        // Height is 80% of that width, truncated: 984 * 0.8 = 787.2 becomes 787. The video
        // container and the cover both get this height so they overlap exactly.
        val detailId = (applyRestore * 0.8f).toInt()
        val transcodeCoverId = view.findViewById<FrameLayout?>(R.id.xvp)
        if (transcodeCoverId != null) {
            val onRainbowRedo = transcodeCoverId.layoutParams
            onRainbowRedo.height = detailId
            transcodeCoverId.layoutParams = onRainbowRedo
        }

        val coverImageView = view.findViewById<AvatarImageView?>(R.id.juk)
        if (coverImageView != null) {
            val stateId = coverImageView.layoutParams
            stateId.height = detailId
            coverImageView.layoutParams = stateId
            // Center-crop fills the fixed-height box and trims the excess rather than
            // letterboxing.
            coverImageView.hierarchy.setActualImageScaleType(ScaleTypes.centerCrop)
        }

        view.findViewById<View?>(R.id.jvm)?.visibility = View.GONE

        val params = AutoPickResourceProvider.params()
        val restoreEdit = DarkModeChecker.isDarkMode(requireContext())

        // The video URL follows the current dark-mode setting. If it is null, the player block
        // further down is skipped entirely.
        avatarView = if (restoreEdit) {
            params.authGuideVideoDark
        } else {
            params.authGuideVideoLight
        }

        val editPresignedUri = if (restoreEdit) {
            params.authGuideCoverDark
        } else {
            params.authGuideCoverLight
        }

        // An empty or null cover URL leaves the cover unloaded, so coverStartTime stays 0 and no
        // cover request is made.
        if (!editPresignedUri.isNullOrEmpty()) {
            coverStartTime = System.currentTimeMillis()
            this.view?.findViewById<CoverImageView?>(R.id.juk)?.let { coverView ->
                val controllerBuilder = DraweeControllerFactory.newBuilder()
                controllerBuilder.setUri(UriProtector.parse(editPresignedUri))
                // The listener receives this fragment, which gives it access to reportCoverLoad
                // and the coverStartTime baseline set just above.
                controllerBuilder.controllerListener = CoverLoadListener(this)
                coverView.setController(controllerBuilder.build())
            }
        }

        // Each preload takes its own start time so the two durations are measured independently.
        // Both run on the IO dispatcher in the view lifecycle scope, so they stop with the view.
        val lottieStartTime = System.currentTimeMillis()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            preloadGuideLottie(this@AutoPickPanelGuideFragment, lottieStartTime)
        }
        val authLottieStartTime = System.currentTimeMillis()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            preloadAuthLottie(this@AutoPickPanelGuideFragment, authLottieStartTime)
        }

        val alertFooterState = requireContext()

        // When this flag is on, alternate strings are used for the second feature row and the
        // title text below.
        val trimDegree = SettingsManager.getInstance()
            .getBoolean(31744, "auto_pick_authorization_panel_adjust_content", true, false)

        // This string is both inserted into the first row's text by formatText and used as the
        // phrase to highlight in that row.
        val traceId = alertFooterState.getString(2131841143)
        val splitUrl = FeatureItemData(
            R.raw.icon_shield_plus,
            formatText(2131841142, traceId, "{s_uploadServer}"),
            true,
            traceId
        )

        val getPaddingText = alertFooterState.getString(
            if (trimDegree) {
                2131841140
            } else {
                2131841137
            }
        )
        val stateId = FeatureItemData(
            R.raw.icon_ai_autocut,
            getPaddingText,
            false,
            null
        )

        // This flag swaps the order of the two feature rows. When it is on, the row with the
        // highlighted phrase comes second.
        val onRainbowState = if (
            SettingsManager.getInstance()
                .getBoolean(31744, "auto_pick_authorization_panel_adjust_layout", true, false)
        ) {
            listOf(stateId, splitUrl)
        } else {
            listOf(splitUrl, stateId)
        }

        view.findViewById<TextView?>(R.id.jve)?.let { compatBox ->
            val builder = GradientDrawableBuilder().apply {
                cornerRadius = DimenUtils.dp(200)
                colorAttr = R.attr.a0q
            }
            compatBox.background = builder.build(alertFooterState)
            compatBox.text = alertFooterState.getString(2131841139)
        }

        view.findViewById<TextView?>(R.id.jw1)?.let { searchResultState ->
            val proxy = if (FeatureSwitch.isEnhancedStyle()) {
                if (DarkModeChecker.isDarkMode(alertFooterState)) {
                    ENHANCED_DARK_COLOR_ATTRS
                } else {
                    ENHANCED_LIGHT_COLOR_ATTRS
                }
            } else {
                BADGE_COLOR_ATTRS
            }

            // Any attribute that cannot be resolved becomes color 0, which is fully transparent.
            val clearSwitch = resolveColors(alertFooterState, proxy, 0)
            // The gradient runs from bottom-left to top-right, with the resolved colors spaced
            // evenly.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                clearSwitch
            ).apply {
                cornerRadius = DimenUtils.dp(200)
            }
            searchResultState.background = drawable
            searchResultState.text = alertFooterState.getString(2131841136)
        }

        view.findViewById<TextView?>(R.id.jwj)?.let { isEnabledState ->
            isEnabledState.text = alertFooterState.getString(
                if (trimDegree) {
                    2131841149
                } else {
                    2131841148
                }
            )
        }

        val isSwitchOn = view.findViewById<LinearLayout?>(R.id.jux)
        if (isSwitchOn != null) {
            // Existing children are cleared so that running this setup again does not duplicate
            // rows.
            isSwitchOn.removeAllViews()
            val isEnabled = LayoutInflater.from(alertFooterState)
            onRainbowState.forEach { featureItem ->
                val item = isEnabled.inflate(R.layout.nf, isSwitchOn, false)

                item.findViewById<TuxIconView?>(R.id.m98)?.setIconRes(featureItem.iconRes)

                item.findViewById<TextView?>(R.id.tv_description)?.let { highlightColors ->
                    val input = featureItem.text
                    val output = SpannableString(input)

                    // Only rows flagged for highlight with non-null highlight text are styled. If
                    // the phrase is not found (indexOf is -1), the text is shown plain.
                    if (featureItem.highlight) {
                        val value = featureItem.highlightText
                        if (value != null) {
                            val dp = input.indexOf(value)
                            if (dp >= 0) {
                                // The span covers [dp, timestamp). For example, a phrase of length
                                // 8 found at index 10 spans 10 to 18.
                                val timestamp = dp + value.length
                                // In enhanced style the dark four-color palette is used here in
                                // either theme.
                                val transcodePreBinder = FeatureSwitch.isEnhancedStyle()
                                val measureTextOrderBinder = if (transcodePreBinder) {
                                    ENHANCED_DARK_COLOR_ATTRS
                                } else {
                                    HIGHLIGHT_COLOR_ATTRS
                                }
                                // An unresolved highlight color falls back to the row's current
                                // text color, so the phrase stays readable.
                                val danmuSwitch = resolveColors(
                                    highlightColors.context,
                                    measureTextOrderBinder,
                                    highlightColors.currentTextColor
                                )
                                // Measures the phrase with a copy of the view's paint so the
                                // view's own paint is left unchanged. The width sizes the
                                // gradient.
                                val autoPickRatioHelper = TextPaint(highlightColors.paint)
                                    .measureText(value)
                                // Colors and positions are paired by style: four enhanced colors
                                // with four stop positions, or two highlight colors with two
                                // stops.
                                val syncState = GradientTextSpan(
                                    autoPickRatioHelper,
                                    danmuSwitch,
                                    if (transcodePreBinder) {
                                        ENHANCED_GRADIENT_POSITIONS
                                    } else {
                                        DEFAULT_GRADIENT_POSITIONS
                                    },
                                    transcodePreBinder
                                )
                                // Each setSpan is wrapped separately, so a failure leaves the text
                                // without that one span while the other may still apply.
                                try {
                                    output.setSpan(syncState, dp, timestamp, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                } catch (exception: Throwable) {
                                }
                                val transcodeSettingDone = TextStyleSpan(52, false)
                                try {
                                    output.setSpan(transcodeSettingDone, dp, timestamp, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                } catch (exception: Throwable) {
                                }
                            }
                        }
                    }

                    highlightColors.text = output
                    // LinkMovementMethod is set on every row, whether or not a span was added.
                    highlightColors.movementMethod = LinkMovementMethod.getInstance()
                }

                isSwitchOn.addView(item)
            }
        }

        view.findViewById<TuxTextView?>(R.id.jup)?.let { searchBar ->
            val initUploadVideoLead = alertFooterState.getString(2131841144)
            val orderTrackView = alertFooterState.getString(2131841146)
            val privacy = formatText(
                2131841145,
                orderTrackView,
                "{s_learnMore}"
            )
            // The link is placed on the first occurrence of the link text in the combined string,
            // which includes the lead sentence.
            val appendDebugText = "$initUploadVideoLead $privacy"
            val searchBottom = SpannableString(appendDebugText)
            val apiMediaSearch = appendDebugText.indexOf(orderTrackView)
            val baiSwitch = orderTrackView.length + apiMediaSearch
            // If the link text does not appear, the footer is shown as plain text with no link or
            // movement method.
            if (apiMediaSearch < 0) {
                searchBar.text = appendDebugText
            } else {
                // The span receives this fragment and the footer view; its click behavior is
                // defined by PolicyLinkSpan.
                val apiPreUpload = PolicyLinkSpan(this, searchBar)
                try {
                    searchBottom.setSpan(apiPreUpload, apiMediaSearch, baiSwitch, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (exception: Throwable) {
                }
                val transcodeSupported = TextStyleSpan(62, false)
                try {
                    searchBottom.setSpan(transcodeSupported, apiMediaSearch, baiSwitch, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (exception: Throwable) {
                }
                searchBar.text = searchBottom
                searchBar.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        avatarView?.let { apiVideoPlayback ->
            Logger.log("AutoPick-GuideFragment", "initPlayer: url=$apiVideoPlayback")
            view.findViewById<FrameLayout?>(R.id.xvp)?.let { diMapHelper ->
                editExitApi = diMapHelper
                // The container starts invisible and is revealed only when changeState(ReadyState)
                // fades it in.
                diMapHelper.alpha = 0f
                val player = GuideVideoPlayer(diMapHelper, apiVideoPlayback)
                diContainer = player
                // The listener receives this fragment, so player events can reach changeState and
                // reportVideoPlay.
                val stateListener = PlayerStateListener(this)
                player.getPlayer()?.setStateListener(stateListener)
                editPreviewApi = 0
                // This timestamp is set just before play so reportVideoPlay measures from the
                // start request.
                apiComponent = System.currentTimeMillis()
                diContainer?.play()
            }
        }

        // This check is posted to run after the feature list has been laid out, so bottom and top
        // hold real positions.
        view.findViewById<FrameLayout?>(R.id.v66)?.let { isSwitchStart ->
            view.findViewById<LinearLayout?>(R.id.jux)?.let { apiPresignedUploadVideoId ->
                // 功能列表布局完成后再调整底部区域
                HandlerHook.viewPost(apiPresignedUploadVideoId) {
                    // Skips the check if the fragment was detached before the posted block ran.
                    if (!isAdded) return@viewPost
                    // The bottom area is shown only when the list's bottom extends past the area's
                    // top; otherwise it is made fully transparent.
                    isSwitchStart.alpha = if (apiPresignedUploadVideoId.bottom > isSwitchStart.top) 1f else 0f
                }
            }
        }

        // The two buttons only forward to the constructor callbacks; this fragment does no further
        // handling of the result.
        view.findViewById<View?>(R.id.jve)?.setOnClickListener { onFeatureEnabledCache() }
        view.findViewById<View?>(R.id.jw1)?.setOnClickListener { onExitPanelApi() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.log("AutoPick-GuideFragment", "onDestroyView")
        // The loading job would also end with the view scope, but it is cancelled explicitly
        // before the player is torn down.
        changeAvatarApi?.cancel()
        diContainer?.let {
            Logger.log("AutoPick-GuideVideoPlayer", "release")
            // The player is stopped before it is released. Both references are then cleared so
            // nothing holds the destroyed view.
            it.getPlayer()?.stop()
            it.getPlayer()?.release()
        }
        diContainer = null
        editExitApi = null
    }

    override fun onPause() {
        super.onPause()
        Logger.log("AutoPick-GuideFragment", "onPause: currentState=$aiLivePhotoApi")

        // The loading watcher is cancelled while paused; onResume relaunches it through
        // changeState(LoadingState).
        if (aiLivePhotoApi == LoadingState) {
            changeAvatarApi?.cancel()
        }

        // In the error state the container is already hidden, so the player is not paused and the
        // paused flag is not set.
        if (aiLivePhotoApi != ErrorState) {
            diContainer?.pause()
            editStickerScene = true
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("AutoPick-GuideFragment", "onResume: currentState=$aiLivePhotoApi, isPaused=$editStickerScene")

        // The branches are checked in order. A loading state restarts the watcher. An error state
        // retries playback from scratch. Otherwise the player resumes only if an earlier pause was
        // recorded.
        when {
            aiLivePhotoApi == LoadingState -> {
                changeState(LoadingState)
            }
            aiLivePhotoApi == ErrorState -> {
                Logger.log("AutoPick-GuideFragment", "retry")
                changeState(LoadingState)
                // The retry resets the counter and replays, mirroring the initial start in
                // onViewCreated.
                editPreviewApi = 0
                diContainer?.play()
            }
            editStickerScene -> {
                diContainer?.resume()
            }
        }
    }

    /**
     * 解析配置文本，支持格式化参数或动态占位符
     */
    fun formatText(resId: Int, replacement: String, placeholder: String): String {
        // The resource is read once to detect the form it uses. A format-argument form is resolved
        // by getString with the argument.
        val transcodeStateController = this.requireContext().getString(resId)
        return if (!transcodeStateController.contains("%1\$s") && !transcodeStateController.contains("%s")) {
            // Otherwise the literal placeholder is replaced; for example, "Saved on
            // {s_uploadServer}" becomes "Saved on " followed by the replacement. With neither
            // form, the string is returned unchanged.
            if (transcodeStateController.contains(placeholder)) {
                transcodeStateController.replace(placeholder, replacement, false)
            } else {
                transcodeStateController
            }
        } else {
            this.requireContext()
                .getString(resId, replacement)
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQ5PSAjISYnZyw8JTUjHELIOSJyo9PGsrPCY3LWsNPDs8GCwvIh8yJiAgDjo6LCAKOy40JSAiPQ=="

        /**
         * Four evenly spread stops, matching the four-color enhanced palettes.
         */
        @JvmField
        val ENHANCED_GRADIENT_POSITIONS = floatArrayOf(0.0f, 0.33f, 0.66f, 1.0f)

        /**
         * Two stops at the ends, matching the two-color HIGHLIGHT_COLOR_ATTRS.
         */
        @JvmField
        val DEFAULT_GRADIENT_POSITIONS = floatArrayOf(0.0f, 1.0f)

        @JvmField
        val HIGHLIGHT_COLOR_ATTRS = intArrayOf(R.attr.cc, R.attr.ce)

        @JvmField
        val BADGE_COLOR_ATTRS = intArrayOf(R.attr.cq, R.attr.cc, R.attr.ce, R.attr.ce)

        @JvmField
        val ENHANCED_LIGHT_COLOR_ATTRS = intArrayOf(R.attr.cr, R.attr.cs, R.attr.ct, R.attr.cu)

        @JvmField
        val ENHANCED_DARK_COLOR_ATTRS = intArrayOf(R.attr.cw, R.attr.cx, R.attr.cy, R.attr.cz)

        /**
         * 上报资源预加载结果到 AutoPickTrace
         */
        @JvmStatic
        fun reportPreload(startTime: Long, result: Result<Any>, resourceName: String) {
            val status: String
            val errorMsg: String
            // A successful result maps an AlreadyReadyResult to "cache_hit" and a DownloadedResult
            // to "success". Any other successful value throws here before anything is reported.
            if (result.isSuccess) {
                status = when (result.getOrThrow()) {
                    is AlreadyReadyResult -> "cache_hit"
                    is DownloadedResult -> "success"
                    else -> throw NoWhenBranchMatchedException()
                }
                errorMsg = ""
            } else {
                val error = result.exceptionOrNull()
                status = "failed"
                // A failure reports "failed" with the exception's simple class name, for example
                // "lottie:IOException", or an empty message if there is no exception.
                errorMsg = if (error != null) {
                    "lottie:${error.javaClass.simpleName}"
                } else {
                    ""
                }
            }
            // Code is fixed at -1 for preloads. The duration is measured from the start time the
            // caller captured before launching.
            AutoPickTrace.report(
                resourceName,
                status,
                System.currentTimeMillis() - startTime,
                -1,
                errorMsg,
                "guide_preload"
            )
        }

        /**
         * 将颜色属性解析为颜色值，解析失败时使用默认颜色
         */
        @JvmStatic
        fun resolveColors(context: Context, attrs: IntArray, defaultColor: Int): IntArray =
            attrs.map { AttrResolver.resolveColor(it, context) ?: defaultColor }.toIntArray()
    }
}
