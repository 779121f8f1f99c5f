/*
 * Pushes each frame of a ValueAnimator onto one of many UI targets: score badges, avatars,
 * progress bars and rings, scroll containers, banners, a diamond counter and an activity's bottom
 * sheet. Each listener is built with a type number and a target object. onAnimationUpdate switches
 * on that number and calls the matching static handler in the companion, passing the listener
 * itself, and the handler casts the stored target to the class it expects. The listener keeps no
 * state beyond the number and the target, so frame counters, progress arrays and one-shot flags
 * live on the target objects. Handlers run once per animation frame, so any side effect they have,
 * such as posting a task or starting a bounce, repeats on every frame where its condition holds.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.ui.AlphaPaintView
import app.ui.AlphaTextHolder
import app.ui.AlphaView
import app.ui.AnimatedCenterItem
import app.ui.AnimationStateHolder
import app.ui.ArcGlowView
import app.ui.ArcProgressView
import app.ui.AvatarView
import app.ui.BattleInfo
import app.ui.BattleMvpContainer
import app.ui.BattleRoundInfo
import app.ui.BoostCardViewHolder
import app.ui.CallbackView
import app.ui.CoHostListState
import app.ui.CoHostWindowView
import app.ui.ColdStartState
import app.ui.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.CoverHolder
import app.ui.CueBanner
import app.ui.CueCard
import app.ui.DegradeNotifyBanner
import app.ui.DiamondCounter
import app.ui.DiamondsBanner
import app.ui.DualTextLayout
import app.ui.EnigmaFeatures
import app.ui.FadeScaleView
import app.ui.FrameContainer
import app.ui.FrameSkippingView
import app.ui.GoodsCue
import app.ui.HeaderScrollLayout
import app.ui.HighlightManager
import app.ui.IndicatorView
import app.ui.InterpolatorFactory
import app.ui.LinkDataPacket
import app.ui.LinkMicServices
import Y.ListUtil
import app.ui.LiveCenterCard
import app.ui.LiveCenterIconHolder
import app.ui.LiveMatchIndividualProgressBar
import app.ui.LiveMatchScoreComponent
import app.ui.LiveTextView
import app.ui.PercentProgressView
import app.ui.PkState
import app.ui.PlayerMaskView
import app.ui.PreviewWatchItem
import app.ui.ProgressPulseView
import app.ui.ProgressRing
import app.ui.ProgressUpdateTask
import app.ui.RedrawView
import app.ui.ResourceUtils
import app.ui.RotatingView
import app.ui.ScaleTarget
import app.ui.SceneUtils
import app.ui.ScoreBadgeView
import app.ui.ScoreChangeCallback
import app.ui.ScrollHost
import app.ui.ShimmerView
import app.ui.StringBuilderUtils
import app.ui.TabScrollContainer
import app.ui.LabelScrollContainer
import app.ui.TargetReachedCallback
import app.ui.TranslateTarget
import app.ui.ViewCollection
import app.ui.ViewExtensions
import app.ui.ViewHooks
import app.ui.ViewUtils
import app.ui.ViolationEndState
import app.ui.ViolationState
import app.ui.WhiteBoxPreviewBanner
import app.ui.WhiteBoxTextItem
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.common.keyboard.MeasureLinearLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.BaseMultiHostInviteListFragment
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import com.bytedance.android.livesdk.chatroom.viewmodule.LiveDrawerEntranceWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.hangout.component.livecard.view.HangoutRoomFeedAssem
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity
import java.util.Arrays
import java.util.Locale
import online.lihon.tiktok.R
import alrelin.api.anchor_data.FinishEncourageDecoupling

class AUListenerS260S0100000_28_I1 : ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses which numbered companion handler onAnimationUpdate runs. It is a val set by every
     * constructor, so one listener instance drives the same handler for its whole life. Numbers
     * outside the dispatched range make onAnimationUpdate return without touching the target.
     */
    @JvmField
    val `$t`: Int

    /**
     * The object the selected handler animates. Most handlers cast it with a plain `as`, so a
     * target of the wrong class throws ClassCastException on the first frame. The handlers that
     * cast to a nullable type pass null straight on to the ViewUtils helpers. It is a var, so the
     * target can be swapped while the animator runs; the handler re-reads it on every access.
     */
    @JvmField
    var l0: Any?

    constructor(l0: MeasureLinearLayout?, flag: Boolean, first: Int, second: Int, type: Int) {
        // Each of the three constructors sets only the type number and the target. The type number
        // has to agree with the target's class, because the pairing is checked only when a handler
        // casts.
        `$t` = type
        this.l0 = l0
    }

    constructor(dialog: LinkDialog?, animator: ValueAnimator?, type: Int) {
        `$t` = type
        l0 = dialog
    }

    constructor(target: Any?, type: Int) {
        `$t` = type
        l0 = target
    }

    companion object {
        /**
         * Handlers 0 to 4 share one body. They apply the animated value as a uniform scale to both
         * the score badge and the score view of a LiveMatchScoreComponent, so both grow and shrink
         * together. For example, a value of 1.2 sets scaleX and scaleY of both views to 1.2.
         */
        @JvmStatic
        fun `onAnimationUpdate$0`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            // A plain `as Float` throws if the animator produces any other type, so this handler
            // needs an animator built from float values.
            val floatValue = animator.animatedValue as Float
            // The badge and the view are each re-read and null-checked before every write. A
            // missing badge therefore does not stop the score view from scaling, and the other way
            // round.
            val badge: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge != null) {
                ViewUtils.setBadgeScaleX(badge, floatValue)
            }
            val badge1: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge1 != null) {
                ViewUtils.setBadgeScaleY(badge1, floatValue)
            }
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null) {
                ViewUtils.setViewScaleY(view, floatValue)
            }
            val view1: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view1 != null) {
                ViewUtils.setViewScaleX(view1, floatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$1`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            val badge: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge != null) {
                ViewUtils.setBadgeScaleX(badge, floatValue)
            }
            val badge1: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge1 != null) {
                ViewUtils.setBadgeScaleY(badge1, floatValue)
            }
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null) {
                ViewUtils.setViewScaleY(view, floatValue)
            }
            val view1: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view1 != null) {
                ViewUtils.setViewScaleX(view1, floatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$2`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            val badge: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge != null) {
                ViewUtils.setBadgeScaleX(badge, floatValue)
            }
            val badge1: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge1 != null) {
                ViewUtils.setBadgeScaleY(badge1, floatValue)
            }
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null) {
                ViewUtils.setViewScaleY(view, floatValue)
            }
            val view1: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view1 != null) {
                ViewUtils.setViewScaleX(view1, floatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$3`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            val badge: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge != null) {
                ViewUtils.setBadgeScaleX(badge, floatValue)
            }
            val badge1: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge1 != null) {
                ViewUtils.setBadgeScaleY(badge1, floatValue)
            }
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null) {
                ViewUtils.setViewScaleY(view, floatValue)
            }
            val view1: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view1 != null) {
                ViewUtils.setViewScaleX(view1, floatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$4`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            val badge: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge != null) {
                ViewUtils.setBadgeScaleX(badge, floatValue)
            }
            val badge1: ScoreBadgeView? = (listener.l0 as LiveMatchScoreComponent).scoreBadge
            if (badge1 != null) {
                ViewUtils.setBadgeScaleY(badge1, floatValue)
            }
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null) {
                ViewUtils.setViewScaleY(view, floatValue)
            }
            val view1: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view1 != null) {
                ViewUtils.setViewScaleX(view1, floatValue)
            }
        }

        /**
         * Handlers 5 to 7 scale an AvatarView uniformly. The target is cast to a nullable type, so
         * a null target reaches the ViewUtils helpers instead of failing the cast here.
         */
        @JvmStatic
        fun `onAnimationUpdate$5`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setAvatarScaleX(listener.l0 as AvatarView?, floatValue)
            ViewUtils.setAvatarScaleY(listener.l0 as AvatarView?, floatValue)
        }

        @JvmStatic
        fun `onAnimationUpdate$6`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setAvatarScaleX(listener.l0 as AvatarView?, floatValue)
            ViewUtils.setAvatarScaleY(listener.l0 as AvatarView?, floatValue)
        }

        @JvmStatic
        fun `onAnimationUpdate$7`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setAvatarScaleX(listener.l0 as AvatarView?, floatValue)
            ViewUtils.setAvatarScaleY(listener.l0 as AvatarView?, floatValue)
        }

        /**
         * Handlers 8 and 9 fade the score view. Because of `as? Float`, a value that is not a
         * Float skips the write for that frame instead of throwing, and a null score view is
         * skipped too.
         */
        @JvmStatic
        fun `onAnimationUpdate$8`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val f = animator.animatedValue as? Float
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null && f != null) {
                ViewUtils.setViewAlpha(view, f)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$9`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val f = animator.animatedValue as? Float
            val view: View? = (listener.l0 as LiveMatchScoreComponent).scoreView
            if (view != null && f != null) {
                ViewUtils.setViewAlpha(view, f)
            }
        }

        /**
         * Forwards only Int values to the drawer entrance widget. Float or null values are
         * ignored, so this handler needs an animator built from integers.
         */
        @JvmStatic
        fun `onAnimationUpdate$10`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val liveDrawerEntranceWidget = listener.l0 as LiveDrawerEntranceWidget
            val animatedValue = animator.animatedValue
            if (animatedValue != null && animatedValue is Int) {
                liveDrawerEntranceWidget.applyAnimatedValue(animatedValue)
            }
        }

        /**
         * Fades an AlphaPaintView by changing its paint's alpha rather than the view's alpha, so
         * the change shows only through what the view draws with that paint.
         */
        @JvmStatic
        fun `onAnimationUpdate$11`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            val paint: Paint? = (listener.l0 as AlphaPaintView).paint
            if (paint != null) {
                // The value is multiplied by 255 and truncated toward zero: 0.5 gives 127.5, which
                // becomes 127. The invalidate after this block runs even when paint is null.
                paint.setAlpha((floatValue * 255.0f).toInt())
            }
            (listener.l0 as AlphaPaintView).invalidate()
        }

        /**
         * Handlers 12 and 13 slide the profile container and the screen-share info of a
         * CoHostWindowView vertically by the same amount, so the two move as one unit.
         */
        @JvmStatic
        fun `onAnimationUpdate$12`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            ViewUtils.setContainerTranslationY((listener.l0 as CoHostWindowView).profileContainer, animator.animatedValue as Float)
            ViewUtils.setInfoTranslationY((listener.l0 as CoHostWindowView).viewScreenShareInfo, animator.animatedValue as Float)
        }

        @JvmStatic
        fun `onAnimationUpdate$13`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            ViewUtils.setContainerTranslationY((listener.l0 as CoHostWindowView).profileContainer, animator.animatedValue as Float)
            ViewUtils.setInfoTranslationY((listener.l0 as CoHostWindowView).viewScreenShareInfo, animator.animatedValue as Float)
        }

        /**
         * Rotates the cover view of a CoverHolder. View.setRotation takes degrees, so a value of
         * 90 gives a quarter turn. With no cover view, the frame does nothing.
         */
        @JvmStatic
        fun `onAnimationUpdate$14`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View? = (listener.l0 as CoverHolder).coverView
            if (view != null) {
                // A value that is not a Float becomes 0, which puts the cover back to no rotation
                // instead of throwing.
                val floatValue = (animator.animatedValue as? Float) ?: 0.0f
                // ViewHooks.beforePropertyChange runs before each direct property write on a view
                // in this companion. Keep it in front of any write added later.
                ViewHooks.beforePropertyChange(view)
                view.setRotation(floatValue)
            }
        }

        /**
         * Handlers 15 and 17 animate the width, in pixels, of a FrameContainer's layout. The int
         * value is written into the existing layout params.
         */
        @JvmStatic
        fun `onAnimationUpdate$15`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val intValue = animator.animatedValue as Int
            val view: FrameLayout = (listener.l0 as FrameContainer).frameLayout
            var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
            // Only the width is changed, and the layout params object is written in place. The
            // params are then set back on the view and a layout pass is requested, so the new
            // width takes effect on this frame.
            if (layoutParams != null) {
                layoutParams.width = intValue
            } else {
                layoutParams = null
            }
            ViewUtils.setFrameLayoutParams(view, layoutParams)
            (listener.l0 as FrameContainer).frameLayout.requestLayout()
        }

        /**
         * Slides a view sideways by a fraction of its own width. A value of 0.5 on a view 200
         * pixels wide gives a translationX of -100, which moves the view left; a positive value
         * always moves it left.
         */
        @JvmStatic
        fun `onAnimationUpdate$16`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            // A value that is not a Float counts as 0, which resets the translation.
            val floatValue = (animator.animatedValue as? Float) ?: 0.0f
            val view = listener.l0 as View
            ViewUtils.setViewTranslationX(view, -floatValue * view.width)
            (listener.l0 as View).invalidate()
        }

        @JvmStatic
        fun `onAnimationUpdate$17`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val intValue = animator.animatedValue as Int
            val view: FrameLayout = (listener.l0 as FrameContainer).frameLayout
            var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
            } else {
                layoutParams = null
            }
            ViewUtils.setFrameLayoutParams(view, layoutParams)
            (listener.l0 as FrameContainer).frameLayout.requestLayout()
        }

        /**
         * Moves an AnimationStateHolder's indicator horizontally to the animated value. On every
         * frame it also shows or hides the indicator depending on the anchor view's width.
         */
        @JvmStatic
        fun `onAnimationUpdate$18`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View? = (listener.l0 as AnimationStateHolder).indicator
            if (view != null) {
                val floatValue = animator.animatedValue as Float
                ViewHooks.beforePropertyChange(view)
                view.setTranslationX(floatValue)
            }
            val anchorView: View? = (listener.l0 as AnimationStateHolder).anchorView
            // A missing anchor counts as width 0, so the indicator falls into the hidden branch
            // below.
            val width = if (anchorView != null) anchorView.width else 0
            // The threshold is 18dp converted to pixels. On a screen where 1dp equals 3 pixels it
            // is 54, so an anchor 40 pixels wide passes 4 to the visibility helper and one 60
            // pixels wide passes 0.
            if (width >= ResourceUtils.dpToPx(18.0f).toInt()) {
                val view2: IndicatorView? = (listener.l0 as AnimationStateHolder).indicator
                if (view2 != null) {
                    ViewUtils.setIndicatorVisibility(view2, 0)
                }
            } else {
                val view3: IndicatorView? = (listener.l0 as AnimationStateHolder).indicator
                if (view3 != null) {
                    ViewUtils.setIndicatorVisibility(view3, 4)
                }
            }
        }

        /**
         * Stores the animated progress on a CallbackView, then invokes its optional progress
         * listener, then redraws.
         */
        @JvmStatic
        fun `onAnimationUpdate$19`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as CallbackView).animatedProgress = animator.animatedValue as Float
            // The listener runs after the progress is stored, so a listener that reads
            // animatedProgress sees this frame's value.
            val progressListener: (() -> Unit)? = (listener.l0 as CallbackView).progressListener
            if (progressListener != null) {
                progressListener.invoke()
            }
            (listener.l0 as CallbackView).invalidate()
        }

        /**
         * Drives a LiveMatchIndividualProgressBar. It interpolates each segment from its start
         * value to its target value, reports the change, and, when a segment is highlighted,
         * schedules a score update for the linked user at that index. It also redraws on every
         * frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$20`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as LiveMatchIndividualProgressBar).animProgress = animator.animatedValue as Float
            // The loop bound is the size of startValues, so currentValues and targetValues must be
            // at least that long. If they are shorter, the indexing throws.
            val length = (listener.l0 as LiveMatchIndividualProgressBar).startValues.size
            for (index in 0 until length) {
                val bar = listener.l0 as LiveMatchIndividualProgressBar
                val values = bar.currentValues
                val start = bar.startValues[index]
                // Plain linear interpolation. With start 0.2, target 0.6 and progress 0.5, the
                // segment is 0.2 + 0.4 × 0.5 = 0.4. The same progress applies to every segment.
                values[index] = start + (bar.targetValues[index] - start) * bar.animProgress
            }
            val progressBar = listener.l0 as LiveMatchIndividualProgressBar
            // The callback receives lastValues and currentValues. This handler never updates
            // lastValues, so whatever it holds stays as set by the progress bar itself.
            val progressChange = progressBar.progressChange
            if (progressChange != null) {
                progressChange.invoke(progressBar.lastValues, (listener.l0 as LiveMatchIndividualProgressBar).currentValues)
            }
            // A negative highlightIndex skips the score logic. Otherwise the index is used both to
            // pick the linked user and to read that user's x position.
            if ((listener.l0 as LiveMatchIndividualProgressBar).highlightIndex >= 0) {
                val battleInfo: BattleInfo? = LinkMicServices.instance().currentSession(false)
                if (battleInfo != null) {
                    val data: LiveData<*>? = battleInfo.linkedUsers()
                    if (data != null) {
                        // The user list comes from the session's LiveData. A null session,
                        // LiveData, list or element ends the score logic for this frame; the bar
                        // is still redrawn below.
                        val list = data.value as List<*>?
                        if (list != null) {
                            // elementAtOrNull gives null when the index is past the end of the
                            // list, so a highlight index with no matching user does nothing.
                            val linkDataPacket = ListUtil.elementAtOrNull((listener.l0 as LiveMatchIndividualProgressBar).highlightIndex, list) as LinkDataPacket?
                            if (linkDataPacket != null) {
                                val enigmaInfo: User.EnigmaInfo? = UserService.getInstance().user().currentUser().enigmaInfo
                                // The mask flag is true only when the current user has enigma info
                                // and it reports the mask as on. Missing info counts as off.
                                val isEnigmaMaskOn = enigmaInfo != null && enigmaInfo.isEnigmaMaskOn
                                val battleRoundInfo: BattleRoundInfo? = LinkMicServices.instance().currentSession(false)
                                val battleId: Long? = if (battleRoundInfo != null) battleRoundInfo.battleId() else null
                                // beforePunish is true while the battle state sorts before
                                // PUNISH_START. It feeds the score computation together with the
                                // mask flag and the battle id.
                                val beforePunish = LinkMicServices.instance().battleState(false).compareTo(PkState.PUNISH_START) < 0
                                val bar = listener.l0 as LiveMatchIndividualProgressBar
                                val highlightIndex = bar.highlightIndex
                                // currentValues is read at highlightIndex × 2, so index 1 reads
                                // slot 2. An index that isValidIndex rejects uses 0 as the x
                                // position.
                                val startX = if (!LiveMatchIndividualProgressBar.isValidIndex(highlightIndex)) 0.0f else bar.currentValues[highlightIndex * 2]
                                val bar2 = listener.l0 as LiveMatchIndividualProgressBar
                                val position = bar2.positionOf(bar2.highlightIndex)
                                val score = LiveMatchIndividualProgressBar.computeScore(linkDataPacket, isEnigmaMaskOn, battleId, beforePunish)
                                val packetScore = linkDataPacket.score
                                // When both the computed score and the packet's score are 0 or
                                // less, the score-change callback gets the placeholder arguments
                                // -1, -1, -1, 0 and 0 instead of a real update.
                                if (score <= 0L && packetScore <= 0L) {
                                    val updateScoreChange: ScoreChangeCallback? = (listener.l0 as LiveMatchIndividualProgressBar).updateScoreChange
                                    if (updateScoreChange != null) {
                                        updateScoreChange.invoke(-1.0f, -1.0f, -1, 0L, 0L)
                                    }
                                } else {
                                    // A new ProgressUpdateTask is posted on each frame that
                                    // reaches here, so a long animation queues one task per frame.
                                    // The delay is 0 unless the enigma feature is on and the delay
                                    // is not disabled.
                                    val bar3 = listener.l0 as LiveMatchIndividualProgressBar
                                    // The score update waits for the enigma reveal unless that delay is off.
                                    HandlerHook.viewPostDelay(bar3, ProgressUpdateTask(bar3, startX, position, score, packetScore),
                                        if (EnigmaFeatures.isEnabled() && !LinkMicServices.instance().isDelayDisabled())
                                            LiveMatchEnigmaAnimationTimingSettings.getSwitchFirstRankProgressBarUpdateDelay()
                                        else 0L)
                                }
                            }
                        }
                    }
                }
            }
            (listener.l0 as LiveMatchIndividualProgressBar).invalidate()
        }

        /**
         * Handlers 21, 77 and 78 scale a FadeScaleView uniformly. Because of the nullable cast, a
         * null target reaches the helpers instead of throwing here.
         */
        @JvmStatic
        fun `onAnimationUpdate$21`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setFadeScaleX(listener.l0 as FadeScaleView?, floatValue)
            ViewUtils.setFadeScaleY(listener.l0 as FadeScaleView?, floatValue)
        }

        /**
         * Handlers 22 and 23 move a CoHostListState vertically. The target is used directly as a
         * View, and translationY is in pixels.
         */
        @JvmStatic
        fun `onAnimationUpdate$22`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val coHostListState: View = listener.l0 as CoHostListState
            val floatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(coHostListState)
            coHostListState.setTranslationY(floatValue)
        }

        @JvmStatic
        fun `onAnimationUpdate$23`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val coHostListState: View = listener.l0 as CoHostListState
            val floatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(coHostListState)
            coHostListState.setTranslationY(floatValue)
        }

        /**
         * Scales the take-the-stage score text of a CoHostWindowView on both axes. The value is
         * cast separately for each axis, and each axis has its own null check.
         */
        @JvmStatic
        fun `onAnimationUpdate$24`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val textView: LiveTextView? = (listener.l0 as CoHostWindowView).takeTheStageScoreText
            if (textView != null) {
                ViewUtils.setTextScaleX(textView, animator.animatedValue as Float)
            }
            val textView2: LiveTextView? = (listener.l0 as CoHostWindowView).takeTheStageScoreText
            if (textView2 != null) {
                ViewUtils.setTextScaleY(textView2, animator.animatedValue as Float)
            }
        }

        /**
         * Handlers 25, 26 and 42 scroll horizontally to the animated pixel offset and pin the
         * vertical scroll to 0. They need an animator built from integers.
         */
        @JvmStatic
        fun `onAnimationUpdate$25`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as TabScrollContainer).scrollTo(animator.animatedValue as Int, 0)
        }

        @JvmStatic
        fun `onAnimationUpdate$26`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as LabelScrollContainer).scrollTo(animator.animatedValue as Int, 0)
        }

        /**
         * Fades a text in reverse: an animated value of 0 makes it fully opaque and 1 makes it
         * fully transparent.
         */
        @JvmStatic
        fun `onAnimationUpdate$27`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            // The cast binds before the subtraction, so this computes 1 minus the value. A value
            // of 0.25 gives 0.75 × 255 = 191.25, which truncates to 191.
            val alpha = ((1.0f - animator.animatedValue as Float) * 255.0f).toInt()
            (listener.l0 as AlphaTextHolder).alphaText.setTextAlpha(alpha)
            (listener.l0 as AlphaTextHolder).alphaText.invalidate()
        }

        /**
         * Handlers 28, 29, 30, 37, 45 and 100 store one float field on a custom view and then
         * invalidate it, so the view draws the new value on the next frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$28`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcProgressView).arcProgress = animator.animatedValue as Float
            (listener.l0 as ArcProgressView).invalidate()
        }

        @JvmStatic
        fun `onAnimationUpdate$29`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcGlowView).sweepAngle = animator.animatedValue as Float
            (listener.l0 as ArcGlowView).invalidate()
        }

        @JvmStatic
        fun `onAnimationUpdate$30`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcGlowView).glowProgress = animator.animatedValue as Float
            (listener.l0 as ArcGlowView).invalidate()
        }

        /**
         * Handlers 31, 32, 38 and 39 store a pending angle and request no redraw, so the value
         * shows only when the view is next drawn for some other reason.
         */
        @JvmStatic
        fun `onAnimationUpdate$31`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcGlowView).pendingAngle = animator.animatedValue as Float
        }

        @JvmStatic
        fun `onAnimationUpdate$32`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcGlowView).pendingAngle = animator.animatedValue as Float
        }

        /**
         * Passes the float straight to the feed assem, which decides what the fraction controls.
         */
        @JvmStatic
        fun `onAnimationUpdate$33`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as HangoutRoomFeedAssem).applyAnimatedFraction(animator.animatedValue as Float)
        }

        /**
         * Handlers 34, 35 and 98 ignore the animated value. The animator only serves as a
         * per-frame tick that refreshes or invalidates the target.
         */
        @JvmStatic
        fun `onAnimationUpdate$34`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as PlayerMaskView).refresh()
        }

        @JvmStatic
        fun `onAnimationUpdate$35`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as RedrawView).invalidate()
        }

        /**
         * Sets the sweep angle and redraws only when the view's radius is non-zero. While the
         * radius is 0, frames leave the angle unchanged.
         */
        @JvmStatic
        fun `onAnimationUpdate$36`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val rotatingView = listener.l0 as RotatingView
            if (rotatingView.radius != 0.0f) {
                rotatingView.sweepAngle = animator.animatedValue as Float
                (listener.l0 as RotatingView).invalidate()
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$37`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as RotatingView).glowProgress = animator.animatedValue as Float
            (listener.l0 as RotatingView).invalidate()
        }

        @JvmStatic
        fun `onAnimationUpdate$38`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as RotatingView).pendingAngle = animator.animatedValue as Float
        }

        @JvmStatic
        fun `onAnimationUpdate$39`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as RotatingView).pendingAngle = animator.animatedValue as Float
        }

        /**
         * Stores the progress on the card before applying it, so code inside applyProgress that
         * reads centerProgress sees this frame's value.
         */
        @JvmStatic
        fun `onAnimationUpdate$40`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            val liveCenterCard = listener.l0 as LiveCenterCard
            liveCenterCard.centerProgress = floatValue
            liveCenterCard.applyProgress(floatValue)
        }

        /**
         * Counts a DiamondCounter up to its target. Each frame formats the value as a short count.
         * When the value exactly equals the target diamonds, the badge is shown, a scale bounce
         * starts and the reached callback fires.
         */
        @JvmStatic
        fun `onAnimationUpdate$41`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val animatedValue = animator.animatedValue
            // Values that are not Floats are ignored, so non-float animators leave the text
            // unchanged.
            if (animatedValue is Float) {
                val f = animatedValue as Float?
                if (f != null) {
                    val diamondCounter = listener.l0 as DiamondCounter
                    val fFloatValue: Float = f
                    val dFloatValue = fFloatValue.toDouble()
                    // The thresholds are checked from largest down. 2,000,000 gives "2.0M", which
                    // the replaces turn into "2M". 1,234,567 gives "1.2M". 15,000 gives "15.0K",
                    // then "15K". 12,345 gives "12.3K". 9,999 uses "%.0f" and gives "9999".
                    // Locale.US keeps the decimal point a dot, which the ".0" replaces depend on.
                    val formatted = (if (dFloatValue >= 1E06)
                        ViewUtils.format(Locale.US, "%.1fM", Arrays.copyOf(arrayOf<Any?>(dFloatValue / 1000000), 1))
                    else if (dFloatValue >= 10000.0)
                        ViewUtils.format(Locale.US, "%.1fK", Arrays.copyOf(arrayOf<Any?>(dFloatValue / 1000), 1))
                    else
                        ViewUtils.format(Locale.US, "%.0f", Arrays.copyOf(arrayOf<Any?>(dFloatValue), 1)))
                        .replace(".0M", "M", false)
                        .replace(".0K", "K", false)
                        .replace(".0", "", false)
                    val textView: TextView? = diamondCounter.countText
                    if (textView != null) {
                        textView.setText(formatted)
                    }
                    val finishEncourageDecoupling: FinishEncourageDecoupling? = diamondCounter.encourageData
                    // The match needs encourageData to be present and the float to equal the
                    // target exactly. The comparison is against diamonds converted to float, so
                    // the animator's final value must land exactly on that number for this branch
                    // to run.
                    if (fFloatValue == (if (finishEncourageDecoupling != null) finishEncourageDecoupling.diamonds.toFloat() else null)) {
                        val badgeText: LiveTextView? = diamondCounter.badgeText
                        if (badgeText != null) {
                            ViewExtensions.show(badgeText)
                        }
                        val countText: LiveTextView? = diamondCounter.countText
                        if (countText != null) {
                            // Bounce the count once the target is reached.
                            val scaleXUp = ObjectAnimator.ofFloat(countText, View.SCALE_X, 1.0f, 1.9f)
                            // Timeline of the six animators, all started together: 0 to 200 ms
                            // grows from 1.0 to 1.9, 200 to 400 ms shrinks to 0.8, and 400 to 630
                            // ms settles back to 1.0. The start delays chain the phases, and X and
                            // Y use the same timings.
                            scaleXUp.setDuration(200L)
                            scaleXUp.setInterpolator(InterpolatorFactory.defaultInterpolator())
                            val scaleYUp = ObjectAnimator.ofFloat(countText, View.SCALE_Y, 1.0f, 1.9f)
                            scaleYUp.setDuration(200L)
                            scaleYUp.setInterpolator(InterpolatorFactory.defaultInterpolator())
                            val scaleXDown = ObjectAnimator.ofFloat(countText, View.SCALE_X, 1.9f, 0.8f)
                            scaleXDown.setDuration(200L)
                            scaleXDown.setStartDelay(200L)
                            scaleXDown.setInterpolator(InterpolatorFactory.defaultInterpolator())
                            val scaleYDown = ObjectAnimator.ofFloat(countText, View.SCALE_Y, 1.9f, 0.8f)
                            scaleYDown.setDuration(200L)
                            scaleYDown.setStartDelay(200L)
                            scaleYDown.setInterpolator(InterpolatorFactory.defaultInterpolator())
                            val scaleXBack = ObjectAnimator.ofFloat(countText, View.SCALE_X, 0.8f, 1.0f)
                            scaleXBack.setDuration(230L)
                            scaleXBack.setStartDelay(400L)
                            scaleXBack.setInterpolator(InterpolatorFactory.defaultInterpolator())
                            val scaleYBack = ObjectAnimator.ofFloat(countText, View.SCALE_Y, 0.8f, 1.0f)
                            scaleYBack.setDuration(230L)
                            scaleYBack.setStartDelay(400L)
                            scaleYBack.setInterpolator(InterpolatorFactory.defaultInterpolator())
                            val animatorSet = AnimatorSet()
                            // The set is stored on the counter before it is started, so other code
                            // can reach it through bounceAnimator. Each qualifying frame replaces
                            // the stored reference with a new set.
                            diamondCounter.bounceAnimator = animatorSet
                            animatorSet.playTogether(scaleXUp, scaleYUp, scaleXDown, scaleYDown, scaleXBack, scaleYBack)
                            val bounceAnimator: Animator? = diamondCounter.bounceAnimator
                            if (bounceAnimator != null) {
                                // The adapter listener is attached before start so that it
                                // receives the set's start and end events.
                                bounceAnimator.addListener(ALAdapterS5S0000000_28_I1(2))
                            }
                            val bounceSet: AnimatorSet? = diamondCounter.bounceAnimator
                            if (bounceSet != null) {
                                bounceSet.start()
                            }
                        }
                        // The reached callback fires even when countText is null and no bounce
                        // ran.
                        val reachedCallback: TargetReachedCallback? = diamondCounter.reachedCallback
                        if (reachedCallback != null) {
                            reachedCallback.onReached()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$42`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ScrollHost).scrollView.scrollTo(animator.animatedValue as Int, 0)
        }

        /**
         * Handlers 43 and 44 convert the float to an int by truncation toward zero, so 3.9 shows
         * as 3. The countdown therefore changes when the value crosses a whole number.
         */
        @JvmStatic
        fun `onAnimationUpdate$43`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            (listener.l0 as MatchCountDownAssem).updateCountDown(floatValue.toInt())
        }

        @JvmStatic
        fun `onAnimationUpdate$44`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            (listener.l0 as MatchCountDownAssem).updateCountDown(floatValue.toInt())
        }

        @JvmStatic
        fun `onAnimationUpdate$45`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ProgressPulseView).pulseProgress = animator.animatedValue as Float
            (listener.l0 as ProgressPulseView).invalidate()
        }

        /**
         * Scales any View uniformly. The nullable cast lets a null target reach the helpers.
         */
        @JvmStatic
        fun `onAnimationUpdate$46`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setViewScaleX(listener.l0 as View?, floatValue)
            ViewUtils.setViewScaleY(listener.l0 as View?, floatValue)
        }

        /**
         * Handlers 47 and 48 apply the same Int as both the icon tint and the text colour, so the
         * animator must produce colour ints, for example from an ARGB evaluator, for both to
         * change in step.
         */
        @JvmStatic
        fun `onAnimationUpdate$47`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val intValue = animator.animatedValue as Int
            val iconView: LiveIconView? = (listener.l0 as BaseMultiHostInviteListFragment).refreshIcon
            if (iconView != null) {
                iconView.setIconTint(intValue)
            }
            val textView: TextView? = (listener.l0 as BaseMultiHostInviteListFragment).refreshText
            if (textView != null) {
                textView.setTextColor(intValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$48`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val intValue = animator.animatedValue as Int
            val iconView: LiveIconView? = (listener.l0 as BaseMultiHostInviteListFragment).refreshIcon
            if (iconView != null) {
                iconView.setIconTint(intValue)
            }
            val textView: TextView? = (listener.l0 as BaseMultiHostInviteListFragment).refreshText
            if (textView != null) {
                textView.setTextColor(intValue)
            }
        }

        /**
         * Fades the centre icon. A value that is not a Float falls back to 1, leaving the icon
         * fully opaque.
         */
        @JvmStatic
        fun `onAnimationUpdate$49`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as LiveCenterIconHolder).iconView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
        }

        /**
         * Handlers 50 and 53 fade the content view of an AnimatedCenterItem. The value is read
         * only when the view exists, and it falls back to 1 when the value is not a Float.
         */
        @JvmStatic
        fun `onAnimationUpdate$50`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View? = (listener.l0 as AnimatedCenterItem).contentView
            if (view != null) {
                val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
        }

        /**
         * Handlers 51, 58, 59, 60 and 61 fade a banner's or card's container group. A value that
         * is not a Float falls back to 0, which makes the group fully transparent rather than
         * opaque.
         */
        @JvmStatic
        fun `onAnimationUpdate$51`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 0.0f
            val parentLayout: ViewGroup? = (listener.l0 as CueCard).parentLayout
            if (parentLayout != null) {
                ViewUtils.setGroupAlpha(fFloatValue, parentLayout)
            }
        }

        /**
         * Handlers 52, 54, 56 and 71 tint a violation icon with the animated Int. The plain cast
         * requires an integer colour animator, and a missing icon skips the frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$52`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val iconView: LiveIconView? = (listener.l0 as ViolationState).iconView
            if (iconView != null) {
                iconView.setIconTint(animator.animatedValue as Int)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$53`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View? = (listener.l0 as AnimatedCenterItem).contentView
            if (view != null) {
                val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$54`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val iconView: LiveIconView? = (listener.l0 as ViolationState).iconView
            if (iconView != null) {
                iconView.setIconTint(animator.animatedValue as Int)
            }
        }

        /**
         * Handlers 55, 63 and 70 fade a title view, falling back to full opacity when the value is
         * not a Float.
         */
        @JvmStatic
        fun `onAnimationUpdate$55`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as WhiteBoxTextItem).titleView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$56`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val iconView: LiveIconView? = (listener.l0 as ViolationState).iconView
            if (iconView != null) {
                iconView.setIconTint(animator.animatedValue as Int)
            }
        }

        /**
         * Handlers 57, 66 and 73 fade the title and also reset the horizontal scroll to 0 on every
         * frame. This keeps the scrolling row at its start while the fade runs.
         */
        @JvmStatic
        fun `onAnimationUpdate$57`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as WhiteBoxTextItem).titleView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
            val scrollView: View? = (listener.l0 as WhiteBoxTextItem).scrollView
            if (scrollView != null) {
                scrollView.setScrollX(0)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$58`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 0.0f
            val parentLayout: ViewGroup? = (listener.l0 as CueBanner).parentLayout
            if (parentLayout != null) {
                ViewUtils.setGroupAlpha(fFloatValue, parentLayout)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$59`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 0.0f
            val goodsLayout: ViewGroup? = (listener.l0 as GoodsCue).goodsLayout
            if (goodsLayout != null) {
                ViewUtils.setGroupAlpha(fFloatValue, goodsLayout)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$60`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 0.0f
            val contentLayout: ViewGroup? = (listener.l0 as DiamondsBanner).contentLayout
            if (contentLayout != null) {
                ViewUtils.setGroupAlpha(fFloatValue, contentLayout)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$61`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 0.0f
            val contentLayout: ViewGroup? = (listener.l0 as WhiteBoxPreviewBanner).contentLayout
            if (contentLayout != null) {
                ViewUtils.setGroupAlpha(fFloatValue, contentLayout)
            }
        }

        /**
         * Fades four parts of a boost card together with one value: the card, the status icon, the
         * owner text and the code text. Each part is skipped on its own when null, and a value
         * that is not a Float falls back to 0.
         */
        @JvmStatic
        fun `onAnimationUpdate$62`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 0.0f
            val cardView: View? = (listener.l0 as BoostCardViewHolder).cardView
            if (cardView != null) {
                ViewUtils.setViewAlpha(cardView, fFloatValue)
            }
            val ivCardStatus: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus != null) {
                ViewUtils.setImageAlpha(ivCardStatus, fFloatValue)
            }
            val tvOwner: TextView? = (listener.l0 as BoostCardViewHolder).ownerText
            if (tvOwner != null) {
                ViewUtils.setTextViewAlpha(fFloatValue, tvOwner)
            }
            val tvCode: LiveTextView? = (listener.l0 as BoostCardViewHolder).codeText
            if (tvCode != null) {
                ViewUtils.setLiveTextAlpha(tvCode, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$63`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as PreviewWatchItem).titleView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
        }

        /**
         * Fades only the owner and code texts of a boost card, defaulting to opaque. The card and
         * status icon are left as they are.
         */
        @JvmStatic
        fun `onAnimationUpdate$64`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val tvOwner: TextView? = (listener.l0 as BoostCardViewHolder).ownerText
            if (tvOwner != null) {
                ViewUtils.setTextViewAlpha(fFloatValue, tvOwner)
            }
            val tvCode: LiveTextView? = (listener.l0 as BoostCardViewHolder).codeText
            if (tvCode != null) {
                ViewUtils.setLiveTextAlpha(tvCode, fFloatValue)
            }
        }

        /**
         * Handlers 65, 67 and 68 scale the boost card's status icon. They differ only in the
         * fallback when the value is not a Float: 1.0, 1.5 and 1.6 respectively.
         */
        @JvmStatic
        fun `onAnimationUpdate$65`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val ivCardStatus: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus != null) {
                ViewUtils.setImageScaleX(ivCardStatus, fFloatValue)
            }
            val ivCardStatus2: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus2 != null) {
                ViewUtils.setImageScaleY(ivCardStatus2, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$66`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as PreviewWatchItem).titleView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
            val scrollView: View? = (listener.l0 as PreviewWatchItem).scrollView
            if (scrollView != null) {
                scrollView.setScrollX(0)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$67`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.5f
            val ivCardStatus: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus != null) {
                ViewUtils.setImageScaleX(ivCardStatus, fFloatValue)
            }
            val ivCardStatus2: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus2 != null) {
                ViewUtils.setImageScaleY(ivCardStatus2, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$68`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.6f
            val ivCardStatus: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus != null) {
                ViewUtils.setImageScaleX(ivCardStatus, fFloatValue)
            }
            val ivCardStatus2: ImageView? = (listener.l0 as BoostCardViewHolder).statusIcon
            if (ivCardStatus2 != null) {
                ViewUtils.setImageScaleY(ivCardStatus2, fFloatValue)
            }
        }

        /**
         * Handlers 69 and 72 fade the degrade banner's container. The value is read only when the
         * container exists, and it falls back to opaque.
         */
        @JvmStatic
        fun `onAnimationUpdate$69`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val clContainer: ConstraintLayout? = (listener.l0 as DegradeNotifyBanner).container
            if (clContainer != null) {
                val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
                ViewUtils.setConstraintLayoutAlpha(clContainer, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$70`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as ColdStartState).titleView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$71`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val iconView: LiveIconView? = (listener.l0 as ViolationEndState).iconView
            if (iconView != null) {
                iconView.setIconTint(animator.animatedValue as Int)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$72`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val clContainer: ConstraintLayout? = (listener.l0 as DegradeNotifyBanner).container
            if (clContainer != null) {
                val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
                ViewUtils.setConstraintLayoutAlpha(clContainer, fFloatValue)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$73`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val fFloatValue = (animator.animatedValue as? Float) ?: 1.0f
            val view: View? = (listener.l0 as ColdStartState).titleView
            if (view != null) {
                ViewUtils.setViewAlpha(view, fFloatValue)
            }
            val scrollView: View? = (listener.l0 as ColdStartState).scrollView
            if (scrollView != null) {
                scrollView.setScrollX(0)
            }
        }

        /**
         * Collapses the karaoke queue header by the animated scroll amount. The header moves up
         * and the list's top margin shrinks by the same amount. With a header 300 pixels tall and
         * a value of 120, the header's translationY becomes -120 and the top margin 180.
         */
        @JvmStatic
        fun `onAnimationUpdate$74`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val startScrollRange = animator.animatedValue as Int
            val view: TextView? = (listener.l0 as KaraokeQueueSongListFragment).headerView
            // The header is translated even when the list container is missing or its params are
            // not ConstraintLayoutParams. Only the margin change depends on those checks.
            ViewUtils.setViewTranslationY(-startScrollRange.toFloat(), view)
            val listContainer: View? = (listener.l0 as KaraokeQueueSongListFragment).listContainer()
            val layoutParams: ViewGroup.LayoutParams? = if (listContainer != null) listContainer.layoutParams else null
            if (layoutParams is ConstraintLayoutParams) {
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                val fragment = listener.l0 as KaraokeQueueSongListFragment
                val header: View? = fragment.headerView
                // The `!!` throws if headerView is null here, so the header must exist whenever
                // the list has constraint params. The params object is changed in place and then
                // set back to request a relayout.
                marginLayoutParams.topMargin = header!!.height - startScrollRange
                val listContainer2: View? = fragment.listContainer()
                if (listContainer2 != null) {
                    ViewHooks.beforePropertyChange(listContainer2)
                    listContainer2.setLayoutParams(marginLayoutParams)
                }
            }
        }

        /**
         * Scales the icon of a ScaleTarget. The icon is re-read and the value re-cast for each
         * axis, and each write is preceded by the property-change hook.
         */
        @JvmStatic
        fun `onAnimationUpdate$75`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View? = (listener.l0 as ScaleTarget).iconView
            if (view != null) {
                val floatValue = animator.animatedValue as Float
                ViewHooks.beforePropertyChange(view)
                view.setScaleX(floatValue)
            }
            val view2: View? = (listener.l0 as ScaleTarget).iconView
            if (view2 != null) {
                val floatValue2 = animator.animatedValue as Float
                ViewHooks.beforePropertyChange(view2)
                view2.setScaleY(floatValue2)
            }
        }

        /**
         * Scales the label text of a ScaleTarget on both axes through the ViewUtils text helpers.
         */
        @JvmStatic
        fun `onAnimationUpdate$76`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val textView: LiveTextView? = (listener.l0 as ScaleTarget).labelText
            if (textView != null) {
                ViewUtils.setTextScaleX(textView, animator.animatedValue as Float)
            }
            val textView2: LiveTextView? = (listener.l0 as ScaleTarget).labelText
            if (textView2 != null) {
                ViewUtils.setTextScaleY(textView2, animator.animatedValue as Float)
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$77`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setFadeScaleX(listener.l0 as FadeScaleView?, floatValue)
            ViewUtils.setFadeScaleY(listener.l0 as FadeScaleView?, floatValue)
        }

        @JvmStatic
        fun `onAnimationUpdate$78`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setFadeScaleX(listener.l0 as FadeScaleView?, floatValue)
            ViewUtils.setFadeScaleY(listener.l0 as FadeScaleView?, floatValue)
        }

        /**
         * Shifts every view in the collection by the same translationX. A value that is not a
         * Float becomes 0, which puts the views back. An empty collection does nothing.
         */
        @JvmStatic
        fun `onAnimationUpdate$79`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            for (view in (listener.l0 as ViewCollection).views) {
                val floatValue = (animator.animatedValue as? Float) ?: 0.0f
                ViewUtils.setViewTranslationX(view, floatValue)
            }
        }

        /**
         * Scales the highlight view uniformly. A value that is not a Float gives scale 0, which
         * makes the view invisible rather than leaving it unchanged.
         */
        @JvmStatic
        fun `onAnimationUpdate$80`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View? = (listener.l0 as ViewCollection).highlightView
            if (view != null) {
                val f = animator.animatedValue as? Float
                ViewUtils.setViewScaleX(view, if (f != null) f else 0.0f)
                val f2 = animator.animatedValue as? Float
                ViewUtils.setViewScaleY(view, if (f2 != null) f2 else 0.0f)
            }
        }

        /**
         * Slides an activity's bottom sheet vertically. The first time the sheet's translation
         * reaches half the screen height or less, a coloured fill view a quarter of the sheet's
         * height is added and attached by constraints to the bottom of the root layout.
         */
        @JvmStatic
        fun `onAnimationUpdate$81`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val floatValue = animator.animatedValue as Float
            ViewUtils.setPanelTranslationY((listener.l0 as ScheduleDowntimeServerDrivenActivity).sheetView(), floatValue)
            val activity = listener.l0 as ScheduleDowntimeServerDrivenActivity
            // The comparison uses the animated translation, not the sheet's position. A
            // translation of 900 on a screen 1,600 pixels tall does not qualify; 800 or less does.
            if (!activity.bottomFillAdded && floatValue <= SceneUtils.screenHeight(activity) / 2) {
                val downtimeActivity = listener.l0 as ScheduleDowntimeServerDrivenActivity
                // The flag is set before the view is built, so later frames skip this block and
                // the fill is added at most once while the flag stays true.
                downtimeActivity.bottomFillAdded = true
                // Fill the bottom of the root layout once the sheet has slid past half the screen.
                val view = View(downtimeActivity)
                view.setId(View.generateViewId())
                view.setBackgroundColor(downtimeActivity.getColor(R.color.j7))
                // Integer division: a sheet 801 pixels tall gives a fill height of 200. The height
                // is read when the fill is added, so a later change in sheet height does not
                // resize it.
                val fillHeight = downtimeActivity.sheetView().height / 4
                // The view has to be in the root layout before the constraint set is cloned, so
                // that the clone holds an entry for its generated id.
                downtimeActivity.rootLayout().addView(view)
                val constraintSet = ConstraintSetBuilder()
                constraintSet.cloneFrom(downtimeActivity.rootLayout())
                constraintSet.connect(view.id, 4, downtimeActivity.rootLayout().id, 4)
                constraintSet.connect(view.id, 6, downtimeActivity.rootLayout().id, 6)
                constraintSet.connect(view.id, 7, downtimeActivity.rootLayout().id, 7)
                constraintSet.constrainHeight(view.id, fillHeight)
                // Applying the set replaces the root layout's constraints with the cloned ones
                // plus the three connections and the height added here.
                constraintSet.applyTo(downtimeActivity.rootLayout())
            }
        }

        /**
         * Sets an integer progress on the bar and shows it with a percent sign. A value of 42
         * shows "42%".
         */
        @JvmStatic
        fun `onAnimationUpdate$82`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val highlightManager = listener.l0 as HighlightManager
            val progress = animator.animatedValue as Int
            highlightManager.progressBar.setProgress(progress)
            highlightManager.progressText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%')))
        }

        @JvmStatic
        fun `onAnimationUpdate$83`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            // Nothing to update for the dialog.
        }

        @JvmStatic
        fun `onAnimationUpdate$84`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            // Nothing to update for the dialog.
        }

        /**
         * Redraws a FrameSkippingView at a reduced rate while it is throttled. When it is not
         * throttled, every frame stores the value and redraws.
         */
        @JvmStatic
        fun `onAnimationUpdate$85`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val frameSkippingView = listener.l0 as FrameSkippingView
            if (frameSkippingView.throttled) {
                // While throttled, a globally disabled view or one that is not running takes no
                // updates at all, so the last drawn value stays on screen.
                if (!FrameSkippingView.sDisabled && (listener.l0 as FrameSkippingView).running) {
                    var duration = animator.duration
                    // The duration is raised to at least 1 ms so that the modulo and the division
                    // below cannot divide by zero. With a duration of 1,000 ms and a play time of
                    // 2,750 ms, the cycle position is 750 / 1,000 = 0.75, which is in the hold
                    // window.
                    if (duration < 1L) {
                        duration = 1L
                    }
                    // Late in each cycle the value is held once; otherwise only every other frame is drawn.
                    if ((animator.currentPlayTime % duration).toFloat() / duration >= 0.7f) {
                        val holdingView = listener.l0 as FrameSkippingView
                        if (!holdingView.holdingFrame) {
                            holdingView.holdingFrame = true
                            holdingView.animValue = animator.animatedValue as Float
                            (listener.l0 as FrameSkippingView).invalidate()
                        }
                        return
                    }
                    // Leaving the hold window clears holdingFrame, so the next time the cycle
                    // reaches 0.7 the value is captured and drawn once again.
                    val skippingView = listener.l0 as FrameSkippingView
                    skippingView.holdingFrame = false
                    // The counter is incremented before the test, so going from 0 to 1 skips the
                    // frame and going from 1 to 2 draws it. Half of the frames outside the hold
                    // window update the value.
                    if ((1 and ++skippingView.frameCounter) != 0) {
                        return
                    }
                    skippingView.animValue = animator.animatedValue as Float
                    (listener.l0 as FrameSkippingView).invalidate()
                    return
                }
                return
            }
            // The unthrottled path updates on every frame and does not touch frameCounter or
            // holdingFrame.
            frameSkippingView.animValue = animator.animatedValue as Float
            (listener.l0 as FrameSkippingView).invalidate()
        }

        /**
         * Sets a percentage on a PercentProgressView and mirrors it to the ring and the text. A
         * value that is not a Float becomes 0.
         */
        @JvmStatic
        fun `onAnimationUpdate$86`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val percentProgressView = listener.l0 as PercentProgressView
            val floatValue = (animator.animatedValue as? Float) ?: 0.0f
            percentProgressView.percent = floatValue
            val progressView = listener.l0 as PercentProgressView
            val progressRing: ProgressRing? = progressView.progressRing
            if (progressRing != null) {
                // The ring takes the stored percent without its own animation, so the outer
                // animator alone drives the ring's motion.
                progressRing.setProgressWithoutAnimation(progressView.percent)
            }
            val textView: TextView? = (listener.l0 as PercentProgressView).percentText
            if (textView != null) {
                // The percent is truncated for the text: 66.7 shows "66%". The ring keeps the
                // fractional value.
                textView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((listener.l0 as PercentProgressView).percent.toInt()).append('%')))
            }
            val ringView: View? = (listener.l0 as PercentProgressView).progressRing
            if (ringView != null) {
                ringView.invalidate()
            }
        }

        /**
         * Sets the ring's progress and redraws, treating a value that is not a Float as 0, which
         * empties the ring.
         */
        @JvmStatic
        fun `onAnimationUpdate$87`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val progressRing = listener.l0 as ProgressRing
            progressRing.ringProgress = (animator.animatedValue as? Float) ?: 0.0f
            (listener.l0 as ProgressRing).invalidate()
        }

        @JvmStatic
        fun `onAnimationUpdate$88`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            // Nothing to update for the layout.
        }

        /**
         * Handlers 89 and 90 scale the left or right text of a DualTextLayout uniformly. These
         * text fields are non-null, so no null checks are needed.
         */
        @JvmStatic
        fun `onAnimationUpdate$89`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val leftTextFromXml: View = (listener.l0 as DualTextLayout).leftTextFromXml
            val fFloatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(leftTextFromXml)
            leftTextFromXml.setScaleX(fFloatValue)
            val leftTextFromXml2: View = (listener.l0 as DualTextLayout).leftTextFromXml
            val fFloatValue2 = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(leftTextFromXml2)
            leftTextFromXml2.setScaleY(fFloatValue2)
        }

        @JvmStatic
        fun `onAnimationUpdate$90`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val rightTextFromXml: View = (listener.l0 as DualTextLayout).rightTextFromXml
            val fFloatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(rightTextFromXml)
            rightTextFromXml.setScaleX(fFloatValue)
            val rightTextFromXml2: View = (listener.l0 as DualTextLayout).rightTextFromXml
            val fFloatValue2 = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(rightTextFromXml2)
            rightTextFromXml2.setScaleY(fFloatValue2)
        }

        /**
         * Animates the width of the MVP label. The width is written into the label's existing
         * layout params, which are then set back through ViewUtils to apply it.
         */
        @JvmStatic
        fun `onAnimationUpdate$91`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val intValue = animator.animatedValue as Int
            val textView: View? = (listener.l0 as BattleMvpContainer).mvpLabel
            val layoutParams: ViewGroup.LayoutParams?
            if (textView != null) {
                layoutParams = textView.layoutParams
                if (layoutParams != null) {
                    // Params are changed in place. If the label has no params, null is passed on
                    // to the setter below.
                    layoutParams.width = intValue
                }
            } else {
                layoutParams = null
            }
            val textView2: LiveTextView? = (listener.l0 as BattleMvpContainer).mvpLabel
            if (textView2 != null) {
                ViewUtils.setTextLayoutParams(textView2, layoutParams)
            }
        }

        /**
         * Offsets the MVP content from the left or the right edge, depending on which side the
         * container is on, by the animated int. A missing content layout skips the frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$92`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val intValue = animator.animatedValue as Int
            val battleMvpContainer = listener.l0 as BattleMvpContainer
            if (battleMvpContainer.isLeftSide) {
                val contentLayout: ConstraintLayout? = battleMvpContainer.contentLayout
                if (contentLayout != null) {
                    ViewExtensions.offsetFromLeft(intValue, contentLayout)
                }
            } else {
                val contentLayout2: ConstraintLayout? = battleMvpContainer.contentLayout
                if (contentLayout2 != null) {
                    ViewExtensions.offsetFromRight(intValue, contentLayout2)
                }
            }
        }

        /**
         * Handlers 93 and 94 move a TranslateTarget's sliding view vertically by the animated
         * number of pixels.
         */
        @JvmStatic
        fun `onAnimationUpdate$93`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View = (listener.l0 as TranslateTarget).slidingView
            val fFloatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(view)
            view.setTranslationY(fFloatValue)
        }

        @JvmStatic
        fun `onAnimationUpdate$94`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val view: View = (listener.l0 as TranslateTarget).slidingView
            val fFloatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(view)
            view.setTranslationY(fFloatValue)
        }

        /**
         * Sets the alpha of an AlphaView directly. The plain cast requires a float animator.
         */
        @JvmStatic
        fun `onAnimationUpdate$95`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val alphaView: View = listener.l0 as AlphaView
            val fFloatValue = animator.animatedValue as Float
            ViewHooks.beforePropertyChange(alphaView)
            alphaView.setAlpha(fFloatValue)
        }

        /**
         * Handlers 96 and 97 forward an integer scroll offset to a HeaderScrollLayout.
         */
        @JvmStatic
        fun `onAnimationUpdate$96`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as HeaderScrollLayout).setScrollOffset(animator.animatedValue as Int)
        }

        @JvmStatic
        fun `onAnimationUpdate$97`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as HeaderScrollLayout).setScrollOffset(animator.animatedValue as Int)
        }

        @JvmStatic
        fun `onAnimationUpdate$98`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as PlayerMaskView).refresh()
        }

        /**
         * Moves a ShimmerView's highlight. While throttled, it redraws on every other frame;
         * otherwise it rebuilds the gradient at the new offset on every frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$99`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            val shimmerView = listener.l0 as ShimmerView
            // A throttled view that is disabled or not running takes no update. The throttled path
            // stores the offset and redraws without building a new gradient.
            if (shimmerView.throttled) {
                if (!ShimmerView.sDisabled) {
                    val throttledView = listener.l0 as ShimmerView
                    if (throttledView.running) {
                        // Only every other frame is drawn while throttled.
                        if ((++throttledView.frameCounter and 1) != 0) {
                            return
                        }
                        throttledView.offset = animator.animatedValue as Float
                        (listener.l0 as ShimmerView).invalidate()
                        return
                    }
                }
                return
            }
            // The gradient runs diagonally from (offset, offset) to (offset + shimmerWidth, offset
            // + shimmerWidth). An offset of 100 with a width of 50 spans (100, 100) to (150, 150).
            // CLAMP repeats the edge colours outside that span.
            shimmerView.offset = animator.animatedValue as Float
            val gradientView = listener.l0 as ShimmerView
            val start = gradientView.offset
            val end = start + gradientView.shimmerWidth
            // colors and positions are passed unchanged to LinearGradient, so they must have equal
            // lengths, or the constructor throws.
            gradientView.gradient = LinearGradient(start, start, end, end, gradientView.colors, gradientView.positions,
                Shader.TileMode.CLAMP)
            (listener.l0 as ShimmerView).invalidate()
        }

        @JvmStatic
        fun `onAnimationUpdate$100`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcProgressView).sweepProgress = animator.animatedValue as Float
            (listener.l0 as ArcProgressView).invalidate()
        }

        /**
         * Handlers 101 and 102 store the fade value without invalidating, so the new value shows
         * when the view is next drawn.
         */
        @JvmStatic
        fun `onAnimationUpdate$101`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcProgressView).fadeValue = animator.animatedValue as Float
        }

        @JvmStatic
        fun `onAnimationUpdate$102`(listener: AUListenerS260S0100000_28_I1, animator: ValueAnimator) {
            (listener.l0 as ArcProgressView).fadeValue = animator.animatedValue as Float
        }
    }

    /**
     * Called by the animator on each frame. It does no work of its own beyond choosing the
     * handler.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each branch passes this listener so the static handler can read the target. Adding a
        // handler means adding both a companion function and a branch here with the matching
        // number.
        when (`$t`) {
            0 -> `onAnimationUpdate$0`(this, animation)
            1 -> `onAnimationUpdate$1`(this, animation)
            2 -> `onAnimationUpdate$2`(this, animation)
            3 -> `onAnimationUpdate$3`(this, animation)
            4 -> `onAnimationUpdate$4`(this, animation)
            5 -> `onAnimationUpdate$5`(this, animation)
            6 -> `onAnimationUpdate$6`(this, animation)
            7 -> `onAnimationUpdate$7`(this, animation)
            8 -> `onAnimationUpdate$8`(this, animation)
            9 -> `onAnimationUpdate$9`(this, animation)
            10 -> `onAnimationUpdate$10`(this, animation)
            11 -> `onAnimationUpdate$11`(this, animation)
            12 -> `onAnimationUpdate$12`(this, animation)
            13 -> `onAnimationUpdate$13`(this, animation)
            14 -> `onAnimationUpdate$14`(this, animation)
            15 -> `onAnimationUpdate$15`(this, animation)
            16 -> `onAnimationUpdate$16`(this, animation)
            17 -> `onAnimationUpdate$17`(this, animation)
            18 -> `onAnimationUpdate$18`(this, animation)
            19 -> `onAnimationUpdate$19`(this, animation)
            20 -> `onAnimationUpdate$20`(this, animation)
            21 -> `onAnimationUpdate$21`(this, animation)
            22 -> `onAnimationUpdate$22`(this, animation)
            23 -> `onAnimationUpdate$23`(this, animation)
            24 -> `onAnimationUpdate$24`(this, animation)
            25 -> `onAnimationUpdate$25`(this, animation)
            26 -> `onAnimationUpdate$26`(this, animation)
            27 -> `onAnimationUpdate$27`(this, animation)
            28 -> `onAnimationUpdate$28`(this, animation)
            29 -> `onAnimationUpdate$29`(this, animation)
            30 -> `onAnimationUpdate$30`(this, animation)
            31 -> `onAnimationUpdate$31`(this, animation)
            32 -> `onAnimationUpdate$32`(this, animation)
            33 -> `onAnimationUpdate$33`(this, animation)
            34 -> `onAnimationUpdate$34`(this, animation)
            35 -> `onAnimationUpdate$35`(this, animation)
            36 -> `onAnimationUpdate$36`(this, animation)
            37 -> `onAnimationUpdate$37`(this, animation)
            38 -> `onAnimationUpdate$38`(this, animation)
            39 -> `onAnimationUpdate$39`(this, animation)
            40 -> `onAnimationUpdate$40`(this, animation)
            41 -> `onAnimationUpdate$41`(this, animation)
            42 -> `onAnimationUpdate$42`(this, animation)
            43 -> `onAnimationUpdate$43`(this, animation)
            44 -> `onAnimationUpdate$44`(this, animation)
            45 -> `onAnimationUpdate$45`(this, animation)
            46 -> `onAnimationUpdate$46`(this, animation)
            47 -> `onAnimationUpdate$47`(this, animation)
            48 -> `onAnimationUpdate$48`(this, animation)
            49 -> `onAnimationUpdate$49`(this, animation)
            50 -> `onAnimationUpdate$50`(this, animation)
            51 -> `onAnimationUpdate$51`(this, animation)
            52 -> `onAnimationUpdate$52`(this, animation)
            53 -> `onAnimationUpdate$53`(this, animation)
            54 -> `onAnimationUpdate$54`(this, animation)
            55 -> `onAnimationUpdate$55`(this, animation)
            56 -> `onAnimationUpdate$56`(this, animation)
            57 -> `onAnimationUpdate$57`(this, animation)
            58 -> `onAnimationUpdate$58`(this, animation)
            59 -> `onAnimationUpdate$59`(this, animation)
            60 -> `onAnimationUpdate$60`(this, animation)
            61 -> `onAnimationUpdate$61`(this, animation)
            62 -> `onAnimationUpdate$62`(this, animation)
            63 -> `onAnimationUpdate$63`(this, animation)
            64 -> `onAnimationUpdate$64`(this, animation)
            65 -> `onAnimationUpdate$65`(this, animation)
            66 -> `onAnimationUpdate$66`(this, animation)
            67 -> `onAnimationUpdate$67`(this, animation)
            68 -> `onAnimationUpdate$68`(this, animation)
            69 -> `onAnimationUpdate$69`(this, animation)
            70 -> `onAnimationUpdate$70`(this, animation)
            71 -> `onAnimationUpdate$71`(this, animation)
            72 -> `onAnimationUpdate$72`(this, animation)
            73 -> `onAnimationUpdate$73`(this, animation)
            74 -> `onAnimationUpdate$74`(this, animation)
            75 -> `onAnimationUpdate$75`(this, animation)
            76 -> `onAnimationUpdate$76`(this, animation)
            77 -> `onAnimationUpdate$77`(this, animation)
            78 -> `onAnimationUpdate$78`(this, animation)
            79 -> `onAnimationUpdate$79`(this, animation)
            80 -> `onAnimationUpdate$80`(this, animation)
            81 -> `onAnimationUpdate$81`(this, animation)
            82 -> `onAnimationUpdate$82`(this, animation)
            83 -> `onAnimationUpdate$83`(this, animation)
            84 -> `onAnimationUpdate$84`(this, animation)
            85 -> `onAnimationUpdate$85`(this, animation)
            86 -> `onAnimationUpdate$86`(this, animation)
            87 -> `onAnimationUpdate$87`(this, animation)
            88 -> `onAnimationUpdate$88`(this, animation)
            89 -> `onAnimationUpdate$89`(this, animation)
            90 -> `onAnimationUpdate$90`(this, animation)
            91 -> `onAnimationUpdate$91`(this, animation)
            92 -> `onAnimationUpdate$92`(this, animation)
            93 -> `onAnimationUpdate$93`(this, animation)
            94 -> `onAnimationUpdate$94`(this, animation)
            95 -> `onAnimationUpdate$95`(this, animation)
            96 -> `onAnimationUpdate$96`(this, animation)
            97 -> `onAnimationUpdate$97`(this, animation)
            98 -> `onAnimationUpdate$98`(this, animation)
            99 -> `onAnimationUpdate$99`(this, animation)
            100 -> `onAnimationUpdate$100`(this, animation)
            101 -> `onAnimationUpdate$101`(this, animation)
            102 -> `onAnimationUpdate$102`(this, animation)
            else -> return
        }
    }
}
