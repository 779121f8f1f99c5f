/*
 * Starts the account info request and the settings fetch for one user in parallel within the
 * caller's scope, then gives both results to the view model's update step.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getBulletinBoardAccountInfo(model: BulletinProfileViewModel, userId: Long) {
        BulletinLogger.info(StringBuilderUtils.build(StringBuilderUtils.obtain().append("after initAccount, upDate Db, thread:").append(ViewUtils.currentThread().name)))
        val accountDeferred = async { model.requestAccountInfo(userId) }
        val settingsDeferred = async { (model.getOperatorLazy().getOperator() as BulletinAccountService).fetchSettings(userId.toString()) }
        // The account result is awaited first; if either request throws, the await throws and no
        // update happens.
        val accountResponse = accountDeferred.await()
        model.updateAccountInfo(accountResponse, settingsDeferred.await(), userId, false)
    }
