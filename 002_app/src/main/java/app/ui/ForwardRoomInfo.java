/*
 * Immutable room id and extension info for cross-room forwarding; toString renders room r1 with
 * info x as ForwardRoomInfo{roomId='r1', rtcExtInfo='x'}.
 */
package app.ui;

/**
 * 跨房间转发的房间信息
 */
public final class ForwardRoomInfo {
    public final String roomId;
    public final String rtcExtInfo;

    public ForwardRoomInfo(String roomId, String rtcExtInfo) {
        this.roomId = roomId;
        this.rtcExtInfo = rtcExtInfo;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("ForwardRoomInfo{roomId='")
                .append(roomId)
                .append('\'')
                .append(", rtcExtInfo='")
                .append(rtcExtInfo)
                .append('\'')
                .append('}'));
    }
}
