/*
 * Adds a single button to the given DialogBuilder4 whose click runs onFail when it was supplied
 * and otherwise does nothing.
 */
package app.ui

import android.content.DialogInterface

class CancelDialogBuilder(private val onFail: OnFail?, private val callback: Callback) :
    Function1<DialogBuilder4, Unit> {
    override fun invoke(builder: DialogBuilder4): Unit {
        builder.addButton(
            R.string.wizoss_none_PROBABLY,
            DialogInterface.OnClickListener { dialog, which -> onFail?.invoke() },
        )
    }
}
