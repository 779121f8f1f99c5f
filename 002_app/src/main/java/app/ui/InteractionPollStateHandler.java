/*
 * Turns a poll panel state change into a display mode and pushes it to the fragment's poll view
 * model. The fragment is captured at construction and its view model is read on each call.
 */
package app.ui;

import com.bytedance.android.live.poll.ILiveNormalPollViewModel;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractionPollStateHandler implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public InteractionPollStateHandler(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AbsAudienceInteractionFragment fragment = this.fragment;
        // The argument must be a PollPanelState, or the cast throws ClassCastException.
        PollPanelState state = (PollPanelState) obj;
        int mode = state.mode;
        // Panel mode 0 maps to display mode 1, mode 1 to 2, anything else to 0
        int displayMode = 1;
        if (mode != 0) {
            // For example, mode -1 or 7 both give display mode 0.
            displayMode = mode != 1 ? 0 : 2;
        }
        // With no view model yet, the computed mode is dropped rather than stored for later.
        ILiveNormalPollViewModel model = fragment.pollViewModel;
        if (model != null) {
            model.setDisplayMode(displayMode);
        }
        return Unit.INSTANCE;
    }
}
