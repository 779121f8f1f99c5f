/*
 * Requests the live-end recommendation list through the Retrofit API and routes success and error
 * to two dispatchers that share the given BPEAHandler. The MethodIDManager enter and exit calls
 * bracket the request, and exit runs only when enter reported tracking.
 */
package app.ui;

import app.lambdas.CallbackDispatcher;
import Y.DispatchConsumer;

import com.bytedance.android.livesdk.chatroom.api.EndPageRecommendRetrofitApi;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class EndPageRecommendFetcher {
    public static void fetchEndPageRecommend(BPEAHandler bPEAHandler, long j, long j2) {
        boolean methodTracked = MethodIDManager.enter(137976);
        ServiceLocator.getInstance();
        ((EndPageRecommendRetrofitApi) ServiceLocator.createService(EndPageRecommendRetrofitApi.class))
                .getRecommendV2("live_end_recommend", "78", 4L, 0L, j, j2).compose(new ResponseMapper<>())
                .subscribe(new DispatchConsumer(bPEAHandler, 87), new CallbackDispatcher(bPEAHandler, 76));
        if (methodTracked) {
            MethodIDManager.exit();
        }
    }
}
