/*
 * Suspend body that finishes a fetch. It sets each fetched item's favorite flag from the list
 * view's favorite API, wraps every item in a SelectItem in the same order, hides loading, installs
 * the new list and tells the list callback the load succeeded. create copies the four captured
 * values into a new instance bound to the given continuation, and invoke runs that new instance's
 * body with Unit.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._02r1;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

// Coroutine body that marks favorites and shows the fetched items in the list view
@_0ACI(c = "com.ss.ugc.android.editor.components.base.resourceview.ResourceListView$fetchResourceList$1$onSuccess$1$2$1", f = "ResourceListView.kt", l = {}, m = "invokeSuspend")
public final class FetchResourceListCoroutine extends _03X7 implements Function2 {

    public final List<ResourceItem> items;
    public final EditorPanelView2 listView;
    public final ResourceListRequest request;
    // Forwarded unchanged to notifyLoaded as its refresh argument.
    public final boolean refresh;

    public FetchResourceListCoroutine(List<? extends ResourceItem> items, EditorPanelView2 listView, ResourceListRequest request, boolean refresh, _03X3<? super FetchResourceListCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.items = (List<ResourceItem>) items;
        this.listView = listView;
        this.request = request;
        this.refresh = refresh;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // The first argument is ignored; only the captured fields and the new continuation are
        // used.
        return (_03X3<Unit>) (_03X3) new FetchResourceListCoroutine(items, listView, request, refresh, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((a) (Object) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Paired with the endSection call just before the return.
        TraceLogger.beginSection("ResourceListView@eb87.fetchResourceList$1$onSuccess$1$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        for (ResourceItem resourceItem : items) {
            if (listView.favoriteApi != null) {
                String str = request.panelKey;
                // Favorites are set only when a favorite API exists and the request has a
                // non-empty panel key; otherwise items keep their existing favorite value.
                if (str != null && str.length() != 0) {
                    ProgressApi favoriteApi = listView.favoriteApi;
                    // Each item is looked up alone, as a one-element list of its resource id, so n
                    // items make n isFavorite calls; a null API falls back to false.
                    resourceItem.setFavorite(favoriteApi != null ? Boolean.valueOf(favoriteApi.isFavorite(request.panelKey, Collections.singletonList(resourceItem.getResourceId()))) : Boolean.valueOf(false));
                }
            }
        }
        List<ResourceItem> list = items;
        ArrayList<SelectItem> arrayList = new ArrayList<>(_02r1.LJIJJ(list, 10));
        for (ResourceItem resourceItem2 : list) {
            // Every item gets the same constant 62.
            arrayList.add(new SelectItem(resourceItem2, 62));
        }
        this.listView.hideLoading();
        this.listView.setupList(arrayList);
        // Without a callback the list is still shown, but no one is notified.
        ResourceListCallback2 callback = this.listView.resourceListCallback;
        if (callback != null) {
            callback.notifyLoaded(true, this.refresh);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ResourceListView@eb87.fetchResourceList$1$onSuccess$1$2$1");
        return unit;
    }
}
