/*
 * Generic text field for holder name, CVV and billing street, postal code or city. bind loads the
 * prefilled text before attaching a fresh watcher, picks a tracking name from the element type and
 * installs a focus listener with the page and option names. unbind detaches the watcher and
 * restores every callback and tracking name to its default, so a reused view keeps nothing from
 * its last binding.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element

class ElementTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseElementView(context, attrs, 0) {
    private var watcher: ElementTextWatcher? = null
    var prefilledValue: String? = null

    var eleType: ElementType? = null

    var onFocusChange: (Boolean) -> Unit = { _ -> }
    var onValueChange: (String?) -> Unit  = {_ ->}
    var afterValueChanged: (String) -> Unit = { _ ->}

    var focusChange: (Boolean) -> Unit = {_ ->}

    var pageName = "ccdc_card_info"
    var optionNameForTrack = "ccdc"


    override fun bind(element: Element, paymentData: PaymentData, dataSourceId: String, position: Int) {
        super.bind(element, paymentData, dataSourceId, position)
        // The previous watcher is removed before setText and the new one is added after it, so
        // prefilled text is not seen as user input.
        watcher?.apply { editText.removeTextChangedListener(this) }
        editText.setText(prefilledValue ?: "")
        // Any element type not listed is tracked as "unknown".
        val name = when(element.type){
            ElementType.HOLDER_NAME -> "card_holder"
            ElementType.CVV -> "cvv"
            ElementType.BILLING_STREET -> "billing_street"
            ElementType.BILLING_POSTAL_CODE -> "billing_postal_code"
            ElementType.BILLING_CITY -> "billing_city"
            else -> "unknown"
        }
        val trackInfo = TrackInfo(dataSourceId, name ,
            pageName,
            optionNameForTrack)
        editText.onFocusChangeListener = ElementFocusListener(this, trackInfo)

        watcher = ElementTextWatcher(this)
        editText.addTextChangedListener(watcher)

        // Checks eleType, which the caller sets, rather than element.type; for CVV the title
        // tracker is set to an empty action.
        if(eleType == ElementType.CVV){
            setTitleViewTracker {}
        }
    }

    override fun unbind() {
        watcher?.apply { editText.removeTextChangedListener(this) }
        watcher = null
        super.unbind()
        onFocusChange = {}
        onValueChange = {_ -> }
        afterValueChanged = {}
        focusChange = {}
        prefilledValue = null
        eleType = null
        // Restores the same defaults as the declarations, so a page name set for one binding does
        // not carry over to the next.
        pageName = "ccdc_card_info"
        optionNameForTrack = "ccdc"
    }

    /**
     * Returns the text as typed, without removing spaces.
     */
    fun getValue() = EditTextProxy.getText(
        editText,
        ApiCallContext(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+swHAT/GA9lW1CFXaxMPvdCxUvDvI34Ddt8aM4MejG0aC4beZt5F6zzdQ7pH2Pr3aUxe/lXJJvtWCSw==",
            null
        )
    ).toString()
}
