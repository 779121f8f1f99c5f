/*
 * Wraps a dialog factory as a popup with priority 20; showing the popup calls the factory with the
 * popup context.
 */
package app.ui

import android.app.Dialog

@Popup("poi_privacy_authorization_popup")
class PrivacyAuthPopup(host: Host, factory: @JvmSuppressWildcards (PopupContext) -> Dialog) : BasePopup2(host) {

    private val popupFactory = factory

    override fun showPopup(context: PopupContext): Any? {
        return popupFactory(context)
    }

    override val priority: Int = 20
}
