/*
 * Runs a panel with rounded top corners that shows up to three cover images, a theme title and two
 * action buttons, and switches between content, loading and error views. onCreateView builds and
 * styles the views, sizes the covers to the screen width, and ends with bindEntryButton. onShow
 * and onHide handle the panel's show animation. Two counting gates decide when loading may end:
 * the first-show path counts ready covers against coverCount and reveals once all have arrived,
 * while the repick path counts ready covers for the current repickStamp and, after at least one
 * second of loading, plays the same spring reveal. renderPanelMode applies the CONTENT or ERROR
 * state from the view model, and onDestroyView cancels pending runnables and animations and resets
 * the counters.
 */
package app.ui

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.callbacks.ClickListener
import app.callbacks.LoadingExitRunnable
import app.callbacks.PanelLayoutRunnable
import app.callbacks.PanelShowRunnable
import app.callbacks.RevealRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS434S0200000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

/**
 * Every view reference is a nullable field filled in onCreateView, and each method null-checks the
 * views it touches, so a layout that lacks a view turns that step into a no-op.
 */
class AutoPickPanel2 : BaseFragment2<AutoPickInput, AutocutViewModel>() {
    /**
     * This is the inflated s6 content. It also hosts every posted and removed runnable, so
     * cancelRevealTask and resetAnimations can only remove callbacks while it is set.
     */
    var rootView: View? = null
    /**
     * The panel stays INVISIBLE from creation until PanelShowRunnable runs after onShow. onHide
     * puts its translationY back to 0.
     */
    var panelView: View? = null
    /**
     * The panel animation is cancelled and cleared by onShow, onHide and onDestroyView, so two
     * animations never run on the panel at once.
     */
    var animator: Animator? = null
    var navBar: TuxNavBar? = null
    /**
     * This group fades from 0 to 1 and scales from 0.5 to 1 during playRevealAnimation.
     * contentGroupAlt only fades.
     */
    var contentGroup: View? = null
    var loadingContainer: View? = null
    var errorContainer: View? = null
    var errorIcon: ImageView? = null
    var errorTitle: TuxTextView? = null
    var errorSubtitle: TuxTextView? = null
    var cover1View: AvatarImageView? = null
    var cover2View: AvatarImageView? = null
    var cover3View: AvatarImageView? = null
    var moreIcon1: TuxIconView? = null
    var moreIcon2: TuxIconView? = null
    var moreIcon3: TuxIconView? = null
    var moreCountText: TuxTextView? = null
    var moreShadowView: View? = null
    var themeTitleView: ThemeMarqueeTextView? = null
    var entryButton: View? = null
    var gradientButton: View? = null
    var primaryButtonText: TuxTextView? = null
    var primaryButtonIcon: TuxIconView? = null
    var fadeInAnimA: SpringAnimator? = null
    var contentGroupAlt: View? = null
    var fadeInAnimB: SpringAnimator? = null
    /**
     * The spring animators from playRevealAnimation are kept here so resetAnimations can cancel a
     * reveal while it is still running.
     */
    var revealImageAnim: SpringAnimator? = null
    var themeRevealAnim: SpringAnimator? = null
    var loadingView: LoadingView? = null

    /* 当前重试生成的流水号。 */
    var repickStamp: Long = 0L
    /* 当前重试需要加载的封面总数。 */
    var repickCoverTotal: Int = 0
    /* 当前已加载完成的封面数量。 */
    var repickReadyCount2: Int = 0
    /* 当前重试封面就绪标记表。 */
    var coverReadyFlags: BooleanArray = BooleanArray(3)
    /* 标记重试数据是否已就绪。 */
    var dataReady: Boolean = false
    /* 标记是否正在处于加载态展示。 */
    var inLoading: Boolean = false
    /* 记录加载态开始的时间戳。 */
    var loadingStartMillis: Long = 0L
    /**
     * At most one delayed exit check is pending at a time. While this is non-null,
     * checkLoadingExit does not post another.
     */
    var loadingExitTask: LoadingExitRunnable? = null
    /**
     * This task is removed from rootView once every repick cover is ready, and again on destroy.
     */
    var revealTask: RevealRunnable? = null
    /**
     * The full cover count, which can be more than the three slots shown. It feeds the plural
     * title and the "+N" badge in updateMoreCount.
     */
    var totalCoverCount: Int = 0
    /**
     * Cover URIs held back until enterLoading binds them with repickToken. Both are cleared right
     * after they are applied.
     */
    var pendingCoverUris: List<String>? = null
    var repickToken: Long = 0L
    /**
     * Text for the theme title, held until enterLoading shows it while the content is hidden.
     */
    var pendingToastText: String? = null
    /**
     * How many covers the first show waits for. bindCovers only tracks first-show loads when this
     * is above 0, and only for indexes below it.
     */
    var coverCount: Int = 0
    /**
     * Counts distinct indexes from firstShowReadyFlags. Once it reaches coverCount, coversReady
     * becomes true.
     */
    var firstShowReadyCount: Int = 0
    var coversReady: Boolean = false
    var firstShowReadyFlags: BooleanArray = BooleanArray(3)
    /* 进入面板的会话编号（用于日志）。 */
    var sessionCount: Long = 0L
    /* 当前会话开始时间戳（用于日志）。 */
    var sessionStartMillis: Long = 0L
    /**
     * While true, a CONTENT render keeps the panel in loading instead of showing content. An ERROR
     * render clears it.
     */
    var errorRetryInProgress: Boolean = false

    /* 封面圆角半径（像素）。 */
    val cornerRadiusPx: Float = DpConverter.dp(26).toFloat()


    /* 首次展示流程状态。 */
    var firstShowPhase: FirstShowPhase = FirstShowPhase.IDLE
    var repickPendingFlag: Boolean = false
    /**
     * While a repick runs, bindCovers does no first-show tracking and a CONTENT render does not
     * end loading. maybeFinishRepick clears it.
     */
    var repickInProgress: Boolean = false
    /**
     * enterLoading returns at once unless both this flag and repickPanelReady are true.
     */
    var repickEnterReady: Boolean = false
    var repickPanelReady: Boolean = false
    /**
     * maybeFinishRepick only completes when both this flag and repickInDone are true.
     * checkLoadingExit clears both before the in-animation starts.
     */
    var repickOutDone: Boolean = false
    var repickInDone: Boolean = false
    var activeRepickToken: Long = 0L



    /**
     * Registers one subscription to the whole state and two selective subscriptions, on the
     * dismiss and reset-session event properties. Each handler is an AwS572S0100000_38_I1 bound to
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseFragment2.subscribeState(this, AwS572S0100000_38_I1(this, 267))
        BaseFragment2.selectSubscribe(
            this,
            requireViewModel(),
            DismissEventProperty.INSTANCE,
            AwS572S0100000_38_I1(this, 268)
        )
        BaseFragment2.selectSubscribe(
            this,
            requireViewModel(),
            ResetSessionEventProperty.INSTANCE,
            AwS572S0100000_38_I1(this, 269)
        )
    }

    /**
     * Each call starts a new logging session. logStateTransition and logErrorPanel report elapsed
     * time from sessionStartMillis, so it is reset here before the first log line.
     */
    override fun onShow() {
        sessionCount += 1
        sessionStartMillis = SystemClock.uptimeMillis()
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[AutoPickTrace][StateMachine][session=" + sessionCount + "][+0ms] panel_session_start trigger=" + "onShow"
        )
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Anim] onShow firstShowPhase=" + firstShowPhase + ", coversReady=" + coversReady
        )
        // The previous panel animation is cancelled and the panel hidden before the show runnable
        // is posted, so the panel is laid out but not visible until PanelShowRunnable handles it.
        val panelView = panelView ?: return
        animator?.cancel()
        animator = null
        ViewUtils.setVisibility(4, panelView)
        HandlerHook.viewPost(panelView, PanelShowRunnable(this, panelView, 58))
    }

    /**
     * The returned root is always the s5 layout. When the bkc container is missing, nothing is
     * inflated into it and every view field stays null, so the later methods do nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val root = ViewUtils.inflate(inflater, R.layout.s5, container, false) as ViewGroup
        val bkc = root.findViewById<ViewGroup>(R.id.bkc)
        if (bkc != null) {
            val rootView = ViewUtils.inflate(ViewUtils.inflaterFrom(root.getContext()), R.layout.s6, bkc, true)
            this.rootView = rootView
            val panelView = rootView.findViewById<View>(R.id.qtj)
            this.panelView = panelView
            // The panel starts INVISIBLE, which keeps its layout size so the global layout
            // listener can fire. Its background rounds only the top two corners, at 26dp each.
            if (panelView != null) {
                ViewUtils.setVisibility(4, panelView)
                ViewUtils.addGlobalLayoutListener(
                    panelView.getViewTreeObserver(),
                    ViewTreeListener(panelView, this)
                )
                val backgroundDrawable = GradientDrawableBuilder()
                backgroundDrawable.colorAttr = R.attr.a04
                backgroundDrawable.topLeftRadius = DpConverter.dp(26)
                backgroundDrawable.topRightRadius = DpConverter.dp(26)
                backgroundDrawable.bottomLeftRadius = 0f
                backgroundDrawable.bottomRightRadius = 0f
                panelView.setBackground(backgroundDrawable.build(root.getContext()))
            }
            // A count of 0 sizes the cover slots and hides all of them until bindCovers knows how
            // many non-blank URIs there are.
            layoutCoverViews(0, rootView)
            this.navBar = rootView.findViewById<TuxNavBar>(R.id.prm)
            val contentDescription = root.getContext().getString(2131823507)
            // The close control gets a 44dp touch target around a 24dp glyph, with a transparent
            // background.
            val closeIcon = TuxIconView(root.getContext())
            ViewUtils.setLayoutParams(
                closeIcon,
                LinearLayout.LayoutParams(
                    DimenUtils.toPx(DpConverter.dp(44)),
                    DimenUtils.toPx(DpConverter.dp(44))
                )
            )
            closeIcon.setContentDescription(contentDescription)
            closeIcon.setBackgroundColor(0)
            val closeParams = TuxIconParams()
            closeParams.iconRes = R.raw.icon_x_mark
            closeParams.width = DimenUtils.toPx(DpConverter.dp(24))
            closeParams.height = DimenUtils.toPx(DpConverter.dp(24))
            closeParams.colorAttr = R.attr.a2a
            closeParams.contentDescription = contentDescription
            closeIcon.setTuxIcon(closeParams)
            ViewUtils.setClickListener(closeIcon, ClickListener(this, 103))
            // The result of this debug-service lookup is not used.
            pluggableSpi(ITemplateDebugService::class.java)?.isDebugEnabled()
            val navActionsBuilder = NavActionsBuilder()
            val title = NavTitle()
            title.title = root.getContext().getString(2131841158)
            navActionsBuilder.navTitle = title
            val closeAction = BuildResult()
            closeAction.useCustomView = true
            closeAction.customView = closeIcon
            navActionsBuilder.addActions(closeAction)
            navBar?.setNavActions(navActionsBuilder)
            this.contentGroup = rootView.findViewById<View>(R.id.kzx)
            val contentGroupAltView = rootView.findViewById<View>(R.id.yzu)
            this.contentGroupAlt = contentGroupAltView
            this.loadingContainer = rootView.findViewById<View>(R.id.u97)
            this.loadingView = rootView.findViewById<LoadingView>(R.id.u96)
            this.errorContainer = rootView.findViewById<View>(R.id.hqp)
            this.errorIcon = rootView.findViewById<ImageView>(R.id.m4l)
            this.errorTitle = rootView.findViewById<TuxTextView>(R.id.tv_error_title)
            this.errorSubtitle = rootView.findViewById<TuxTextView>(R.id.tv_error_subtitle)
            this.cover1View = rootView.findViewById<AvatarImageView>(R.id.l4b)
            this.cover2View = rootView.findViewById<AvatarImageView>(R.id.l4c)
            this.cover3View = rootView.findViewById<AvatarImageView>(R.id.l4d)
            val cover1Container = rootView.findViewById<View>(R.id.ike)
            val cover2Container = rootView.findViewById<View>(R.id.ikf)
            val cover3Container = rootView.findViewById<View>(R.id.ikg)
            // Tapping cover container 1, 2 or 3 sends ClickListener codes 100, 101 or 102
            // respectively.
            cover1Container?.let { container ->
                ViewUtils.bindClickListener(
                    ClickListener(this, 100),
                    container
                )
            }
            cover2Container?.let { container ->
                ViewUtils.bindClickListener(
                    ClickListener(this, 101),
                    container
                )
            }
            cover3Container?.let { container ->
                ViewUtils.bindClickListener(
                    ClickListener(this, 102),
                    container
                )
            }
            pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
            // All three covers share one rounding built from the 26dp cornerRadiusPx.
            val roundingParams = CoverRounding.fromCornerRadius(cornerRadiusPx)
            (cover1View?.hierarchy as CoverHierarchy?)?.setRoundingParams(roundingParams)
            (cover2View?.hierarchy as CoverHierarchy?)?.setRoundingParams(roundingParams)
            (cover3View?.hierarchy as CoverHierarchy?)?.setRoundingParams(roundingParams)
            this.moreIcon1 = rootView.findViewById<TuxIconView>(R.id.me1)
            this.moreIcon2 = rootView.findViewById<TuxIconView>(R.id.me2)
            this.moreIcon3 = rootView.findViewById<TuxIconView>(R.id.me3)
            this.moreCountText = rootView.findViewById<TuxTextView>(R.id.tv_more_count)
            this.moreShadowView = rootView.findViewById<View>(R.id.v_shadow_ellipse)
            // One shared icon-parameter object styles all three edit icons. updateMoreCount later
            // shows at most one of them.
            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_pen_fill
            iconParams.width = DimenUtils.toPx(DpConverter.dp(16))
            iconParams.height = DimenUtils.toPx(DpConverter.dp(16))
            iconParams.colorAttr = R.attr.a00
            iconParams.contentDescription = "Edit"
            moreIcon1?.setTuxIcon(iconParams)
            moreIcon2?.setTuxIcon(iconParams)
            moreIcon3?.setTuxIcon(iconParams)
            val marqueeView = rootView.findViewById<ThemeMarqueeTextView>(R.id.tv_theme_main)
            themeTitleView = marqueeView
            if (marqueeView != null) {
                marqueeView.setHorizontalFadingEdgeEnabled(true)
                marqueeView.setFadingEdgeLength(DimenUtils.toPx(DpConverter.dp(4)))
            }

            // The same AwS402S0200000_37_I1 instance is applied to each cover container. A null
            // container is passed through as is.
            val setRoundOutline = AwS402S0200000_37_I1(root, this, 74)
            setRoundOutline.invoke(cover1Container)
            setRoundOutline.invoke(cover2Container)
            setRoundOutline.invoke(cover3Container)
            // PanelLayoutRunnable is posted so that it runs after the view is attached, not inside
            // the inflation pass.
            HandlerHook.viewPost(rootView, PanelLayoutRunnable(rootView, this, 47))
            // The circle shadow gets 0.2 and the ellipse shadow 0.5; applyGradientBackground
            // stores this value as the corner radius.
            applyGradientBackground(0.2f, root, rootView.findViewById<View>(R.id.v_shadow_circle))
            applyGradientBackground(0.5f, root, rootView.findViewById<View>(R.id.v_shadow_ellipse))
            val entryButton = rootView.findViewById<View>(R.id.d0u)
            // A 200dp corner radius is larger than the button's height, so the background draws as
            // a pill.
            if (entryButton != null) {
                this.entryButton = entryButton
                val buttonBackground = GradientDrawableBuilder()
                buttonBackground.cornerRadius = DpConverter.dp(200)
                buttonBackground.colorAttr = R.attr.a0q
                entryButton.setBackground(buttonBackground.build(entryButton.getContext()))
                ViewUtils.bindClickListener(ClickListener(this, 98), entryButton)
            }
            val gradientButton = rootView.findViewById<View>(R.id.d0d)
            if (gradientButton != null) {
                this.gradientButton = gradientButton
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = DpConverter.dp(200).toFloat()
                // An unresolved theme color falls back to 0. The gradient runs from top-left to
                // bottom-right.
                gradientDrawable.colors = intArrayOf(
                    AttrResolver.resolveColor(R.attr.cc, gradientButton.getContext()) ?: 0,
                    AttrResolver.resolveColor(R.attr.ce, gradientButton.getContext()) ?: 0
                )
                gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
                gradientButton.setBackground(gradientDrawable)
                ViewUtils.bindClickListener(ClickListener(this, 99), gradientButton)
            }
            this.primaryButtonText = rootView.findViewById<TuxTextView>(R.id.tv_btn_primary)
            this.primaryButtonIcon = rootView.findViewById<TuxIconView>(R.id.lyg)?.let { iconView ->
                val primaryIconParams = TuxIconParams()
                primaryIconParams.iconRes = R.raw.icon_ai_autocut
                primaryIconParams.width = DimenUtils.toPx(DpConverter.dp(20))
                primaryIconParams.height = DimenUtils.toPx(DpConverter.dp(20))
                primaryIconParams.colorAttr = R.attr.zr
                primaryIconParams.contentDescription =
                    rootView.getContext().getString(2131841155)
                iconView.setTuxIcon(primaryIconParams)
                iconView
            }
            // This must run last because it reads gradientButton, primaryButtonText and
            // primaryButtonIcon, which are assigned above.
            bindEntryButton()
        }
        return root
    }

    /**
     * Only animation cleanup happens here. translationY goes back to 0 so the next onShow does not
     * start from an offset left by the close animation.
     */
    override fun onHide() {
        logStateTransition("panel_on_hide", "")
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[AutoPickTrace][CloseAnim] panel onHide called (cleanup only)"
        )
        animator?.cancel()
        animator = null
        val panelView = panelView
        if (panelView != null) {
            ViewUtils.setTranslationY(panelView, 0.0f)
        }
    }

    /**
     * Pending runnables and animations are cancelled before super.onDestroyView so none of them
     * fires against torn-down views. The counters and per-index flag arrays are then reset so the
     * next view starts with a fresh first-show and repick state.
     */
    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        resetAnimations()
        setLoadingVisible(false)
        repickInProgress = false
        cancelRevealTask()
        repickStamp = 0L
        repickCoverTotal = 0
        repickReadyCount2 = 0
        coverReadyFlags = BooleanArray(3)
        dataReady = false
        inLoading = false
        loadingStartMillis = 0L
        pendingCoverUris = null
        repickToken = 0L
        pendingToastText = null
        errorRetryInProgress = false
        transitionFirstShowPhase(FirstShowPhase.IDLE, "onDestroyView_reset")
        coverCount = 0
        firstShowReadyCount = 0
        firstShowReadyFlags = BooleanArray(3)
        coversReady = false
        super.onDestroyView()
    }

    /**
     * Removal needs rootView, because the task was posted to it. The field is cleared even when
     * rootView is gone.
     */
    fun cancelRevealTask() {
        val task = revealTask
        if (task != null) {
            val root = rootView
            if (root != null) {
                HandlerHook.viewRemoveCallbacks(root, task)
            }
        }
        revealTask = null
    }

    /**
     * Removes the pending loading-exit check first, then cancels and drops each stored spring
     * animator. After this call, checkLoadingExit may schedule a new exit.
     */
    fun resetAnimations() {
        val task = loadingExitTask
        if (task != null) {
            val root = rootView
            if (root != null) {
                HandlerHook.viewRemoveCallbacks(root, task)
            }
        }
        loadingExitTask = null
        fadeInAnimA?.cancel()
        fadeInAnimB?.cancel()
        revealImageAnim?.cancel()
        themeRevealAnim?.cancel()
        fadeInAnimA = null
        fadeInAnimB = null
        revealImageAnim = null
        themeRevealAnim = null
    }

    /**
     * Runs once every first-show cover is ready while the phase is LOADING. The phase goes to IDLE
     * before revealContent, and revealContent immediately moves it to REVEALED.
     */
    fun onFirstShowLoadingDone() {
        if (isRevealed()) {
            return
        }
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[FirstShow] Loading done, starting fade-in"
        )
        logStateTransition(
            "first_show_loading_done",
            "readyCount=" + firstShowReadyCount + " coverCount=" + coverCount
        )
        transitionFirstShowPhase(FirstShowPhase.IDLE, "covers_ready")
        revealContent()
    }

    /**
     * Called once an animation flag is set. The repick ends only after both flags are set, and
     * only then are the buttons re-enabled.
     */
    fun maybeFinishRepick() {
        if (repickOutDone && repickInDone) {
            Logger11.log(EditorAgentLogger.logger, "AutoPickPanelScene", "[Anim] Repick DONE")
            logStateTransition("repick_done", "")
            setEntryButtonsEnabled(true)
            repickInProgress = false
        }
    }

    fun isRevealed(): Boolean {
        return firstShowPhase == FirstShowPhase.REVEALED
    }

    /**
     * Runs from onCreateView and on every CONTENT render, so it also undoes the ERROR layout.
     * ERROR hides entryButton and the icon and anchors gradientButton to the parent's start.
     */
    fun bindEntryButton() {
        entryButton?.let { button -> ViewUtils.setVisibility(0, button) }
        val currentButton = gradientButton ?: return
        // The feature flag picks between two styles: a gradient with dark text and the AI icon, or
        // a flat pill with the autocut text and the clapperboard icon. An unresolved text color
        // falls back to opaque black in the first style and white in the second.
        if (MultiAgentEditFlags.isMultiAgentEditEnabled()) {
            val buttonBackground = GradientDrawable()
            buttonBackground.cornerRadius = DpConverter.dp(200).toFloat()
            buttonBackground.colors = intArrayOf(
                AttrResolver.resolveColor(R.attr.cc, currentButton.getContext()) ?: 0,
                AttrResolver.resolveColor(R.attr.ce, currentButton.getContext()) ?: 0
            )
            buttonBackground.orientation = GradientDrawable.Orientation.TL_BR
            currentButton.setBackground(buttonBackground)
            primaryButtonText?.let { text ->
                text.text = text.getContext().getString(2131841155)
                text.setTextColor(AttrResolver.resolveColor(R.attr.auv, text.getContext()) ?: -16777216)
            }
            primaryButtonIcon?.let { icon -> ViewUtils.setViewVisibility(icon, 0) }
            primaryButtonIcon?.let { icon ->
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_ai_autocut
                iconParams.width = DimenUtils.toPx(DpConverter.dp(20))
                iconParams.height = DimenUtils.toPx(DpConverter.dp(20))
                iconParams.colorAttr = R.attr.zr
                iconParams.contentDescription = currentButton.getContext().getString(2131841155)
                icon.setTuxIcon(iconParams)
            }
        } else {
            val buttonBackground = GradientDrawableBuilder()
            buttonBackground.cornerRadius = DpConverter.dp(200)
            buttonBackground.colorAttr = R.attr.a0r
            currentButton.setBackground(buttonBackground.build(currentButton.getContext()))
            primaryButtonText?.let { text ->
                text.text = text.getContext().getString(R.string.creation_autocut_entry_point)
                text.setTextColor(AttrResolver.resolveColor(R.attr.av5, text.getContext()) ?: -1)
            }
            primaryButtonIcon?.let { icon -> ViewUtils.setViewVisibility(icon, 0) }
            primaryButtonIcon?.let { icon ->
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_autocut_clapperboard
                iconParams.width = DimenUtils.toPx(DpConverter.dp(20))
                iconParams.height = DimenUtils.toPx(DpConverter.dp(20))
                iconParams.colorAttr = R.attr.av5
                iconParams.contentDescription =
                    currentButton.getContext().getString(R.string.creation_autocut_entry_point)
                icon.setTuxIcon(iconParams)
            }
        }
        ViewUtils.bindClickListener(ClickListener(this, 97), currentButton)
        // In ConstraintLayout terms, the start-to-start link is cleared and the button is placed
        // right after d0u with an 8dp start margin, its end tied to the parent.
        val layoutParams = currentButton.getLayoutParams()
        if (layoutParams is ConstraintLayoutParams) {
            layoutParams.startToStart = -1
            layoutParams.startToEnd = R.id.d0u
            layoutParams.endToEnd = 0
            layoutParams.setMarginStart(DimenUtils.toPx(DpConverter.dp(8)))
            ViewUtils.applyLayoutParams(currentButton, layoutParams)
        }
    }

    /**
     * The phase is set to REVEALED first, so a second call returns early even if
     * playRevealAnimation bails out for a missing view. A totalCoverCount of 0 or less shows the
     * generic title instead of the plural count.
     */
    fun revealContent() {
        if (isRevealed()) {
            return
        }
        transitionFirstShowPhase(FirstShowPhase.REVEALED, "reveal_content")
        setLoadingVisible(false)
        setEntryButtonsEnabled(true)
        val coverCount = totalCoverCount
        if (coverCount > 0) {
            updateTitleCount(coverCount)
        } else {
            navBar?.let { navBar ->
                val fallbackTitle = NavTitle()
                fallbackTitle.title = requireSceneContext().getString(2131841158)
                navBar.updateTitle(fallbackTitle)
            }
        }
        logStateTransition(
            "first_show_reveal",
            "totalCoverCount=" + totalCoverCount
        )
        playRevealAnimation("first_show", null, null)
    }

    /**
     * Start values are set before the groups are made visible, so neither group flashes at full
     * size. Both animators share one spring spec, and listeners are attached only to the two alpha
     * properties. For example, source "repick" hands the callbacks its two end actions, while
     * "first_show" passes null for both. If any of the three views is missing, the method returns
     * after logging.
     */
    fun playRevealAnimation(source: String, onImageEnd: Function0<Unit>?, onThemeEnd: Function0<Unit>?) {
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Anim] Reveal-in START source=" + source
        )
        logStateTransition("reveal_in_start", "source=" + source)
        val image = contentGroup ?: return
        val theme = contentGroupAlt ?: return
        val root = rootView ?: return
        ViewUtils.setAlpha(image, 0.0f)
        ViewUtils.setScaleX(image, 0.5f)
        ViewUtils.setScaleY(image, 0.5f)
        ViewUtils.setAlpha(theme, 0.0f)
        ViewUtils.setVisibility(0, image)
        ViewUtils.setVisibility(0, theme)
        val spring = makeSpringSpec()
        val imageAnimator = SpringAnimator(
            root.getContext(),
            image,
            AnimationConfig2(
                AnimationType.SPRING,
                spring,
                listOf(
                    AnimationProperty("image_in_alpha", FloatRange(0.0f, 1.0f)),
                    AnimationProperty("image_in_scale_x", ScaleXAnimation(0.5f, 1.0f)),
                    AnimationProperty("image_in_scale_y", ScaleYAnimation(0.5f, 1.0f))
                )
            ),
            false
        )
        imageAnimator.setListener("image_in_alpha",
            RevealInImageCallback(this, source, onImageEnd)
        )
        imageAnimator.start(true)
        revealImageAnim = imageAnimator
        val themeAnimator = SpringAnimator(
            root.getContext(),
            theme,
            AnimationConfig2(
                AnimationType.SPRING,
                spring,
                listOf(AnimationProperty("theme_in_alpha", FloatRange(0.0f, 1.0f)))
            ),
            false
        )
        themeAnimator.setListener("theme_in_alpha",
            RevealInThemeCallback(this, source, onThemeEnd)
        )
        themeAnimator.start(true)
        themeRevealAnim = themeAnimator
    }

    /**
     * This is the repick midpoint: it proceeds only after both the panel and the enter step have
     * reported ready. The content is hidden with INVISIBLE so its layout stays fixed, deferred
     * covers and title text are applied, and loading starts. The closing checkLoadingExit will
     * usually schedule the exit, because almost no time has passed.
     */
    fun enterLoading() {
        if (!repickPanelReady || !repickEnterReady) {
            return
        }
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Anim] Enter loading, hasPendingCovers=" + (pendingCoverUris != null)
        )
        logStateTransition(
            "repick_out_done_enter_loading",
            "pendingCovers=" + (pendingCoverUris != null)
        )
        contentGroup?.let { view -> ViewUtils.setVisibility(4, view) }
        contentGroupAlt?.let { view -> ViewUtils.setVisibility(4, view) }
        pendingCoverUris?.let { pendingList ->
            Logger11.log(
                EditorAgentLogger.logger,
                "AutoPickPanelScene",
                "[Cover] Applying deferred binding, uris=" + pendingList.size + ", token=" + repickToken
            )
            bindCovers(repickToken, pendingList)
            // The badge uses at most 3 non-blank URIs. For example, four non-blank URIs with
            // totalCoverCount 9 give remain 3 and a "+6" badge.
            updateMoreCount(
                pendingList.count { uri -> uri.isNotBlank() }.coerceAtMost(3),
                totalCoverCount
            )
            pendingCoverUris = null
            repickToken = 0L
        }
        pendingToastText?.let { text ->
            pluggableSpi(ITemplateDebugService::class.java)?.isDebugEnabled()
            themeTitleView?.text = text
            pendingToastText = null
        }
        inLoading = true
        loadingStartMillis = SystemClock.uptimeMillis()
        setLoadingVisible(true)
        checkLoadingExit()
    }

    /**
     * Loading ends only when inLoading and dataReady are both true and at least 1000ms have passed
     * since loadingStartMillis. For example, if the data is ready 300ms in, the delay is 700 and
     * one LoadingExitRunnable is posted. If it is ready 1200ms in, the delay is -200 and the exit
     * happens right away.
     */
    fun checkLoadingExit() {
        val elapsed = SystemClock.uptimeMillis() - loadingStartMillis
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Anim] Exit loading check: inLoading=" + inLoading +
                ", dataReady=" + dataReady + ", elapsed=" + elapsed + "ms"
        )
        logStateTransition(
            "repick_loading_check",
            "inLoading=" + inLoading + " dataReady=" + dataReady + " elapsedMs=" + elapsed
        )
        if (!inLoading || !dataReady) {
            return
        }
        // Keep the loading state visible for at least one second.
        val delay = 1000L - elapsed
        if (delay > 0) {
            if (loadingExitTask == null) {
                val task = LoadingExitRunnable(this, 143)
                loadingExitTask = task
                val root = rootView
                if (root != null) {
                    HandlerHook.viewPostDelay(root, task, delay)
                }
            }
            return
        }
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Anim] Exit loading -> starting In animation"
        )
        // On exit, the task slot is cleared before anything else, so a later wait can post a new
        // task. Loading is hidden, the title count is refreshed and the in-animation starts with
        // the repick end actions.
        logStateTransition("repick_loading_exit_start_in_anim", "")
        loadingExitTask = null
        inLoading = false
        setLoadingVisible(false)
        Logger11.log(EditorAgentLogger.logger, "AutoPickPanelScene", "[Anim] In START")
        logStateTransition("repick_in_anim_start", "totalCoverCount=" + totalCoverCount)
        updateTitleCount(totalCoverCount)
        repickOutDone = false
        repickInDone = false
        playRevealAnimation(
            "repick",
            AwS541S0100000_38_I1(this, 376),
            AwS541S0100000_38_I1(this, 377)
        )
    }

    /**
     * The view clips its drawing to the shape from CoverOutlineProvider, so its content follows
     * the same outline.
     */
    fun applyRoundOutline(view: View) {
        view.setClipToOutline(true)
        view.setOutlineProvider(CoverOutlineProvider(this))
    }

    /**
     * CONTENT mode re-applies the entry buttons first, then settles loading. While an error retry
     * is pending, loading stays on and the buttons are disabled. Otherwise, a loading state that
     * is not part of a repick ends now. A repick's loading is left alone because checkLoadingExit
     * ends it.
     */
    fun renderPanelMode(state: AutoPickInput) {
        logErrorPanel(
            "render_panel_mode",
            "panelMode=" + state.panelMode +
                " errorType=" + state.errorType +
                " loadingVisible=" + (loadingContainer?.visibility == View.VISIBLE) +
                " errorVisible=" + (errorContainer?.visibility == View.VISIBLE) +
                " repickUiInProgress=" + repickInProgress +
                " errorRetryInProgress=" + errorRetryInProgress
        )
        when (state.panelMode) {
            AutoPickStatus.CONTENT -> {
                errorContainer?.let { view -> ViewUtils.setVisibility(8, view) }
                bindEntryButton()

                // An error retry is in progress: stay in the loading state.
                if (errorRetryInProgress) {
                    logErrorPanel("content_mode_keep_loading_after_error_retry", "")
                    contentGroup?.let { view -> ViewUtils.setVisibility(4, view) }
                    contentGroupAlt?.let { view -> ViewUtils.setVisibility(4, view) }
                    inLoading = true
                    loadingStartMillis = SystemClock.uptimeMillis()
                    setLoadingVisible(true)
                    setEntryButtonsEnabled(false)
                    return
                }

                // Loading outside a repick ends once content arrives.
                if (inLoading && !repickInProgress) {
                    logErrorPanel("content_mode_exit_loading_after_error_retry_success", "")
                    inLoading = false
                    setLoadingVisible(false)
                    setEntryButtonsEnabled(true)
                    contentGroup?.let { view -> ViewUtils.setVisibility(0, view) }
                    contentGroupAlt?.let { view -> ViewUtils.setVisibility(0, view) }
                }
            }

            // ERROR mode clears the retry flag, blanks the title, swaps content and loading for
            // the error container and re-enables the buttons. A null errorType is shown as
            // SOMETHING_WENT_WRONG. If mView is gone, the method returns after these visibility
            // changes, before any error text is set.
            AutoPickStatus.ERROR -> {
                errorRetryInProgress = false
                navBar?.let { navBar ->
                    val blankTitle = NavTitle()
                    blankTitle.title = ""
                    navBar.updateTitle(blankTitle)
                }
                setLoadingVisible(false)
                contentGroup?.let { view -> ViewUtils.setVisibility(4, view) }
                contentGroupAlt?.let { view -> ViewUtils.setVisibility(4, view) }
                errorContainer?.let { view -> ViewUtils.setVisibility(0, view) }
                setEntryButtonsEnabled(true)
                logErrorPanel(
                    "error_mode_visible",
                    "loadingVisible=" + (loadingContainer?.visibility == View.VISIBLE) +
                        " errorVisible=" + (errorContainer?.visibility == View.VISIBLE)
                )
                val errorType = state.errorType ?: AutoPickError.SOMETHING_WENT_WRONG
                val context = mView?.getContext() ?: return
                val spec = when (errorType) {
                    AutoPickError.NO_AVAILABLE_CLIPS -> ErrorUiSpecWithIllustration(
                        R.drawable.nd, 2131841160, 2131841161, 2131841214
                    )

                    AutoPickError.NO_INTERNET -> ErrorUiSpecWithIllustration(
                        R.drawable.ns, 2131830391, 2131829787, 2131841215
                    )

                    AutoPickError.SOMETHING_WENT_WRONG -> ErrorUiSpecWithIllustration(
                        R.drawable.nd, 2131822215, 2131824760, 2131841215
                    )
                }
                val illustrationRes = spec.illustrationRes
                val titleRes = spec.titleRes
                val subtitleRes = spec.subtitleRes
                val buttonRes = spec.buttonRes
                logErrorPanel(
                    "render_error_content",
                    "errorType=" + errorType + " title=" + context.getString(titleRes) + " button=" + context.getString(buttonRes)
                )
                errorIcon?.let { icon ->
                    val iconDrawable = DrawableBuilder()
                    iconDrawable.iconRes = illustrationRes
                    icon.setImageDrawable(iconDrawable.build(context))
                }
                errorTitle?.setText(titleRes)
                errorSubtitle?.setText(subtitleRes)
                val actionLabel = context.getString(buttonRes)
                // The click handler captures the error type, so the single retry button acts on
                // the error shown. Its text color falls back to the current color when the
                // attribute does not resolve.
                val clickAction = AwS434S0200000_38_I1(errorType, this, 35)
                entryButton?.let { view -> ViewUtils.setVisibility(8, view) }
                gradientButton?.let { button ->
                    ViewUtils.setVisibility(0, button)
                    val backgroundDrawable = GradientDrawableBuilder()
                    backgroundDrawable.cornerRadius = DpConverter.dp(200)
                    backgroundDrawable.colorAttr = R.attr.a0q
                    button.setBackground(backgroundDrawable.build(button.getContext()))
                    primaryButtonText?.let { text ->
                        text.text = actionLabel
                        text.setTextColor(
                            AttrResolver.resolveColor(R.attr.a2a, text.getContext()) ?: text.getCurrentTextColor()
                        )
                    }
                    primaryButtonIcon?.let { icon -> ViewUtils.setViewVisibility(icon, 8) }
                    ViewUtils.bindClickListener(ClickListener(clickAction, 104), button)
                    val buttonLayoutParams = button.getLayoutParams()
                    // The button is centred in its row by tying start and end to the parent with
                    // no margin. bindEntryButton restores the side-by-side layout.
                    if (buttonLayoutParams is ConstraintLayoutParams) {
                        buttonLayoutParams.startToStart = 0
                        buttonLayoutParams.startToEnd = -1
                        buttonLayoutParams.endToEnd = 0
                        buttonLayoutParams.setMarginStart(0)
                        ViewUtils.applyLayoutParams(button, buttonLayoutParams)
                    }
                }
            }
        }
    }

    /**
     * Both buttons change together. Disabled buttons drop to half opacity so the state can be seen
     * as well as enforced.
     */
    fun setEntryButtonsEnabled(enabled: Boolean) {
        entryButton?.isEnabled = enabled
        gradientButton?.isEnabled = enabled
        val alpha = if (enabled) 1.0f else 0.5f
        entryButton?.let { view -> ViewUtils.setAlpha(view, alpha) }
        gradientButton?.let { view -> ViewUtils.setAlpha(view, alpha) }
    }

    /**
     * The count is both the plural quantity and the format argument. For example, 5 picks the
     * plural form for five and fills it with "5".
     */
    fun updateTitleCount(count: Int) {
        navBar?.let { navBar ->
            val resId = 2131755525
            val formattedCount = count.toString()
            val title = NavTitle()
            title.title = StringResolver2.getPlural(resId, count, formattedCount)
            navBar.updateTitle(title)
        }
    }

    /**
     * Showing makes the container visible before starting the spinner, and hiding stops the
     * spinner before removing the container. Hidden means GONE, so the container takes no space.
     */
    fun setLoadingVisible(visible: Boolean) {
        logStateTransition(
            "loading_visibility",
            "show=" + visible + " repickInProgress=" + repickInProgress + " firstShowPhase=" + firstShowPhase
        )
        if (visible) {
            loadingContainer?.let { view -> ViewUtils.setVisibility(0, view) }
            loadingView?.show()
        } else {
            loadingView?.hide()
            loadingContainer?.let { view -> ViewUtils.setVisibility(8, view) }
        }
    }

    /**
     * For each of the three slots, this decides whether its load counts toward a ready gate.
     * Repick tracking needs a nonzero token equal to repickStamp and repickCoverTotal above 0.
     * First-show tracking needs no reveal yet, coverCount above 0 and no repick in progress.
     * Untracked slots, and tracked slots at or past the gate's total, load without a listener, so
     * they never count. An empty list changes nothing.
     */
    fun bindCovers(token: Long, uriList: List<String>) {
        if (uriList.isEmpty()) {
            return
        }
        val isRepickToken = token != 0L && token == repickStamp && repickCoverTotal > 0
        val isFirstShow = !isRevealed() && coverCount > 0 && !repickInProgress
        val shouldTrack = isRepickToken || isFirstShow
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Cover] Bind covers=" + uriList.size +
                ", gateRepick=" + isRepickToken + ", gateFirstShow=" + isFirstShow +
                ", token=" + token
        )
        // Visible slots follow the number of non-blank URIs, capped at 3. For example, five
        // non-blank URIs show all three slots.
        rootView?.let { root ->
            val count = uriList.count { uri -> uri.isNotBlank() }
            layoutCoverViews(count.coerceAtMost(3), root)
        }
        val avatarViews = arrayOf(cover1View, cover2View, cover3View)
        for (index in 0 until 3) {
            val uriStr = uriList.getOrNull(index)
            if (uriStr.isNullOrBlank()) {
                continue
            }
            val imageView = avatarViews[index] ?: continue
            if (!shouldTrack) {
                setImageUri(imageView, uriStr, null)
                continue
            }
            if (isRepickToken && index >= repickCoverTotal) {
                setImageUri(imageView, uriStr, null)
                continue
            }
            if (isFirstShow && index >= coverCount) {
                setImageUri(imageView, uriStr, null)
                continue
            }
            val listener = ImageLoadCallback15(
                isRepickToken,
                this,
                index,
                token,
                isFirstShow
            )
            // A URI that fails to parse becomes null, which skips the cache check. The listener is
            // still attached.
            val parsedUri = runCatching { UriProtector.parse(uriStr) }.getOrNull()
            val cached = parsedUri?.let {
                GateRegistry.instance().memoryCache().contains(it)
            }
            // On a memory-cache hit, the cover is marked ready at once instead of waiting for the
            // listener. The per-index flags make a second mark for the same index a no-op.
            if (cached == true) {
                Logger11.log(
                    EditorAgentLogger.logger,
                    "AutoPickPanelScene",
                    "[Cover] Memory cache hit index=" + index + ", skip listener wait"
                )
                if (isRepickToken) {
                    markCoverReady(index, token)
                }
                if (isFirstShow) {
                    markFirstShowReady(index)
                }
            }
            setImageUri(imageView, uriStr, listener)
        }
    }

    /**
     * Uses the same format as logStateTransition under the ErrorPanel tag. A blank detail adds no
     * trailing space.
     */
    fun logErrorPanel(event: String, detail: String) {
        val elapsed = SystemClock.uptimeMillis() - sessionStartMillis
        val suffix = if (detail.isNotBlank()) " $detail" else ""
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[AutoPickTrace][ErrorPanel][session=" + sessionCount +
                "][+" + elapsed + "ms] " + event + suffix
        )
    }

    /**
     * Elapsed time is measured from sessionStartMillis. Before the first onShow that value is 0,
     * so the offset is the raw uptime.
     */
    fun logStateTransition(event: String, detail: String) {
        val elapsed = SystemClock.uptimeMillis() - sessionStartMillis
        val suffix = if (detail.isNotBlank()) " $detail" else ""
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[AutoPickTrace][StateMachine][session=" + sessionCount +
                "][+" + elapsed + "ms] " + event + suffix
        )
    }


    /**
     * Setting the phase it already has does nothing and logs nothing, so repeated triggers produce
     * no extra transition lines.
     */
    fun transitionFirstShowPhase(target: FirstShowPhase, trigger: String) {
        val current = firstShowPhase
        if (current == target) {
            return
        }
        firstShowPhase = target
        logStateTransition(
            "first_show_phase_transition",
            "from=" + current +
                " to=" + target +
                " trigger=" + trigger +
                " coversReady=" + coversReady
        )
    }

    /**
     * Ignores a zero or stale token, an index outside 0..2 and a repeat for the same index. For
     * example, with repickCoverTotal 2, marks for index 0, 0 and 1 count 1, then nothing, then 2.
     * The third call cancels the reveal task, sets dataReady and runs checkLoadingExit, which
     * still waits out the one-second minimum.
     */
    fun markCoverReady(index: Int, token: Long) {
        if (token == 0L || token != repickStamp || index < 0 || index >= 3) {
            return
        }
        if (coverReadyFlags[index]) {
            return
        }
        coverReadyFlags[index] = true
        repickReadyCount2 += 1
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[Cover] Ready index=" + index +
                ", token=" + token + ", progress=" + repickReadyCount2 + '/' + repickCoverTotal
        )
        if (repickReadyCount2 >= repickCoverTotal) {
            cancelRevealTask()
            dataReady = true
            checkLoadingExit()
        }
    }

    /**
     * Has no effect once revealed, for an out-of-range index, or for a repeated index. When the
     * count reaches coverCount, coversReady is set. The reveal starts only if the phase is
     * LOADING; in any other phase, only the flag is recorded.
     */
    fun markFirstShowReady(index: Int) {
        if (isRevealed() || index < 0 || index >= 3) {
            return
        }
        if (firstShowReadyFlags[index]) {
            return
        }
        firstShowReadyFlags[index] = true
        firstShowReadyCount += 1
        Logger11.log(
            EditorAgentLogger.logger,
            "AutoPickPanelScene",
            "[FirstShow] Ready index=" + index +
                ", progress=" + firstShowReadyCount + '/' + coverCount
        )
        if (firstShowReadyCount < coverCount) {
            return
        }
        coversReady = true
        logStateTransition(
            "first_show_covers_ready",
            "readyCount=" + firstShowReadyCount +
                " coverCount=" + coverCount
        )
        if (firstShowPhase == FirstShowPhase.LOADING) {
            onFirstShowLoadingDone()
        }
    }



    /**
     * Out-of-range values are clamped to 0..3, and only the edit icon matching that number is
     * visible. The "+N" badge and its shadow appear only with 3 slots and more than 3 covers in
     * total. For example, remain 3 with total 7 shows "+4", while remain 2 with total 7 shows no
     * badge.
     */
    fun updateMoreCount(remain: Int, totalCount: Int) {
        val safeRemain = MathUtils2.clamp(remain, 0, 3)
        moreIcon1?.let { icon -> ViewUtils.setViewVisibility(icon, if (safeRemain == 1) 0 else View.GONE) }
        moreIcon2?.let { icon -> ViewUtils.setViewVisibility(icon, if (safeRemain == 2) 0 else View.GONE) }
        moreIcon3?.let { icon -> ViewUtils.setViewVisibility(icon, if (safeRemain == 3) 0 else View.GONE) }
        val extra = (totalCount - 3).coerceAtLeast(0)
        if (safeRemain == 3 && extra > 0) {
            moreCountText?.setText("+" + extra)
            moreCountText?.let { text -> ViewUtils.setTuxTextVisibility(text, 0) }
            moreShadowView?.let { view -> ViewUtils.setVisibility(0, view) }
        } else {
            moreCountText?.let { text -> ViewUtils.setTuxTextVisibility(text, 8) }
            moreShadowView?.let { view -> ViewUtils.setVisibility(8, view) }
        }
    }


    companion object {
        @JvmStatic
        fun makeSpringSpec(): AnimationOwner {
            return AnimationOwner(
                FloatValue(438.65f),
                FloatValue(37.7f)
            )
        }

        @JvmStatic
        fun layoutCoverViews(count: Int, rootView: View) {
            val coverContainer = rootView.findViewById<View>(R.id.l2q) ?: return
            val cover1 = rootView.findViewById<View>(R.id.ike) ?: return
            val cover2 = rootView.findViewById<View>(R.id.ikf) ?: return
            val cover3 = rootView.findViewById<View>(R.id.ikg) ?: return
            val gapPx = DimenUtils.toPx(DpConverter.dp(24))
            val horizontalPadding = DimenUtils.toPx(DpConverter.dp(24)) * 2
            val overlapPx = DimenUtils.toPx(DpConverter.dp(24)) * 2
            val availableWidth = maxOf(0, ScreenUtils5.screenWidth() - horizontalPadding + overlapPx)
            val coverSize = maxOf(0, availableWidth / 3)
            val overlap = coverSize - gapPx

            val containerParams = coverContainer.getLayoutParams()
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            containerParams.height = coverSize
            ViewUtils.applyLayoutParams(coverContainer, containerParams)

            for (coverView in arrayOf(cover1, cover2, cover3)) {
                val params = coverView.getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                params.width = coverSize
                params.height = coverSize
                ViewUtils.applyLayoutParams(coverView, params)
            }

            // Slot i is VISIBLE when count is at least i, and GONE otherwise. A count of 0 hides
            // all three slots.
            ViewUtils.setVisibility(if (count >= 1) 0 else 8, cover1)
            ViewUtils.setVisibility(if (count >= 2) 0 else 8, cover2)
            ViewUtils.setVisibility(if (count >= 3) 0 else 8, cover3)

            HandlerHook.viewPost(
                coverContainer,
                CoverLayoutRunnable(coverContainer, count, coverSize, overlap, cover1, cover2, cover3)
            )

            val shadowCircle = rootView.findViewById<View>(R.id.v_shadow_circle)
            if (shadowCircle != null) {
                // With 360px covers, the circle is 310px and is shifted 155px right and 155px up.
                // It shows only when all three slots do.
                val circleSize = (coverSize * 0.86153847f).toInt()
                val circleParams = shadowCircle.getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                circleParams.width = circleSize
                circleParams.height = circleSize
                ViewUtils.applyLayoutParams(shadowCircle, circleParams)
                val fraction = circleSize / 2f
                ViewUtils.setTranslationX(shadowCircle, fraction)
                ViewUtils.setTranslationY(shadowCircle, -fraction)
                ViewUtils.setVisibility(if (count >= 3) 0 else 8, shadowCircle)
            }

            val shadowEllipse = rootView.findViewById<View>(R.id.v_shadow_ellipse)
            if (shadowEllipse != null) {
                // With 360px covers, the ellipse is 487 by 321px and is shifted by half of each
                // size, right and down.
                val size = coverSize.toFloat()
                val ellipseWidth = (1.3538462f * size).toInt()
                val ellipseHeight = (size * 0.8923077f).toInt()
                val ellipseParams = shadowEllipse.getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                ellipseParams.width = ellipseWidth
                ellipseParams.height = ellipseHeight
                ViewUtils.applyLayoutParams(shadowEllipse, ellipseParams)
                ViewUtils.setTranslationX(shadowEllipse, ellipseWidth / 2f)
                ViewUtils.setTranslationY(shadowEllipse, ellipseHeight / 2f)
            }

            val stroke3 = rootView.findViewById<View>(R.id.v_stroke_3)
            if (stroke3 != null) {
                ViewUtils.setVisibility(if (count >= 3) 0 else 8, stroke3)
            }
        }

        @JvmStatic
        fun setImageUri(
            imageView: AvatarImageView,
            uri: String,
            listener: ImageLoadCallback15?
        ) {
            // The view's current controller is passed as the old one so the new request can reuse
            // it. A null listener means the load is not tracked by either ready gate.
            val imageRequest = ImageRequestFactory.fromUri(uri, null).build()
            val controllerBuilder = DraweeControllerFactory.newBuilder()
            controllerBuilder.oldController = imageView.getController()
            controllerBuilder.imageListener = listener
            controllerBuilder.imageRequest = imageRequest
            imageView.setController(controllerBuilder.build())
        }

        @JvmStatic
        fun applyGradientBackground(alpha: Float, root: View, target: View?) {
            if (target == null) {
                return
            }
            val backgroundDrawable = BackgroundDrawableBuilder()
            backgroundDrawable.color = android.graphics.Color.WHITE
            backgroundDrawable.strokeColor = android.graphics.Color.WHITE
            backgroundDrawable.colorAttr = R.attr.ed
            backgroundDrawable.cornerRadius = alpha
            backgroundDrawable.strokeWidth = 0.0f
            backgroundDrawable.gradientOrientation = GradientOrientation2.LINEAR
            backgroundDrawable.gradientType = GradientOrientation.RADIAL
            target.setBackground(backgroundDrawable.build(root.getContext()))
        }
    }
}
