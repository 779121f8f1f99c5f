/*
 * Calls the presenter's onBind when invoked and returns Unit. UpdateConversationHandler posts this
 * action after a conversation update, so binding runs outside that callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RebindPresenterAction extends Lambda implements Function0<Unit> {
    public final AIChatProfileViewHolder presenter;

    public RebindPresenterAction(AIChatProfileViewHolder presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        presenter.onBind();
        return Unit.INSTANCE;
    }
}
