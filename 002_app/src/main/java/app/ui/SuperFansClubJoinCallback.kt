/*
 * Relays join success or failure to SuperFansClubJoinDialog, posting each handler call through
 * ViewUtils3.postToMain rather than running it on the calling thread.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan.SuperFansClubJoinDialog

/**
 * 成功失败回调
 */
internal class SuperFansClubJoinCallback(
    private val dialog: SuperFansClubJoinDialog
) : JoinResultListener {

    override fun onSuccess() {
        ViewUtils3.postToMain { dialog.handleJoinSuccess() }
    }

    override fun onFailure() {
        ViewUtils3.postToMain { dialog.handleJoinFailure() }
    }
}
