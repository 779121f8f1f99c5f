package app.ui;

import com.bytedance.android.livesdk.model.message.GameTricksGiftInfo;
import com.bytedance.android.livesdk.viewer_picks.model.ViewerPicksInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Contract for a viewer-picks panel: `bind` loads the data, `updateCountdown` and `updateGiftList`
 * refresh it, `resetView` enters the settlement state, and `onFinish` closes the panel.
 */
public interface ViewerPicksView {
    void bind(ViewerPicksInfo info, boolean canEdit, DataChannel dataChannel, Long maxEditLeftSeconds);

    void onFinish(boolean isPk);

    void resetView();

    void showGameTrick(GameTricksGiftInfo gameTricksGiftInfo);

    void updateCountdown(long seconds);

    void updateGiftList(ViewerPicksInfo info, boolean canEdit);
}
