/*
 * Handles a failed list fetch. It reports the failure and its elapsed time to the report callback,
 * replaces the loading state with the error view, then tells the list callback the load failed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02pH;

// Reports a failed fetch and shows the error state of the list view
public final class ResourceErrorHandler extends _02pH implements Function2 {
    public final EditorPanelView2 listView;
    /**
     * Epoch milliseconds taken when the fetch began.
     */
    public final long startTime;
    public final boolean refresh;

    public ResourceErrorHandler(EditorPanelView2 listView, long startTime, boolean refresh) {
        super(2);
        this.listView = listView;
        this.startTime = startTime;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object loadError, Object fromCache) {
        ResourceLoadError error = (ResourceLoadError) loadError;
        boolean booleanValue = (Boolean) fromCache;
        ResourceReportCallback rm = listView.reportCallback;
        if (rm != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // A fetch that starts at 1000 and fails at 1350 reports 350 ms; the error's int code
            // is boxed into the Integer parameter.
            rm.reportResult(false, currentTimeMillis - startTime, booleanValue, error.exception, error.code, false);
        }
        listView.hideLoading();
        listView.showErrorView();
        ResourceListCallback2 callback = listView.resourceListCallback;
        // With no list callback, the method returns null instead of Unit.
        if (callback == null) {
            return null;
        }
        callback.notifyLoaded(false, refresh);
        return Unit.INSTANCE;
    }
}
