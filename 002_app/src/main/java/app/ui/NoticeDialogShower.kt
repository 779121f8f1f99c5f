/*
 * Shows a one-button notice dialog on the given activity. The positive button is handled by
 * DialogClickListener with argument 0, and cancelling the dialog finishes the activity.
 */
package app.ui

import online.lihon.tiktok.R

object NoticeDialogShower : ViewAttachCallback {
    override fun showNoticeDialog(activity: ActivityHost) {
        AlertDialogBuilder(activity)
            .apply {
                setTitle(2131828633)
                setMessage(2131828632)
                setPositiveButton(R.string.f_t, DialogClickListener(activity, 0), false)
                setOnCancelListener {
                    activity.finish()
                }
            }
            .let {
                AlertDialogShower(it).show()
            }
    }
}
