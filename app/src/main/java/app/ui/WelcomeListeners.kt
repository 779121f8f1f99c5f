package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.widget.PopupWindow
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeAssem

/** Once the agreement tip hides, a later unchecked click builds it anew. */
class AgreementTipDismissListener(val assem: VeritasIDVWelcomeAssem) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        assem.popup = null
    }
}

/** Leaving the welcome page after its session request timed out. */
class WelcomeTimeoutDialogListener(val activity: Activity, val assem: VeritasIDVWelcomeAssem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        assem.trackResult("session_timeout", false)
        activity.finish()
    }
}
