/*
 * Fetches the contact for the given source's owner and applies that owner's nickname, possibly
 * null, to the mix studio caption on the main dispatcher, between trace marks with a matching
 * label.
 */
package app.ui

import X.ContactApiProvider
import X.TraceLogger
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AiMojiDetailSheetFragment.mixStudioCaptionCoroutine(source: AimojiDetailSheetSource) {
    TraceLogger.begin("AiMojiDetailSheetFragment@a11b.setUpMixStudioCaption$1")
    val contactApi = ContactApiProvider.provide()
    // The owner id comes from the passed source rather than from aiMojiInfo() and is turned into a
    // String for the lookup.
    val owner = contactApi?.contactRepository()?.fetchContact(source.ownerId.toString(), "im_social_avatar_sticker", true
    )
    val ownerName = owner?.nickName
    // The caption update runs only after the lookup has returned, and runs on Main.
    withContext(Dispatchers.Main) {
        applyMixStudioCaption(ownerName = ownerName)
    }
    TraceLogger.end("AiMojiDetailSheetFragment@a11b.setUpMixStudioCaption$1")
}
