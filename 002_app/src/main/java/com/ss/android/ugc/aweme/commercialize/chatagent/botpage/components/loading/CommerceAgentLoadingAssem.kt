/*
 * Plays a looping loading animation inside a chat bubble for an agent reply. onViewCreated must
 * run first: it fills the three view fields, tints the animation with a theme color and sets its
 * repeat options. onBind acts only when the bound LoadingState has status 3: it restarts the
 * animation from its first frame, makes the bubble visible and passes in-progress stage info to
 * ProcessInfoUtils. unBind clears view animations under the container and leaves a running
 * animation on its last frame.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.loading

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import model.ActionEvent2
import online.lihon.tiktok.R
import app.ui.AgentFeature
import ui.AssemBindable
import ui.AttrResolver
import ui.BubbleView
import ui.ColorValueCallback
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlagReader
import ui.LoadingState
import ui.LottieAnimationView
import app.ui.LottieProperties
import ui.ProcessInfoUtils
import ui.SlotItem
import ui.StringBuilderUtils
import app.ui.VisibilityAnimator

/**
 * All three view fields stay null until onViewCreated runs, so every use goes through a null-safe
 * call.
 */
open class CommerceAgentLoadingAssem : ReusedUISlotAssem<CommerceAgentLoadingAssem>(), AssemBindable {
    var container: LinearLayoutCompat? = null
    var animationView: LottieAnimationView? = null
    var bubbleView: BubbleView? = null

    final override fun onReset() {}

    final override fun onPreBind(item: Any) {}

    final override fun canBind(item: Any): Boolean = true

    /**
     * Payload updates take the same path as a full bind, so a partial refresh redoes the whole
     * state.
     */
    final override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    final override fun getResId(): Int = R.layout.akd

    final override fun onBind(data: Any) {
        // The item must be a LoadingState; any other type throws ClassCastException here.
        val state = data as LoadingState
        // Any other status returns at once and leaves the animation and bubble as they were.
        if (state.getStatus() != 3) return
        animationView?.let {
            // Pausing and resetting progress to 0 before playing makes a rebind start from the
            // first frame instead of resuming midway.
            if (it.isAnimating) it.pauseAnimation()
            it.progress = 0f
            it.playAnimation()
        }
        DimenUtils.roundToPx(DpConverter.dpToPx(5))
        // Builds a debug message from a pooled builder and hands the builder back through release.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("bindDotLoading: animation started, repeatCount=")
                .append(animationView?.repeatCount)
                .append(", repeatMode=")
                .append(animationView?.repeatMode)
                .append(", this=")
                .append(this)
        )
        Exception("Stack trace")
        bubbleView?.let {
            val last = it.visibility
            it.setVisibility(0)
            // The previous visibility is passed with the new value 0 so the animator sees the
            // old-to-new change.
            VisibilityAnimator.onVisibilityChanged(last, 0, it)
        }
        // Stages 100..200 are the in-progress stages of the agent.
        if (state.getProcessInfos().any { it.stage in 100 until 201 }) {
            // If any process info has a stage from 100 to 200, the whole list goes to the handler
            // and binding ends there.
            ProcessInfoUtils.handle(state.getProcessInfos())
            return
        }
        state.getProcessInfos()
    }

    final override fun unBind() {
        // Each direct child is searched for a tv_loading view; children without one yield null and
        // are skipped.
        container?.let { layout ->
            val resetLoadingView: (Int, View?) -> Unit = { _, loadingView -> loadingView?.clearAnimation() }
            layout.children.forEachIndexed { index, child ->
                resetLoadingView(index, child.findViewById<View>(R.id.tv_loading))
            }
        }
        animationView?.let {
            if (it.isAnimating) {
                // Progress is set to 1 before pausing, so a running animation stops on its last
                // frame rather than where it was.
                it.progress = 1f
                it.pauseAnimation()
            }
        }
    }

    final override fun onViewCreated(view: View) {
        animationView = view.findViewById(R.id.oh0)
        bubbleView = view.findViewById(R.id.f4a)
        animationView?.setAnimation("social_dm_input_loading_dark_tux_lottie.json")
        container = view.findViewById(R.id.ob0)
        // The color attribute and theme depend on the agent feature flag; an unresolved color
        // falls back to 0.
        val color = if (FeatureFlagReader.isEnabled(AgentFeature.INSTANCE)) {
            AttrResolver.resolveColor(R.attr.nr, view.context)
        } else {
            AttrResolver.resolveColor(R.attr.a9t, ContextThemeWrapper(view.context, R.style.y1))
        } ?: 0
        // The resolved color is applied as a color filter on the "**" path through the value
        // callback.
        animationView?.addValueCallback(
            ActionEvent2("**"),
            LottieProperties.COLOR_FILTER,
            ColorValueCallback(color)
        )
        animationView?.repeatCount = -1
        animationView?.repeatMode = 1
        bubbleView?.let {
            // The bubble's background is removed and its left tail enabled.
            it.background = null
            it.setHasLeftTail(true)
        }
    }
}
