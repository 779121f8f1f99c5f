/*
 * Suspends until the view model returns this user's account info.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

suspend fun refreshProfileDeferred(model: BulletinProfileViewModel, userId: Long) =
        model.requestAccountInfo(userId)
