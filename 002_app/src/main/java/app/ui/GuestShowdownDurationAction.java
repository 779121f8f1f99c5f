/*
 * Main-thread action that publishes a fresh showdown config, built from the captured duration and
 * the loser and winner counts, to the anchor view model's showdownConfigLiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.GuestShowdownConfig;

public final class GuestShowdownDurationAction extends LambdaBase implements Function0 {
    public final GuestShowdownAnchorViewModel viewModel;
    public final long duration;
    public final int loserNum;
    public final int winnerNum;

    public GuestShowdownDurationAction(GuestShowdownAnchorViewModel guestshowdownanchorviewmodel, long j, int i, int i2) {
        super(0);
        viewModel = guestshowdownanchorviewmodel;
        duration = j;
        loserNum = i;
        winnerNum = i2;
    }

    @Override
    public final Object invoke() {
        // setValue on LiveData must run on the main thread, which is why GuestShowdownListenerImpl
        // posts this action through runOnMainThread.
        MutableLiveData liveData = viewModel.showdownConfigLiveData;
        GuestShowdownConfig guestshowdownconfig = new GuestShowdownConfig();
        long j = duration;
        int i = loserNum;
        int i2 = winnerNum;
        // A new config object is built on every run rather than mutating the holder's, so
        // observers receive a distinct value each time.
        guestshowdownconfig.duration = j;
        guestshowdownconfig.loserNum = i;
        guestshowdownconfig.winnerNum = i2;
        liveData.setValue(guestshowdownconfig);
        return Unit.INSTANCE;
    }
}
