/*
 * Handles the exit button of the chat exit dialog. It marks the click dismissed and logs a
 * chat-exit event with the leave choice. It then locks the fragment's back-press handling and
 * replays a back press through the activity's dispatcher.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LeaveChatHandler extends Lambda implements Function1<DialogButtonClick, Unit> {
    public final AIGEComposeFragment fragment;

    public LeaveChatHandler(AIGEComposeFragment composeFragment) {
        super(1);
        this.fragment = composeFragment;
    }

    @Override
    public final Unit invoke(DialogButtonClick click) {
        click.dismissed = true;
        AigeEventReporter.trackChatExit(this.fragment.getSessionViewModel().draftState.sessionId, "leave_agame", this.fragment.getRemixParentEffectId());
        // The lock is set before onBackPressed, so the replayed press is handled with it already
        // on; with no activity, only the flag and the event take effect.
        this.fragment.backPressLocked = true;
        ComponentActivity activity = this.fragment.getActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = activity != null ? activity.getOnBackPressedDispatcher() : null;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
