/*
 * Fetches an STS token on this service's coroutine scope and hands either the token or the error
 * to a two-argument callback. deliver runs that callback through withContext on the immediate
 * dispatcher and passes suspension back to the caller. DATE_PARSERS holds two UTC timestamp
 * parsers shared by the class, and getApi uses the same lazy-or-cached API choice as the remix
 * service.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGESTSTokenResponse;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AIGETokenService implements TokenService2 {
    public static final EnvelopeMapper COMPANION = new EnvelopeMapper();
    public static final List<SimpleDateFormat> DATE_PARSERS;
    public AIGEApi api;
    public final int apiVariant = FeatureFlags52.apiVariant;
    public final CoroutineScope2 scope;
    public final LazyValue lazyApi;

    static {
        // The first pattern has no fraction of a second and the second has milliseconds. A
        // timestamp with milliseconds matches only the second pattern.
        List<String> patterns = ListUtils.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"});
        // Initial capacity is the pattern count, which is 2.
        ArrayList<SimpleDateFormat> parsers = new ArrayList<>(IterableUtils.collectionSizeOrDefault(patterns, 10));
        for (String pattern : patterns) {
            // Locale.US keeps parsing independent of the device locale.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // The trailing Z is quoted as literal text, so the zone has to be set explicitly to
            // UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            parsers.add(format);
        }
        DATE_PARSERS = parsers;
    }

    public AIGETokenService() {
        this.scope = CoroutineScopeFactoryJvm.create(CoroutineContextFactory.plus(JobSupervisor.create(), Dispatchers2.io));
        this.lazyApi = this.apiVariant < 0 ? LazyFactory.lazy(new AIGEApiProvider()) : null;
    }

    /**
     * Switches context with withContext to run the callback with the result and error. Returns the
     * suspension marker when the switch suspends, so the calling coroutine resumes later;
     * otherwise it returns Unit.
     */
    public static Object deliver(Object result, Throwable error, Continuation2 continuation, Function2 block) {
        CoroutineDispatcher2 dispatcher = Dispatchers2.main;
        Object outcome = CoroutineLauncher.withContext(continuation, IoDispatcher.dispatcher.getImmediate(), new TokenDeliverCoroutine(result, error, null, block));
        if (outcome == CoroutineSuspension.marker()) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void fetchToken(Function2<? super AIGESTSTokenResponse, ? super Throwable, Unit> block) {
        // Returns at once; the token request and the callback run inside the launched coroutine.
        CoroutineLauncher.launch(this.scope,
                null, null,
                new FetchStsTokenContinuation2(
            this, block, null), 3);
    }

    public final AIGEApi getApi() {
        if (this.apiVariant < 0) {
            return (AIGEApi) this.lazyApi.getValue();
        }
        AIGEApi api = this.api;
        // The Retrofit instance is created on the first call and cached for later calls.
        if (api == null) {
            NetworkService2 service = ServiceLocator5.get().getNetworkService();
            api = (AIGEApi) service.createRetrofit(service.getApiHost(), true, AIGEApi.class);
            this.api = api;
        }
        return api;
    }

}
