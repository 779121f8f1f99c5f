/*
 * Opens the beauty settings dialog for a guest. With useDialog set, it opens the dialog directly.
 * Otherwise it runs the device and plugin check and opens the dialog through that check's
 * callback, with a further callback that shows mute detail.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter

class GuestBeautyDialogAction(
    private val useDialog: Boolean,
    private val presenter: MultiGuestV3GuestPresenter,
    private val source: String,
) : LambdaBase(2),
    Function2<Long?, Int, Unit> {
    override fun invoke(pos: Long?, mode: Int) {
        if (useDialog) {
            presenter.showBeautySettingDialog(pos, mode)
        } else {
            val view = presenter.mView
            if (view != null) {
                // The view must be a MultiGuestV3GuestView, or the cast throws. Without a view or
                // activity, nothing is shown.
                val act = CreativeToolHolder.getActivity((view as MultiGuestV3GuestView).context, false)
                if (act != null) {
                    ExperimentHolder2.checkDeviceAndPlugin(
                        false,
                        presenter.mDataChannel, mode, act, pos, source,
                        { presenter.showBeautySettingDialog(pos, mode) },
                        null, null, null,
                        { presenter.showMuteDetail(null) })
                }
            }
        }
    }
}
