/*
 * Zoom listener that retries starting a showdown play: on success it calls
 * GuestShowdownAnchorViewModel.requestStartPlay with every captured argument, and it ignores
 * failures and position updates. The restart flag, play id, banner parameters, duration, loser and
 * winner counts, and the result callback are all fixed at construction. The callback is passed
 * through unchanged to requestStartPlay.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class GuestShowdownRetryCallback implements ZoomListener2 {
    public final boolean restart;
    public final GuestShowdownAnchorViewModel viewModel;
    public final long playId;
    public final BannerParams bannerParams;
    public final long duration;
    public final int loserNum;
    public final int winnerNum;
    public final Function1<Boolean, Unit> callback;

    @Override
    public final void onFailure(int i, String str, String str2, Throwable th) {
    }

    @Override
    public final void onPositionsUpdated(List<PosIdentity> list, Function1<? super PosIdentity, Unit> function1) {
    }

    public GuestShowdownRetryCallback(boolean z, GuestShowdownAnchorViewModel guestshowdownanchorviewmodel, long j, BannerParams bannerparams, long j2, int i, int i2, ShowdownCallback showdowncallback) {
        restart = z;
        viewModel = guestshowdownanchorviewmodel;
        playId = j;
        bannerParams = bannerparams;
        duration = j2;
        loserNum = i;
        winnerNum = i2;
        callback = showdowncallback;
    }

    @Override
    public final void onSuccess(String str) {
        // The zoom target passed in is not used; only the captured fields reach the request.
        GuestShowdownAnchorViewModel.requestStartPlay(restart, viewModel, playId, bannerParams, duration, loserNum, winnerNum, callback);
    }
}
