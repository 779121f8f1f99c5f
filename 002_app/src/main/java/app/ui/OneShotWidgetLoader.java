/*
 * Message listener that loads a widget class through the loader's manager on the first invoke,
 * passing the event object wrapped in a DataEvent3.
 */
package app.ui;

public final class OneShotWidgetLoader implements MessageListener {
    public boolean loaded;
    public final WidgetLoader widgetLoader;
    public final Class<Object> widgetClass;

    public OneShotWidgetLoader(WidgetLoader widgetLoader, Class<Object> widgetClass) {
        this.widgetLoader = widgetLoader;
        this.widgetClass = widgetClass;
    }

    @Override
    public final void handleEvent(Object... args) {
    }

    @Override
    public final void invoke(Object obj) {
        // Loads the widget only for the first event
        if (!this.loaded) {
            // The flag is set before loading, so a load that throws is not retried on later
            // events.
            this.loaded = true;
            this.widgetLoader.manager.load(this.widgetClass, new DataEvent3[]{new DataEvent3(obj)});
        }
    }
}
