/*
 * Runs one mix-rank skylight request per subscription and delivers its results to the callback.
 * subscribe snapshots SkylightFeedManager's request timestamp, derives a request type, registers a
 * fresh key set with the manager, then wires a deferred request stream whose chunks, error and
 * completion go to three consumers. These consumers share boxed state: the first-chunk reference
 * and the done flag, so that once the flag is set, later results are ignored. The emitter's
 * cancellable gets the cancel flag and the handle, which receives the subscription only after
 * subscribe returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.bean.MixRankSkylightBizParams;
import com.ss.android.ugc.aweme.bean.MixRankSkylightCommonBizParams;
import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest;
import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneRequest;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixRankSkylightObservable<T> implements TouchPointObservable {
    /**
     * Read on every subscribe, so each subscription sends this same request again.
     */
    public final MixRankSkylightRequest request;
    /**
     * Final receiver of results; onRequestError passes it to
     * SkylightFeedManager.reportRequestResult.
     */
    public final Function1<SkylightResult, Unit> callback;

    public MixRankSkylightObservable(MixRankSkylightRequest request,
                                     Function1<? super SkylightResult, Unit> callback) {
        this.request = request;
        this.callback = (Function1<SkylightResult, Unit>) callback;
    }

    @Override
    public final void subscribe(SubscribeEmitter emitter) {
        TraceLogger.begin("SkylightNetworkUtil@4ee0.requestMixRankSkylightDataChunkObservable$1");

        // 在锁内读取 SkylightFeedManager 记录的请求时间
        final LongBox requestTimeRef = new LongBox();
        // The timestamp is copied under the manager's lock and boxed, so the chunk consumer sees
        // this snapshot.
        synchronized (SkylightFeedManager.lock) {
            requestTimeRef.element = SkylightFeedManager.requestTimestamp;
        }
        // Start time handed to every consumer and to onRequestError for the timing report.
        long startTime = System.currentTimeMillis();

        // Insertion-ordered key set shared by ResponseHandler and the chunk consumer and added to
        // SkylightFeedManager.pendingKeySets.
        final LinkedHashSet itemKeys = new LinkedHashSet();

        // Empty holder given to the canceller and the chunk and error consumers; its reference is
        // filled with the subscription at the end of subscribe.
        final DisposableHandle3 handle = new DisposableHandle3();

        // 创建一个线程安全的取消开关
        final AtomicBoolean cancelledFlag = new AtomicBoolean(false);

        // 根据分页 token 与 pull_type 计算请求类型
        MixRankSkylightRequest requestObj = this.request;
        Integer pullType = null;
        // Only the first scene request's token counts; an empty list gives null and falls through
        // to the pull type.
        MixRankSkylightSceneRequest firstRequestsByScene = ListUtils2.firstOrNull(requestObj.requestsByScene);
        String pageControlToken = null;
        if (firstRequestsByScene != null) {
            pageControlToken = firstRequestsByScene.pageControlToken;
        }
        // Request type is 4 when the first page token is non-empty; otherwise it is 1 for REFRESH,
        // 2 for MANUAL_REFRESH, 3 for AUTO_REFRESH and 0 for a missing or other pull type. E.g. an
        // empty token with a pull type equal to MANUAL_REFRESH's type gives 2.
        int requestType = 1;
        if (pageControlToken != null && pageControlToken.length() != 0) {
            requestType = 4;
        } else {
            MixRankSkylightBizParams bizParams = requestObj.bizParams;
            if (bizParams != null) {
                MixRankSkylightCommonBizParams commonBizParams = bizParams.commonBizParams;
                if (commonBizParams != null) {
                    pullType = commonBizParams.pullType;
                }
            }
            int REFRESH = PullType.REFRESH.getType();
            if (pullType == null || pullType.intValue() != REFRESH) {
                int MANUAL_REFRESH = PullType.MANUAL_REFRESH.getType();
                if (pullType != null && pullType.intValue() == MANUAL_REFRESH) {
                    requestType = 2;
                } else {
                    int AUTO_REFRESH = PullType.AUTO_REFRESH.getType();
                    requestType = pullType != null && pullType.intValue() == AUTO_REFRESH ? 3 : 0;
                }
            }
        }
        // Carries the request type to ResponseHandler and the chunk consumer.
        final PreloadState2 preloadState = new PreloadState2(requestType);

        // 关键变量
        final BooleanBox shouldDisposeAllRequests = new BooleanBox();                // 是否已结束，结束后忽略后续结果

        // One box shared by the chunk, error and completion consumers, so all three see the same
        // first-chunk reference.
        final ObjectBox firstChunkResponseRef = new ObjectBox();
        // The key set is registered with the manager before the stream is started.
        SkylightFeedManager.pendingKeySets.add(itemKeys);

        // 取消订阅时的处理
        emitter.setCancellable(new SkylightRequestCanceller(cancelledFlag, handle));

        MixRankSkylightRequest requestObj2 = this.request;
        // The request source is built through defer, errors pass through ErrorFilter in flatMap,
        // and ResponseHandler sees each response on the computation scheduler before the chunk
        // consumer does.
        Observable2 observable = Observable2.defer(new RequestSource<>(requestObj2))
                .flatMap(ErrorFilter.INSTANCE, false).observeOn(ComputationScheduler.get()).doOnNext(
                        new ResponseHandler(preloadState, itemKeys));

        MixRankChunkConsumer chunkConsumer =
                new MixRankChunkConsumer(
                        firstChunkResponseRef,
                        preloadState,
                        requestTimeRef,
                        this.request,
                        itemKeys,
                        startTime,
                        shouldDisposeAllRequests,
                        this.callback,
                        cancelledFlag,
                        (ObserverEmitter) emitter,
                        handle);

        MixRankErrorConsumer errorConsumer =
                new MixRankErrorConsumer(
                        firstChunkResponseRef,
                        (ObserverEmitter) emitter,
                        handle,
                        shouldDisposeAllRequests,
                        this.request,
                        startTime,
                        this.callback);

        EmptyStreamChecker completeRunnable =
                new EmptyStreamChecker(
                        firstChunkResponseRef,
                        (ObserverEmitter) emitter,
                        shouldDisposeAllRequests,
                        this.request,
                        startTime,
                        this.callback);

        // 最终订阅：启动整个请求链路
        Disposable2 disposable = observable.subscribe(
                chunkConsumer, errorConsumer, completeRunnable);

        // 保存订阅，便于取消
        DisposableRegistry.set(handle.reference, disposable);
        TraceLogger.end("SkylightNetworkUtil@4ee0.requestMixRankSkylightDataChunkObservable$1");
    }

    /**
     * 请求失败时统一关闭，并向回调派发失败结果
     */
    public static final void onRequestError(BooleanBox shouldDisposeAllRequests,
                                             MixRankSkylightRequest request,
                                             long startTime,
                                             Function1<? super SkylightResult, Unit> callback,
                                             Throwable it) {
        // The shared flag lets the first error win: a later call, or one made after another path
        // set the flag, returns without reporting.
        if (shouldDisposeAllRequests.element) {
            return;
        }
        shouldDisposeAllRequests.element = true;

        // The throwable is wrapped as a ResultFailure and reported with start and end times, so
        // the timing covers the whole request.
        ResultFailure resultFailure = new ResultFailure(it);
        ResultWrapper.constructor_impl(resultFailure);
        long endTime = System.currentTimeMillis();
        SkylightFeedManager.reportRequestResult(request, resultFailure, startTime, callback, endTime);
    }
}
