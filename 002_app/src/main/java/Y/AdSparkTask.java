/*
 * Runs one of two deferred ad and shop jobs chosen by taskIndex, each inside a named trace
 * section. Index 0 reads tracking values from the url's query string and merges in extra params
 * from the loader. It then lets the payload function reshape that map and reports the result as an
 * enter-screen event. Index 1 builds a spark hybrid context and hands it to the loader's realLoad.
 * The untyped loader and payload fields are cast by index: ExtraParamsSource and Function2 for
 * index 0, AdHybridAsyncSparkLoader and LynxCallbackHolder for index 1, so a mismatched pair fails
 * at the cast.
 */
package Y;

import X.AdSparkContextFactory;
import X.ExceptionFilter;
import X.ExtraParamsBuilder;
import X.ExtraParamsSource;
import X.HybridParams;
import X.LynxCallbackHolder;
import X.PerfMonitor3;
import X.SourceTagParser;
import X.SparkListener;
import X.TraceLogger;
import X.UriQueryReader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridAsyncSparkLoader;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

public class AdSparkTask implements Runnable {
    /**
     * Picks the job in run(); any value other than 0 or 1 makes run() do nothing.
     */
    public final int taskIndex;

    /**
     * Read as an ExtraParamsSource for index 0 and as an AdHybridAsyncSparkLoader for index 1.
     */
    public Object loader;

    public String url;

    public String sourceTag;

    /**
     * Read as a Function2 of (Uri, Map) returning a Map for index 0, and as a LynxCallbackHolder
     * for index 1.
     */
    public Object payload;

    public AdSparkTask(Object loader, String url, String sourceTag, Object payload, int taskIndex) {
		this.taskIndex = taskIndex;
		this.loader = loader;
		this.url = url;
		this.sourceTag = sourceTag;
        this.payload = payload;
	}

    // Dispatches to the task selected at construction.
	@Override
    public final void run() {
        switch (taskIndex) {
        case 0:
            runSendEnterScreenType(this);
            break;
        case 1:
            runPreRenderLoad(this);
            break;
        default:
            break;
        }
    }

    /**
     * A throwable that ExceptionFilter calls ignorable is dropped, and endSection still runs. Any
     * other throwable is rethrown before endSection is reached.
     */
    public static final void runSendEnterScreenType(AdSparkTask task) {
        TraceLogger.beginSection("EcUgPopupLogger@d033.sendEnterScreenType$1");
        try {
            task.sendEnterScreenType();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("EcUgPopupLogger@d033.sendEnterScreenType$1");
    }

    /**
     * Same wrapping as runSendEnterScreenType, around preRenderLoad.
     */
    public static final void runPreRenderLoad(AdSparkTask task) {
        TraceLogger.beginSection("AdHybridAsyncSparkLoader@4832.onPreRender$1");
        try {
            task.preRenderLoad();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("AdHybridAsyncSparkLoader@4832.onPreRender$1");
    }

    public final void sendEnterScreenType() {
        try {
            String str2 = this.url;
			// Nothing is reported when url is null or b0.LJJJJIZL accepts it. Every throwable from
			// parsing, casting or reporting is caught at the end and dropped, so this method never
			// throws.
			if (str2 != null && !b0.LJJJJIZL(str2)) {
                Uri parse = UriProtector.parse(this.url);

                // The parsed source tag takes precedence over the "url" query parameter.
                String parseSourceTag = SourceTagParser.parse(this.sourceTag);
                String str = parseSourceTag == null ? UriQueryReader.getQueryParameter(parse, "url") : parseSourceTag;

                String queryParameter = UriQueryReader.getQueryParameter(parse, "previous_page");

                String queryParameter2 = UriQueryReader.getQueryParameter(parse, "enter_from");

                String queryParameter3 = UriQueryReader.getQueryParameter(parse, "deeplink_type");

                String queryParameter4 = UriQueryReader.getQueryParameter(parse, "top_product_ids");
                // When b0.LJJJJIZL accepts the top_product_ids value, product_id_list is used
                // instead, and either may still be null.
                if (b0.LJJJJIZL(queryParameter4)) {
                    queryParameter4 = UriQueryReader.getQueryParameter(parse, "product_id_list");
                }
                String queryParameter5 = UriQueryReader.getQueryParameter(parse, "creative_id");

                String queryParameter6 = UriQueryReader.getQueryParameter(parse, "campaign_id");

                String queryParameter7 = UriQueryReader.getQueryParameter(parse, "mall_extra_info");

                IECommerceMallService eCommerceMallService = (IECommerceMallService) ServiceManager.get().getService(IECommerceMallService.class);
                // The mall service answer becomes the string "1" or "0" for is_have_shoptab.
                String str7 = eCommerceMallService.shouldShowMall2TabOrTopTab() ? "1" : "0";

                // A LinkedHashMap keeps the insertion order of the fixed keys below. page_url may
                // be null when both the source tag and the "url" parameter are absent.
                Map linkedHashMap = new LinkedHashMap();
                Object key = this.url;

                linkedHashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                linkedHashMap.put("page_url", str);
                linkedHashMap.put("previous_page", queryParameter);
                linkedHashMap.put("enter_from", queryParameter2);
                linkedHashMap.put("deeplink_type", queryParameter3);
                linkedHashMap.put("deeplink_url", key);
                linkedHashMap.put("top_product_ids", queryParameter4);
                linkedHashMap.put("creative_id", queryParameter5);
                linkedHashMap.put("campaign_id", queryParameter6);
                linkedHashMap.put("mall_extra_info", queryParameter7);
                linkedHashMap.put("is_have_shoptab", str7);
                linkedHashMap.put("is_shoptab_link", "1");

                // The loader's extra params are added after the fixed keys, so a key with the same
                // name from the loader overwrites the value set here.
                Map extraParams = ExtraParamsBuilder.build((ExtraParamsSource) this.loader);
                if (extraParams != null) {
                    linkedHashMap.putAll(extraParams);
                }
                PerfMonitor3 monitor = PerfMonitor3.instance;
                // The payload gets the parsed Uri and the built map, and the map it returns, not
                // linkedHashMap, is what gets reported.
                Map map = (Map) ((Function2) this.payload).invoke(parse, linkedHashMap);
                monitor.getClass();
                PerfMonitor3.report("tiktokec_enter_screen_type", map);
                return;
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Builds a fresh hybrid context from the loader's context and scene plus this task's url and
     * source tag, then starts the real load. When the holder's params are null, both extras and
     * listener stay null.
     */
    public final void preRenderLoad() {
        AdSparkContextFactory factory = AdSparkContextFactory.instance;

        Context context = (Context) ((AdHybridAsyncSparkLoader) this.loader).context;
        String str = this.url;
        String str2 = this.sourceTag;

        LynxCallbackHolder callbackHolder = (LynxCallbackHolder) this.payload;
        HybridParams hybridParams = callbackHolder.params;

        Bundle extras = hybridParams != null ? hybridParams.extras : null;
        SparkListener sparkListener = null;
        if (hybridParams != null) {
            sparkListener = hybridParams.listener;
        }

        String scene = ((AdHybridAsyncSparkLoader) this.loader).scene;
        factory.getClass();
        // Passes context, url, source tag, extras, listener and scene; the remaining five
        // arguments are fixed to null or false.
        AdSparkHybridContext sparkContext = AdSparkContextFactory.create(context, str, str2, extras, sparkListener, scene != null ? scene : null, null, null, null, false, null);

        AdHybridAsyncSparkLoader loader = (AdHybridAsyncSparkLoader) this.loader;
        String url = this.url;
        LynxCallbackHolder holder = (LynxCallbackHolder) this.payload;
        // realLoad receives the same url, the new context, the holder's tag, the loader's scene
        // and the holder's original params object.
        loader.realLoad(url, sparkContext, holder.tag, ((AdHybridAsyncSparkLoader) this.loader).scene, holder.params);
    }

	/**
	 * Prefixes the default Object string with the index, giving a form like "1_" followed by class
	 * name and hash.
	 */
	@Override
	public String toString() {
		return taskIndex + "_" + super.toString();
	}
}
