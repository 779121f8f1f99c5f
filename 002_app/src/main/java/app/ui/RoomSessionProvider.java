/*
 * Function0 that creates a new RoomStateHolder from the captured presenter and room on every
 * invoke. Both are fixed at construction, and the holder receives the presenter before the room.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.jvm.functions.Function0;

public final class RoomSessionProvider extends BaseLambda implements Function0 {
    public final Room room;
    public final MultiGuestV3GuestPresenter presenter;

    @Override
    public final Object invoke() {
        return new RoomStateHolder(this.presenter, this.room);
    }

    public RoomSessionProvider(MultiGuestV3GuestPresenter presenter, Room room) {
        super(0);
        this.room = room;
        this.presenter = presenter;
    }
}
