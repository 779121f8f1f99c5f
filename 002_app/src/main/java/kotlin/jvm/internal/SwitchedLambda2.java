/*
 * Bundles eighteen small no-argument callbacks into one Function0 type whose behaviour is chosen
 * by kind. They cover ad quartile tracking, effect callbacks, gift tray and gift trace updates,
 * network chunk dispatch, download start, camera preview setup, live count-down teardown and
 * several log-line builders. Each constructor only stores three captured objects and the kind.
 * invoke later switches on kind and hands this instance to a static body, which casts the captured
 * slots back to the types it expects. Nothing checks that a kind matches the constructor used, so
 * callers must pair them. Most bodies return Unit; the log builders return the released message
 * instead.
 */
package kotlin.jvm.internal;

import app.ui.AdContextResolver;
import app.ui.AdEventLogger2;
import app.ui.AdPlaybackRecord;
import app.ui.AdPlaybackTracker;
import app.ui.ApiResult2;
import app.ui.CameraPreviewView;
import app.ui.ChunkCallEmitter;
import app.ui.ChunkObserver;
import app.ui.ChunkTraceRecord;
import app.ui.ChunkTransformEmitter;
import app.ui.CepEvent;
import app.ui.CepProcessor;
import app.ui.CountDownLayout;
import app.ui.DeferState;
import app.DispatchEvent;
import app.ui.DownloadListener;
import app.ui.DownloadRecord;
import app.ui.DownloadRegistry;
import app.ui.DownloadRegistryMap;
import app.ui.EffectCallback;
import app.EffectRequest;
import app.EmptyList;
import app.EventBuilder;
import app.ui.EventBuilderFactory;
import app.GiftMessageWrapper;
import app.ui.GiftReceiveTraceCoordinator;
import app.ui.GiftReceiveTraceSession;
import app.GiftTrayItem;
import app.ui.GiftTrayMessageQueue;
import app.ui.GsonChunkConverter;
import app.ui.HybridAdHolder;
import app.LambdaBase;
import app.ui.LiveAiRunner;
import app.ui.ListUtils;
import app.ui.MatchRuleModel;
import app.ObjectRef;
import app.ui.OmsdkHelper;
import app.ui.OmsdkResult;
import app.ui.OwnerHolder;
import app.ui.PathResolver;
import app.ui.PlaybackState3;
import app.ui.ReceiveResult;
import app.ui.RequestContext;
import app.ui.ReuseKey;
import app.ui.ReuseResponse;
import app.StringBuilderUtils;
import app.ui.TrackUrlBuilder;
import app.ui.TrackingSender;
import app.ui.UnknownStateException;
import app.ViewUtils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;

import com.bytedance.android.starship.engine.event.Event;
import com.bytedance.pitaya.api.IPitayaCore;
import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.ugc.aweme.app.api.INetworkChunk;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager;
import com.ss.android.ugc.aweme.ecommerce.network.EcLynxNetReuseHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.LiveBroadcastRootFragment;
import com.ss.android.ugc.aweme.live.strategy.LivePitayaCoreWrapper;
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several Function0 bodies merged into one class; kind selects the body that runs.
public class SwitchedLambda2 extends LambdaBase implements Function0 {
    /**
     * Selects the body that invoke runs and is fixed at construction. Values 0 to 17 have a body;
     * any other value makes invoke return null.
     */
    public final int kind;
    /**
     * Untyped slots filled by each constructor in parameter order. Bodies read them only when
     * invoke runs, so a slot reassigned after construction changes what the body sees.
     */
    public Object captured0, captured1, captured2;

    /**
     * Layout read by logRetryBypass (kind 2): the request context, the reuse key, and the holder
     * whose ownerId ends the log line.
     */
    public SwitchedLambda2(RequestContext requestContext, ReuseKey reuseKey, OwnerHolder ownerHolder, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = requestContext;
        this.captured1 = reuseKey;
        this.captured2 = ownerHolder;
    }

    /**
     * Layout read by logResponseOwner (kind 3). Here the response, not an owner holder, supplies
     * the ownerId.
     */
    public SwitchedLambda2(RequestContext requestContext, ReuseKey reuseKey, ReuseResponse reuseResponse, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = requestContext;
        this.captured1 = reuseKey;
        this.captured2 = reuseResponse;
    }

    /**
     * Layout read by logCepRun (kind 10). The event is only appended to the message text.
     */
    public SwitchedLambda2(CepProcessor cepProcessor, CepEvent cepEvent, Event event, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = cepProcessor;
        this.captured1 = cepEvent;
        this.captured2 = event;
    }

    /**
     * Layout read by onEffectFail (kind 16). The request also supplies the error code and the pool
     * key to release.
     */
    public SwitchedLambda2(EffectCallback effectCallback, EffectRequest request, DispatchEvent dispatchEvent, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = effectCallback;
        this.captured1 = request;
        this.captured2 = dispatchEvent;
    }

    /**
     * Layout read by onEffectSuccess (kind 15). The request sits in captured2 here but in
     * captured1 for the failure layout, so the two must not be swapped.
     */
    public SwitchedLambda2(EffectCallback effectCallback, Effect effect, EffectRequest request, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = effectCallback;
        this.captured1 = effect;
        this.captured2 = request;
    }

    /**
     * Layout read by logOrderedBlock (kind 8): the result gives the request id and the record
     * gives the sequence, match, defer state and timeout.
     */
    public SwitchedLambda2(ApiResult2 apiResult, ChunkTraceRecord record, GsonChunkConverter converter, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = apiResult;
        this.captured1 = record;
        this.captured2 = converter;
    }

    /**
     * Layout read by dequeueDirectShow (kind 0).
     */
    public SwitchedLambda2(GiftTrayMessageQueue queue, GiftMessageWrapper message, GiftTrayItem item, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = queue;
        this.captured1 = message;
        this.captured2 = item;
    }

    /**
     * Layout read by onReceiveResult (kind 17).
     */
    public SwitchedLambda2(GiftReceiveTraceCoordinator coordinator, GiftReceiveTraceSession session, ReceiveResult result, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = coordinator;
        this.captured1 = session;
        this.captured2 = result;
    }

    /**
     * Layout read by runLiveAi (kind 5). The ObjectRef itself is kept rather than its element, so
     * the body sees whatever the ref holds when it runs.
     */
    public SwitchedLambda2(LiveAiRunner runner, ObjectRef pitayaCoreRef, IFeatureCore featureCore, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = runner;
        this.captured1 = pitayaCoreRef;
        this.captured2 = featureCore;
    }

    /**
     * Layout read by dispatchChunk (kind 7). The item is handed to the observer unchanged.
     */
    public SwitchedLambda2(ChunkTransformEmitter emitter, ChunkObserver observer, Object item, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = emitter;
        this.captured1 = observer;
        this.captured2 = item;
    }

    /**
     * Layout read by dispatchCall (kind 9), mirroring the transform-emitter layout.
     */
    public SwitchedLambda2(ChunkCallEmitter emitter, ChunkObserver observer, Object item, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = emitter;
        this.captured1 = observer;
        this.captured2 = item;
    }

    /**
     * Layout shared by the three quartile trackers, kinds 11, 12 and 13.
     */
    public SwitchedLambda2(AdPlaybackTracker tracker, AdPlaybackRecord record, Context context, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = tracker;
        this.captured1 = record;
        this.captured2 = context;
    }

    /**
     * Layout read by initHybridContainer (kind 14).
     */
    public SwitchedLambda2(HybridAdHolder holder, Context context, Aweme aweme, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = holder;
        this.captured1 = context;
        this.captured2 = aweme;
    }

    /**
     * Layout read by startDownload (kind 1).
     */
    public SwitchedLambda2(DownloadTask task, DownloadListener listener, DownloadRecord record, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = task;
        this.captured1 = listener;
        this.captured2 = record;
    }

    /**
     * Layout read by configurePreview (kind 6).
     */
    public SwitchedLambda2(NativeCameraPictureTakingFragment fragment, CameraPreviewView previewView, Size size, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = fragment;
        this.captured1 = previewView;
        this.captured2 = size;
    }

    /**
     * Layout read by detachCountDown (kind 4). The end action is called through Function0.invoke.
     */
    public SwitchedLambda2(CountDownEndAction endAction, LiveBroadcastRootFragment fragment, CountDownLayout countDownLayout, int kind) {
        super(0);
        this.kind = kind;
        this.captured0 = endAction;
        this.captured1 = fragment;
        this.captured2 = countDownLayout;
    }

    /**
     * Runs the body for kind and passes this so the static method can read the captured slots. The
     * log bodies return their message; the other bodies yield Unit.INSTANCE.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                return dequeueDirectShow(this);
            case 1:
                return startDownload(this);
            case 2:
                return logRetryBypass(this);
            case 3:
                return logResponseOwner(this);
            case 4:
                return detachCountDown(this);
            case 5:
                return runLiveAi(this);
            case 6:
                return configurePreview(this);
            case 7:
                return dispatchChunk(this);
            case 8:
                return logOrderedBlock(this);
            case 9:
                return dispatchCall(this);
            case 10:
                return logCepRun(this);
            case 11:
                return trackFirstQuartile(this);
            case 12:
                return trackMidpoint(this);
            case 13:
                return trackThirdQuartile(this);
            case 14:
                return initHybridContainer(this);
            case 15:
                return onEffectSuccess(this);
            case 16:
                return onEffectFail(this);
            case 17:
                return onReceiveResult(this);
            default:
                return null;
        }
    }

    /**
     * Creates an ad hybrid container through the service manager and stores it on the holder,
     * replacing any earlier reference. The scene and the business id are both derived from the
     * same context and aweme pair. The third argument to createContainer is null.
     */
    public static final Object initHybridContainer(SwitchedLambda2 lambda) {
        ((HybridAdHolder) lambda.captured0).container = ServiceManager.get().getService(IAdHybridContainerManager.class).createContainer(AdContextResolver.resolveScene((Context) lambda.captured1, (Aweme) lambda.captured2), AdContextResolver.resolveBizId((Context) lambda.captured1, (Aweme) lambda.captured2), null);
        return Unit.INSTANCE;
    }

    /**
     * Reports success to the optional callback, then returns the request's key to the manager's
     * effect pool. The release runs even when the callback is null, so the pool entry is freed
     * either way.
     */
    public static final Object onEffectSuccess(SwitchedLambda2 lambda) {
        EffectCallback effectCallback = (EffectCallback) lambda.captured0;
        if (effectCallback != null) {
            // Here captured1 is the loaded effect, not the request.
            effectCallback.onSuccess((Effect) lambda.captured1);
        }
        // The request is dereferenced without a null check, so it must be present.
        EffectRequest request = (EffectRequest) lambda.captured2;
        request.manager.effectPool.release(request.key);
        return Unit.INSTANCE;
    }

    /**
     * Failure counterpart of onEffectSuccess. The callback receives the error code stored on the
     * request plus the dispatch event. The pool key is released afterwards whether or not a
     * callback was supplied.
     */
    public static final Object onEffectFail(SwitchedLambda2 lambda) {
        EffectCallback effectCallback = (EffectCallback) lambda.captured0;
        if (effectCallback != null) {
            effectCallback.onFail(((EffectRequest) lambda.captured1).errorCode, (DispatchEvent) lambda.captured2);
        }
        EffectRequest request = (EffectRequest) lambda.captured1;
        request.manager.effectPool.release(request.key);
        return Unit.INSTANCE;
    }

    /**
     * Advances one gift receive trace session and reports which milestones became new. Nothing
     * happens unless tracing is on and the session belongs to the coordinator's current
     * generation, so results for an older generation are dropped.
     */
    public static final Object onReceiveResult(SwitchedLambda2 lambda) {
        if (((GiftReceiveTraceCoordinator) lambda.captured0).isTraceEnabled()) {
            GiftReceiveTraceSession session = (GiftReceiveTraceSession) lambda.captured1;
            if (session.owningGeneration == ((GiftReceiveTraceCoordinator) lambda.captured0).generation) {
                ReceiveResult result = (ReceiveResult) lambda.captured2;
                // Only a session still in phase 0 reacts. Once it has moved to phase 1 or 2, the
                // switch is skipped and recordEffectEvent is still called, with flags 0.
                int phase = session.phase;
                // bit 1: start newly reported, bit 2: success newly reported
                int reportFlags = 0;
                // Example: phase 0, SUCCEEDED, traceActive true and nothing reported yet sets
                // isFinished, moves to phase 1 and yields flags 1 | 2 = 3. FAILED moves to phase 2
                // and yields 0.
                if (phase == 0) {
                    // A null result throws NullPointerException at the switch. Any enum value
                    // other than the three handled throws UnknownStateException. In both cases the
                    // session is left unchanged.
                    switch (result) {
                        case STARTED:
                            session.isFinished = true;
                            break;
                        case SUCCEEDED:
                            session.isFinished = true;
                            session.phase = 1;
                            break;
                        case FAILED:
                            session.phase = 2;
                            break;
                        default:
                            throw new UnknownStateException();
                    }
                    // Flags are only computed while traceActive is set. The reported markers make
                    // each bit fire at most once per session, so a repeated result does not report
                    // again.
                    if (session.traceActive) {
                        if (session.isFinished && !session.startReported) {
                            session.startReported = true;
                            reportFlags = 1;
                        }
                        if (session.phase == 1 && !session.successReported) {
                            session.successReported = true;
                            reportFlags |= 2;
                        }
                    }
                }
                ((GiftReceiveTraceCoordinator) lambda.captured0).recordEffectEvent((GiftReceiveTraceSession) lambda.captured1, reportFlags);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sizes the camera preview to the chosen output size and creates an ImageReader of that size.
     * It then sets the texture buffer to the same size and opens a capture session on the preview
     * surface and the reader surface. Any exception along the way goes to handleCameraError
     * instead of propagating.
     */
    public static final Object configurePreview(SwitchedLambda2 lambda) {
        try {
            // orientation 2 is landscape
            if (((NativeCameraPictureTakingFragment) lambda.captured0).getResources().getConfiguration().orientation == 2) {
                CameraPreviewView previewView = (CameraPreviewView) lambda.captured1;
                int width = ((Size) lambda.captured2).getWidth();
                int height = ((Size) lambda.captured2).getHeight();
                // A non-positive width or height leaves the preview's aspect ratio untouched,
                // although the reader below is still built from the same size.
                if (width > 0 && height > 0) {
                    previewView.ratioWidth = width;
                    previewView.ratioHeight = height;
                    previewView.requestLayout();
                }
                NativeCameraPictureTakingFragment nativeCameraPictureTakingFragment = (NativeCameraPictureTakingFragment) lambda.captured0;
                // The reader uses the size's width and height, format 256, and at most one image
                // at a time.
                nativeCameraPictureTakingFragment.debugScoreView = ImageReader.newInstance(((Size) lambda.captured2).getWidth(), ((Size) lambda.captured2).getHeight(), 256, 1);
            } else {
                // In portrait the ratio is swapped: a 1920x1080 size gives ratioWidth 1080 and
                // ratioHeight 1920.
                CameraPreviewView previewView = (CameraPreviewView) lambda.captured1;
                int height = ((Size) lambda.captured2).getHeight();
                int width = ((Size) lambda.captured2).getWidth();
                if (height > 0 && width > 0) {
                    previewView.ratioWidth = height;
                    previewView.ratioHeight = width;
                    previewView.requestLayout();
                }
                NativeCameraPictureTakingFragment nativeCameraPictureTakingFragment2 = (NativeCameraPictureTakingFragment) lambda.captured0;
                nativeCameraPictureTakingFragment2.debugScoreView = ImageReader.newInstance(((Size) lambda.captured2).getWidth(), ((Size) lambda.captured2).getHeight(), 256, 1);
            }
            // The buffer size is applied before the Surface below is built on this texture.
            SurfaceTexture surfaceTexture = ((CameraPreviewView) lambda.captured1).getSurfaceTexture();
            if (surfaceTexture != null) {
                surfaceTexture.setDefaultBufferSize(((Size) lambda.captured2).getWidth(), ((Size) lambda.captured2).getHeight());
            }
            NativeCameraPictureTakingFragment nativeCameraPictureTakingFragment3 = (NativeCameraPictureTakingFragment) lambda.captured0;
            SurfaceTexture surfaceTexture2 = ((CameraPreviewView) lambda.captured1).getSurfaceTexture();
            if (surfaceTexture2 != null) {
                Size size = (Size) lambda.captured2;
                surfaceTexture2.setDefaultBufferSize(size.getWidth(), size.getHeight());
            }
            nativeCameraPictureTakingFragment3.previewSurface = new Surface(surfaceTexture2);
            NativeCameraPictureTakingFragment nativeCameraPictureTakingFragment4 = (NativeCameraPictureTakingFragment) lambda.captured0;
            CameraDevice cameraDevice = nativeCameraPictureTakingFragment4.cameraDevice;
            // Without an open camera device no session is created, but the preview surface and
            // reader stay assigned on the fragment.
            if (cameraDevice != null) {
                Surface[] surfaceArr = new Surface[2];
                surfaceArr[0] = nativeCameraPictureTakingFragment4.previewSurface;
                ImageReader imageReader = nativeCameraPictureTakingFragment4.debugScoreView;
                // The second slot holds null when the fragment has no reader set.
                surfaceArr[1] = imageReader != null ? imageReader.getSurface() : null;
                List listOf = ListUtils.listOf(surfaceArr);
                NativeCameraPictureTakingFragment nativeCameraPictureTakingFragment5 = (NativeCameraPictureTakingFragment) lambda.captured0;
                // Session state callbacks are delivered on the fragment's camera handler.
                cameraDevice.createCaptureSession(listOf, nativeCameraPictureTakingFragment5.sessionCallback, nativeCameraPictureTakingFragment5.cameraHandler);
            }
        } catch (Exception e) {
            // The error is passed on whole; the message read just above is not used by this code.
            NativeCameraPictureTakingFragment nativeCameraPictureTakingFragment6 = (NativeCameraPictureTakingFragment) lambda.captured0;
            e.getMessage();
            nativeCameraPictureTakingFragment6.handleCameraError(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the captured end action first, then removes the count-down layout from the fragment's
     * container if one exists. The fragment's countDownView reference is always cleared, even when
     * there is no container to detach from.
     */
    public static Object detachCountDown(SwitchedLambda2 lambda) {
        ((Function0) lambda.captured0).invoke();
        ViewGroup viewGroup = ((LiveBroadcastRootFragment) lambda.captured1).containerView;
        if (viewGroup != null) {
            ViewUtils.detachFrom((CountDownLayout) lambda.captured2, viewGroup);
        }
        ((LiveBroadcastRootFragment) lambda.captured1).countDownView = null;
        return Unit.INSTANCE;
    }

    /**
     * Wraps the core held by the ObjectRef, together with the feature core, and runs the result on
     * the runner. The ref's element is read at this moment, so a core assigned after construction
     * is picked up.
     */
    public static final Object runLiveAi(SwitchedLambda2 lambda) {
        ((LiveAiRunner) lambda.captured0).run(new LivePitayaCoreWrapper((IPitayaCore) ((ObjectRef) lambda.captured1).element, (IFeatureCore) lambda.captured2));
        return Unit.INSTANCE;
    }

    /**
     * Forwards the message and its tray item to the queue's direct-show dequeue; all queue logic
     * lives there.
     */
    public static final Object dequeueDirectShow(SwitchedLambda2 lambda) {
        ((GiftTrayMessageQueue) lambda.captured0).directShowDequeue((GiftMessageWrapper) lambda.captured1, (GiftTrayItem) lambda.captured2);
        return Unit.INSTANCE;
    }

    /**
     * Starts the task asynchronously with the listener, then asks the downloader for the id of the
     * record's url and save path and stores it on the record. The record is registered under that
     * id only when the registry instance exists. Without a registry the id is still set, but
     * nothing is registered.
     */
    public static final Object startDownload(SwitchedLambda2 lambda) {
        ((DownloadTask) lambda.captured0).asyncDownload((DownloadListener) lambda.captured1);
        DownloadRecord downloadRecord = (DownloadRecord) lambda.captured2;
        // The id comes from url and savePath alone, so two records with the same pair receive the
        // same id.
        downloadRecord.downloadId = Downloader.getInitializedInstance(downloadRecord.context).getDownloadId(((DownloadRecord) lambda.captured2).url, ((DownloadRecord) lambda.captured2).savePath);
        DownloadRegistryMap DownloadRegistryMapInstance = DownloadRegistry.instance();
        if (DownloadRegistryMapInstance != null) {
            DownloadRecord downloadRecord2 = (DownloadRecord) lambda.captured2;
            DownloadRegistryMapInstance.tasks.put(downloadRecord2.downloadId, downloadRecord2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the retry-bypass line from the resolved path, the key's hashCode (not the key
     * itself), and the owner holder's id. It returns the result of releasing the pooled builder.
     */
    public static final Object logRetryBypass(SwitchedLambda2 lambda) {
        StringBuilder append = StringBuilderUtils.obtain().append("reuseInFlight action=retry_bypass path=").append(PathResolver.resolve((RequestContext) lambda.captured0)).append(" keyHash=").append(((ReuseKey) lambda.captured1).key.hashCode()).append(" ownerId=");
        Object obj = lambda.captured2;
        return StringBuilderUtils.release(append.append(((OwnerHolder) obj).ownerId));
    }

    /**
     * Same format as logRetryBypass, but with action response_owner and the owner id taken from
     * the response. It appends the static reuseTimeoutMs as read when the line is built.
     */
    public static final Object logResponseOwner(SwitchedLambda2 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("reuseInFlight action=response_owner path=").append(PathResolver.resolve((RequestContext) lambda.captured0)).append(" keyHash=").append(((ReuseKey) lambda.captured1).key.hashCode()).append(" ownerId=").append(((ReuseResponse) lambda.captured2).ownerId).append(" timeoutMs=").append(EcLynxNetReuseHandler.reuseTimeoutMs));
    }

    /**
     * Builds the ordered-block chunk trace line from the request id and the record's sequence,
     * match description, defer state, timeout and the current thread's name. deferState must be
     * non-null, because name() is called on it directly.
     */
    public static Object logOrderedBlock(SwitchedLambda2 lambda) {
        StringBuilder builder = StringBuilderUtils.obtain().append(" [chunk_trace_route] stage=ordered_block requestId=").append(((ApiResult2) lambda.captured0).requestId).append(" seq=").append(((ChunkTraceRecord) lambda.captured1).sequence).append(" match=");
        MatchRuleModel match = ((ChunkTraceRecord) lambda.captured1).match;
        StringBuilder builder1 = builder.append(GsonChunkConverter.describeMatch(match)).append(" deferState=");
        DeferState deferState = ((ChunkTraceRecord) lambda.captured1).deferState;
        return StringBuilderUtils.release(builder1.append(deferState.name()).append(" timeoutAt=").append(((ChunkTraceRecord) lambda.captured1).timeoutAt).append(" thread=").append(ViewUtils.currentThread().getName()));
    }

    /**
     * Delivers one item to the observer between the emitter chunk's beginDispatch and endDispatch.
     * Any Throwable from onNext, Errors included, is wrapped with the observer and passed to
     * reportError instead of reaching the caller.
     */
    public static final Object dispatchChunk(SwitchedLambda2 lambda) {
        INetworkChunk iNetworkChunk = ((ChunkTransformEmitter) lambda.captured0).chunk;
        if (iNetworkChunk != null) {
            iNetworkChunk.beginDispatch();
        }
        try {
            ((ChunkObserver) lambda.captured1).onNext(lambda.captured2);
        } catch (Throwable th) {
            ((ChunkTransformEmitter) lambda.captured0).reportError(new NetworkChunkErrorCallback((ChunkObserver) lambda.captured1, th, 43));
        } finally {
            // The chunk field is read again, so endDispatch goes to whichever chunk the emitter
            // holds after onNext. It runs even when onNext threw.
            INetworkChunk iNetworkChunk2 = ((ChunkTransformEmitter) lambda.captured0).chunk;
            if (iNetworkChunk2 != null) {
                iNetworkChunk2.endDispatch();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same bracketing and error routing as dispatchChunk, but for the call emitter and with its
     * own tag value in the error callback.
     */
    public static final Object dispatchCall(SwitchedLambda2 lambda) {
        INetworkChunk iNetworkChunk = ((ChunkCallEmitter) lambda.captured0).chunk;
        if (iNetworkChunk != null) {
            iNetworkChunk.beginDispatch();
        }
        try {
            ((ChunkObserver) lambda.captured1).onNext(lambda.captured2);
        } catch (Throwable th) {
            ((ChunkCallEmitter) lambda.captured0).reportError(new NetworkChunkErrorCallback((ChunkObserver) lambda.captured1, th, 54));
        } finally {
            // As in dispatchChunk, the field is re-read so the chunk current after onNext is
            // closed, and this also runs when onNext threw.
            INetworkChunk iNetworkChunk2 = ((ChunkCallEmitter) lambda.captured0).chunk;
            if (iNetworkChunk2 != null) {
                iNetworkChunk2.endDispatch();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the run message from the processor's description of the event id, followed by the
     * event's string form after "success: ".
     */
    public static final Object logCepRun(SwitchedLambda2 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("run CEP ").append(((CepProcessor) lambda.captured0).describe(((CepEvent) lambda.captured1).id)).append(", success: ").append((Event) lambda.captured2));
    }

    /**
     * Reports the 25% playback milestone. The measurement event fires only when the tracker's
     * order is 0. The playback tracking is sent for any order unless the tracker's state is done,
     * and it needs a raw ad.
     */
    public static final Object trackFirstQuartile(SwitchedLambda2 lambda) {
        AdPlaybackTracker adPlaybackTracker = (AdPlaybackTracker) lambda.captured0;
        AdPlaybackRecord adPlaybackRecord = (AdPlaybackRecord) lambda.captured1;
        Context context = (Context) lambda.captured2;
        int i = adPlaybackTracker.order;
        if (i == 0) {
            // A null result skips starting the session and sending firstQuartile, but traceOmsdk
            // below still runs.
            OmsdkResult resolveOmsdk = adPlaybackTracker.resolveOmsdk(adPlaybackRecord, context, null, EmptyList.INSTANCE);
            if (resolveOmsdk != null) {
                OmsdkHelper.start(resolveOmsdk.session);
                resolveOmsdk.session.eventPublisher.sendEvent("firstQuartile", null);
            }
            adPlaybackTracker.traceOmsdk(adPlaybackRecord, "omsdk_first_quartile", i);
        }
        PlaybackState3 playbackState3 = adPlaybackTracker.state;
        // A null state counts as not done, so tracking is sent.
        if (playbackState3 == null || !playbackState3.isDone()) {
            AwemeRawAd rawAd = adPlaybackRecord.rawAd;
            if (rawAd != null) {
                // The percentage passed is 25; the midpoint and third-quartile bodies pass 50 and
                // 75.
                List<String> trackUrls = TrackUrlBuilder.build(25, rawAd);
                Long creativeId = rawAd.getCreativeId();
                String logExtra = rawAd.getLogExtra();
                new DispatchingFunction22(rawAd, 190);
                AdEventLogger2.logEvent("play_25", trackUrls, creativeId, logExtra);
                EventBuilder eventBuilder = EventBuilderFactory.create(adPlaybackTracker.getEventTag(), "first_quartile", rawAd);
                // play_order is one-based: order 0 is logged as 1.
                eventBuilder.put(adPlaybackTracker.order + 1, "play_order");
                TrackingSender.send(eventBuilder, adPlaybackTracker.getSessionKey());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as trackFirstQuartile for the 50% point, with the midpoint event names and
     * play_50. The measurement event is again limited to order 0, and tracking is skipped once the
     * state is done.
     */
    public static final Object trackMidpoint(SwitchedLambda2 lambda) {
        AdPlaybackTracker adPlaybackTracker = (AdPlaybackTracker) lambda.captured0;
        AdPlaybackRecord adPlaybackRecord = (AdPlaybackRecord) lambda.captured1;
        Context context = (Context) lambda.captured2;
        int i = adPlaybackTracker.order;
        if (i == 0) {
            // A null result skips only the midpoint send; traceOmsdk still records the call.
            OmsdkResult resolveOmsdk = adPlaybackTracker.resolveOmsdk(adPlaybackRecord, context, null, EmptyList.INSTANCE);
            if (resolveOmsdk != null) {
                OmsdkHelper.start(resolveOmsdk.session);
                resolveOmsdk.session.eventPublisher.sendEvent("midpoint", null);
            }
            adPlaybackTracker.traceOmsdk(adPlaybackRecord, "omsdk_midpoint", i);
        }
        PlaybackState3 playbackState3 = adPlaybackTracker.state;
        if (playbackState3 == null || !playbackState3.isDone()) {
            AwemeRawAd rawAd = adPlaybackRecord.rawAd;
            if (rawAd != null) {
                List<String> trackUrls = TrackUrlBuilder.build(50, rawAd);
                Long creativeId = rawAd.getCreativeId();
                String logExtra = rawAd.getLogExtra();
                new DispatchingFunction22(rawAd, 191);
                AdEventLogger2.logEvent("play_50", trackUrls, creativeId, logExtra);
                EventBuilder eventBuilder = EventBuilderFactory.create(adPlaybackTracker.getEventTag(), "midpoint", rawAd);
                // play_order is order + 1, matching the first-quartile body.
                eventBuilder.put(adPlaybackTracker.order + 1, "play_order");
                TrackingSender.send(eventBuilder, adPlaybackTracker.getSessionKey());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow for the 75% point, with thirdQuartile, third_quartile and play_75. Its guards on
     * order, state and raw ad match the other two trackers.
     */
    public static final Object trackThirdQuartile(SwitchedLambda2 lambda) {
        AdPlaybackTracker adPlaybackTracker = (AdPlaybackTracker) lambda.captured0;
        AdPlaybackRecord adPlaybackRecord = (AdPlaybackRecord) lambda.captured1;
        Context context = (Context) lambda.captured2;
        int i = adPlaybackTracker.order;
        if (i == 0) {
            OmsdkResult resolveOmsdk = adPlaybackTracker.resolveOmsdk(adPlaybackRecord, context, null, EmptyList.INSTANCE);
            if (resolveOmsdk != null) {
                OmsdkHelper.start(resolveOmsdk.session);
                resolveOmsdk.session.eventPublisher.sendEvent("thirdQuartile", null);
            }
            adPlaybackTracker.traceOmsdk(adPlaybackRecord, "omsdk_third_quartile", i);
        }
        PlaybackState3 playbackState3 = adPlaybackTracker.state;
        // Tracking is skipped only when a state exists and reports done.
        if (playbackState3 == null || !playbackState3.isDone()) {
            AwemeRawAd rawAd = adPlaybackRecord.rawAd;
            if (rawAd != null) {
                List<String> trackUrls = TrackUrlBuilder.build(75, rawAd);
                Long creativeId = rawAd.getCreativeId();
                String logExtra = rawAd.getLogExtra();
                new DispatchingFunction22(rawAd, 192);
                AdEventLogger2.logEvent("play_75", trackUrls, creativeId, logExtra);
                EventBuilder eventBuilder = EventBuilderFactory.create(adPlaybackTracker.getEventTag(), "third_quartile", rawAd);
                eventBuilder.put(adPlaybackTracker.order + 1, "play_order");
                TrackingSender.send(eventBuilder, adPlaybackTracker.getSessionKey());
            }
        }
        return Unit.INSTANCE;
    }

}
