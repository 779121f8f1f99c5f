/*
 * Feeds each edit of a payment input field into its view model. After the text changes, it parses
 * it and stores the parsed element in the input state. When the element names a payment method, it
 * looks the method up, posts a change event and updates the icon. It then clears the error, may
 * validate, and records focus.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PaymentInputWatcher(
    editText: EditTextView,
    callback: PaymentInputViewModel?
) : TextWatcher {
    private val callback: FocusTextWatcher? = callback
    private val editText: EditText = editText

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // Without a callback the edit is ignored; the callback is cast to PaymentInputViewModel
        // further down.
        callback ?: return
        val selection = editText.selectionEnd
        val hasFocus = editText.hasFocus()
        val viewModel = callback as PaymentInputViewModel
        val text = s.toString()
        val element = viewModel.inputParser.parse(text)
        // A parsed value that differs from the typed text resets the cursor.
        if (element.textValue != text) {
            element.cursor = -1
        }
        viewModel.setState(viewModel.inputState) { copy(inputElement = element) }
        if (element is PaymentMethodElement) {
            val method = PaymentMethodLookup.registry.find(element.value().toString())
            // The event is posted before selectedPaymentMethod is replaced, so it can still carry
            // the previous method.
            viewModel.postEvent(PaymentChange(method, viewModel.selectedPaymentMethod))
            viewModel.selectedPaymentMethod = method
            val iconUrl = method?.iconUrl
            viewModel.updateState(viewModel.inputState) { copy(iconUrl = iconUrl) }
        }
        viewModel.inputError.value = 0
        if (text == element.textValue && PaymentInputSettings.validationMode == 2) {
            val state = viewModel.inputState
            val validate = { value: Any? -> viewModel.validate(value) }
            validate(state.value)
        }
        viewModel.updateState(viewModel.inputState) { copy(hasFocus = hasFocus) }
    }
}
