/*
 * Handles the server reply to an apply request and turns it into a single outcome for a
 * LinkResultSink. onError reports the failure to the tracker and forwards code, message and cause
 * to the sink. onSuccess reads the post-link status from the raw response and maps it to an
 * ApplyStatus. It then reports the end of the apply to the tracker, logs a readable summary of the
 * response data, records the linker session id when an experiment gate exists, and finally hands
 * an ApplyResultEvent to the sink.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponse;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponseData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.model.message.linkcore.ApplyRequestResponse;
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicCommonResp;
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicUplinkBaseResp;
import com.bytedance.android.livesdk.userservice.UserService;

import alrelin.linkmic.common.UserLinkState;

public final class LinkApplyCallback implements LinkCoreCallback {

    /**
     * When true, onSuccess logs the response's linked sub-reason under the apply action.
     */
    public final boolean logEnabled;

    public final MultiGuestJoinImplV2 joinImpl;

    public final LinkResultSink resultSink;

    /**
     * The sink arrives as a LinkResultDispatcher but is kept through the LinkResultSink interface,
     * so only onResult and onFailure are used.
     */
    public LinkApplyCallback(boolean logEnabled, MultiGuestJoinImplV2 multiGuestJoinImplV2, LinkResultDispatcher resultSink) {
        this.logEnabled = logEnabled;
        joinImpl = multiGuestJoinImplV2;
        this.resultSink = resultSink;
    }

    @Override
    public final void onError(LinkCoreError error, Throwable th) {
        // The tracker may be null; reporting is then skipped, but the sink is still told of the
        // failure.
        LinkMicTracker tracker = LinkMonitorProvider.getTracker();
        if (tracker != null) {
            tracker.reportApplyEnd(error.errorCode, error.errorMsg);
        }
        resultSink.onFailure(error.errorCode, error.errorMsg, th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The payload must be an ApplyResult, or this cast throws ClassCastException before the
        // sink hears anything.
        ApplyResult applyResult = (ApplyResult) obj;
        BizApplyResponse bizApplyResponse = applyResult.multiGuestRespExtra;
        // Each step of the chain tolerates null, so a reply without extra data yields null
        // response data rather than an exception.
        BizApplyResponseData bizApplyResponseData = bizApplyResponse != null ? bizApplyResponse.responseData : null;
        if (logEnabled) {
            // Missing response data logs sub-reason 0, together with the current user id and the
            // action name apply.
            ApiLogger.logLinkSubReason(bizApplyResponseData != null ? bizApplyResponseData.linkedSubReason : 0, "apiResponse", UserService.getInstance().user().getCurrentUserId(), "apply");
        }
        ApplyRequestResponse applyRequestResponse = applyResult.rawApplyResp;
        UserLinkState userLinkState = applyRequestResponse != null ? applyRequestResponse.postLinkState : null;
        // The status stays null when the raw response or its post-link state is missing, and that
        // case lands in the UNKNOWN branch.
        Integer num = userLinkState != null ? userLinkState.status : null;
        ApplyStatus applyStatus;
        // 3 = linked, 1 = waiting for the apply to be handled
        if (num != null && num.intValue() == 3) {
            applyStatus = ApplyStatus.LINKED;
        } else if (num != null && num.intValue() == 1) {
            applyStatus = ApplyStatus.WAITING_APPLY;
        } else {
            // Any other status, for example null or 2, becomes UNKNOWN and is reported with code
            // 50001.
            LinkMicTracker tracker = LinkMonitorProvider.getTracker();
            if (tracker != null) {
                tracker.reportApplyEnd(50001, "unknown user status");
            }
            applyStatus = ApplyStatus.UNKNOWN;
        }
        LinkMicTracker successTracker = LinkMonitorProvider.getTracker();
        // Runs for every status, after any 50001 report above, with code 0 and no message.
        if (successTracker != null) {
            successTracker.reportApplyEnd(0, null);
        }
        // The log line starts as apply success: status=NAME, data= and gets the response data text
        // appended; when data is missing that text stays null and is appended as null.
        StringBuilder logBuilder = StringBuilderUtils.acquire().append("apply success: status=").append(applyStatus.name()).append(", data=");
        String responseDataText = null;
        if (bizApplyResponseData != null) {
            StringBuilder dataBuilder = StringBuilderUtils.acquire().append("BizApplyResponseData(linkTypePermission=")
                    .append(bizApplyResponseData.linkTypePermission).append(", executeLinkSource=");
            int executeLinkSource = bizApplyResponseData.executeLinkSource;
            String linkSourceName;
            // The source name is followed by the raw number: 2 gives invite(2), while an unlisted
            // 7 gives unknown(7)(7).
            if (executeLinkSource == 0) {
                linkSourceName = "unknown";
            } else if (executeLinkSource == 1) {
                linkSourceName = "apply";
            } else if (executeLinkSource == 2) {
                linkSourceName = "invite";
            } else {
                linkSourceName = StringBuilderUtils.release(StringBuilderUtils.acquire().append("unknown(").append(executeLinkSource).append(')'));
            }
            dataBuilder.append(linkSourceName).append('(').append(bizApplyResponseData.executeLinkSource).append("), executeReason=");
            int executeReason = bizApplyResponseData.executeReason;
            String executeReasonName;
            // Same pattern as the source: 4 gives linked_anchor_in_room_invited(4), and 12 gives
            // unknown(12)(12).
            switch (executeReason) {
                case 0:
                    executeReasonName = "unknown";
                    break;
                case 1:
                    executeReasonName = "applywaiting_apply";
                    break;
                case 2:
                    executeReasonName = "linked_apply_auto_permitted";
                    break;
                case 3:
                    executeReasonName = "linked_permitted_bg_to_fg";
                    break;
                case 4:
                    executeReasonName = "linked_anchor_in_room_invited";
                    break;
                case 5:
                    executeReasonName = "linked_admin_in_room_invited";
                    break;
                case 6:
                    executeReasonName = "linked_anchor_out_room_invited";
                    break;
                case 7:
                    executeReasonName = "linked_admin_out_room_invited";
                    break;
                case 8:
                    executeReasonName = "linked_apply_suspend_permitted";
                    break;
                case 9:
                    executeReasonName = "linked_random_match_invited";
                    break;
                case 10:
                    executeReasonName = "linked_lineup_resume";
                    break;
                default:
                    executeReasonName = StringBuilderUtils.release(StringBuilderUtils.acquire().append("unknown(").append(executeReason).append(')'));
                    break;
            }
            // The two perception fields are logged only as present or absent, not by their
            // content.
            responseDataText = StringBuilderUtils.release(dataBuilder.append(executeReasonName).append('(').append(bizApplyResponseData.executeReason)
                    .append("), hasPerceptionInfo=").append(bizApplyResponseData.perceptionInfo != null)
                    .append(", hasHostPerceptionInfo=").append(bizApplyResponseData.hostPerceptionInfo != null)
                    .append(')'));
        }
        LiveLogger.info("MultiGuestJoinImplV2", StringBuilderUtils.release(logBuilder.append(responseDataText)));
        // The session id is recorded only when an ExperimentGate instance is available; it is null
        // when the response or its common response is missing.
        if (ExperimentGate.getInstance() != null) {
            // ApplyRequestResponse is read here through its LinkMicUplinkBaseResp type to reach
            // commonResp.
            LinkMicUplinkBaseResp linkMicUplinkBaseResp = applyResult.rawApplyResp;
            LinkMicCommonResp linkMicCommonResp;
            LinkReasonTracker.setLastSource((linkMicUplinkBaseResp == null || (linkMicCommonResp = linkMicUplinkBaseResp.commonResp) == null) ? null : linkMicCommonResp.linkerSessionId);
        }
        LinkResultSink linkResultSink = resultSink;
        ApplyRequestResponse applyRequestResponse2 = applyResult.rawApplyResp;
        LinkMicCommonResp linkMicCommonResp3;
        // The event carries the mapped status, the permission and both perception fields (each
        // null without response data), the whole ApplyResult, and the linker session id read again
        // from the raw response.
        linkResultSink.onResult(new ApplyResultEvent(applyStatus, bizApplyResponseData != null ? bizApplyResponseData.linkTypePermission : null, bizApplyResponseData != null ? bizApplyResponseData.perceptionInfo : null, bizApplyResponseData != null ? bizApplyResponseData.hostPerceptionInfo : null, applyResult, (applyRequestResponse2 == null || (linkMicCommonResp3 = applyRequestResponse2.commonResp) == null) ? null : linkMicCommonResp3.linkerSessionId));
    }
}
