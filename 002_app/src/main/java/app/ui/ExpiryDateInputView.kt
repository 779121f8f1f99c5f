/*
 * Expiry date field. bind loads the prefilled text, then attaches an ExpiryDateTextWatcher and a
 * focus listener tracked as "date". unbind detaches the watcher and resets the callbacks, the
 * focus flag and the prefilled value. While attached, an ElementUpdateEvent replaces the text with
 * the event's month and year and moves focus into the field.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element
import org.greenrobot.eventbus.EventBus

class ExpiryDateInputView(context: Context) : BaseElementView(context, null, 0) {
    private var watcher: ExpiryDateTextWatcher? = null

    var focusChange: (Boolean) -> Unit = {}
    var textHasFocus = false

    var onValueChange: (String) -> Unit = {}

    var afterTextChanged: (String?) -> Unit = {}

    var prefilledValue: String? = null

    override fun bind(element: Element, paymentData: PaymentData, dataSourceId: String, position: Int) {
        super.bind(element, paymentData, dataSourceId, position)
        watcher?.let { editText.removeTextChangedListener(it) }
        // Runs after the old watcher is removed and before the new one is added, so the prefilled
        // text reaches no watcher.
        editText.setText(prefilledValue ?: "")
        watcher = ExpiryDateTextWatcher(this, editText)
        editText.addTextChangedListener(watcher)
        val trackInfo = TrackInfo(dataSourceId, "date", "ccdc_card_info", "ccdc")
        editText.onFocusChangeListener = ExpiryDateFocusListener(this, trackInfo)

        // The title tracker is set to an empty action on every bind.
        setTitleViewTracker {}
    }

    override fun unbind() {
        watcher?.let { editText.removeTextChangedListener(it) }
        watcher = null
        super.unbind()
        focusChange = {}
        textHasFocus = false
        onValueChange = {}
        afterTextChanged = {}
        prefilledValue = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            EventBus.LIZLLL().LJIJJ(this)
        }.exceptionOrNull()
    }

    override fun onDetachedFromWindow() {
        runCatching {
            EventBus.LIZLLL().LJJI(this)
        }
        super.onDetachedFromWindow()
    }

    @EventSubscriber
    fun onEvent(event: ElementUpdateEvent) {
        // Unlike the card number view, there is no null check: the text is always replaced, goes
        // through the current watcher, and focus is then requested.
        editText.setText(ExpiryDate(event.expiryMonth, event.expiryYear).toString())
        editText.requestFocus()
    }
}
