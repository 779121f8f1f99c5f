package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CopyrightEndLiveListener implements DialogInterface.OnClickListener {
    public final CopyrightViolationHelper helper;
    public final Room room;
    public final DisposableBag callback;
    public final int mode;

    public CopyrightEndLiveListener(int mode, CopyrightViolationHelper helper, Room room, DisposableBag callback) {
        this.helper = helper;
        this.room = room;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CopyrightViolationHelper helper = this.helper;
        Room room = this.room;
        DisposableBag callback = this.callback;
        int mode = this.mode;

        // Stop any pending helper work before reporting and dismissing. The field is null when
        // nothing was started.
        if (helper.disposable != null) helper.disposable.dispose();
        CopyrightViolationHelper.reportResult(room, true, "end_live");
        dialogInterface.dismiss();

        // 102 here versus 101 in the cancel listener tells the two paths apart in
        // createDisposable.
        callback.add(helper.createDisposable(room, mode, 102));

        // Either navigate home or run the completion action, never both. A null action means
        // nothing runs.
        if (CopyrightViolationHelper.shouldNavigateHome(room)) {
            RoomNavigator.navigate(null, 0);
        } else {
            Runnable action = helper.onCompleteAction;
            if (action != null) action.run();
        }
    }
}
