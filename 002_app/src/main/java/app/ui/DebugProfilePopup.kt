/*
 * Registered under the key "debug_profile_popup". When the popup framework calls showPopup, it
 * builds a fixed, non-cancelable debug dialog and returns the result of showAsPopup from its
 * controller.
 */
package app.ui

/**
 * 调试用的 Profile 页弹窗,交由弹窗框架展示
 *
 * @param activity 目标 Activity
 */
@PopupKey("debug_profile_popup")
class DebugProfilePopup(
    private val activity: HostActivity,
    popupManagerProvider: ActivityScope,
) : BasePopup2(popupManagerProvider) {

    /**
     * Fixed at zero for the framework's popup ordering.
     */
    override val priority: Int get() = 0

    override fun showPopup(continuation: PopupContext): Any {
        val builder = DialogBuilder(activity)
        builder.setTitle("[Debug] Profile Popup")
        builder.setMessage("This is a debug Profile page popup.\n\nIt is matched via traversePopup() and integrated with the popup framework.")
        builder.setButtons {
            setPositiveAction("OK")
        }
        builder.cancelable = false
        return DialogController(builder).showAsPopup()
    }
}
