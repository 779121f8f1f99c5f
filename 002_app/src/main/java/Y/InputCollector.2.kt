/*
 * Routes values from IM chat state streams to whatever object is stored in an InputCollector's
 * primary field, using one static handler per kind of step. Forwarding handlers reduce a nullable
 * Conversation or state to a Boolean and emit it to primary, which is then a downstream
 * FlowCollector. A chain can therefore turn a conversation into a flag before an apply handler
 * pushes that flag into an action or switch view model. Other handlers drive the voice record
 * panel, the business action bar and the typing recommendation banner and panel, or store values
 * in an AtomicReference. primary must hold the type a handler expects before that handler runs.
 */
package Y

import X.AccountService2
import X.ActionBarDataLoaded
import X.ActionBarDataState
import X.ActionVisibility
import X.AlertTip
import X.BusinessDomain
import X.BusinessSnapshot
import X.Capability
import X.ChatCustomizeHelperHolder
import X.Conversation
import X.ConversationFlag
import X.EmojiButtonState
import X.EmojiNotAllowed
import X.FlowCollector
import X.HashUtils
import X.ImConversationPredicate
import X.InputPanelState
import X.PanelState2
import X.PlainTip
import X.RecommendationEvent
import X.RecommendationPayload
import X.RecordProgress
import X.RecordTip
import X.StickerRequestState
import X.TipText
import X.TypingRecommendation
import X.VisibilityAnimator
import X.VoiceRecordPanel
import android.view.View
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataControllerAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationBannerReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS9S0002000_21_I1
import online.lihon.tiktok.R

/*
 * Step handlers that take each emitted value, act on the target held in [primary],
 * or forward a mapped value to it when it is a collector.
 */
open class InputCollector : FlowCollector<Any?> {
    /**
     * Target of every handler. Each handler casts it to one fixed type, so a null or mismatched
     * target fails on the first value instead of being skipped.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Handlers are static and take the collector as a parameter, so one InputCollector can be
     * paired with any of them. None checks types, so a value of the wrong type makes the cast
     * throw.
     */
    companion object {
        /**
         * A null conversation emits false without calling the predicate.
         */
        @JvmStatic
        suspend fun forwardConversationCheck(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.let { ImConversationPredicate.check(it) } ?: false,
            )
        }

        /**
         * The value must be a non-null Boolean and is passed to the state unchanged.
         */
        @JvmStatic
        suspend fun applyActionChecked(collector: InputCollector, value: Any?) {
            (collector.primary as BaseActionViewModel).updateState(value as Boolean)
        }

        /**
         * Each call overwrites the reference, so only the most recent value is kept, and null is
         * stored like any other value.
         */
        @JvmStatic
        suspend fun storeValue(collector: InputCollector, value: Any?) {
            (collector.primary as AtomicReference<Any?>).set(value)
        }

        @JvmStatic
        suspend fun applyCustomizationAvailable(collector: InputCollector, value: Any?) {
            // A true input always disables the action. False defers to the customization helper,
            // and a missing helper also yields false. For example, false with a helper that
            // reports support gives true.
            val no =
                if (value as Boolean) {
                    false
                } else {
                    ChatCustomizeHelperHolder.getHelper()?.isSupportCustomization() ?: false
                }
            (collector.primary as BaseActionViewModel).updateState(no)
        }

        /**
         * Falls back to false both inside the predicate call and when the conversation is null.
         */
        @JvmStatic
        suspend fun forwardConversationOption(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.let { ImConversationPredicate.checkOrDefault(it, false) } ?: false,
            )
        }

        @JvmStatic
        suspend fun applyOptionChecked(collector: InputCollector, value: Any?) {
            (collector.primary as BaseActionViewModel).updateState(value as Boolean)
        }

        /**
         * Ignores the incoming value and emits null, so downstream only learns that an emission
         * happened.
         */
        @JvmStatic
        suspend fun forwardEmptyValue(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(null)
        }

        /**
         * Same flow as applyActionChecked, but for a switch view model.
         */
        @JvmStatic
        suspend fun applySwitchChecked(collector: InputCollector, value: Any?) {
            (collector.primary as BaseSwitchActionViewModel).updateState(value as Boolean)
        }

        @JvmStatic
        suspend fun storeLatestValue(collector: InputCollector, value: Any?) {
            (collector.primary as AtomicReference<Any?>).set(value)
        }

        /**
         * Inverts the flag, so true from upstream sets the state to false.
         */
        @JvmStatic
        suspend fun applyActionInverted(collector: InputCollector, value: Any?) {
            (collector.primary as BaseActionViewModel).updateState(!(value as Boolean))
        }

        /**
         * The value must be an EmojiButtonState; it is rendered as is.
         */
        @JvmStatic
        suspend fun applyDisplayState(collector: InputCollector, value: Any?) {
            (collector.primary as ActionBarCommonDisplayManagerAssem).render(value as EmojiButtonState)
        }

        @JvmStatic
        suspend fun applyBusinessActionItems(collector: InputCollector, value: Any?) {
            // Only ActionBarDataLoaded changes the bar; any other ActionBarDataState leaves the
            // current items as they were.
            val conv = value as ActionBarDataState
            when (conv) {
                is ActionBarDataLoaded -> {
                    // Items are set before refresh(false, false) is called, so the refresh runs
                    // over the new list.
                    val models = conv.items
                    (collector.primary as BusinessChatActionBarDataControllerAssem).actionBarViewModel().setItems(models)
                    (collector.primary as BusinessChatActionBarDataControllerAssem).actionBarViewModel().refresh(false, false)
                }
                else -> Unit
            }
        }

        @JvmStatic
        suspend fun forwardOptionForInvertedSwitch(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.let { ImConversationPredicate.checkOrDefault(it, false) } ?: false,
            )
        }

        /**
         * Inverted counterpart of applySwitchChecked.
         */
        @JvmStatic
        suspend fun applySwitchInverted(collector: InputCollector, value: Any?) {
            (collector.primary as BaseSwitchActionViewModel).updateState(!(value as Boolean))
        }

        @JvmStatic
        suspend fun forwardOptionForSwitch(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.let { ImConversationPredicate.checkOrDefault(it, false) } ?: false,
            )
        }

        /**
         * Unlike applySwitchChecked, this calls updateSwitch rather than updateState.
         */
        @JvmStatic
        suspend fun applySwitchToggle(collector: InputCollector, value: Any?) {
            (collector.primary as BaseSwitchActionViewModel).updateSwitch(value as Boolean)
        }

        /**
         * A null conversation counts as not muted.
         */
        @JvmStatic
        suspend fun forwardMuteState(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.isMute() ?: false,
            )
        }

        /**
         * The view model receives the result of ActionVisibility.resolve, not the raw flag.
         */
        @JvmStatic
        suspend fun applyMuteRule(collector: InputCollector, value: Any?) {
            (collector.primary as BaseActionViewModel).updateState(ActionVisibility.resolve(value as Boolean))
        }

        /**
         * A null conversation reports the flag as unset.
         */
        @JvmStatic
        suspend fun forwardConversationFlag(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.let { ConversationFlag.isSet(it) } ?: false,
            )
        }

        @JvmStatic
        suspend fun applyArchiveDisplay(collector: InputCollector, value: Any?) {
            // True picks the archive icon pair and false picks the exclamation polygon pair. Both
            // go into the same display object with the same third argument.
            val (label, icon) =
                if (value as Boolean) {
                    2131846693 to R.raw.icon_archive
                } else {
                    2131846692 to R.raw.icon_exclamation_mark_polygon
                }
            (collector.primary as BaseActionViewModel).updateDisplay(AwS9S0002000_21_I1(label, icon, 5))
        }

        @JvmStatic
        suspend fun forwardOptionForToggle(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(
                (value as Conversation?)?.let { ImConversationPredicate.checkOrDefault(it, false) } ?: false,
            )
        }

        @JvmStatic
        suspend fun applyToggleState(collector: InputCollector, value: Any?) {
            (collector.primary as BaseSwitchActionViewModel).updateSwitch(value as Boolean)
        }

        /**
         * Only an EmojiNotAllowed value yields true; null and every other state yield false.
         */
        @JvmStatic
        suspend fun forwardBlockedState(collector: InputCollector, value: Any?) {
            (collector.primary as FlowCollector<Any?>).emit(value is EmojiNotAllowed)
        }

        @JvmStatic
        suspend fun applyRecordProgress(collector: InputCollector, value: Any?) {
            // The record UI is updated with the state for every progress value, before the tip is
            // chosen.
            val progress = value as RecordProgress
            val beat = progress.seconds
            val state = progress.state
            (collector.primary as VoiceRecordPanel).updateRecordUi(AwS555S0100000_21_I1(state, 717))
            // In PRESSED or LOCKED with seconds up to 10, the panel builds a countdown tip,
            // flagged when seconds equals 10. For example, 7 gives countdownTip(7, false) and 10
            // gives countdownTip(10, true).
            val message: RecordTip =
                when (state) {
                    InputPanelState.PRESSED ->
                        if (beat <= 10) {
                            (collector.primary as VoiceRecordPanel).countdownTip(beat, beat == 10)
                        } else {
                            // Above 10 seconds while pressed, the alert text comes from a plural
                            // resource with quantity 1 and argument "1".
                            AlertTip(
                                TipText(
                                    AccountService2
                                        .getApplication()
                                        .applicationContext
                                        .resources
                                        .getQuantityString(2131755303, 1, 1.toString()),
                                ),
                            )
                        }
                    // A finish at zero seconds shows an alert text; any other finish clears the
                    // tip.
                    InputPanelState.RECORD_FINISHED ->
                        if (beat == 0) {
                            AlertTip(
                                TipText(
                                    AccountService2
                                        .getApplication()
                                        .applicationContext
                                        .getString(2131833094),
                                ),
                            )
                        } else {
                            PlainTip(TipText(""))
                        }
                    // Above 10 seconds while locked, an alert with empty text is shown instead of
                    // a countdown.
                    InputPanelState.LOCKED ->
                        if (beat <= 10) {
                            (collector.primary as VoiceRecordPanel).countdownTip(beat, beat == 10)
                        } else {
                            AlertTip(TipText(""))
                        }
                    else -> PlainTip(TipText(""))
                }
            (collector.primary as VoiceRecordPanel).updateTip(AwS554S0100000_20_I1(message, 806))
            // The finish event is posted only after the tip update, so listeners run with the
            // final tip already applied.
            if (state == InputPanelState.RECORD_FINISHED) {
                (collector.primary as VoiceRecordPanel).finishEvents.post(Unit)
            }
        }

        @JvmStatic
        suspend fun applyRecordState(collector: InputCollector, value: Any?) {
            val state = value as InputPanelState
            val panel = collector.primary as VoiceRecordPanel
            // The field is set before the callback, so onRecordStateChanged sees recordState
            // already equal to the new state.
            panel.recordState = state
            panel.onRecordStateChanged(state)
        }

        @JvmStatic
        suspend fun checkRecordingInterrupted(collector: InputCollector, value: Any?) {
            val domains = (value as BusinessSnapshot).holders
            // Another domain than voice messages holds the audio focus or the microphone.
            val audioForeign =
                domains[Capability.AUDIO_FOCUS].let { it != null && it != BusinessDomain.VOICE_MESSAGE }
            val micForeign =
                domains[Capability.MICROPHONE].let { it != null && it != BusinessDomain.VOICE_MESSAGE }
            // A null holder means the capability is free, and a voice message holder is accepted.
            // For example, AUDIO_FOCUS held by another domain with MICROPHONE free makes
            // audioForeign true and interrupts recording.
            if (audioForeign || micForeign) {
                (collector.primary as VoiceRecordPanel).interruptRecording(AccountService2.getApplication().applicationContext)
            }
        }

        /**
         * primary is called as a one-argument function, and its return value is discarded.
         */
        @JvmStatic
        suspend fun invokeCallback(collector: InputCollector, value: Any?) {
            (collector.primary as Function1<Boolean, Any?>).invoke(value as Boolean)
        }

        @JvmStatic
        suspend fun bindRecommendationBanner(collector: InputCollector, value: Any?) {
            (collector.primary as TypingRecommendationBannerReusedUISlotAssem).bindRecommendation(value as TypingRecommendation)
        }

        @JvmStatic
        suspend fun hideRecommendationBanner(collector: InputCollector, value: Any?) {
            // Any value other than PanelState2 is ignored.
            if (value is PanelState2) {
                // If there is no feed view, there is nothing to hide.
                val view = (collector.primary as TypingRecommendationBannerReusedUISlotAssem).feedView ?: return
                // The old visibility is read before the change, so the animator gets the real
                // transition, such as VISIBLE to GONE.
                val from = view.visibility
                view.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(from, View.GONE, view)
            }
        }

        @JvmStatic
        suspend fun showRecommendations(collector: InputCollector, value: Any?) {
            val uf = value as StickerRequestState
            val assem = collector.primary as TypingRecommendationPanelAssem
            // An empty result leaves the panel untouched: no new request fields, no shown items
            // and no event.
            if (uf.items.isNotEmpty()) {
                // Key and id both come from the same query and are assigned before the items are
                // shown and the event is dispatched.
                assem.requestKey = HashUtils.hashKey(uf.query)
                assem.requestId = HashUtils.hashId(uf.query)
                assem.showItems(uf.items)
                assem.panelViewModel().onShown()
                // The event carries the same items together with the request's source and
                // position.
                assem.dispatch(RecommendationEvent(RecommendationPayload(uf.items, uf.source, uf.position)))
                return
            }
        }
    }
}
