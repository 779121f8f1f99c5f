/*
 * Reacts to each non-null state value in four ordered steps. It resets the card and expansion
 * flags and pushes the state into the view model. It may log one mention-show event. It then
 * reloads or reuses mentioned users, and finally reports the description as updated before
 * relaying out its text. Each middle step is a run block whose early exits end only that block, so
 * later steps still run.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl

class DescStateAction(private val delegate: NewVideoDescDelegate) : Function2<Any?, ValueHolder?, Unit> {
    override fun invoke(owner: Any?, state: ValueHolder?) {
        // A null state skips everything, including the flag resets.
        if (state == null) {
            return
        }

        val vm = delegate.videoDescVM
        // The flags are reset before setState, so the new state starts with the card shown and
        // both user info and description collapsed.
        vm.showCard = true
        vm.isUserInfoExpand = false
        vm.isVideoDescExpand = false
        vm.setState(ValueStateChange(state))

        run {
            if (AwemeUtils.isExcluded((vm.item as? VideoItemParams)?.aweme)) {
                return@run
            }
            val videoItem = vm.item as? VideoItemParams ?: return@run
            val aweme = videoItem.aweme ?: return@run
            // Only items whose awemeType is 51 can log a mention show.
            if (aweme.awemeType != 51) {
                return@run
            }
            val desc = aweme.desc ?: return@run
            val textExtras = aweme.textExtra ?: return@run
            if (desc.isEmpty()) {
                return@run
            }

            // At most one event is logged, because the loop breaks after the first qualifying
            // extra.
            for (textExtra in textExtras) {
                if (!vm.isValidTextExtra(textExtra, desc)) {
                    continue
                }
                if (textExtra.type != 0) {
                    continue
                }
                // Together with the check below, this keeps only extras that have an awemeId and a
                // subtype other than 2.
                val isTextExtraPropTypeUser = TextUtils.isEmpty(textExtra.awemeId) && 2 != textExtra.subtype
                if (isTextExtraPropTypeUser) {
                    continue
                }
                // Reads the character at textExtra.start only after isValidTextExtra accepted the
                // extra against desc; the mention must begin with '@'.
                if (aweme.desc[textExtra.start] != '@' || 2 == textExtra.subtype) {
                    continue
                }

                if (aweme.awemeType != 51) {
                    continue
                }
                val userHandleItem = (vm.item as? VideoItemParams)?.aweme ?: return@run

                val videoItem = vm.item as? VideoItemParams
                // A missing event type is logged as an empty string.
                val mEventType = videoItem?.mEventType ?: ""
                ShareDependServiceImpl.getInstance().logMentionShow(mEventType, userHandleItem)
                break
            }
        }

        run {
            if (!delegate.isMentionEnabled()) {
                return@run
            }

            // Prefers the bound aweme and falls back to the view model item's aweme.
            val aweme = delegate.boundAweme ?: (delegate.videoDescVM.item as? VideoItemParams)?.aweme ?: return@run
            // The previous result and mention state are cleared before deciding whether to reuse
            // or reload.
            delegate.mentionResult = null
            val mentionState = delegate.videoDescVM.mentionState
            mentionState.result = null
            mentionState.items.clear()
            mentionState.isLoaded = false
            mentionState.isReported = false

            // Collects the distinct non-null user ids from the original client text extras, or an
            // empty set when either is missing.
            val uidTextExtra = aweme.originalClientText?.let { clientText ->
                clientText.textExtra?.asSequence()?.map {
                    it.userId
                }?.filter { it != null }?.toSet()
            } ?: emptySet()

            if (uidTextExtra.isEmpty()) {
                delegate.resetMention()
                return@run
            }

            val service = delegate.getMentionService() ?: return@run
            // When the ids and registered callback are unchanged, cached users are reused without
            // reloading; with no cached users, nothing is refreshed.
            if (uidTextExtra == delegate.mentionUids && delegate.mentionCallback != null) {
                if (delegate.mentionUsers.isNotEmpty()) {
                    delegate.mentionResult = delegate.buildMentionResult(null)
                    delegate.refreshMention()
                }
                return@run
            }

            // Otherwise the old mention data is reset, the new ids are remembered, and users are
            // loaded with a "mention" callback registered for the request.
            delegate.resetMention()
            delegate.mentionUids = uidTextExtra
            service.loadUsers(uidTextExtra.toList(), MentionSelectCallback(delegate, aweme))
            service.registerCallback(MentionCallback(delegate, aweme).also { delegate.mentionCallback = it }, "mention")
            service.requestUsers(5, "mention", uidTextExtra.toList(), true)
        }

        // Uses altTextLayout when the description style config is enabled, otherwise textLayout; a
        // null region passes a null layout.
        val region = if (delegate.descStyle?.config?.enabled == true) delegate.altTextLayout else delegate.textLayout
        delegate.videoDescVM.onDescUpdated()
        delegate.updateTextLayout(region?.layout)
    }

}
