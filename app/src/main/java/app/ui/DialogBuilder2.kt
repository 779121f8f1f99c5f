/*
 * Collects a dialog's message, cancelability and negative action in a builder, which
 * DialogPresenter turns into a platform alert. Java code sets the negative action through
 * AgeDialogNegativeHelper. show reads the builder's fields only when it runs, so the settings must
 * be made before it is called.
 */
package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import online.lihon.tiktok.R

/** A dialog's message, whether it can be cancelled, and its negative action. */
class DialogBuilder2(val activity: Activity) {
    /**
     * String resource id of the message; it stays 0 until setMessage is called.
     */
    var message: Int = 0
        private set

    @JvmField
    var cancelable = true
    var negativeAction: DialogInterface.OnClickListener? = null

    fun setMessage(resId: Int) {
        message = resId
    }
}

object AgeDialogNegativeHelper {
    @JvmStatic
    fun setNegativeAction(builder: DialogBuilder2, action: DialogInterface.OnClickListener) {
        builder.negativeAction = action
    }
}

interface DialogHolder {
    fun show()
}

class DialogPresenter(private val builder: DialogBuilder2) : DialogHolder {
    override fun show() {
        // Each call builds and shows a new alert from the builder's fields as they are at that
        // moment.
        AlertDialog.Builder(builder.activity)
            .setMessage(builder.message)
            .setCancelable(builder.cancelable)
            .setNegativeButton(R.string.veritas_exit, builder.negativeAction)
            .show()
    }
}
