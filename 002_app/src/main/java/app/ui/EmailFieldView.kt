/*
 * Builds a labeled e-mail input inside a FormFieldContainer and checks the trimmed text against
 * emailPattern, adding an error footer when FormValidator returns a message id. Each text change
 * marks the field touched once it has content, revalidates and passes the watcher's value to
 * onEmailChanged. The required and emailPattern setters also revalidate.
 */
package app.ui

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout

class EmailFieldView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0) {

    val emailSection = FormFieldContainer(context, null, 6)
    val emailField = InputView(14, context, null, false)
    val emailError = FormMessageView(context, null, 6)

    val emailLabel = FormLabel(context)

    var required: Boolean = true
        set(value){
            field = value
            emailLabel.setHasRequiredMark(value)
            validateEmail()
        }

    /**
     * 이메일 검증 정규식.
     */
    var emailPattern: String = "^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$"
        set(value) {
            field = value
            validateEmail()
        }

    var updating = false
    /**
     * Becomes true at the first non-empty input and is never reset here, so clearing the field
     * later still lets a required field report an empty value.
     */
    var touched = false

    var onEmailChanged: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL

        addView(emailSection, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        emailLabel.setName(context.getString(2131859427))
        emailLabel.setHasRequiredMark(required)
        emailSection.setHeader(emailLabel)

        emailField.setInputTypeFlags(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT, false)
        emailField.setSingleLineMode(true)
        emailSection.setContent(emailField)
        emailSection.setContentUpdateDelegate(null)
        emailError.setMessageStyle(MessageStyle.ERROR)

        // 사용자가 입력을 시작한 뒤부터는 빈 값도 필수 여부에 따라 검증한다.
        InputView.addTextWatcher(emailField) {
            if (!updating) {
                if (!touched && it.isNotEmpty()) {
                    touched = true
                }
                validateEmail()
                // The callback gets the watcher's value, while validation reads currentEmail,
                // which trims it.
                onEmailChanged?.invoke(it)
            }
        }
    }

    fun validateEmail() {
        val email = currentEmail()
        // Blank values are checked only once touched and required: an untouched empty field shows
        // no error, but a touched, required, cleared field passes "" to the validator.
        val server = if(!email.isBlank()
            || (touched && required))
            FormValidator.emailError(email, emailPattern)
        else
            null

        if(server != null) {
            emailField.setValidationStatus(3)
            emailSection.setFooter(emailError)
            emailError.setMessage(context.getString(server))
        }else {
            emailField.setValidationStatus(0)
            emailSection.setFooter(null)
        }
    }

    /**
     * Trimming means surrounding spaces are neither validated nor treated as input.
     */
    fun currentEmail(): String = emailField.text?.toString().orEmpty().trim()
}
