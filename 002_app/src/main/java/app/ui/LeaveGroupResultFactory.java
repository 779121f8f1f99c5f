/*
 * Converts a leave-group response into a LeaveGroupResult, after first telling every group link
 * listener of the channel's event listener about the leave. Listeners are notified before
 * decoding, so they are already informed if decoding then throws. The decoded bizData is logged
 * and returned together with the request id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupResult;

import java.util.List;

import kotlin.jvm.functions.Function2;

import webcast.data.cohost_biz.BizLeaveJoinGroupResponse;

public final class LeaveGroupResultFactory extends Lambda implements Function2<String, ResponseWrapper2, LeaveGroupResult> {
    public final LinkListChannel controller;
    public final LeaveGroupData leaveData;

    public LeaveGroupResultFactory(LinkListChannel controller, LeaveGroupData leaveData) {
        super(2);
        this.controller = controller;
        this.leaveData = leaveData;
    }

    @Override
    public final LeaveGroupResult invoke(String requestId, ResponseWrapper2 resp) {
        // A missing event listener, a null listener list and null entries in the list are all
        // skipped without error.
        LinkMicEventListener eventListener = controller.eventListener;
        if (eventListener != null) {
            List<GroupLinkListener> list = eventListener.getGroupLinkListeners();
            if (list != null) {
                for (GroupLinkListener listener : list) {
                    if (listener != null) {
                        listener.onLeaveGroup(leaveData, requestId);
                    }
                }
            }
        }
        BizLeaveJoinGroupResponse bizLeaveJoinGroupResponse =
                (BizLeaveJoinGroupResponse) ResponseDecoder.decode(resp.bizData, BizLeaveJoinGroupResponse.class);
        LinkListChannel channel = controller;
        DebugLogger2.logInfo(channel.logTag, channel.sessionId,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("call on leaveGroup resp: ")
                        .append(bizLeaveJoinGroupResponse)), null, null);
        // The returned result carries the same requestId that was passed to each listener's
        // onLeaveGroup.
        return new LeaveGroupResult(bizLeaveJoinGroupResponse, requestId);
    }
}
