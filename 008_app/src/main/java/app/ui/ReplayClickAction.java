/*
 * Handles a replay click. If the current editor session has an editor with a canvas interface, it
 * tells that canvas that recording starts. It then reports a click_replay event and increments the
 * replay count stored on the clip action spec.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEEffectEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplayClickAction extends LambdaBase implements Function0<Unit> {
    public final AigeSessionState sessionState;
    public final ClipActionSpec clipActionSpec;

    public ReplayClickAction(AigeSessionState aigeSessionState, ClipActionSpec clipActionSpec) {
        super(0);
        this.sessionState = aigeSessionState;
        this.clipActionSpec = clipActionSpec;
    }

    @Override
    public final Object invoke() {
        EEEffectEditor eEEffectEditor;
        AigeSessionState aigeSessionState = this.sessionState;
        EffectEditorSession currentSession = CKEffectEditorContext.currentSession();
        // Each link of the chain is checked, so a missing session, editor or canvas interface only
        // skips the notification.
        if (!(currentSession == null || (eEEffectEditor = currentSession.editor) == null || eEEffectEditor.getCanvasInterface() == null)) {
            currentSession.editor.getCanvasInterface().notifyRecordStart();
        }
        // Reported whether or not the canvas was notified, and before the count changes.
        aigeSessionState.reportEvent("click_replay", null);
        int replayCount = this.clipActionSpec.getReplayCount();
        // For example, 2 becomes 3; at Integer.MAX_VALUE the addition wraps to a negative number.
        this.clipActionSpec.setReplayCount(replayCount + 1);
        return Unit.INSTANCE;
    }
}
