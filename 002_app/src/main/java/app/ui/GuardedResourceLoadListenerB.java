/*
 * Passes fetch events on to the list view and the handlers. One event is consumed and the flag
 * cleared whenever the view's skipNextCallback is true. Start shows loading, success reaches the
 * success handler, and failure reaches the error handler.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Swallows one callback while the list view's skip flag is set, otherwise forwards it to the handlers
public final class GuardedResourceLoadListenerB implements ResourceFetchListener<ResourceItem> {
    public final EditorPanelView2 listView;
    public final Function2<List<? extends ResourceItem>, Boolean, Object> onSuccess;
    public final Function2<ResourceLoadError, Boolean, Unit> onError;

    public GuardedResourceLoadListenerB(EditorPanelView2 listView, ResourceListSuccessHandler onSuccess, ResourceErrorHandler onError) {
        this.listView = listView;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onFailure(ResourceLoadError error) {
        EditorPanelView2 view = this.listView;
        // Because the flag sits on the view, only the first guarded event after it is set is
        // dropped, whichever method that is.
        if (!view.skipNextCallback) {
            // The error handler always receives Boolean.FALSE as its second argument.
            onError.invoke(error, Boolean.FALSE);
        } else {
            view.skipNextCallback = false;
        }
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean fromCache) {
        EditorPanelView2 view = this.listView;
        if (!view.skipNextCallback) {
            onSuccess.invoke(list, Boolean.valueOf(fromCache));
        } else {
            view.skipNextCallback = false;
        }
    }

    @Override
    public final void onStart() {
        EditorPanelView2 view = this.listView;
        if (!view.skipNextCallback) {
            view.showLoading();
        } else {
            view.skipNextCallback = false;
        }
    }
}
