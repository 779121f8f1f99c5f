/*
 * Shows a ConsentPopup at once when no callback is set; otherwise it passes the callback a wrapper
 * around the popup through bind.
 */
package app.ui

import kotlin.jvm.internal.AwS533S0100000_30_I1

class PopupDisplayAction(val callback: PopupCallback?) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        val popup = p1 as ConsentPopup
        if (callback == null) {
            popup.show()
            return
        }
        callback.bind(emptyMap(), AwS533S0100000_30_I1(popup, 691))
    }
}
