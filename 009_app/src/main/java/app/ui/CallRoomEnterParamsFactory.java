/*
 * Produces the entry parameters for a call room: invoke builds a new CallRoomEnterParams from the
 * captured conversation id, entry source, room id, call user id and extra, plus the enter method
 * read from the fragment's arguments at call time.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.jvm.functions.Function1;

public final class CallRoomEnterParamsFactory extends LambdaBase implements Function1<CallRoomEnterParams, CallRoomEnterParams> {
    public final String conversationId;
    public final CallRoomDialogFragment fragment;
    public final String enterFrom;
    public final RoomInfo roomInfo;
    public final String callUserId;
    public final String extra;

    public CallRoomEnterParamsFactory(
            String conversationId,
            CallRoomDialogFragment fragment,
            String enterFrom,
            RoomInfo roomInfo,
            String callUserId,
            String extra
    ) {
        super(1);
        this.conversationId = conversationId;
        this.fragment = fragment;
        this.enterFrom = enterFrom;
        this.roomInfo = roomInfo;
        this.callUserId = callUserId;
        this.extra = extra;
    }

    @Override
    public CallRoomEnterParams invoke(CallRoomEnterParams callRoomEnterParams) {
        // The enter method stays empty when the fragment has no arguments or no "enter_method"
        // string, so a missing value gives "" and never null.
        String methodName = "";
        Bundle args = fragment.getArguments();
        if (args != null) {
            String arg = args.getString("enter_method");
            if (arg != null) {
                methodName = arg;
            }
        }
        // Only roomId is taken from the RoomInfo.
        return new CallRoomEnterParams(conversationId, methodName, enterFrom, roomInfo.roomId,
                callUserId, extra, 144);
    }
}
