/*
 * Keeps per-container checkout state in static concurrent maps keyed by the sheet's container id.
 * onShow stores the fallback callback, the bridge, a SessionInfo2 and the container's AdContext4,
 * and merges checkout fields into a CheckoutInfo. onDestroy logs a load failure if the container
 * closes before the bridge is ready and a user_dismiss exit event once per id. It then removes
 * every entry for that id. onDestroy relies on the entries onShow wrote, so both must see the same
 * container id. The other lifecycle and touch callbacks do nothing.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ecp.EcpServiceImpl;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Listener class for cashier container lifecycle callbacks.
 */
public final class ContainerLifecycleListener implements TouchForwarder {
    /**
     * Cashier parameters that supply the session, ad and checkout fields copied into the
     * registries in onShow and read again in onDestroy.
     */
    public final CashierParams info;
    /**
     * May be null; it is put into ContainerCache only when present.
     */
    public final CheckoutFallbackCallback callback;
    public final EcpServiceImpl ecpService;

    public ContainerLifecycleListener(
            CashierParams info,
            CheckoutFallbackCallback callback,
            EcpServiceImpl ecpService
    ) {
        this.info = info;
        this.callback = callback;
        this.ecpService = ecpService;
    }

    @Override
    public void onCreate(MaskController container) {
        // no-op
    }

    /**
     * Stores everything only for a non-blank container id. A later onShow for the same id replaces
     * the registry entries and refreshes the CheckoutInfo fields.
     */
    @Override
    public void onShow(TuxSheet sheet, MaskController container, String event) {
        String containerId = container.getContainerID();
        CashierController bridge = null;
        // The bridge field is untyped; a value that is not a CashierController is treated as no
        // bridge and is not registered.
        Object asset = info.bridge;
        if (asset instanceof CashierController) {
            bridge = (CashierController) asset;
        }
        StringBuilder sb = StringBuilderUtils.obtain()
                .append("hybrid onShow: containerId=").append(containerId)
                .append(", hasCallback=").append(callback != null)
                .append(", hasBridge=").append(bridge != null);
        StringBuilderUtils.log(sb);

        if (containerId != null && !StringsKt.isBlank(containerId)) {
            CheckoutFallbackCallback legacy = callback;
            if (legacy != null) {
                ContainerCache.containerMap.put(containerId, legacy);
            }
            if (bridge != null) {
                BridgeRegistry.bridges.put(containerId, bridge);
            }

            CashierParams infoData = info;
            String sessionId = infoData.sessionId;
            String entry = infoData.enterFrom;
            CommonAdData adData = infoData.adData;
            // Any one field is enough: a blank sessionId and enterFrom with non-null ad data still
            // registers a session, while all three missing registers none.
            boolean shouldRegister = (sessionId != null && !StringsKt.isBlank(sessionId))
                    || (entry != null && !StringsKt.isBlank(entry))
                    || adData != null;
            if (shouldRegister) {
                CashierParams param = info;
                SessionInfo2 session = new SessionInfo2(
                        sessionId,
                        entry,
                        adData,
                        param.extraC,
                        param.startMillis,
                        param.extraA,
                        param.extraB,
                        param.extraD,
                        param.extraE,
                        param.extraF,
                        param.extraG,
                        param.entryId,
                        param.bizId,
                        param.extraH
                );
                ConcurrentHashMap<String, SessionInfo2> registry = CheckoutRegistry.registrations;
                // put returns the previous entry, so overwritten is true when this container id
                // was already registered by an earlier onShow.
                boolean overwritten = registry.put(containerId, session) != null;
                StringBuilder sb2 = StringBuilderUtils.obtain()
                        .append("register: containerId=").append(containerId)
                        .append(", overwritten=").append(overwritten)
                        .append(", hasSessionId=")
                        .append(sessionId == null ? false : !StringsKt.isBlank(sessionId))
                        .append(", enterFrom=").append(entry)
                        .append(", hasFallbackAdData=")
                        .append(adData != null)
                        .append(", creativeId=")
                        .append(adData != null ? adData.getCreativeId() : null);
                StringBuilderUtils.log(sb2);
            }

            Object rawResult;
            // A failure from getService is caught here, so onShow goes on without an ad context
            // instead of stopping before the CheckoutInfo update.
            try {
                rawResult = (AdContext4) container.getService(AdContext4.class);
                Result2.constructor_impl(rawResult);
            } catch (Throwable t) {
                rawResult = new ResultFailure(t);
                Result2.constructor_impl(rawResult);
            }
            AdContext4 context = null;
            if (Result2.isSuccess_impl(rawResult)) {
                context = (AdContext4) rawResult;
            }
            // Only a successfully obtained, non-null context is cached; onDestroy later looks it
            // up by container id to choose the ad route.
            if (containerId != null && !StringsKt.isBlank(containerId) && context != null) {
                ConcurrentHashMap<String, AdContext4> cache = RequestDedupRegistry.cache;
                cache.put(containerId, context);
            }
            Result2.exceptionOrNull_impl(rawResult);

            CashierParams paramInfo = info;
            String scene = paramInfo.sceneId;
            Integer priority = paramInfo.priority;
            String tag = paramInfo.sourceTag;
            String product = paramInfo.productId;
            String order = paramInfo.orderId;
            String sess = paramInfo.sessionId;
            if (containerId != null && !StringsKt.isBlank(containerId)) {
                ConcurrentHashMap<String, CheckoutInfo> map = CheckoutLogger.checkoutInfos;
                CheckoutInfo checkout = map.get(containerId);
                if (checkout == null) {
                    CheckoutInfo fresh = new CheckoutInfo(0);
                    // If another thread inserted an entry between the get and putIfAbsent, its
                    // entry is kept and updated, so each id has a single CheckoutInfo.
                    checkout = map.putIfAbsent(containerId, fresh);
                    if (checkout == null) {
                        checkout = fresh;
                    }
                }
                // Each field is overwritten only by a non-blank or non-null value, so a later
                // onShow with missing fields keeps the values set earlier.
                if (scene != null && !StringsKt.isBlank(scene)) {
                    checkout.sceneId = scene;
                }
                if (priority != null) {
                    checkout.priority = priority;
                }
                if (tag != null && !StringsKt.isBlank(tag)) {
                    checkout.source = tag;
                }
                if (product != null && !StringsKt.isBlank(product)) {
                    checkout.productId = product;
                }
                if (order != null && !StringsKt.isBlank(order)) {
                    checkout.orderId = order;
                }
                if (sess != null && !StringsKt.isBlank(sess)) {
                    checkout.sessionId = sess;
                }
            }
        }
    }

    @Override
    public void onHide(TuxSheet sheet, MaskController container) {
        // no-op
    }

    /**
     * Does nothing for a null or blank id. Otherwise it may log a load failure, may log one exit
     * event, and finally removes the id from every map written in onShow, plus
     * RequestDedupRegistry.pending.
     */
    @Override
    public void onDestroy(MaskController container) {
        String containerId = container.getContainerID();
        if (containerId != null && !StringsKt.isBlank(containerId)) {
            CashierParams paramInfo = info;
            CommonAdData adData = EcpServiceImpl.extractAdData(paramInfo);
            String entry = info.entryId;

            ConcurrentHashMap<String, CheckoutInfo> infoMap = CheckoutLogger.checkoutInfos;
            CheckoutInfo infoObj = infoMap.get(containerId);
            // The closed flag ensures that the bridge_not_ready failure is logged at most once for
            // each CheckoutInfo.
            if (infoObj != null && !infoObj.closed) {
                infoObj.closed = true;
                SessionInfo2 session = CheckoutRegistry.getRegistration(containerId);
                EventTracker7 tracker = new EventTracker7(
                        CheckoutLogger.buildBaseParams(session)
                );
                // Elapsed time in milliseconds since startMillis, clamped at zero: for a start of
                // 1000 and a current time of 4500 the value is "3500"; a clock that went backwards
                // gives "0".
                long rawVal = System.currentTimeMillis() - infoObj.startMillis;
                long val = rawVal < 0 ? 0 : rawVal;
                String elapsed = String.valueOf(val);
                String scene = infoObj.sceneId;
                String sess = infoObj.sessionId;
                boolean emptySess = StringsKt.isBlank(sess);
                // A blank session id on the CheckoutInfo falls back to the registered session's
                // id, then to an empty string.
                if (emptySess) {
                    sess = session != null ? session.sessionId : null;
                    if (sess == null) {
                        sess = "";
                    }
                }
                String finalEntry = entry != null ? entry : "";
                tracker.logEcpContainerLoad(
                        adData,
                        "failure",
                        "bridge_not_ready",
                        "ECP container closed before Bridge Ready",
                        elapsed,
                        scene,
                        sess,
                        finalEntry,
                        infoObj.priority
                );
            }

            CashierParams paramInfo2 = info;
            // Ad data on the cashier parameters marks this checkout as an ad checkout, which
            // decides the route when no ad context exists.
            boolean isAd = EcpServiceImpl.extractAdData(paramInfo2) != null;
            exitLog:
            if (containerId != null && !StringsKt.isBlank(containerId)) {
                // The exit event and the CheckoutInfo removal in this block run only when addKey
                // reports the container id as newly added.
                boolean added = RequestDedupRegistry.addKey(containerId);
                if (added) {
                    AdContext4 context = null;
                    if (containerId != null && !StringsKt.isBlank(containerId)) {
                        ConcurrentHashMap<String, AdContext4> cache = RequestDedupRegistry.cache;
                        context = cache.get(containerId);
                    }
                    SessionInfo2 session = CheckoutRegistry.getRegistration(containerId);
                    AwemeRawAd fallbackRaw = null;
                    // When the cached context is missing or has no raw ad, a raw ad is built from
                    // the session's ad data (creative id, log extra, group id). That makes the ad
                    // route possible when a context exists without its own raw ad.
                    if (context == null || (fallbackRaw = context.getAwemeRawAd()) == null) {
                        if (session != null) {
                            CommonAdData adData2 = session.adData;
                            if (adData2 != null) {
                                AwemeRawAd pseudo = new AwemeRawAd();
                                pseudo.setCreativeId(adData2.getCreativeId());
                                pseudo.setLogExtra(adData2.getLogExtra());
                                pseudo.setGroupId(adData2.getGroupId());
                                fallbackRaw = pseudo;
                            }
                        }
                    }
                    Map<String, String> extras = CheckoutLogger.buildExtras(session);
                    CheckoutEventSink sink;
                    // Ad route needs both a context and a raw ad. An ad checkout lacking them
                    // drops its CheckoutInfo and skips the exit event, though cleanup below still
                    // runs. A non-ad checkout logs through EcpEventTracker.
                    if (context != null && fallbackRaw != null) {
                        sink = new AdEventLogger3(fallbackRaw, context, extras);
                    } else if (isAd) {
                        // ad checkout without ad context: drop the info but still unregister below
                        ConcurrentHashMap<String, CheckoutInfo> map = CheckoutLogger.checkoutInfos;
                        map.remove(containerId);
                        break exitLog;
                    } else {
                        sink = new EcpEventTracker(extras);
                    }

                    ConcurrentHashMap<String, CheckoutInfo> second = CheckoutLogger.checkoutInfos;
                    CheckoutInfo finalInfo = second.get(containerId);
                    boolean adRoute = sink instanceof AdEventLogger3;
                    // True only when the raw ad came from the session's ad data rather than from
                    // the context.
                    boolean synthFallback = context == null || context.getAwemeRawAd() == null
                            ? fallbackRaw != null : false;
                    StringBuilder sb4 = StringBuilderUtils.obtain()
                            .append("logCheckoutExitOnClose: route=")
                            .append(adRoute ? "ad" : "user")
                            .append(", synthesizedRawAd=").append(synthFallback)
                            .append(", containerId=").append(containerId);
                    StringBuilderUtils.log(sb4);
                    Object rawExit;
                    // A failure while building or sending the event is caught, so the CheckoutInfo
                    // removal and the unregistration below still run.
                    try {
                        String sessionId = session != null ? session.sessionId : null;
                        String enterFrom = session != null ? session.enterFrom : null;
                        String scene1 = finalInfo != null ? finalInfo.sceneId : null;
                        Integer priority1 = finalInfo != null ? finalInfo.priority : null;
                        String tag1 = finalInfo != null ? finalInfo.tag : null;
                        String channel = finalInfo != null ? finalInfo.channel : null;
                        String subject = finalInfo != null ? finalInfo.subject : null;
                        String adTag = finalInfo != null ? finalInfo.adTag : null;
                        String entry2 = finalInfo != null ? finalInfo.entryKey : null;
                        // Session fields come from the registry and checkout fields from the
                        // CheckoutInfo. Each may be null if onShow stored nothing for this id.
                        CheckoutCancelEvent event = new CheckoutCancelEvent(
                                null,
                                "user_dismiss",
                                sessionId,
                                enterFrom,
                                scene1,
                                tag1,
                                channel,
                                subject,
                                adTag,
                                "0",
                                entry2,
                                priority1
                        );
                        sink.onEvent(event);
                        rawExit = Unit.INSTANCE;
                        Result2.constructor_impl(rawExit);
                    } catch (Throwable t2) {
                        rawExit = new ResultFailure(t2);
                        Result2.constructor_impl(rawExit);
                    }
                    Result2.exceptionOrNull_impl(rawExit);
                    ConcurrentHashMap<String, CheckoutInfo> removeMap = CheckoutLogger.checkoutInfos;
                    removeMap.remove(containerId);
                }
            }

            AtomicLong idGen = CheckoutBlockRegistry.idGenerator;
            // The bridge is looked up before BridgeRegistry.bridges.remove below, since the
            // CheckoutBlockRegistry entry is keyed by the bridge object and could not be found
            // afterwards.
            CashierController exitCtrl = BridgeRegistry.getBridge(containerId);
            if (exitCtrl != null) {
                CheckoutBlockRegistry.blocks.remove(exitCtrl);
            }

            // These removals run whatever branch was taken above, so a destroyed container leaves
            // no entries keyed by its id.
            ContainerCache.containerMap.remove(containerId);
            Object removedBridge = BridgeRegistry.bridges.remove(containerId);
            StringBuilder sb5 = StringBuilderUtils.obtain()
                    .append("unregister: containerId=").append(containerId)
                    .append(", removed=").append(removedBridge != null)
                    .append(", reason=").append("hybrid_fragment_destroy");
            StringBuilderUtils.log(sb5);
            CheckoutRegistry.registrations.remove(containerId);
            RequestDedupRegistry.cache.remove(containerId);
            RequestDedupRegistry.pending.remove(containerId);
        }
    }

    @Override
    public void onLoad(TuxSheet sheet, MaskController container, String url, String state) {
        // no-op
    }

    @Override
    public void onCancel() {
        // no-op
    }

    @Override
    public void onDismiss() {
        // no-op
    }

    @Override
    public void onTouch(MotionEvent event) {
        // no-op
    }

    @Override
    public void onStateChanged(TuxSheet sheet, int state) {
        // no-op
    }

    @Override
    public void onOffsetChanged(TuxSheet sheet, float offset) {
        // no-op
    }
}
