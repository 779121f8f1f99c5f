package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.rank.api.IRankService;

import online.lihon.tiktok.R;

/**
 * Runs inside a named trace section and loads into view R.id.bdy, through the fragment's LLJL
 * field, the value that su1 on the rank service returns for the fragment's DT() result.
 */
public final class LoadRankWidgetTask implements Runnable {
    public final AbsAudienceInteractionFragment fragment;

    public LoadRankWidgetTask(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment fragment = this.fragment;
        fragment.getClass();
        TraceLogger.beginSection("AbsAudienceInteractionFragment@61ad.loadOnLineRankWidget$1L");
        // A true flag and a TimestampHolder are passed along. The holder's time comes from
        // SystemClock.elapsedRealtime, which is monotonic and counts deep sleep, so wall-clock
        // changes do not affect it.
        fragment.LLJL.load(R.id.bdy, ServiceLocator3.getService(IRankService.class).su1(fragment.DT()), true, new Object[]{new TimestampHolder(SystemClock.elapsedRealtime())});
        TraceLogger.endSection("AbsAudienceInteractionFragment@61ad.loadOnLineRankWidget$1L");
    }
}
