/*
 * Resolves the display text for a user's aimoji sticker. A contact from the synchronous
 * local-database lookup is used first; otherwise the contact repository is queried by id. If the
 * repository or the contact is missing, null is passed to AimojiTextProvider.getText.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

/**
 * Suspend block of `CommentStickerClickHelper.getAimojiUIData`: resolves the contact's nickname,
 * first from the local IM database, otherwise through the avatar-sticker lookup.
 */
internal suspend fun commentStickerAimojiUiData(userId: String): String? {
    TraceLogger.begin("CommentStickerClickHelper@ddf8.getAimojiUIData\$uiData\$1")
    val localContact: BaseContact? = IMContactApi.get()?.getRepository()
        ?.getContactSync(userId, null, "im_local_db")
    // A local hit returns at once, so the repository lookup below runs only when the local
    // database has no contact.
    if (localContact != null) {
        val displayName = AimojiTextProvider.getText(localContact.getNickName())
        TraceLogger.end("CommentStickerClickHelper@ddf8.getAimojiUIData\$uiData\$1")
        return displayName
    }
    val repository = IMContactApi.get()?.getRepository()
    // Each early return closes the trace span first, so every begin stays paired with an end.
    if (repository == null) {
        val displayName = AimojiTextProvider.getText(null)
        TraceLogger.end("CommentStickerClickHelper@ddf8.getAimojiUIData\$uiData\$1")
        return displayName
    }
    val contact: BaseContact? = repository.getContactById(userId, "im_social_avatar_sticker", true)
    val displayName = AimojiTextProvider.getText(contact?.getNickName())
    TraceLogger.end("CommentStickerClickHelper@ddf8.getAimojiUIData\$uiData\$1")
    return displayName
}
