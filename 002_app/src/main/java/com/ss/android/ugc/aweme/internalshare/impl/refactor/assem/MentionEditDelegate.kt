/*
 * Backs the share panel's mention-aware text field. A MentionTextWatcher tracks mentions in the
 * host MentionEditText, and this delegate reads them out as rich text, resets them, reports their
 * state and inserts new ones. Toggling mention support is forwarded to the contact list view model
 * as a MentionEnabledEvent.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem

import android.text.Editable
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.MentionCallback
import app.ui.MentionEditText
import app.ui.MentionEnabledEvent
import app.ui.MentionParams
import app.ui.MentionState
import app.ui.MentionTextWatcher
import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import online.lihon.tiktok.R

class MentionEditDelegate(
    val host: MentionEditText,
    val viewModel: ShareContactListViewModel
) : IShareMentionEditAbility {
    /**
     * Starts as null, so the first setMentionEnabled call always sends an event, even with false;
     * later calls send one only when the value changes.
     */
    var mentionEnabled: Boolean? = null
    val mentionHelper = MentionTextWatcher(host, MentionCallback(this))
    override fun getRichTextInfos(): List<RichTextInfo>? {
        val editable: Editable? = EditTextUtils.getText(
            mentionHelper.editText,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetbYvH0zxdvDlCN9YIwO3we1X1Gbajrw0COXEz3wVv6WyPFmrqJBhcFOAjh54Q/AMW1sWuiTS/c7Fdu9fe/rt0", null)
        )
        // No editable text yields an empty list, and an empty list is returned as null, so callers
        // get either mentions or null, never an empty list.
        val list: List<RichTextInfo> = if (editable == null) {
            emptyList()
        } else {
            MentionTextWatcher.parseRichTextInfos(editable)
        }
        if (list.isNotEmpty()) {
            return list
        }
        return null
    }

    override fun resetMentions() {
        mentionHelper.reset()
    }

    override fun getMentionState(): MentionState? {
        return mentionHelper.getMentionState()
    }

    fun setMentionEnabled(enabled: Boolean) {
        if (mentionEnabled == enabled) {
            return
        }
        mentionEnabled = enabled
        viewModel.sendEvent(MentionEnabledEvent(enabled))
    }

    override fun insertMention(
        secUid: String,
        nickName: String,
        mentionParams: MentionParams?
    ) {
        // The third argument is the string resource hg7, loaded from the host view's context.
        mentionHelper.insertMention(secUid, nickName, host.context.getString(R.string.hg7), mentionParams)
    }
}
