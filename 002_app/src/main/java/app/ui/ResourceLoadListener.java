/*
 * Listens to a fetch and drives the list view through it. onStart shows loading. onSuccess hides
 * loading, filters the items through the list callback, wraps them in SelectItems, installs them,
 * notifies the callback and reports success. onFailure shows the error view, notifies the callback
 * and reports failure. Every report passes false for refresh and true for the last flag.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

import X._02r1;

// Shows fetched items in the list view and reports the outcome
public final class ResourceLoadListener implements ResourceFetchListener<ResourceItem> {

    public final EditorPanelView2 listView;

    public final ResourceListRequest request;

    /**
     * Epoch milliseconds at fetch start; each report's duration is the current time minus this.
     */
    public final long startTime;

    public ResourceLoadListener(EditorPanelView2 listView, ResourceListRequest request, long startTime) {
        this.listView = listView;
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public final void onFailure(ResourceLoadError error) {
        this.listView.hideLoading();
        this.listView.showErrorView();
        ResourceListCallback2 callback = this.listView.resourceListCallback;
        if (callback != null) {
            // Both failure and success notify the callback with refresh false.
            callback.notifyLoaded(false, false);
        }
        ResourceReportCallback rm = this.listView.reportCallback;
        if (rm != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The failure report passes null for both exception and code, and false for refresh.
            rm.reportResult(false, currentTimeMillis - startTime, false, null, null, true);
        }
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean fromCache) {
        // Loading is hidden before filtering, so it stays hidden even if filterItems throws.
        this.listView.hideLoading();
        ResourceListCallback2 callback = this.listView.resourceListCallback;
        if (callback != null) {
            // A null result keeps the fetched list as is.
            List<ResourceItem> filtered = callback.filterItems(list);
            if (filtered != null) {
                list = filtered;
            }
        }
        EditorPanelView2 view = this.listView;
        ArrayList<SelectItem> arrayList = new ArrayList<>(_02r1.LJIJJ(list, 10));
        // One SelectItem per item, in list order, each with the same constant 62.
        for (ResourceItem resourceItem : list) {
            arrayList.add(new SelectItem(resourceItem, 62));
        }
        view.setupList(arrayList);
        if (this.request.selectionConfig.enabled) {
            // no further work is done for this option here
        }
        ResourceListCallback2 loadedCallback = this.listView.resourceListCallback;
        if (loadedCallback != null) {
            loadedCallback.notifyLoaded(true, false);
        }
        ResourceReportCallback rm = this.listView.reportCallback;
        if (rm != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Success is reported only after the list is installed and the callback notified, so
            // the duration covers that work.
            rm.reportResult(true, currentTimeMillis - startTime, false, null, null, true);
        }
    }

    @Override
    public final void onStart() {
        this.listView.showLoading();
    }
}
