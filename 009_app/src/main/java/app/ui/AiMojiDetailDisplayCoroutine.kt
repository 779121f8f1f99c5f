/*
 * Looks up the contact for the sheet's AI emoji owner, then updates the detail name on the main
 * dispatcher with that owner's nickname, which may be null.
 */
package app.ui

import X.ContactApiProvider
import X.TraceLogger
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AiMojiDetailSheetFragment.aiMojiDetailDisplayCoroutine() {
    TraceLogger.begin("AiMojiDetailSheetFragment@a11b.display$2")
    val contactApi = ContactApiProvider.provide()
    // A null provider, repository or contact short-circuits to a null owner, so a null name is
    // passed on rather than an exception thrown.
    val owner = contactApi?.contactRepository()?.fetchContact( aiMojiInfo().ownerId.toString(), "im_social_avatar_sticker", true
    )
    val ownerName = owner?.nickName
    // Switching to Main keeps the view update on the UI thread whatever dispatcher ran the lookup.
    withContext(Dispatchers.Main) {
        updateAiMojiDetailName(name = ownerName)
    }
    TraceLogger.end("AiMojiDetailSheetFragment@a11b.display$2")
}
