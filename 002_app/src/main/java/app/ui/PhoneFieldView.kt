/*
 * Wraps a PhoneInputField with a header label carrying a required mark and checks the combined
 * number against phonePattern. Text changes, country-code changes and the required and
 * phonePattern setters all call validatePhone, which shows or removes the field's footer message.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout

/**
 * 전화번호 입력 묶음. [PhoneInputField](국가 코드 선택기 + 전화번호 입력)를 감싸 필수 표시 라벨과
 * [phonePattern] 검증을 더한다.
 */
class PhoneFieldView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context, null, 0) {

    val phoneField = PhoneInputField(context)

    var required: Boolean = true
        set(value) {
            // Builds and installs a new header label on each change rather than updating the one
            // from init, then revalidates.
            field = value
            val headerText = context.getString(2131859448)
            val header = FormLabel(phoneField.context)
            header.setName(headerText)
            header.setHasRequiredMark(value)
            phoneField.container.setHeader(header)
            validatePhone()
        }

    var phonePattern: String = "^[0-9]{7,18}$"
        set(value) {
            field = value
            validatePhone()
        }

    var countryCodeFlag:Boolean = false
    var hasCountryCode :Boolean = false

    var onPhoneChanged: ((countryCode: String, phoneNumber: String) -> Unit)? = null

    init {
        orientation = VERTICAL

        val headerText = context.getString(2131859448)
        val header = FormLabel(phoneField.context)
        header.setName(headerText)
        header.setHasRequiredMark(required)
        phoneField.container.setHeader(header)

        addView(phoneField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // 번호나 국가 코드가 바뀌면 다시 검증한다.
        InputView.addTextWatcher(phoneField.phoneInput) { validatePhone() }
        phoneField.setOnCountryCodeChanged { validatePhone() }
    }

    /**
     * 번호가 비어 있지 않거나 [hasCountryCode] 이고 [required] 일 때 [phonePattern] 으로 검증해
     * 에러 문구를 띄우고, 아니면 지운다.
     */
    fun validatePhone() {

        val fullPhone = phoneField.getPhoneNumberString()
        // Checks only when some number text is present, or when hasCountryCode and required are
        // both true; otherwise any error is cleared. Example: a blank number with required true
        // and hasCountryCode false shows no error.
        val legality = if(!fullPhone.isBlank()
            || (hasCountryCode && required))
            FormValidator.phoneError(fullPhone, phonePattern)
        else
            null

        val message = legality?.let { context.getString(it) }
        // A message id that resolves to an empty string counts as no error.
        if(message != null && message.isNotEmpty()) {
            phoneField.phoneInput.setValidationStatus(3)
            phoneField.container.setFooter(phoneField.message)
            phoneField.message.setMessage(message)
        }else {
            phoneField.phoneInput.setValidationStatus(0)
            phoneField.container.setFooter(null)
        }
    }

}
