/*
 * Fetches the user's bulletin settings through the view model's operator, cast to
 * BulletinAccountService.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

suspend fun refreshSettingDeferred(model: BulletinProfileViewModel, userId: Long) =
        (model.getOperatorLazy().getOperator() as BulletinAccountService).fetchSettings(userId.toString())
