/*
 * Adapts a no-argument function into a dialog cancel listener, calling it on each cancel.
 */
package app.ui

import android.content.DialogInterface
import kotlin.jvm.functions.Function0

class DialogCancelListener4(private val onCancelAction: Function0<Unit>) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        onCancelAction.invoke()
    }
}
