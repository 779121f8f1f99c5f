/*
 * Tracks a bottom panel's type and height in one MutableStateFlow of PanelUiState, exposing type,
 * height and target height as derived StateFlows. animateTo and animateWithSpring resolve a final
 * height from the target state and getPanelConfig. They then cancel any running animation and
 * start a value animator or spring whose listeners write progress back through this view model.
 * updateStateImmediately and setHiddenHeight write the state directly instead.
 */
package com.ss.android.ugc.aweme.im.viewmodel

import android.animation.ValueAnimator
import androidx.lifecycle.viewModelScope
import app.ui.AccountService2
import app.ui.AnimatorHolder
import app.ui.CollapsedPanel
import app.ui.DimenHelper
import app.ui.EmojiFeatureFlag
import app.ui.ExpandedPanel
import app.ui.ImageOptions
import app.ui.InterpolatorFactory
import app.ui.MarginHolder
import app.ui.NoPanel
import app.ui.PanelAnimatorUpdateListener
import app.ui.PanelConfig
import app.ui.PanelDefaultState
import app.ui.PanelHeightHelper
import app.ui.PanelHeightObserver
import app.ui.PanelSettleEndListenerB
import app.ui.PanelSpringStepListener
import app.ui.PanelSpringValue
import app.ui.PanelState
import app.ui.PanelStateValue
import app.ui.PanelUiState
import app.ui.QuickReply
import app.ui.TickerDefaults
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.assem.BasePanelAssem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class PanelStateViewModel : AssemViewModel<ViewState>(), PanelStateValue, MarginHolder {
    /**
     * Minimum panel height from a dimension resource; also the fallback handed to
     * PanelHeightHelper when no saved height exists.
     */
    val defaultPanelHeight = DimenHelper.getPixelSize(
        AccountService2.getApplication()
            .applicationContext.resources, R.dimen.a5b
    )
    /**
     * Starts from the saved height, is updated by animateTo with NoPanel, and feeds
     * availablePanelHeight in getPanelConfig.
     */
    var panelHeight: Int = PanelHeightHelper.getHeight(defaultPanelHeight)
    var panelHeightOffset = 0

    /**
     * Int.MAX_VALUE leaves the maximum uncapped until something sets it.
     */
    var maxPanelHeight: Int = Int.MAX_VALUE

    var currentAnimator: ValueAnimator? = null
    var springAnimation: AnimatorHolder? = null

    /**
     * The single mutable state; panelStateRef is the same flow under another name.
     */
    val panelState = MutableStateFlow(PanelUiState(0))
    val panelStateRef = panelState

    /**
     * These derived flows start from the current value and follow panelState under the
     * TickerDefaults sharing policy; isHidden and animateTo read their .value.
     */
    val panelTypeFlow = panelStateRef.map { it.panelType }
        .stateIn(
            viewModelScope,
            TickerDefaults.sharingStarted,
            panelStateRef.value.panelType
        )

    val panelHeightFlow = panelStateRef.map { it.height }.stateIn(
        viewModelScope,
        TickerDefaults.sharingStarted,
        panelStateRef.value.height
    )

    val panelOffsetFlow = panelStateRef.map { it.targetHeight }.stateIn(
        viewModelScope,
        TickerDefaults.sharingStarted,
        panelStateRef.value.targetHeight
    )

    init {
        panelStateRef.map { it.previousHeight }.stateIn(
            viewModelScope,
            TickerDefaults.sharingStarted,
            panelStateRef.value.previousHeight
        )
    }

    override fun isHidden(): Boolean {
        return panelTypeFlow.value is NoPanel
    }

    /**
     * Height used by animateTo and updateStateImmediately for any state other than QuickReply and
     * NoPanel, whatever targetHeight is passed.
     */
    val defaultOffsetState = MutableStateFlow(0)

    override val heightFlow: StateFlow<Int>
        get() = panelHeightFlow

    override fun onPanelReset() {
    }

    override fun onPrepared() {
        super.onPrepared()
        viewModelScope.launch {
            PanelHeightObserver.observe(this@PanelStateViewModel)
        }
    }

    override fun defaultState(): ViewState {
        return PanelDefaultState()
    }

    override val panelType: StateFlow<PanelState>
        get() = panelTypeFlow

    override fun animateTo(
        targetState: PanelState,
        targetHeight: Int
    ) {
        // 目标状态与目标高度都未变化时，不再启动动画
        if (targetState == panelState.value.panelType && (targetHeight < 0 || targetHeight == panelState.value.targetHeight)) {
            return
        }

        // QuickReply lets its height policy resolve the target against the current config; NoPanel
        // takes the target as is and saves it.
        val finalHeight: Int = when(targetState) {
            is QuickReply -> {
                targetState.heightPolicy().resolve(
                    targetHeight,
                    getPanelConfig(),
                )
            }
            is NoPanel -> {
                PanelHeightHelper.saveHeight(targetHeight)
                panelHeight = targetHeight
                targetHeight
            }
            else -> {
                defaultOffsetState.value
            }
        }
        cancelAnimations() // Stop any previous animation
        // Starting from the published height lets an interrupted animation continue from where it
        // stopped.
        val startHeight = panelHeightFlow.value
        val animator = ValueAnimator.ofInt(
            startHeight,
            finalHeight
        ).apply {
            duration = BasePanelAssem.ANIM_DURATION
            interpolator = InterpolatorFactory.create()
            // The listener receives the start and final heights and writes each frame into this
            // view model.
            addUpdateListener(
                PanelAnimatorUpdateListener(
                    this@PanelStateViewModel,
                    targetState,
                    finalHeight,
                    startHeight,
                )
            )
        }
        // Kept so cancelAnimations can stop it when another animation or jump starts.
        currentAnimator = animator
        animator.start()

    }

    /**
     * Clears both references after cancelling, so only the newest animation is ever held.
     */
    fun cancelAnimations() {
        currentAnimator?.cancel()
        currentAnimator = null
        springAnimation?.let {
            it.cancel()
        }
        springAnimation = null
    }

    /**
     * Built fresh on each call, so changes to panelHeight, maxPanelHeight or panelHeightOffset
     * apply to the next resolve.
     */
    fun getPanelConfig() = PanelConfig(
        minPanelHeight = defaultPanelHeight,
        availablePanelHeight = panelHeight,
        maxHeight = maxPanelHeight,
        panelHeightOffset = panelHeightOffset
    )

    /**
     * Jumps without animation; previousHeight records the height published before the jump, and
     * NoPanel saves the height but does not update panelHeight.
     */
    fun updateStateImmediately(
        targetState: PanelState,
        targetHeight: Int
    ) {
        val finalHeight = when (targetState) {
            is QuickReply -> targetState.heightPolicy().resolve(
                targetHeight,
                getPanelConfig(),
            )
            is NoPanel -> targetHeight.also {
                PanelHeightHelper.saveHeight(targetHeight)
            }
            else -> defaultOffsetState.value
        }
        cancelAnimations()
        panelState.update {
            it.copy(
                panelType = targetState,
                height = finalHeight,
                targetHeight = finalHeight,
                previousHeight = panelHeightFlow.value,
                animAlpha = 1.0f
            )
        }
    }

    /**
     * @param targetHeight 目标高度
     * @param velocity 速度
     */
    fun animateWithSpring(
        targetHeight: Int,
        velocity: Float
    ) {
        // Always targets ExpandedPanel; with the flag off it falls back to animateTo and the
        // velocity is ignored.
        val targetState = ExpandedPanel
        if (!EmojiFeatureFlag.isEnabled2()) {
            animateTo(targetState, targetHeight)
            return
        }
        val finalHeight = targetState.heightPolicy().resolve(
            targetHeight,
            getPanelConfig(),
        )
        cancelAnimations()
        val currentHeight = panelHeightFlow.value
        val isCollapsed = targetState.equals(CollapsedPanel)
        // For example, current height 300 and resolved height 800 give delta 500, which the step
        // listener receives with the start height.
        val delta = (finalHeight - currentHeight).toFloat()
        springAnimation = AnimatorHolder(
            PanelSpringValue(currentHeight.toFloat())
        ).apply springAnimation@{
            spring = ImageOptions(finalHeight.toFloat()).apply {
                setDampingRatio(if (isCollapsed) 0.86f else 0.85f)
                setStiffness(if (isCollapsed) 180f else 160f)
            }
            setStartValue(currentHeight.toFloat())
            // The fling velocity seeds the spring toward finalHeight.
            this.velocity = velocity
            addUpdateListener(
                PanelSpringStepListener(
                    delta,
                    currentHeight,
                    this@PanelStateViewModel,
                )
            )
            // The end listener gets the final and start heights to settle the state once the
            // spring stops.
            addEndListener(
                PanelSettleEndListenerB(
                    this@PanelStateViewModel,
                    finalHeight,
                    currentHeight,
                )
            )
            start()
        }
    }

    /**
     * Unlike updateStateImmediately, previousHeight comes from the state's own height and the
     * hidden height is not saved.
     */
    fun setHiddenHeight(
        hiddenHeight: Int
    ) {
        cancelAnimations()
        panelState.update {
            it.copy(
                panelType = NoPanel,
                height = hiddenHeight,
                targetHeight = hiddenHeight,
                previousHeight = it.height,
                animAlpha = 1.0f
            )
        }
    }
}
