/*
 * Mutable invite dialog state: visibility, source details, current status and callbacks, all
 * no-ops except statusCallback, which starts as DefaultStatusCallback.
 */
package app.ui

internal class InviteDialogState : BaseState() {
    var dialogVisible: Boolean = false
    var isCancelable: Boolean = false
    var inviteSource: MatchSource? = null
    var inviteTag: String? = null
    var matchInfo: CompetitionType? = null
    var sourceName: String? = null
    var statusCallback: ((MatchType, Boolean, String?, Boolean) -> Unit) = DefaultStatusCallback()
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}
    var status: MatchType = MatchType.UNKNOWN
}
