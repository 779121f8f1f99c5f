package app.ui

import android.content.Context
import android.widget.Toast

/** Builds and shows a short toast. */
class ToastBuilder(private val context: Context) {
    private var text: CharSequence = ""

    fun setText(resId: Int): ToastBuilder = apply { text = context.getText(resId) }

    fun show() = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
