/*
 * Runs a standalone screen where the user enters the card CVV for one payment option before an
 * order is submitted. The host sets presenter, paymentOption, validator and onDismiss before the
 * view is created, since onViewCreated reads them once and stops early if presenter, option or its
 * CVV element is missing. The input field is prefilled with any CVV the presenter already holds,
 * and the confirm button is enabled only while the validator accepts the value. On confirm, the
 * CVV goes into the presenter and submit is triggered. View time is measured from the end of setup
 * until the first onStop, which reports the exit once.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityTracker
import app.ui.CvvFieldBinder
import app.ui.CvvTracker
import app.ui.ElementTextInputView
import app.ui.ElementType2
import app.ui.ElementVerifier
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavIconAction
import app.ui.PaymentData3
import app.ui.SceneType3
import app.ui.TaggedValue
import app.ui.TrackerFactory3
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption

import online.lihon.tiktok.R

class CashierIndependentCVVFragment : Fragment() {
    /**
     * Read only in onViewCreated, so setting it later has no effect on an already built view.
     */
    var presenter: PaymentData3? = null
    var paymentOption: PaymentOption? = null
    /**
     * When null, validate returns null, so any non-blank value enables the button and the field
     * length falls back to 4.
     */
    var validator: ElementVerifier? = null
    /**
     * Called by the close icon; when null, tapping close does nothing.
     */
    var onDismiss: (() -> Unit)? = null

    var tracker: CvvTracker? = null
    /**
     * Stays 0 if onViewCreated stopped early, which makes onStop skip the exit report.
     */
    var startTimeMillis: Long = 0
    /**
     * Guards the exit report so it is sent at most once per fragment instance.
     */
    var reported = false
    /**
     * True when the presenter already held a non-blank CVV for this option; this flag goes into
     * every tracking parameter set.
     */
    var hasCvvValue = false
    var submitEvent = "order_submit"
    var trackingExtra = ""
    /**
     * Starts as "return" and is changed to "close" in onStop when the app has gone to the
     * background.
     */
    var exitAction = "return"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.e1e, container, false)
        // Failures in the owner wiring are swallowed, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }

        return view
    }

    override fun onStop() {
        super.onStop()
        if (ActivityTracker.isAppInBackground()) {
            exitAction = "close"
        }
        // For example, if setup ends at 1000 ms and the fragment stops at 4500 ms, a 3500 ms exit
        // is reported. The flag is set even when tracker is null, so later stops report nothing.
        if (!reported && startTimeMillis != 0L) {
            tracker?.let { tracker ->
                TrackerFactory3.forCashier(tracker.cashier).reportExit(
                    System.currentTimeMillis() - startTimeMillis,
                    "independent_cvv",
                    exitAction,
                    tracker.params(hasCvvValue),
                    true,
                )
            }
            reported = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button is set up before the guards below, so it works even when the rest of
        // setup is skipped.
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        if (navBar != null) {
            val navActions = NavActions()
            navActions.setActions(arrayOf<NavAction>(
                NavIconAction().apply {
                    label = "close"
                    applyDefaults()
                    iconRes = R.raw.icon_x_mark_small
                    setOnClick {
                        onDismiss?.invoke()
                    }
                },
            ))
            navBar.setNavActions(navActions)
        }

        // Each guard returns silently, leaving only the nav bar, with no tracking and
        // startTimeMillis still 0.
        val context = context ?: return
        val presenter = presenter ?: return
        val option = paymentOption ?: return
        val element = option.cvvElement ?: return

        val inputView = view.findViewById<ElementTextInputView>(R.id.fqr) ?: return
        val confirmButton = view.findViewById<ActionButton2>(R.id.cr1) ?: return

        val titleInfo = option.displayInfo.textInfo
        val popupTitleView = view.findViewById<AppCompatTextView>(R.id.fqt)
        if (popupTitleView != null) {
            popupTitleView.text = titleInfo?.cvvPopupTitle
            ViewUtils.setVisibility(
                if (popupTitleView.text.isNullOrBlank()) View.GONE else View.VISIBLE,
                popupTitleView,
            )
        }
        val popupSubtitleView = view.findViewById<AppCompatTextView>(R.id.fqq)
        if (popupSubtitleView != null) {
            // A blank subtitle becomes null, so the view is cleared and hidden, just as a blank
            // title is above.
            popupSubtitleView.text = titleInfo?.cvvPopupSubtitle?.takeIf { it.isNotBlank() }
            ViewUtils.setVisibility(
                if (popupSubtitleView.text.isNullOrBlank()) View.GONE else View.VISIBLE,
                popupSubtitleView,
            )
        }

        val tracker = CvvTracker(presenter, option, submitEvent, trackingExtra)
        this.tracker = tracker
        // CVV value already held for this option, used to prefill the field
        val prefilledCvv = presenter.elementsFor(option.optionId).localPaymentElements
            ?.firstOrNull { it.elementType() == ElementType2.CVV }
            ?.paramValue
        // Computed once from the prefill; later typing does not change it.
        hasCvvValue = !prefilledCvv.isNullOrBlank()
        val field = inputView.editText
        // The field is reset before binding, so nothing from an earlier binding carries over.
        inputView.reset()
        inputView.noTitle = true
        inputView.setDelayKeyBoardClearFocus(true)
        inputView.pageName = "independent_cvv"
        inputView.optionNameForTrack = option.trackInfo?.optionName.orEmpty()
        CvvFieldBinder.bindCvvField(
            element,
            inputView,
            validator?.getMaxLength(ElementType2.CVV, option) ?: 4,
            presenter.userId,
            presenter,
            false,
            "independent_cvv",
            inputView.optionNameForTrack,
            null,
            option,
        )
        inputView.prefilledValue = prefilledCvv
        // Uses the same SUBMIT-scene check as the confirm button.
        inputView.onVerify = {
            validate(option, it, SceneType3.SUBMIT)
        }
        // Keeps the button's enabled state in step with each edit.
        inputView.onValueChange = { value, _ ->
            updateSubmitEnabled(confirmButton, option, value)
        }
        inputView.bind(element, presenter, presenter.userId, 6)
        val editable: Editable? = EditTextUtils.getText(
            field,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+lQzWSv2L8G/1GlnP1iOUQI+wRlSrXf0vKAB6sRXU0+guPnIJ+9JZFBWdV307Bt/3n7jlnXVtR8f3nsKL3uj6GFxOnv6qLrN7H+CPKywWF0D79JIWB57J6Y9gMgqMbnPwtaYhv+GttQOSRUJcZJk9UGvU1WfsCJRClJTFseIwBznTOqJTXP7kbtgV/0uPhUZOt1njiIxR4buofKx5R0R1r6uQ8Lc+AcPWP4lVVUoLL3H+uNproWE9agCTZ+aD6p+nEhx+nYfY1zxZYbqsO9iZbpLw+5B5413fpd9Q5/WD0icE4GeKi5byt9JxG5Tg29+HpbAMk7C1CCqHmFcR90B3ixj3A82tzF29rbP2V1YoqLalC/Z8oRFxkltEHszJ2VRKF6LYhbUQywrXH2Z5Ykxgocvw+X1n12Je2ma59gQCj8QrePzv5gpsN8YcUWgfryYwvc06BsF/szyPG8G3R/ttdw5zWf46gkqZ5qwZ7n5O0TIyvpA/9W33XJBVevuyxE3M7iAZlAgF37pdQm4xYHmZbxitAmWAdbWAgXHcxScRkA==", null),
        )
        // Puts the cursor at the end of the current text, or at 0 when no text comes back.
        field.setSelection(editable?.length ?: 0)
        // Sets the initial button state from the prefilled value before any edit.
        updateSubmitEnabled(confirmButton, option, inputView.value)
        // Brings up the keyboard once the field is laid out.
        HandlerHook.viewPostDelay(inputView, Runnable {
            field.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }, 200L)

        // Validates again on click, so a value that became invalid since the last edit still shows
        // the presenter's error instead of being submitted.
        ViewUtils.setOnClickListener(confirmButton, View.OnClickListener {
            val text = inputView.value
            val error = validate(option, text, SceneType3.SUBMIT)
            if (error != null) {
                presenter.showError(error)
            } else {
                presenter.setElementPlaintext(option, ElementType2.CVV, text)
                presenter.setBinCvvFlag(ElementType2.CVV, option, text)
                TrackerFactory3.forCashier(tracker.cashier).reportClick(
                    "independent_cvv",
                    "confirm",
                    false,
                    tracker.params(hasCvvValue),
                )
                presenter.triggerSubmit(true)
            }
        })

        // Only set once setup has fully finished, which starts the window that onStop measures.
        startTimeMillis = System.currentTimeMillis()
        TrackerFactory3.forCashier(tracker.cashier).reportView("independent_cvv", tracker.params(hasCvvValue))
        // Sends the confirm event with the third argument true, while the real tap in the click
        // handler sends false.
        TrackerFactory3.forCashier(tracker.cashier).reportClick(
            "independent_cvv",
            "confirm",
            true,
            tracker.params(hasCvvValue),
        )
    }

    /**
     * A null or blank value disables the button without asking the validator. Otherwise the button
     * is enabled only when validate returns null.
     */
    fun updateSubmitEnabled(button: ActionButton2, option: PaymentOption, value: String?) {
        button.setEnabled(
            !value.isNullOrBlank() && validate(option, value, SceneType3.SUBMIT) == null,
        )
    }

    /**
     * A null result means the value is accepted. A non-null result is the error that the click
     * handler passes to presenter.showError.
     */
    fun validate(option: PaymentOption, value: String?, scene: SceneType3): TaggedValue? {
        return validator?.verify(ElementType2.CVV, option, value, scene, null)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyQ/ISY2OmsvKDHELIOSw7ISA+ZywwLCZiCi4gICwpOwY9LCA8LCE3LSs4ChkFDjctLiI2JjE="
    }
}
