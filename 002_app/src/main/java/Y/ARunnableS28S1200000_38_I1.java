/*
 * Runs one of twelve deferred tasks chosen by taskType: log output at three levels, metric
 * reporting, fetching a configuration from a fallback server, several canvas and image loads, a
 * Lottie event dispatch and an image cache check. The three generic fields change meaning per
 * task, so target and payload are cast to whatever the selected task expects, and eventName often
 * carries a URL or session id. Seven tasks run inside a trace span that swallows errors
 * ExceptionFilter judges recoverable and rethrows the rest. Results go back through callbacks held
 * in target or payload, not through return values.
 */
package Y;

import X.CacheDetector;
import X.Cacheable;
import X.CanvasLoadCallback;
import X.ExceptionFilter;
import X.GenericFetchCallback;
import X.GenericLoadCallback;
import X.GenericResourceRequest;
import X.ImageLoadCallback;
import X.ImageRequestOptions;
import X.ImageResult;
import X.JsonConverter2;
import X.KryptonImageServiceCallback;
import X.KryptonLogger;
import X.LogPrinter;
import X.LogWriter;
import X.LottieContext;
import X.LottieEventDispatcher;
import X.LottieProgressTracker;
import X.LynxCanvasLoader;
import X.LynxGenericFetcher;
import X.LynxImageServiceCallback;
import X.LynxKryptonLoader;
import X.LynxResourceType;
import X.LynxUrlUtils;
import X.ResponseWrapper;
import X.Result;
import X.ResultFailure;
import X.RomaDebugHolder;
import X.SDUIMetrics;
import X.ServiceLocator;
import X.SparkConfigRequest;
import X.SparkEnvironment;
import X.StreamText;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.hybrid.spark.roma.config.FallbackServer;
import com.bytedance.hybrid.spark.roma.config.ShortLinkConfig;
import com.bytedance.hybrid.spark.roma.internal.IRomaDebugService;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI;
import com.lynx.tasm.base.TraceController;
import com.lynx.tasm.base.TraceEvent;
import com.lynx.tasm.service.ILynxImageService;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.json.JSONObject;

import lynxhost.ResourceHost;

import sduievent.LottieEvent;

public class ARunnableS28S1200000_38_I1 implements Runnable {
    // Selects which task run() performs.
    public final int taskType;
    /**
     * Per task: a LogWriter (0 to 2), SparkConfigRequest (3), CanvasLoadCallback (4),
     * ImageLoadCallback (5, 6, 8), GenericLoadCallback (7), LottieProgressTracker (9) or
     * SDUIMetrics (11); task 10 does not read it.
     */
    public Object target;
    /**
     * A log or metric event name for tasks 0 to 2, 9 and 11, a session id for task 3, and a URL or
     * data string for tasks 4 to 8 and 10.
     */
    public String eventName;
    /**
     * Per task: a JSONObject (0 to 2, 11), a Function1 result callback (3), LynxCanvasLoader (4,
     * 5), LynxKryptonLoader (7, 8), a Map of event params (9) or a Cacheable (10); task 6 does not
     * read it.
     */
    public Object payload;

    /**
     * eventName is fixed to "sdui_time_metrics" here, so a caller of this constructor cannot
     * choose the reported name.
     */
    public ARunnableS28S1200000_38_I1(SDUIMetrics target, JSONObject payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.eventName = "sdui_time_metrics";
        this.payload = payload;
    }

    public ARunnableS28S1200000_38_I1(String eventName, Object target, Object payload, int taskType) {
        this.taskType = taskType;
        this.eventName = eventName;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The writer turns the name and JSON payload into the logged message; tasks 0, 1 and 2 differ
     * only in the LogPrinter level used.
     */
    public static final void runLogInfo(ARunnableS28S1200000_38_I1 task) {
        LogWriter logWriter = (LogWriter) task.target;
        String eventName = task.eventName;
        JSONObject payload = (JSONObject) task.payload;
        TraceLogger.begin("TraceLogger@e3a7.i$3L");
        LogPrinter.info(eventName, logWriter.buildEvent(eventName, payload));
        TraceLogger.end("TraceLogger@e3a7.i$3L");
    }

    public static final void runLogWarn(ARunnableS28S1200000_38_I1 task) {
        LogWriter logWriter = (LogWriter) task.target;
        String eventName = task.eventName;
        JSONObject payload = (JSONObject) task.payload;
        TraceLogger.begin("TraceLogger@e3a7.w$2L");
        LogPrinter.warn(eventName, logWriter.buildEvent(eventName, payload));
        TraceLogger.end("TraceLogger@e3a7.w$2L");
    }

    /**
     * The trace span is closed only if no error escapes checkIfInCacheAsync.
     */
    public static final void runCheckIfInCache(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("FrescoCacheDetector@f0a1.checkIfInCache$2");
        try {
            task.checkIfInCacheAsync();
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("FrescoCacheDetector@f0a1.checkIfInCache$2");
    }

    /**
     * Forwards the event straight to the metrics host's monitor; there is no error filter, so any
     * exception reaches the caller of run().
     */
    public static final void runReportToMonitor(ARunnableS28S1200000_38_I1 task) {
        SDUIMetrics metrics = (SDUIMetrics) task.target;
        String eventName = task.eventName;
        JSONObject payload = (JSONObject) task.payload;
        TraceLogger.begin("SDUIMetricsImpl@adc.reportToMonitor$1L");
        metrics.host.monitor.report(eventName, payload);
        TraceLogger.end("SDUIMetricsImpl@adc.reportToMonitor$1L");
    }

    public static final void runLogError(ARunnableS28S1200000_38_I1 task) {
        LogWriter logWriter = (LogWriter) task.target;
        String eventName = task.eventName;
        JSONObject payload = (JSONObject) task.payload;
        TraceLogger.begin("TraceLogger@e3a7.e$2L");
        LogPrinter.error(eventName, logWriter.buildEvent(eventName, payload));
        TraceLogger.end("TraceLogger@e3a7.e$2L");
    }

    /**
     * Recoverable errors from the config fetch are swallowed here, so the callback may then never
     * be called.
     */
    public static final void runFetchSparkConfig(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("FallbackServer@2ca9.getSparkConfigInternal$1");
        try {
            task.fetchSparkConfig();
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("FallbackServer@2ca9.getSparkConfigInternal$1");
    }

    /**
     * The loader receives the URL from eventName and reports through the CanvasLoadCallback in
     * target.
     */
    public static final void runLoadNormalData(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("CanvasLoaderService@ea14.loadNormalDataWithProperDownloaderAsync$1");
        try {
            ((LynxCanvasLoader) task.payload).loadNormalDataWithProperDownloaderAsync(task.eventName, (CanvasLoadCallback) task.target);
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("CanvasLoaderService@ea14.loadNormalDataWithProperDownloaderAsync$1");
    }

    public static final void runCanvasImageLoad(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("CanvasLoaderService@ea14.handleImageWithLynxImageService$1");
        try {
            task.loadImageViaImageService();
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("CanvasLoaderService@ea14.handleImageWithLynxImageService$1");
    }

    /**
     * Hands the string in eventName to the static handler, so no loader instance is needed and
     * payload is not read.
     */
    public static final void runBase64ImageLoad(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("CanvasLoaderService@ea14.handleBase64ImageAsync$1");
        try {
            LynxCanvasLoader.handleBase64ImageAsync(task.eventName, (ImageLoadCallback) task.target);
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("CanvasLoaderService@ea14.handleBase64ImageAsync$1");
    }

    public static final void runGenericFetch(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.handleNormalDataLoader$1");
        try {
            task.loadWithGenericFetcher();
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.handleNormalDataLoader$1");
    }

    /**
     * Same wrapping as task 5, but for the Krypton loader path.
     */
    public static final void runKryptonImageLoad(ARunnableS28S1200000_38_I1 task) {
        TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.handleImageWithLynxImageService$1");
        try {
            task.loadImageViaKryptonService();
        } catch (Throwable error) {
            if (!ExceptionFilter.isRecoverable(error)) {
                throw error;
            }
        }
        TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.handleImageWithLynxImageService$1");
    }

    /**
     * The target is used as an SDUIBaseUI to read its context and sign.
     */
    public static final void runSendLottieEvent(ARunnableS28S1200000_38_I1 task) {
        SDUIBaseUI view = (LottieProgressTracker) task.target;
        String eventName = task.eventName;
        Map params = (Map) task.payload;
        TraceLogger.begin("SDUIBytedLottieView@4d0c.sendLottieEvent$1L");
        LottieContext lottieContext = view.context;
        // No event is sent if the view has no context or the context has no dispatcher; the span
        // still closes.
        if (lottieContext != null) {
            LottieEventDispatcher dispatcher = lottieContext.dispatcher;
            if (dispatcher != null) {
                int sign = view.sign;
                dispatcher.dispatch(new LottieEvent(params, eventName, sign));
            }
        }
        TraceLogger.end("SDUIBytedLottieView@4d0c.sendLottieEvent$1L");
    }

    /**
     * Issues the request with execute() and reports one outcome per call through the Function1 in
     * payload: a failure if the call throws, the ShortLinkConfig on success, or otherwise a
     * ServerError as the failure.
     */
    public final void fetchSparkConfig() {
        String sessionId = this.eventName;
        SparkConfigRequest param = (SparkConfigRequest) this.target;
        Object result;
        try {
            FallbackServer.API api = FallbackServer.apiService;
            String appId;
            String appName;
            long versionCode;
            String versionName;
            int osApi;
            String deviceId;
            String region;
            // A null request sends nulls and zeros for every client field rather than failing.
            if (param != null) {
                appId = param.appId;
                appName = param.appName;
                versionCode = param.versionCode;
                versionName = param.versionName;
                osApi = param.osApi;
                deviceId = param.deviceId;
                region = param.region;
            } else {
                appId = null;
                appName = null;
                versionCode = 0L;
                versionName = null;
                osApi = 0;
                deviceId = null;
                region = null;
            }
            SparkEnvironment instance = SparkEnvironment.instance;
            String environmentName = instance.environment().name();
            String channel = instance.getChannel();
            // A null channel is sent as "prod".
            result = api.getSparkConfig(sessionId, appId, appName, versionCode, versionName, osApi, deviceId, region,
                    environmentName, channel == null ? "prod" : channel).execute();
            Result.constructor_impl(result);
        } catch (Throwable exception) {
            result = new ResultFailure(exception);
            Result.constructor_impl(result);
        }
        Function1 callback = (Function1) this.payload;
        // When the call threw, the callback gets the failure here and the success branch below is
        // skipped.
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            ResultFailure failure = new ResultFailure(exception);
            Result.constructor_impl(failure);
            callback.invoke(Result.box_impl(failure));
        }
        Function1 callback2 = (Function1) this.payload;
        if (Result.isSuccess_impl(result)) {
            ResponseWrapper response = (ResponseWrapper) result;
            Object parsed;
            try {
                // A response without a body yields null, which is handled the same way as a body
                // that fails to parse.
                if (response.hasBody()) {
                    InputStream stream = ((TypedInput) response.body).in();
                    Charset charset = Charsets.UTF_8;
                    parsed = (FallbackServer.SparkConfigResponse) JsonConverter2.fromJson(StreamText.readText(new InputStreamReader(stream,
                            charset)), FallbackServer.SparkConfigResponse.class);
                } else {
                    parsed = null;
                }
                Result.constructor_impl(parsed);
            } catch (Throwable error) {
                parsed = new ResultFailure(error);
                Result.constructor_impl(parsed);
            }
            // A parse failure collapses to null, so a bad body, a missing body and a missing
            // config all fall through to the error-body path.
            FallbackServer.SparkConfigResponse configResponse = (FallbackServer.SparkConfigResponse) (Result.isFailure_impl(parsed)
                    ? null : parsed);
            if (configResponse != null) {
                ShortLinkConfig config = configResponse.config;
                if (config != null) {
                    Result.constructor_impl(config);
                    callback2.invoke(Result.box_impl(config));
                    // Only in a local test environment, and only after the success callback, is
                    // the debug service told the common API was blocked.
                    if (SparkEnvironment.instance.isLocalTest() && configResponse.isCommonApiBlocked) {
                        ((IRomaDebugService) RomaDebugHolder.debugService.getValue()).onCommonApiBlocked();
                    }
                    return;
                }
            }
            Object serverError;
            try {
                // The error body is parsed as a ServerError, which is itself passed on as the
                // failure's Throwable.
                InputStream stream = response.errorBody.in();
                Charset charset = Charsets.UTF_8;
                serverError = (FallbackServer.ServerError) JsonConverter2.fromJson(StreamText.readText(new InputStreamReader(stream, charset)),
                        FallbackServer.ServerError.class);
                Result.constructor_impl(serverError);
            } catch (Throwable error) {
                serverError = new ResultFailure(error);
                Result.constructor_impl(serverError);
            }
            // Used when the error body cannot be read or parsed; for example a null errorBody
            // makes in() throw, and the catch above turns that into a failure.
            FallbackServer.ServerError fallbackError = new FallbackServer.ServerError(0, "response is null!", null);
            Throwable error = (Throwable) (Result.isFailure_impl(serverError) ? fallbackError : serverError);
            ResultFailure failure = new ResultFailure(error);
            Result.constructor_impl(failure);
            callback2.invoke(Result.box_impl(failure));
            return;
        }
    }

    /**
     * The URL is resolved through the loader; its normalized form is used for logging and as the
     * callback key, while the resolved, not normalized, form is sent as the image source.
     */
    public final void loadImageViaImageService() {
        String resolvedUrl = ((LynxCanvasLoader) this.payload).resolveUrl(this.eventName);
        KryptonLogger.info("KryptonCanvasLoaderService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load Image with LynxImageService, url is: ").append(LynxUrlUtils.normalizeUrl(resolvedUrl))));
        LynxCanvasLoader loader = (LynxCanvasLoader) this.payload;
        ImageLoadCallback callback = (ImageLoadCallback) this.target;
        String keyUrl = LynxUrlUtils.normalizeUrl(resolvedUrl);
        // The trace span opens only while tracing is active, yet the closing call at the end runs
        // unconditionally.
        if (TraceController.isTracingStarted()) {
            HashMap<String, String> traceExtraData = new HashMap<String, String>();
            traceExtraData.put("url", keyUrl);
            TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE", traceExtraData);
        }
        // The image service is looked up once and cached on the loader; a failed lookup leaves it
        // null, so the next call looks it up again.
        if (loader.imageService == null) {
            loader.imageService = ServiceLocator.instance().getService(ILynxImageService.class);
        }
        ILynxImageService imageService = loader.imageService;
        if (imageService != null) {
            ImageRequestOptions imageOptions = new ImageRequestOptions();
            imageOptions.source = resolvedUrl;
            // ARGB_8888 decodes to four bytes per pixel; the cache key is disabled for this
            // request.
            imageOptions.bitmapConfig = Bitmap.Config.ARGB_8888;
            imageOptions.autoRotate = true;
            imageOptions.enableCacheKey = false;
            ImageResult imageResult = new ImageResult(imageOptions);
            imageService.decodeImage(imageResult, new LynxImageServiceCallback(keyUrl, callback));
        } else {
            // Without an image service the callback is rejected with a message naming the URL.
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load image failed with because LynxImageService is not existed, the url is :").append(keyUrl));
            KryptonLogger.error("KryptonCanvasLoaderService", message);
            callback.reject(message);
        }
        TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE");
    }

    /**
     * Local paths are handled directly; remote URLs go through the host's generic fetcher.
     */
    public final void loadWithGenericFetcher() {
        if (TraceController.isTracingStarted()) {
            HashMap<String, String> traceExtraData = new HashMap<String, String>();
            traceExtraData.put("url", this.eventName);
            TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_WITH_GENERIC_FETCHER", traceExtraData);
        }
        KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load url : ").append(this.eventName).append(" with LynxGenericFetcher.")));
        if (LynxUrlUtils.isLocalPath(this.eventName)) {
            KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("The request url is a local path: ,").append(this.eventName).append(" handle local path.")));
            String eventName = this.eventName;
            GenericLoadCallback payload = (GenericLoadCallback) this.target;
            LynxKryptonLoader.handleLocalPath(eventName, payload);
            // The early return still closes the trace span.
            TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_GENERIC_FETCHER");
            return;
        }
        LynxKryptonLoader loader = (LynxKryptonLoader) this.payload;
        String eventName = this.eventName;
        GenericLoadCallback payload = (GenericLoadCallback) this.target;
        KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load remote resource with LynxGenericFetcher, url: ").append(eventName)));
        // The reference can yield null; then, as when the host has no generic fetcher, the
        // callback gets onError with the URL.
        ResourceHost resourceHost = loader.resourceFetcherRef.get();
        LynxGenericFetcher fetcher;
        if (resourceHost != null && (fetcher = resourceHost.genericFetcher) != null) {
            fetcher.fetch(new GenericResourceRequest(eventName, LynxResourceType.LynxResourceTypeGeneric), new GenericFetchCallback(eventName, payload));
        } else {
            payload.onError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No LynxGenericResourceFetcher existed. Load failed with url: ").append(eventName)));
        }
        TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_GENERIC_FETCHER");
    }

    /**
     * Same flow as loadImageViaImageService, but with a LynxKryptonLoader in payload and a
     * KryptonImageServiceCallback wrapping the result.
     */
    public final void loadImageViaKryptonService() {
        String resolvedUrl = ((LynxKryptonLoader) this.payload).resolveUrl(this.eventName);
        KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load Image with LynxImageService, url is: ").append(LynxUrlUtils.normalizeUrl(resolvedUrl))));
        LynxKryptonLoader loader = (LynxKryptonLoader) this.payload;
        ImageLoadCallback callback = (ImageLoadCallback) this.target;
        String keyUrl = LynxUrlUtils.normalizeUrl(resolvedUrl);
        if (TraceController.isTracingStarted()) {
            HashMap<String, String> traceExtraData = new HashMap<String, String>();
            traceExtraData.put("url", keyUrl);
            TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE", traceExtraData);
        }
        if (loader.imageService == null) {
            loader.imageService = ServiceLocator.instance().getService(ILynxImageService.class);
        }
        ILynxImageService imageService = loader.imageService;
        if (imageService != null) {
            ImageRequestOptions imageOptions = new ImageRequestOptions();
            imageOptions.source = resolvedUrl;
            imageOptions.bitmapConfig = Bitmap.Config.ARGB_8888;
            imageOptions.autoRotate = true;
            imageOptions.enableCacheKey = false;
            ImageResult imageResult = new ImageResult(imageOptions);
            imageService.decodeImage(imageResult, new KryptonImageServiceCallback(keyUrl, callback));
        } else {
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load image failed with because LynxImageService is not existed, the url is :").append(keyUrl));
            KryptonLogger.error("LynxKryptonLoaderServiceImpl", message);
            callback.reject(message);
        }
        TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE");
    }

    /**
     * Posts the boolean cache answer to the Cacheable through CacheDetector.dispatch. Any
     * throwable, including one from that first dispatch, leads to a second dispatch of a different
     * runnable for the same callback and URL, so the caller hears back on both paths.
     */
    public final void checkIfInCacheAsync() {
        String url = this.eventName;
        Cacheable callback = (Cacheable) this.payload;
        Object result;
        try {
            Uri uri = UriProtector.parse(url);
            boolean isInCache = CacheDetector.isInCache(uri);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkIfInCache complete: ").append(url).append(", result: ").append(isInCache));
            // Carries the URL and the boolean answer to the Cacheable.
            CacheDetector.dispatch(new ARunnableS38S0110000_38_I1(callback, url, isInCache, 12));
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable t) {
            result = new ResultFailure(t);
            Result.constructor_impl(result);
        }
        String url2 = this.eventName;
        Cacheable callback2 = (Cacheable) this.payload;
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkIfInCache exception: ").append(url2).append(", error: ").append(exceptionOrNull));
            ARunnableS134S0100000_38_I1 action = new ARunnableS134S0100000_38_I1(callback2, url2, 304);
            CacheDetector.dispatch(action);
        }
    }

    public @Override
    final void run() {
        // Unknown task types are ignored; tasks 0 to 2, 9 and 11 run without the ExceptionFilter
        // wrapper, so their errors propagate to the caller of run().
        switch (this.taskType) {
            case 0:
                runLogInfo(this);
                return;
            case 1:
                runLogWarn(this);
                return;
            case 2:
                runLogError(this);
                return;
            case 3:
                runFetchSparkConfig(this);
                return;
            case 4:
                runLoadNormalData(this);
                return;
            case 5:
                runCanvasImageLoad(this);
                return;
            case 6:
                runBase64ImageLoad(this);
                return;
            case 7:
                runGenericFetch(this);
                return;
            case 8:
                runKryptonImageLoad(this);
                return;
            case 9:
                runSendLottieEvent(this);
                return;
            case 10:
                runCheckIfInCache(this);
                return;
            case 11:
                runReportToMonitor(this);
                return;
            default:
                return;
        }
    }

    public @Override
    String toString() {
        // Prefixes the task type, e.g. "3_" plus the default Object string for a config fetch.
        return String.valueOf(this.taskType) + "_" + super.toString();
    }

}
