/*
 * Reads the top contacts from the share API client on the IO dispatcher and reduces them to at
 * most three display avatars. It returns null if any step of the lookup throws.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharePanelTopUsers {

    suspend fun fetch(): List<UrlModel>? {
        return withContext(Dispatchers.IO) {
            TraceLogger.begin("LongPressServiceImpl@1400.getSharePanelTopUserInfo\$2")
            val topAvatars = try {
                val repository = InternalShareServiceFactory.get().shareApiClient
                val topUsers = repository.getTopUsers(0, false, false, true, 60, false, true, null, false)
                // Only users and conversations contribute an avatar
                val filtered = topUsers.mapNotNull {
                    // Each entry is cast to IMContact. mapNotNull drops contacts that are neither
                    // users nor conversations, and also drops those whose displayAvatar is null.
                    val contact: BaseContact = it as IMContact
                    if (contact is IMUser || contact is IMConversation) contact.displayAvatar else null
                }
                // take keeps the order and returns fewer items when fewer avatars remain, so two
                // matches give a list of two.
                filtered.take(3)
            } catch (e: Exception) {
                // ignore
                null
            }
            TraceLogger.end("LongPressServiceImpl@1400.getSharePanelTopUserInfo\$2")
            topAvatars
        }
    }

}
