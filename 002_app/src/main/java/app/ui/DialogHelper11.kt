/*
 * Shows a LiveDialog on the main thread and keeps it in the dialog field, disposing any held
 * disposable first.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.app.LiveDialog

class DialogHelper {
    var dialog: LiveDialog? = null
    var dialogWrapper: Disposable? = null
    fun showDialog(context: Context, title: String?, message: String?, isError: Boolean) {
        ViewUtils.runOnMainThread {
            dialogWrapper?.dispose()
            dialog = LiveDialog(context).also {
                it.setTitle(
                    if (title != null) {
                        // With title "Saved" and message "Done" the dialog title becomes
                        // "Saved\nDone"; a null title shows the message alone.
                        title.plus("\n").plus(message)
                    } else {
                        message
                    }
                )
                // Error dialogs cannot be dismissed by cancelling.
                it.setCancelable(!isError)
                it.show()
            }
        }
    }
}
