package anim

import app.ui.AbilityLocator
import app.ui.BarView
import app.ui.ProductTryOnView
import app.ui.PullDownAnimHolder
import app.ui.PullDownDrawerController
import app.ui.RecyclerHolder4
import app.ui.ShareToastView
import app.ui.StringBuilderUtils
import app.ui.ViewStateUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.upvote.detail.input.RepostStickerAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelButtonAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelButtonAssem

import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

import unnamed.IButtonEntranceView
import unnamed.RepostFeedEntranceCell

/**
 * Animator listener shared by several screens; [type] selects which behaviour runs on [target].
 */
open class MergedAnimatorListener(target: Any?, type: Int) : Animator.AnimatorListener {
    @JvmField
    val type: Int = type

    @JvmField
    var target: Any? = target

    final override fun onAnimationStart(animator: Animator) {
        when (this.type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {
                ViewUtils.setTryOnVisibility(this.target as ProductTryOnView?, 0)
            }
            10 -> {}
            11 -> {}
            12 -> {
                val holderAnimator = (this.target as PullDownAnimHolder).animator
                if (holderAnimator != null) {
                    holderAnimator.start()
                }
                val pullDownAnimHolder = this.target as PullDownAnimHolder
                pullDownAnimHolder.downState.postDelayed(pullDownAnimHolder.resetRunnable, 250L)
            }
            13 -> {}
            14 -> {}
            15 -> {
                (this.target as UpvotePanelButtonAssem).setAnimState(1)
                val view = (this.target as UpvotePanelButtonAssem).container
                if (view != null) {
                    ViewUtils.setAlpha(view, 0.0f)
                }
            }
            16 -> {}
            17 -> {
                val recyclerHolder4 = this.target as RecyclerHolder4
                recyclerHolder4.tag_2
                val sb = StringBuilderUtils.obtain()
                sb.append("powerList:")
                sb.append(recyclerHolder4.powerList)
                sb.append(", height:")
                val view2 = recyclerHolder4.powerList
                sb.append(view2?.height)
                sb.append(", measuredHeight:")
                val view3 = recyclerHolder4.powerList
                sb.append(view3?.measuredHeight)
                sb.append(", layoutParams?.height:")
                val view4 = recyclerHolder4.powerList
                sb.append(view4?.layoutParams?.height)
                StringBuilderUtils.log(sb)
                val view5 = recyclerHolder4.powerList
                val layoutParams2 = view5?.layoutParams
                if (layoutParams2 != null) {
                    val view6 = recyclerHolder4.powerList
                    layoutParams2.height = view6!!.height
                }
                recyclerHolder4.tag_2
                val sb2 = StringBuilderUtils.obtain()
                sb2.append("powerList:")
                sb2.append(recyclerHolder4.powerList)
                sb2.append(", height:")
                val view7 = recyclerHolder4.powerList
                sb2.append(view7?.height)
                sb2.append(", measuredHeight:")
                val view8 = recyclerHolder4.powerList
                sb2.append(view8?.measuredHeight)
                sb2.append(", layoutParams?.height:")
                val view9 = recyclerHolder4.powerList
                sb2.append(view9?.layoutParams?.height)
                StringBuilderUtils.log(sb2)
                ViewUtils.setPanelAlpha(recyclerHolder4.overlayView, 0.0f)
                ViewUtils.setPanelVisibility(0, recyclerHolder4.overlayView)
            }
            18 -> {}
            19 -> {
                val animatorSet = (this.target as RecyclerHolder4).enterFollowUpQuestionAnimSet
                if (animatorSet != null && animatorSet.isRunning) {
                    val animatorSet2 = (this.target as RecyclerHolder4).enterFollowUpQuestionAnimSet
                    if (animatorSet2 != null) {
                        animatorSet2.cancel()
                    }
                }
                ViewUtils.setPanelAlpha((this.target as RecyclerHolder4).questionView, 0.0f)
                ViewUtils.setPanelVisibility(0, (this.target as RecyclerHolder4).questionView)
            }
            20 -> {}
            21 -> {
                val recyclerHolder42 = this.target as RecyclerHolder4
                recyclerHolder42.startX = recyclerHolder42.anchorView.x
            }
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {
                val view15 = this.target as View?
                if (view15 != null) {
                    ViewUtils.setVisibility(0, view15)
                }
            }
            29 -> {
                val pullDownDrawerController = this.target as PullDownDrawerController
                val function1 = pullDownDrawerController.onStateSettled
                if (function1 != null) {
                    function1.invoke(!pullDownDrawerController.isExpanded())
                }
            }
            30 -> {}
            31 -> {
                val shareToastView = this.target as ShareToastView
                val action = AwS540S0100000_37_I1(shareToastView, 1448)
                action.invoke()
                (this.target as ShareToastView).onAnimationStarted()
            }
            32 -> {}
            33 -> {
                val frameLayout = (this.target as RepostStickerAssem).container
                if (frameLayout != null) {
                    ViewUtils.setLayoutVisibility(0, frameLayout)
                }
            }
            34 -> {}
            35 -> {}
            36 -> {}
            37 -> {}
            38 -> {}
            39 -> {}
            40 -> {}
            41 -> {}
            42 -> {
                val view16 = (this.target as UpvotePanelButtonAssem).container
                if (view16 != null) {
                    ViewUtils.setVisibility(0, view16)
                }
                val view17 = (this.target as UpvotePanelButtonAssem).container
                if (view17 != null) {
                    ViewUtils.setAlpha(view17, 1.0f)
                }
            }
            43 -> {}
            44 -> {}
            45 -> {}
            else -> {}
        }
    }

    final override fun onAnimationCancel(animator: Animator) {
        when (this.type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {
                ViewUtils.setAlpha(this.target as View?, 1.0f)
            }
            9 -> {
                ViewUtils.setTryOnAlpha(this.target as ProductTryOnView?, 0.0f)
                ViewUtils.setTryOnVisibility(this.target as ProductTryOnView?, 8)
            }
            10 -> {
                (this.target as Runnable).run()
            }
            11 -> {}
            12 -> {}
            13 -> {
                (this.target as UpvotePanelButtonAssem).resetState(true)
            }
            14 -> {}
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> {}
            19 -> {}
            20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {
                val barView = this.target as BarView?
                if (barView != null) {
                    ViewUtils.setBarAlpha(barView, 1.0f)
                }
                val barView2 = this.target as BarView?
                if (barView2 != null) {
                    ViewUtils.setBarVisibility(barView2, 0)
                }
            }
            25 -> {}
            26 -> {
                val view = this.target as View?
                if (view != null) {
                    ViewUtils.setAlpha(view, 1.0f)
                }
                val view2 = this.target as View?
                if (view2 != null) {
                    ViewUtils.setVisibility(8, view2)
                }
            }
            27 -> {}
            28 -> {}
            29 -> {}
            30 -> {}
            31 -> {}
            32 -> {
                (this.target as DefaultCommentPageContainerFragment).refreshComments()
            }
            33 -> {}
            34 -> {}
            35 -> {
                val view3 = (this.target as RepostPanelButtonAssem).container
                if (view3 != null) {
                    ViewStateUtils.restore(view3)
                }
                val entranceView = AbilityLocator.find(
                    AbilityLocator.getContext(this.target as RepostPanelButtonAssem),
                    IButtonEntranceView::class.java,
                    null
                )
                if (entranceView != null) {
                    entranceView.setAnimating(false)
                }
            }
            36 -> {}
            37 -> {
                val view4 = (this.target as RepostPanelButtonAssem).container
                if (view4 != null) {
                    ViewUtils.setAlpha(view4, 1.0f)
                }
            }
            38 -> {}
            39 -> {}
            40 -> {
                (this.target as UpvotePanelButtonAssem).resetState(true)
            }
            41 -> {}
            42 -> {}
            43 -> {}
            44 -> {
                val view5 = (this.target as RepostFeedEntranceCell).contentView
                if (view5 != null) {
                    ViewUtils2.reset(view5)
                    view5.translationY = 0.0f
                }
            }
            45 -> {}
            else -> {}
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (this.type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {
                ViewUtils.setTryOnAlpha(this.target as ProductTryOnView?, 0.0f)
                ViewUtils.setTryOnVisibility(this.target as ProductTryOnView?, 8)
            }
            10 -> {}
            11 -> {
                (this.target as Runnable).run()
            }
            12 -> {}
            13 -> {}
            14 -> {
                (this.target as UpvotePanelButtonAssem).resetState(true)
            }
            15 -> {}
            16 -> {
                ViewUtils.setPanelVisibility(8, (this.target as RecyclerHolder4).questionView)
                ViewUtils.setPanelVisibility(0, (this.target as RecyclerHolder4).overlayView)
            }
            17 -> {}
            18 -> {
                ViewUtils.setPanelVisibility(8, (this.target as RecyclerHolder4).overlayView)
                val view = (this.target as RecyclerHolder4).powerList
                if (view != null) {
                    val layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            19 -> {}
            20 -> {
                val animatorSet = (this.target as RecyclerHolder4).nextAnimSet
                if (animatorSet != null) {
                    animatorSet.start()
                }
            }
            21 -> {}
            22 -> {
                if ((this.target as RecyclerHolder4).canShowFollowUpQuestion()) {
                    val enterFollowUpQuestionAnimSet = (this.target as RecyclerHolder4).enterFollowUpQuestionAnimSet
                    if (enterFollowUpQuestionAnimSet != null) {
                        enterFollowUpQuestionAnimSet.start()
                    }
                }
            }
            23 -> {
                if ((this.target as RecyclerHolder4).canShowFollowUpQuestion()) {
                    val enterFollowUpQuestionAnimSet = (this.target as RecyclerHolder4).enterFollowUpQuestionAnimSet
                    if (enterFollowUpQuestionAnimSet != null) {
                        enterFollowUpQuestionAnimSet.start()
                    }
                }
            }
            24 -> {}
            25 -> {
                val barView = this.target as BarView?
                if (barView != null) {
                    ViewUtils.setBarAlpha(barView, 1.0f)
                }
                val barView2 = this.target as BarView?
                if (barView2 != null) {
                    ViewUtils.setBarVisibility(barView2, 0)
                }
            }
            26 -> {}
            27 -> {
                val view = this.target as View?
                if (view != null) {
                    ViewUtils.setAlpha(view, 1.0f)
                }
                val view2 = this.target as View?
                if (view2 != null) {
                    ViewUtils.setVisibility(8, view2)
                }
            }
            28 -> {}
            29 -> {
                val pullDownDrawerController = this.target as PullDownDrawerController
                val function1 = pullDownDrawerController.onStateSettled
                if (function1 != null) {
                    function1.invoke(pullDownDrawerController.isExpanded())
                }
            }
            30 -> {
                val shareToastView = this.target as ShareToastView
                val callback = AFwS163S0000000_37_I1.`get$arr$`(539)
                ShareToastView.runCallback(callback)
                (this.target as ShareToastView).onAnimationEnded()
            }
            31 -> {}
            32 -> {
                (this.target as DefaultCommentPageContainerFragment).refreshComments()
            }
            33 -> {}
            34 -> {
                val frameLayout = (this.target as RepostStickerAssem).container
                if (frameLayout != null) {
                    ViewUtils.setLayoutVisibility(8, frameLayout)
                }
            }
            35 -> {}
            36 -> {
                val view = (this.target as RepostPanelButtonAssem).container
                if (view != null) {
                    ViewStateUtils.restore(view)
                }
                val entranceView = AbilityLocator.find(
                    AbilityLocator.getContext(this.target as RepostPanelButtonAssem),
                    IButtonEntranceView::class.java,
                    null
                )
                if (entranceView != null) {
                    entranceView.setAnimating(false)
                }
            }
            37 -> {}
            38 -> {
                val view2 = (this.target as RepostPanelButtonAssem).container
                if (view2 != null) {
                    ViewUtils.setAlpha(view2, 1.0f)
                }
            }
            39 -> {
                val tuxTextView = (this.target as RepostPanelTitleAssem).countView
                if (tuxTextView != null) {
                    ViewUtils.setTextAlpha(tuxTextView, 1.0f)
                }
            }
            40 -> {}
            41 -> {
                (this.target as UpvotePanelButtonAssem).resetState(true)
            }
            42 -> {}
            43 -> {
                val view3 = (this.target as RepostPanelButtonAssem).container
                if (view3 != null) {
                    ViewUtils.setAlpha(view3, 1.0f)
                }
            }
            44 -> {}
            45 -> {
                val view4 = (this.target as RepostFeedEntranceCell).contentView
                if (view4 != null) {
                    ViewUtils2.reset(view4)
                    view4.translationY = 0.0f
                }
            }
            else -> {}
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }
}
