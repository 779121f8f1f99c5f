/*
 * Clears the whole search history through the service locator and sends a "clear_all" click event.
 * The flag argument is ignored, so the action behaves the same for any value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearAllAction extends LambdaBase implements Function1<ActionFlag, Unit> {
    @Override
    public final Object invoke(Object confirmedFlag) {
        SearchHistoryManager manager = (SearchHistoryManager)SearchServiceLocator.getService();
        manager.clear();
        SearchClickEvent event = new SearchClickEvent("clear_all", null);
        EventSender.send(event);
        return Unit.INSTANCE;
    }

    public ClearAllAction() {
        super(1);
    }

}
