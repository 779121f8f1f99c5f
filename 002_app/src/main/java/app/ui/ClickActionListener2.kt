/*
 * Wraps a no-argument callback as a dialog button listener that ignores the dialog and the button
 * index.
 */
package app.ui

import android.content.DialogInterface
import kotlin.jvm.functions.Function0

class ClickActionListener2(val action: Function0<Unit>) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        action.invoke()
    }
}
