/*
 * Handles a reservation dialog request for a position. When checkDelay is set, it logs and
 * dismisses the current preview if a view exists. When checkDelay is not set, it finds the
 * activity and shows the reservation dialog from the callback of the device and plugin check,
 * passing dialogType and the source.
 */
package app.ui

class GuestReservationDialogAction(
    private val ldr: LdrHandle,
    private val source: String,
) : LambdaBase(1),
    Function1<Int, Unit> {
    private val checkDelay = true
    private val dialogType = 0

    override fun invoke(pos: Int) {
        if (checkDelay) {
            Logger13.info("MultiGuestV3GuestReservationPresenter", "showReservationDialog, checkDeviceDelay")
            val view = ldr.mView
            // A missing view is skipped without error.
            view?.dismissPreview()
        } else {
            Logger13.info("MultiGuestV3GuestReservationPresenter", "showReservationDialog, checkDeviceAndPlugin")
            val act = CreativeToolHolder.getActivity(ldr.mView?.context, false)
            if (act != null) {
                ExperimentHolder2.checkDeviceAndPlugin(
                    false,
                    ldr.dataChannel, dialogType, act, pos.toLong(), source,
                    { ldr.showReservationDialog(pos) },
                    null, null, null, null
                )
            }
        }
    }
}
