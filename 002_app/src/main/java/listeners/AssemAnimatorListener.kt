package listeners

import android.animation.Animator
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.SAFTikTokFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.BooleanRef
import app.ui.EventBus4
import app.ui.FeatureGate55
import app.ui.FriendsLogger
import app.ui.HostActivity
import app.ui.OverlayDismissEvent
import app.ui.SubscribeHelper
import app.ui.TouchOverlayHolder
import app.ui.ValueHolder5
import app.ui.ViewContainer2
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3InputPanelAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3JumpToTopCapsuleAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PublishStatusAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

/**
 * Animator listener shared by several components; [kind] selects which behaviour runs
 * and the three fields hold the values captured for it.
 */
open class AssemAnimatorListener(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val kind: Int
) : Animator.AnimatorListener
{

    final override fun onAnimationCancel(paramAnimator: Animator)
    {
        when (this.kind)
        {
            0 -> onAnimationCancelCase0(this, paramAnimator)
            1 -> onAnimationCancelCase1(this, paramAnimator)
            2 -> onAnimationCancelCase2(this, paramAnimator)
            3 -> onAnimationCancelCase3(this, paramAnimator)
            4 -> onAnimationCancelCase4(this, paramAnimator)
            5 -> onAnimationCancelCase5(this, paramAnimator)
            6 -> onAnimationCancelCase6(this, paramAnimator)
            7 -> onAnimationCancelCase7(this, paramAnimator)
            8 -> onAnimationCancelCase8(this, paramAnimator)
            9 -> onAnimationCancelCase9(this, paramAnimator)
            10 -> onAnimationCancelCase10(this, paramAnimator)
            11 -> onAnimationCancelCase11(this, paramAnimator)
        }
    }


    companion object
    {
        fun onAnimationCancelCase0(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase1(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase10(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase11(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase2(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            if (!(assemAnimatorListener.third as PostModeNestHeaderComponent).isClosed()) {
                ViewUtils.setImageViewAlpha(assemAnimatorListener.first as ImageView, 0f)
                (assemAnimatorListener.third as PostModeNestHeaderComponent).getHeaderBackground()?.let {
                    ViewUtils.setViewAlpha(it, 1f)
                }
            }


        }

        fun onAnimationCancelCase3(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase4(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            val activity = assemAnimatorListener.second as HostActivity?
            if (activity != null) {
                activity.finish()
            } else {
                val fragment = assemAnimatorListener.third as SAFTikTokFragment?
                fragment?.finish()
            }


        }

        fun onAnimationCancelCase5(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as TouchOverlayHolder).overlayView
                ?.setOnTouchListener(null)
            (assemAnimatorListener.second as ImageView).setImageDrawable(null)
            ViewUtils.setFrameLayoutVisibility(8, assemAnimatorListener.third as FrameLayout)
            (assemAnimatorListener.first as TouchOverlayHolder).backgroundView
                ?.let { ViewUtils.setViewAlpha(it, 1f) }


        }

        fun onAnimationCancelCase6(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase7(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationCancelCase8(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as FriendsV3JumpToTopCapsuleAssem).hideAnimator = null
            ViewUtils.setViewVisibility(8, assemAnimatorListener.third as View)
            ViewUtils.setViewAlpha(assemAnimatorListener.third as View, 1f)
            ViewUtils.setViewTranslationY(assemAnimatorListener.third as View, 0f)
            FriendsLogger.log("capsule", "hideCapsule animation cancelled")


        }

        fun onAnimationCancelCase9(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as FriendsV3JumpToTopCapsuleAssem).showAnimator = null
            FriendsLogger.log("capsule", "showCapsule animation cancelled")


        }

        fun onAnimationEndCase0(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as FeedAvatarDefaultAssem).getStore().reset()
            (assemAnimatorListener.first as FeedAvatarDefaultAssem).bindFollowStatus(
                assemAnimatorListener.second as Aweme,
                assemAnimatorListener.third as FollowStatus
            )
            (assemAnimatorListener.first as FeedAvatarDefaultAssem).getStore()
                .postState(ValueHolder5(1))
            SubscribeHelper.bind(
                (assemAnimatorListener.first as FeedAvatarDefaultAssem).getEventSource(),
                AwS560S0100000_26_I1(
                    assemAnimatorListener.first as FeedAvatarDefaultAssem,
                    106
                )
            )


        }

        fun onAnimationEndCase1(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as FeedAvatarDefaultAssem).getStore().reset()
            (assemAnimatorListener.first as FeedAvatarDefaultAssem).bindFollowStatus(
                assemAnimatorListener.second as Aweme,
                assemAnimatorListener.third as FollowStatus
            )
            (assemAnimatorListener.first as FeedAvatarDefaultAssem).getStore()
                .postState(ValueHolder5(1))
            SubscribeHelper.bind(
                (assemAnimatorListener.first as FeedAvatarDefaultAssem).getEventSource(),
                AwS560S0100000_26_I1(
                    assemAnimatorListener.first as FeedAvatarDefaultAssem,
                    108
                )
            )


        }

        fun onAnimationEndCase10(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            if (!FeatureGate55.isEnabled() || !(assemAnimatorListener.second as BooleanRef).element) {
                (assemAnimatorListener.third as Function0<*>?)?.invoke()
            }


        }

        fun onAnimationEndCase11(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            if (!FeatureGate55.isEnabled() || !(assemAnimatorListener.second as BooleanRef).element) {
                (assemAnimatorListener.third as Function0<*>?)?.invoke()
            }


        }

        fun onAnimationEndCase2(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            ViewUtils.setImageViewAlpha(assemAnimatorListener.first as ImageView, 1f)
            (assemAnimatorListener.third as PostModeNestHeaderComponent).getHeaderBackground()
                ?.let { ViewUtils.setViewAlpha(it, 0f) }
            (assemAnimatorListener.third as PostModeNestHeaderComponent).headerListener
                ?.resetStatusBar()


        }

        fun onAnimationEndCase3(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationEndCase4(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
            val activity = assemAnimatorListener.second as HostActivity?
            if (activity != null) {
                activity.finish()
            } else {
                val sAFTikTokFragment = assemAnimatorListener.third as SAFTikTokFragment?
                if (sAFTikTokFragment != null) {
                    sAFTikTokFragment.MS(AFwS196S0000000_26_I1.`get$arr$`(541))
                    sAFTikTokFragment.finish()
                }
            }
        }

        fun onAnimationEndCase5(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as TouchOverlayHolder).overlayView
                ?.setOnTouchListener(null)
            (assemAnimatorListener.second as ImageView).setImageDrawable(null)
            ViewUtils.setFrameLayoutVisibility(8, assemAnimatorListener.third as FrameLayout)
            (assemAnimatorListener.first as TouchOverlayHolder).backgroundView
                ?.let { ViewUtils.setViewAlpha(it, 1f) }
            EventBus4.post(OverlayDismissEvent())


        }

        fun onAnimationEndCase6(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            val view = assemAnimatorListener.first as View
            ViewUtils.setViewTranslationY(view, view.height.toFloat())
            ViewUtils.setViewVisibility(8, assemAnimatorListener.first as View)
            val inputPanel = (assemAnimatorListener.second as FriendsV3PublishStatusAssem).inputPanelLazy.value as FriendsV3InputPanelAbility?

            inputPanel?.setKeyboardVisible(false)


        }

        fun onAnimationEndCase7(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            ViewUtils.setViewTranslationY(assemAnimatorListener.first as View, 0f)
            val inputPanel = (assemAnimatorListener.second as FriendsV3PublishStatusAssem).inputPanelLazy.value as FriendsV3InputPanelAbility?

            inputPanel?.setKeyboardVisible(true)


        }

        fun onAnimationEndCase8(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as FriendsV3JumpToTopCapsuleAssem).hideAnimator = null
            ViewUtils.setViewVisibility(8, assemAnimatorListener.second as View)
            ViewUtils.setViewAlpha(assemAnimatorListener.second as View, 1f)
            ViewUtils.setViewTranslationY(assemAnimatorListener.second as View, 0f)
            FriendsLogger.log("capsule", "hideCapsule animation ended")


        }

        fun onAnimationEndCase9(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as FriendsV3JumpToTopCapsuleAssem).showAnimator = null
            ViewUtils.setViewAlpha(assemAnimatorListener.second as View, 1f)
            ViewUtils.setViewTranslationY(assemAnimatorListener.second as View, 0f)
            HandlerHook.viewPostDelay(
                assemAnimatorListener.second as View,
                (assemAnimatorListener.first as FriendsV3JumpToTopCapsuleAssem).removeCallbackLazy.value as Runnable?,
                3000L
            )
            FriendsLogger.log("capsule", "showCapsule animation ended")


        }

        fun onAnimationRepeatCase0(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase1(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase10(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase11(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase2(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase3(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase4(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase5(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase6(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase7(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase8(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationRepeatCase9(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase0(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase1(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase10(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase11(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase2(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            ViewUtils.setImageViewVisibility(0, assemAnimatorListener.first as ImageView)
            (assemAnimatorListener.first as ImageView).setImageBitmap(
                assemAnimatorListener.second as Bitmap?
            )


        }

        fun onAnimationStartCase3(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            ViewUtils.setViewAlpha(assemAnimatorListener.first as View, 0f)
            ViewUtils.setViewVisibility(0, assemAnimatorListener.first as View)
            val view = assemAnimatorListener.first as View
            view.setPivotY(view.height.toFloat())
            (assemAnimatorListener.second as Function0<*>).invoke()
            val recyclerView = (assemAnimatorListener.third as ViewContainer2).findViewById<RecyclerView>(R.id.he5)
            recyclerView?.scrollToPosition(0)
            val recyclerView1 = (assemAnimatorListener.third as ViewContainer2).findViewById<RecyclerView>(R.id.aw7)
            recyclerView1?.scrollToPosition(0)


        }

        fun onAnimationStartCase4(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            (assemAnimatorListener.first as TouchOverlayHolder).backgroundView
                ?.let { ViewUtils.setViewAlpha(it, 0.5f) }


        }

        fun onAnimationStartCase5(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase6(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            ViewUtils.setViewTranslationY(assemAnimatorListener.third as View, 0f)


        }

        fun onAnimationStartCase7(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            val view = assemAnimatorListener.third as View
            ViewUtils.setViewTranslationY(view, view.height.toFloat())
            ViewUtils.setViewVisibility(0, assemAnimatorListener.third as View)


        }

        fun onAnimationStartCase8(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {
        }

        fun onAnimationStartCase9(
            assemAnimatorListener: AssemAnimatorListener,
            animator: Animator
        ) {

            ViewUtils.setViewVisibility(0, assemAnimatorListener.third as View)
            FriendsLogger.log("capsule", "showCapsule animation started")


        }
    }

    final override fun onAnimationEnd(paramAnimator: Animator)
    {
        when (this.kind)
        {
            0 -> onAnimationEndCase0(this, paramAnimator)
            1 -> onAnimationEndCase1(this, paramAnimator)
            2 -> onAnimationEndCase2(this, paramAnimator)
            3 -> onAnimationEndCase3(this, paramAnimator)
            4 -> onAnimationEndCase4(this, paramAnimator)
            5 -> onAnimationEndCase5(this, paramAnimator)
            6 -> onAnimationEndCase6(this, paramAnimator)
            7 -> onAnimationEndCase7(this, paramAnimator)
            8 -> onAnimationEndCase8(this, paramAnimator)
            9 -> onAnimationEndCase9(this, paramAnimator)
            10 -> onAnimationEndCase10(this, paramAnimator)
            11 -> onAnimationEndCase11(this, paramAnimator)
        }
    }

    final override fun onAnimationRepeat(paramAnimator: Animator)
    {
        when (this.kind)
        {
            0 -> onAnimationRepeatCase0(this, paramAnimator)
            1 -> onAnimationRepeatCase1(this, paramAnimator)
            2 -> onAnimationRepeatCase2(this, paramAnimator)
            3 -> onAnimationRepeatCase3(this, paramAnimator)
            4 -> onAnimationRepeatCase4(this, paramAnimator)
            5 -> onAnimationRepeatCase5(this, paramAnimator)
            6 -> onAnimationRepeatCase6(this, paramAnimator)
            7 -> onAnimationRepeatCase7(this, paramAnimator)
            8 -> onAnimationRepeatCase8(this, paramAnimator)
            9 -> onAnimationRepeatCase9(this, paramAnimator)
            10 -> onAnimationRepeatCase10(this, paramAnimator)
            11 -> onAnimationRepeatCase11(this, paramAnimator)
        }
    }

    final override fun onAnimationStart(paramAnimator: Animator)
    {
        when (this.kind)
        {
            0 -> onAnimationStartCase0(this, paramAnimator)
            1 -> onAnimationStartCase1(this, paramAnimator)
            2 -> onAnimationStartCase2(this, paramAnimator)
            3 -> onAnimationStartCase3(this, paramAnimator)
            4 -> onAnimationStartCase4(this, paramAnimator)
            5 -> onAnimationStartCase5(this, paramAnimator)
            6 -> onAnimationStartCase6(this, paramAnimator)
            7 -> onAnimationStartCase7(this, paramAnimator)
            8 -> onAnimationStartCase8(this, paramAnimator)
            9 -> onAnimationStartCase9(this, paramAnimator)
            10 -> onAnimationStartCase10(this, paramAnimator)
            11 -> onAnimationStartCase11(this, paramAnimator)
        }
    }
}
