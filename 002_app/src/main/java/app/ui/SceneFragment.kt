/*
 * Runs the AutoPick loading screen. onCreateView inflates the layout, and onViewCreated looks up
 * and configures every view: a nav bar with a custom back icon and a hidden speaker slot, two
 * Compose hosts, a carousel, a bottom gradient, a progress track and fill, two inset-aware buttons
 * and an error panel. Only then does it register sceneListener with the navigation scene and
 * subscribe to view-model state. onPause and onResume stop and restart carousel playback.
 * onDestroyView unregisters the listener, releases the carousel and drops every view reference.
 * setProgress sizes the fill bar as a share of the track width.
 */
package app.ui

import callbacks.ActionClickListener
import callbacks.BackClickListener
import callbacks.PostedRunnable
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import online.lihon.tiktok.R

/**
 * View fields are nullable because they are only assigned in onViewCreated and are set back to
 * null in onDestroyView. Any code that touches them outside that window must tolerate null.
 */
class SceneFragment : BaseEditFragment<LoadingUiState, AutoPickLoadingActions>() {

    var navBar: TuxNavBar? = null
    var primaryButton: ButtonView? = null
    var backIcon: TuxIconView? = null
    var speakerContainer: FrameLayout? = null
    var speakerAvatar: ImageTargetView? = null
    var speakerIcon: TuxIconView? = null
    var carousel: AutoPickCarousel? = null
    var loadingContent: AutoPickLoadingContent? = null
    var progressTrack: View? = null
    var progressFill: View? = null
    var errorPanel: View? = null
    var errorTitle: TuxTextView? = null
    var errorSubtitle: TuxTextView? = null
    var secondaryButton: ButtonView? = null
    var lightBallGlow: ComposeView? = null
    var errorGroup: ConstraintGroup? = null

    var composeHost: ComposeView? = null
    var isErrorShown: Boolean = false
    var pages: List<PageItem> = emptyList()

    /**
     * Held in a field so that the same listener instance registered with the navigation scene in
     * onViewCreated is the one handed back to it in onDestroyView.
     */
    val sceneListener = SceneStateListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // Inflates without attaching to container. The cast requires the layout's root to be a
        // ViewGroup.
        return ViewUtils.inflate(inflater, R.layout.s2, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navBar = view.findViewById(R.id.prm)
        navBar?.setNavBackground(Color.TRANSPARENT)

        // ── Back icon ──
        val ctx = view.context
        val backIc = TuxIconView(ctx)
        // A 44dp square hit area around a 24dp chevron, so the tap target is larger than the drawn
        // icon.
        ViewUtils.setViewLayoutParams(backIc, LinearLayout.LayoutParams(
                DensityUtils.toPx(44.toDp()),
                DensityUtils.toPx(44.toDp())
        ))
        backIc.setBackgroundColor(Color.TRANSPARENT)
        backIc.setTuxIcon(TuxIconParams().apply {
            icon = R.raw.icon_chevron_left_ltr
            width = DensityUtils.toPx(24.toDp())
            height = DensityUtils.toPx(24.toDp())
            tintColor = Color.WHITE
            contentDescription = getString(R.string.zmj)
        })
        ViewUtils.setClickListener(backIc, BackClickListener(this, backIc, 4))
        backIcon = backIc

        // ── Trailing container ──
        val trailingContainer = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        // ── Speaker icon ──
        val speakerBg = FrameLayout(ctx).apply {
            ViewUtils.setFrameLayoutParams(this, LinearLayout.LayoutParams(
                    DensityUtils.toPx(36.toDp()),
                    DensityUtils.toPx(36.toDp())
            ))

            val avatar = ImageTargetView(ctx)
            ViewUtils.setImageLayoutParams(avatar, FrameLayout.LayoutParams(-1, -1))
            avatar.hierarchy = HierarchyBuilder(avatar.resources)
                    .apply { roundingParams = AvatarRounding.create() }
                    .build()
            // The avatar and the speaker icon both fill the 36dp container and overlap. The avatar
            // starts GONE, so only the speaker icon is drawn.
            ViewUtils.setVisibilityOf(avatar, View.GONE)
            speakerAvatar = avatar
            addView(avatar)

            val speakerIc = TuxIconView(ctx)
            ViewUtils.setViewLayoutParams(speakerIc, FrameLayout.LayoutParams(-1, -1))
            speakerIc.setTuxIcon(TuxIconParams().apply {
                icon = R.raw.icon_speaker_2_fill_ltr
                width = DensityUtils.toPx(20.toDp())
                height = DensityUtils.toPx(20.toDp())
                tintColor = Color.WHITE
            })
            speakerIcon = speakerIc
            addView(speakerIc)

            ViewUtils.setTouchListener(this, ActionClickListener(this@SceneFragment, 15))

            // The whole speaker container starts GONE, so the trailing nav slot shows nothing
            // until its visibility is changed.
            ViewUtils.applyVisibility(View.GONE, this)
        }
        speakerContainer = speakerBg

        // Trailing container: speaker
        trailingContainer.addView(speakerBg)
        // Set nav actions
        navBar?.setNavActions(NavActions().apply {
            // The back icon goes in the leading slot, and the horizontal container holding the
            // speaker button goes in the trailing slot. Both slots use custom views rather than
            // built-in icons.
            setLeadingActions(EmptyNavAction().apply {
                enabled = true
                customView = backIc
            })
            setTrailingActions(EmptyNavAction().apply {
                enabled = true
                customView = trailingContainer
            })
        })

        // ── Carousel ──
        val carouselContainer = view.findViewById<ViewGroup>(R.id.ov1)
        // ── Compose host ──
        val composeView = view.findViewById<ComposeView>(R.id.eyc)
        if (composeView != null) {
            composeView.setContent {
                LoadingHostContent()
            }
        }
        composeHost = composeView

        // The carousel receives the fragment's lifecycleScope rather than a view-lifecycle scope,
        // so coroutines launched in it are cancelled only when the fragment itself is destroyed.
        val autoPickCarousel = AutoPickCarousel(ctx, lifecycleScope)

        carouselContainer.addView(autoPickCarousel, FrameLayout.LayoutParams(-1, -1))
        autoPickCarousel.setOnPageChanged(AwS565S0100000_31_I1(this, 302))
        carousel = autoPickCarousel

        // ── Bottom gradient ──
        val bottomGradient = view.findViewById<View>(R.id.v_bottom_gradient)
        // Fades from transparent at the top, through 0xCC000000 (black at 204/255 alpha, about
        // 80%), to solid black at the bottom, with the three colors spaced evenly.
        val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, 0xCC000000.toInt(), Color.BLACK)
        )
        bottomGradient?.background = gradientDrawable

        // ── Loading content ──
        loadingContent = view.findViewById(R.id.r2u)

        // ── Progress ──
        progressTrack = view.findViewById(R.id.t88)
        progressFill = view.findViewById(R.id.t85)

        // ── Primary button ──
        primaryButton = view.findViewById(R.id.d1i)
        primaryButton?.apply {
            setButtonVariant(1)
            setButtonSize(2)
            setText(getString(R.string.z7n))
            ViewUtils.setButtonClickListener(this, ActionClickListener(this@SceneFragment, 16))
        }
        // Respect safe-area insets
        primaryButton?.apply {
            // The primary button's insets listener is built with 8dp and the secondary button's
            // with 4dp. Each listener is installed before insets are requested for that view, so
            // the request reaches it.
            val m = DensityUtils.toPx(8.toDp())
            InsetsHelper.setInsetsListener(this, InsetsPaddingListener(m, 2))
            InsetsDispatcher.requestInsets(this)
        }

        // ── Error panel ──
        errorPanel = view.findViewById(R.id.hrl)
        errorTitle = view.findViewById(R.id.tv_error_title)
        errorSubtitle = view.findViewById(R.id.tv_error_subtitle)
        secondaryButton = view.findViewById(R.id.d1d)

        val glowCompose = view.findViewById<ComposeView>(R.id.nb4)
        if (glowCompose != null) {
            // The glow composable is attached and then immediately hidden, so it is set up but not
            // visible when the screen first appears.
            ComposeHosts.attach(glowCompose, HostMode.Auto) {
                LightBallGlow()
            }
            ViewUtils.setVisibilityCompat(glowCompose, View.GONE)
        }
        lightBallGlow = glowCompose

        errorGroup = view.findViewById(R.id.job)

        Logger6.log(LogChannel.DEFAULT, "AutoPickLoadingContent", "initErrorPanel: lightBallGlow=$lightBallGlow")

        // Error icon
        val warningTriangle = view.findViewById<TuxIconView>(R.id.m4k)
        if (warningTriangle != null) {
            warningTriangle.setTuxIcon(TuxIconParams().apply {
                icon = R.raw.icon_exclamation_mark_fill
                width = DensityUtils.toPx(80.toDp())
                height = DensityUtils.toPx(80.toDp())
                tintColor = Color.WHITE
            })
        }

        // Secondary button safe-area
        secondaryButton?.apply {
            val m = DensityUtils.toPx(4.toDp())
            InsetsHelper.setInsetsListener(this, InsetsPaddingListener(m, 3))
            InsetsDispatcher.requestInsets(this)
        }

        // ── Listener ──
        val nav = FragmentRouter2.findNavigationScene(this)
        // Registered only after all view fields are assigned. onDestroyView passes the same
        // listener back before the fields are cleared.
        nav?.LLLILZLLLI(this, sceneListener)

        // ── State subscriptions ──
        observeState(this, LoadingEventHandler(this))
        selectSubscribe(this, viewModel(), Go2EditPageProperty.INSTANCE, AwS548S0100000_14_I1(this, 399))
    }

    // ═══════════════════════════════════════════════
    // Lifecycle
    // ═══════════════════════════════════════════════

    /**
     * Pauses carousel playback and animations.
     */
    override fun onPause() {
        super.onPause()
        val autoPickCarousel = carousel
        if (autoPickCarousel != null) {
            // Both the current and the next page have their player and ticker paused, because a
            // page transition may be in progress. isRunning is cleared last.
            autoPickCarousel.autoScrollJob?.LIZ(null)
            autoPickCarousel.pageAnimator?.cancel()
            val currentPage = autoPickCarousel.currentPage
            if (currentPage != null) {
                currentPage.player?.pause()
                currentPage.ticker?.pause()
            }
            val nextPage = autoPickCarousel.nextPage
            if (nextPage != null) {
                nextPage.player?.pause()
                nextPage.ticker?.pause()
            }
            autoPickCarousel.isRunning = false
        }
        Logger6.log(LogChannel.DEFAULT, "AutoPickLoadingContent", "onPause: paused carousel")
    }

    /**
     * Resumes the current carousel page.
     */
    override fun onResume() {
        super.onResume()
        val autoPickCarousel = carousel
        // Resumes only when there are items, since the index lookup below needs a list to read
        // from. Only the current page is restarted: its video is replayed from the item at
        // currentIndex through resolveSource, its ticker resumes, and the next page is scheduled
        // again. The next page's player stays paused.
        if (autoPickCarousel != null && autoPickCarousel.items.isNotEmpty()) {
            autoPickCarousel.isRunning = true
            autoPickCarousel.currentPage?.player?.play(
                    autoPickCarousel.resolveSource(
                            ListProtector.get(autoPickCarousel.items, autoPickCarousel.currentIndex).videoUrl
                    )
            )
            autoPickCarousel.currentPage?.ticker?.resume(true)
            autoPickCarousel.scheduleNextPage()
        }
        Logger6.log(LogChannel.DEFAULT, "AutoPickLoadingContent", "onResume: resumed carousel")
    }

    // ═══════════════════════════════════════════════
    // Scene / Cleanup
    // ═══════════════════════════════════════════════

    /**
     * Releases all carousel resources on view destruction.
     */
    override fun onDestroyView() {
        // The listener is removed first, and the carousel is released before its reference is
        // dropped. Every view field is then nulled so the fragment holds no views once its view is
        // gone, and super runs last.
        FragmentRouter2.findNavigationScene(this)?.LLLLLZL(sceneListener)
        carousel?.release()
        carousel = null
        composeHost = null
        loadingContent = null
        backIcon = null
        navBar = null
        primaryButton = null
        speakerContainer = null
        speakerAvatar = null
        speakerIcon = null
        progressTrack = null
        progressFill = null
        isErrorShown = false
        errorPanel = null
        errorTitle = null
        errorSubtitle = null
        secondaryButton = null
        lightBallGlow = null
        errorGroup = null
        super.onDestroyView()
    }

    // ═══════════════════════════════════════════════
    // Progress bar
    // ═══════════════════════════════════════════════

    fun setProgress(percent: Int) {
        // Clamps to 0..100 before dividing, so -5 gives 0 and 150 gives 1.0. With a 400px track,
        // percent 37 gives ratio 0.37 and a fill width of 148px; toInt truncates any fraction.
        val ratio = (percent.coerceIn(0, 100)) / 100f
        val fill = progressFill ?: return
        val track = progressTrack ?: return
        // Before the track's first layout its width is 0, so no fill width can be computed.
        // Instead the percent is posted with the track view to be handled later rather than being
        // lost.
        if (track.width > 0) {
            val params = fill.layoutParams
            params.width = (track.width * ratio).toInt()
            ViewUtils.updateLayoutParams(fill, params)
        } else {
            // Track not laid out yet; retry after layout
            HandlerHook.viewPost(track, PostedRunnable(this, percent, 4))
        }
    }

}
