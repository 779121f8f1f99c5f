/*
 * Routes Animator callbacks to one of several behaviours, chosen by the variant passed at
 * construction. Each behaviour works on up to three captured objects held as untyped fields. The
 * three overrides at the bottom switch on variant and hand the instance to a companion helper,
 * which casts the fields to the types that variant expects. Variants without a case fall through
 * to the empty AnimatorListenerAdapter defaults. Helper suffixes count per callback kind and are
 * not variant numbers: for example, variant 5 uses onAnimationStart3, onAnimationEnd5 and
 * onAnimationCancel1. The constructor chosen and the slot order must match the casts in that
 * variant's helpers.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.CardOwner
import app.ui.CardSettings
import app.ui.FansClubEntrancePresenter
import app.ui.GiftRechargeEntry
import app.ui.GiftRechargeEntryView
import app.ui.GuideAnimator
import app.ui.ListItemBinder
import app.ui.MainHandler2
import app.ui.ShortTouchModel
import app.ui.ShortTouchUtils
import app.ui.TouchEvent2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem
import com.bytedance.android.livesdk.shorttouch.ui.PortraitShortTouchPreviewWidget
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

open class ALAdapterS5S0300000_22_I1 : AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    @JvmField
    val variant: Int
    /**
     * The three slots carry whatever the chosen variant needs. A non-null cast such as "as View"
     * throws ClassCastException if the slot holds another type, while the "as TextView?" casts
     * also accept null.
     */
    @JvmField
    var captured0: Any?
    @JvmField
    var captured1: Any?
    @JvmField
    var captured2: Any?

    constructor(arg: GuideAnimator, arg1: LivePlayFragment, arg2: LivePlayFragment, variant: Int) : super() {
        this.variant = variant
        // Variant 7 expects the fragment first and the animator second.
        if (7 - variant != 0) {
            this.captured0 = arg
            this.captured1 = arg1
            this.captured2 = arg2
        } else {
            this.captured0 = arg1
            this.captured1 = arg
            this.captured2 = arg2
        }
    }

    /**
     * Rotates the arguments so that arg1 lands in captured0, arg2 in captured1 and arg in
     * captured2. Callers therefore pass the slot-2 object first.
     */
    constructor(arg: Any?, arg1: Any?, arg2: Any?, variant: Int) : super() {
        this.variant = variant
        this.captured0 = arg1
        this.captured1 = arg2
        this.captured2 = arg
    }

    companion object {
        @JvmStatic
        fun onAnimationCancel0(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // On cancel, variant 4 sets the View in captured2 to alpha 0. A cancelled Animator
            // also reports onAnimationEnd, so onAnimationEnd4 still rebinds the holder afterwards.
            ViewUtils.setAlpha(arg.captured2 as View, 0.0f)
        }

        @JvmStatic
        fun onAnimationCancel1(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Only a session found by the model's key is rewritten. When none is found, the widget
            // is still told about the cancel after this block.
            val sessions = ShortTouchUtils.findSession((arg.captured0 as ShortTouchModel).key)
            if (sessions != null) {
                val widget = arg.captured2 as PortraitShortTouchPreviewWidget
                val model = arg.captured0 as ShortTouchModel
                // The timestamp and both -1 values are set before updateSession, so the written
                // session carries them.
                sessions.timestamp = System.currentTimeMillis()
                sessions.stoppedAt = -1L
                sessions.status = -1
                val dataChannel = widget.dataChannel
                // The channel id is computed only when the widget has a dataChannel; otherwise
                // null is passed for both.
                ShortTouchUtils.updateSession(sessions, dataChannel, if (dataChannel != null) ViewUtils4.dataChannelId(dataChannel) else null, null)
                ShortTouchUtils.resetCard(model)
            }
            (arg.captured1 as TouchEvent2).onCancelled((arg.captured2 as PortraitShortTouchPreviewWidget).isDestroyed)
        }

        @JvmStatic
        fun onAnimationEnd0(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Here captured2 is used as an AnimatorSet and not as a view, so variant 0 callers
            // must put the set in that slot.
            arg.superOnAnimationEnd(animator)
            val entryView = arg.captured1 as GiftRechargeEntryView
            entryView.playRechargeLottie(AwS418S0200000_22_I1(arg.captured2 as AnimatorSet, entryView, 20))
        }

        @JvmStatic
        fun onAnimationEnd1(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            arg.superOnAnimationEnd(animator)
            (arg.captured1 as LiveNewGiftBottomWidget).playRechargeAnimation(AwS525S0100000_22_I1(arg.captured2 as AnimatorSet, 151))
        }

        @JvmStatic
        fun onAnimationEnd2(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Only FOLD and UNFOLD lead to a LegalAssem call, and since the two values differ, at
            // most one branch runs. Any other CardOwner ends the animation with no effect.
            if ((arg.captured0 as CardOwner) == CardOwner.FOLD) {
                (arg.captured1 as LegalAssem).onFolded(arg.captured2 as CardSettings)
            }
            if ((arg.captured0 as CardOwner) == CardOwner.UNFOLD) {
                (arg.captured1 as LegalAssem).onUnfolded(arg.captured2 as CardSettings)
            }
        }

        @JvmStatic
        fun onAnimationEnd3(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Visibility 8 goes to the presenter's entrance view and to the FrameLayout in
            // captured1, and 0 goes to the ViewGroup in captured2. All three are applied before
            // onDismiss runs, so the callback sees the final visibility.
            ViewVisibility.applyVisibility(8, (arg.captured0 as FansClubEntrancePresenter).entranceView)
            ViewVisibility.applyVisibility(8, arg.captured1 as FrameLayout)
            ViewVisibility.applyVisibility(0, arg.captured2 as ViewGroup)
            (arg.captured0 as FansClubEntrancePresenter).onDismiss.invoke()
            // The pending animator, view and params are cleared only after onDismiss, so they are
            // still set while it runs.
            val presenter = arg.captured0 as FansClubEntrancePresenter
            presenter.pendingAnimator = null
            presenter.pendingView = null
            presenter.pendingParams = null
        }

        @JvmStatic
        fun onAnimationEnd4(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            (arg.captured0 as ListItemBinder).bindHolder(arg.captured1 as RecyclerView.ViewHolder)
        }

        @JvmStatic
        fun onAnimationEnd5(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Completion only refreshes the timestamp; unlike the cancel path, it does not change
            // status or call updateSession. onCompleted is called whether or not a session exists.
            // After a cancel, captured1 gets onCancelled first and then onCompleted.
            val sessions = ShortTouchUtils.findSession((arg.captured0 as ShortTouchModel).key)
            if (sessions != null) {
                sessions.timestamp = System.currentTimeMillis()
            }
            (arg.captured1 as TouchEvent2).onCompleted((arg.captured2 as PortraitShortTouchPreviewWidget).isDestroyed)
        }

        @JvmStatic
        fun onAnimationEnd6(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            arg.superOnAnimationEnd(animator)
            val entry = arg.captured1 as GiftRechargeEntry
            entry.playStrategyAnimation(AwS418S0200000_22_I1(entry, arg.captured2 as AnimatorSet, 82))
        }

        @JvmStatic
        fun onAnimationEnd7(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // captured0 is a fragment here because the first constructor swaps the order for
            // variant 7.
            val guideFragment = arg.captured0 as LivePlayFragment
            val widget = guideFragment.slideUpGuide
            // The pending request is cancelled before the guide is hidden. When slideUpGuide is
            // null, both steps are skipped. The hide call reads the field again rather than using
            // the local widget.
            if (widget != null) {
                val guideRequest = widget.request
                if (guideRequest != null) {
                    guideRequest.cancel()
                }
                guideFragment.slideUpGuide.hide()
            }
            val otherFragment = arg.captured2 as LivePlayFragment
            // Both fragments get animateIn with zero values, captured2 first and then captured0,
            // before the controller in captured1 starts.
            GuideAnimator.animateIn(0.0f, 0.0f, otherFragment)
            val sameFragment = arg.captured0 as LivePlayFragment
            GuideAnimator.animateIn(0.0f, 0.0f, sameFragment)
            (arg.captured1 as GuideAnimator).controller.start()
        }

        @JvmStatic
        fun onAnimationEnd8(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Waits 3000 ms on the main handler, then runs a runnable built from the same three
            // captures, in the same order, with tag 15.
            ViewUtils.postDelayed(3000L, MainHandler2.get(),
                    ARunnableS39S0300000_22_I1(arg.captured0 as GuideAnimator, arg.captured1 as LivePlayFragment, arg.captured2 as LivePlayFragment, 15))
        }

        @JvmStatic
        fun onAnimationStart0(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Variants 0, 1 and 6 share this body. A null captured0 skips only the visibility
            // step, and the base handler runs either way.
            val textView = arg.captured0 as TextView?
            if (textView != null) {
                ViewUtils.setVisible(0, textView)
            }
            arg.superOnAnimationStart(animator)
        }

        @JvmStatic
        fun onAnimationStart1(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            val textView = arg.captured0 as TextView?
            if (textView != null) {
                ViewUtils.setVisible(0, textView)
            }
            arg.superOnAnimationStart(animator)
        }

        @JvmStatic
        fun onAnimationStart2(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            // Nothing to do when this animation starts.
        }

        /**
         * The start signal does not look up the session, unlike the end and cancel paths of
         * variant 5.
         */
        @JvmStatic
        fun onAnimationStart3(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            (arg.captured1 as TouchEvent2).onStarted(true, (arg.captured2 as PortraitShortTouchPreviewWidget).isDestroyed)
        }

        @JvmStatic
        fun onAnimationStart4(arg: ALAdapterS5S0300000_22_I1, animator: Animator) {
            val textView = arg.captured0 as TextView?
            if (textView != null) {
                ViewUtils.setVisible(0, textView)
            }
            arg.superOnAnimationStart(animator)
        }
    }

    /**
     * Only variants 4 and 5 react to cancellation; every other value uses the empty base handler.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (this.variant) {
            4 -> onAnimationCancel0(this, animator)
            5 -> onAnimationCancel1(this, animator)
            else -> super.onAnimationCancel(animator)
        }
    }

    /**
     * Each variant from 0 to 8 has its own end helper; any other value goes to the base handler.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (this.variant) {
            0 -> onAnimationEnd0(this, animator)
            1 -> onAnimationEnd1(this, animator)
            2 -> onAnimationEnd2(this, animator)
            3 -> onAnimationEnd3(this, animator)
            4 -> onAnimationEnd4(this, animator)
            5 -> onAnimationEnd5(this, animator)
            6 -> onAnimationEnd6(this, animator)
            7 -> onAnimationEnd7(this, animator)
            8 -> onAnimationEnd8(this, animator)
            else -> super.onAnimationEnd(animator)
        }
    }

    /**
     * Variants 2, 3, 7 and 8 have no start step. Variant 4 maps to an empty helper that skips even
     * the base call.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (this.variant) {
            0 -> onAnimationStart0(this, animator)
            1 -> onAnimationStart1(this, animator)
            4 -> onAnimationStart2(this, animator)
            5 -> onAnimationStart3(this, animator)
            6 -> onAnimationStart4(this, animator)
            else -> super.onAnimationStart(animator)
        }
    }

    /**
     * Gives the companion helpers, which cannot use super, access to the base handler.
     */
    private fun superOnAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
    }

    private fun superOnAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
    }
}
