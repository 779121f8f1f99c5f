/*
 * Unsubscribes from a bulletin channel. Only when that succeeds does it mark the model as not
 * subscribed, set the success state and post a delete channel event.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

suspend fun BulletinUnsubscribeSuspendLambda(
    context: Context, channelId: Long, model: BulletinProfileViewModel
) {
    val longVal = channelId

    TraceLogger.begin("BulletinProfileViewModel@3b06.unSubscribeBulletinBoard\$1")
    val isUnsubscribeSuccess = BulletinNavigator.unsubscribe(context, longVal, model.sessionId, model.traceId)
    // A failed call changes no state and posts nothing.
    if (isUnsubscribeSuccess) {
        model.updateSubscriptionStatus(targetStatus = ChannelSubscribeStatus.CHANNEL_NOT_SUBSCRIBED.status)
        model.setState(UnsubscribeSuccessAction)
        // The event carries the channel id as a string.
        EventBus4.post(
            ChannelEvent(
                15,
                ChannelEventType.DELETE.getType(),
                0,
                longVal.toString()
            )
        )
    }
    TraceLogger.end("BulletinProfileViewModel@3b06.unSubscribeBulletinBoard\$1")
}
