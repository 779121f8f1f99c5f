/*
 * Handles a batch of updated AIGC tasks. It logs the batch size and the first task, and if that
 * task's message shows an active AI remix state, it schedules a status reload on the presenter.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageUpdateHandler extends Lambda implements Function1<List<? extends AigcTaskModel>, Unit> {
    public final AIChatProfileViewHolder presenter;
    public final AIRemixConversationService conversationService;

    public MessageUpdateHandler(AIChatProfileViewHolder presenter, AIRemixConversationService conversationService) {
        super(1);
        this.presenter = presenter;
        this.conversationService = conversationService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        AiRemixState aiRemixState;
        List changes = (List) p1;
        int size = changes.size();
        // Only the first task is examined. An empty list gives null here, so the handler only logs
        // "first = null".
        AigcTaskModel first = (AigcTaskModel) ListUtils3.firstOrNull(changes);
        if (first == null) {
            presenter.log(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onMessageUpdate: size = ").append(size).append(", first = null")));
        } else {
            presenter.log(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onMessageUpdate: size = ").append(size).append(", first = ").append(first)));
            MessageInfo messageInfo = this.conversationService.getMessageInfo(first);
            // No reload is posted when the message info is null, its state is null, or the state
            // is not active.
            if (messageInfo != null && (aiRemixState = messageInfo.aiRemixState) != null && StatusUtils.isActive(aiRemixState)) {
                // Zero delay moves loadAiRemixStatus to a later pass of the handler queue.
                MainHandler.postDelayed(0L, new DetachPresenterAction(presenter));
            }
        }
        return Unit.INSTANCE;
    }
}
