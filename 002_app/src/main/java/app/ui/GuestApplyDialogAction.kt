/*
 * Runs when a guest taps to apply for a position. With applyMode set, it opens the presenter's
 * apply dialog straight away. Otherwise it first finds the activity behind the presenter's view
 * and runs the device and plugin check, which opens the same dialog through its callback.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter

class GuestApplyDialogAction(
    private val applyMode: Boolean,
    private val presenter: MultiGuestV3GuestPresenter,
    private val userId: String, private val position: Int,
) : LambdaBase(1),
    Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        if (applyMode) {
            presenter.showApplyDialog(pos, userId)
        } else {
            // If the view or its context gives no activity, the request is dropped silently and no
            // dialog opens.
            val act = CreativeToolHolder.getActivity(presenter.mView?.context, false)
            if (act != null) {
                ExperimentHolder2.checkDeviceAndPlugin(
                    false,
                    presenter.mDataChannel, position, act, pos.toLong(), userId,
                    { presenter.showApplyDialog(pos, userId) },
                    null, null, null, null
                )
            }
        }
    }
}
