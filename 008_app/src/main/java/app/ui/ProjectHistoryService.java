/*
 * Fetches one page of project history for a chat session. An empty session id fails at once
 * through the callback. Otherwise the method builds the session id, page size, test flag and SDK
 * version into parameters, then launches the request on an IO-backed scope that reports to the
 * callback.
 */
package app.ui;

import com.bef.effectsdk.EffectSDKBuildConfig;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEApiVersion;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Retrieve project history from AIGE API
 */
public final class ProjectHistoryService implements HistoryService {
    public AIGEApiVersion api;
    public final int apiVariant = FeatureFlags52.apiVariant;
    public final CoroutineScope2 scope;
    public final LazyValue lazyApi;

    public ProjectHistoryService() {
        this.scope = CoroutineScopeFactoryJvm.create(CoroutineContextFactory.plus(JobSupervisor.create(), Dispatchers2.io));
        this.lazyApi = this.apiVariant < 0 ? LazyFactory.lazy(new VersionApiProvider()) : null;
    }

    @Override
    public final void fetchProjectHistory(String sessionId, Function1 block) {
        // An empty id fails synchronously: the callback gets a failed result on the caller's
        // thread and nothing is launched.
        if (sessionId.length() == 0) {
            ResultFailure failure = new ResultFailure(new IllegalArgumentException("fetchProjectHistory: empty sessionId"));
            block.invoke(Result2.box_impl(failure));
            return;
        }
        Object sdkVersion;
        // A throwing version lookup is caught and wrapped instead of aborting the fetch.
        try {
            sdkVersion = EffectSDKBuildConfig.getSdkVersion();
        } catch (Throwable e) {
            sdkVersion = new ResultFailure(e);
        }
        // Example: if the lookup throws, sdkVersion is a ResultFailure, isFailure is true, and an
        // empty sdk_version is sent.
        Object version = Result2.isFailure_impl(sdkVersion) ? "" : sdkVersion;

        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair("chat_session_id", sessionId);
        // Each page asks for 20 entries.
        Integer size = 20;
        pairs[1] = new Pair("size", size);
        // The debug flag is queried, but is_test is always sent as false
        ServiceLocator5.get().getApplicationService().isDebug();
        Boolean testEnv = false;
        pairs[2] = new Pair("is_test", testEnv);
        pairs[3] = new Pair("sdk_version", version);
        Map params = MapUtils2.mutableMapOf(pairs);

        Map<String, String> extraParams = ExtraParams8.get();
        // A null extra map becomes an empty one, so the coroutine always gets non-null headers.
        Map headers = extraParams == null ? MapUtils2.emptyMap() : extraParams;

        CoroutineLauncher.launch(this.scope, null, null, new FetchHistoryCoroutine(this,
                headers, params, block, null), 3);
    }

}
