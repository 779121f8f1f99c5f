/*
 * Runs when the bullet bubble appears. It marks the bubble as shown in the tracker and reports a
 * show event with the anchor id and any extra logging params. It then advances the stored show
 * counter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;

public final class BulletBubbleShowListener implements GuideBubbleListener {
    public final DecorationEditNavigationViewModel model;

    public BulletBubbleShowListener(DecorationEditNavigationViewModel vm) {
        this.model = vm;
    }

    @Override
    public final void onShow() {
        DecorationEditNavigationViewModel uiModel = this.model;
        BubbleLogState state = uiModel.getBubbleTracker().logState;
        if (state != null) {
            state.bubbleShown = true;
        }
        EventBuilder event = EventFactory.create("livesdk_decoration_secondary_board_bubble_show");
        // The current user id is sent under the key anchor_id.
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        BubbleLogState bubbleState = uiModel.getBubbleTracker().logState;
        if (bubbleState != null) {
            // Extra params are added only when both the log state and its map are present.
            HashMap<String, String> loggingMap = bubbleState.logParams;
            if (loggingMap != null) {
                event.addParams(loggingMap);
            }
        }
        event.report();
        long timestamp = ((Number) LiveSettings.BULLET_BUBBLE_SHOW_STATE.getValue()).longValue();
        long now = System.currentTimeMillis();
        // Negative values count the shows so far; after the third show the bubble is hidden for 14 days
        long updateValue = -1;
        // Traced: stored 0 becomes -1, -1 becomes -2, and -2 becomes now plus the cooldown. A
        // timestamp already passed resets to -1. A future timestamp returns early and leaves the
        // setting untouched.
        if (timestamp > 0) {
            if (timestamp <= now) {
                updateValue = -1;
            } else {
                return;
            }
        } else if (timestamp < 0) {
            long shownCount = -timestamp;
            updateValue = shownCount + 1;
            if (updateValue >= 3) {
                updateValue = now + 1209600000;
            } else {
                updateValue = -updateValue;
            }
        }
        LiveSettings.BULLET_BUBBLE_SHOW_STATE.setValue(Long.valueOf(updateValue));
    }
}
