/*
 * Handles a value from an asynchronous live or settings call, dispatching on kind to one of three
 * handlers that read two untyped fields, extra and holder, whose types depend on kind. Kind 0
 * stores fetched settings using the Context in holder and an optional monitor in extra, and
 * reports a store failure through that monitor. Kind 1 logs an uplink send failure, notifies every
 * registered uplink handler that matches the message's channel and id, and drops the call's
 * disposable from the registry. Kind 2 writes a first-frame SEI field when an audio module exists,
 * then reports link stats from the map in holder.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.Disposable;
import app.ui.Consumer2;
import app.ui.ObjectRef;
import app.ui.Logger7;
import app.ui.SettingsFetchMonitor;
import app.ui.GameManager;
import app.ui.GiftResourceCache;
import app.ui.AudioModuleHolder;
import app.ui.LiveHostWsRegistry;
import app.ui.UpLinkMessageParam;
import app.ui.UplinkHandler;
import app.ui.SettingsResult;
import app.ui.FetchFailReason;
import app.ui.SettingsStoreCallback;
import app.ui.SettingsStore;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.n_2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class LiveConsumer implements Consumer2 {
    public final int kind;
    public Object extra;
    public Object holder;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                acceptFetchAbSettings(this, obj);
                break;
            case 1:
                acceptUplinkFailure(this, obj);
                break;
            case 2:
                acceptCrossScreenSei(this, obj);
                break;
        }
    }

    /**
     * extra and holder are cast per kind: monitor and Context for 0, UpLinkMessageParam and
     * ObjectRef for 1, JSONObject and Map for 2.
     */
    public LiveConsumer(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.extra = obj;
        this.holder = obj2;
    }

    public static final void acceptFetchAbSettings(LiveConsumer LiveConsumer, Object obj) {
        TraceLogger.beginSection("FetchABSettingsTask@1710.run$result$6");
        SettingsResult result = (SettingsResult) obj;
        try {
            // The monitor is optional: with a null extra the store still runs, but nothing is
            // timed or reported. Dividing elapsedRealtimeNanos by 1000 gives microseconds, so
            // 5,000,000,000 ns is stored as 5,000,000.
            if (LiveConsumer.extra != null) {
                ((SettingsFetchMonitor) LiveConsumer.extra).storeStartTimeUs = SystemClock.elapsedRealtimeNanos() / 1000;
            }
            n_2 settingsData = result.data;
            SettingsStore.instance.store((Context) LiveConsumer.holder, settingsData, (SettingsFetchMonitor) LiveConsumer.extra, new SettingsStoreCallback());
        } catch (Throwable e) {
            // Any Throwable from reading the data or storing it is caught, so endSection still
            // runs; the failure is reported only when a monitor exists.
            if (LiveConsumer.extra != null) {
                ((SettingsFetchMonitor) LiveConsumer.extra).setFailReason(FetchFailReason.DATA_STORE_FAILED);
                ((SettingsFetchMonitor) LiveConsumer.extra).setErrorMessage(e.toString());
                ((SettingsFetchMonitor) LiveConsumer.extra).report();
            }
        }
        TraceLogger.endSection("FetchABSettingsTask@1710.run$result$6");
    }

    public static final void acceptUplinkFailure(LiveConsumer LiveConsumer, Object obj) {
        TraceLogger.beginSection("LiveWebSocketManager@3245.sendUplinkMessage$3");
        Logger7.error("LiveHostWsManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("UplinkSender.sendUplinkMessageByHttps: exception=").append(obj)));
        int channelId = ((UpLinkMessageParam) LiveConsumer.extra).channelId;
        int messageId = ((UpLinkMessageParam) LiveConsumer.extra).messageId;
        // Every matching handler is notified, not just the first; handlers whose channel id or
        // message id differ are skipped.
        Iterator it = LiveHostWsRegistry.uplinkListeners.iterator();
        while (it.hasNext()) {
            UplinkHandler handler = (UplinkHandler) it.next();
            if (handler.matches(channelId, messageId)) {
                handler.onFailure();
            }
        }
        // If the ObjectRef holds no disposable, the registry is left unchanged.
        Disposable disposable = (Disposable) ((ObjectRef) LiveConsumer.holder).element;
        if (disposable != null) {
            LiveHostWsRegistry.disposables.remove(disposable);
        }
        TraceLogger.endSection("LiveWebSocketManager@3245.sendUplinkMessage$3");
    }

    public static final void acceptCrossScreenSei(LiveConsumer LiveConsumer, Object obj) {
        TraceLogger.beginSection("StickerGiftTracker@368d.writeFirstFrameCrossScreenSei$1");
        AudioModuleHolder audioModule = GiftResourceCache.getAudioModule();
        // num stays null when no audio module is available, and the log line then shows "status:
        // null".
        Integer num = null;
        if (audioModule != null) {
            num = Integer.valueOf(audioModule.writeSei("live_cross_screen_first_frame_sei", true, false, "1610666001", 1, (JSONObject) LiveConsumer.extra));
        }
        Logger7.info("CROSS_SEI", StringBuilderUtils.release(StringBuilderUtils.obtain().append("StickerGiftTracker addSeiFieldV2; write index: ").append(obj).append("; status: ").append(num)));
        // Link stats are reported whether or not the SEI write happened.
        GameManager.service.reportLinkStats("live_cross_screen_first_frame_sei", (Map) LiveConsumer.holder);
        TraceLogger.endSection("StickerGiftTracker@368d.writeFirstFrameCrossScreenSei$1");
    }
}
