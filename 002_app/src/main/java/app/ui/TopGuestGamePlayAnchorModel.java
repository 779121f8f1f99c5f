/*
 * Supplies the anchor play state to the shared game-play model and, on destroy, records why the
 * session ended before the parent teardown runs.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TopGuestGamePlayAnchorModel extends TopGuestGamePlayModel {
    public final TopGuestAnchorPlayState anchorState = new TopGuestAnchorPlayState();

    public TopGuestGamePlayAnchorModel(DataChannel channel) {
        super(channel);
    }

    @Override
    public final String getLogTag() {
        return "TopGuestGamePlayAnchorModel";
    }

    @Override
    public final TopGuestPlayState getGuestTimer() {
        return this.anchorState;
    }

    @Override
    public final void destroy() {
        boolean isCoHosting = LinkMicStateUtil.isCoHosting();
        boolean isSwitching;
        if (!isCoHosting && !LinkMicStateUtil.isSwitching()) {
            isSwitching = false;
        } else {
            isSwitching = true;
        }
        // The reason is set before super.destroy runs: co-hosting or switching gives
        // "switch_cohost", and anything else gives "live_end".
        this.endReason = isSwitching ? "switch_cohost" : "live_end";
        super.destroy();
    }
}
