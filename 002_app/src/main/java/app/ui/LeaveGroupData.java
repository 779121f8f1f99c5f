/*
 * Immutable record of a leave-group request: target room, user and channel ids, an extra
 * BizLeaveJoinGroupParams object, two source strings and an integer reason, all set once by the
 * constructor.
 */
package app.ui;

import webcast.data.cohost_biz.BizLeaveJoinGroupParams;

public final class LeaveGroupData {

    public final long targetRoomId;

    public final long targetUserId;

    public final long targetChannelId;

    public final BizLeaveJoinGroupParams cohostReqExtra;

    public final String source;

    public final String leaveSource;

    public final int leaveReason;

    public LeaveGroupData(long targetRoomId, long targetUserId, long targetChannelId, BizLeaveJoinGroupParams bizLeaveJoinGroupParams, String source, String leaveSource, int leaveReason) {
        this.targetRoomId = targetRoomId;
        this.targetUserId = targetUserId;
        this.targetChannelId = targetChannelId;
        cohostReqExtra = bizLeaveJoinGroupParams;
        this.source = source;
        this.leaveSource = leaveSource;
        this.leaveReason = leaveReason;
    }

    @Override
    public final String toString() {
        // The text comes from a builder taken from StringBuilderUtils.acquire and turned into the
        // returned String by release; fields appear in declaration order, and a null extra object
        // or string prints as null.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("LeaveGroupData(targetRoomId=").append(targetRoomId).append(", targetUserId=").append(targetUserId).append(", targetChannelId=").append(targetChannelId).append(", cohostReqExtra=").append(cohostReqExtra).append(", source=").append(source).append(", leaveSource=").append(leaveSource).append(", leaveReason=").
                append(leaveReason).append(')'));
    }
}
