/*
 * Registered under the key "debug_legacy_banner". When the popup framework calls showPopup, it
 * builds a fixed, non-cancelable debug dialog and returns whatever showAsPopup yields from its
 * controller.
 */
package app.ui

/**
 * 调试用的 Legacy Banner 弹窗,交由弹窗框架展示
 *
 * @param activity 目标 Activity
 */
@PopupKey("debug_legacy_banner")
class DebugLegacyBannerPopup(
    private val activity: HostActivity,
    popupManagerProvider: ActivityScope,
) : BasePopup2(popupManagerProvider) {

    /**
     * Fixed at zero for the framework's popup ordering.
     */
    override val priority: Int get() = 0

    override fun showPopup(continuation: PopupContext): Any {
        val builder = DialogBuilder(activity)
        builder.setTitle("[Debug] Legacy Banner")
        builder.setMessage("This is a debug legacy Banner.\n\nIt is matched via traverseLegacyFloating() and integrated with the popup framework.")
        builder.setButtons {
            setPositiveAction("OK")
        }
        builder.cancelable = false
        return DialogController(builder).showAsPopup()
    }
}
