/*
 * Drives the repost panel's action button and its container: it checks cached upvote data for the
 * current video, switches the button between two states, and fades the container in or out.
 * setPanelState is the entry point for state changes: it ignores a repeated state, applies the new
 * one with or without animation, logs an analytics event and then records the state in
 * currentState. applyState only restyles the button and its click and touch handling. It is also
 * replayed from currentState whenever the shared interaction view model emits ButtonClickEvent.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel

import X.AbilityLocator
import X.AnimationHelper
import X.AssemViewModels
import X.ButtonClickEvent
import X.ButtonPanelState
import X.ButtonTouchListener
import X.ButtonView
import X.DefaultVMScope
import X.DefaultVMStore
import X.FragmentViewModelProvider
import X.PublishState
import X.RepostDetailEvent
import X.RepostEventLogger
import X.RepostReporter
import X.SupervisorParamFactory
import X.SupervisorParamLazy
import X.ViewHelper
import X.bindEvent
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import online.lihon.tiktok.R
import unnamed.IButtonEntranceView

class RepostPanelButtonAssem : UIContentAssem() {
    /**
     * Resolved lazily; only its uid is read, when state 1 is logged.
     */
    private val avatarVM = SupervisorParamLazy<PublishState>(
        checkSupervisorPrepared(),
        SupervisorParamFactory(this, PublishState::class.java, null)
    )

    /**
     * Shared view model that supplies aweme, params, updateUpvoteList and ButtonClickEvent; it is
     * created lazily through the fragment provider and keyed by the class name.
     */
    val interactVM: RepostInteractListViewModel by run {
        val vmClass = RepostInteractListViewModel::class
        AssemViewModels.createLazy(
            this,
            AssemViewModels.ownerProvider(this, vmClass),
            DefaultVMScope,
            DefaultVMStore,
            { vmClass.java.name },
            FragmentViewModelProvider,
            null,
            true
        )
    }

    private var container: View? = null
    private var button: ButtonView? = null

    /**
     * Holds 0, 1 or 2, with 0 meaning the container is faded out; only setPanelState writes it.
     */
    private var currentState: Int = 0

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        container = view.findViewById(R.id.ij9)
        button = view.findViewById(R.id.d3h)
        // Nothing happens if aweme or aid is null. With no cached upvote, setPanelState(0) returns
        // at once because currentState already starts at 0, so no fade-out runs on first show.
        interactVM.aweme?.aid?.let {
            val upvoteData = RepostReporter.getUpvote(it)
            if (upvoteData == null) {
                setPanelState(ButtonPanelState(0, false))
            } else {
                interactVM.updateUpvoteList(upvoteData)
            }
        }

        // Replays the current state; while it is 0, applyState matches neither branch and changes
        // nothing.
        bindEvent(interactVM, ButtonClickEvent) {
            applyState(currentState)
        }
    }

    // 1: 转发按钮，2: 编辑按钮
    fun applyState(nextState: Int) {
        if (nextState == 1) {
            container?.let { ViewHelper.setVisible(0, it) }
            button?.text = context?.getString(R.string.aw9)
            button?.setTextColorRes(R.attr.a1c)
            button?.setButtonVariant(0)
            button?.setButtonStartIcon(R.raw.icon_repost_fill)
            // The click action is replaced on each call, so only the latest state's expand or
            // collapse handler is active.
            button?.let {
                ViewHelper.onClickSingle(it) {
                    container?.expand()
                }
            }
            // Each branch sets the touch listener explicitly, so switching from state 2 back to 1
            // drops ButtonTouchListener.
            button?.setOnTouchListener(null)
            AbilityLocator.getInstance(AbilityLocator.ownerOf(this), IButtonEntranceView::class.java, null)
                ?.UPVOTE_EXPANDED_HOLDER(true)
        } else if (nextState == 2) {
            container?.let { ViewHelper.setVisible(0, it) }

            button?.text = context?.getString(R.string.awh)
            button?.setTextColorRes(R.attr.a2a)
            button?.setButtonVariant(1)
            button?.setButtonStartIcon(R.raw.icon_pen_fill)
            button?.let {
                ViewHelper.onClickSingle(it) {
                    container?.collapse()
                }
            }
            button?.setOnTouchListener(ButtonTouchListener)
            AbilityLocator.getInstance(AbilityLocator.ownerOf(this), IButtonEntranceView::class.java, null)
                ?.UPVOTE_EXPANDED_HOLDER(true)
        }
    }

    fun setPanelState(panelState: ButtonPanelState) {
        val nextState = panelState.nextState
        // A repeated state is a no-op: two calls with 2 give one restyle and one log event.
        if (currentState == nextState) return
        if (nextState != 0) {
            if (panelState.needAnimation) {
                // The fade from 0 to 1 waits 250 ms and runs for 150 ms, so it ends about 400 ms
                // after the call. applyState runs when the fade starts, and the container is
                // disabled until it ends.
                val animator = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f)
                animator.duration = 150L
                animator.startDelay = 250L
                animator.doOnStart {
                    applyState(nextState)
                }
                animator.doOnStart {
                    container?.isEnabled = false
                }
                animator.doOnEnd {
                    container?.isEnabled = true
                }
                ViewHelper.startAnimator(animator)
            } else {
                // Without animation, the state applies immediately, and alpha is forced to 1 so an
                // earlier fade cannot leave the container partly transparent.
                applyState(nextState)
                container?.let { AnimationHelper.cancelAnimation(it) }
                container?.let { ViewHelper.setAlpha(it, 1f) }
            }
            // Logging runs at call time on both paths, before any delayed fade has started.
            if (nextState == 1) {
                RepostDetailEvent.logClickRecommendAvatar(
                    interactVM.params?.mEventType,
                    "click_recommend_avatar",
                    interactVM.aweme,
                    "recommend_panel",
                    displayMode = "list",
                    previousPage = "recommend_panel",
                    uid = avatarVM.value?.uid
                )
            } else if (nextState == 2) {
                RepostEventLogger.logExpand(
                    interactVM.params?.mEventType,
                    "recommend_panel",
                    interactVM.aweme,
                    "show",
                    "list"
                )
            }
        } else {
            // Fades out from 1 to 0 over 150 ms with no delay, then sets the container to GONE. It
            // is re-enabled only by a later fade-in.
            val animator = ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0f)
            animator.duration = 150L
            animator.doOnStart {
                container?.isEnabled = false
            }
            animator.doOnEnd {
                container?.visibility = View.GONE
            }
            ViewHelper.startAnimator(animator)
        }

        // Stored right away rather than when the animation ends, so a ButtonClickEvent during the
        // 250 ms delay already replays the new state.
        currentState = nextState
    }
}
