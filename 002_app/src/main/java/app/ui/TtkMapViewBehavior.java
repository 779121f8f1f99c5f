/*
 * Maps the "x-ttk-map-view" tag to a map view created by the injected ISparkHostApi.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import uicontext.UiContext;

public final class TtkMapViewBehavior extends LynxBehavior {
    public final ISparkHostApi sparkHostApi;

    public TtkMapViewBehavior(ISparkHostApi sparkHostApi) {
        super("x-ttk-map-view", false, false, false);
        this.sparkHostApi = sparkHostApi;
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        // Unlike the text-area behaviors, a missing api yields null here instead of an exception,
        // and the api's own result is returned unchecked.
        ISparkHostApi hostApi = this.sparkHostApi;
        if (hostApi != null) {
            return hostApi.createMapView(context);
        }
        return null;
    }
}
