/*
 * Applies a room state lookup result for a monitored user. With room data, it stores the data and
 * the message's room id on the user; if the shared flag is set, it also posts a
 * FrontierRoomStatusEvent with isLive false and logs it. Without data, it records the room id as a
 * fake room id and hands the user to RoomHandler.handleFakeRoom.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomStateCallback2 extends LambdaBase implements Function1 {
    public final RoomHandler roomHandler;
    public final User user;
    public final FeedUserRoomMonitorMessage message;
    /**
     * Read when invoke runs, so a change made after construction decides whether the event is
     * posted.
     */
    public final BooleanRef flag;
    public final Aweme aweme;

    public RoomStateCallback2(RoomHandler roomHandler, User user, FeedUserRoomMonitorMessage message, BooleanRef flag, Aweme aweme) {
        super(1);
        this.roomHandler = roomHandler;
        this.user = user;
        this.message = message;
        this.flag = flag;
        this.aweme = aweme;
    }

    @Override
    public final Object invoke(Object roomData) {
        String str = (String) roomData;
        if (str != null) {
            User user = this.user;
            if (user != null) {
                user.roomData = str;
                user.roomId = this.message.roomId;
            }
            if (this.flag.element) {
                FrontierRoomStatusEvent frontierRoomStatusEvent = new FrontierRoomStatusEvent();
                Aweme aweme = this.aweme;
                // Without an aweme the event carries a null aid. The anchor id always comes from
                // the message, so 42 becomes "42".
                frontierRoomStatusEvent.aid = aweme != null ? aweme.getAid() : null;
                frontierRoomStatusEvent.anchorId = String.valueOf(this.message.anchorId);
                frontierRoomStatusEvent.isLive = false;
                EventBus4.post(frontierRoomStatusEvent);
                LiveLogger.log("LiveHostRoomStateListener", StringBuilderUtils.build(StringBuilderUtils.obtain().append("post FrontierRoomStatusEvent: ").append(frontierRoomStatusEvent.isLive)));
            }
        } else {
            this.user.fakeRoomId = this.message.roomId;
            this.roomHandler.getClass();
            RoomHandler.handleFakeRoom(this.user);
        }
        return Unit.INSTANCE;
    }
}
