/*
 * Handles a title value: a non-null string is stored into the session state's title, while null
 * instead pushes the existing title to the view model.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetSessionTitleConsumer extends LambdaBase implements Function1<String, Unit> {
    public final SessionBinder sessionBinder;

    public SetSessionTitleConsumer(SessionBinder sessionBinder) {
        super(1);
        this.sessionBinder = sessionBinder;
    }

    @Override
    public final Object invoke(Object title) {
        String t = (String) title;
        // An empty string is not null, so it is stored as the title like any other text.
        if (t != null) {
            sessionBinder.sessionState.title.set(t);
        } else {
            SessionBinder b = sessionBinder;
            b.sessionModel.updateTitle(b.sessionState.title);
        }
        return Unit.INSTANCE;
    }
}
