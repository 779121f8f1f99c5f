package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CopyrightCancelListener implements DialogInterface.OnClickListener {
    public final CopyrightViolationHelper helper;
    public final DisposableBag disposables;
    public final Room room;
    public final int mode;

    public CopyrightCancelListener(int mode, CopyrightViolationHelper helper, Room room, DisposableBag disposables) {
        this.helper = helper;
        this.disposables = disposables;
        this.room = room;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CopyrightViolationHelper helper = this.helper;
        DisposableBag disposables = this.disposables;
        Room room = this.room;
        int mode = this.mode;

        helper.cancelled = true;
        if (helper.disposable != null) helper.disposable.dispose();

        // The new disposable goes into the caller's bag, so that bag, not the helper, holds it.
        disposables.add(helper.createDisposable(room, mode, 101));

        dialogInterface.dismiss();
        CopyrightViolationHelper.reportResult(room, true, "confirm");
    }
}
