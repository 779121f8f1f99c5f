/*
 * Drives a bottom voice-change panel with a centred list of voice effects, a four-column filter
 * grid, and status views that show the current preview phase. initViews looks up and configures
 * the views, bindClickListeners and observeState wire clicks and state events, and the public
 * methods react to changes. Two fields hold the shared state: currentState is the chosen effect
 * and previewState is a phase string. scrollToCurrentEffect and handleCurrentState both end in
 * applyPreviewState, which maps the phase onto the views and onto VoiceEffectManager. Most view
 * fields are null until initViews runs, and several methods dereference them with !!.
 */
package com.ss.android.ugc.gamora.recorder.voicechange.slideslip

import app.ui.BaseVoiceChangePanel
import app.ui.CircleProgressController
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DisplayUtils
import app.ui.EffectResolver
import app.ui.FeatureFlags
import app.ui.FilterListener
import app.ui.FilterTouchListener
import app.ui.HorizontalSpacingDecoration
import app.ui.ItemClickCallback
import app.ui.ItemPlayCallback
import app.ui.ItemSelectCallback
import app.ui.ItemSpacingDecoration
import app.ui.NoEffectState
import app.ui.ObservableValue
import app.ui.ProgressAnimUtils
import app.ui.RecyclerScrollHelper
import app.ui.RecyclerScrollListener
import app.ui.ScreenUtils
import app.ui.SelectedEffectState
import app.ui.StateSubscriptions
import app.ui.TuxIconParams
import app.ui.UnselectedEffectState
import app.ui.VcAction
import app.ui.VcUiState
import app.ui.ViewUtils
import app.ui.VoiceEffectAdapter
import app.ui.VoiceEffectManager
import app.ui.VoiceEffectState
import app.ui.VoiceTextController
import app.ui.PreviewStartEvent
import app.ui.SpeakStartEvent
import app.ui.SpeakEndEvent
import app.ui.ListScrollEvent
import app.ui.FilterChangeEvent
import app.ui.FilterApplyEvent
import app.ui.VoiceSelectEvent
import app.ui.PlaybackEvent
import app.ui.CancelEvent
import app.ui.ConfirmEvent
import app.ui.ResetEvent

import lambdas.ClickListenerAdapter
import lambdas.ObjectCallback
import lambdas.PostRunnable

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.rv.CenterLayoutManager

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

/**
 * visibleLiveData is observed from initViews with this panel as the lifecycle owner.
 */
class SlideSlipVoiceChangePanel(
    val visibleLiveData: ObservableValue<Boolean>
) : BaseVoiceChangePanel<VcUiState, VcAction>() {

    /**
     * These stay null until initViews assigns them, so any method that uses !! on one throws if it
     * is called first.
     */
    var rootView: View? = null
    var headerTip: View? = null
    var contentView: View? = null
    var closeView: View? = null
    var timbreView: RecyclerView? = null
    var touchOutside: View? = null
    var statusIcon: TuxIconView? = null
    var statusText: TuxTextView? = null
    var waveView: View? = null
    var playingView: View? = null
    var speakStateView: View? = null
    var actionButton: View? = null
    var circleProgress: CircleProgressController? = null
    var tipsGuideContainer: View? = null
    var tipsGuideText: TuxTextView? = null
    var tipsGuideWave: View? = null
    var filterList: RecyclerView? = null

    /**
     * Feeds the timbre list; scrollToCurrentEffect looks up positions through it.
     */
    val adapter = VoiceEffectAdapter(
        ItemClickCallback(this),
        ItemSelectCallback(this),
        ItemPlayCallback(this)
    )
    val scrollHelper = RecyclerScrollHelper()
    val scrollListener = RecyclerScrollListener(this)
    val touchListener = FilterTouchListener(this)

    val callbacks = CopyOnWriteArrayList<VoiceEffectState>()
    /**
     * handleCurrentState dispatches on this value's type, and updateViewsForState shows its
     * resolved name.
     */
    var currentState: VoiceEffectState = UnselectedEffectState
    /**
     * Both applyPreviewState and updateViewsForState match this string; any value they do not list
     * falls through to the idle branch of each.
     */
    var previewState: String = "STATE_PREVIEW_EMPTY"
    /**
     * Read once at construction, so the choice of progress view and its radius setup stay fixed
     * for this panel's lifetime.
     */
    val useNewLayout = FeatureFlags.isNewLayoutEnabled()

    val voiceEffectManager = VoiceEffectManager()
    val textController = VoiceTextController()
    val filterCallback = FilterListener(this)

    // 初始化点击事件
    override fun bindClickListeners() {
        // Each call passes the field's current value, so a view is bound only if initViews has
        // already assigned it.
        ViewUtils.bindClickListener(ClickListenerAdapter(this, 123), speakStateView)
        ViewUtils.bindClickListener(ClickListenerAdapter(this, 124), actionButton)
        ViewUtils.bindClickListener(ClickListenerAdapter(this, 125), closeView)
        ViewUtils.bindClickListener(ClickListenerAdapter(this, 126), touchOutside)
    }

    override fun observeState() {
        // These subscriptions deliver only while the lifecycle is at least STARTED; the two
        // observeAction calls below take no lifecycle state.
        observeEvent(stateHolder(), PreviewStartEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 739))
        observeEvent(stateHolder(), SpeakStartEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 728))
        observeEvent(stateHolder(), SpeakEndEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 730))
        observeEvent(stateHolder(), ListScrollEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 731))
        StateSubscriptions.observeAction(this, stateHolder(), FilterChangeEvent.Companion, AwS570S0100000_36_I1(this, 732))
        StateSubscriptions.observeAction(this, stateHolder(), FilterApplyEvent.Companion, AwS570S0100000_36_I1(this, 733))
        observeEvent(stateHolder(), VoiceSelectEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 734))
        observeEvent(stateHolder(), PlaybackEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 735))
        observeEvent(stateHolder(), CancelEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 736))
        observeEvent(stateHolder(), ConfirmEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 737))
        observeEvent(stateHolder(), ResetEvent.Companion, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 738))
    }

    override fun initViews() {
        super.initViews()
        rootView = requireViewById(R.id.xxk)
        headerTip = requireViewById(R.id.xxl)
        visibleLiveData.observe(this, ObjectCallback(this, 46))
        contentView = requireViewById(R.id.uvf)
        timbreView = requireViewById(R.id.v0f)
        val timbreList = timbreView!!
        val activity = requireActivity()
        timbreList.adapter = adapter
        timbreList.layoutManager = CenterLayoutManager(activity)
        scrollHelper.attach(timbreList)
        timbreList.addOnScrollListener(scrollListener)
        // The second spacing value is half the screen width minus the converted 30; on a 1080 px
        // screen where that converts to 90 px, it is 540 − 90 = 450 px.
        timbreList.addItemDecoration(
            ItemSpacingDecoration(
                DensityUtils.dpToPx(DimensionUtils.dp(1)),
                (ScreenUtils.screenWidth() / 2) - DensityUtils.dpToPx(DimensionUtils.dp(30))
            )
        )
        speakStateView = requireViewById(R.id.uuh)
        actionButton = requireViewById(R.id.uup)
        waveView = requireViewById(R.id.gfl)
        statusText = requireViewById(R.id.vqm)
        // The flag picks which of the two progress views is used; the other id is never looked up.
        circleProgress = requireViewById(if (useNewLayout) R.id.gg5 else R.id.gg6)
        statusIcon = requireViewById(R.id.zar)
        playingView = requireViewById(R.id.zal)
        tipsGuideContainer = requireViewById(R.id.vad_tips_guide_container)
        tipsGuideText = requireViewById(R.id.vad_tips_guide_text)
        tipsGuideWave = requireViewById(R.id.vad_tips_guide_wave)
        if (useNewLayout) {
            circleProgress!!.apply {
                // Radius is half the laid-out width minus 8 dp; a 200 px wide view at 3x density
                // gives 100 − 24 = 76 px. The view starts hidden with a 0 to 100 range.
                circleRadius = (layoutParams.width / 2) - DisplayUtils.dpToPx(8.0f, context)
                maxProgress = 100
                ViewUtils.setVisibility(this, View.GONE)
            }
        }
        touchOutside = requireViewById(R.id.vc_touch_outside)
        closeView = requireViewById(R.id.e97)
        requireViewById<View>(R.id.za4)

        // Add filter list into its container
        val filterContainer = requireViewById<FrameLayout>(R.id.voice_filter_layout_vc)
        // The cast throws ClassCastException if the container's parent does not give it margin
        // layout params.
        val params = filterContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = DensityUtils.dpToPx(DimensionUtils.dp(0))
        ViewUtils.setLayoutParams(filterContainer, params)
        // The decoration uses the same column count of 4 as the grid, so the two must be changed
        // together.
        val layoutManager = GridLayoutManager(requireSceneContext(), 4)
        filterList = voiceEffectManager.createFilterList(
            mView.context,
            layoutManager,
            HorizontalSpacingDecoration(layoutManager, 4)
        )
        // Lets the shared pool keep up to 16 recycled views of view type 0, enough for several
        // rows of the four-column grid.
        filterList!!.recycledViewPool.setMaxRecycledViews(0, 16)
        // -1 is MATCH_PARENT; each side margin is 2% of the screen width, truncated, so 1080 px
        // gives 21 px.
        val lp = FrameLayout.LayoutParams(-1, DensityUtils.dpToPx(DimensionUtils.dp(268)))
        lp.marginStart = (ScreenUtils.screenWidth() * 0.02).toInt()
        lp.marginEnd = (ScreenUtils.screenWidth() * 0.02).toInt()
        filterContainer.addView(filterList, lp)
        // Binding happens only after the list is created and attached.
        voiceEffectManager.bindController(textController)
        voiceEffectManager.bindFilterListener(filterCallback)
    }

    /**
     * Order matters: the views are updated first, then every item's selection, loading and play
     * position are cleared, and only then is the manager's state set.
     */
    fun applyPreviewState() {
        updateViewsForState(previewState)
        // reset selection and loading state of every item
        val effectAdapter = voiceEffectManager.adapter
        // With no adapter the item reset is skipped, but the manager is still updated below.
        if (effectAdapter != null) {
            effectAdapter.items.forEach {
                it.selectedIndex = -1
                it.isLoading = false
                it.lastPlayPosition = -1
            }
            // A full refresh is used because every item may have changed.
            effectAdapter.notifyDataSetChanged()
        }
        // SPEAK sets view state 1 and speaking; PREVIEW sets 2 and speaking; PLAYING sets 0, not
        // speaking, playing index 0; every other value, listed or not, gives 0, not speaking,
        // index −1.
        when (previewState) {
            "STATE_PREVIEW_SPEAK" -> {
                voiceEffectManager.setViewState(1)
                voiceEffectManager.setSpeaking(true)
                voiceEffectManager.setPlayingIndex(-1)
            }
            "STATE_PREVIEW_PREVIEW" -> {
                voiceEffectManager.setViewState(2)
                voiceEffectManager.setSpeaking(true)
                voiceEffectManager.setPlayingIndex(-1)
            }
            "STATE_PREVIEW_PLAYING" -> {
                voiceEffectManager.setViewState(0)
                voiceEffectManager.setSpeaking(false)
                voiceEffectManager.setPlayingIndex(0)
            }
            "STATE_PREVIEW_NONE", "STATE_PREVIEW_CANCEL", "STATE_PREVIEW_EMPTY" -> {
                voiceEffectManager.setViewState(0)
                voiceEffectManager.setSpeaking(false)
                voiceEffectManager.setPlayingIndex(-1)
            }
            else -> {
                voiceEffectManager.setViewState(0)
                voiceEffectManager.setSpeaking(false)
                voiceEffectManager.setPlayingIndex(-1)
            }
        }
    }

    /**
     * The scroll is posted only when the position lies in [0, count); with 5 items, position 5 or
     * −1 is skipped. The preview state is applied in every case.
     */
    fun scrollToCurrentEffect() {
        val pos = adapter.positionOf(currentState)
        val count = adapter.items.size
        if (count > 0 && pos >= 0 && count > pos) {
            // Posting to timbreView delays the scroll until that view's queue runs, not during
            // this call.
            HandlerHook.viewPost(timbreView, PostRunnable(pos, this, 14))
        }
        applyPreviewState()
    }

    /**
     * NoEffectState resets the manager; SelectedEffectState sets the resolved item and then clears
     * the selection; any other type leaves the manager unchanged. Each path still ends in
     * applyPreviewState.
     */
    fun handleCurrentState() {
        when (val effect = currentState) {
            is NoEffectState -> voiceEffectManager.reset()
            is SelectedEffectState -> {
                val item = EffectResolver.resolve(effect)
                voiceEffectManager.setSelectedEffect(item)
                voiceEffectManager.clearSelection()
            }
        }
        applyPreviewState()
    }

    /**
     * The base teardown runs before the manager is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        voiceEffectManager.onDestroy()
    }
    override fun onHide() {
        super.onHide()

    }

    override fun onShow() {
        super.onShow()

    }

    override fun onPanelShown() {
    }

    override fun onPanelHidden() {
    }

    /**
     * Hides circleProgress in every branch. The three active phases show statusText with
     * currentState's resolved name, and only SPEAK shows and sets statusIcon; any other string
     * hides all five views.
     */
    fun updateViewsForState(state: String) {
        when (state) {
            "STATE_PREVIEW_SPEAK" -> {
                ProgressAnimUtils.setVisible(waveView, true)
                ProgressAnimUtils.setVisible(statusText, true)
                ProgressAnimUtils.setVisible(playingView, false)
                ProgressAnimUtils.setVisible(statusIcon, true)
                ProgressAnimUtils.setVisible(circleProgress, false)
                // SPEAK is the only phase that shows this icon, so the icon is set only here.
                statusIcon!!.setTuxIcon(TuxIconParams().apply {
                    iconRes = R.raw.icon_human_soundwave_fill
                    tintAttr = R.attr.er
                })
                statusText!!.text = EffectResolver.resolve(currentState).name
            }
            "STATE_PREVIEW_PLAYING" -> {
                ProgressAnimUtils.setVisible(waveView, false)
                ProgressAnimUtils.setVisible(statusIcon, false)
                ProgressAnimUtils.setVisible(playingView, false)
                ProgressAnimUtils.setVisible(statusText, true)
                ProgressAnimUtils.setVisible(circleProgress, false)
                statusText!!.text = EffectResolver.resolve(currentState).name
            }
            "STATE_PREVIEW_PREVIEW" -> {
                ProgressAnimUtils.setVisible(waveView, true)
                ProgressAnimUtils.setVisible(statusText, true)
                ProgressAnimUtils.setVisible(statusIcon, false)
                ProgressAnimUtils.setVisible(playingView, true)
                ProgressAnimUtils.setVisible(circleProgress, false)
                statusText!!.text = EffectResolver.resolve(currentState).name
            }
            else -> {
                ProgressAnimUtils.setVisible(waveView, false)
                ProgressAnimUtils.setVisible(statusIcon, false)
                ProgressAnimUtils.setVisible(playingView, false)
                ProgressAnimUtils.setVisible(statusText, false)
                ProgressAnimUtils.setVisible(circleProgress, false)
            }
        }
    }
}
