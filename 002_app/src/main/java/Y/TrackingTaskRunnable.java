/*
 * Packages six deferred callback and event-reporting jobs into one Runnable; taskId is fixed at
 * construction and picks the static runner that run() calls. The constructor stores an untyped
 * target in arg1 and a string in stringArg, and each runner casts arg1 to the type its task
 * expects, so the creator must pair the tag with a matching target. The jobs complete a bridge
 * CompletionBlock with a file path, report download or request failures with code 0, send a named
 * JSON event, forward a WebSocket text message as UTF-8 bytes, or build and report a skylight
 * tracking event. Each runner wraps its work in TraceLogger.begin and end, and rethrows a
 * Throwable unless ExceptionFilter.isHandled accepts it.
 */
package Y;

import X.BridgeLogger;
import X.BridgeResults;
import X.ConnectionListenerHolder;
import X.EventTracker2;
import X.ExceptionFilter;
import X.FragmentTabResolver;
import X.JsonCodec;
import X.Reflection;
import X.Result2;
import X.ResultFailure;
import X.SaveDataResultModel;
import X.TraceLogger;
import X.WsConnectionHolder;
import X.XDownloadBridge;
import X.XRequestCallback;

import com.bytedance.common.wschannel.channel.IWsChannelClient;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveEventSkylightCell;
import com.ss.android.ugc.aweme.feed.module.FollowingEcLiveEvent;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Runnable that runs one of several callback and tracking tasks, selected by {@code taskId}.
 */
public class TrackingTaskRunnable implements Runnable {

    /**
     * Selects the runner in run(); a value outside 0 to 5 makes run() do nothing.
     */
    public final int taskId;
    /**
     * Target whose runtime type must match what the runner for taskId casts it to: a
     * CompletionBlock, XDownloadBridge, JSONObject, WsConnectionHolder, XRequestCallback or
     * FollowingLiveEventSkylightCell for tags 0 to 5 in that order.
     */
    public Object arg1;
    /**
     * Task text, depending on taskId: a file path, a failure message, an event name or a WebSocket
     * message.
     */
    public String stringArg;

    public TrackingTaskRunnable(Object target, String value, int tag) {
        taskId = tag;
        arg1 = target;
        stringArg = value;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: runSaveDataUrl(this); break;
            case 1: runDownloadFailure(this); break;
            case 2: runReportEvent(this); break;
            case 3: runWsMessage(this); break;
            case 4: runRequestFailure(this); break;
            case 5: runLogSkylightTrack(this); break;
            default: break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the tag so instances of this shared class can be told apart in logs, for
        // example "3_Y.TrackingTaskRunnable@1a2b".
        return taskId + "_" + super.toString();
    }

    public static final void runSaveDataUrl(TrackingTaskRunnable t) {
        TraceLogger.begin("XSaveDataURLMethod@2ca2.handleSaveDataURL$2$5");
        try {
            CompletionBlock callback = (CompletionBlock) t.arg1;
            XBaseModel model = BridgeLogger.createModel(Reflection.getOrCreateKotlinClass(SaveDataResultModel.class));
            String str = t.stringArg;
            ((SaveDataResultModel) model).setFilePath(str);
            BridgeResults.success(callback, (XBaseResultModel) model);
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("XSaveDataURLMethod@2ca2.handleSaveDataURL$2$5");
    }

    public static final void runDownloadFailure(TrackingTaskRunnable t) {
        TraceLogger.begin("XDownloadFileMethod@53bf.handleDownloadFile$2$responseCallback$1$handleConnection$2");
        try {
            XDownloadBridge callback = (XDownloadBridge) t.arg1;
            String msg = t.stringArg;
            // A null message is replaced so the callback always receives text, and the result code
            // passed is always 0.
            if (msg == null) msg = "body is null";
            int resultCode = 0;
            callback.onFailure(resultCode, msg);
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("XDownloadFileMethod@53bf.handleDownloadFile$2$responseCallback$1$handleConnection$2");
    }

    public static final void runReportEvent(TrackingTaskRunnable t) {
        TraceLogger.begin("ExploreHotCacheTraceKt@8136.asyncReportEvent$1");
        try {
            String str = t.stringArg;
            JSONObject obj = (JSONObject) t.arg1;
            // stringArg is the event name and arg1 supplies the JSON parameters.
            EventTracker2.reportEvent(str, obj);
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("ExploreHotCacheTraceKt@8136.asyncReportEvent$1");
    }

    public static final void runWsMessage(TrackingTaskRunnable t) {
        TraceLogger.begin("WsOkClient$WsListener@cf21.onMessage$2");
        try {
            WsConnectionHolder holder = (WsConnectionHolder) t.arg1;
            // If the listener holder or its client is absent, the message is dropped without any
            // callback.
            ConnectionListenerHolder listenerHolder = holder.host.listenerHolder;
            if (listenerHolder != null) {
                String s = t.stringArg;
                IWsChannelClient cObj = listenerHolder.client;
                if (cObj != null) {
                    try {
                        // Java requires every platform to support UTF-8, so the ignored exception
                        // does not arise; the client receives the raw bytes of the text.
                        byte[] bytes = s.getBytes("UTF-8");
                        cObj.onMessage(bytes);
                    } catch (UnsupportedEncodingException ignored) {}
                }
            }
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("WsOkClient$WsListener@cf21.onMessage$2");
    }

    public static final void runRequestFailure(TrackingTaskRunnable t) {
        TraceLogger.begin("XRequestMethod@868e.realHandle$streamResponseCallback$1$handleConnection$2");
        try {
            XRequestCallback callback = (XRequestCallback) t.arg1;
            String msg = t.stringArg;
            // Uses the same fallback message and code 0 as the download case; the third argument
            // to fail is null.
            if (msg == null) msg = "body is null";
            int resultCode = 0;
            callback.fail(resultCode, msg, null);
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("XRequestMethod@868e.realHandle$streamResponseCallback$1$handleConnection$2");
    }

    public static final void runLogSkylightTrack(TrackingTaskRunnable t) {
        TraceLogger.begin("FollowingLiveEventSkylightCell@acbe.logLiveEventSkyLightTrack$1");
        // The work sits in an instance method because it reads both fields of this runnable.
        try { t.buildAndReportSkylightTrack(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("FollowingLiveEventSkylightCell@acbe.logLiveEventSkyLightTrack$1");
    }

    /** Reports the skylight event with the anchor id, the page and the entries parsed from the event's da info. */
    public final void buildAndReportSkylightTrack() {
        String str = stringArg;
        HashMap paramsMap = new HashMap();
        FollowingLiveEventSkylightCell cell = (FollowingLiveEventSkylightCell) arg1;
        FollowingInterestUser user = cell.interestUser;
        // Falls back to an empty string when the user or uid is missing, so anchor_id is always
        // present.
        String uid = "";
        if (user != null) {
            User u = user.getUser();
            if (u != null) {
                String uid2 = u.getUid();
                uid = uid2 != null ? uid2 : "";
            }
        }
        paramsMap.put("anchor_id", uid);
        String str2 = FragmentTabResolver.resolveName(cell.getPageFragment());
        paramsMap.put("event_page", str2);
        FollowingInterestUser user2 = cell.interestUser;
        if (user2 != null) {
            FollowingEcLiveEvent event = user2.getEcLiveEvent();
            if (event != null) {
                String daInfo = event.getDaInfo();
                if (daInfo != null) {
                    try {
                        HashMap daMap = (HashMap) JsonCodec.fromJson(daInfo, HashMap.class);
                        Unit unit;
                        if (daMap != null) {
                            // The parsed da info entries are added after anchor_id and event_page,
                            // so a parsed key with either name replaces that value.
                            paramsMap.putAll(daMap);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        Result2.constructor_impl(unit);
                    } catch (Throwable e) {
                        // A parse failure is captured instead of thrown, so the event is still
                        // reported with only anchor_id and event_page.
                        Result2.constructor_impl(new ResultFailure(e));
                    }
                }
            }
        }
        // stringArg is used as the event name.
        EventTracker2.reportEventWithParams(str, paramsMap);
    }
}
