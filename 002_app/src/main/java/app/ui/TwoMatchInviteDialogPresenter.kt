/*
 * Shows the two-match invite dialog for a match widget. showInviteDialog keeps a single dialog: if
 * one of the same type is already visible, the call does nothing, and a dialog of another type is
 * dismissed first. It then fills the inviter view model from the friend-rank cache or resets it,
 * stores the close callback, builds and shows the dialog through createNewDialog, and reports how
 * long this took. disableInviteViews turns off the invite entry views, and dismiss closes the
 * current dialog.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class TwoMatchInviteDialogPresenter(val widget: MatchBaseWidget?) : InviteLifecycle {
    /**
     * Holds the last dialog shown. The field is not cleared on dismissal, so the visibility check
     * in showInviteDialog is what tells whether it is still up.
     */
    var dialog: LinkDialog? = null
    /**
     * Null when the widget is null, which is why every view-model call below is null-safe.
     */
    val inviterViewModel =
        widget?.viewModel(MatchInviterViewModelHandler::class.java)

    /**
     * Replaced on every show. The dismiss listener reads this field when it fires, so a later show
     * changes what an older dialog's dismissal calls.
     */
    var onDismissCallback: (() -> Unit) = {}

    val dataChannel: DataChannel? =
        widget?.provideDataChannel()

    override fun showInviteDialog(
        inviteEntry: InviteEntry,
        inviteSource: InviterSource,
        autoInvite: Boolean,
        enterFrom: String,
        giftMode: GiftMode,
        callback: ((matchType: MatchType,
                    selectedUserInfo: List<CoHostUser?>,
                    giftSelectedUserInfo: List<CoHostUser?>) -> Unit)?,
        onInviteCallback: () -> Unit,
        onThrottleCallback: () -> Unit,
        inviteLinkDialogClose: () -> Unit,
        inviteLinkDialogShow: () -> Unit
    ) {
        // Start of the interval reported after the dialog is created.
        val startTime = Clock.now()
        if (dialog?.isVisible == true) {
            if (dialog?.dialogType == DialogType.TYPE_TWO_MATCH_INVITER) {
                return
            }
            dialog?.dismiss()
        }
        // The data channel is bound before the view model is filled or reset.
        inviterViewModel?.bindChannel(dataChannel)
        if (inviteSource == InviterSource.INVITER_FROM_FRIEND_RANK) {
            inviterViewModel?.inviteFlag?.setValue(false)
            val topUsers = MatchRankCache.topUsers()
            val giftUsers = MatchRankCache.giftUsers()
            val otherUsers = MatchRankCache.otherUsers()
            // All three lists must be non-empty, or the view model keeps its previous contents,
            // because this branch never resets it. Badges are applied only when the map is
            // non-empty.
            if (!topUsers.isEmpty() && !giftUsers.isEmpty() && !otherUsers.isEmpty()) {
                inviterViewModel?.setTopUsers(topUsers)
                inviterViewModel?.setUsers(ArrayList(giftUsers), ArrayList(otherUsers))
                val badgeMap = MatchRankCache.badgeMap()
                if (!badgeMap.isEmpty()) {
                    inviterViewModel?.setBadges(badgeMap)
                }
            }
        } else {
            // Any source other than the friend rank starts from a reset view model.
            inviterViewModel?.reset()
        }
        onDismissCallback = inviteLinkDialogClose
        // With a null widget, no dialog is created and no report is sent.
        if (widget != null) {
            createNewDialog(
                inviteEntry, inviteSource, autoInvite, enterFrom, giftMode,
                callback,
                onInviteCallback as ((MatchType, CoHostUser?) -> Unit)?,
                onThrottleCallback as ((MatchType, CoHostUser?) -> Unit)?
            )
            val now = Clock.now()
            val reporter = MatchReporter.instance()
            // Only the REJECT entry counts as INVITEREJECT; every other entry is reported as an
            // icon click.
            val entryType = if (inviteEntry == InviteEntry.REJECT) MatchEntryType.INVITEREJECT else MatchEntryType.CLICKICON
            // The elapsed time covers binding, filling the view model, and creating and showing
            // the dialog.
            reporter.report(entryType, matchType = null, now - startTime)
        }
    }

    private fun createNewDialog(
        inviteEntry: InviteEntry,
        inviteSource: InviterSource,
        autoInvite: Boolean,
        enterFrom: String,
        giftMode: GiftMode,
        callback: ((matchType: MatchType,
                    selectedUserInfo: List<CoHostUser?>,
                    giftSelectedUserInfo: List<CoHostUser?>) -> Unit)?,
        onInviteCallback: ((MatchType, CoHostUser?) -> Unit)?,
        onThrottleCallback: ((MatchType, CoHostUser?) -> Unit)?
    ) {
        // Returns early when the widget is null, leaving dialog unchanged.
        val result: LinkDialog = widget?.let {
            LinkDialogFactory.create(
                it,
                widget,
                enterFrom,
                giftMode,
                inviteEntry,
                inviteSource,
                callback,
                onInviteCallback,
                onThrottleCallback,
                autoInvite,
                multiLiveLinkInviteViewModel = null,
                matchSource = dataChannel?.readValue(MatchSourceChannel::class.java),
            )
        } ?: return
        // The dialog is shown before it is stored, then gets its dismiss listener.
        DialogShowHelper.show(dataChannel, result, "TwoMatchInviteDialog")
        dialog = result
        dialog?.setOnDismissListener({ onDismissCallback.invoke() })
    }

    override fun disableInviteViews() {
        // Does nothing until the widget has a view.
        if (widget?.view != null) {
            val findViewById = widget?.findViewById<View>(R.id.cu4)
            val pkSwitchView = widget?.findViewById<PkBattleView>(R.id.cu2)
            // The PK switch is refreshed before being disabled along with the invite view.
            pkSwitchView?.refresh()
            findViewById?.setEnabled(false)
            pkSwitchView?.setEnabled(false)
        }
    }


    override fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Has nothing to release; the dialog stays referenced until it is replaced.
     */
    override fun clear() {
    }
}
