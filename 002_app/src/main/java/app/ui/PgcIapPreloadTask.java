/*
 * Preloads the Lynx template of one fixed container page when run. run wraps preload in a trace
 * section. preload builds a preload-marked SparkContext for containerUrl, tags the LYNX_TEMPLATE
 * request with that context's containerId, and asks the resource service to preload it.
 */
package app.ui;

import com.bytedance.forest.model.RequestParams;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.service.IResourceServiceX;

public final class PgcIapPreloadTask implements Runnable {
    public final String containerUrl = "aweme://roma_redirect/?spark_page=pgc_iap_components_container&roma_group_key=spark_page_pgc_iap_components_container&roma_page_key=p&&scene=purchase_panel&business_line=2";

    public final void preload() {
        String url = containerUrl;
        try {
            SparkContext launcherParams = new SparkContext();
            launcherParams.LJJLIIJ(url);

            launcherParams.usePreload = true;

            RequestParams params = new RequestParams(ResourceType2.LYNX_TEMPLATE);
            params.enableMemoryCache = Boolean.TRUE;
            params.customParams.put("rl_container_uuid", launcherParams.containerId);

            String forestUrl = ForestHelper.resolveUrl(null, params, launcherParams.LJIJI());
            IResourceServiceX resourceService = ForestHelper.getResourceService(launcherParams, false);
            // A missing resource service means no preload; the outcome, or in the catch any
            // throwable, is only wrapped by ResultWrapper.constructor_impl and discarded, so
            // errors in the try do not leave preload.
            ResultWrapper.constructor_impl(resourceService != null ? resourceService.preload(forestUrl, params, null) : null);
        } catch (Throwable th) {
            ResultWrapper.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PgcPaymentLynxUtil@bdef.preloadForest$1");
        try {
            preload();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.isIgnorable accepts are swallowed; any other is
            // rethrown.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PgcPaymentLynxUtil@bdef.preloadForest$1");
    }
}
