/*
 * The load goes into the mq2 container and receives the triggering event wrapped in a DataEvent.
 * handleEvent ignores its arguments, so only invoke has any effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

// Loads the widget on the first event only and hands it to the callback.
public final class ShowOnceEventHandler implements MessageListener {
    public boolean loaded;
    public final WidgetLoader widgetLoader;
    public final Function1<Object, Unit> onLoad;
    public final int widgetId;
    public final Class<Object> widgetClass;

    public ShowOnceEventHandler(Function1 onLoad, WidgetLoader loader, Class widgetType) {
        this.onLoad = onLoad;

        this.widgetLoader = loader;
        this.widgetId = R.id.mq2;
        this.widgetClass = widgetType;
    }

    @Override
    public final void handleEvent(Object... params) {
    }

    @Override
    public final void invoke(Object event) {
        if (!this.loaded) {
            // The flag is set before loading, so a nested invoke during the load or the onLoad
            // callback cannot load a second time. Nothing in this class resets it.
            this.loaded = true;
            Object widget = this.widgetLoader.manager.load(this.widgetId, this.widgetClass, false, new DataEvent[]{new DataEvent(event)});

            this.onLoad.invoke(widget);
        }
    }
}
