/*
 * Attaches a new WebViewHistoryHandler to each WEB event's view, cast to WebHybridView; other
 * event types are ignored.
 */
package app.ui;

public final class KitViewFactory extends EventHandlerBase
{
    @Override
    public final void onEvent(Event2 event)
    {
        switch(event.getType())
        {
        case WEB:
            ((WebHybridView)event).historyHandler = new WebViewHistoryHandler();
            break;
        default:
            break;
        }
    }
}
