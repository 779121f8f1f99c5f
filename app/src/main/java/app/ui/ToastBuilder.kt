package app.ui

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Builds and shows a short toast. */
class ToastBuilder(private val context: Context) {
    private var text: CharSequence = ""

    constructor(fragment: Fragment) : this(fragment.requireContext())

    fun setText(resId: Int): ToastBuilder = apply { text = context.getText(resId) }

    fun setMessage(resId: Int) = setText(resId)

    fun show() = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
