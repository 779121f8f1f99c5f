/*
 * Handles a conversation update by logging the conversation id and posting RebindPresenterAction,
 * so the presenter's onBind runs on a later pass of the main handler rather than inside this
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateConversationHandler extends Lambda implements Function1<Conversation, Unit> {
    public final AIChatProfileViewHolder presenter;

    public UpdateConversationHandler(AIChatProfileViewHolder presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Any argument that is not a Conversation throws ClassCastException here.
        Conversation conversation = (Conversation) p1;
        presenter.log(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onUpdateConversation id=").append(conversation.getConversationId())));
        MainHandler.postDelayed(0L, new RebindPresenterAction(presenter));
        return Unit.INSTANCE;
    }
}
