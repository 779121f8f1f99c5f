/*
 * On click, toggles the share-and-invite checkbox, writes its new state into the share package's
 * extras, and reports a click event with that state to the live service when the service is
 * available.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelGroupChatHintAssem
import com.ss.android.ugc.aweme.live.ILiveOuterService

class ShareAndInviteClickListener(private val assem: SharePanelGroupChatHintAssem) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val checkBox = this.assem.shareAndInviteCheckBox.value as CheckableView2?
        if (checkBox != null) {
            checkBox.setChecked(!checkBox.isChecked())
            val pkg = this.assem.getSharePackage()
            pkg?.extras?.putBoolean("key_share_and_invite_checked", checkBox.isChecked())
            val isChecked = checkBox.isChecked()
            val service = pluggableSpi(ILiveOuterService::class.java)
            service?.trackShareAndInvite("click", isChecked)
        }
    }
}
