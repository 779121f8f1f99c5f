/*
 * Handles the back button of the chat exit dialog. It marks the click dismissed and logs a
 * chat-exit event with the stay choice, the session id and the remix parent id, and does nothing
 * else, so the chat stays open.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StayCurrentChatHandler extends Lambda implements Function1<DialogButtonClick, Unit> {
    public final AIGEComposeFragment fragment;

    public StayCurrentChatHandler(AIGEComposeFragment composeFragment) {
        super(1);
        this.fragment = composeFragment;
    }

    @Override
    public final Unit invoke(DialogButtonClick click) {
        click.dismissed = true;
        AigeEventReporter.trackChatExit(this.fragment.getSessionViewModel().draftState.sessionId, "stay_current_chat", this.fragment.getRemixParentEffectId());
        return Unit.INSTANCE;
    }
}
