/*
 * Click listener that passes a fixed URL and the bound image view's context to an action-handler
 * service looked up through a service locator.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class ActionHandlerClickListener implements View.OnClickListener {
    public final ImageView view;
    public final String url;


    public ActionHandlerClickListener(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        IBaseService baseService;
        // A lookup that throws counts as a missing service, so the click then does nothing instead
        // of crashing.
        try {
            baseService = ServiceLocator7.getService(IActionHandlerService.class);
        } catch (Throwable th) {
            baseService = null;
        }
        IActionHandlerService service = (IActionHandlerService) baseService;
        if (service != null) service.handle(view.getContext(), url);
    }
}
