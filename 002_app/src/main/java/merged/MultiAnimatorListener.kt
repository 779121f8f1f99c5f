/*
 * Routes every callback of one AnimatorListenerAdapter subclass to one of many static handlers,
 * chosen by an integer selector fixed at construction. Each instance carries two untyped slots,
 * receiver and payload. The chosen handler casts them to the concrete types it expects, so a
 * selector and the objects stored with it must match, or the cast throws ClassCastException. Each
 * of the four overridden callbacks switches on the selector and falls back to the adapter's empty
 * default for selectors it does not list. The private superOn* helpers let the static handlers
 * reach those defaults. Most handlers restore view state such as visibility, translation, alpha or
 * layout size, return views to pools, or invoke stored callbacks.
 */
package merged

import app.ui.ActionButton3
import app.ui.AnimatedImageView
import common.AnimationPlayerView
import app.ui.BannerState
import app.ui.BottomMessageModel
import app.ui.CallbackViewHolder
import common.CatchBeansMvpContainerLayout
import common.CatchBeansMvpSeatView
import common.CatchBeansStrokeView
import app.ui.ColorHolder
import common.ColorUtils3
import app.ui.EmptyState3
import common.EventBus7
import app.ui.FansClubAnimType
import app.ui.FansClubEntrancePresenter
import app.ui.GiftRechargeEntryView
import app.ui.ImageCallbackDispatcher
import common.ImageLoader2
import common.IntHolder
import app.ui.LandscapeHost2
import common.LayoutHelper
import app.ui.Logger13
import app.ui.MvpSeatView
import common.RecyclerAnimator
import common.ResourceUtils
import common.SeatItemView
import common.TakeTheStageStrokeView
import common.TitleHolder
import common.ViewPool
import common.ViewUtils
import common.ViewUtils2
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.VisibilityAnimator
import app.ui.VisibilityEvent2
import app.ui.VisibilityEventData

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubFollowShrinkAnimEnableSetting
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget
import com.bytedance.android.livesdk.subcription.subspaceeditor.CommentMentionAssem
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem.PGCCommentMentionAssem

import java.security.SecureRandom

import online.lihon.tiktok.R

// One listener class shared by many call sites; the selector picks which callbacks run.
open class MultiAnimatorListener : AnimatorListenerAdapter {
    /**
     * Fixed for the listener's lifetime. A value with no branch in a given callback falls through
     * to the adapter's no-op default: 14, 23 and 25 do nothing in onAnimationEnd, for example.
     */
    @JvmField
    val selector: Int
    /**
     * The first object a handler acts on, with its type set by the selector. In onAnimationEnd it
     * is a ConstraintProperty for selectors 8 to 12, and a MicRoomUserInfoWidget for 19 and 20.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * The second object, cast per selector. For selectors 0, 1, 4, 5 and 21 it is a () -> Unit,
     * which the end handler invokes as its last step.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Pairs a VisibilityEventData with a ConstraintProperty. With selector 7, onAnimationStart5
     * reads the event from receiver and onAnimationEnd7 reads the property from payload. With
     * selector 8, onAnimationEnd8 reads the property from receiver and the event from payload.
     */
    constructor(e: VisibilityEventData, property: ConstraintProperty, selector: Int) : super() {
        this.selector = selector
        // Only selector 7 keeps the event data as receiver.
        if (selector != 7) {
            this.receiver = property
            this.payload = e
        } else {
            this.receiver = e
            this.payload = property
        }
    }

    // The arguments are stored swapped: o becomes the payload, o1 the receiver.
    constructor(o: Any?, o1: Any?, selector: Int) : super() {
        // Any selector the callbacks do not branch on leaves every callback as the default no-op.
        this.selector = selector
        this.receiver = o1
        this.payload = o
    }

    /**
     * Only selectors 6, 15 and 22 react here. Android's ValueAnimator also calls onAnimationEnd
     * after a cancel, so selector 6 sets the same text color twice, and selector 15 runs
     * resetCallback before the end handler shows the entrance view.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (this.selector) {
            22 -> MultiAnimatorListener.onAnimationCancel2(this, animator)
            15 -> MultiAnimatorListener.onAnimationCancel1(this, animator)
            6 -> MultiAnimatorListener.onAnimationCancel0(this, animator)
            else -> super.onAnimationCancel(animator)
        }
    }

    /**
     * Handler suffixes match the selector only up to 13. After that they diverge: 15 runs
     * onAnimationEnd14, 24 runs onAnimationEnd22 and 27 runs onAnimationEnd24. When tracing a
     * selector, follow the branch, not the name.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (this.selector) {
            27 -> MultiAnimatorListener.onAnimationEnd24(this, animator)
            26 -> MultiAnimatorListener.onAnimationEnd23(this, animator)
            24 -> MultiAnimatorListener.onAnimationEnd22(this, animator)
            22 -> MultiAnimatorListener.onAnimationEnd21(this, animator)
            21 -> MultiAnimatorListener.onAnimationEnd20(this, animator)
            20 -> MultiAnimatorListener.onAnimationEnd19(this, animator)
            19 -> MultiAnimatorListener.onAnimationEnd18(this, animator)
            18 -> MultiAnimatorListener.onAnimationEnd17(this, animator)
            17 -> MultiAnimatorListener.onAnimationEnd16(this, animator)
            16 -> MultiAnimatorListener.onAnimationEnd15(this, animator)
            15 -> MultiAnimatorListener.onAnimationEnd14(this, animator)
            13 -> MultiAnimatorListener.onAnimationEnd13(this, animator)
            12 -> MultiAnimatorListener.onAnimationEnd12(this, animator)
            11 -> MultiAnimatorListener.onAnimationEnd11(this, animator)
            10 -> MultiAnimatorListener.onAnimationEnd10(this, animator)
            9 -> MultiAnimatorListener.onAnimationEnd9(this, animator)
            8 -> MultiAnimatorListener.onAnimationEnd8(this, animator)
            7 -> MultiAnimatorListener.onAnimationEnd7(this, animator)
            6 -> MultiAnimatorListener.onAnimationEnd6(this, animator)
            5 -> MultiAnimatorListener.onAnimationEnd5(this, animator)
            4 -> MultiAnimatorListener.onAnimationEnd4(this, animator)
            3 -> MultiAnimatorListener.onAnimationEnd3(this, animator)
            2 -> MultiAnimatorListener.onAnimationEnd2(this, animator)
            1 -> MultiAnimatorListener.onAnimationEnd1(this, animator)
            0 -> MultiAnimatorListener.onAnimationEnd0(this, animator)
            else -> super.onAnimationEnd(animator)
        }
    }

    /**
     * Selectors 23 and 25 run identical bodies that re-draw a random sign on every repeat.
     */
    final override fun onAnimationRepeat(animator: Animator) {
        when (this.selector) {
            25 -> MultiAnimatorListener.onAnimationRepeat1(this, animator)
            23 -> MultiAnimatorListener.onAnimationRepeat0(this, animator)
            else -> super.onAnimationRepeat(animator)
        }
    }

    /**
     * Selectors 3, 6, 9, 13, 16, 18, 21, 23, 24, 25 and 27 have no start branch. As in
     * onAnimationEnd, handler suffixes drift from the selector: 26 runs onAnimationStart16.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (this.selector) {
            26 -> MultiAnimatorListener.onAnimationStart16(this, animator)
            22 -> MultiAnimatorListener.onAnimationStart15(this, animator)
            20 -> MultiAnimatorListener.onAnimationStart14(this, animator)
            19 -> MultiAnimatorListener.onAnimationStart13(this, animator)
            17 -> MultiAnimatorListener.onAnimationStart12(this, animator)
            15 -> MultiAnimatorListener.onAnimationStart11(this, animator)
            14 -> MultiAnimatorListener.onAnimationStart10(this, animator)
            12 -> MultiAnimatorListener.onAnimationStart9(this, animator)
            11 -> MultiAnimatorListener.onAnimationStart8(this, animator)
            10 -> MultiAnimatorListener.onAnimationStart7(this, animator)
            8 -> MultiAnimatorListener.onAnimationStart6(this, animator)
            7 -> MultiAnimatorListener.onAnimationStart5(this, animator)
            5 -> MultiAnimatorListener.onAnimationStart4(this, animator)
            4 -> MultiAnimatorListener.onAnimationStart3(this, animator)
            2 -> MultiAnimatorListener.onAnimationStart2(this, animator)
            1 -> MultiAnimatorListener.onAnimationStart1(this, animator)
            0 -> MultiAnimatorListener.onAnimationStart0(this, animator)
            else -> super.onAnimationStart(animator)
        }
    }

    /**
     * Lets the companion handlers reach the inherited onAnimationEnd, which they cannot call
     * through super themselves. AnimatorListenerAdapter's body for it is empty.
     */
    private fun superOnAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
    }

    /**
     * Same role as superOnAnimationEnd, for the start callback. Handlers call it either before or
     * after their own work.
     */
    private fun superOnAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
    }

    companion object {

        /**
         * Selector 6. It restores the button's text color from payload on cancel, matching what
         * onAnimationEnd6 does on a normal finish. A null ColorStateList passes through the cast.
         */
        @JvmStatic
        fun onAnimationCancel0(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as ActionButton3).setTextColor(adapter.payload as ColorStateList?)
        }

        /**
         * Selector 15. It runs resetCallback only on cancel; a normal finish goes to
         * onAnimationEnd14 instead.
         */
        @JvmStatic
        fun onAnimationCancel1(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as FansClubEntrancePresenter).resetCallback.invoke()
        }

        @JvmStatic
        fun onAnimationCancel2(adapter: MultiAnimatorListener, animator: Animator) {}

        /**
         * Selector 10. It leaves the element fully transparent and shifted down by the container's
         * height: a 600 px tall container gives translationY 600. onAnimationStart7 puts
         * translationY back to 0 when the next run begins.
         */
        @JvmStatic
        fun onAnimationEnd10(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            (adapter.receiver as ConstraintProperty).alpha(0.0f)
            (adapter.receiver as ConstraintProperty).translationY((adapter.payload as LayeredElementContext).container.height.toFloat())
        }

        /**
         * Selector 11. Same steps as onAnimationEnd10; onAnimationStart8 undoes the shift at the
         * next start.
         */
        @JvmStatic
        fun onAnimationEnd11(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            (adapter.receiver as ConstraintProperty).alpha(0.0f)
            (adapter.receiver as ConstraintProperty).translationY((adapter.payload as LayeredElementContext).container.height.toFloat())
        }

        /**
         * Selector 12. Same steps as onAnimationEnd10; onAnimationStart9 undoes the shift at the
         * next start.
         */
        @JvmStatic
        fun onAnimationEnd12(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            (adapter.receiver as ConstraintProperty).alpha(0.0f)
            (adapter.receiver as ConstraintProperty).translationY((adapter.payload as LayeredElementContext).container.height.toFloat())
        }

        /**
         * Selector 13. Once the default end has run, the receiver view is passed to
         * ViewUtils.translateBy with the assem's slideDistance. onAnimationEnd24 does the same for
         * a CommentMentionAssem.
         */
        @JvmStatic
        fun onAnimationEnd13(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            ViewUtils.translateBy(adapter.receiver as View?, (adapter.payload as PGCCommentMentionAssem).slideDistance)
        }

        /**
         * Selector 15. It passes the Android visibility codes 0 (VISIBLE) for the entrance view
         * and 4 (INVISIBLE) for the payload group.
         */
        @JvmStatic
        fun onAnimationEnd14(adapter: MultiAnimatorListener, animator: Animator) {
            ViewVisibility.setVisibility(0, (adapter.receiver as FansClubEntrancePresenter).entranceView)
            ViewVisibility.setVisibility(4, adapter.payload as ViewGroup?)
        }

        /**
         * Selector 16. finishCallback runs before resetCallback. The payload frame is then set to
         * 8 (GONE). The background resource is swapped only when backgroundView is non-null.
         * refresh() runs last, after all of these changes.
         */
        @JvmStatic
        fun onAnimationEnd15(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as FansClubEntrancePresenter).finishCallback.invoke()
            (adapter.receiver as FansClubEntrancePresenter).resetCallback.invoke()
            ViewVisibility.setVisibility(8, adapter.payload as FrameLayout?)
            (adapter.receiver as FansClubEntrancePresenter).backgroundView?.setBackgroundResource(R.drawable.eeu)
            (adapter.receiver as FansClubEntrancePresenter).refresh()
        }

        /**
         * Selector 17. When the setting is on and a receiver view exists, it builds a
         * DelayedRunnable from this listener and 120, keeps it in pendingRunnable, and posts it to
         * the view through HandlerHook.viewPost. Otherwise it plays the unjoin animation at once.
         * onAnimationStart12 made the receiver visible when this run began.
         */
        @JvmStatic
        fun onAnimationEnd16(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if (LiveFansClubFollowShrinkAnimEnableSetting.getValue() && adapter.receiver as View? != null) {
                (adapter.payload as BannerState).pendingRunnable = DelayedRunnable(adapter, 120)
                HandlerHook.viewPost(adapter.receiver as View, (adapter.payload as BannerState).pendingRunnable)
            } else {
                (adapter.payload as BannerState).playAnim(FansClubAnimType.FANS_CLUB_UNJOIN_ANIM)
            }
        }

        /**
         * Selector 18. Three views go to 8 (GONE) and contentContainer to 0 (VISIBLE).
         * clearState() runs next, and then the five view references are set to null, so later
         * reads of them see null until something assigns them again.
         */
        @JvmStatic
        fun onAnimationEnd17(adapter: MultiAnimatorListener, animator: Animator) {
            ViewVisibility.setVisibility(8, (adapter.payload as LiveRoomUserInfoWidget).liveStateHolder)
            ViewVisibility.setVisibility(8, adapter.receiver as FrameLayout?)
            ViewVisibility.setVisibility(8, (adapter.payload as LiveRoomUserInfoWidget).isResumePending)
            ViewVisibility.setVisibility(0, (adapter.payload as LiveRoomUserInfoWidget).contentContainer)
            (adapter.payload as LiveRoomUserInfoWidget).clearState()
            (adapter.payload as LiveRoomUserInfoWidget).cardView = null
            (adapter.payload as LiveRoomUserInfoWidget).bannerView = null
            (adapter.payload as LiveRoomUserInfoWidget).tipView = null
            (adapter.payload as LiveRoomUserInfoWidget).ownerView = null
            (adapter.payload as LiveRoomUserInfoWidget).giftView = null
        }

        /**
         * Selector 19. -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both dimensions. The dp-to-px
         * result is truncated to an Int before it becomes the corner radius, so a value of 49.5 px
         * ends up as 49. onAnimationStart13 started the pulse that this handler resets.
         */
        @JvmStatic
        fun onAnimationEnd18(adapter: MultiAnimatorListener, animator: Animator) {
            val layoutParams = (adapter.receiver as MicRoomUserInfoWidget).contentView.layoutParams
            layoutParams.width = -2
            layoutParams.height = -2
            ViewUtils.applyLayoutParams(layoutParams, (adapter.receiver as MicRoomUserInfoWidget).contentView)
            (adapter.payload as GradientDrawable).setCornerRadius(ResourceUtils.dpToPx(18.0f).toInt().toFloat())
            // bannerState must be non-null here, because the !! throws otherwise. The follow
            // animation is reset only when it is the current one.
            if ((adapter.receiver as MicRoomUserInfoWidget).bannerState!!.currentAnim === FansClubAnimType.FOLLOW_ANIM) {
                (adapter.receiver as MicRoomUserInfoWidget).bannerState!!.resetFollowAnim()
            }
            ViewUtils4.resetPulse((adapter.receiver as MicRoomUserInfoWidget).contentView)
        }

        /**
         * Selector 20. Same wrap_content restore as onAnimationEnd18, but with a 13.5dp radius. It
         * stops the banner animation only when bannerState exists, then stops the pulse that
         * onAnimationStart14 started.
         */
        @JvmStatic
        fun onAnimationEnd19(adapter: MultiAnimatorListener, animator: Animator) {
            val layoutParams = (adapter.receiver as MicRoomUserInfoWidget).contentView.layoutParams
            layoutParams.width = -2
            layoutParams.height = -2
            ViewUtils.applyLayoutParams(layoutParams, (adapter.receiver as MicRoomUserInfoWidget).contentView)
            (adapter.payload as GradientDrawable).setCornerRadius(ResourceUtils.dpToPx(13.5f).toInt().toFloat())
            (adapter.receiver as MicRoomUserInfoWidget).bannerState?.stopAnim()
            ViewUtils4.stopPulse((adapter.receiver as MicRoomUserInfoWidget).contentView)
        }

        /**
         * Selector 2. The check is != true, so a null flag counts as not true and also turns
         * clicks off. Only an explicit true leaves clickableView clickable.
         */
        @JvmStatic
        fun onAnimationEnd2(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if ((adapter.payload as CallbackViewHolder).clickableFlag != true) {
                (adapter.payload as CallbackViewHolder).clickableView?.isClickable = false
            }
        }

        /**
         * Selector 21. colorAnimator is cleared before the callback runs, so the callback already
         * sees it as null.
         */
        @JvmStatic
        fun onAnimationEnd20(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as ColorHolder).colorAnimator = null
            (adapter.payload as () -> Unit).invoke()
        }

        /**
         * Selector 22. Alpha goes back to 1 before the holder is released, so the item view is
         * handed back fully opaque whatever the animation left it at.
         */
        @JvmStatic
        fun onAnimationEnd21(adapter: MultiAnimatorListener, animator: Animator) {
            ViewUtils.setViewAlpha((adapter.payload as RecyclerView.ViewHolder).itemView, 1.0f)
            (adapter.receiver as RecyclerAnimator).releaseHolder(adapter.payload as RecyclerView.ViewHolder)
        }

        /**
         * Selector 24. Removing this listener first stops it firing again for a view that is
         * reused from the pool. The view is hidden with 4 (INVISIBLE). It is pooled only while the
         * pool holds fewer than 5 items. With 5 already pooled, it is recycled through the pool's
         * release listener instead, so this path never grows the pool past 5.
         */
        @JvmStatic
        fun onAnimationEnd22(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as AnimationPlayerView).removeAnimatorListener(adapter)
            var pool = adapter.payload as ViewPool
            var animationView = adapter.receiver as AnimationPlayerView
            ViewUtils.setVisibility(4, animationView)
            if (pool.items.size >= 5) {
                ViewUtils.recycleView(animationView, pool.config.releaseListener)
            } else {
                pool.items.add(animationView)
            }
        }

        /**
         * Selector 26. Same rule as onAnimationEnd2: unless clickableFlag is exactly true, the
         * seat view's clickableView stops taking clicks.
         */
        @JvmStatic
        fun onAnimationEnd23(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if ((adapter.payload as CatchBeansMvpSeatView).clickableFlag != true) {
                (adapter.payload as CatchBeansMvpSeatView).clickableView?.isClickable = false
            }
        }

        /**
         * Selector 27. Once the default end has run, the receiver view is passed to
         * ViewUtils.translateBy with the assem's slideDistance.
         */
        @JvmStatic
        fun onAnimationEnd24(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            ViewUtils.translateBy(adapter.receiver as View?, (adapter.payload as CommentMentionAssem).slideDistance)
        }

        /**
         * Selector 3. It does nothing unless the message type is EmptyState3, the payload is a
         * SeatItemView, and both its frameLayout and seatImage are set. Otherwise it creates two
         * AnimatedImageViews, adds them to the frame, and lays each out against seatImage, using
         * smaller dp values when isSmall is true. The top view loads a webp asset; the bottom one
         * gets a drawable chosen by topRank and then starts pulsing.
         */
        @JvmStatic
        fun onAnimationEnd3(adapter: MultiAnimatorListener, animator: Animator) {
            if ((adapter.receiver as BottomMessageModel).type is EmptyState3) {
                val seatItemView = adapter.payload as View?
                if (seatItemView is SeatItemView) {
                    val layout = seatItemView.frameLayout
                    if (layout != null) {
                        val seatImage = seatItemView.seatImage
                        if (seatImage != null) {
                            seatItemView.topAnimView = AnimatedImageView(seatItemView.context)
                            seatItemView.topAnimView?.let {
                                // The top view is laid out with 30dp (32dp when not small) and
                                // minus 1dp (minus 2dp), each truncated to whole pixels before
                                // use.
                                ViewUtils.applyParams(
                                    it,
                                    LayoutHelper.buildLayoutParams(
                                        seatImage, layout, ResourceUtils.dpToPx(if (seatItemView.isSmall) 30.0f else 32.0f).toInt(), -ResourceUtils.dpToPx(
                                            if (seatItemView.isSmall) 1.0f else 2.0f
                                        ).toInt(), true))
                            }
                            layout.addView(seatItemView.topAnimView)
                            // The load result is reported through an ImageCallbackDispatcher bound
                            // to this seat view.
                            ImageLoader2.loadAsset(
                                seatItemView.topAnimView,
                                "tiktok_live_interaction_demand_16",
                                "seat_top2_animation.webp",
                                ImageView.ScaleType.CENTER_INSIDE,
                                ImageCallbackDispatcher(seatItemView, 2)
                            )
                            seatItemView.bottomAnimView = AnimatedImageView(layout.context)
                            seatItemView.bottomAnimView?.let {
                                // Four inset values are passed: 12, 21, 9.7 and 7.3 dp for small
                                // seats, or 14, 25, 11 and 9.1 dp otherwise. Each is truncated to
                                // an Int after conversion.
                                ViewUtils.applyParams(
                                    it,
                                    LayoutHelper.buildLayoutParamsInset(
                                        seatImage, layout, ResourceUtils.dpToPx(if (seatItemView.isSmall) 12.0f else 14.0f).toInt(),
                                        ResourceUtils.dpToPx(if (seatItemView.isSmall) 21.0f else 25.0f).toInt(),
                                        ResourceUtils.dpToPx(if (seatItemView.isSmall) 9.7f else 11.0f).toInt(), ResourceUtils.dpToPx(
                                            if (seatItemView.isSmall) 7.3f else 9.1f
                                        ).toInt(), true))
                            }
                            layout.addView(seatItemView.bottomAnimView)
                            seatItemView.bottomAnimView?.let {
                                if (it is AnimatedImageView) {
                                    // Only rank 3 gets drawable f4c. Ranks 0 to 2, negative ranks
                                    // and ranks above 3 all fall to f4d.
                                    it.setActualImageResource(
                                        when (seatItemView.topRank) {
                                            0, 1, 2 -> R.drawable.f4d
                                            3 -> R.drawable.f4c
                                            else -> R.drawable.f4d
                                        }
                                    )
                                }
                            }

                            // The pulse starts only after the bottom view has been added to the
                            // layout and given its image.
                            ViewUtils4.startPulse(seatItemView.bottomAnimView)
                        }
                    }
                }
            }
        }

        /**
         * Selector 4. The lottie view goes to 8 (GONE) and the bottom icon, hidden by
         * onAnimationStart3, comes back as 0 (VISIBLE). The payload callback runs last, after both
         * views are settled. Each step is skipped when its view is null.
         */
        @JvmStatic
        fun onAnimationEnd4(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if ((adapter.receiver as LiveNewGiftBottomWidget).touchPointLottieView != null) {
                ViewUtils.setVisibility(8, (adapter.receiver as LiveNewGiftBottomWidget).touchPointLottieView)
            }
            if ((adapter.receiver as LiveNewGiftBottomWidget).bottomTouchPointIcon != null) {
                ViewUtils.applyVisibility(0, (adapter.receiver as LiveNewGiftBottomWidget).bottomTouchPointIcon)
            }
            (adapter.payload as () -> Unit).invoke()
        }

        /**
         * Selector 5. It undoes onAnimationStart4: the recharge lottie view is hidden and
         * touchPointIcon shown again, and then the payload callback runs.
         */
        @JvmStatic
        fun onAnimationEnd5(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if ((adapter.receiver as LiveNewGiftBottomWidget).rechargeLottieView != null) {
                ViewUtils.setVisibility(8, (adapter.receiver as LiveNewGiftBottomWidget).rechargeLottieView)
            }
            if ((adapter.receiver as LiveNewGiftBottomWidget).touchPointIcon != null) {
                ViewUtils.applyVisibility(0, (adapter.receiver as LiveNewGiftBottomWidget).touchPointIcon)
            }
            (adapter.payload as () -> Unit).invoke()
        }

        /**
         * Selector 6. It sets the same text color as onAnimationCancel0, so a finished run and a
         * cancelled run end with the same color.
         */
        @JvmStatic
        fun onAnimationEnd6(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as ActionButton3).setTextColor(adapter.payload as ColorStateList?)
        }

        /**
         * Selector 7. The ConstraintProperty comes from payload here, because the
         * VisibilityEventData constructor swaps the pair only for selector 7.
         */
        @JvmStatic
        fun onAnimationEnd7(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            (adapter.payload as ConstraintProperty).translationX(0.0f)
        }

        /**
         * Selector 8. The element is pushed by displayOffset, with the sign flipped under RTL, so
         * it moves toward the end edge in either layout direction. It is then set to 8 (GONE), and
         * the event is posted after those changes. onAnimationStart6 resets translationX at the
         * next start.
         */
        @JvmStatic
        fun onAnimationEnd8(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if (ResourceUtils.isRtl()) {
                (adapter.receiver as ConstraintProperty).translationX(-ResourceUtils.displayOffset.toFloat())
            } else {
                (adapter.receiver as ConstraintProperty).translationX(ResourceUtils.displayOffset.toFloat())
            }
            (adapter.receiver as ConstraintProperty).visibility(8)
            EventBus7.getInstance().post(VisibilityEvent2((adapter.payload as VisibilityEventData).target, (adapter.payload as VisibilityEventData).isVisible))
        }

        /**
         * Selector 9. It writes the host's marginValue through margin(7, ...) and then calls
         * apply(). This selector has no start handler.
         */
        @JvmStatic
        fun onAnimationEnd9(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            (adapter.receiver as ConstraintProperty).margin(7, (adapter.payload as LandscapeHost2).marginValue)
            (adapter.receiver as ConstraintProperty).apply()
        }

        /**
         * Selector 0. It undoes onAnimationStart0: the retention lottie view is hidden, the
         * retention icon shown again, and then the payload callback runs.
         */
        @JvmStatic
        fun onAnimationEnd0(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            (adapter.receiver as GiftRechargeEntryView).retentionLottieView?.apply {
                ViewUtils.setVisibility(8, this)
            }
            (adapter.receiver as GiftRechargeEntryView).retentionIconView?.apply {
                ViewUtils.applyVisibility(0, this)
            }
            (adapter.payload as () -> Unit).invoke()
        }

        /**
         * Selector 1. It undoes onAnimationStart1 in the same order: hide the lottie view, show
         * the icon, then run the callback.
         */
        @JvmStatic
        fun onAnimationEnd1(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationEnd(animator)
            if ((adapter.receiver as GiftRechargeEntryView).touchPointLottieView != null) {
                ViewUtils.setVisibility(8, (adapter.receiver as GiftRechargeEntryView).touchPointLottieView)
            }
            if ((adapter.receiver as GiftRechargeEntryView).touchPointIconView != null) {
                ViewUtils.applyVisibility(0, (adapter.receiver as GiftRechargeEntryView).touchPointIconView)
            }
            (adapter.payload as () -> Unit).invoke()
        }

        /**
         * Selector 23. Each repeat draws a fair boolean from the SecureRandom in payload and
         * stores 1 or -1, so the sign may flip between cycles. payload must be non-null, because
         * of the !!.
         */
        @JvmStatic
        fun onAnimationRepeat0(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as IntHolder).element = if ((adapter.payload as SecureRandom?)!!.nextBoolean()) 1 else -1
        }

        /**
         * Selector 25. Same body as onAnimationRepeat0.
         */
        @JvmStatic
        fun onAnimationRepeat1(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as IntHolder).element = if ((adapter.payload as SecureRandom?)!!.nextBoolean()) 1 else -1
        }

        /**
         * Selector 0. The icon is made invisible (4) before the default start, and onAnimationEnd0
         * shows it again.
         */
        @JvmStatic
        fun onAnimationStart0(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as GiftRechargeEntryView).retentionIconView?.apply {
                ViewUtils.applyVisibility(4, this)
            }
            adapter.superOnAnimationStart(animator)
        }

        /**
         * Selector 1. It hides touchPointIconView (4) until onAnimationEnd1 restores it.
         */
        @JvmStatic
        fun onAnimationStart1(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as GiftRechargeEntryView).touchPointIconView?.apply {
                ViewUtils.applyVisibility(4, this)
            }
            adapter.superOnAnimationStart(animator)
        }

        /**
         * Selector 14. The payload becomes the title text, and null is allowed by the cast. Any
         * running animation on the title is then reset and alpha forced to 1, so the new text
         * shows fully opaque. Both steps are skipped when titleView() returns null. This selector
         * has no end handler.
         */
        @JvmStatic
        fun onAnimationStart10(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            (adapter.receiver as TitleHolder).titleView()?.apply {
                this.text = adapter.payload as CharSequence?
            }
            (adapter.receiver as TitleHolder).titleView()?.let {
                ViewUtils2.resetAnim(it)
                it.alpha = 1.0f
            }
        }

        /**
         * Selector 15. showCallback runs before hideCallback, both at the moment the animation
         * begins.
         */
        @JvmStatic
        fun onAnimationStart11(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as FansClubEntrancePresenter).showCallback.invoke()
            (adapter.receiver as FansClubEntrancePresenter).hideCallback.invoke()
        }

        /**
         * Selector 17. It makes the receiver visible (0) for the run; onAnimationEnd16 chooses
         * what follows.
         */
        @JvmStatic
        fun onAnimationStart12(adapter: MultiAnimatorListener, animator: Animator) {
            ViewVisibility.setVisibility(0, adapter.receiver as View?)
        }

        /**
         * Selector 19. It starts the content pulse and stops any banner animation.
         * onAnimationEnd18 later resets the pulse.
         */
        @JvmStatic
        fun onAnimationStart13(adapter: MultiAnimatorListener, animator: Animator) {
            ViewUtils4.startPulse((adapter.receiver as MicRoomUserInfoWidget).contentView)
            (adapter.receiver as MicRoomUserInfoWidget).bannerState?.stopAnim()
        }

        /**
         * Selector 20. It starts the pulse that onAnimationEnd19 stops.
         */
        @JvmStatic
        fun onAnimationStart14(adapter: MultiAnimatorListener, animator: Animator) {
            ViewUtils4.startPulse((adapter.receiver as MicRoomUserInfoWidget).contentView)
        }

        @JvmStatic
        fun onAnimationStart15(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.receiver as RecyclerAnimator
        }

        /**
         * Selector 26. It forces the container visible and hands the old and new visibility to
         * VisibilityAnimator. It then paints user_stroke with two theme colors resolved from the
         * payload seat view's context, eyb first and then eya. user_stroke must exist, since the
         * findViewById result is used without a null check.
         */
        @JvmStatic
        fun onAnimationStart16(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            var containerLayout = (adapter.receiver as CatchBeansMvpContainerLayout)
            // The visibility is read before setVisibility(0), so animateTo receives the previous
            // value, for example 8 (GONE) going to 0.
            var visibility: Int = containerLayout.getVisibility()
            containerLayout.setVisibility(0)
            VisibilityAnimator.animateTo(visibility, 0, containerLayout)
            Logger13.info("CatchBeansMvpContainerLayout", "MVP animation start")
            (adapter.receiver as CatchBeansMvpContainerLayout).findViewById<CatchBeansStrokeView>(R.id.user_stroke).setGradientColors(
                intArrayOf(
                    ColorUtils3.getThemeColor(R.attr.eyb, (adapter.payload as CatchBeansMvpSeatView).context),
                    ColorUtils3.getThemeColor(R.attr.eya, (adapter.payload as CatchBeansMvpSeatView).context)
                ))
        }

        /**
         * Selector 2. Same steps as onAnimationStart16, for an MvpSeatView with a
         * TakeTheStageStrokeView. Colors are resolved from the CallbackViewHolder's context.
         */
        @JvmStatic
        fun onAnimationStart2(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            var containerLayout = (adapter.receiver as MvpSeatView)
            // The old visibility is captured before it is overwritten, so the animator sees the
            // real transition.
            var visibility: Int = containerLayout.getVisibility()
            containerLayout.setVisibility(0)
            VisibilityAnimator.animateTo(visibility, 0, containerLayout)
            Logger13.info("TakeTheStageMvpContainerLayout", "MVP animation start")
            (adapter.receiver as MvpSeatView).findViewById<TakeTheStageStrokeView>(R.id.user_stroke).setGradientColors(
                intArrayOf(
                    ColorUtils3.getThemeColor(R.attr.eyb, (adapter.payload as CallbackViewHolder).context),
                    ColorUtils3.getThemeColor(R.attr.eya, (adapter.payload as CallbackViewHolder).context)
                ))
        }

        /**
         * Selector 4. It hides bottomTouchPointIcon (4) before the default start; onAnimationEnd4
         * shows it again.
         */
        @JvmStatic
        fun onAnimationStart3(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as LiveNewGiftBottomWidget).bottomTouchPointIcon?.apply {
                ViewUtils.applyVisibility(4, this)
            }
            adapter.superOnAnimationStart(animator)
        }

        /**
         * Selector 5. It hides touchPointIcon (4) until onAnimationEnd5 restores it.
         */
        @JvmStatic
        fun onAnimationStart4(adapter: MultiAnimatorListener, animator: Animator) {
            (adapter.receiver as LiveNewGiftBottomWidget).touchPointIcon?.apply {
                ViewUtils.applyVisibility(4, this)
            }
            adapter.superOnAnimationStart(animator)
        }

        /**
         * Selector 7. The event data comes from receiver here. It posts the event first and then
         * makes the property visible (0). onAnimationEnd8 does the reverse order, hiding first and
         * posting after.
         */
        @JvmStatic
        fun onAnimationStart5(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            EventBus7.getInstance().post(VisibilityEvent2((adapter.receiver as VisibilityEventData).target, (adapter.receiver as VisibilityEventData).isVisible))
            (adapter.payload as ConstraintProperty).visibility(0)
        }

        /**
         * Selector 8. It clears any sideways offset left by onAnimationEnd8, so each run starts
         * from translationX 0.
         */
        @JvmStatic
        fun onAnimationStart6(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            (adapter.receiver as ConstraintProperty).translationX(0.0f)
        }

        /**
         * Selector 10. It clears the downward shift applied by onAnimationEnd10.
         */
        @JvmStatic
        fun onAnimationStart7(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            (adapter.receiver as ConstraintProperty).translationY(0.0f)
        }

        /**
         * Selector 11. It clears the downward shift applied by onAnimationEnd11.
         */
        @JvmStatic
        fun onAnimationStart8(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            (adapter.receiver as ConstraintProperty).translationY(0.0f)
        }

        /**
         * Selector 12. It clears the downward shift applied by onAnimationEnd12.
         */
        @JvmStatic
        fun onAnimationStart9(adapter: MultiAnimatorListener, animator: Animator) {
            adapter.superOnAnimationStart(animator)
            (adapter.receiver as ConstraintProperty).translationY(0.0f)
        }
    }
}
