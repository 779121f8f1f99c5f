/*
 * Subscribes to a bulletin channel, moving the view model from a loading state to either a success
 * or a failure state. The stored subscription status is updated only on success. The caller's
 * callback receives the result on the IO dispatcher after the state has been set.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

import kotlinx.coroutines.withContext

suspend fun BulletinSubscribeSuspendLambda(
    model: BulletinProfileViewModel, context: Context, channelId: Long, enterFrom: String, pageType: String, callback: (Boolean) -> Unit
) {
    TraceLogger.begin("BulletinProfileViewModel@3b06.subscribeBulletinBoard\$1")
    model.setState(LoadingStateAction)
    val longVal = channelId

    // The tracking extras carry the channel id as a decimal string, so 42 becomes "42".
    val isSubscribeSuccess = BulletinNavigator.subscribe(context, channelId, model.ownerUid, model.noNeedFollowOnSubscribe, MapUtils2.mapOfPairs(arrayOf("enter_from" to enterFrom, "channel_id" to longVal.toString(), "entrance_page" to pageType)), model.sessionId, model.traceId, model.channelOwner, null)
    if (isSubscribeSuccess) {
        model.updateSubscriptionStatus(targetStatus = ChannelSubscribeStatus.CHANNEL_SUBSCRIBED.status)
        model.setState(SubscribeSuccessAction)
    } else {
        model.setState(SubscribeFailureAction)
    }
    withContext(IoDispatcher.dispatcher) { callback(isSubscribeSuccess) }
    TraceLogger.end("BulletinProfileViewModel@3b06.subscribeBulletinBoard\$1")
}
