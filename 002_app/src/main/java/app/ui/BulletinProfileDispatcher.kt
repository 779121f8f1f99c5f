/*
 * Turns an account-info response into one event on the sink, choosing the event kind by the
 * propose flag.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse

/**
 * Writes an account-info response into the bulletin data center.
 * Without accountInfo only the channel access control is written.
 */
fun dispatchToDC(
    c: BulletinEventSink,
    response: BulletinAccountInfoResponse,
    propose: Boolean
) {
    val accountInfo = response.accountInfo
    if (accountInfo == null) {
        // If the channel access control is also missing, nothing is dispatched or logged.
        response.channelAccessControl?.let { ctrl ->
            c.dispatch { BulletinDataEvent.AccessControlUpdate(ctrl, propose) }
            Logger21.info("BBArch [ProfileDCDispatch] accountInfo=null, channelAccessControl written (propose=$propose)")
        }
        return
    }

    // Falls back to INVALID when subscription info or its status is missing.
    val subscribeStatus = response.subscriptionInfo?.subscribeStatus
        ?.let { SubscribeStatus2.fromStatus(it) }
        ?: SubscribeStatus2.INVALID

    val shareUrl = response.shareUrl
    val contentPb = response.contentPb
    val identity = response.identity
    val bbChannelType = subscribeStatus.status

    // A share model is built only when both contentPb and shareUrl are non-empty. Otherwise the
    // event carries a null share model. For example, a response with a share URL but an empty
    // contentPb still updates user info, but without a share model. A missing description becomes
    // an empty string.
    val newShareModel = if (contentPb.isNullOrEmpty() || shareUrl.isNullOrEmpty()) null
    else BulletinShareModel(
        bulletinId = accountInfo.bulletinId.toString(),
        bulletinName = accountInfo.name,
        bulletinDesc = accountInfo.description ?: "",
        bulletinShareSchema = shareUrl,
        logPb = contentPb,
        accountInfo = accountInfo,
        identity = identity,
        bbChannelType = bbChannelType
    )

    // Both branches carry the same fields and differ only in the event type.
    if (propose) {
        c.dispatch { BulletinDataEvent.UserInfoUpdateWithShare(response, accountInfo, subscribeStatus, shareModel = newShareModel) }
    } else {
        c.dispatch { BulletinDataEvent.UserInfoUpdate(response, accountInfo, subscribeStatus, shareModel = newShareModel) }
    }
    Logger21.info("BBArch [ProfileDCDispatch] dispatchToDC (propose=$propose)")

}
