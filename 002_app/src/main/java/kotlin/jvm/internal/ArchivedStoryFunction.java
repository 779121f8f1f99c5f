/*
 * Packs two one-argument callbacks into one Function1 class. The constructor stores a captured
 * object, a boolean and a selector, and invoke sends the argument to the static body that the
 * selector picks. Selector 0 treats the captured object as a live-setting fragment and sets its
 * ear feedback switch to the stored boolean. Selector 1 treats the captured object as an
 * archived-story response, which may be null. It returns a new screen state in which either the
 * on-this-day part or the archive part is rebuilt, and the boolean picks which one.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StoryOnThisDayState;
import app.ui.StoryState;
import app.ui.SwitchView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment;
import com.ss.android.ugc.aweme.story.archive2.model.GetArchivedStoryIDsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged single-argument lambdas; {@code kind} selects the body that runs.
 */
public class ArchivedStoryFunction extends LambdaBase implements Function1 {
    /**
     * Picks the body that invoke runs. Any value other than 0 or 1 makes invoke return null.
     */
    public final int kind;
    public boolean flag;
    public Object target;

    public ArchivedStoryFunction(GetArchivedStoryIDsResponse target, boolean flag, int kind) {
        super(1); // arity 1
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public ArchivedStoryFunction(MultiGuestLiveSettingFragment target, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public static final Object setEarFeedbackChecked(ArchivedStoryFunction self, Object checked) {
        ((Boolean) checked).booleanValue();
        SwitchView switchView = ((MultiGuestLiveSettingFragment) self.target).earFeedbackSwitch;
        if (switchView != null) {
            switchView.setChecked(self.flag);
        }
        return Unit.INSTANCE;
    }

    public static final Object applyArchivedState(ArchivedStoryFunction self, Object arg0) {
        StoryOnThisDayState state = (StoryOnThisDayState) arg0;
        GetArchivedStoryIDsResponse response = (GetArchivedStoryIDsResponse) self.target;
        StoryState newState;
        // A null response does not drop the sub-state. The chosen sub-state is copied with the
        // fifth argument false and the sixth true, whereas a non-null response is merged in
        // through withResponse.
        if (response == null) {
            if (self.flag) {
                newState = StoryState.copy(state.onThisDayState, null, null, null, false, true, 15);
            } else {
                newState = StoryState.copy(state.archiveState, null, null, null, false, true, 15);
            }
        } else if (self.flag) {
            newState = state.onThisDayState.withResponse(response);
        } else {
            newState = state.archiveState.withResponse(response);
        }

        // Only the sub-state that flag picks is passed to the copy. The other sub-state slot gets
        // null, along with the remaining object arguments.
        if (self.flag) {
            // copy of state with different story
            return StoryOnThisDayState.copy(
                    state,
                    null,
                    newState,
                    null,
                    null,
                    0L,
                    false,
                    false,
                    false,
                    null,
                    1021);
        } else {
            return StoryOnThisDayState.copy(
                    state,
                    newState,
                    null,
                    null,
                    null,
                    0L,
                    false,
                    false,
                    false,
                    null,
                    1022);
        }
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0: return setEarFeedbackChecked(this, arg0);
            case 1: return applyArchivedState(this, arg0);
            default: return null;
        }
    }
}
