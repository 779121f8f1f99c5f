/*
 * Stores the listener passed to bind as the owning dialog's show listener; the event and dismiss
 * callbacks do nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS533S0100000_30_I1

class ConsentDialogCallbackB(val owner: ConsentDialog) : PopupCallback {
    override fun onPopupEvent(event: String?) {}

    override fun bind(params: Map<String, Any?>?, listener: AwS533S0100000_30_I1) {
        owner.showListener = listener
    }

    override fun onDismiss() {}
}
