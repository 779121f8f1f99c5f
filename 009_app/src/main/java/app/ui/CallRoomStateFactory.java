/*
 * Builds the call room state for a CallRoomDialogFragment and writes it into the result holder:
 * CallRoomParams from the fragment's call user, a trimmed RoomInfo, default RtcInfo, the captured
 * entry source and method, and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallRoomStateFactory extends LambdaBase implements Function1<ResultHolder<ChannelHolderInterface>, Unit> {
    public final CallRoomDialogFragment fragment;
    public final RoomInfo roomInfo;
    public final String conversationId;
    public final String enterFrom;
    public final String enterMethod;

    public CallRoomStateFactory(
            CallRoomDialogFragment fragment,
            RoomInfo roomInfo,
            String conversationId,
            String enterFrom,
            String enterMethod
    ) {
        super(1);
        this.fragment = fragment;
        this.roomInfo = roomInfo;
        this.conversationId = conversationId;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
    }

    @Override
    public Unit invoke(ResultHolder<ChannelHolderInterface> resultHolder) {
        CallUser callUser = fragment.getCallUser();
        // The new RoomInfo keeps only the room id and swaps in the captured conversation id; its
        // other two slots are null.
        RoomInfo info = new RoomInfo(roomInfo.roomId, null, null, conversationId);
        // False fills the slot that RootStateFactory fills with the from_callkit_answer flag.
        CallRoomParams params = new CallRoomParams(callUser, info, RtcInfoDefaults.create(), enterFrom, enterMethod, false);
        resultHolder.value = params;
        return Unit.INSTANCE;
    }
}
