/*
 * Routes focus changes for several unrelated screens through one listener, picking a branch by the
 * fixed `kind` and casting the mutable `target` to the type that branch expects. Android calls
 * `onFocusChange` with the view and the new state, and each branch reads or updates fields on its
 * own target. Timing branches store an `elapsedRealtime` stamp on focus gain and subtract it on
 * loss, so the gain call must come first for durations to be meaningful. Other branches update
 * indicators, notify listener lists, or push a copied selection into a view model.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPasswordFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS56S0100100_30_I1
import kotlin.jvm.internal.AwS5S2100100_30_I1
import kotlin.jvm.internal.AwS70S0210000_30_I1
import kotlin.text.b0
import lambdas.IndexedRunnable

/**
 * `kind` must match the runtime type of `target`; a mismatch throws ClassCastException at the
 * first cast in that branch. `target` is a `var`, so each branch re-casts it instead of keeping
 * one typed local.
 */
class FocusDispatcher(
    var target: Any,
    val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        view: View,
        hasFocus: Boolean
    ) {
        // Any `kind` outside 0 to 9 matches no branch, so the focus change is ignored.
        when (kind) {
            0 -> {
                val editText = (target as DistrictFragment).inputBox().editTextView
                // `content` is null whenever `readText` yields null, and the code after this
                // handles that case.
                val content = editText
                    .readText(
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LQRh/Q5yecw1sHAjas4jycaZEkmdbR+2P13KWXNf7OtwsnEeOV4JY7vDPY2SeazxjsxVU5ji70nZB3KFay1q6ht9bH6Brao492amxD9GV0I8Pa3", null)
                    )
                    ?.toString()

                // focus in
                if (hasFocus) {
                    (target as DistrictFragment).initialTextLength = content?.length ?: run { 0 }
                    (target as DistrictFragment).livePlayer = SystemClock.elapsedRealtime()
                    (target as DistrictFragment).view?.let {
                        // The gain event carries no extra payload, and the early return keeps the
                        // loss logic below from running on gain.
                        EventReporter.report(it, FocusGainEvent(), null)
                    }
                    return
                }
                // focus out
                val focusDuration = SystemClock.elapsedRealtime() - (target as DistrictFragment).livePlayer

                // Starting at minus the initial length means null content counts as deleting all
                // the original text. With an initial length of 5, null content gives -5 ("del"),
                // seven characters give 2 ("add"), and five characters give 0 ("").
                var diff = -(target as DistrictFragment).initialTextLength
                val changeOp: String
                if (content != null) {
                    val length = content.length
                    diff = length - (target as DistrictFragment).initialTextLength
                }
                // An empty string marks no net length change. Edits that keep the length, such as
                // replacing one character, also end up here.
                changeOp = if (diff > 0) {
                    "add"
                } else if (diff < 0) {
                    "del"
                } else {
                    ""
                }

                (target as DistrictFragment).view?.let { v ->
                    EventReporter.report(
                        v,
                        FocusLossEvent(),
                        AwS5S2100100_30_I1(focusDuration, changeOp, content, target as DistrictFragment, 1)
                    )
                }
                (target as DistrictFragment).isFirstShow = false
            }
            1 -> {
                // Only focus gain on the password screen does anything; focus loss is ignored.
                if (hasFocus) {
                    HandlerHook.viewPost(
                        (target as InputPasswordFragment).passwordEditText,
                        IndexedRunnable(target as InputPasswordFragment, 33)
                    )
                }
            }
            2 -> {
                if (hasFocus) {
                    // On gain, the bound item is copied with a null rule, so any previously
                    // matched rule is cleared while the user edits.
                    val viewModel = (target as DeliveryInstructionItemViewHolder).getDeliveryViewModel()
                    val selection = DeliveryInstructionSelection.copyWith(
                        (target as DeliveryInstructionItemViewHolder).boundItem as DeliveryInstructionSelection,
                        false,
                        null,
                        11
                    )
                    viewModel.withState(AwS70S0210000_30_I1(viewModel, selection, false, 13))
                } else {
                    val debugString = (target as DeliveryInstructionItemViewHolder).getDeliveryViewModel()
                        .debugMatcherView
                    // A null `debugMatcherView` becomes an empty string, so `matchRule` always
                    // receives a non-null string.
                    val debugRuleString = if (debugString == null) "" else b0.LJLJI(debugString).toString()
                    // The rule is matched against the options of the bound item. The string used
                    // for matching is then written back to `debugMatcherView`, so it holds the
                    // same value that was matched.
                    val deliveryRule = (target as DeliveryInstructionItemViewHolder)
                        .getDeliveryViewModel()
                        .matchRule(
                            debugRuleString,
                            (
                                (target as DeliveryInstructionItemViewHolder).boundItem as DeliveryInstructionSelection
                                ).instructionOption.rules
                        )
                    (target as DeliveryInstructionItemViewHolder).getDeliveryViewModel().debugMatcherView =
                        debugRuleString
                    val viewModel = (target as DeliveryInstructionItemViewHolder).getDeliveryViewModel()
                    // Same copy as on gain, except that it carries the rule matched above instead
                    // of null.
                    val selection = DeliveryInstructionSelection.copyWith(
                        (target as DeliveryInstructionItemViewHolder).boundItem as DeliveryInstructionSelection,
                        false,
                        deliveryRule,
                        11
                    )
                    viewModel.withState(AwS70S0210000_30_I1(viewModel, selection, false, 13))
                }
            }
            3 -> {
                // loses focus
                if (!hasFocus) {
                    (target as SearchableListView).avatarView.dismiss()
                }
                // Every registered listener is told about both gain and loss, and receives the
                // field's current text, or null. On loss, the popup is dismissed before the
                // listeners run.
                for (w in (target as SearchableListView).focusListeners) {
                    w.onFocusChanged(
                        view,
                        hasFocus,
                        (target as SearchableListView)
                            .searchEditFromXml.readText(
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqjSD+NfcDs7G6skoCS/T1l/nSy0NfhITZD5ZueZ2U8q6hc1YmqY+uBKPW5jq+c3eYxrJMw==", null)
                            )
                            ?.toString()
                    )
                }
            }
            4 -> {
                // loses focus
                if (!hasFocus) {
                    (target as SearchPanelView).editPreviewApi?.hide()
                } else {
                    (target as SearchPanelView).editPreviewApi?.let {
                        // Removing before sending leaves at most one pending message 1. Repeated
                        // gains push it back to 10 ms after the latest gain.
                        it.handler.removeMessages(1)
                        it.handler.sendEmptyMessageDelayed(1, 10)
                    }
                }
                // `avatarView` is iterated as a collection of listeners and gets the same
                // notification as in branch 3.
                for (w in (target as SearchPanelView).avatarView) {
                    w.onFocusChanged(
                        view,
                        hasFocus, (target as SearchPanelView)
                            .searchEditFromXml.readText(
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqhSD+NfcDqLm/KtnAPUNgUI5K3KXERtauuyHwTqmzDasiG2jyLihRn6ajlgLwF5Ecg18w5pTxhcmdkcrCf0=", null)
                            )
                            ?.toString()
                    )
                }
            }
            // The outer focus listener, if set, is called before the indicator is updated.
            5 -> {
                (target as InputWithIndicatorLayout)
                    .onEditTextFocusChangeListener?.onFocusChange(view, hasFocus)

                val content = if (hasFocus) {
                    (target as InputWithIndicatorLayout).inputWithIndicatorEditTextFromXml
                        .readText(
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqi6I6dDLMeXd+lTqJrgEJKW5hCMF/ELnOmFKymY8NPVghtmWsZZGKjSfbMIvbk6+RB8wweRtiJP7", null)
                        )
                } else {
                    // On loss the text is not read at all, so the visibility check below always
                    // hides the indicator.
                    null
                }

                (target as InputWithIndicatorLayout).setIndicatorVisible(hasFocus && content != null && content.length > 0)
            }
            6 -> {
                // The gain stamp is kept on the target so that a later loss on the same target can
                // compute how long focus lasted.
                if (hasFocus) {
                    (target as AddressIdentityAssem).focusStartTime = SystemClock.elapsedRealtime()
                    EventReporter.report(
                        view,
                        FocusGainEvent(),
                        AwS564S0100000_30_I1(target as AddressIdentityAssem, 483)
                    )
                } else {
                    // This assumes a gain already set `focusStartTime`; otherwise the difference
                    // is measured from whatever value the field held.
                    val focusDuration = SystemClock.elapsedRealtime() - (target as AddressIdentityAssem).focusStartTime
                    EventReporter.report(
                        view,
                        FocusLossEvent(),
                        AwS56S0100100_30_I1(
                            target as AddressIdentityAssem,
                            focusDuration,
                            3
                        )
                    )
                }
            }
            7 -> {
                // This branch only forwards the change, choosing between the two callbacks by
                // `hasFocus`.
                if (hasFocus) {
                    (target as SettingsState3).onFocusGained()
                } else {
                    (target as SettingsState3).onFocusLost()
                }
            }
            8 -> {
                // This branch works like branch 5 but has no outer listener. The indicator shows
                // only while focused with non-empty text, for example with "42" while focused.
                val content = if (hasFocus) {
                    (target as AgeInputView).inputWithIndicatorEditTextFromXml
                        .readText(
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkjtr7urAAM9s8m4YhAOwpn4CaunvmGKYnR+leLgAa9I7XuUsu5KspdGTJmmFvMdaVZR9ytVexRTyutOoTfr6", null)
                        )
                } else {
                    null
                }

                (target as AgeInputView).setIndicatorVisible(hasFocus && content != null && content.length > 0)
            }
            // The focus flag is handed straight to the holder with no extra logic.
            9 -> {
                (target as FocusStateHolder).setFocused(hasFocus)
            }
        }
    }
}
