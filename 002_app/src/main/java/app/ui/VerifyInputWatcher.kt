/*
 * Reacts to edits in a verification input field only after each change completes. It shows the
 * referenced icon while the text is empty and hides it once there is text. It then pushes the full
 * text into the assem's view model as a new input state.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import kotlin.jvm.internal.Ref

class VerifyInputWatcher(
    private val iconRef: Ref.ObjectRef<TuxIconView>,
    private val assem: PiVerifyAssem,
) : TextWatcher {
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        iconRef.element?.let {
            ViewUtils.setViewVisibility(it, if (text.isNotEmpty()) View.GONE else View.VISIBLE)
        }
        assem.getViewModel().run {
            // The avatarView value decides the variant: a match stores the text as InputUnfocus,
            // anything else as Input.
            if (avatarView == "##/##") {
                setState {
                    copy(inputState = InputViewState.InputUnfocus(text))
                }
            } else {
                setState {
                    copy(inputState = InputViewState.Input(text))
                }
            }
        }
    }
}
