/*
 * Handles a successful list fetch in one of two ways, chosen by request.syncLoad. When the flag is
 * set, all the work runs inside this call: it reports success, lets the list callback filter the
 * items, marks favorites, wraps the items in SelectItems, installs them and notifies the callback.
 * When it is not set, it launches ResourceListLoadCoroutine with the same inputs and returns the
 * launcher's result.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02pH;
import X._02r1;
import X._03Sq;
import X._03Vl;
import X._03XA;
import X._03XZ;

// Handles fetched items: shows them right away when the request is synchronous, otherwise launches a coroutine
public final class ResourceListSuccessHandler extends _02pH implements Function2 {
    public final ResourceListRequest request;
    public final EditorPanelView2 listView;
    /**
     * Epoch milliseconds at fetch start; the reported duration is the current time minus this.
     */
    public final long startTime;
    public final boolean refresh;

    public ResourceListSuccessHandler(ResourceListRequest request, EditorPanelView2 listView, long startTime, boolean refresh) {
        super(2);
        this.request = request;
        this.listView = listView;
        this.startTime = startTime;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object items, Object fromCache) {
        List<ResourceItem> list = (List<ResourceItem>) items;
        boolean booleanValue = (Boolean) fromCache;
        _03XZ job = null;
        // The sync path returns Unit, or null when there is no callback; the async path returns
        // the launched job.
        boolean z = request.syncLoad;
        if (z) {
            ResourceReportCallback rm = listView.reportCallback;
            if (rm != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // Success is reported before filtering and before the list is installed, with no
                // exception or code.
                rm.reportResult(true, currentTimeMillis - startTime, booleanValue, null, null, false);
            }
            ResourceListCallback2 callback = listView.resourceListCallback;
            if (callback != null) {
                // A null return keeps the unfiltered list; an empty list replaces it.
                List<ResourceItem> filtered = callback.filterItems(list);
                if (filtered != null) {
                    list = filtered;
                }
            }
            EditorPanelView2 view = listView;
            ResourceListRequest req = request;
            for (ResourceItem resourceItem : list) {
                if (view.favoriteApi != null) {
                    String str = req.panelKey;
                    // Favorites are marked only when a favorite API exists and the panel key is
                    // non-empty, with one isFavorite lookup per item.
                    boolean stringRes = (str == null || str.length() == 0) ? false : true;
                    if (stringRes) {
                        ProgressApi favoriteApi = view.favoriteApi;
                        resourceItem.setFavorite(favoriteApi != null ? Boolean.valueOf(favoriteApi.isFavorite(req.panelKey, Collections.singletonList(resourceItem.getResourceId()))) : Boolean.FALSE);
                    }
                }
            }
            ArrayList<SelectItem> arrayList = new ArrayList<>(_02r1.LJIJJ(list, 10));
            for (ResourceItem resourceItem2 : list) {
                // The wrapped list keeps the filtered order, and every item gets the same constant
                // 62.
                arrayList.add(new SelectItem(resourceItem2, 62));
            }
            this.listView.hideLoading();
            this.listView.setupList(arrayList);
            ResourceListCallback2 loadedCallback = this.listView.resourceListCallback;
            if (loadedCallback != null) {
                loadedCallback.notifyLoaded(true, this.refresh);
                return Unit.INSTANCE;
            }
            // Reached only without a list callback; job is still null here.
            return job;
        }
        // All captured values, including startTime and fromCache, go to the coroutine, and the
        // launcher's result becomes this method's result.
        job = _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ), null, null, new ResourceListLoadCoroutine(listView, startTime, booleanValue, list, request, refresh, null), 3);
        return job;
    }
}
