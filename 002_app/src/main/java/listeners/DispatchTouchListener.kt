/*
 * Routes each View touch event to one of thirty static handlers, picked by the listener's index,
 * and each handler works on the object stored in target after casting it to the type that handler
 * expects. Many handlers only record down coordinates or timestamps on that object for its own
 * later checks. The comment vote handlers keep a pressed flag and a lock flag across DOWN, UP and
 * CANCEL, so the three actions must arrive in order for a click to fire. Other handlers log
 * analytics, show confirmation dialogs, feed gesture detectors or toggle a parent's touch
 * interception.
 */
package listeners

import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentV2PanelContentAssem
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdSparkHybridFragment
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.web.service.impl.AdWebSparkFragment
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.TakoSugCardItemAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireInputItemCell
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugAssem
import com.ss.android.ugc.aweme.tako.otherpage.entitysug.TakoEntityInfoSheetFragment
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import app.ui.BoolEvent
import app.ui.ClickDebouncer
import app.ui.ClickableItem
import app.ui.CollapseEvent
import app.ui.CollapseTracker
import app.ui.CommentDiggBuryController
import app.ui.CommentLikeActions
import app.ui.Dialog2
import app.ui.DialogBuilder3
import common.DialogHelper
import app.ui.DialogHelper3
import app.ui.DialogShower
import common.EventBus4
import common.EventLogger
import app.ui.EventLogger20
import app.ui.EventReporter3
import common.FeatureGate14
import app.ui.GestureController
import app.ui.GestureLazyHolder
import app.ui.HistoryCellHolder
import app.ui.ParentInterceptView
import app.ui.SearchFeatureFlag
import app.ui.SearchHistoryCell
import app.ui.SearchHistoryHolder
import app.ui.SearchServiceProxy
import app.ui.ShareVideoAssemData
import app.ui.ShowAllHistoryEvent
import app.ui.UnknownStateException
import app.ui.VideoModelHolder
import kotlin.jvm.internal.AwS567S0100000_33_I1
import org.json.JSONObject

/**
 * Touch listener that forwards each event to one of several handlers, chosen by [index].
 */
open class DispatchTouchListener(@JvmField var target: Any?, @JvmField val index: Int) : View.OnTouchListener {

    /**
     * Handlers are static and take the listener as a parameter so they can read target. Each cast
     * assumes the index was paired with a target of the matching type; any other pairing throws
     * ClassCastException on the first event. Action values follow MotionEvent: 0 is DOWN, 1 is UP,
     * 2 is MOVE and 3 is CANCEL.
     */
    companion object {

        /**
         * Handles DOWN on the input box. It asks for focus, logs a click_input event when logging
         * is on, and marks the touch. It returns false on every path, so the view's own touch
         * handling, such as taking focus for typing, still runs.
         */
        @JvmStatic
        fun onTouch0(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.actionMasked == 0) {
                val inputInnerAssem = listener.target as InputInnerAssem
                inputInnerAssem.focusRequested = true
                val chatUIAbility = inputInnerAssem.getChatUIAbility()
                // The analytics event needs a chat UI ability with logging enabled. When either is
                // missing, only the focus flag and the mark below happen.
                if (chatUIAbility != null && chatUIAbility.isLoggingEnabled()) {
                    // The conversation id falls back to "" when any link in the ability, panel
                    // state or peek chain is null. The conversation type stays nullable here and
                    // becomes "" only when passed to the logger.
                    val conversationId = inputInnerAssem.getContextAbility()?.getPanelState()?.peek()?.conversationId ?: ""
                    val conversationType = inputInnerAssem.getContextAbility()?.getPanelState()?.peek()?.conversationType
                    val loadState = inputInnerAssem.getContextAbility()?.getLoadFlow()?.peek()
                    // Without a current load state no event is logged, because bot id, name, type,
                    // source and scene all come from it.
                    if (loadState != null) {
                        EventLogger20.logEvent(
                            512,
                            EventLogger20.INSTANCE,
                            loadState.botId ?: "",
                            loadState.botName ?: "",
                            loadState.botType ?: "",
                            conversationId,
                            loadState.botSource,
                            inputInnerAssem.getChatUIAbility()?.getEnterFrom(),
                            loadState.botScene ?: "",
                            conversationType ?: "",
                            "click_input",
                            inputInnerAssem.getChatUIAbility()?.getOnboardingInfo()?.mobOnboardingStyle
                        )
                    }
                }
                // This mark runs on every DOWN, whether or not logging is enabled or the event was
                // logged.
                EventLogger.mark("input_touch_down")
            }
            val actionMasked = motionEvent.actionMasked
            // Every action other than DOWN leaves here with false.
            if (actionMasked != 0) {
                return false
            }
            // The obtained copy of the down event is not used further.
            MotionEvent.obtain(
                motionEvent.downTime, SystemClock.uptimeMillis(), 0, motionEvent.x, motionEvent.y,
                motionEvent.pressure, motionEvent.size, motionEvent.metaState, motionEvent.xPrecision,
                motionEvent.yPrecision, motionEvent.deviceId, motionEvent.edgeFlags
            )
            // DOWN also returns false, so the listener never consumes an event.
            return false
        }

        /**
         * Runs the press-then-release flow for the comment digg button. DOWN arms diggPressed
         * unless diggLocked is set and starts an animation. UP disarms the flag and fires
         * onDiggClicked when still unlocked. CANCEL resets the icon. Every path returns true, so
         * the view's own click handling never runs and the click reaches the target only through
         * onDiggClicked.
         */
        @JvmStatic
        fun onTouch1(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            // The raw action is compared, not the masked one, so MOVE and multi-pointer actions
            // match none of the branches and are consumed without effect.
            val action = motionEvent.action
            if (action != 0) {
                if (action != 1) {
                    if (action == 3) {
                        val actions = listener.target as CommentLikeActions
                        // A cancelled gesture restores the icon only when a press was armed by an
                        // earlier DOWN.
                        if (actions.diggPressed) {
                            actions.resetDiggIcon(true)
                        }
                    }
                } else {
                    val actions = listener.target as CommentLikeActions
                    // UP without an armed press, for example after a locked DOWN, does nothing.
                    // The flag is cleared before the lock check, so a locked UP still disarms it.
                    if (actions.diggPressed) {
                        actions.diggPressed = false
                        if (!actions.diggLocked) {
                            actions.onDiggClicked()
                            return true
                        }
                    }
                }
            } else {
                val actions = listener.target as CommentLikeActions
                // While locked, DOWN arms nothing, so the matching UP cannot fire a click.
                if (!actions.diggLocked) {
                    actions.diggPressed = true
                    val comment = actions.comment
                    // The animation mirrors current state: an already digged comment plays the
                    // undigg animator, anything else, including a null comment, plays the digg
                    // animator. A missing animator only skips the animation.
                    if (comment != null && comment.isUserDigged) {
                        val animatorSet = (listener.target as CommentLikeActions).undiggAnimator
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    } else {
                        val animatorSet = (listener.target as CommentLikeActions).diggAnimator
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    }
                }
            }
            return true
        }

        /**
         * Stores the DOWN position on the cover assem so it can compare it with later positions.
         * Returning false leaves the event to the view's other handling.
         */
        @JvmStatic
        fun onTouch10(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as TakoVideoGenerationCoverAssem).downX = motionEvent.x
                (listener.target as TakoVideoGenerationCoverAssem).downY = motionEvent.y
            }
            return false
        }

        /**
         * Counts UP events and stores the wall-clock time of the latest one, which the target can
         * read later. Returns false so the view still handles the release.
         */
        @JvmStatic
        fun onTouch11(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            // eventTime is on the uptime clock, so its age is subtracted from the current wall
            // time. Example: wall time 1,000,000 ms, uptime now 5,000 and eventTime 4,900 store
            // 999,900.
            if (motionEvent.action == 1) {
                (listener.target as TakoMiddlePageSugAssem).lastTouchUpTime =
                    System.currentTimeMillis() - (SystemClock.uptimeMillis() - motionEvent.eventTime)
                (listener.target as TakoMiddlePageSugAssem).touchUpCount++
            }
            return false
        }

        /**
         * The first MOVE turns off auto-scroll on the fragment view model, so dragging stops
         * automatic scrolling. Returns false so the drag still scrolls the view.
         */
        @JvmStatic
        fun onTouch12(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 2) {
                (listener.target as TakoContentAssem).getFragmentVM3().setAutoScrollEnabled(false)
            }
            return false
        }

        /**
         * Behaves the same as onTouch12, for a second view on the same assem.
         */
        @JvmStatic
        fun onTouch13(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 2) {
                (listener.target as TakoContentAssem).getFragmentVM3().setAutoScrollEnabled(false)
            }
            return false
        }

        /**
         * Runs the same press-then-release flow as onTouch1 on the digg/bury controller.
         * buryAnimating acts as the armed flag and diggAnimating as the lock. DOWN plays
         * diggIconReset for a digged comment and buryIconReset otherwise, UP fires onDiggClicked,
         * and CANCEL rescales the icons. Every path returns true.
         */
        @JvmStatic
        fun onTouch14(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            if (action != 0) {
                if (action != 1) {
                    if (action == 3) {
                        val controller = listener.target as CommentDiggBuryController
                        if (controller.buryAnimating) {
                            controller.setDiggIconsScale(true)
                        }
                    }
                } else {
                    val controller = listener.target as CommentDiggBuryController
                    if (controller.buryAnimating) {
                        controller.buryAnimating = false
                        // The armed flag is cleared before the lock is checked, so a locked
                        // release still disarms the press without firing.
                        if (!controller.diggAnimating) {
                            controller.onDiggClicked()
                            return true
                        }
                    }
                }
            } else {
                val controller = listener.target as CommentDiggBuryController
                if (!controller.diggAnimating) {
                    controller.buryAnimating = true
                    val comment = controller.comment
                    if (comment != null && comment.isUserDigged) {
                        val animatorSet = (listener.target as CommentDiggBuryController).diggIconReset
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    } else {
                        val animatorSet = (listener.target as CommentDiggBuryController).buryIconReset
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    }
                }
            }
            return true
        }

        /**
         * Counterpart of onTouch14 for the bury button. buryFlag is the armed flag and diggFlag
         * the lock. DOWN chooses buryIconAltReset for a comment the user already buried and
         * diggIconAltReset otherwise, UP fires onBuryClicked, and CANCEL rescales the alternate
         * icons. Every path returns true.
         */
        @JvmStatic
        fun onTouch15(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            if (action != 0) {
                if (action != 1) {
                    if (action == 3) {
                        val controller = listener.target as CommentDiggBuryController
                        if (controller.buryFlag) {
                            controller.setAltIconsScale(true)
                        }
                    }
                } else {
                    val controller = listener.target as CommentDiggBuryController
                    if (controller.buryFlag) {
                        controller.buryFlag = false
                        if (!controller.diggFlag) {
                            controller.onBuryClicked()
                            return true
                        }
                    }
                }
            } else {
                val controller = listener.target as CommentDiggBuryController
                if (!controller.diggFlag) {
                    controller.buryFlag = true
                    val comment = controller.comment
                    // The buried state, not the digged state, picks the animator here. A null
                    // comment takes the second animator.
                    if (comment != null && comment.isUserBuried) {
                        val animatorSet = (listener.target as CommentDiggBuryController).buryIconAltReset
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    } else {
                        val animatorSet = (listener.target as CommentDiggBuryController).diggIconAltReset
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    }
                }
            }
            return true
        }

        /**
         * On release, forwards a click to the card view when it exists. Returning false lets the
         * touched view also handle the release.
         */
        @JvmStatic
        fun onTouch16(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.actionMasked == 1) {
                val cardView = (listener.target as TakoSugCardItemAssem).cardView
                if (cardView != null) {
                    cardView.performClick()
                }
            }
            return false
        }

        /**
         * Turns touches on the floating button into opening the voice or tako entry. A target must
         * be hit on DOWN and hit again on UP. The listener consumes the gesture only while a DOWN
         * target is remembered, so touches outside both containers go to the view's own handling.
         */
        @JvmStatic
        fun onTouch17(listener: DispatchTouchListener, view: View, motionEvent: MotionEvent): Boolean {
            val mixedRoundFloatingButtonAssem = listener.target as MixedRoundFloatingButtonAssem
            val actionMasked = motionEvent.actionMasked
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    // The release is hit-tested again and must equal the target saved at DOWN.
                    // Pressing one container and releasing on the other does nothing.
                    val touchTarget = mixedRoundFloatingButtonAssem.hitTestTarget(motionEvent, view)
                    val handled: Boolean
                    if (touchTarget != null && touchTarget == mixedRoundFloatingButtonAssem.lastTouchTarget) {
                        handled = true
                        // Ordinal 0 selects the voice container and 1 the tako container. Any
                        // other ordinal throws UnknownStateException.
                        val linearLayout: LinearLayout? = when (touchTarget.ordinal) {
                            0 -> mixedRoundFloatingButtonAssem.voiceContainer
                            1 -> mixedRoundFloatingButtonAssem.takoContainer
                            else -> throw UnknownStateException()
                        }
                        if (linearLayout != null) {
                            val relativeRect = MixedRoundFloatingButtonAssem.getRelativeRect(view, linearLayout)
                            // Example: a container spanning x 100..300 in the view's coordinates
                            // gives offset 20 for a release at x 80, 50 at x 350 and 0 at x 200.
                            val left = relativeRect.left
                            val right = relativeRect.right
                            val x = motionEvent.x.toInt()
                            // Horizontal distance of the release point outside the container, 0 when inside.
                            val offset = if (x < left) left - x else if (x > right) x - right else 0
                            mixedRoundFloatingButtonAssem.hasTouchOffset = true
                            mixedRoundFloatingButtonAssem.touchOffset = offset
                        }
                        when (touchTarget.ordinal) {
                            // The voice entry opens through openTarget, passing its readiness,
                            // only while FeatureGate14 is enabled. Otherwise the legacy voice path
                            // is used. The tako entry always opens through openTarget with both
                            // flags false.
                            0 -> if (FeatureGate14.isEnabled()) {
                                mixedRoundFloatingButtonAssem.openTarget(
                                    mixedRoundFloatingButtonAssem.voiceTarget, true,
                                    mixedRoundFloatingButtonAssem.isVoiceReady()
                                )
                            } else {
                                mixedRoundFloatingButtonAssem.openLegacyVoice()
                            }
                            1 -> mixedRoundFloatingButtonAssem.openTarget(mixedRoundFloatingButtonAssem.takoTarget, false, false)
                            else -> throw UnknownStateException()
                        }
                    } else {
                        handled = false
                    }
                    // The remembered target is cleared after every UP, hit or miss, so a later
                    // event cannot reuse a stale DOWN.
                    mixedRoundFloatingButtonAssem.lastTouchTarget = null
                    return handled
                }
                // CANCEL drops the remembered target and gives up the gesture.
                if (actionMasked == 3) {
                    mixedRoundFloatingButtonAssem.lastTouchTarget = null
                    return false
                }
                // MOVE and other actions are consumed only while a DOWN target is remembered.
                return mixedRoundFloatingButtonAssem.lastTouchTarget != null
            }
            // DOWN decides ownership of the whole gesture: the hit result is saved and true is
            // returned only when a container was hit.
            val touchTarget = mixedRoundFloatingButtonAssem.hitTestTarget(motionEvent, view)
            mixedRoundFloatingButtonAssem.lastTouchTarget = touchTarget
            return touchTarget != null
        }

        /**
         * On a release that is not a fast repeat, posts BoolEvent(false) and shows a confirmation
         * dialog for the history cell. Confirming runs the action built from the holder. Returns
         * false so the view's own handling continues.
         */
        @JvmStatic
        fun onTouch18(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            // ClickDebouncer filters rapid repeats on the same view, so a double tap opens one
            // dialog.
            if (motionEvent.actionMasked == 1 && !ClickDebouncer.isFastClick(view)) {
                EventBus4.post(BoolEvent(false))
                val historyCellHolder = listener.target as HistoryCellHolder
                val dialogBuilder3 = DialogBuilder3(historyCellHolder.itemView.context)
                dialogBuilder3.setTitle(2131848689)
                dialogBuilder3.setMessage(2131848676)
                DialogHelper3.addConfirmAction(dialogBuilder3, AwS567S0100000_33_I1(historyCellHolder, 531))
                val dialog: Dialog2<DialogBuilder3> = DialogShower(dialogBuilder3)
                // The scene is set on the dialog before show, so it applies from the moment the
                // dialog appears.
                DialogHelper.setScene(dialog, "49")
                dialog.show()
            }
            return false
        }

        /**
         * On a debounced release, hides the keyboard, asks for the full search history via the
         * event bus and reports a show_all event.
         */
        @JvmStatic
        fun onTouch19(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.actionMasked == 1 && !ClickDebouncer.isFastClick(view)) {
                val searchHistoryHolder = listener.target as SearchHistoryHolder
                KeyboardUtils.hideKeyboard(searchHistoryHolder.itemView)
                EventBus4.post(ShowAllHistoryEvent())
                val jSONObject = JSONObject()
                val map = searchHistoryHolder.logParams
                // Log params are copied key by key. A null map reports only action_type.
                if (map != null) {
                    for (entry in map.entries) {
                        jSONObject.put(entry.key, entry.value)
                    }
                }
                // action_type is written after the copy, so it replaces any action_type that came
                // with the log params.
                jSONObject.put("action_type", "show_all")
                EventReporter3.report("search_history", jSONObject)
            }
            return false
        }

        /**
         * Bury counterpart of onTouch1, using buryPressed and buryLocked. A buried comment plays
         * unburyAnimator and others play buryAnimator, UP fires onBuryClicked, and CANCEL resets
         * the bury icon. Every path returns true.
         */
        @JvmStatic
        fun onTouch2(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            if (action != 0) {
                if (action != 1) {
                    if (action == 3) {
                        val actions = listener.target as CommentLikeActions
                        if (actions.buryPressed) {
                            actions.resetBuryIcon(true)
                        }
                    }
                } else {
                    val actions = listener.target as CommentLikeActions
                    if (actions.buryPressed) {
                        actions.buryPressed = false
                        if (!actions.buryLocked) {
                            actions.onBuryClicked()
                            return true
                        }
                    }
                }
            } else {
                val actions = listener.target as CommentLikeActions
                if (!actions.buryLocked) {
                    actions.buryPressed = true
                    val comment = actions.comment
                    if (comment != null && comment.isUserBuried) {
                        val animatorSet = (listener.target as CommentLikeActions).unburyAnimator
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    } else {
                        val animatorSet = (listener.target as CommentLikeActions).buryAnimator
                        if (animatorSet != null) {
                            animatorSet.start()
                            return true
                        }
                    }
                }
            }
            return true
        }

        /**
         * Checks only whether videoTouchEnable is present, not its value. When present, an UP
         * performs a click and every event returns false. When the model or the value is missing,
         * every event is consumed and no click is performed.
         */
        @JvmStatic
        fun onTouch20(listener: DispatchTouchListener, view: View, motionEvent: MotionEvent): Boolean {
            val model = (listener.target as VideoModelHolder).getVideoModel()
            val videoTouchEnable = model?.videoConfigInfo?.videoTouchEnable
            var consumed = true
            if (videoTouchEnable != null) {
                if (motionEvent.action == 1) {
                    view.performClick()
                }
                consumed = false
            }
            return consumed
        }

        /**
         * Stores the DOWN position on the sheet fragment. Returns false for every event.
         */
        @JvmStatic
        fun onTouch21(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as TakoEntityInfoSheetFragment).downX = motionEvent.x
                (listener.target as TakoEntityInfoSheetFragment).downY = motionEvent.y
            }
            return false
        }

        /**
         * Feeds each non-null event to the holder's gesture detector and returns true for every
         * event, including null, so the view's own touch handling never runs.
         */
        @JvmStatic
        fun onTouch22(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent?): Boolean {
            if (motionEvent != null) {
                (listener.target as GestureLazyHolder).gestureDetector.value.onTouchEvent(motionEvent)
            }
            return true
        }

        /**
         * Stores the DOWN position on the share data object. Returns false for every event.
         */
        @JvmStatic
        fun onTouch23(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as ShareVideoAssemData).downX = motionEvent.x
                (listener.target as ShareVideoAssemData).downY = motionEvent.y
            }
            return false
        }

        /**
         * Sends every event to a gesture detector and always consumes it. A negative mode uses
         * lazyDetector. Otherwise a detector is built on the first touch and kept in the detector
         * field, so later events reuse the same instance and its gesture state.
         */
        @JvmStatic
        fun onTouch24(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            val gestureController = listener.target as GestureController
            val gestureDetector: GestureDetector
            if (gestureController.mode < 0) {
                gestureDetector = gestureController.lazyDetector.value
            } else {
                val existing = gestureController.detector
                if (existing == null) {
                    val created = GestureDetector(gestureController.context, gestureController.listener)
                    // With long press off, a held finger never triggers onLongPress on the
                    // controller's listener.
                    created.setIsLongpressEnabled(false)
                    gestureController.detector = created
                    gestureDetector = created
                } else {
                    gestureDetector = existing
                }
            }
            gestureDetector.onTouchEvent(motionEvent)
            return true
        }

        /**
         * Same confirmation dialog as onTouch18, for SearchHistoryCell, without posting BoolEvent.
         * The confirm action wraps the cell. Returns false.
         */
        @JvmStatic
        fun onTouch25(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.actionMasked == 1 && !ClickDebouncer.isFastClick(view)) {
                val searchHistoryCell = listener.target as SearchHistoryCell
                val dialogBuilder3 = DialogBuilder3(searchHistoryCell.itemView.context)
                dialogBuilder3.setTitle(2131848689)
                dialogBuilder3.setMessage(2131848676)
                DialogHelper3.addConfirmAction(dialogBuilder3, AwS567S0100000_33_I1(searchHistoryCell, 802))
                val dialog: Dialog2<DialogBuilder3> = DialogShower(dialogBuilder3)
                DialogHelper.setScene(dialog, "49")
                dialog.show()
            }
            return false
        }

        /**
         * When search cache cleaning is enabled, a debounced release hides the keyboard, posts
         * CollapseEvent(false) and tracks a collapse. With the flag off nothing happens. Both
         * paths return false.
         */
        @JvmStatic
        fun onTouch26(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.actionMasked == 1 && !ClickDebouncer.isFastClick(view)) {
                val searchHistoryCell = listener.target as SearchHistoryCell
                if (SearchFeatureFlag.enableSearchCacheClean()) {
                    KeyboardUtils.hideKeyboard(searchHistoryCell.itemView)
                    EventBus4.post(CollapseEvent(false))
                    // The music flag is true when at least one history entry has a musicId. An
                    // empty list gives false.
                    val hasMusic = searchHistoryCell.histories.firstOrNull { it.musicId != null } != null
                    CollapseTracker.track(
                        searchHistoryCell.trackSource, searchHistoryCell.trackPage, "collapse",
                        hasMusic, searchHistoryCell.trackExtra
                    )
                    return false
                }
            }
            return false
        }

        /**
         * Tracks a tap on the feed search box. DOWN stores the time and dismisses search. CANCEL
         * records the event as cancelled. UP records it as cancelled only when the finger ended
         * outside the slop-widened bounds. Every path returns false, so the box still gets its
         * click.
         */
        @JvmStatic
        fun onTouch27(listener: DispatchTouchListener, view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as SearchBoxSlotAssem).touchDownTime = System.currentTimeMillis()
                SearchServiceProxy.INSTANCE.dismissSearch()
            } else {
                if (motionEvent.action == 3) {
                    SearchServiceProxy.INSTANCE.recordSearchEvent(
                        (listener.target as SearchBoxSlotAssem).touchDownTime, "click_feed_searchbox", true
                    )
                    return false
                }
                if (motionEvent.action == 1) {
                    // Slop comes from the view's context, so the tolerance scales with screen
                    // density.
                    val scaledTouchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
                    val x = motionEvent.x
                    val y = motionEvent.y
                    val searchServiceProxy = SearchServiceProxy.INSTANCE
                    // Example: slop 8 and a 100 by 40 view accept -8 ≤ x < 108 and -8 ≤ y < 48. A
                    // release at x 110 counts as cancelled.
                    val minEdge = (-scaledTouchSlop).toFloat()
                    // True when the touch ended outside the view's bounds widened by the touch slop.
                    val cancelled = !(x >= minEdge && y >= minEdge
                            && x < (view.right - view.left + scaledTouchSlop).toFloat()
                            && y < (view.bottom - view.top + scaledTouchSlop).toFloat())
                    searchServiceProxy.recordSearchEvent(
                        (listener.target as SearchBoxSlotAssem).touchDownTime, "click_feed_searchbox", cancelled
                    )
                    return false
                }
            }
            return false
        }

        /**
         * While a finger is down, the parent is asked not to intercept. UP or CANCEL lifts the
         * request. MOVE is untouched and every path returns false, so the view still handles the
         * gesture.
         */
        @JvmStatic
        fun onTouch28(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            val actionMasked = motionEvent.actionMasked
            if (actionMasked != 0) {
                if (actionMasked == 1 || actionMasked == 3) {
                    val parent = (listener.target as ParentInterceptView).parent
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            } else {
                val parent = (listener.target as ParentInterceptView).parent
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            }
            return false
        }

        /**
         * Tells the panel content on each DOWN. Returns false so the touch continues to the view.
         */
        @JvmStatic
        fun onTouch29(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as CommerceAgentV2PanelContentAssem).onContentTouchDown()
            }
            return false
        }

        /**
         * Times taps on the ad web view and always consumes events, including null ones. DOWN,
         * MOVE and CANCEL all reset touchDownTime, so the UP check measures from the last of them.
         * Example: DOWN at 1000 and UP at 1120 gives 120 and posts; MOVE at 1100 then UP at 1300
         * gives 200 and does not post.
         */
        @JvmStatic
        fun onTouch3(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent?): Boolean {
            val action: Int? = motionEvent?.action
            if (action != null) {
                if (action == 0) {
                    (listener.target as AdWebSparkFragment).touchDownTime = System.currentTimeMillis()
                } else {
                    if (action == 2) {
                        (listener.target as AdWebSparkFragment).touchDownTime = System.currentTimeMillis()
                        return true
                    }
                    if (action == 3) {
                        (listener.target as AdWebSparkFragment).touchDownTime = System.currentTimeMillis()
                        return true
                    }
                    // A release longer than 150 ms, or one with no view, is still consumed but
                    // posts nothing.
                    if (action == 1) {
                        (listener.target as AdWebSparkFragment).touchUpTime = System.currentTimeMillis()
                        val adWebSparkFragment = listener.target as AdWebSparkFragment
                        // A short tap posts the click handling onto the view.
                        if (adWebSparkFragment.touchUpTime - adWebSparkFragment.touchDownTime <= 150L && view != null) {
                            HandlerHook.viewPost(view, DispatchRunnable(adWebSparkFragment, 28))
                            return true
                        }
                    }
                }
            }
            return true
        }

        /**
         * Passes every event, possibly null, to the fragment's touch interceptor when one is set.
         * Returns false, so the interceptor observes events without consuming them.
         */
        @JvmStatic
        fun onTouch4(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent?): Boolean {
            val adSparkHybridFragment = listener.target as AdSparkHybridFragment
            val touchInterceptor = adSparkHybridFragment.touchInterceptor
            if (touchInterceptor != null) {
                val inSheet = adSparkHybridFragment.parentFragment is TuxSheet
                touchInterceptor.handleTouch(motionEvent)
            }
            return false
        }

        /**
         * Behaves the same as onTouch4, for a second view on the same fragment.
         */
        @JvmStatic
        fun onTouch5(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent?): Boolean {
            val adSparkHybridFragment = listener.target as AdSparkHybridFragment
            val touchInterceptor = adSparkHybridFragment.touchInterceptor
            if (touchInterceptor != null) {
                val inSheet = adSparkHybridFragment.parentFragment is TuxSheet
                touchInterceptor.handleTouch(motionEvent)
            }
            return false
        }

        /**
         * Stores the DOWN position on the image assem. Returns false for every event.
         */
        @JvmStatic
        fun onTouch6(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as TakoNewImageAssem).downX = motionEvent.x
                (listener.target as TakoNewImageAssem).downY = motionEvent.y
            }
            return false
        }

        /**
         * Stores the DOWN position on the image list item. Returns false for every event.
         */
        @JvmStatic
        fun onTouch7(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as TakoAnswerImageListItemAssem).downX = motionEvent.x
                (listener.target as TakoAnswerImageListItemAssem).downY = motionEvent.y
            }
            return false
        }

        /**
         * Lets a scrollable input scroll inside the list. While the view can scroll either way,
         * each event asks the item's parent not to intercept. A view that cannot scroll leaves the
         * parent alone.
         */
        @JvmStatic
        fun onTouch8(listener: DispatchTouchListener, view: View, motionEvent: MotionEvent): Boolean {
            if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                val parent = (listener.target as TakoSecondLevelQuestionnaireInputItemCell).itemView.parent
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // On UP or CANCEL the release runs after the request above, so the parent's last
                // state is intercepting again.
                if (motionEvent.action == 1 || motionEvent.action == 3) {
                    val parent2 = (listener.target as TakoSecondLevelQuestionnaireInputItemCell).itemView.parent
                    if (parent2 != null) {
                        parent2.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }

        /**
         * Stores the DOWN position on the clickable item. Returns false for every event.
         */
        @JvmStatic
        fun onTouch9(listener: DispatchTouchListener, view: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                (listener.target as ClickableItem).downX = motionEvent.x
                (listener.target as ClickableItem).downY = motionEvent.y
            }
            return false
        }
    }

    /**
     * Dispatches by index. `!!` marks arguments a handler needs non-null: a null there throws
     * NullPointerException. Indices 3, 4, 5 and 22 accept a null event. Indices 8, 17, 20 and 27
     * also need the view. Any index outside 0..29 returns false and runs no handler.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        return when (index) {
            0 -> onTouch0(this, view, motionEvent!!)
            1 -> onTouch1(this, view, motionEvent!!)
            2 -> onTouch2(this, view, motionEvent!!)
            3 -> onTouch3(this, view, motionEvent)
            4 -> onTouch4(this, view, motionEvent)
            5 -> onTouch5(this, view, motionEvent)
            6 -> onTouch6(this, view, motionEvent!!)
            7 -> onTouch7(this, view, motionEvent!!)
            8 -> onTouch8(this, view!!, motionEvent!!)
            9 -> onTouch9(this, view, motionEvent!!)
            10 -> onTouch10(this, view, motionEvent!!)
            11 -> onTouch11(this, view, motionEvent!!)
            12 -> onTouch12(this, view, motionEvent!!)
            13 -> onTouch13(this, view, motionEvent!!)
            14 -> onTouch14(this, view, motionEvent!!)
            15 -> onTouch15(this, view, motionEvent!!)
            16 -> onTouch16(this, view, motionEvent!!)
            17 -> onTouch17(this, view!!, motionEvent!!)
            18 -> onTouch18(this, view, motionEvent!!)
            19 -> onTouch19(this, view, motionEvent!!)
            20 -> onTouch20(this, view!!, motionEvent!!)
            21 -> onTouch21(this, view, motionEvent!!)
            22 -> onTouch22(this, view, motionEvent)
            23 -> onTouch23(this, view, motionEvent!!)
            24 -> onTouch24(this, view, motionEvent!!)
            25 -> onTouch25(this, view, motionEvent!!)
            26 -> onTouch26(this, view, motionEvent!!)
            27 -> onTouch27(this, view!!, motionEvent!!)
            28 -> onTouch28(this, view, motionEvent!!)
            29 -> onTouch29(this, view, motionEvent!!)
            else -> false
        }
    }
}
