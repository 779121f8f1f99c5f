/*
 * Creates a Retrofit-based client for TheaterWorkflowApi at TheaterWorkflowNetwork.baseUrl. The
 * host network service attaches a single AIGCTimeoutInterceptor, and a new client is requested on
 * every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.utils.AIGCTimeoutInterceptor;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class WorkflowRetrofitProvider extends LambdaBase implements Function0 {
    public WorkflowRetrofitProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return HostServices.get().getNetworkService().createRetrofitWithInterceptors(TheaterWorkflowNetwork.baseUrl, true, TheaterWorkflowApi.class, Collections.singletonList(new AIGCTimeoutInterceptor()));
    }
}
