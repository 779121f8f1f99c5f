/*
 * Relays join success or failure to FansClubJoinDialogV4, posting each handler call through
 * ViewUtils3.postToMain.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.FansClubJoinDialogV4

internal class FansClubJoinDialogCallback(
    private val dialog: FansClubJoinDialogV4
) : JoinResultListener {

    override fun onSuccess() {
        ViewUtils3.postToMain { dialog.handleJoinSuccess() }
    }

    override fun onFailure() {
        ViewUtils3.postToMain { dialog.handleJoinFailure() }
    }
}
