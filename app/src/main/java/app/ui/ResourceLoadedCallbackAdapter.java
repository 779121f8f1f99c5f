/*
 * Forwards the URL of each resource-loaded event to a one-argument callback given at construction.
 */
package app.ui;

import com.bytedance.ttwebview_aab.component.predictor.TTWebPredictor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceLoadedCallbackAdapter extends TTWebPredictor.IResourceEventListener {
    public final Function1<String, Unit> callback;

    public ResourceLoadedCallbackAdapter(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final void onResourceLoaded(String url) {
        // The callback is invoked without a null check, so it must be non-null when the event
        // arrives.
        this.callback.invoke(url);
    }
}
