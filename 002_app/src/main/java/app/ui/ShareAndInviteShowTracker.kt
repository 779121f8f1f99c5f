/*
 * Reports the share-and-invite hint as shown, at most once per assem. It writes a shown flag into
 * the share package extras and sends a show event with the checkbox state. run wraps this in a
 * trace section and swallows throwables that the filter marks as ignorable.
 */
package app.ui

import android.widget.CompoundButton
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelGroupChatHintAssem
import com.ss.android.ugc.aweme.live.ILiveOuterService

class ShareAndInviteShowTracker(private val assem: SharePanelGroupChatHintAssem, private val layout: LinearLayout) : Runnable {
    fun trackIfShown() {
        // hintPosted is set before tracking so later runs skip; if the layout isn't shown yet,
        // nothing is marked and a later run can still report.
        if (!this.assem.hintPosted && this.layout.isShown()) {
            this.assem.hintPosted = true
            val pkg = this.assem.getSharePackage()
            pkg?.extras?.putBoolean("key_share_and_invite_shown", true)
            val checkBox = this.assem.shareAndInviteCheckBox.value as CompoundButton?
            val isChecked = checkBox?.isChecked == true
            val service = pluggableSpi(ILiveOuterService::class.java)
            service?.trackShareAndInvite("show", isChecked)
        }
    }

    override fun run() {
        TraceLogger.beginSection("SharePanelGroupChatHintAssem@e453.trackShareAndInviteShowIfNeeded$1")
        try {
            this.trackIfShown()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
        }
        TraceLogger.endSection("SharePanelGroupChatHintAssem@e453.trackShareAndInviteShowIfNeeded$1")
    }
}
