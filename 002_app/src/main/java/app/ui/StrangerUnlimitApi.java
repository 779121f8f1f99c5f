/*
 * Holds three lazily built TikTokImApi clients: primary host, primary host with one retry, and
 * alternate host. batchStrangerUnlimit uses only the primary one. It turns (Long, String) pairs
 * into StrangerUnlimitRequest objects and posts them in one batch together with the count, the
 * status value and the flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.api.TikTokImApi;
import com.ss.android.ugc.aweme.im.common.model.BatchStrangerUnlimitRequestBody;
import com.ss.android.ugc.aweme.im.common.model.StrangerUnlimitRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class StrangerUnlimitApi {
    public static final LazyValue<TikTokImApi> altApi;
    public static final LazyValue<TikTokImApi> flagApi;
    public static final LazyValue<TikTokImApi> primaryApi;
    public static final StrangerUnlimitApi INSTANCE = new StrangerUnlimitApi();

    static {
        primaryApi = LazyFactory.lazy(new TikTokImApiProvider());
        flagApi = LazyFactory.lazy(new TikTokImApiWithFlagProvider());
        altApi = LazyFactory.lazy(new TikTokImApiAltProvider());
    }

    public static final TikTokImApi getPrimaryApi() {
        return primaryApi.getValue();
    }

    public static final Object batchStrangerUnlimit(List list, Integer num, UnlimitStatus unlimitStatus, Boolean bool, UnlimitContinuation unlimitContinuation) {
        // The capacity hint comes from CollectionUtils, with 10 as its fallback.
        ArrayList<StrangerUnlimitRequest> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Pair pair : (List<Pair>) list) {
            // Each element must be a Pair of Long and String; any other type throws
            // ClassCastException here.
            result.add(new StrangerUnlimitRequest((Long) pair.getFirst(), (String) pair.getSecond()));
        }
        // Returns whatever the API call returns and passes the continuation through, so the caller
        // sees a suspending call.
        return getPrimaryApi().batchPostChatStrangeUnlimit(new BatchStrangerUnlimitRequestBody(result, num, unlimitStatus.getValue(), bool), unlimitContinuation);
    }
}
