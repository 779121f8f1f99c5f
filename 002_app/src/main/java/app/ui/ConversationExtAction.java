/*
 * Wraps a deferred ext update as a one-argument function. invoke takes the ResponseCallback it is
 * given, looks up the session for params.id through the manager, passes extKey, extValue and
 * extFlag with that callback to updateExt, and returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationExtAction extends _02pH implements Function1 {
    public final ConversationManager2 manager;
    public final ConvSessionParams params;

    @Override
    public final Object invoke(Object obj) {
        ResponseCallback responseCallback = (ResponseCallback) obj;
        ConvSession session = this.manager.getSession(this.params.id);
        ConvSessionParams convSessionParams = this.params;
        session.updateExt(convSessionParams.extKey, convSessionParams.extValue, convSessionParams.extFlag, responseCallback);
        return Unit.INSTANCE;
    }

    public ConversationExtAction(ConversationManager2 conversationManager, ConvSessionParams convSessionParams) {
        super(1);
        this.manager = conversationManager;
        this.params = convSessionParams;
    }
}
