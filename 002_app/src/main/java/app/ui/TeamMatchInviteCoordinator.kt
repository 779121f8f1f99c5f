/*
 * Shows and manages the team-match inviter dialog for a widget, and can disable that widget's
 * invite and nudge controls. The view model and data channel come from the widget at construction,
 * so a null widget leaves both null and makes showInviteDialog create no dialog. showInviteDialog
 * keeps at most one inviter dialog visible, reports how long creating and showing it took, and
 * wires the dialog's dismissal to pendingCallback.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import online.lihon.tiktok.R

internal class TeamMatchInviteCoordinator(
    private val widget: MatchBaseWidget?,
) : InviteLifecycle {

    private var inviterViewModel: InviterViewModel? = null
    private val dataChannel = widget?.provideDataChannel()

    var dialog: LinkDialog? = null
    var pendingCallback: () -> Unit = {}

    init {
        inviterViewModel = widget?.obtainViewModel(InviterViewModel::class.java)
    }

    override fun showInviteDialog(
        entry: InviteEntry2,
        inviterSource: InviterSource,
        isCancelable: Boolean,
        sourceName: String?,
        giftMode: GiftMode?,
        callback: ((MatchType, List<CoHostUser>, List<CoHostUser>) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") onAccept: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onReject: () -> Unit,
        pendingCallback: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onClose: () -> Unit,
    ) {
        val start = Clock2.now()
        val existing = dialog
        // A visible inviter dialog is left alone and the call ends; a visible dialog of any other
        // type is dismissed so the new one replaces it.
        if (existing?.isVisible == true) {
            if (existing.dialogType == DialogType4.TYPE_TEAM_MATCH_INVITER) {
                return
            }
            existing.dismiss()
        }

        inviterViewModel?.attach(dataChannel)
        this.pendingCallback = pendingCallback
        widget?.let { w ->
            val created = LinkDialogFactory.create(
                context = w,
                dataChannel = w,
                sourceName = sourceName,
                giftModes = giftMode,
                isInviteByRefuse = entry == InviteEntry2.REJECT,
                callback = callback,
                isCancelable = isCancelable,
                isInviteButtonClicked = false
            )
            Logger13.info(
                "PrepareCoordinator",
                "show teamMate select dialog $dialog"
            )
            DialogShowHelper.show(dataChannel, created, "TeamMatchInviteDialog")
            dialog = created
            // The listener reads the field at dismissal time, so a later showInviteDialog call
            // that replaces pendingCallback changes what this dialog triggers.
            created.setOnDismissListener { this.pendingCallback() }
            val entryType = if (entry == InviteEntry2.REJECT) {
                MatchEntryType.INVITEREJECT
            } else {
                MatchEntryType.CLICKICON
            }
            // Cost spans from method entry to after the dialog is shown and stored, measured with
            // Clock2.
            val cost = Clock2.now() - start
            MatchReporter.instance.report(entryType, null, cost)
        }
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun disableInviteButtons() {
        // Nothing changes until the widget has a view; the invite view is reset before both
        // controls are disabled.
        widget?.let { w ->
            w.view?.let { view ->
                val nudge = w.findViewById<View>(R.id.cu4)
                val invite = w.findViewById<PkBattleView>(R.id.cu2)

                invite?.reset()
                nudge?.isEnabled = false
                invite?.isEnabled = false
            }
        }
    }

    override fun release() {}
}
