package app.ui;

import com.bytedance.android.livesdk.liveroom.RoomStatusController;

/** checkRoom 的 Rx 错误回调，交给 RoomStatusController 处理。 */
public final class RoomCheckErrorHandler implements RxConsumer {
    @Override
    public void accept(Object th) {
        // An argument that is not a Throwable throws ClassCastException here.
        RoomStatusController._lambda$checkRoom$13((Throwable) th);
    }
}
