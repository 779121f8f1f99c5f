/*
 * Resets an entrance widget after a guide ends. It marks no guide as showing, sets priority back
 * to "normal" and releases the widget's data channel when one is set. It then clears the
 * reporter's guide info and, if the pending queue is non-empty, plays its first entry.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FansGuideResetter implements GuideResettable {
    public final FansClubAnchorEntranceWidget owner;

    public FansGuideResetter(FansClubAnchorEntranceWidget fansClubAnchorEntranceWidget) {
        this.owner = fansClubAnchorEntranceWidget;
    }

    @Override
    public final void reset() {
        FansClubAnchorEntranceWidget fansClubAnchorEntranceWidget = this.owner;
        fansClubAnchorEntranceWidget.guideShowing = false;
        fansClubAnchorEntranceWidget.priority = "normal";
        AnimGuideReporter animGuideReporter = fansClubAnchorEntranceWidget.reporter;
        DataChannel dataChannel = fansClubAnchorEntranceWidget.dataChannel;
        if (dataChannel != null) {
            ViewUtils4.releaseChannel(dataChannel);
        }
        FansGuideInfo fansGuideInfo = animGuideReporter.info;
        if (fansGuideInfo != null) {
            // The fields are cleared in place rather than replacing the object, so every holder of
            // this FansGuideInfo sees the reset.
            fansGuideInfo.enabled = false;
            fansGuideInfo.text = "";
            fansGuideInfo.code = 0;
            fansGuideInfo.extras = null;
        }
        FansClubAnchorEntranceWidget fansClubAnchorEntranceWidget2 = this.owner;
        FansGuideQueue fansGuideQueue = fansClubAnchorEntranceWidget2.pendingGuides;
        if (!fansGuideQueue.entries.isEmpty()) {
            FansGuideAnimConfig fansGuideAnimConfig = ListUtils2.firstOrNull(fansGuideQueue.entries);
            if (fansGuideAnimConfig != null) {
                // The entry stays in the queue here; playGuide receives null as its third
                // argument.
                fansClubAnchorEntranceWidget2.playGuide(fansGuideAnimConfig.animType, fansGuideAnimConfig.config, null);
            }
        }
    }
}
