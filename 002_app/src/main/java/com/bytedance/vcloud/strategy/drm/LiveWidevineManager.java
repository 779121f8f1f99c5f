/*
 * Manages Widevine DRM for live streams on Android. It provisions the device once, keeps one
 * MediaDrm per stream name and one session and license per PSSH string, and hands ready sessions
 * to playback. Platform DRM calls run as tasks on a DrmDispatcher, either queued with postDrm or
 * awaited with submitDrm. License HTTP requests go through a lazily built
 * LicenseNetworkDispatcher, whose completions hop back onto the DRM dispatcher to apply the key
 * response. Preloading fetches licenses ahead of time and reports one JSON summary per batch,
 * while playback borrows, creates, waits for or joins a session's license. mStreams and mKeys are
 * guarded by mGlobalLock, each KeyContext's state by its own lock, and provisioning by
 * mProvisionLock.
 */
package com.bytedance.vcloud.strategy.drm;

import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Process-wide singleton reached through getInstance. The public constructor taking Dependencies
 * lets the DRM dispatcher, the network dispatcher, the MediaDrm factory and the SDK level be
 * substituted.
 */
public final class LiveWidevineManager {
    /**
     * Marker for a duration or expiry that is not known. minKnown and isLicenseExpired treat any
     * negative value as missing rather than as a real time.
     */
    private static final int LICENSE_DURATION_UNKNOWN_MS = -1;
    /**
     * Code a failed license task reports when nothing better is known. PreloadOperation lets any
     * other failure code replace it as the selected error.
     */
    private static final int PLATFORM_ERROR_CODE_UNSET = -1;
    /**
     * Cap on the entries kept in mLastSessionMetrics. retainLastSessionMetrics drops the oldest
     * pssh once this many are held.
     */
    static final int PRELOAD_HISTORY_LIMIT = 32;
    /**
     * Set from the MediaDrm securityLevel property the first time device capabilities are
     * collected. While it is false, startPreload rejects configs whose isStrictRequired() is true
     * with code 1008.
     */
    public volatile boolean mIsL1;

    /**
     * Starts true and is cleared only when MediaDrm creation maps to code 1000. After that,
     * createMediaDrm fails at once with 1000 without calling the platform again.
     */
    public volatile boolean mIsWidevineSupported = true;

    public final Object mInternalNetworkClientLock = new Object();
    /**
     * Built on first use by getInternalNetworkClient under mInternalNetworkClientLock. It is
     * volatile so the unlocked first read sees a fully constructed client.
     */
    public volatile ILiveWidevineNetworkClient mInternalNetworkClient;
    /**
     * Set by setNetworkClient. getNetworkClient returns it only when mUseInternalNetworkClient is
     * false and it is non-null.
     */
    public volatile ILiveWidevineNetworkClient mExternalNetworkClient;
    public volatile boolean mUseInternalNetworkClient = true;

    /**
     * Replaced as a whole by setPreloadOptions. A reader that takes the reference once sees one
     * consistent set of enable, timeout and retry values, even if new options arrive meanwhile.
     */
    public volatile PreloadOptions mPreloadOptions = new PreloadOptions(false);

    /**
     * Lets at most one pre-provision thread run at a time. It is reset only when that run fails,
     * so a successful pre-provision turns later triggers into no-ops.
     */
    public final AtomicBoolean mProvisionTriggered = new AtomicBoolean(false);
    public final Object mProvisionLock = new Object();
    /**
     * INIT before any attempt, PROVISIONING while a provision request is in progress, then
     * PROVISIONED or ERROR. It is written only under mProvisionLock, but read without the lock on
     * the fast path.
     */
    public volatile ProvisionState mProvisionState = ProvisionState.INIT;
    /**
     * Wall-clock time of the last provisioning failure. ensureProvisionedBlocking compares it with
     * the retry interval to throttle new attempts; success resets it to 0.
     */
    public volatile long mLastProvisionFailedTimeMs = 0L;
    /**
     * Result returned unchanged to callers that arrive inside the retry interval after a failure.
     */
    public volatile ProvisionResult mLastProvisionResult = null;
    public final ProvisionMetrics mProvisionMetrics = new ProvisionMetrics();
    /**
     * Prevents repeated capability collection. It stays false if collection threw, so the next
     * MediaDrm created tries again.
     */
    public boolean mDeviceCapabilityCollected;

    public final Object mGlobalLock = new Object();
    /**
     * Maps a stream name to the StreamContext holding that stream's shared MediaDrm. Guarded by
     * mGlobalLock.
     */
    public final Map<String, StreamContext> mStreams = new HashMap<>();
    /**
     * Maps a PSSH string to its KeyContext. The map is guarded by mGlobalLock, while each
     * context's own mutable fields are guarded by that context's lock.
     */
    public final Map<String, KeyContext> mKeys = new HashMap<>();
    public volatile String mSecurityLevel;
    /**
     * Outcome of the last getOrCreateKeyContext call. It is reset to 0 at the start and set to an
     * error code when the call returns null, so startPreload can report why.
     */
    public int mLastKeyContextErrorCode = -1;
    /**
     * Insertion-ordered history of per-pssh metrics. It lets getSessionMetrics still answer after
     * a KeyContext has been removed, or when its creation failed.
     */
    public final Map<String, SessionMetrics> mLastSessionMetrics =
            new LinkedHashMap<String, SessionMetrics>();

    public final DrmDispatcher mDrmDispatcher;
    public final MediaDrmFactory mMediaDrmFactory;
    public final int mSdkInt;
    /**
     * mDrmStarted is double-checked with this lock. Being volatile, the flag lets callers after
     * startup skip the lock.
     */
    public final Object mDrmStartLock = new Object();
    public volatile boolean mDrmStarted = false;
    public final Object mNetworkDispatcherLock = new Object();
    /**
     * Taken from Dependencies, where it defaults to null. In that case ensureNetworkDispatcher
     * builds it on the first license submission.
     */
    public volatile LicenseNetworkDispatcher mNetworkDispatcher = null;

    /**
     * Used only by Holder, which creates the singleton with default dependencies.
     */
    private LiveWidevineManager() {
        this(new Dependencies());
    }

    /**
     * Only stores collaborators. Nothing starts here: the DRM dispatcher starts on the first
     * postDrm or submitDrm.
     */
    public LiveWidevineManager(Dependencies dependencies) {
        mDrmDispatcher = dependencies.drmDispatcher;
        mNetworkDispatcher = dependencies.networkDispatcher;
        mMediaDrmFactory = dependencies.mediaDrmFactory;
        mSdkInt = dependencies.sdkInt;
    }

    /**
     * Starts the DRM dispatcher exactly once across threads. The unlocked volatile check skips the
     * lock after startup, and the re-check under mDrmStartLock stops two racing first callers from
     * both calling start().
     */
    private void ensureDrmDispatcher() {
        if (mDrmStarted) {
            return;
        }
        synchronized (mDrmStartLock) {
            if (!mDrmStarted) {
                mDrmDispatcher.start();
                mDrmStarted = true;
            }
        }
    }

    /**
     * Returns the license network dispatcher, building one from the preload options current at
     * that moment if none exists. Later changes to mPreloadOptions do not rebuild it, so its
     * concurrency, retry, interval and timeout limits come from the options seen at the first
     * license submission.
     */
    private LicenseNetworkDispatcher ensureNetworkDispatcher() {
        LicenseNetworkDispatcher dispatcher = mNetworkDispatcher;
        if (dispatcher != null) {
            return dispatcher;
        }
        synchronized (mNetworkDispatcherLock) {
            if (mNetworkDispatcher == null) {
                PreloadOptions options = mPreloadOptions;
                mNetworkDispatcher = new QueuedLicenseNetworkDispatcher(new NetworkDispatcher(
                        options.maxConcurrentRequests,
                        options.maxRetryCount,
                        options.retryIntervalMS,
                        options.requestTimeoutMS
                ));
            }
            return mNetworkDispatcher;
        }
    }

    /**
     * Double-checked lazy creation. The second read under the lock keeps two racing threads from
     * each installing their own DrmNetworkClientImpl.
     */
    private ILiveWidevineNetworkClient getInternalNetworkClient() {
        ILiveWidevineNetworkClient client = mInternalNetworkClient;
        if (client == null) {
            synchronized (mInternalNetworkClientLock) {
                client = mInternalNetworkClient;
                if (client == null) {
                    client = new DrmNetworkClientImpl();
                    mInternalNetworkClient = client;
                }
            }
        }
        return client;
    }

    /**
     * Holder is initialised on the first call here, so the singleton and its default dependencies
     * are created only when first needed.
     */
    public static LiveWidevineManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Creates a Widevine MediaDrm through the factory and reports either the instance or an error
     * code; it returns a result object instead of throwing. The first successful creation also
     * records the security level, the L1 flag and the session and HDCP limits into the shared
     * state. A RuntimeException while collecting them is ignored, and the MediaDrm is still
     * returned.
     */
    private CreateMediaDrmResult createMediaDrm() {
        try {
            if (!mIsWidevineSupported) {
                return CreateMediaDrmResult.failed(1000, null);
            }
            MediaDrm mediaDrm = mMediaDrmFactory.newMediaDrm();
            if (!mDeviceCapabilityCollected) {
                try {
                    mSecurityLevel = mediaDrm.getPropertyString("securityLevel");
                    // A case-insensitive match on the property. A null property gives false.
                    mIsL1 = "L1".equalsIgnoreCase(mSecurityLevel);
                    // The numeric getters exist only from API 28. The string properties below are
                    // read on all versions.
                    if (Build.VERSION.SDK_INT >= 28) {
                        mProvisionMetrics.maxSessionCountInt = mediaDrm.getMaxSessionCount();
                        mProvisionMetrics.maxHdcpLevelInt = mediaDrm.getMaxHdcpLevel();
                    }
                    mProvisionMetrics.maxSessionCountString = mediaDrm.getPropertyString("maxNumberOfSessions");
                    mProvisionMetrics.maxHdcpLevelString = mediaDrm.getPropertyString("maxHdcpLevel");
                    mDeviceCapabilityCollected = true;
                } catch (RuntimeException e) {
                }
            }
            return CreateMediaDrmResult.success(mediaDrm);
        } catch (Exception e) {
            // Maps the creation exception to a code. A result of 1000 also switches Widevine off
            // for later calls, and an unmapped exception (-1) becomes 1200. For example, once a
            // creation maps to 1000, the next call returns failed(1000) from the check at the top
            // without building a MediaDrm.
            int errorCode = WidevineCode.mapMediaDrmException(e);
            if (errorCode == 1000) {
                mIsWidevineSupported = false;
            } else if (errorCode == -1) {
                errorCode = 1200;
            }
            return CreateMediaDrmResult.failed(errorCode, e);
        }
    }

    /**
     * From API 28 it calls close(), and before that release(). Errors are swallowed because this
     * runs in cleanup paths, including finally blocks, where a throw would hide the real result.
     */
    private void destroyMediaDrm(MediaDrm mediaDrm) {
        if (mediaDrm == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                mediaDrm.close();
                return;
            }
            mediaDrm.release();
        } catch (Exception e) {
        }
    }

    /**
     * Releases the MediaCrypto before closing the session it was created for. Each step has its
     * own try, so a failure in one still lets the other run.
     */
    private void closeSession(MediaDrm mediaDrm, byte[] sessionId, MediaCrypto mediaCrypto) {
        if (mediaCrypto != null) {
            try {
                mediaCrypto.release();
            } catch (Exception e) {
            }
        }
        if (mediaDrm != null && sessionId != null) {
            try {
                mediaDrm.closeSession(sessionId);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The fields are nulled after closing, so the entry no longer refers to released objects and a
     * second call finds nothing to close.
     */
    private void closeSessionEntry(SessionEntry sessionEntry) {
        if (sessionEntry == null) {
            return;
        }
        closeSession(sessionEntry.mediaDrm, sessionEntry.sessionId, sessionEntry.mediaCrypto);
        sessionEntry.mediaDrm = null;
        sessionEntry.sessionId = null;
        sessionEntry.mediaCrypto = null;
    }

    private void dumpMaps(String reason) {
        for (Map.Entry<String, KeyContext> entry : mKeys.entrySet()) {
            entry.getKey();
            KeyContext keyContext = entry.getValue();
            if (keyContext != null) {
                StreamContext streamContext = keyContext.streamContext;
                if (keyContext.config != null) {
                }
            }
        }
        for (Map.Entry<String, StreamContext> entry : mStreams.entrySet()) {
            entry.getKey();
            entry.getValue();
        }
    }

    /**
     * Returns the shared exception-to-code mapping. The callers in this class treat -1 as unmapped
     * and substitute their own fallback code.
     */
    private int handleMediaDrmError(String stage, Exception e) {
        return WidevineCode.mapMediaDrmException(e);
    }

    /**
     * True only when the URL parses and the named query parameter has a non-null value. Any
     * exception from parsing or lookup gives false, so a malformed license URL is sent without the
     * bid flag.
     */
    private boolean hasQueryParameter(String url, String name) {
        boolean found = false;
        try {
            if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url),
                    name) != null) {
                found = true;
            }
        } catch (Exception e) {
        }
        return found;
    }

    /**
     * Checks whether provisioning is needed by opening and closing a throwaway session. Success
     * means the device is already provisioned. NotProvisionedException yields null, so
     * ensureProvisionedBlocking goes on to request provisioning. Other failures map to a code,
     * with 1201 as the fallback. It runs as a DRM-dispatcher task.
     */
    private ProvisionResult needsProvisionRequest() {
        long startMs = System.currentTimeMillis();
        tracePoint("needs_provision_request_start", startMs);
        CreateMediaDrmResult createResult = createMediaDrm();
        // No MediaDrm exists on this path, so it returns before the try whose finally would
        // destroy one.
        if (!createResult.isSuccess()) {
            mProvisionMetrics.needsProvisionRequestEndTimestamp = System.currentTimeMillis();
            traceSpan("needs_provision_request_end", startMs,
                    mProvisionMetrics.needsProvisionRequestEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    createResult.widevineCode);
            return ProvisionResult.failed(createResult.widevineCode, false);
        }
        MediaDrm mediaDrm = createResult.mediaDrm;
        byte[] sessionId = null;
        try {
            sessionId = mediaDrm.openSession();
            return ProvisionResult.readyWithoutRequest();
        } catch (NotProvisionedException e) {
            // null tells the caller that a provision request is needed
            return null;
        } catch (Exception e) {
            int errorCode = WidevineCode.mapMediaDrmException(e);
            return ProvisionResult.failed(errorCode == -1 ? 1201 : errorCode, false);
        } finally {
            // The finally runs on every exit from the try, including the null return. The probe
            // session and its MediaDrm are released whatever the outcome.
            if (sessionId != null) {
                try {
                    mediaDrm.closeSession(sessionId);
                } catch (Throwable e) {
                }
            }
            destroyMediaDrm(mediaDrm);
            mProvisionMetrics.needsProvisionRequestEndTimestamp = System.currentTimeMillis();
            traceSpan("needs_provision_request_end", startMs,
                    mProvisionMetrics.needsProvisionRequestEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    mProvisionMetrics.provisionCode);
        }
    }

    /**
     * First half of provisioning, run on the DRM dispatcher: it creates a MediaDrm, asks it for a
     * provision request and turns that request into a URL to fetch. On success the MediaDrm moves
     * into the returned phase and must stay open until finishProvisionRequestPhase feeds it the
     * response and destroys it. The failure paths here destroy it before returning a done phase.
     */
    private ProvisionRequestPhase beginProvisionRequestPhase() {
        long startMs = System.currentTimeMillis();
        tracePoint("begin_provision_request_phase_start", startMs);
        MediaDrm mediaDrm = null;
        try {
            try {
                CreateMediaDrmResult createResult = createMediaDrm();
                if (!createResult.isSuccess()) {
                    return ProvisionRequestPhase.done(ProvisionResult.failed(createResult.widevineCode, false));
                }
                mediaDrm = createResult.mediaDrm;
            } catch (Exception e) {
                destroyMediaDrm(mediaDrm);
                return ProvisionRequestPhase.done(ProvisionResult.failed(-1, false));
            }
            MediaDrm.ProvisionRequest provisionRequest;
            try {
                provisionRequest = mediaDrm.getProvisionRequest();
            } catch (Exception e) {
                int errorCode;
                try {
                    errorCode = WidevineCode.mapMediaDrmException(e);
                    if (errorCode == -1) {
                        errorCode = 1203;
                    }
                } catch (Exception mapException) {
                    errorCode = -1;
                }
                destroyMediaDrm(mediaDrm);
                return ProvisionRequestPhase.done(ProvisionResult.failed(errorCode, false));
            }
            try {
                String defaultUrl = provisionRequest.getDefaultUrl();
                // The request data is decoded as UTF-8 text and appended as the signedRequest
                // query parameter. The separator depends on the default URL: one without '?' gets
                // '?signedRequest=', and one that already has a query gets '&signedRequest='.
                String signedRequest = new String(provisionRequest.getData(), StandardCharsets.UTF_8);
                String separator = defaultUrl.contains("?") ? "&" : "?";
                return ProvisionRequestPhase.needsNetwork(mediaDrm, StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append(defaultUrl).append(separator).append("signedRequest=").append(signedRequest)));
            } catch (Exception e) {
            }
            // Reached only when building the URL threw, so the MediaDrm is released here instead
            // of being handed on.
            destroyMediaDrm(mediaDrm);
            return ProvisionRequestPhase.done(ProvisionResult.failed(-1, false));
        } finally {
            // Timing is recorded for every exit, including the early failure returns.
            mProvisionMetrics.beginProvisionRequestPhaseEndTimestamp = System.currentTimeMillis();
            traceSpan("begin_provision_request_phase_end", startMs,
                    mProvisionMetrics.beginProvisionRequestPhaseEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    mProvisionMetrics.provisionCode);
        }
    }

    /**
     * Second half of provisioning. It classifies the HTTP response the same way networkResultCode
     * does and, for a successful body, applies it with provideProvisionResponse on the same
     * MediaDrm that produced the request. Once past the null check, that MediaDrm is destroyed in
     * the finally on every path.
     */
    private ProvisionResult finishProvisionRequestPhase(ProvisionRequestPhase phase,
            ILiveWidevineNetworkClient.DrmResponse response) {
        long startMs = System.currentTimeMillis();
        tracePoint("finish_provision_request_phase_start", startMs);
        MediaDrm provisionDrm = phase.provisionDrm;
        // A phase without a MediaDrm has nothing to apply the response to.
        if (provisionDrm == null) {
            mProvisionMetrics.finishProvisionRequestPhaseEndTimestamp = System.currentTimeMillis();
            traceSpan("finish_provision_request_phase_end", startMs,
                    mProvisionMetrics.finishProvisionRequestPhaseEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    -1);
            return ProvisionResult.failed(-1, true);
        }
        ProvisionResult result;
        try {
            if (response == null) {
                result = ProvisionResult.failed(1101, true);
            } else if (response.code == 1103) {
                result = ProvisionResult.failed(1103, true);
            } else {
                // A 2xx reply with no body fails with 1102 before the success check. This early
                // return still goes through the finally, so the MediaDrm is destroyed.
                if (response.code >= 200 && response.code < 300) {
                    if (response.byteBody == null || response.byteBody.length == 0) {
                        return ProvisionResult.failed(1102, true);
                    }
                }
                if (!response.isSuccessful()) {
                    result = ProvisionResult.failed(response.isClientError() ? 1100 : 1104, true);
                } else {
                    try {
                        // The stage is set before applying, so a failure in
                        // provideProvisionResponse is attributed to this stage in the metrics.
                        mProvisionMetrics.provisionStatus = ProvisionMetrics.ProvisionStatus.APPLY_PROVISION_RESPONSE;
                        provisionDrm.provideProvisionResponse(response.byteBody);
                        result = ProvisionResult.readyAfterRequest();
                    } catch (Exception e) {
                        // Only code 1003 is kept from the platform exception. Any other failure to
                        // apply the response is reported as 1204.
                        result = WidevineCode.mapMediaDrmException(e) == 1003
                                ? ProvisionResult.failed(1003, true)
                                : ProvisionResult.failed(1204, true);
                    }
                }
            }
        } finally {
            destroyMediaDrm(provisionDrm);
            mProvisionMetrics.finishProvisionRequestPhaseEndTimestamp = System.currentTimeMillis();
            traceSpan("finish_provision_request_phase_end", startMs,
                    mProvisionMetrics.finishProvisionRequestPhaseEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    mProvisionMetrics.provisionCode);
        }
        return result;
    }

    /**
     * Sends the provision request. The signed request is carried in the URL query, so the body is
     * an empty byte array and the bid flag is false. It runs on the calling thread, not the DRM
     * dispatcher. A null return, when no client exists, is later mapped to 1101.
     */
    private ILiveWidevineNetworkClient.DrmResponse postProvisionRequest(String url, int timeoutMs) {
        long startMs = System.currentTimeMillis();
        tracePoint("post_provision_request_start", startMs);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        ILiveWidevineNetworkClient networkClient = getNetworkClient();
        if (networkClient == null) {
            mProvisionMetrics.postProvisionRequestEndTimestamp = System.currentTimeMillis();
            traceSpan("post_provision_request_end", startMs,
                    mProvisionMetrics.postProvisionRequestEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    mProvisionMetrics.provisionCode);
            return null;
        }
        try {
            return networkClient.post(url, headers, "application/octet-stream", new byte[0], false, timeoutMs);
        } finally {
            mProvisionMetrics.postProvisionRequestEndTimestamp = System.currentTimeMillis();
            traceSpan("post_provision_request_end", startMs,
                    mProvisionMetrics.postProvisionRequestEndTimestamp, mProvisionMetrics.provisionStatus.value,
                    mProvisionMetrics.provisionCode);
        }
    }

    /**
     * Makes sure the device is provisioned, blocking the caller for the whole exchange.
     * mProvisionLock serialises attempts, so concurrent preloads, create calls and the
     * pre-provision thread wait for one attempt and then see PROVISIONED or the cached failure.
     * The platform steps are submitted to the DRM dispatcher, while the network post runs on this
     * thread, so the dispatcher is not blocked during the HTTP wait.
     */
    private ProvisionResult ensureProvisionedBlocking(int timeoutMs, int retryIntervalMs) {
        // Fast path without the lock once provisioning has succeeded.
        if (mProvisionState == ProvisionState.PROVISIONED) {
            return ProvisionResult.readyWithoutRequest();
        }
        synchronized (mProvisionLock) {
            // Re-checked under the lock, because a thread that waited here may find the attempt it
            // queued behind has already succeeded.
            if (mProvisionState == ProvisionState.PROVISIONED) {
                return ProvisionResult.readyWithoutRequest();
            }
            // Failures throttle retries: within retryIntervalMs of the last failure, the cached
            // result is returned. With retryIntervalMs 5000, a failure 2000 ms ago returns the
            // cached result and one 6000 ms ago starts a new attempt. A negative difference, from
            // a clock that moved backwards, also starts a new attempt.
            if (mProvisionState == ProvisionState.ERROR) {
                long sinceLastFailureMs = System.currentTimeMillis() - mLastProvisionFailedTimeMs;
                if (sinceLastFailureMs >= 0L && sinceLastFailureMs < retryIntervalMs) {
                    ProvisionResult lastResult = mLastProvisionResult;
                    if (lastResult != null) {
                        return lastResult;
                    }
                    return ProvisionResult.failed(-1, false);
                }
            }
            long startMs = System.currentTimeMillis();
            tracePoint("provision_request_start", startMs);
            mProvisionMetrics.provisionRequestStartTimestamp = startMs;
            mProvisionMetrics.provisionStatus = ProvisionMetrics.ProvisionStatus.CHECK_PROVISION;
            // Cleared to -1 so the intermediate trace spans do not show the code of a previous
            // attempt.
            mProvisionMetrics.provisionCode = -1;
            ProvisionResult result = submitDrm(Priority.HIGH, new Callable<ProvisionResult>() {
                @Override
                public ProvisionResult call() {
                    return needsProvisionRequest();
                }
            });
            StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("DRM_TRACE layer=cybertron stage=needs_provision_result result=")
                    .append(result == null ? "request_required" : "request_skipped").append(" code=")
                    .append(result == null ? -1 : result.widevineCode));
            // A null result means the check hit NotProvisionedException and a provision request
            // must be made. A non-null result is used as it is.
            if (result == null) {
                mProvisionState = ProvisionState.PROVISIONING;
                mProvisionMetrics.provisionStatus = ProvisionMetrics.ProvisionStatus.CREATE_PROVISION_REQUEST;
                final ProvisionRequestPhase phase = submitDrm(Priority.HIGH, new Callable<ProvisionRequestPhase>() {
                    @Override
                    public ProvisionRequestPhase call() {
                        return beginProvisionRequestPhase();
                    }
                });
                // A null phase means the dispatcher task produced no result, for example because
                // it threw and ManagerDrmTask returned null.
                if (phase == null) {
                    result = ProvisionResult.failed(-1, true);
                } else if (phase.complete) {
                    result = phase.result;
                } else if (getNetworkClient() == null) {
                    result = ProvisionResult.failed(1100, true);
                } else {
                    mProvisionMetrics.provisionStatus = ProvisionMetrics.ProvisionStatus.POST_PROVISION_REQUEST;
                    final ILiveWidevineNetworkClient.DrmResponse response = postProvisionRequest(phase.url, timeoutMs);
                    StringBuilderUtils.build(StringBuilderUtils.obtain()
                            .append("DRM_TRACE layer=cybertron stage=post_provision_request_result http_code=")
                            .append(response == null ? -1 : response.code));
                    // The response is applied on the DRM dispatcher, to the MediaDrm held in the
                    // phase that generated the request.
                    result = submitDrm(Priority.HIGH, new Callable<ProvisionResult>() {
                        @Override
                        public ProvisionResult call() {
                            return finishProvisionRequestPhase(phase, response);
                        }
                    });
                    if (result == null) {
                        result = ProvisionResult.failed(-1, true);
                    }
                }
                if (result == null) {
                    result = ProvisionResult.failed(-1, true);
                }
            } else if (result.success) {
                mProvisionMetrics.provisionStatus = ProvisionMetrics.ProvisionStatus.PROVISION_CHECK_SUCC;
            }
            // Records the outcome. Success stores PROVISIONED and clears the failure time. Failure
            // stores ERROR and the current time, which arms the retry throttle above. The result
            // is cached in both cases.
            long endMs = System.currentTimeMillis();
            mProvisionMetrics.provisionRequestResult = result.widevineCode;
            mProvisionMetrics.provisionRequestCost = endMs - startMs;
            mProvisionMetrics.provisionRequestEndTimestamp = endMs;
            mProvisionMetrics.provisionCode = result.success ? 0 : result.widevineCode;
            if (result.success) {
                // FINISHED_SUCCESS is set only when a provision request was actually made. An
                // already-provisioned device keeps the PROVISION_CHECK_SUCC status set above.
                if (result.requestedProvision) {
                    mProvisionMetrics.provisionStatus = ProvisionMetrics.ProvisionStatus.FINISHED_SUCCESS;
                }
                mProvisionState = ProvisionState.PROVISIONED;
                mLastProvisionResult = result;
                mLastProvisionFailedTimeMs = 0L;
            } else {
                mProvisionState = ProvisionState.ERROR;
                mLastProvisionResult = result;
                mLastProvisionFailedTimeMs = System.currentTimeMillis();
            }
            traceSpan("provision_request_end", startMs, endMs,
                    mProvisionMetrics.provisionStatus.value, mProvisionMetrics.provisionCode);
            return result;
        }
    }

    /**
     * Computes an absolute expiry without overflow. A negative remaining time means unknown and
     * gives -1. For example, (1000, 500) gives 1500, (1000, -1) gives -1, and (Long.MAX_VALUE -
     * 10, 20) gives Long.MAX_VALUE instead of wrapping negative.
     */
    public static long safeAddDuration(long nowMs, long remainingMs) {
        if (remainingMs < 0L) {
            return LICENSE_DURATION_UNKNOWN_MS;
        }
        if (remainingMs > Long.MAX_VALUE - nowMs) {
            return Long.MAX_VALUE;
        }
        return nowMs + remainingMs;
    }

    /**
     * Converts a seconds string from the key status to milliseconds. Null, empty, "Infinity",
     * negative or unparsable input gives -1, meaning unknown. For example, "90" gives 90000 and
     * "-5" gives -1. Values whose product would overflow are clamped to Long.MAX_VALUE.
     */
    public static long parseDurationSecondsToMs(String seconds) {
        if (seconds != null && !seconds.isEmpty() && !"Infinity".equalsIgnoreCase(seconds)) {
            try {
                long value = CastLongProtector.parseLong(seconds);
                if (value < 0L) {
                    return -1L;
                }
                // Long.MAX_VALUE / 1000, above this the product would overflow
                if (value > 9223372036854775L) {
                    return Long.MAX_VALUE;
                }
                return value * 1000L;
            } catch (NumberFormatException e) {
            }
        }
        return -1L;
    }

    /**
     * A null callback is allowed because preloads without a callback pass null through the whole
     * chain.
     */
    public static void notifyLicenseTask(LicenseTaskCallback callback, LicenseTaskResult result) {
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    /**
     * Only the listed codes are reported as retryable in the preload JSON. Any other code,
     * including -1, is not.
     */
    public static boolean isRetryablePlatformErrorCode(int platformErrorCode) {
        return platformErrorCode == 1101
                || platformErrorCode == 1102
                || platformErrorCode == 1103
                || platformErrorCode == 1104
                || platformErrorCode == 1001
                || platformErrorCode == 1007;
    }

    /**
     * Builds the ordered base fields of the preload JSON. retryable is forced false on success, so
     * createPreloadResultFields(true, 0, true) gives retryable false.
     */
    public static Map<String, Object> createPreloadResultFields(
            boolean success,
            int errorCode,
            boolean retryable
    ) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("platform", "android_widevine");
        result.put("success", success);
        result.put("error_code", errorCode);
        result.put("retryable", !success && retryable);
        return result;
    }

    // Tracing hooks, intentionally empty.
    public static void tracePoint(String name, long timestampMs) {
    }

    public static void traceSpan(String name, long startMs, long endMs, int status, int code) {
    }

    /**
     * Collects the results of the configs in one preload call into a single JSON report. preload
     * wraps each config's callback in OnceLicenseTaskCallback, so completedCount rises at most
     * once per config and the report is built when it reaches totalCount.
     */
    public static final class PreloadOperation implements LicenseTaskCallback {
        public final PreloadCallback callback;
        public final int totalCount;
        public final int requestTimeoutMs;
        /**
         * The counters and aggregates below are changed only inside synchronized (this) in
         * onComplete, because results arrive from different tasks.
         */
        public int completedCount;
        public int successCount;
        /**
         * The first failure code is kept. Later failures replace it only while the kept code is
         * the unset marker -1.
         */
        public int selectedErrorCode;
        public boolean selectedErrorRetryable;
        /**
         * These three hold the smallest known value seen so far. They stay -1 until some result
         * reports a non-negative value.
         */
        public long licenseDurationRemainingMs = LICENSE_DURATION_UNKNOWN_MS;
        public long playbackDurationRemainingMs = LICENSE_DURATION_UNKNOWN_MS;
        public long licenseExpireAtMs = LICENSE_DURATION_UNKNOWN_MS;

        public PreloadOperation(int count, int requestTimeoutMs, PreloadCallback callback) {
            this.totalCount = count;
            this.requestTimeoutMs = requestTimeoutMs;
            this.callback = callback;
        }

        /**
         * A null result counts as a failure with code -1. The JSON is built inside the lock, but
         * the user callback runs after the lock is released, so a slow callback does not hold up
         * other results.
         */
        @Override
        public void onComplete(LicenseTaskResult result) {
            String resultJson = null;
            synchronized (this) {
                LicenseTaskResult safeResult = result == null ? new LicenseTaskResult(PLATFORM_ERROR_CODE_UNSET, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0) : result;
                completedCount++;
                // For example, codes 0, -1 and 1102 in that order give successCount 1. The -1 is
                // selected first, and 1102 then replaces it because -1 is the unset marker.
                if (safeResult.platformErrorCode == 0) {
                    successCount++;
                } else if (selectedErrorCode == 0
                        || (selectedErrorCode == PLATFORM_ERROR_CODE_UNSET && safeResult.platformErrorCode != PLATFORM_ERROR_CODE_UNSET)) {
                    selectedErrorCode = safeResult.platformErrorCode;
                    selectedErrorRetryable = isRetryablePlatformErrorCode(selectedErrorCode);
                }
                licenseDurationRemainingMs = minKnown(licenseDurationRemainingMs, safeResult.licenseDurationRemainingMs);
                playbackDurationRemainingMs = minKnown(playbackDurationRemainingMs, safeResult.playbackDurationRemainingMs);
                licenseExpireAtMs = minKnown(licenseExpireAtMs, safeResult.licenseExpireAtMs);
                // Negative retry counts are treated as zero, so they cannot reduce the total.
                networkRetryCount += Math.max(0, safeResult.networkRetryCount);
                // The check is == rather than >=, so any completion beyond totalCount does not
                // build a second report.
                if (completedCount == totalCount) {
                    resultJson = buildResultJson();
                }
            }
            if (resultJson != null) {
                PreloadCallback currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.onComplete(resultJson);
                }
            }
        }

        public int networkRetryCount;

        /**
         * success requires every config to succeed. license_expiry_threshold_ms is the smaller
         * known one of the two remaining durations, or -1 when both are unknown. For example,
         * total 3 with 2 successes and selected code 1101 gives success false, error_code 1101,
         * failed_count 1 and retryable true.
         */
        private String buildResultJson() {
            boolean success = successCount == totalCount;
            int errorCode = success ? 0 : selectedErrorCode;
            long licenseRemainingMs = minKnown(licenseDurationRemainingMs, playbackDurationRemainingMs);
            Map<String, Object> result = createPreloadResultFields(success, errorCode, !success && selectedErrorRetryable);
            try {
                result.put("total_count", totalCount);
                result.put("success_count", successCount);
                result.put("failed_count", totalCount - successCount);
                result.put("network_retry_count", networkRetryCount);
                result.put("request_timeout_ms", requestTimeoutMs);
                result.put("license_duration_remaining_ms", licenseDurationRemainingMs);
                result.put("playback_duration_remaining_ms", playbackDurationRemainingMs);
                result.put("license_expiry_threshold_ms", licenseRemainingMs);
                result.put("license_expire_at_ms", licenseExpireAtMs);
                // A negative expiry is the unknown marker, so only a real timestamp counts as
                // finite.
                result.put("has_finite_license_expiry", licenseExpireAtMs >= 0L);
                result.put("completed_at_ms", System.currentTimeMillis());
                return ViewUtils.jsonToString(new JSONObject(result));
            } catch (Exception e) {
                // If the JSON cannot be built, the callback still fires, with an empty object.
                return "{}";
            }
        }

        /**
         * Minimum that ignores negative unknown values. (-1, 5000) gives 5000, (3000, -1) gives
         * 3000, (3000, 5000) gives 3000, and (-1, -1) gives -1.
         */
        public static long minKnown(long left, long right) {
            if (right < 0L) {
                return left;
            }
            if (left < 0L) {
                return right;
            }
            return Math.min(left, right);
        }
    }

    /**
     * Passes on only the first result it receives; later calls are dropped under its monitor. In
     * preload this stops the catch-all -1 report from counting a config twice when startPreload
     * had already reported before throwing.
     */
    public static final class OnceLicenseTaskCallback implements LicenseTaskCallback {
        public final LicenseTaskCallback delegate;
        public boolean completed;

        public OnceLicenseTaskCallback(LicenseTaskCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public synchronized void onComplete(LicenseTaskResult result) {
            if (completed) {
                return;
            }
            completed = true;
            if (delegate != null) {
                delegate.onComplete(result);
            }
        }
    }

    /**
     * Copies the provisioning metrics in a HIGH task on the DRM dispatcher and adds how long that
     * round trip took. If the task produced nothing, an empty map is returned and the cost is
     * still stored in the metrics object.
     */
    public Map<String, Object> getProvisionMetrics() {
        final long costStartMs = System.currentTimeMillis();
        Map<String, Object> metrics = submitDrm(Priority.HIGH, new Callable<Map<String, Object>>() {
            @Override
            public Map<String, Object> call() {
                return new LinkedHashMap<>(mProvisionMetrics.toMap());
            }
        });
        final long costEndMs = System.currentTimeMillis();
        final long metricsCost = costEndMs - costStartMs;
        mProvisionMetrics.getMetricsCost = metricsCost;
        if (metrics != null) {
            metrics.put("drm_get_provision_metrics_cost", metricsCost);
            return metrics;
        }
        return new LinkedHashMap<>();
    }

    /**
     * Null, empty or unparsable JSON is ignored, and so are options equal in content to the
     * current ones. Otherwise the whole options object is swapped. A network dispatcher that was
     * already built keeps its earlier limits.
     */
    public void setPreloadOptions(String preloadOptionsJson) {
        if (preloadOptionsJson == null || preloadOptionsJson.isEmpty()) {
            return;
        }
        final PreloadOptions options = PreloadOptions.parse(preloadOptionsJson);
        if (options == null) {
            return;
        }
        if (options.contentEquals(mPreloadOptions)) {
            return;
        }
        mPreloadOptions = options;
    }

    /**
     * This takes effect only while setUseInternalNetworkClient(false) is in force.
     */
    public void setNetworkClient(ILiveWidevineNetworkClient client) {
        this.mExternalNetworkClient = client;
    }

    /**
     * Chooses the external client only when the internal one is switched off and an external one
     * is set. Otherwise it falls back to the internal client, creating it if needed.
     */
    public ILiveWidevineNetworkClient getNetworkClient() {
        if (!mUseInternalNetworkClient && mExternalNetworkClient != null) {
            return mExternalNetworkClient;
        }
        return getInternalNetworkClient();
    }

    public void setUseInternalNetworkClient(boolean useInternal) {
        mUseInternalNetworkClient = useInternal;
    }

    /**
     * Looks up metrics for the pssh on the DRM dispatcher: first the live KeyContext, then the
     * history kept by retainLastSessionMetrics, and default detail values when neither has it.
     * Network dispatcher metrics are added only once a dispatcher exists, which by default is
     * after the first license submission.
     */
    public Map<String, Object> getSessionMetrics(String pssh) {
        final long costStartMs = System.currentTimeMillis();
        final String finalPssh = pssh;
        Map<String, Object> metrics = submitDrm(Priority.HIGH, new Callable<Map<String, Object>>() {
            @Override
            public Map<String, Object> call() {
                Map<String, Object> result = new LinkedHashMap<>();
                Map<String, Object> detailLog = new LinkedHashMap<>();
                detailLog.putAll(mProvisionMetrics.toDetailMap());
                SessionMetrics sessionMetrics = null;
                if (!TextUtils.isEmpty(finalPssh)) {
                    KeyContext kc;
                    synchronized (mGlobalLock) {
                        kc = mKeys.get(finalPssh);
                    }
                    if (kc != null) {
                        sessionMetrics = kc.metrics;
                    } else {
                        sessionMetrics = mLastSessionMetrics.get(finalPssh);
                    }
                }
                if (sessionMetrics != null) {
                    result.putAll(sessionMetrics.toMap());
                    detailLog.putAll(sessionMetrics.toDetailMap());
                } else {
                    detailLog.putAll(SessionMetrics.createDefaultDetailMap());
                }
                result.put("drm_detail_log", detailLog);
                return result;
            }
        });
        if (metrics == null) {
            metrics = new LinkedHashMap<>();
        }
        LicenseNetworkDispatcher dispatcher = mNetworkDispatcher;
        if (dispatcher != null) {
            metrics.putAll(dispatcher.getMetrics());
        }
        long costEndMs = System.currentTimeMillis();
        long metricsCost = costEndMs - costStartMs;
        metrics.put("drm_get_session_metrics_cost", metricsCost);
        return metrics;
    }

    /**
     * Tears down preloaded sessions in a LOW task on the DRM dispatcher. Keys that are borrowed or
     * requesting a license stay, and so do their streams. Other keys are closed and removed, and
     * streams with no busy key are removed and their MediaDrm destroyed. Map snapshots are taken
     * under mGlobalLock, but sessions and MediaDrm objects are closed outside it.
     */
    public void removeAllPreloads() {
        postDrm(Priority.LOW, new Callable<Object>() {
            @Override
            public Object call() {
                ArrayList<Map.Entry<String, KeyContext>> keyEntries;
                ArrayList<Map.Entry<String, StreamContext>> streamEntries;
                synchronized (mGlobalLock) {
                    keyEntries = new ArrayList<>(mKeys.entrySet());
                    streamEntries = new ArrayList<>(mStreams.entrySet());
                }
                ArrayList<String> removedKeyAlias = new ArrayList<>();
                HashSet<StreamContext> closedStreams = new HashSet<>();
                for (Map.Entry<String, KeyContext> entry : keyEntries) {
                    KeyContext keyContext = entry.getValue();
                    if (tryCloseKeyContext(keyContext)) {
                        removedKeyAlias.add(entry.getKey());
                        continue;
                    }
                    // A stream recorded here keeps its MediaDrm, because a key on it could not be
                    // closed.
                    closedStreams.add(keyContext.streamContext);
                }
                ArrayList<StreamContext> streamContexts = new ArrayList<>();
                synchronized (mGlobalLock) {
                    for (String key : removedKeyAlias) {
                        mKeys.remove(key);
                    }
                    for (Map.Entry<String, StreamContext> entry : streamEntries) {
                        StreamContext streamContext = entry.getValue();
                        if (!closedStreams.contains(streamContext)) {
                            mStreams.remove(entry.getKey());
                            streamContexts.add(streamContext);
                        }
                    }
                }
                // Destroyed after leaving mGlobalLock, once no map entry can hand out this
                // MediaDrm any more.
                for (StreamContext streamContext : streamContexts) {
                    destroyMediaDrm(streamContext.mediaDrm);
                }
                return null;
            }
        });
    }

    /**
     * Maps a license HTTP response to a platform code, checking in this order: null gives 1101, a
     * response code of 1103 gives 1103, a 2xx with an empty body gives 1102, an unsuccessful
     * response gives 1100 when isClientError() is true and 1104 otherwise, and anything else gives
     * 0.
     */
    public int networkResultCode(ILiveWidevineNetworkClient.DrmResponse response) {
        if (response == null) {
            return 1101;
        }
        if (response.code == 1103) {
            return 1103;
        }
        if (response.code >= 200 && response.code < 300) {
            if (response.byteBody == null || response.byteBody.length == 0) {
                return 1102;
            }
        }
        if (!response.isSuccessful()) {
            return response.isClientError()
                    ? 1100
                    : 1104;
        }
        return 0;
    }

    /**
     * Starts provisioning in the background so a later playback does not pay for it.
     * preProvisionEnabled is marked on every call, even when the thread is not started.
     */
    public void triggerPreProvision(final int timeoutMs, final int retryIntervalMs) {
        mProvisionMetrics.preProvisionEnabled = 1;
        // Only the caller that flips the flag from false to true starts a thread; a thread already
        // running or an earlier success makes later calls return here.
        if (!mProvisionTriggered.compareAndSet(false, true)) {
            return;
        }
        // A dedicated thread, because ensureProvisionedBlocking blocks for the whole network
        // exchange.
        Thread provisionThread = new BPEAThread(new Runnable() {
            @Override
            public void run() {
                TraceLogger.begin("LiveWidevineManager@2d7e.triggerPreProvision$1L");
                final long startMs = System.currentTimeMillis();
                mProvisionMetrics.preProvisionStartTimestamp = startMs;
                tracePoint("pre_provision_start", startMs);
                ProvisionResult result;
                try {
                    result = ensureProvisionedBlocking(timeoutMs, retryIntervalMs);
                } catch (Exception e) {
                    result = ProvisionResult.failed(-1, false);
                }

                final long endMs = System.currentTimeMillis();
                final long provisionCost = endMs - startMs;
                traceSpan("pre_provision_end", startMs, endMs,
                        mProvisionMetrics.provisionStatus.value, result.widevineCode);

                final ProvisionResult preProvisionResult = result;
                // The pre-provision metrics are written in a LOW task on the DRM dispatcher, after
                // the provisioning tasks submitted above.
                postDrm(Priority.LOW, new Callable<Object>() {
                    @Override
                    public Object call() {
                        mProvisionMetrics.preProvisionTriggered = 1;
                        mProvisionMetrics.preProvisionResult = preProvisionResult.widevineCode;
                        mProvisionMetrics.preProvisionRequested = preProvisionResult.requestedProvision ? 1 : 0;
                        mProvisionMetrics.preProvisionStartTimestamp = startMs;
                        mProvisionMetrics.preProvisionEndTimestamp = endMs;
                        mProvisionMetrics.preProvisionCost = provisionCost;
                        return null;
                    }
                });
                // Clearing the flag on failure lets a later trigger try again; after success it
                // stays set.
                if (!result.success) {
                    mProvisionTriggered.set(false);
                }
                TraceLogger.end("LiveWidevineManager@2d7e.triggerPreProvision$1L");
            }
        }, "drm-pre-provision");
        provisionThread.start();
    }

    public void preload(String psshList) {
        preload(psshList, null);
    }

    /**
     * Starts license preloading for each config parsed from psshList, each in its own LOW task on
     * the DRM dispatcher. Empty input or an empty parse reports 900, and disabled pre-licensing
     * reports 901, each as a one-item report. Without a callback no aggregation object is built
     * and the results are dropped.
     */
    public void preload(String psshList, PreloadCallback callback) {
        if (TextUtils.isEmpty(psshList)) {
            completePreloadImmediately(callback, 900);
            return;
        }
        if (!mPreloadOptions.enablePreLicense) {
            completePreloadImmediately(callback, 901);
            return;
        }
        final List<SessionConfig> configs = SessionConfig.parseAll(psshList);
        if (configs.isEmpty()) {
            completePreloadImmediately(callback, 900);
            return;
        }

        // The operation is sized to the number of configs, so it reports once all of them have
        // delivered a result.
        PreloadOperation operation = callback == null ? null : new PreloadOperation(configs.size(), mPreloadOptions.requestTimeoutMS, callback);
        for (int i = 0; i < configs.size(); i++) {
            final SessionConfig config = ListProtector.get(configs, i);
            // Each config gets its own once-only wrapper around the shared operation.
            final LicenseTaskCallback taskCallback = operation == null ? null : new OnceLicenseTaskCallback(operation);
            postDrm(Priority.LOW, new Callable<Object>() {
                @Override
                public Object call() {
                    try {
                        startPreload(config, taskCallback);
                    } catch (Throwable e) {
                        // Covers any Throwable from startPreload so the batch still gets a result
                        // for this config and its report can complete.
                        notifyLicenseTask(taskCallback, new LicenseTaskResult(-1, -1L, -1L, -1L, 0));
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Builds a one-item operation, so this single result completes it and produces the usual JSON
     * with success false and the given code. Nothing happens without a callback.
     */
    private void completePreloadImmediately(PreloadCallback callback, int platformErrorCode) {
        if (callback == null) {
            return;
        }
        PreloadOperation operation = new PreloadOperation(1, mPreloadOptions.requestTimeoutMS, callback);
        operation.onComplete(new LicenseTaskResult(platformErrorCode, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0));
    }

    /**
     * Runs on the DRM dispatcher. It checks the config (900), provisioning, the enable flag again
     * because the options may change while provisioning blocks (901), and the L1 requirement
     * (1008), then finds or opens the key's session. The key state then decides whether to report
     * at once, join a running request or start one. A started request builds the key request here
     * and hands the HTTP exchange to submitLicense.
     */
    private void startPreload(
            final SessionConfig config,
            final LicenseTaskCallback callback
    ) {
        if (config == null || !config.isValid()) {
            notifyLicenseTask(callback, new LicenseTaskResult(900, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0));
            return;
        }
        ProvisionResult provisionResult = ensureProvisionedBlocking(
                mPreloadOptions.requestTimeoutMS,
                mPreloadOptions.retryIntervalMS
        );
        if (!provisionResult.success) {
            notifyLicenseTask(callback, new LicenseTaskResult(provisionResult.widevineCode, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0));
            return;
        }
        if (!mPreloadOptions.enablePreLicense) {
            notifyLicenseTask(callback, new LicenseTaskResult(901, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0));
            return;
        }
        if (config.isStrictRequired() && !mIsL1) {
            notifyLicenseTask(callback, new LicenseTaskResult(1008, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0));
            return;
        }
        KeyContext keyContext = getOrCreateKeyContext(config);
        if (keyContext == null) {
            // 0 here means the lookup reported no error code, so 1201 is used to avoid reporting a
            // failure as success.
            int errorCode = mLastKeyContextErrorCode == 0
                    ? 1201
                    : mLastKeyContextErrorCode;
            notifyLicenseTask(callback, new LicenseTaskResult(errorCode, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, LICENSE_DURATION_UNKNOWN_MS, 0));
            return;
        }

        final LicenseTaskResult immediateResult;
        final DrmFuture<Integer> licenseFuture;
        synchronized (keyContext.lock) {
            // Decided under the key's lock. READY or BORROWED with an unexpired license reports 0
            // at once. BORROWED with an expired license reports 1207. An expired READY key is
            // first marked ERROR so its license is fetched again. LICENSE_REQUESTING only adds the
            // callback to the running request, and INIT or ERROR starts a new preload-owned
            // request.
            if ((!keyContext.isReady() && keyContext.keyState != KeyState.BORROWED)
                    || isLicenseExpired(keyContext.sessionEntry, System.currentTimeMillis())) {
                if (keyContext.isReady()) {
                    keyContext.keyState = KeyState.ERROR;
                }
                if (keyContext.keyState == KeyState.LICENSE_REQUESTING) {
                    if (callback != null) {
                        // finishLicenseTask drains this list, so the callback hears the result of
                        // the request already in flight.
                        keyContext.preloadCallbacks.add(callback);
                    }
                    return;
                }
                if (keyContext.keyState == KeyState.BORROWED) {
                    immediateResult = LicenseTaskResult.fromContext(keyContext, 1207);
                } else {
                    if (callback != null) {
                        keyContext.preloadCallbacks.add(callback);
                    }
                    keyContext.config = config;
                    keyContext.metrics.beginLicenseTask();
                    keyContext.keyState = KeyState.LICENSE_REQUESTING;
                    // A fresh future marks the request as in flight, so playback callers can wait
                    // on it or join it instead of starting their own.
                    keyContext.licenseFuture = new DrmFuture<Integer>();
                    keyContext.licenseOwnedByPreload = true;
                    immediateResult = null;
                }
            } else {
                immediateResult = LicenseTaskResult.fromContext(keyContext, 0);
            }
            licenseFuture = keyContext.licenseFuture;
        }
        if (immediateResult != null) {
            notifyLicenseTask(callback, immediateResult);
            return;
        }
        // The key request is built outside the lock because it calls into MediaDrm.
        byte[] keyRequestData = getKeyRequestData(keyContext);
        if (keyRequestData == null) {
            int errorCode = getLicenseFailureCode(keyContext, 1205);
            finishLicenseTask(keyContext, KeyState.ERROR, errorCode);
            completeLicenseFuture(keyContext, licenseFuture, errorCode);
            return;
        }
        // LOW priority for preloads. The -1 start makes submitLicense measure total cost from the
        // submit time.
        submitLicense(keyContext, keyRequestData, licenseFuture, Priority.LOW, -1L);
    }

    /**
     * Blocking playback path that returns a platform code: 0 when the key is usable, and -1 for an
     * empty pssh, an unknown key or a resolution task that returned nothing. Resolution runs on
     * the DRM dispatcher. If a request is already in flight, the caller raises its priority and
     * waits on its future here, off the dispatcher.
     */
    public int installLicense(String pssh) {
        final long resolveStartedAt = System.currentTimeMillis();
        tracePoint("playback_license_resolve_start", resolveStartedAt);
        if (TextUtils.isEmpty(pssh)) {
            return -1;
        }
        final KeyContext keyContext;
        synchronized (mGlobalLock) {
            keyContext = mKeys.get(pssh);
        }
        if (keyContext == null) {
            return -1;
        }

        final PlaybackLicenseResolution resolution = submitDrm(
                Priority.HIGH,
                new Callable<PlaybackLicenseResolution>() {
                    @Override
                    public PlaybackLicenseResolution call() {
                        return resolvePlaybackLicenseOnDrmThread(keyContext, resolveStartedAt);
                    }
                }
        );
        if (resolution == null) {
            return -1;
        }
        if (resolution.inflight != null) {
            LicenseNetworkDispatcher dispatcher = mNetworkDispatcher;
            if (dispatcher != null) {
                // This name matches the task key used by submitLicense, so the promotion reaches
                // the queued request for this pssh.
                String taskName = StringBuilderUtils.build(StringBuilderUtils.obtain().append("license:").append(pssh));
                dispatcher.promote(taskName, Priority.HIGH);
            }
            // Blocks the calling thread until completeLicenseFuture delivers the flight's result
            // code.
            int result = resolution.inflight.get();
            traceSpan("license_flight_join_end", resolveStartedAt, System.currentTimeMillis(),
                    keyContext.metrics.licenseStatus.value, result);
            return result;
        }
        int code = resolution.code;
        traceSpan("playback_license_resolve_end", resolveStartedAt, System.currentTimeMillis(),
                keyContext.metrics.licenseStatus.value, code);
        return code;
    }

    /**
     * Non-blocking counterpart of installLicense. An empty pssh completes with 900 and an unknown
     * key with 902 before anything is queued. Otherwise the result arrives through the callback
     * once resolvePlaybackLicenseAsyncOnDrmThread finishes or joins a flight. The returned handle
     * can detach the callback.
     */
    public LicenseRequest installLicenseAsync(String pssh, LicenseCallback callback) {
        final long resolveStartedAt = System.currentTimeMillis();
        tracePoint("playback_license_resolve_start", resolveStartedAt);
        final PlaybackLicenseRequest request = new PlaybackLicenseRequest(resolveStartedAt, callback);
        if (TextUtils.isEmpty(pssh)) {
            request.complete(900, SessionMetrics.LicenseStatus.DEFAULT.value);
            return request;
        }
        final KeyContext keyContext;
        synchronized (mGlobalLock) {
            keyContext = mKeys.get(pssh);
        }
        if (keyContext == null) {
            request.complete(902, SessionMetrics.LicenseStatus.DEFAULT.value);
            return request;
        }
        postDrm(Priority.HIGH, new Callable<Object>() {
            @Override
            public Object call() {
                resolvePlaybackLicenseAsyncOnDrmThread(keyContext, resolveStartedAt, request);
                return null;
            }
        });
        return request;
    }

    /**
     * Playback entry point. It ensures provisioning, then on the DRM dispatcher drops a key left
     * in ERROR so a new session is opened, finds or creates the key context, and returns a
     * snapshot of its session. It returns null for an invalid config, failed provisioning or
     * failed session creation. Unlike tryAcquire, it does not move the key to BORROWED.
     */
    public SessionEntry create(final SessionConfig config) {
        final long openStartMs = System.currentTimeMillis();
        if (config == null || !config.isValid()) {
            return null;
        }
        ProvisionResult provisionResult = ensureProvisionedBlocking(
                mPreloadOptions.requestTimeoutMS,
                mPreloadOptions.retryIntervalMS
        );
        if (!provisionResult.success) {
            return null;
        }
        return submitDrm(Priority.HIGH, new Callable<SessionEntry>() {
            @Override
            public SessionEntry call() {
                evictErroredKeyContextForPlayback(config.pssh);
                KeyContext keyContext = getOrCreateKeyContext(config);
                if (keyContext == null) {
                    return null;
                }
                synchronized (keyContext.lock) {
                    keyContext.metrics.drmOpenTotalCost = System.currentTimeMillis() - openStartMs;
                    return snapshotForPlaybackLocked(keyContext);
                }
            }
        });
    }

    /**
     * A negative expiry is unknown and never counts as expired. With an expiry of 5000, nowMs 4999
     * is not expired and 5000 is.
     */
    public static boolean isLicenseExpired(SessionEntry sessionEntry, long nowMs) {
        return sessionEntry != null
                && sessionEntry.licenseExpireAtMs >= 0L
                && nowMs >= sessionEntry.licenseExpireAtMs;
    }

    /**
     * Removes the keys of one stream in a LOW task on the DRM dispatcher. Closable keys are
     * removed even when others stay busy. The stream entry and its MediaDrm are kept while any key
     * on it is borrowed or requesting a license.
     */
    public void removePreloadForStreamName(final String streamName) {
        if (TextUtils.isEmpty(streamName)) {
            return;
        }
        postDrm(Priority.LOW, new Callable<Object>() {
            @Override
            public Object call() {
                final StreamContext removedStream;
                final ArrayList<Map.Entry<String, KeyContext>> entriesToRemove =
                        new ArrayList<Map.Entry<String, KeyContext>>();
                synchronized (mGlobalLock) {
                    removedStream = mStreams.get(streamName);
                    if (removedStream == null) {
                        return null;
                    }
                    for (Map.Entry<String, KeyContext> entry : mKeys.entrySet()) {
                        if (entry.getValue().streamContext == removedStream) {
                            entriesToRemove.add(entry);
                        }
                    }
                }
                ArrayList<String> actuallyRemovedKeys = new ArrayList<String>();
                boolean hasBusyKeyContext = false;
                for (Map.Entry<String, KeyContext> entry : entriesToRemove) {
                    KeyContext keyContext = entry.getValue();
                    if (tryCloseKeyContext(keyContext)) {
                        actuallyRemovedKeys.add(entry.getKey());
                    } else {
                        hasBusyKeyContext = true;
                    }
                }
                synchronized (mGlobalLock) {
                    for (String alias : actuallyRemovedKeys) {
                        mKeys.remove(alias);
                    }
                    // With a busy key still using the MediaDrm, the stream entry stays so that a
                    // later removal can finish the job.
                    if (!hasBusyKeyContext) {
                        mStreams.remove(streamName);
                    }
                    if (hasBusyKeyContext) {
                        return null;
                    }
                }
                destroyMediaDrm(removedStream.mediaDrm);
                return null;
            }
        });
    }

    /**
     * Returns a borrowed key to READY so it can be acquired again. Keys in any other state are
     * left unchanged.
     */
    public void release(String pssh) {
        if (TextUtils.isEmpty(pssh)) {
            return;
        }

        KeyContext keyContext;
        synchronized (mGlobalLock) {
            keyContext = mKeys.get(pssh);
        }
        if (keyContext == null) {
            return;
        }
        synchronized (keyContext.lock) {
            if (keyContext.keyState == KeyState.BORROWED) {
                keyContext.keyState = KeyState.READY;
            }
        }
    }

    /**
     * Hands playback a ready session without any DRM or network work. A READY key becomes
     * BORROWED, which protects it from removal until release. A key whose license has expired is
     * marked ERROR with code 1207 and null is returned. Any key that is not READY also gives null.
     */
    public SessionEntry tryAcquire(String pssh) {
        if (TextUtils.isEmpty(pssh)) {
            return null;
        }
        KeyContext keyContext;
        synchronized (mGlobalLock) {
            keyContext = mKeys.get(pssh);
        }
        if (keyContext == null) {
            return null;
        }
        synchronized (keyContext.lock) {
            if (keyContext.isReady()) {
                // Marking it ERROR lets a later create evict it and open a new session.
                if (isLicenseExpired(keyContext.sessionEntry, System.currentTimeMillis())) {
                    keyContext.keyState = KeyState.ERROR;
                    keyContext.sessionEntry.widevineCode = 1207;
                    return null;
                }
                keyContext.keyState = KeyState.BORROWED;
                SessionEntry entry = snapshotForPlaybackLocked(keyContext);
                SessionConfig config = keyContext.config;
                if (config != null) {
                    String configPssh = config.pssh;
                    if (configPssh != null) {
                        configPssh.equals(pssh);
                    }
                }
                return entry;
            }
        }
        return null;
    }

    /**
     * Removes a key left in ERROR so create can open a new session. The state is checked under the
     * key's lock, and removal happens under mGlobalLock.
     */
    private void evictErroredKeyContextForPlayback(String pssh) {
        KeyContext keyContext;
        synchronized (mGlobalLock) {
            keyContext = mKeys.get(pssh);
        }
        if (keyContext == null) {
            return;
        }
        int widevineCode;
        synchronized (keyContext.lock) {
            if (keyContext.keyState != KeyState.ERROR) {
                return;
            }
            widevineCode = keyContext.sessionEntry.widevineCode;
        }
        boolean removed;
        synchronized (mGlobalLock) {
            // The identity check makes sure a context replaced between the two locked sections is
            // not removed. Only the removed context has its session closed.
            if (mKeys.get(pssh) == keyContext) {
                removed = true;
                mKeys.remove(pssh);
            } else {
                removed = false;
            }
        }
        if (removed) {
            closeSessionEntry(keyContext.sessionEntry);
        }
        StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("DRM_TRACE layer=cybertron stage=key_context_recreate reason=terminal_error result=")
                .append(removed ? "removed" : "stale").append(" code=").append(widevineCode));
    }

    /**
     * Returns the existing context for the pssh, or opens a new session on the stream's MediaDrm,
     * first creating that MediaDrm if the stream has none. The whole creation, platform calls
     * included, runs under mGlobalLock, so two callers for the same pssh cannot both open a
     * session. A new context enters mKeys only after its session and MediaCrypto exist.
     */
    private KeyContext getOrCreateKeyContext(SessionConfig config) {
        synchronized (mGlobalLock) {
            mLastKeyContextErrorCode = 0;
            String pssh = config.pssh;
            KeyContext keyContext = mKeys.get(pssh);
            if (keyContext != null) {
                return keyContext;
            }
            SessionMetrics metrics = new SessionMetrics();
            // The metrics enter the history before anything is created, so the numbers of a failed
            // attempt can still be read through getSessionMetrics.
            retainLastSessionMetrics(pssh, metrics);
            StreamContext streamContext = mStreams.get(config.streamName);
            boolean reused = streamContext != null;
            long createStartMs = System.currentTimeMillis();
            tracePoint("drm_create_start", createStartMs);
            long createEndMs;
            // One MediaDrm per stream name: the first key creates it, and later keys of that
            // stream open further sessions on it.
            if (streamContext == null) {
                CreateMediaDrmResult createResult = createMediaDrm();
                createEndMs = System.currentTimeMillis();
                if (!createResult.isSuccess()) {
                    int widevineCode = createResult.widevineCode;
                    mLastKeyContextErrorCode = widevineCode;
                    metrics.drmCreateStartTs = createStartMs;
                    metrics.drmCreateEndTs = createEndMs;
                    metrics.drmCreateCost = createEndMs - createStartMs;
                    metrics.drmOpenResult = widevineCode;
                    traceSpan("drm_create_end", createStartMs, createEndMs, 0, widevineCode);
                    return null;
                }
                // The stream is registered once its MediaDrm exists. It stays registered even if
                // opening the session below fails.
                streamContext = new StreamContext(config.streamName, createResult.mediaDrm);
                mStreams.put(config.streamName, streamContext);
            } else {
                // A reused MediaDrm records a creation cost of zero.
                createEndMs = createStartMs;
            }
            metrics.drmCreateStartTs = createStartMs;
            metrics.drmCreateEndTs = createEndMs;
            metrics.drmCreateCost = createEndMs - createStartMs;
            traceSpan("drm_create_end", createStartMs, createEndMs, 0, 0);
            StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("DRM_TRACE layer=cybertron stage=drm_create_result reused=")
                    .append(reused ? 1 : 0));
            long openStartMs = System.currentTimeMillis();
            metrics.drmOpenStartTs = openStartMs;
            tracePoint("drm_open_start", openStartMs);
            try {
                keyContext = new KeyContext(streamContext, config, metrics);
                byte[] sessionId = streamContext.mediaDrm.openSession();
                SessionEntry sessionEntry = keyContext.sessionEntry;
                MediaDrm mediaDrm = sessionEntry.mediaDrm = streamContext.mediaDrm;
                sessionEntry.sessionId = sessionId;
                // This uses the injected SDK level, because the session count getters exist only
                // from API 28.
                if (mSdkInt >= 28) {
                    try {
                        keyContext.metrics.maxSessionCnt = mediaDrm.getMaxSessionCount();
                        keyContext.metrics.openSessionCnt = streamContext.mediaDrm.getOpenSessionCount();
                    } catch (RuntimeException e) {
                    }
                }
                // The MediaCrypto is bound to this session id, so closeSession releases it before
                // closing the session.
                MediaCrypto mediaCrypto = mMediaDrmFactory.newMediaCrypto(sessionId);
                sessionEntry.mediaCrypto = mediaCrypto;
                sessionEntry.securityLevel = mSecurityLevel;
                keyContext.metrics.drmOpenResult = 0;
                keyContext.metrics.drmOpenEndTs = System.currentTimeMillis();
                long openEndMs = keyContext.metrics.drmOpenEndTs;
                keyContext.metrics.drmOpenCost = openEndMs - openStartMs;
                traceSpan("drm_open_end", openStartMs, openEndMs, 0, 0);
                mKeys.put(pssh, keyContext);
                return keyContext;
            } catch (Exception e) {
                int errorCode;
                // A MediaCryptoException gives 1202. Other exceptions are mapped, with 1201 as the
                // fallback.
                if (e instanceof MediaCryptoException) {
                    errorCode = 1202;
                } else {
                    errorCode = WidevineCode.mapMediaDrmException(e);
                    if (errorCode == -1) {
                        errorCode = 1201;
                    }
                }
                mLastKeyContextErrorCode = errorCode;
                // keyContext is non-null only if the constructor ran. Whatever was opened is
                // closed, and the context is not stored in mKeys.
                if (keyContext != null) {
                    keyContext.sessionEntry.widevineCode = errorCode;
                    keyContext.metrics.drmOpenResult = errorCode;
                    keyContext.metrics.drmOpenEndTs = System.currentTimeMillis();
                    long openEndMs = keyContext.metrics.drmOpenEndTs;
                    keyContext.metrics.drmOpenCost = openEndMs - openStartMs;
                    traceSpan("drm_open_end", openStartMs, openEndMs, 0, errorCode);
                    closeSessionEntry(keyContext.sessionEntry);
                }
                return null;
            }
        }
    }

    /**
     * Keeps at most PRELOAD_HISTORY_LIMIT entries, in insertion order. Removing first moves a
     * repeated pssh to the newest position. With 32 entries, a new pssh evicts the oldest and the
     * size stays at 32.
     */
    private void retainLastSessionMetrics(String pssh, SessionMetrics metrics) {
        mLastSessionMetrics.remove(pssh);
        if (mLastSessionMetrics.size() >= PRELOAD_HISTORY_LIMIT) {
            String eldest = mLastSessionMetrics.keySet().iterator().next();
            mLastSessionMetrics.remove(eldest);
        }
        mLastSessionMetrics.put(pssh, metrics);
    }

    /**
     * Tags the snapshot with where its license came from: 2 when a preload-owned request is in
     * flight, 3 when a playback-owned one is, 0 when no request is in flight and the key is not
     * READY or BORROWED, 1 when ready via preload, and 4 when ready via playback. Callers hold
     * keyContext.lock.
     */
    private SessionEntry snapshotForPlaybackLocked(KeyContext keyContext) {
        int originStatus;
        if (keyContext.licenseFuture != null) {
            originStatus = keyContext.licenseOwnedByPreload ? 2 : 3;
        } else if (keyContext.keyState != KeyState.READY && keyContext.keyState != KeyState.BORROWED) {
            originStatus = 0;
        } else {
            originStatus = keyContext.licenseOwnedByPreload ? 1 : 4;
        }
        return keyContext.sessionEntry.snapshot(originStatus);
    }

    /**
     * Closes a key unless it is borrowed or requesting a license, and reports whether it did. The
     * state is set to ERROR under the lock before closing, so tryAcquire cannot hand out the
     * session being closed. The close itself runs outside the lock. A null context counts as
     * closed.
     */
    private boolean tryCloseKeyContext(KeyContext keyContext) {
        if (keyContext == null) {
            return true;
        }
        synchronized (keyContext.lock) {
            KeyState keyState = keyContext.keyState;
            if (keyState == KeyState.BORROWED || keyState == KeyState.LICENSE_REQUESTING) {
                return false;
            }
            keyContext.keyState = KeyState.ERROR;
        }
        closeSessionEntry(keyContext.sessionEntry);
        return true;
    }

    /**
     * Builds the platform key request for the key's session, or returns null. On failure the
     * error, with 1205 as fallback, is stored as licenseCode, so getLicenseFailureCode can report
     * it.
     */
    private byte[] getKeyRequestData(KeyContext keyContext) {
        if (keyContext == null) {
            return null;
        }
        if (!keyContext.sessionEntry.isValid()) {
            return null;
        }
        synchronized (keyContext.lock) {
            keyContext.metrics.getKeyRequestStartTs = System.currentTimeMillis();
            keyContext.metrics.licenseStatus = SessionMetrics.LicenseStatus.GET_KEY_REQUEST;
            tracePoint("get_key_request_start", keyContext.metrics.getKeyRequestStartTs);
        }
        MediaDrm.KeyRequest keyRequest;
        try {
            // The pssh string is Base64-decoded with default flags into init data. Key type 1 is
            // MediaDrm.KEY_TYPE_STREAMING.
            byte[] initData = Base64.decode(keyContext.config.pssh, 0);
            keyRequest = keyContext.streamContext.mediaDrm.getKeyRequest(keyContext.sessionEntry.sessionId, initData,
                    "video/mp4", 1, new HashMap<String, String>());
        } catch (Exception e) {
            int errorCode = WidevineCode.mapMediaDrmException(e);
            if (errorCode == -1) {
                errorCode = 1205;
            }
            synchronized (keyContext.lock) {
                keyContext.sessionEntry.widevineCode = errorCode;
                keyContext.metrics.licenseCode = errorCode;
                return null;
            }
        }
        return keyRequest.getData();
    }

    /**
     * Returns the recorded licenseCode when a step has set one, and the fallback when it is still
     * -1.
     */
    private int getLicenseFailureCode(KeyContext keyContext, int fallbackCode) {
        synchronized (keyContext.lock) {
            int licenseCode = keyContext.metrics.licenseCode;
            if (licenseCode != -1) {
                return licenseCode;
            }
            return fallbackCode;
        }
    }

    /**
     * Synchronous license fetch on the DRM dispatcher for a key with no flight in progress. It
     * builds the key request, posts it through the network client directly rather than the network
     * dispatcher, and applies the response. Each failure goes through finishLicenseTask, so queued
     * callbacks are told and the key moves to ERROR.
     */
    private int installLicenseOnDrmThread(KeyContext keyContext) {
        synchronized (keyContext.lock) {
            if (keyContext.isReady()) {
                return 0;
            }
            keyContext.metrics.beginLicenseTask();
            keyContext.keyState = KeyState.LICENSE_REQUESTING;
        }
        byte[] keyRequestData = getKeyRequestData(keyContext);
        if (keyRequestData == null) {
            int errorCode = getLicenseFailureCode(keyContext, 1205);
            finishLicenseTask(keyContext, KeyState.ERROR, errorCode);
            return errorCode;
        }
        if (getNetworkClient() == null) {
            finishLicenseTask(keyContext, KeyState.ERROR, 1100);
            return 1100;
        }
        ILiveWidevineNetworkClient.DrmResponse response = requestLicense(keyContext, keyRequestData);
        keyContext.metrics.licenseResponseStartTs = System.currentTimeMillis();
        keyContext.metrics.licenseStatus = SessionMetrics.LicenseStatus.HANDLE_LICENSE_RESPONSE;
        int resultCode = networkResultCode(response);
        if (resultCode != 0) {
            finishLicenseTask(keyContext, KeyState.ERROR, resultCode);
            return resultCode;
        }
        return applyLicense(keyContext, keyContext.sessionEntry.sessionId, response.byteBody);
    }

    /**
     * Three outcomes: a flight already exists, and its future is returned for the caller to wait
     * on; the key is READY, giving 0; or the license is fetched right here on the DRM dispatcher
     * and the result code is returned.
     */
    private PlaybackLicenseResolution resolvePlaybackLicenseOnDrmThread(KeyContext keyContext, long resolveStartedAt) {
        synchronized (keyContext.lock) {
            DrmFuture<Integer> licenseFuture = keyContext.licenseFuture;
            if (licenseFuture != null) {
                return new PlaybackLicenseResolution(licenseFuture, -1);
            }
            if (keyContext.isReady()) {
                return new PlaybackLicenseResolution(null, 0);
            }
            // Marks the license as playback-owned, which snapshotForPlaybackLocked reports as
            // origin 3 while in flight and 4 once ready.
            keyContext.licenseOwnedByPreload = false;
        }
        int resultCode = installLicenseOnDrmThread(keyContext);
        synchronized (keyContext.lock) {
            keyContext.metrics.licenseTaskEndTs = System.currentTimeMillis();
            SessionMetrics metrics = keyContext.metrics;
            metrics.licenseCode = resultCode;
            long keyRequestStartTs = metrics.getKeyRequestStartTs;
            metrics.licenseRequestCost = keyRequestStartTs >= 0L ? metrics.licenseTaskEndTs - keyRequestStartTs : -1L;
            metrics.licenseRequestResult = resultCode;
            metrics.licenseRequestTotalCost = System.currentTimeMillis() - resolveStartedAt;
        }
        return new PlaybackLicenseResolution(null, resultCode);
    }

    /**
     * Async counterpart run on the DRM dispatcher. It joins an existing flight through a callback,
     * completes at once when the key is ready, or starts a playback-owned flight on the network
     * dispatcher at HIGH priority. The request completes through finishLicenseTask draining
     * preloadCallbacks.
     */
    private void resolvePlaybackLicenseAsyncOnDrmThread(final KeyContext keyContext, long resolveStartedAt,
            final PlaybackLicenseRequest request) {
        DrmFuture<Integer> licenseFuture;
        boolean startRequest = true;
        int immediateCode = -1;
        synchronized (keyContext.lock) {
            licenseFuture = keyContext.licenseFuture;
            if (licenseFuture != null) {
                request.setJoinedFlight(true);
                // This adapter turns the shared LicenseTaskResult into the request's callback, so
                // a playback request can join a preload-started flight.
                keyContext.preloadCallbacks.add(new LicenseTaskCallback() {
                    @Override
                    public void onComplete(LicenseTaskResult result) {
                        request.complete(result.platformErrorCode, keyContext.metrics.licenseStatus.value);
                    }
                });
                startRequest = false;
            } else if (keyContext.isReady()) {
                licenseFuture = null;
                startRequest = false;
                immediateCode = 0;
            } else {
                keyContext.metrics.beginLicenseTask();
                keyContext.keyState = KeyState.LICENSE_REQUESTING;
                licenseFuture = new DrmFuture<>();
                keyContext.licenseFuture = licenseFuture;
                keyContext.licenseOwnedByPreload = false;
                keyContext.preloadCallbacks.add(new LicenseTaskCallback() {
                    @Override
                    public void onComplete(LicenseTaskResult result) {
                        request.complete(result.platformErrorCode, keyContext.metrics.licenseStatus.value);
                    }
                });
            }
        }
        if (immediateCode == 0) {
            request.complete(immediateCode, keyContext.metrics.licenseStatus.value);
            return;
        }
        // A joined flight is promoted so a queued LOW preload request does not delay playback.
        if (!startRequest) {
            LicenseNetworkDispatcher dispatcher = mNetworkDispatcher;
            if (dispatcher != null) {
                dispatcher.promote(StringBuilderUtils.build(StringBuilderUtils.obtain().append("license:")
                        .append(keyContext.config.pssh)), Priority.HIGH);
            }
            return;
        }
        byte[] keyRequestData = getKeyRequestData(keyContext);
        if (keyRequestData == null) {
            int errorCode = getLicenseFailureCode(keyContext, 1205);
            synchronized (keyContext.lock) {
                keyContext.metrics.licenseRequestTotalCost = System.currentTimeMillis() - resolveStartedAt;
            }
            finishLicenseTask(keyContext, KeyState.ERROR, errorCode);
            completeLicenseFuture(keyContext, licenseFuture, errorCode);
            return;
        }
        // HIGH priority, and the playback start time is passed on so total cost includes the time
        // spent on the dispatcher.
        submitLicense(keyContext, keyRequestData, licenseFuture, Priority.HIGH, resolveStartedAt);
    }

    /**
     * Posts the key request to the config's license URL on the calling thread and returns the raw
     * response, or null when the context or data is missing or no client exists. The timeout is
     * read from the current options at send time.
     */
    public ILiveWidevineNetworkClient.DrmResponse requestLicense(KeyContext keyContext, byte[] keyRequestData) {
        if (keyContext == null || keyRequestData == null) {
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        // Whether the URL carries a bid parameter is passed to the client as a flag.
        boolean hasBid = hasQueryParameter(keyContext.config.licenseUrl, "bid");
        ILiveWidevineNetworkClient networkClient = getNetworkClient();
        if (networkClient == null) {
            return null;
        }
        synchronized (keyContext.lock) {
            keyContext.metrics.licenseRequestStartTs = System.currentTimeMillis();
            keyContext.metrics.licenseStatus = SessionMetrics.LicenseStatus.POST_LICENSE_REQUEST;
            tracePoint("license_request_start", keyContext.metrics.licenseRequestStartTs);
        }
        ILiveWidevineNetworkClient.DrmResponse response = networkClient.post(keyContext.config.licenseUrl, headers,
                "application/octet-stream", keyRequestData, hasBid, mPreloadOptions.requestTimeoutMS);
        StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("DRM_TRACE layer=cybertron stage=license_request_end ts=")
                .append(System.currentTimeMillis()).append(" http_code=")
                .append(response == null ? -1 : response.code).append(" code=").append(networkResultCode(response)));
        return response;
    }

    /**
     * Queues the license HTTP request on the network dispatcher and, when it finishes, applies the
     * response on the DRM dispatcher. Either way the future is completed, which wakes
     * installLicense waiters and clears the key's flight.
     */
    private void submitLicense(final KeyContext keyContext, final byte[] keyRequestData,
            final DrmFuture<Integer> future, Priority priority, final long resolveStartedAt) {
        final long submitMs = System.currentTimeMillis();
        tracePoint("license_network_submit", submitMs);
        LicenseNetworkDispatcher dispatcher = ensureNetworkDispatcher();
        // Task key shared with promote calls, so a later playback request can raise this task's
        // priority.
        String taskKey = StringBuilderUtils.build(StringBuilderUtils.obtain().append("license:")
                .append(keyContext.config.pssh));
        // The network task only fetches. The completion callback posts a HIGH task back to the DRM
        // dispatcher, where MediaDrm work and metrics updates are done.
        dispatcher.submit(new NetworkTask<ILiveWidevineNetworkClient.DrmResponse>(taskKey, priority) {
            @Override
            public ILiveWidevineNetworkClient.DrmResponse execute() {
                return requestLicense(keyContext, keyRequestData);
            }
        }, result -> postDrm(Priority.HIGH, new Callable<Object>() {
            @Override
            public Object call() {
                keyContext.metrics.licenseResponseStartTs = System.currentTimeMillis();
                keyContext.metrics.licenseStatus = SessionMetrics.LicenseStatus.HANDLE_LICENSE_RESPONSE;
                tracePoint("license_response_start", keyContext.metrics.licenseResponseStartTs);
                // A preload passes -1, so its cost counts from submission. For example, submitted
                // at 1000 and handled at 1800 gives 800; a playback request started at 900 gives
                // 900.
                keyContext.metrics.licenseRequestTotalCost = System.currentTimeMillis()
                        - (resolveStartedAt < 0L ? submitMs : resolveStartedAt);
                if (result != null && result.metrics != null) {
                    keyContext.metrics.licenseRequestRetryCount = result.metrics.retryCount;
                }
                int code;
                if (result != null) {
                    // A successful fetch with data is applied. applyLicense already runs
                    // finishLicenseTask, so only the future is completed here.
                    if (result.success && result.data != null) {
                        int applyCode = applyLicense(keyContext, keyContext.sessionEntry.sessionId,
                                ((ILiveWidevineNetworkClient.DrmResponse) result.data).byteBody);
                        keyContext.metrics.licenseRequestResult = applyCode;
                        completeLicenseFuture(keyContext, future, applyCode);
                        return null;
                    }
                    code = result.code;
                } else {
                    code = -1;
                }
                keyContext.metrics.licenseRequestResult = code;
                finishLicenseTask(keyContext, KeyState.ERROR, code);
                completeLicenseFuture(keyContext, future, code);
                return null;
            }
        }));
    }

    /**
     * Applies a license response to the session and sets the key READY on success. Missing inputs
     * give -1. A platform failure is mapped, with 1206 as fallback. A license with a remaining
     * duration of exactly zero gives 1207. Each outcome is passed to finishLicenseTask.
     */
    private int applyLicense(KeyContext keyContext, byte[] sessionId, byte[] licenseResponse) {
        if (keyContext == null || sessionId == null || licenseResponse == null) {
            finishLicenseTask(keyContext, KeyState.ERROR, -1);
            return -1;
        }
        synchronized (keyContext.lock) {
            // A key that is already READY is not applied twice, and reports 0.
            if (keyContext.isReady()) {
                return 0;
            }
            keyContext.metrics.licenseStatus = SessionMetrics.LicenseStatus.APPLY_LICENSE;
        }
        long applyStartMs = System.currentTimeMillis();
        tracePoint("apply_license_start", applyStartMs);
        try {
            keyContext.streamContext.mediaDrm.provideKeyResponse(sessionId, licenseResponse);
        } catch (Exception e) {
            int errorCode = WidevineCode.mapMediaDrmException(e);
            if (errorCode == -1) {
                errorCode = 1206;
            }
            SessionMetrics metrics;
            long applyEndMs;
            synchronized (keyContext.lock) {
                keyContext.sessionEntry.widevineCode = errorCode;
                keyContext.metrics.applyLicenseEndTs = System.currentTimeMillis();
                metrics = keyContext.metrics;
                applyEndMs = metrics.applyLicenseEndTs;
                metrics.licenseApplyCost = applyEndMs - applyStartMs;
                metrics.licenseCode = errorCode;
            }
            traceSpan("apply_license_end", applyStartMs, applyEndMs, metrics.licenseStatus.value, errorCode);
            finishLicenseTask(keyContext, KeyState.ERROR, errorCode);
            return errorCode;
        }
        updateLicenseValidity(keyContext);
        SessionEntry sessionEntry = keyContext.sessionEntry;
        // Only an exact zero fails. Unknown durations (-1) pass, so a license with license
        // remaining 60000 and playback remaining -1 becomes READY.
        if (sessionEntry.licenseDurationRemainingMs != 0L && sessionEntry.playbackDurationRemainingMs != 0L) {
            KeyState readyState;
            synchronized (keyContext.lock) {
                keyContext.sessionEntry.widevineCode = 0;
                keyContext.keyState = KeyState.READY;
                readyState = KeyState.READY;
                keyContext.metrics.applyLicenseEndTs = System.currentTimeMillis();
                SessionMetrics metrics = keyContext.metrics;
                long applyEndMs = metrics.applyLicenseEndTs;
                metrics.licenseApplyCost = applyEndMs - applyStartMs;
                metrics.licenseStatus = SessionMetrics.LicenseStatus.FINISHED_SUCCESS;
                metrics.licenseCode = 0;
                traceSpan("apply_license_end", applyStartMs, applyEndMs, metrics.licenseStatus.value, 0);
            }
            finishLicenseTask(keyContext, readyState, 0);
            return 0;
        }
        // A license with no remaining duration is treated as expired
        SessionMetrics metrics;
        long applyEndMs;
        synchronized (keyContext.lock) {
            keyContext.metrics.applyLicenseEndTs = System.currentTimeMillis();
            metrics = keyContext.metrics;
            applyEndMs = metrics.applyLicenseEndTs;
            metrics.licenseApplyCost = applyEndMs - applyStartMs;
            metrics.licenseCode = 1207;
        }
        traceSpan("apply_license_end", applyStartMs, applyEndMs, metrics.licenseStatus.value, 1207);
        finishLicenseTask(keyContext, KeyState.ERROR, 1207);
        return 1207;
    }

    /**
     * Reads the remaining license and playback durations from queryKeyStatus and stores them with
     * an absolute expiry on both the session entry and the metrics. Unreadable values stay -1,
     * which marks them unknown.
     */
    private void updateLicenseValidity(KeyContext keyContext) {
        if (keyContext == null) {
            return;
        }
        byte[] sessionId = keyContext.sessionEntry.sessionId;
        if (sessionId == null) {
            return;
        }
        StreamContext streamContext = keyContext.streamContext;
        if (streamContext == null) {
            return;
        }
        long licenseRemainingMs = -1L;
        long playbackRemainingMs = -1L;
        try {
            HashMap<String, String> keyStatus = streamContext.mediaDrm.queryKeyStatus(sessionId);
            if (keyStatus != null) {
                licenseRemainingMs = parseDurationSecondsToMs(keyStatus.get("LicenseDurationRemaining"));
                playbackRemainingMs = parseDurationSecondsToMs(keyStatus.get("PlaybackDurationRemaining"));
            }
        } catch (Exception e) {
            playbackRemainingMs = -1L;
        }
        // For example, 90000 ms remaining at time 1000 gives an expiry of 91000. Unknown remaining
        // time gives -1, which isLicenseExpired treats as not expiring.
        long expireAtMs = safeAddDuration(System.currentTimeMillis(), licenseRemainingMs);
        synchronized (keyContext.lock) {
            SessionEntry sessionEntry = keyContext.sessionEntry;
            sessionEntry.licenseDurationRemainingMs = licenseRemainingMs;
            sessionEntry.playbackDurationRemainingMs = playbackRemainingMs;
            sessionEntry.licenseExpireAtMs = expireAtMs;
            SessionMetrics metrics = keyContext.metrics;
            metrics.licenseDurationRemainingMs = licenseRemainingMs;
            metrics.playbackDurationRemainingMs = playbackRemainingMs;
            metrics.licenseExpireAtMs = expireAtMs;
        }
    }

    /**
     * Ends a flight. It records timing, clears the key's future and completes it with the code
     * outside the lock, which wakes threads blocked in installLicense.
     */
    private void completeLicenseFuture(KeyContext keyContext, DrmFuture<Integer> future, int licenseRequestResult) {
        SessionMetrics metrics;
        long keyRequestStartTs;
        synchronized (keyContext.lock) {
            // Cleared only if it is still the same future, so a newer flight started in the
            // meantime keeps its own.
            if (keyContext.licenseFuture == future) {
                keyContext.licenseFuture = null;
            }
            keyContext.metrics.licenseTaskEndTs = System.currentTimeMillis();
            metrics = keyContext.metrics;
            metrics.licenseRequestResult = licenseRequestResult;
            metrics.licenseCode = licenseRequestResult;
            if (licenseRequestResult != 0 && metrics.licenseStatus == SessionMetrics.LicenseStatus.DEFAULT) {
                metrics.licenseStatus = SessionMetrics.LicenseStatus.GET_KEY_REQUEST;
            }
            keyRequestStartTs = metrics.getKeyRequestStartTs;
            metrics.licenseRequestCost = keyRequestStartTs >= 0L ? metrics.licenseTaskEndTs - keyRequestStartTs : -1L;
        }
        traceSpan("license_task_end", keyRequestStartTs, metrics.licenseTaskEndTs, metrics.licenseStatus.value,
                licenseRequestResult);
        // Completed outside the lock, so woken waiters can take the key's lock without contention.
        future.complete(licenseRequestResult);
    }

    /**
     * Records the final state and code of a license task and notifies every queued callback once.
     * A null keyState leaves the state unchanged.
     */
    private void finishLicenseTask(KeyContext keyContext, KeyState keyState, int widevineCode) {
        if (keyContext == null) {
            return;
        }
        ArrayList<LicenseTaskCallback> callbacks;
        LicenseTaskResult result;
        synchronized (keyContext.lock) {
            if (keyState != null) {
                keyContext.keyState = keyState;
            }
            keyContext.sessionEntry.widevineCode = widevineCode;
            SessionMetrics metrics = keyContext.metrics;
            metrics.licenseRequestResult = widevineCode;
            metrics.licenseCode = widevineCode;
            if (widevineCode != 0 && metrics.licenseStatus == SessionMetrics.LicenseStatus.DEFAULT) {
                metrics.licenseStatus = SessionMetrics.LicenseStatus.GET_KEY_REQUEST;
            }
            // The callbacks are copied and cleared under the lock but called after it is released,
            // so a callback can re-enter this class and each callback is notified only once.
            callbacks = new ArrayList<>(keyContext.preloadCallbacks);
            keyContext.preloadCallbacks.clear();
            result = LicenseTaskResult.fromContext(keyContext, widevineCode);
        }
        for (LicenseTaskCallback callback : callbacks) {
            notifyLicenseTask(callback, result);
        }
    }

    /**
     * Fire-and-forget: the task is queued and any result or exception is discarded by
     * ManagerDrmTask.
     */
    private void postDrm(Priority priority, Callable<Object> callable) {
        ensureDrmDispatcher();
        mDrmDispatcher.post(new ManagerDrmTask(priority, callable));
    }

    /**
     * Runs a callable on the DRM dispatcher and returns its result, or null when it throws. On the
     * dispatcher thread itself it runs inline instead of being queued from inside the dispatcher,
     * which is how create and the provisioning steps can nest.
     */
    @SuppressWarnings("unchecked")
    private <T> T submitDrm(Priority priority, Callable<T> callable) {
        ensureDrmDispatcher();
        if (mDrmDispatcher.isOnDispatcherThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                return null;
            }
        }
        return (T) mDrmDispatcher.submit(new ManagerDrmTask(priority, (Callable) callable));
    }

    /**
     * Life of one key. INIT after the session opens, LICENSE_REQUESTING while a flight runs, READY
     * once a license is applied, BORROWED while playback holds it between tryAcquire and release,
     * and ERROR after a failure, expiry or close. tryCloseKeyContext refuses keys in BORROWED or
     * LICENSE_REQUESTING.
     */
    public enum KeyState {
        INIT,
        LICENSE_REQUESTING,
        READY,
        BORROWED,
        ERROR
    }

    /**
     * Process-wide provisioning progress, changed only by ensureProvisionedBlocking.
     */
    public enum ProvisionState {
        INIT,
        PROVISIONING,
        PROVISIONED,
        ERROR
    }

    public interface PreloadCallback {
        void onComplete(String preloadResultJson);
    }

    /**
     * Declares no checked exceptions, yet ManagerDrmTask and submitDrm still catch Exception so an
     * unchecked failure turns into a null result.
     */
    public interface Callable<T> {
        T call();
    }

    public interface LicenseCallback {
        void onComplete(int platformErrorCode);
    }

    /**
     * detach drops the callback, so a result arriving later is discarded.
     */
    public interface LicenseRequest {
        void detach();
    }

    public interface LicenseTaskCallback {
        void onComplete(LicenseTaskResult result);
    }

    /**
     * Substitution point for creating MediaDrm and MediaCrypto; the default in Dependencies builds
     * real platform objects.
     */
    public interface MediaDrmFactory {
        MediaDrm newMediaDrm() throws UnsupportedSchemeException;

        MediaCrypto newMediaCrypto(byte[] sessionId) throws MediaCryptoException;
    }

    /**
     * Network queue for license requests. promote takes the task key used at submit, "license:"
     * followed by the pssh.
     */
    public interface LicenseNetworkDispatcher {
        <T> void submit(NetworkTask<T> task, NetworkCallback<T> callback);

        void promote(String taskId, Priority priority);

        Map<String, Object> getMetrics();
    }

    /**
     * State of one pssh's session and license. lock guards keyState, licenseFuture,
     * licenseOwnedByPreload, config, preloadCallbacks and the session entry's result fields. The
     * stream's MediaDrm is shared with other keys of the same stream.
     */
    public static final class KeyContext {
        public final StreamContext streamContext;
        public final SessionEntry sessionEntry;
        /**
         * Callbacks waiting for the current flight, drained and notified by finishLicenseTask.
         */
        public final List<LicenseTaskCallback> preloadCallbacks = new ArrayList<>();
        public final SessionMetrics metrics;
        public final Object lock = new Object();

        public KeyState keyState = KeyState.INIT;
        /**
         * Non-null while a license flight is in progress. Callers wait on it or join it, and
         * completeLicenseFuture clears it.
         */
        public DrmFuture<Integer> licenseFuture;
        /**
         * True when a preload started the current or last license, false when a playback request
         * did.
         */
        public boolean licenseOwnedByPreload;
        /**
         * Not final: startPreload replaces it when it starts a new request for the key.
         */
        public SessionConfig config;

        public KeyContext(
                StreamContext streamContext,
                SessionConfig config,
                SessionMetrics metrics
        ) {
            this.streamContext = streamContext;
            this.config = config;
            this.metrics = metrics;
            this.sessionEntry = new SessionEntry(config.streamName, config.pssh);
        }

        public boolean isReady() {
            return keyState == KeyState.READY;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilderUtils.obtain()
                    .append("KeyContext{streamName=").append(streamContext != null ? streamContext.streamName : "null")
                    .append(", keyState=").append(keyState)
                    .append(", config=").append(config)
                    .append(", sessionEntry=").append(sessionEntry)
                    .append(", metrics=").append(metrics != null ? (Object) metrics.toMap() : "null")
                    .append("}");
            return StringBuilderUtils.build(builder);
        }
    }

    /**
     * One MediaDrm per stream name, shared by every key of that stream and destroyed only once no
     * key of the stream remains busy.
     */
    public static final class StreamContext {
        public final String streamName;
        public final MediaDrm mediaDrm;

        public StreamContext(String streamName, MediaDrm mediaDrm) {
            this.streamName = streamName;
            this.mediaDrm = mediaDrm;
        }
    }

    /**
     * Hand-off between the two provisioning halves. done carries a final result and no MediaDrm.
     * needsNetwork carries the MediaDrm that created the request and the URL to post, and
     * finishProvisionRequestPhase destroys that MediaDrm.
     */
    public static final class ProvisionRequestPhase {
        public final boolean complete;
        public final ProvisionResult result;
        public final MediaDrm provisionDrm;
        public final String url;

        public static ProvisionRequestPhase done(ProvisionResult result) {
            return new ProvisionRequestPhase(true, result, null, null);
        }

        public static ProvisionRequestPhase needsNetwork(MediaDrm provisionDrm, String url) {
            return new ProvisionRequestPhase(false, null, provisionDrm, url);
        }

        public ProvisionRequestPhase(
                boolean complete,
                ProvisionResult result,
                MediaDrm provisionDrm,
                String url
        ) {
            this.complete = complete;
            this.result = result;
            this.provisionDrm = provisionDrm;
            this.url = url;
        }
    }

    /**
     * A non-null inflight means the caller should wait on that future; otherwise code is the final
     * result.
     */
    public static final class PlaybackLicenseResolution {
        public final DrmFuture<Integer> inflight;
        public final int code;

        public PlaybackLicenseResolution(DrmFuture<Integer> inflight, int code) {
            this.inflight = inflight;
            this.code = code;
        }
    }

    public static final class CreateMediaDrmResult {
        public final MediaDrm mediaDrm;
        public final int widevineCode;
        public final Exception exception;

        /**
         * Success needs both a MediaDrm and code 0, so a failed result never reports success.
         */
        public boolean isSuccess() {
            return mediaDrm != null && widevineCode == 0;
        }

        public static CreateMediaDrmResult success(MediaDrm mediaDrm) {
            return new CreateMediaDrmResult(mediaDrm, 0, null);
        }

        public static CreateMediaDrmResult failed(int widevineCode, Exception exception) {
            return new CreateMediaDrmResult(null, widevineCode, exception);
        }

        public CreateMediaDrmResult(MediaDrm mediaDrm, int widevineCode, Exception exception) {
            this.mediaDrm = mediaDrm;
            this.widevineCode = widevineCode;
            this.exception = exception;
        }
    }

    /**
     * Result of one license task as seen by preload aggregation. Durations and expiry use -1 for
     * unknown.
     */
    public static final class LicenseTaskResult {
        public final int platformErrorCode;
        public final long licenseDurationRemainingMs;
        public final long playbackDurationRemainingMs;
        public final long licenseExpireAtMs;
        public final int networkRetryCount;

        /**
         * Reads the session's current durations and the retry count; a null context gives unknown
         * values and zero retries.
         */
        public static LicenseTaskResult fromContext(
                KeyContext keyContext,
                int platformErrorCode
        ) {
            if (keyContext == null) {
                return new LicenseTaskResult(
                        platformErrorCode,
                        LICENSE_DURATION_UNKNOWN_MS,
                        LICENSE_DURATION_UNKNOWN_MS,
                        LICENSE_DURATION_UNKNOWN_MS,
                        0
                );
            }
            return new LicenseTaskResult(
                    platformErrorCode,
                    keyContext.sessionEntry.licenseDurationRemainingMs,
                    keyContext.sessionEntry.playbackDurationRemainingMs,
                    keyContext.sessionEntry.licenseExpireAtMs,
                    keyContext.metrics.licenseRequestRetryCount
            );
        }

        public LicenseTaskResult(
                int platformErrorCode,
                long licenseDurationRemainingMs,
                long playbackDurationRemainingMs,
                long licenseExpireAtMs,
                int networkRetryCount
        ) {
            this.platformErrorCode = platformErrorCode;
            this.licenseDurationRemainingMs = licenseDurationRemainingMs;
            this.playbackDurationRemainingMs = playbackDurationRemainingMs;
            this.licenseExpireAtMs = licenseExpireAtMs;
            this.networkRetryCount = networkRetryCount;
        }
    }

    /**
     * Handle returned by installLicenseAsync. Its methods share the instance monitor, so complete
     * and detach cannot interleave.
     */
    public static final class PlaybackLicenseRequest implements LicenseRequest {
        public final long startTimeMs;
        public LicenseCallback callback;
        public boolean joinedFlight;

        public PlaybackLicenseRequest(long startTimeMs, LicenseCallback callback) {
            this.startTimeMs = startTimeMs;
            this.callback = callback;
        }

        public synchronized void setJoinedFlight(boolean joinedFlight) {
            this.joinedFlight = joinedFlight;
        }

        @Override
        public synchronized void detach() {
            this.callback = null;
        }

        /**
         * Delivers at most one result: the callback is nulled before it is invoked, so a second
         * complete, or one after detach, returns early. The callback runs while the monitor is
         * held.
         */
        public synchronized void complete(int platformErrorCode, int licenseStatus) {
            if (callback == null) {
                return;
            }
            traceSpan(
                    joinedFlight ? "license_flight_join_end" : "playback_license_resolve_end",
                    startTimeMs,
                    System.currentTimeMillis(),
                    licenseStatus,
                    platformErrorCode
            );
            LicenseCallback currentCallback = callback;
            callback = null;
            final LicenseCallback safeCallback = currentCallback;
            safeCallback.onComplete(platformErrorCode);
        }
    }

    /**
     * Initialisation-on-demand holder: the JVM creates INSTANCE thread-safely when getInstance
     * first touches this class.
     */
    public static class Holder {
        public static final LiveWidevineManager INSTANCE = new LiveWidevineManager();
    }

    /**
     * Adapts a Callable to the dispatcher task type. An exception becomes a null result, which
     * submitDrm callers treat as failure.
     */
    public static final class ManagerDrmTask extends DrmTask {
        public final Callable<Object> action;

        public ManagerDrmTask(Priority priority, Callable<Object> action) {
            super(priority, new DrmFuture<>());
            this.action = action;
        }

        @Override
        public Object execute() {
            try {
                return action.call();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Delegates each call unchanged to the NetworkDispatcher.
     */
    public static final class QueuedLicenseNetworkDispatcher implements LicenseNetworkDispatcher {
        public final NetworkDispatcher mDelegate;

        public QueuedLicenseNetworkDispatcher(NetworkDispatcher delegate) {
            this.mDelegate = delegate;
        }

        @Override
        public <T> void submit(
                NetworkTask<T> task,
                NetworkCallback<T> callback
        ) {
            mDelegate.submit(task, callback);
        }

        @Override
        public void promote(String taskId, Priority priority) {
            mDelegate.promote(taskId, priority);
        }

        @Override
        public Map<String, Object> getMetrics() {
            return mDelegate.getMetrics();
        }
    }

    /**
     * Default collaborators for the singleton; a caller can change these fields before passing an
     * instance to the public constructor.
     */
    public static final class Dependencies {
        public DrmDispatcher drmDispatcher = new DrmDispatcher();
        /**
         * Null by default, so the manager builds its own dispatcher from the preload options on
         * first use.
         */
        public LicenseNetworkDispatcher networkDispatcher = null;
        public MediaDrmFactory mediaDrmFactory = new MediaDrmFactory() {
            @Override
            public MediaDrm newMediaDrm() throws UnsupportedSchemeException {
                return new MediaDrm(PsshUtils.WIDEVINE_UUID);
            }

            @Override
            public MediaCrypto newMediaCrypto(byte[] sessionId) throws MediaCryptoException {
                return new MediaCrypto(PsshUtils.WIDEVINE_UUID, sessionId);
            }
        };
        /**
         * Captured once, when the object is built; getOrCreateKeyContext checks this value rather
         * than the live build version.
         */
        public int sdkInt = Build.VERSION.SDK_INT;
    }
}
