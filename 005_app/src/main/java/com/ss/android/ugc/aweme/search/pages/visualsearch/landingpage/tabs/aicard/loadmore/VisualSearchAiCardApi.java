/*
 * Declares the streaming load-more search endpoint used by the AI card and holds a singleton
 * instance plus an ApiCreator. The static block runs once at class load. It builds the creator
 * from the registered IRetrofitFactory service, keyed by the current search source.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore;

import app.ui.ApiCreator;
import app.ui.Api2;
import common.AwemeTrackHelper;
import common.Continuation;
import common.LoadMoreApi;
import common.QueryParam;
import common.RequestInfoHolder;
import common.ResponseStream;
import common.StreamRequest;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;

public final class VisualSearchAiCardApi {
    public static final VisualSearchAiCardApi instance;
    public static final ApiCreator searchApi;

    public interface RealApi {
        public static final LoadMoreApi defaultInstance = LoadMoreApi.INSTANCE;

        /**
         * Query parameters map one-to-one to the arguments. Results arrive as a stream of
         * StreamEventResponse events wrapped in RequestInfoHolder and delivered through the
         * continuation.
         */
        @Api2("/aweme/v1/search/stream/loadmore/")
        @ResponseStream
        @StreamRequest
        Object searchOnlineCard(@QueryParam("op_type") int i, @QueryParam("stream_param") String str, @QueryParam("keyword") String str2, @QueryParam("enable_tako_entrance") Integer num, @QueryParam("search_id") String str3, Continuation<? super RequestInfoHolder<StreamEventResponse>> continuation);
    }

    static {
        VisualSearchAiCardApi visualSearchAiCardApi = new VisualSearchAiCardApi();
        instance = visualSearchAiCardApi;
        // Both static fields are fixed at class load, so searchApi reflects the search source
        // current at that moment, not at call time.
        Object service = ServiceManager.get().getService(IRetrofitFactory.class);
        searchApi = ((IRetrofitFactory) service).LIZ(AwemeTrackHelper.INSTANCE.getSearchSource());
    }
}
