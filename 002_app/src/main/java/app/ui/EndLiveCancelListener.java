/*
 * Runs when the end-live dialog is cancelled. It records a tracking mark and a report with code
 * 1001, and sets host state to 2 for end type 3. It may then preload the end page. Finally it
 * tells the fragment the end dialog was cancelled and passes the suggestion template id.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.broadcast.end.BroadcastEndPreLayoutSetting;
import com.bytedance.android.livesdk.broadcast.end.BroadcastPagePreloadSetting;
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData;

public final class EndLiveCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        PerformanceSession session = PerformanceSession.INSTANCE;
        PerformanceSession.diContainer.track("t_end_alert_click");

        PerformanceSession.report(1001, false, null);
        // Only end type 3 changes host state; other end types leave it as it was.
        if (endType == 3) {
            HostContextProvider.get().setState(2);
        }

        // When pre-layout is enabled, isV2 selects preloadV2 or the plain preload.
        BroadcastEndPreLayoutSetting endPreLayout = BroadcastEndPreLayoutSetting.INSTANCE;
        if (endPreLayout.enable()) {
            boolean v2 = endPreLayout.isV2();
            if (v2) {
                PreloadHelper.preloadV2();
            } else {
                PreloadHelper.preload();
            }
        }

        BroadcastPagePreloadSetting preload = BroadcastPagePreloadSetting.INSTANCE;
        // Page preload is a fallback, used only when the pre-layout enable() call returns false
        // here.
        if (!endPreLayout.enable() && preload.enable()) {
            PreloadHelper.preload();
        }

        // With no pre-finish data the id stays -1; for example, null preFinishData leads to
        // postCancelEndDialog(-1).
        long suggestionTemplateId = -1;
        if (preFinishData != null) {
            suggestionTemplateId = preFinishData.suggestionTemplateId;
        }

        fragment.postCancelEndDialog(suggestionTemplateId);
    }

    public final int endType;
    public final LiveBroadcastFragment fragment;
    public final AnchorPreFinishData preFinishData;

    public EndLiveCancelListener(int endType, LiveBroadcastFragment fragment, AnchorPreFinishData preFinishData) {
        this.endType = endType;
        this.fragment = fragment;
        this.preFinishData = preFinishData;
    }
}
