/*
 * Builds and wires the full-screen playback controls. onCreateView_2 stacks an inflated control
 * layout and an 83dp bottom bar in a root FrameLayout and keeps both in fields. onViewCreated then
 * finds buttons inside them, attaches ClickHandler instances keyed by distinct numbers, and
 * subscribes to five slices of the state flow while the lifecycle is at least STARTED. When
 * isFlagEnabled() is true, an alternate layout is applied: play and save buttons get handlers, the
 * top collapse button gives way to one in the bottom bar, and addMoreIcon adds an ellipsis button.
 * onCreateView_2 must run before onViewCreated and addMoreIcon, since both read contentView and
 * bottomBarView.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import listeners.ClickHandler
import online.lihon.tiktok.R

/**
 * 全屏模式控制栏 Fragment，嵌入 Scene 的顶层 FrameLayout。
 */
class FullScreenControlsFragment(
    val stateHolder: ActionHandler5,
    val hostCallback: EditorHost3,
    val fullScreenEnabled: Boolean
) : BaseFragment2<FullScreenStates, FullScreenCallbacks>() {

    /**
     * Root of the inflated control layout, assigned in onCreateView_2; onViewCreated finds buttons
     * through it, and addMoreIcon attaches its button here only if it is a RelativeLayout.
     */
    var contentView: View? = null
    /**
     * Bottom bar assigned in onCreateView_2; holds the seek bar, the total time label and the
     * bottom collapse button used in the flag-enabled layout.
     */
    var bottomBarView: View? = null
    var fadeValues: FloatArray? = null
    var flagShown: Boolean = false
    var moreIconView: TuxIconView? = null
    /**
     * Animator from 0 to 1 over 250 ms, configured once at construction.
     */
    val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply { duration = 250L }

    /**
     * Builds the ellipsis button; it returns without creating anything when fullScreenEnabled is
     * false, and onViewCreated calls it only when isFlagEnabled() is also true.
     */
    fun addMoreIcon() {
        if (!fullScreenEnabled) return
        val moreIcon = TuxIconView(requireSceneContext()).apply {
            id = R.id.h75
            // A 64x56dp box with a 52dp top margin; the 12dp side padding and 16dp bottom padding
            // shrink the drawn icon inside that box.
            val params = RelativeLayout.LayoutParams(
                DimenUtils.toPx(DpConverter.toDp(64)),
                DimenUtils.toPx(DpConverter.toDp(56))
            ).apply {
                addRule(21)
                topMargin = DimenUtils.toPx(DpConverter.toDp(52))
            }
            ViewUtils.assignLayoutParams(this, params)
            setPaddingRelative(
                DimenUtils.toPx(DpConverter.toDp(12)),
                DimenUtils.toPx(DpConverter.toDp(0)),
                DimenUtils.toPx(DpConverter.toDp(12)),
                DimenUtils.toPx(DpConverter.toDp(16))
            )
            ViewUtils.setVisibility(this, 8)
        }
        moreIconView = moreIcon

        // The pressed entry must be added before the empty state set, because a StateListDrawable
        // uses the first matching entry and an empty set matches every state.
        val stateSelector = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), createEllipsisIcon(true))
            addState(IntArray(0), createEllipsisIcon(false))
        }
        moreIconView?.setImageDrawable(stateSelector)

        // The button is added only when the content root is a RelativeLayout, so that the layout
        // rule set above applies; on any other root it still gets a click handler but is never
        // added to the view tree.
        contentView?.let { content ->
            if (content is RelativeLayout) {
                content.addView(moreIconView)
            }
        }

        moreIconView?.let {
            ViewUtils.setOnClick(it, ClickHandler(this, 90))
        }
    }

    /**
     * Returns a 20dp collapse arrow over a 40dp background whose 20dp corner radius makes it a
     * circle; the pressed flag changes only the background colour attribute.
     */
    fun createCollapseIcon(pressed: Boolean): Drawable {
        val iconDrawable = TuxIconParams().apply {
            iconRes = R.raw.icon_arrow_collapse
            tintColorAttrRes = R.attr.ew
            width = DimenUtils.toPx(DpConverter.toDp(20))
            height = DimenUtils.toPx(DpConverter.toDp(20))
        }.toDrawable(requireSceneContext())

        val bgColor = if (pressed) R.attr.a02 else R.attr.er
        val background = GradientDrawableBuilder().apply {
            colorAttrRes = bgColor
            width = DimenUtils.toPx(DpConverter.toDp(40))
            height = DimenUtils.toPx(DpConverter.toDp(40))
            cornerRadius = DpConverter.toDp(20)
        }.build(requireSceneContext())

        return RtlUtils.combine(iconDrawable, background)
    }

    /**
     * Unlike the collapse icon, the pressed flag changes the icon tint here, while the background
     * colour comes from a theme attribute and falls back to 0 when that attribute cannot be
     * resolved.
     */
    fun createEllipsisIcon(pressed: Boolean): Drawable {
        val iconDrawable = TuxIconParams().apply {
            iconRes = R.raw.icon_ellipsis_horizontal_fill
            tintColorAttrRes = if (pressed) R.attr.a02 else R.attr.er
            width = DimenUtils.toPx(DpConverter.toDp(20))
            height = DimenUtils.toPx(DpConverter.toDp(20))
        }.toDrawable(requireSceneContext())

        val background = GradientDrawableBuilder().apply {
            val bgAttr = AttrResolver.resolveInt(R.attr.ai5, requireSceneContext())
            color = bgAttr ?: 0
            width = DimenUtils.toPx(DpConverter.toDp(40))
            height = DimenUtils.toPx(DpConverter.toDp(40))
            cornerRadius = DpConverter.toDp(37)
        }.build(requireSceneContext())

        return RtlUtils.combine(iconDrawable, background)
    }

    /**
     * Returns a full-size FrameLayout holding the control layout and the bottom bar, and stores
     * both in fields that onViewCreated and addMoreIcon read later.
     */
    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val frame = FrameLayout(requireSceneContext()).apply {
            ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            ViewUtils.setVisibilityCompat(8, this)
            // The top padding equals the status bar height, so the controls start below the status
            // bar.
            RtlUtils.setPaddingRelative(
                this, null,
                ScreenUtils3.statusBarHeight(requireSceneContext()),
                null, null, false, 29
            )
        }

        // Inflated without attaching so it can be added to the frame explicitly below; its 83dp
        // bottom padding matches the bottom bar's height, which keeps the controls clear of the
        // bar.
        val controls = ViewUtils.inflate(inflater, R.layout.c4m, container, false).apply {
            ViewUtils.applyLayoutParams(this, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            RtlUtils.setPaddingRelative(
                this, null, null, null,
                DimenUtils.toPx(DpConverter.toDp(83)),
                false, 23
            )
        }

        val bottomBar = ViewUtils.inflate(inflater, R.layout.c1q, container, false).apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.toPx(DpConverter.toDp(83))
            ).apply { gravity = 80 }
            ViewUtils.applyLayoutParams(this, params)
            // With the flag on, the bar background comes from a sheet theme attribute. This path
            // requires a non-null container, and it keeps the default background if the colour
            // does not resolve.
            if (isFlagEnabled()) {
                container!!.context?.let { ctx ->
                    val color = AttrResolver.resolveInt(ThemeAttrs2.resolveSheetAttr(), ctx)
                    if (color != null) setBackgroundColor(color)
                }
            }
        }

        // The controls are added first and the bottom bar second, so the bar is drawn on top
        // wherever the two overlap.
        frame.addView(controls)
        frame.addView(bottomBar)

        contentView = controls
        bottomBarView = bottomBar
        return frame
    }

    /**
     * Wires clicks, the flag-dependent layout changes, the state observers and the seek bar
     * listener onto the views created by onCreateView_2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val collapseButton = contentView?.findViewById<TuxIconView>(R.id.m5t)
        collapseButton?.let { btn ->
            if (DeviceUtils4.isTablet()) {
                val params = btn.layoutParams!!
                params.width = DimenUtils.toPx(DpConverter.toDp(46))
                params.height = DimenUtils.toPx(DpConverter.toDp(44))
                ViewUtils.applyLayoutParams(btn, params)
                RtlUtils.setPaddingRelative(
                    btn,
                    DimenUtils.toPx(DpConverter.toDp(0)),
                    DimenUtils.toPx(DpConverter.toDp(22)),
                    null, null, false, 28
                )
                RtlUtils.setMarginRelative(
                    btn,
                    DimenUtils.toPx(DpConverter.toDp(20)),
                    DimenUtils.toPx(DpConverter.toDp(10)),
                    DimenUtils.toPx(DpConverter.toDp(2)),
                    DimenUtils.toPx(DpConverter.toDp(10)),
                    16
                )
            }
            ViewUtils.setOnClick(btn, ClickHandler(this, 91))
        }

        // In the flag-enabled layout the top collapse button is hidden and the bottom bar's
        // collapse button is shown with a pressed-state drawable. Play and save get their own
        // handlers, and the ellipsis button is added last.
        if (isFlagEnabled()) {
            val playBtn = contentView?.findViewById<View>(R.id.m5w)
            playBtn?.let {
                ViewUtils.bindClickListener(ClickHandler(this, 92), it)
            }

            val saveBtn = contentView?.findViewById<View>(R.id.tv_full_screen_save)
            saveBtn?.let {
                ViewBorder.applyBorder(it, DpConverter.toDp(200))
                ViewUtils.bindClickListener(ClickHandler(this, 93), it)
            }

            contentView?.findViewById<TuxIconView>(R.id.m5t)?.let {
                ViewUtils.setVisibility(it, 8)
            }

            // Clears one alignment rule on the total time label; the cast assumes the label sits
            // in a RelativeLayout.
            bottomBarView?.findViewById<View>(R.id.tv_full_screen_total_time)?.let {
                (it.layoutParams as RelativeLayout.LayoutParams).removeRule(21)
            }

            bottomBarView?.findViewById<TuxIconView>(R.id.m5u)?.let {
                ViewUtils.setVisibility(it, 0)
                ViewUtils.setOnClick(it, ClickHandler(this, 94))
                val sel = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_pressed), createCollapseIcon(true))
                    addState(IntArray(0), createCollapseIcon(false))
                }
                it.setImageDrawable(sel)
            }

            addMoreIcon()
        }

        // The whole control layout gets its own click handler, separate from the handlers on the
        // individual buttons.
        contentView?.let { v ->
            ViewUtils.bindClickListener(ClickHandler(this, 95), v)
        }
        // Each observer reads one slice of the state flow and runs only while the lifecycle is at
        // least STARTED; the progress observer also receives the root view.
        observeState(stateFlow(), PlayStateSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 871))
        observeState(stateFlow(), ProgressSelector.INSTANCE, Lifecycle.State.STARTED, AwS388S0200000_23_I1(this, view, 236))
        observeState(stateFlow(), TrackSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 868))
        observeState(stateFlow(), VisibleSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 869))
        observeState(stateFlow(), ExitSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 870))

        // Changes on the seek bar are forwarded to a SeekChangeListener that holds this fragment.
        bottomBarView?.findViewById<SeekBar>(R.id.vnh)?.let { seek ->
            ViewUtils.setSeekListener(seek, SeekChangeListener(this))
        }
    }
}
