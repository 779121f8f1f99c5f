/*
 * Stores the listener passed to bind as the owning dialog's dismiss listener; the event and
 * dismiss callbacks do nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS533S0100000_30_I1

class ConsentDialogCallbackA(val owner: ConsentDialog) : PopupCallback {
    override fun onPopupEvent(event: String?) {}

    override fun bind(params: Map<String, Any?>?, listener: AwS533S0100000_30_I1) {
        owner.dismissListener = listener
    }

    override fun onDismiss() {}
}
