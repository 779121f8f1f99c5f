/*
 * Async widget task that loads a viewer wishes widget into its container when audiences are
 * enabled in the config. The widget comes from the viewer wishes service of the gift service, and
 * the task returns null in every case.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesConfig;
import com.bytedance.android.livesdk.viewerwishes.widget.ViewerWishesWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import online.lihon.tiktok.R;

public final class ViewerWishesLoadTask extends AsyncWidgetTask<Object> {
    public final RecyclableWidgetManager widgetManager;

    public ViewerWishesLoadTask(RecyclableWidgetManager manager) {
        this.widgetManager = manager;
    }

    @Override
    public final Object loadWidget() {
        // With the audience flag off, no service lookup happens and nothing is loaded.
        if (!ViewerWishesConfig.INSTANCE.getGetValue().audienceEnabled) {
            return null;
        }
        ViewerWishesService service = ServiceLocator7.getService(IGiftService.class)
                .getViewerWishesService();
        // A missing service or a null widget is skipped silently, leaving the container empty.
        if (service != null) {
            ViewerWishesWidget widget = service.createWidget();
            if (widget != null) {
                widgetManager.load(R.id.viewer_wishes_container, widget);
            }
        }
        return null;
    }
}
