package app.ui;

import Y.CallbackDispatcher5;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.ReviewApi;
import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CopyrightConfirmListener implements DialogInterface.OnClickListener {
    public final CopyrightViolationHelper helper;
    public final DisposableBag disposables;
    public final Room room;

    public CopyrightConfirmListener(CopyrightViolationHelper helper, DisposableBag disposables, Room room) {
        this.helper = helper;
        this.disposables = disposables;
        this.room = room;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CopyrightViolationHelper helper = this.helper;
        DisposableBag disposables = this.disposables;
        Room room = this.room;
        helper.confirmed = true;

        ServiceLocator9.getInstance();
        ReviewApi reviewService = (ReviewApi) ServiceLocator9.getService(ReviewApi.class);
        // The request runs on the computation scheduler and is observed on the io scheduler.
        // Success goes to a CallbackDispatcher5 tagged 180 and errors to one tagged 181. The
        // subscription is kept in the bag so the bag's owner can dispose it.
        disposables.add(reviewService.notifyOfConfirmCopyright(room.getId())
                .subscribeOn(SchedulerProvider.computation()).observeOn(IoScheduler.io())
                .subscribe(new CallbackDispatcher5(helper, 180), new CallbackDispatcher5(helper, 181)));

        dialogInterface.dismiss();
        CopyrightViolationHelper.reportResult(room, false, "confirm");
    }
}
