/*
 * Routes the four Animator.AnimatorListener events of one listener class to static handlers picked
 * by an integer case number, so one listener type serves about two dozen unrelated animations.
 * Each event method switches on type and passes the listener and the animator to the matching
 * handler in the companion object. That handler casts target to the one class its case expects and
 * updates it, so a target of the wrong class, or a null one, makes the cast throw inside the
 * animation callback. When a started animation is cancelled, the platform calls onAnimationEnd
 * after onAnimationCancel, so end handlers also run for cancelled animations. A type outside 0 to
 * 24 matches no branch, and every event is then ignored.
 */
package app.animation

import android.animation.Animator
import android.view.View
import app.ui.AnchorPauseView
import app.ui.AnimatedEffectView
import app.ui.AppSettings4
import app.ui.AppearAnimatable
import app.ui.AnimationLogger
import app.ui.AvatarItemView
import app.ui.CallbackHolder7
import app.ui.ClickableHolder
import app.ui.ColorPulseDrawable
import app.ui.CollapsibleView
import app.ui.CountdownLabel2
import app.ui.ExpandableContainer
import app.ui.FlagHolder13
import app.ui.GiftAnchorPanelRecordPageState
import app.ui.GiftRecordItem
import app.ui.GuideTracker
import app.ui.IconPanel
import app.ui.Logger13
import app.ui.TipItem
import app.ui.ViewHider2
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.VisibilityToggleView
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordTipCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.notification.GiftAnchorPanelRecordPageNotificationAssem
import kotlin.jvm.internal.CallbackDispatcher2

/**
 * Animator listener shared by several animations; [type] selects which callbacks run on [target].
 */
open class AnimatorCallbacks(var target: Any?, val type: Int) : Animator.AnimatorListener {
    /**
     * Only types 8, 10, 16, 20 and 24 have start handlers with a body. Every other case reaches an
     * empty method, so starting those animations changes nothing here.
     */
    final override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> onAnimationStart0(this, animation)
            1 -> onAnimationStart1(this, animation)
            2 -> onAnimationStart2(this, animation)
            3 -> onAnimationStart3(this, animation)
            4 -> onAnimationStart4(this, animation)
            5 -> onAnimationStart5(this, animation)
            6 -> onAnimationStart6(this, animation)
            7 -> onAnimationStart7(this, animation)
            8 -> onAnimationStart8(this, animation)
            9 -> onAnimationStart9(this, animation)
            10 -> onAnimationStart10(this, animation)
            11 -> onAnimationStart11(this, animation)
            12 -> onAnimationStart12(this, animation)
            13 -> onAnimationStart13(this, animation)
            14 -> onAnimationStart14(this, animation)
            15 -> onAnimationStart15(this, animation)
            16 -> onAnimationStart16(this, animation)
            17 -> onAnimationStart17(this, animation)
            18 -> onAnimationStart18(this, animation)
            19 -> onAnimationStart19(this, animation)
            20 -> onAnimationStart20(this, animation)
            21 -> onAnimationStart21(this, animation)
            22 -> onAnimationStart22(this, animation)
            23 -> onAnimationStart23(this, animation)
            24 -> onAnimationStart24(this, animation)
        }
    }

    /**
     * All 25 repeat handlers have empty bodies, so a repeating animation gets no per-cycle work
     * from this listener whatever its type. Its effects come only at start, end or cancel.
     */
    final override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            0 -> onAnimationRepeat0(this, animation)
            1 -> onAnimationRepeat1(this, animation)
            2 -> onAnimationRepeat2(this, animation)
            3 -> onAnimationRepeat3(this, animation)
            4 -> onAnimationRepeat4(this, animation)
            5 -> onAnimationRepeat5(this, animation)
            6 -> onAnimationRepeat6(this, animation)
            7 -> onAnimationRepeat7(this, animation)
            8 -> onAnimationRepeat8(this, animation)
            9 -> onAnimationRepeat9(this, animation)
            10 -> onAnimationRepeat10(this, animation)
            11 -> onAnimationRepeat11(this, animation)
            12 -> onAnimationRepeat12(this, animation)
            13 -> onAnimationRepeat13(this, animation)
            14 -> onAnimationRepeat14(this, animation)
            15 -> onAnimationRepeat15(this, animation)
            16 -> onAnimationRepeat16(this, animation)
            17 -> onAnimationRepeat17(this, animation)
            18 -> onAnimationRepeat18(this, animation)
            19 -> onAnimationRepeat19(this, animation)
            20 -> onAnimationRepeat20(this, animation)
            21 -> onAnimationRepeat21(this, animation)
            22 -> onAnimationRepeat22(this, animation)
            23 -> onAnimationRepeat23(this, animation)
            24 -> onAnimationRepeat24(this, animation)
        }
    }

    /**
     * For a started animation that is cancelled, this runs after onAnimationCancel. Whatever an
     * end handler sets, such as a hidden view or a set flag, therefore also applies to cancelled
     * runs. Types 2, 20 and 24 have empty end handlers.
     */
    final override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> onAnimationEnd0(this, animation)
            1 -> onAnimationEnd1(this, animation)
            2 -> onAnimationEnd2(this, animation)
            3 -> onAnimationEnd3(this, animation)
            4 -> onAnimationEnd4(this, animation)
            5 -> onAnimationEnd5(this, animation)
            6 -> onAnimationEnd6(this, animation)
            7 -> onAnimationEnd7(this, animation)
            8 -> onAnimationEnd8(this, animation)
            9 -> onAnimationEnd9(this, animation)
            10 -> onAnimationEnd10(this, animation)
            11 -> onAnimationEnd11(this, animation)
            12 -> onAnimationEnd12(this, animation)
            13 -> onAnimationEnd13(this, animation)
            14 -> onAnimationEnd14(this, animation)
            15 -> onAnimationEnd15(this, animation)
            16 -> onAnimationEnd16(this, animation)
            17 -> onAnimationEnd17(this, animation)
            18 -> onAnimationEnd18(this, animation)
            19 -> onAnimationEnd19(this, animation)
            20 -> onAnimationEnd20(this, animation)
            21 -> onAnimationEnd21(this, animation)
            22 -> onAnimationEnd22(this, animation)
            23 -> onAnimationEnd23(this, animation)
            24 -> onAnimationEnd24(this, animation)
        }
    }

    /**
     * Cancel arrives before the matching end event. Only types 0, 2, 14 and 16 do anything here.
     * In types 0 and 14 the cancel and end handlers both hide the view, so the end call repeats
     * the same work.
     */
    final override fun onAnimationCancel(animation: Animator) {
        when (type) {
            0 -> onAnimationCancel0(this, animation)
            1 -> onAnimationCancel1(this, animation)
            2 -> onAnimationCancel2(this, animation)
            3 -> onAnimationCancel3(this, animation)
            4 -> onAnimationCancel4(this, animation)
            5 -> onAnimationCancel5(this, animation)
            6 -> onAnimationCancel6(this, animation)
            7 -> onAnimationCancel7(this, animation)
            8 -> onAnimationCancel8(this, animation)
            9 -> onAnimationCancel9(this, animation)
            10 -> onAnimationCancel10(this, animation)
            11 -> onAnimationCancel11(this, animation)
            12 -> onAnimationCancel12(this, animation)
            13 -> onAnimationCancel13(this, animation)
            14 -> onAnimationCancel14(this, animation)
            15 -> onAnimationCancel15(this, animation)
            16 -> onAnimationCancel16(this, animation)
            17 -> onAnimationCancel17(this, animation)
            18 -> onAnimationCancel18(this, animation)
            19 -> onAnimationCancel19(this, animation)
            20 -> onAnimationCancel20(this, animation)
            21 -> onAnimationCancel21(this, animation)
            22 -> onAnimationCancel22(this, animation)
            23 -> onAnimationCancel23(this, animation)
            24 -> onAnimationCancel24(this, animation)
        }
    }

    companion object {
        @JvmStatic
        fun onAnimationCancel0(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Passes 8, the value of View.GONE, so a cancelled type-0 run leaves the view hidden
            // and out of layout. onAnimationEnd0 then does the same again right after.
            ViewUtils.setVisibility(8, callbacks.target as View)
        }

        @JvmStatic
        fun onAnimationCancel1(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel2(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Alpha is restored to 1 here only on cancel. onAnimationEnd2 is empty, so a type-2
            // run that finishes normally does not touch alpha in this class.
            ViewUtils.setAlpha(callbacks.target as View, 1.0f)
        }

        @JvmStatic
        fun onAnimationCancel3(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel4(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel5(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel6(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel7(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel8(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel9(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel10(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel11(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel12(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel13(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel14(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Same work as type 0: the view is set gone on cancel, and onAnimationEnd14 repeats it
            // when the end event follows.
            ViewUtils.setVisibility(8, callbacks.target as View)
        }

        @JvmStatic
        fun onAnimationCancel15(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel16(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Only logs. The effect view is made invisible afterwards by onAnimationEnd16, which
            // the platform calls next for a cancelled run.
            Logger13.logInfo("LetsDanceBackgroundEffectManager", "startPlayLetsDanceAnimation, onAnimationCancel")
        }

        @JvmStatic
        fun onAnimationCancel17(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel18(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel19(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel20(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel21(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel22(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationCancel23(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        /**
         * Type 24 has no cancel work. Its only effect in this class is the paint color set in
         * onAnimationStart24.
         */
        @JvmStatic
        fun onAnimationCancel24(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationEnd0(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Type 0 ends with the view gone whether the run finished or was cancelled, since both
            // paths reach this call.
            ViewUtils.setVisibility(8, callbacks.target as View)
        }

        /**
         * Clears visibilityOpt first, then hides animatedImage and pauseContainer when each is
         * present. A null child is skipped rather than failing, so the flag is reset even when
         * neither view exists.
         */
        @JvmStatic
        fun onAnimationEnd1(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as VisibilityToggleView).visibilityOpt = false
            (callbacks.target as VisibilityToggleView).animatedImage?.let { ViewHider2.hide(it) }
            (callbacks.target as VisibilityToggleView).pauseContainer?.let { ViewHider2.hide(it) }
        }

        @JvmStatic
        fun onAnimationEnd2(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationEnd3(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Type 3 has no cancel work, but end also follows a cancel, so the view is back at
            // full opacity either way.
            ViewUtils.setAlpha(callbacks.target as View, 1.0f)
        }

        /**
         * Shows the same countdown on both labels; for example, a countdown of 3 sets both texts
         * to "3". Each label is then reset and made fully opaque.
         */
        @JvmStatic
        fun onAnimationEnd4(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as CountdownLabel2).primaryLabel.text = (callbacks.target as CountdownLabel2).countdown.toString()
            (callbacks.target as CountdownLabel2).secondaryLabel.text = (callbacks.target as CountdownLabel2).countdown.toString()
            // Alpha is assigned after resetView, so each label ends at alpha 1 regardless of what
            // resetView leaves behind.
            ViewUtils2.resetView((callbacks.target as CountdownLabel2).primaryLabel)
            (callbacks.target as CountdownLabel2).primaryLabel.alpha = 1.0f
            ViewUtils2.resetView((callbacks.target as CountdownLabel2).secondaryLabel)
            (callbacks.target as CountdownLabel2).secondaryLabel.alpha = 1.0f
        }

        /**
         * Calls reset on the panel first, then returns icon to scale 1 on both axes and alpha 1.
         * With a null icon, only reset runs.
         */
        @JvmStatic
        fun onAnimationEnd5(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as IconPanel).reset()
            (callbacks.target as IconPanel).icon?.let { ViewUtils.setScaleX(it, 1.0f) }
            (callbacks.target as IconPanel).icon?.let { ViewUtils.setScaleY(it, 1.0f) }
            (callbacks.target as IconPanel).icon?.let { ViewUtils.setAlphaLevel(it, 1.0f) }
        }

        /**
         * applyState(true) runs on every end, including one that follows a cancel, so the panel
         * reaches this state however the run stops.
         */
        @JvmStatic
        fun onAnimationEnd6(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as IconPanel).applyState(true)
        }

        /**
         * Removes the tip row from the record list in three steps. It fades the cell out, drops
         * tip entries from the view model's list, then records the guide as closed and sends a
         * tracking event.
         */
        @JvmStatic
        fun onAnimationEnd7(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            ViewUtils4.fadeOut((callbacks.target as AnchorRecordTipCell).itemView)
            // The cast requires vmLazy's value to be the center view model. Anything else throws
            // here, after the fade above has already started.
            val viewModel: GiftAnchorPanelRecordPageCenterAssemViewModel =
                (callbacks.target as AnchorRecordTipCell).vmLazy.value as GiftAnchorPanelRecordPageCenterAssemViewModel

            // The state returned by getState_2 must be a GiftAnchorPanelRecordPageState, and the
            // current items are read from its recordList.
            val recordListState: GiftAnchorPanelRecordPageState = viewModel.getState_2() as GiftAnchorPanelRecordPageState
            val newList: Iterable<GiftRecordItem> = recordListState.recordList.items
            // Keeps every item that is not a TipItem, in its original order; for example, [gift A,
            // tip, gift B] becomes [gift A, gift B]. With no tips, or an empty list, the same
            // items come back, so running this twice gives the same list.
            val filteredList = newList.filter { it !is TipItem }

            // setState receives a CallbackDispatcher2 built from the filtered list. This method
            // does not change the state object read above in place.
            viewModel.setState(CallbackDispatcher2(filteredList, 723))

            // The guide is marked closed in settings even when the list held no tip to remove,
            // because this step does not depend on the filter result.
            AppSettings4.settings.markGuideClosed(viewModel.guideId)
            // Reports "guide_close" against the roomInfo of the view model's current room, after
            // the settings change above.
            GuideTracker.track(viewModel.currentRoom().roomInfo, "guide_close")
        }

        /**
         * Type 8 pairs with onAnimationStart8: start makes layout visible, and end only drops the
         * assem's animatorSet reference. Nothing here hides layout again.
         */
        @JvmStatic
        fun onAnimationEnd8(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as GiftAnchorPanelRecordPageNotificationAssem).animatorSet = null
        }

        /**
         * Fades layout in and icon to alpha 0, each only when non-null. animatorSet is cleared
         * last, so the reference is dropped even if both views are null.
         */
        @JvmStatic
        fun onAnimationEnd9(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as GiftAnchorPanelRecordPageNotificationAssem).layout?.let {
                ViewUtils4.fadeIn(it)
            }
            (callbacks.target as GiftAnchorPanelRecordPageNotificationAssem).icon?.let {
                ViewUtils.fadeTo(it, 0.0f)
            }
            (callbacks.target as GiftAnchorPanelRecordPageNotificationAssem).animatorSet = null
        }

        /**
         * Start clears isFlagged and end sets it, so the flag stays false for the whole run. A
         * cancel also leads here, so the flag ends true either way.
         */
        @JvmStatic
        fun onAnimationEnd10(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as FlagHolder13).isFlagged = true
        }

        /**
         * setCollapsed(false) runs before the two optional views are hidden. Either view being
         * null skips only its own hide call.
         */
        @JvmStatic
        fun onAnimationEnd11(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as CollapsibleView).setCollapsed(false)
            (callbacks.target as CollapsibleView).imageView?.let { ViewHider2.hide(it) }
            (callbacks.target as CollapsibleView).containerLayout?.let { ViewHider2.hide(it) }
        }

        /**
         * Hides anchorPauseContainer only when it is present. With a null container, type 12 has
         * no effect at all.
         */
        @JvmStatic
        fun onAnimationEnd12(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as AnchorPauseView).anchorPauseContainer?.let { ViewHider2.hide(it) }
        }

        /**
         * Same pattern as type 12, applied to AvatarItemView's pauseContainer. Start, repeat and
         * cancel for type 13 are empty.
         */
        @JvmStatic
        fun onAnimationEnd13(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as AvatarItemView).pauseContainer?.let { ViewHider2.hide(it) }
        }

        @JvmStatic
        fun onAnimationEnd14(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Matches onAnimationCancel14, so the view is gone at the end of a type-14 run however
            // it stops.
            ViewUtils.setVisibility(8, callbacks.target as View)
        }

        @JvmStatic
        fun onAnimationEnd15(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // The log line is written before finishAppear, so it appears even if finishAppear
            // throws.
            AnimationLogger.logAnimation("appearAnimation onAnimationEnd")
            (callbacks.target as AppearAnimatable).finishAppear()
        }

        @JvmStatic
        fun onAnimationEnd16(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Logs the end with the same tag as start and cancel, then passes 4, the value of
            // View.INVISIBLE. The effect view keeps its space in layout but is not drawn.
            Logger13.logInfo("LetsDanceBackgroundEffectManager", "startPlayLetsDanceAnimation, onAnimationEnd")
            ViewVisibility.setVisibility(4, callbacks.target as AnimatedEffectView)
        }

        /**
         * collapse is called with null and true on every end of a type-17 run, whether it finished
         * or was cancelled.
         */
        @JvmStatic
        fun onAnimationEnd17(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as ExpandableContainer).collapse(null, true)
        }

        @JvmStatic
        fun onAnimationEnd18(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as ExpandableContainer).let {
                // isAnimating is cleared before contentGroup is hidden. When contentGroup is null,
                // only the flag changes.
                it.isAnimating = false
                it.contentGroup?.let { cg -> ViewHider2.hide(cg) }
            }
        }

        @JvmStatic
        fun onAnimationEnd19(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Type 19 has no start or cancel work, so this is the only point where the effect view
            // is hidden.
            ViewHider2.hide(callbacks.target as AnimatedEffectView)
        }

        /**
         * Type 20 acts only at start. Finishing or cancelling leaves clickableView's clickable
         * state as start set it.
         */
        @JvmStatic
        fun onAnimationEnd20(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationEnd21(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // The type-21 target must be a Kotlin Function0. It runs once per end event, including
            // one after a cancel, and its return value is ignored.
            Logger13.logDebug("AgreeApplyGuideAnimator", "call doOnEnd")
            (callbacks.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onAnimationEnd22(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Every listener on this animator, including this one, is removed before
            // dispatchCallback runs, so a later start of the same animator no longer reaches any
            // of them.
            animation.removeAllListeners()
            (callbacks.target as CallbackHolder7).dispatchCallback()
        }

        /**
         * Sets the paint color to 0, which is fully transparent as an ARGB int. invalidateSelf
         * then asks the drawable to redraw with it.
         */
        @JvmStatic
        fun onAnimationEnd23(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as ColorPulseDrawable).paint.setColor(0)
            (callbacks.target as ColorPulseDrawable).invalidateSelf()
        }

        /**
         * Type 24 sets the color only at start. Its end handler leaves the paint as
         * onAnimationStart24 set it.
         */
        @JvmStatic
        fun onAnimationEnd24(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat0(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat1(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat2(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat3(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat4(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat5(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat6(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat7(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat8(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat9(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat10(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat11(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat12(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat13(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat14(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat15(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat16(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat17(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat18(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat19(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat20(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat21(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat22(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat23(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationRepeat24(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart0(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart1(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart2(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart3(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart4(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart5(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart6(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart7(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart8(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as GiftAnchorPanelRecordPageNotificationAssem).layout?.let {
                // Shows layout as the run begins. onAnimationEnd8 does not hide it, while
                // onAnimationEnd9 fades it in for type 9.
                ViewUtils4.show(it)
            }
        }

        @JvmStatic
        fun onAnimationStart9(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart10(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as FlagHolder13).isFlagged = false
        }

        @JvmStatic
        fun onAnimationStart11(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart12(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart13(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart14(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart15(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart16(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            // Only logs. Start, cancel and end share one tag, so a type-16 run can be followed in
            // order in the log.
            Logger13.logInfo("LetsDanceBackgroundEffectManager", "startPlayLetsDanceAnimation, onAnimationStart")
        }

        @JvmStatic
        fun onAnimationStart17(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart18(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart19(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        /**
         * clickableView becomes clickable when the animation starts rather than when it ends. If
         * clickableView is null, nothing happens.
         */
        @JvmStatic
        fun onAnimationStart20(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as ClickableHolder).clickableView?.isClickable = true
        }

        @JvmStatic
        fun onAnimationStart21(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart22(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        @JvmStatic
        fun onAnimationStart23(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {}

        /**
         * Sets the paint color to -1, which is opaque white as an ARGB int. Unlike
         * onAnimationEnd23, no invalidateSelf call follows here.
         */
        @JvmStatic
        fun onAnimationStart24(
            callbacks: AnimatorCallbacks,
            animation: Animator,
        ) {
            (callbacks.target as ColorPulseDrawable).paint.setColor(-1)
        }
    }
}
