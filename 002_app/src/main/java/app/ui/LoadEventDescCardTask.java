/*
 * Runs inside a named trace section and loads the value from Cs1 on the room function service into
 * view R.id.nlz. The load goes through the LLJL field of the portrait audience fragment.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

import online.lihon.tiktok.R;

public final class LoadEventDescCardTask implements Runnable {
    public final PortraitAudienceInteractionFragment fragment;

    public LoadEventDescCardTask(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The local variable has the AbsAudienceInteractionFragment type, so the LLJL below is
        // reached through that base type.
        AbsAudienceInteractionFragment fragment = this.fragment;
        fragment.getClass();
        TraceLogger.beginSection("PortraitAudienceInteractionFragment@93b7.loadLiveEventDescCard$1L");
        // The service is looked up anew through ServiceLocator3 on every run rather than held by
        // the task.
        fragment.LLJL.load(R.id.nlz, ServiceLocator3.getService(IRoomFunctionService.class).Cs1());
        TraceLogger.endSection("PortraitAudienceInteractionFragment@93b7.loadLiveEventDescCard$1L");
    }
}
