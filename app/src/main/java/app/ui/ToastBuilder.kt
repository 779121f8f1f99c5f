package app.ui

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Builds and shows a short toast. */
class ToastBuilder(private val context: Context) {
    private var text: CharSequence = ""
    private var duration = Toast.LENGTH_SHORT

    constructor(fragment: Fragment) : this(fragment.requireContext())

    fun setText(resId: Int): ToastBuilder = apply { text = context.getText(resId) }

    fun setMessage(resId: Int) = setText(resId)

    fun setMessage(message: String): ToastBuilder = apply { text = message }

    /** Toasts come short (2 s) or long: a duration past 2 s makes it long. */
    fun setDuration(millis: Long): ToastBuilder = apply { duration = if (millis > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT }

    fun show() = Toast.makeText(context, text, duration).show()
}
