/*
 * Decides whether the single-chat title bar shows a call entrance and stores the result in view
 * state. The sender id must parse to a Long before the contact service is queried. Any missing
 * step leaves the result null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightViewModel
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.FeatureResult
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo

suspend fun SingleTitleBarRightViewModel.initCallEntrance() {
    TraceLogger.begin("SingleTitleBarRightViewModel@8b6c.initCallEntrance\$1")
    val fromUserId = sessionState.value?.sessionInfo?.singleChatFromUserId
    val fromUid = fromUserId?.let { StringUtilService.toLongOrNull(it) }
    // The contact service is fetched only once the id parses, which avoids a lookup that could not
    // be used.
    val contactService = if (fromUid != null) IMContactApi.getInstance()?.getContactService() else null
    var callFeatureResult: FeatureResult? = null
    if (!(fromUserId == null || fromUid == null || contactService == null)) {
        val bizInfo: IMUserBizInfo? = contactService.fetchUserBizInfo(fromUid)
        val featureResult = bizInfo?.voiceCallInfo?.featureResult
        // Shown only when the user is not excluded and the status is allowed or the grey-entrance
        // flag is true. For example, a disallowed status with displayGrayEntrance true still shows
        // the entrance.
        val isCallEntranceShown = featureResult?.let { 
            !HostServices.getUserService().isExcluded(fromUserId) && (it.featureStatus == ImFeatureStatus.IM_FEATURE_STATUS_ALLOWED.ordinal || it.displayGrayEntrance == true)
        } ?: false
        if (isCallEntranceShown) {
            callFeatureResult = featureResult
        }
    }
    // Always writes the state, so a failed check replaces any earlier result with null.
    setState { copy(callFeatureResult = callFeatureResult) }
    TraceLogger.end("SingleTitleBarRightViewModel@8b6c.initCallEntrance\$1")
}
