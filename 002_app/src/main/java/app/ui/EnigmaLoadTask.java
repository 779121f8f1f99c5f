/*
 * Async widget task that fetches the enigma widget from the service locator and loads it into the
 * recyclable widget manager.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService;
import com.bytedance.android.livesdk.impl.revenue.enigma.widget.EnigmaWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public final class EnigmaLoadTask extends AsyncWidgetTask<Object> {
    public final RecyclableWidgetManager widgetManager;

    public EnigmaLoadTask(RecyclableWidgetManager manager) {
        this.widgetManager = manager;
    }

    @Override
    public final Object loadWidget() {
        EnigmaWidget widget = ServiceLocator7.getService(IEnigmaService.class).getEnigmaWidget();
        // A null widget means nothing is loaded; the task returns null in both cases, so the
        // result carries no information.
        if (widget == null) {
            return null;
        }
        this.widgetManager.load(widget);
        return null;
    }
}
