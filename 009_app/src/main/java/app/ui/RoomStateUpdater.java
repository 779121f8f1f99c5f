/*
 * Produces updated call params from the previous ones, using the host, room, caller and call type
 * captured at construction. Only roomType is carried over from the input; every other field comes
 * from the captured values, with some nulls turned into empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class RoomStateUpdater extends _02pH implements Function1<CallParams, CallParams> {
    public final String hostName;
    public final String hostUid;
    public final RoomInfo roomInfo;
    public final String callerId;
    public final String callerName;
    public final String callType;

    public RoomStateUpdater(String hostName, String hostUid, RoomInfo roomInfo, String callerId, String callerName, String callType) {
        super(1);
        this.hostName = hostName;
        this.hostUid = hostUid;
        this.roomInfo = roomInfo;
        this.callerId = callerId;
        this.callerName = callerName;
        this.callType = callType;
    }

    @Override
    public final Object invoke(Object o) {
        CallParams callParams = (CallParams) o;
        String str = this.hostName;
        // Null host name and uid become empty strings; roomId, callerId and callerName are passed
        // through unchanged, even when null.
        if (str == null) {
            str = "";
        }
        String str2 = this.hostUid;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = this.roomInfo.roomId;
        String str4 = this.callerId;
        String str5 = this.callerName;
        String str6 = this.roomInfo.conversationId;
        // A null conversation id also becomes an empty string.
        if (str6 == null) {
            str6 = "";
        }
        // For example, hostName null, hostUid "7" and conversationId null give CallParams("", old
        // roomType, "7", roomId, callerId, callerName, "", callType).
        return new CallParams(str, callParams.roomType, str2, str3, str4, str5, str6, this.callType);
    }
}
