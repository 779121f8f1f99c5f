/*
 * Turns a user entering into a member message on the public screen. It builds the message from the
 * room's decisions and id, the user, and the presenter's member source and scene. It then posts an
 * insert task on the presenter's scheduler.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class MemberEnterTask implements Runnable {

    public final PublicScreenPresenter presenter;

    public final User user;

    public MemberEnterTask(PublicScreenPresenter presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.lambda$startDataChannelObserving$16$1L");
        // A null data channel means nothing is inserted for this user.
        if (presenter.dataChannel != null) {
            Room room = presenter.room;
            MemberMessage message = MemberMessageFactory.create(room.decisions, room.getId(), user, presenter.memberSource, presenter.memberScene);
            presenter.scheduler.post(new InsertMessageTask(presenter, message, false, null));
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.lambda$startDataChannelObserving$16$1L");
    }
}
