/*
 * Handles a conversation deletion by logging the conversation id and then scheduling the presenter
 * to bind again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteConversationHandler extends Lambda implements Function1<Conversation, Unit> {
    public final AIChatProfileViewHolder presenter;

    public DeleteConversationHandler(AIChatProfileViewHolder presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Conversation conversation = (Conversation) p1;
        presenter.log(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onDeleteConversation id=").append(conversation.getConversationId())));
        // Posting with zero delay makes onBind run on a later pass of the handler's queue, not
        // inside this deletion callback.
        MainHandler.postDelayed(0L, new ResumeBindAction(presenter));
        return Unit.INSTANCE;
    }
}
