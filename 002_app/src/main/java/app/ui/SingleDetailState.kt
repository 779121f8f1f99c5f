/*
 * View state for a one-to-one chat detail page. ValueHolder5 fields wrap the user, the tag-change
 * event and the unblock toast payload.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class SingleDetailState(
    val user: ValueHolder5<IMUser>,
    val muted: Boolean,
    val pinned: Boolean,
    val isSpam: Boolean,
    val isStarred: Boolean,
    val convTagChangeEvent: ValueHolder5<Pair<ConversationTag, Boolean>>?,
    val displayUnblockToast: ValueHolder5<IMUser>
) : ViewState
