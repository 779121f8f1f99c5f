/*
 * Fetches remix lists and the remix panel without blocking the caller. Each fetch builds its query
 * parameters and headers on the calling thread, then launches a coroutine on this service's scope
 * that makes the request and reports through the given callback. getApi picks between a lazily
 * built provider and a Retrofit instance cached in api, based on apiVariant.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEApiRemix;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixPanelResponse;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AIGERemixService implements RemixService {
    public AIGEApiRemix api;
    /**
     * Read once per instance from the feature flags; a negative value routes getApi to lazyApi.
     */
    public final int apiVariant = FeatureFlags52.apiVariant;
    public final CoroutineScope2 scope;
    public final LazyValue lazyApi;

    public AIGERemixService() {
        // One scope per service instance; every fetch below is launched in it with the IO
        // dispatcher as part of its context.
        this.scope = CoroutineScopeFactoryJvm.create(CoroutineContextFactory.plus(JobSupervisor.create(), Dispatchers2.io));
        // Only created for a negative apiVariant; otherwise it stays null and getApi never reads
        // it.
        this.lazyApi = this.apiVariant < 0 ? LazyFactory.lazy(new RemixApiProvider()) : null;
    }

    @Override
    public final void fetchRemixList(String category, Long startCursor, String sdkVersion, Function1 block) {
        // Four fixed parameters: category, page size, test flag and SDK version; the cursor is
        // added separately below.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair("category", category);
        // Each page asks for 20 entries.
        Integer count = 20;
        pairs[1] = new Pair("count", count);
        // The debug flag is queried, but is_test is always sent as false
        ServiceLocator5.get().getApplicationService().isDebug();
        Boolean testEnv = false;
        pairs[2] = new Pair("is_test", testEnv);
        pairs[3] = new Pair("sdk_version", sdkVersion);
        // A mutable map is needed here because the cursor may be put into it afterwards.
        Map params = MapUtils2.mutableMapOf(pairs);
        // A null cursor means the first page, so the cursor key is left out entirely.
        if (startCursor != null) {
            params.put("cursor", startCursor.longValue());
        }
        Map<String, String> extraParams = ExtraParams8.get();
        // A null extra map becomes an empty one, so the coroutine always gets non-null headers.
        Map headers = extraParams == null ? MapUtils2.emptyMap() : extraParams;
        CoroutineLauncher.launch(this.scope, null, null, new FetchRemixListCoroutine(
            this, block, headers, params, null), 3);
    }

    @Override
    public final void fetchRemixPanel(String sdkVersion, Function1<? super Result2<AIGERemixPanelResponse>, Unit> block) {
        Pair[] pairs = new Pair[2];
        // The debug flag is queried, but is_test is always sent as false
        ServiceLocator5.get().getApplicationService().isDebug();
        Boolean testEnv = false;
        pairs[0] = new Pair("is_test", testEnv);
        pairs[1] = new Pair("sdk_version", sdkVersion);
        // An immutable map is enough because no key is added after it is built.
        Map params = MapUtils2.mapOf(pairs);
        Map<String, String> extraParams = ExtraParams8.get();
        Map headers = extraParams == null ? MapUtils2.emptyMap() : extraParams;
        CoroutineLauncher.launch(this.scope, null, null, new FetchRemixPanelCoroutine(
            this, block, headers, params, null), 3);
    }

    public final AIGEApiRemix getApi() {
        if (this.apiVariant < 0) {
            return (AIGEApiRemix) this.lazyApi.getValue();
        }
        // The Retrofit instance is created on the first call and cached in the field, so later
        // calls reuse it.
        AIGEApiRemix api = this.api;
        if (api == null) {
            NetworkService2 service = ServiceLocator5.get().getNetworkService();
            api = (AIGEApiRemix) service.createRetrofit(service.getApiHost(), true, AIGEApiRemix.class);
            this.api = api;
        }
        return api;
    }

}
