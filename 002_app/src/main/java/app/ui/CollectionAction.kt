/*
 * Builds the collection setting action for a conversation. Visibility depends only on the
 * conversation, while the text and toggle both read one shared user holder.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.concurrent.atomic.AtomicReference
import online.lihon.tiktok.R

/**
 * The private constructor takes the user already wrapped. This lets the enabled and click handlers
 * capture the same AtomicReference, and initialVisible is handed to the click handler as given.
 */
class CollectionAction private constructor(tag: String, user: AtomicReference<IMUser?>, conversation: Conversation, initialVisible: Boolean) : BaseAction(
    params = ActionParams(
        group = CollectionActionKey,
        titleRes = 2131849522,
        iconRes = R.raw.icon_bookmark_collection,
        isSetting = true
    ),
    visibleHandler = { it.visible(conversation) },
    enabledHandler = { it.collectionText(tag, user) },
    clickHandler = { it.collectionToggle(user, initialVisible) }
) {
    // The user is shared by reference so later updates reach both handlers.
    constructor(tag: String, user: IMUser?, conversation: Conversation, initialVisible: Boolean) : this(tag, AtomicReference(user), conversation, initialVisible)
}
