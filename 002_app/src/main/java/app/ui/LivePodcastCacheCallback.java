/*
 * Deferred action that logs that memory cache data is being returned and then passes the captured
 * response data and callback to LivePodcastDataManager.loadFromMemory. Both values are fixed at
 * construction, so invoking it later delivers that same response object. It always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.api.room.LivePodcastResponse;

public final class LivePodcastCacheCallback extends LambdaBase implements Function0 {
    public final LivePodcastResponse.ResponseData data;
    public final Function1<LivePodcastResponse.ResponseData, Unit> callback;

    public LivePodcastCacheCallback(LivePodcastResponse.ResponseData responseData,
            Function1<? super LivePodcastResponse.ResponseData, Unit> function1) {
        this.data = responseData;
        // The cast only narrows the wildcard type so the callback can be stored; the object is
        // unchanged.
        this.callback = (Function1<LivePodcastResponse.ResponseData, Unit>) function1;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The log line is written before the load call, so it appears even if that call fails.
        LogUtils.logInfo("LivePodcastDataManager", "return MemoryCacheData");
        LivePodcastResponse.ResponseData responseData = this.data;
        Function1<LivePodcastResponse.ResponseData, Unit> function1 = this.callback;
        LivePodcastDataManager.loadFromMemory(responseData, function1);
        return Unit.INSTANCE;
    }
}
