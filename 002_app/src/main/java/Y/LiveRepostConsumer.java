/*
 * Handles the server results of creating (switchId 0) and removing (switchId 1) a live-room
 * repost. Creation checks the response extra. A createCode of 1 posts a repost event and logs a
 * livesdk_repost event enriched with the parsed repost count and shared data-channel params. It
 * then records the time in storage and updates RepostManager before calling onSuccess. Any other
 * result logs a failure event with a reason and calls onFailure. Removal posts a repost-removed
 * event, updates RepostManager with the parsed count and calls onSuccess.
 */
package Y;

import X.TraceLogger;
import X.Result2;
import X.ResultFailure;
import X.Consumer2;
import X.EventTracker2;
import X.DataChannelKey;
import X.ExchangeEventData;
import X.EventBus7;
import X.RepostEvent;
import X.RepostManager;
import X.RepostCallback;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import webcast.api.room.WebcastRoomRepostCreateResponse;

public class LiveRepostConsumer implements Consumer2 {
    public final int switchId;
    public Object params;
    public Object callback;
    /**
     * The room the repost targets; it goes into each RepostEvent.
     */
    public long roomId;

    public LiveRepostConsumer(long roomId, RepostCallback callback, Map<String, String> params, int switchId) {
        this.switchId = switchId;
        // For removal (non-zero id) the fields hold the callback and the params swapped.
        switch (switchId) {
            case 0:
                this.roomId = roomId;
                this.params = params;
                this.callback = callback;
                break;
            default:
                this.roomId = roomId;
                this.params = callback;
                this.callback = params;
                break;
        }
    }

    public static final void accept$0(LiveRepostConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("LiveRepostServiceImpl@9d34.createRepost$1");
        String str;
        WebcastRoomRepostCreateResponse resp = (WebcastRoomRepostCreateResponse) stateObject;
        // A null extra is treated as a failure with reason server_error.
        WebcastRoomRepostCreateResponse.RepostCreateExtra extra = resp.extra;
        if (extra != null) {
            // Only createCode 1 counts as success; any other code takes the failure path with the
            // server's reason.
            if (extra.createCode == 1L) {
                EventBus7.getInstance().post(new RepostEvent(consumer.roomId, true));
                Object parsedCount;
                try {
                    // Parsing is guarded, so a non-numeric or absent count falls back to 0 instead
                    // of aborting the success path; for example, "12" gives 12 and "abc" gives 0.
                    String str2 = (String) ((Map) consumer.params).get("reposted_user_cnt");
                    if (str2 != null) {
                        parsedCount = CastIntegerProtector.parseInt(str2);
                    } else {
                        parsedCount = null;
                    }
                    Result2.constructor_impl(parsedCount);
                } catch (Throwable th) {
                    parsedCount = new ResultFailure(th);
                    Result2.constructor_impl(parsedCount);
                }
                // The failure wrapper is filtered out here, so count is either the parsed Integer
                // or null.
                Integer count = (Integer) (Result2.isFailure_impl(parsedCount) ? null : parsedCount);
                int repostCount = count != null ? count.intValue() : 0;
                // The copy keeps the caller's params map unchanged when the count and extras are
                // added.
                HashMap paramsWithRepostCount = new LinkedHashMap<>((Map) consumer.params);
                paramsWithRepostCount.put("reposted_user_cnt", String.valueOf(repostCount));
                ExchangeEventData dataChannelInfo = (ExchangeEventData) DataChannelGlobal.instance.get(DataChannelKey.class);
                if (dataChannelInfo != null) {
                    Map<String, String> extraMap = dataChannelInfo.extraParams;
                    if (extraMap != null && !extraMap.isEmpty()) {
                        // Data-channel extras are added last, so any key they share with params,
                        // including reposted_user_cnt, replaces the earlier value.
                        paramsWithRepostCount.putAll(extraMap);
                    }
                }
                EventTracker2.logEvent("livesdk_repost", paramsWithRepostCount);
                // Stores the current time under last_repost_time before the state update and the
                // callback.
                RepostManager.INSTANCE.getClass();
                ((Keva) RepostManager._stable_broadcast$delegate.getValue()).storeLong("last_repost_time", System.currentTimeMillis());
                // The state update receives 0 here; the parsed count appears only in the logged
                // event.
                RepostManager.updateRepostState(0, true, true);
                RepostCallback callback = (RepostCallback) consumer.callback;
                if (callback != null) {
                    callback.onSuccess();
                }
                TraceLogger.endSection("LiveRepostServiceImpl@9d34.createRepost$1");
                // Returns early so the failure logging below runs only for unsuccessful responses.
                return;
            }
            String str3 = extra.reason;
            if (str3 == null) {
                str3 = "server_error";
            }
            str = str3;
        } else {
            str = "server_error";
        }
        // The failure event carries a copy of params plus fail_reason, taken from extra.reason or
        // set to server_error.
        HashMap params = new LinkedHashMap<>((Map) consumer.params);
        params.put("fail_reason", str);
        EventTracker2.logEvent("livesdk_repost_failure", params);
        RepostManager.INSTANCE.getClass();
        // Passes false as the third argument to mark the failed creation.
        RepostManager.updateRepostState(0, true, false);
        RepostCallback callback2 = (RepostCallback) consumer.callback;
        if (callback2 != null) {
            callback2.onFailure();
        }
        TraceLogger.endSection("LiveRepostServiceImpl@9d34.createRepost$1");
    }

    public static final void accept$1(LiveRepostConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("LiveRepostServiceImpl@9d34.removeRepost$1");
        EventBus7.getInstance().post(new RepostEvent(consumer.roomId, false));
        Object parsedCount;
        try {
            // For the remove id, the params map sits in the callback field because of the
            // constructor's swap.
            String str = (String) ((Map) consumer.callback).get("reposted_user_cnt");
            if (str != null) {
                parsedCount = CastIntegerProtector.parseInt(str);
            } else {
                parsedCount = null;
            }
            Result2.constructor_impl(parsedCount);
        } catch (Throwable th) {
            parsedCount = new ResultFailure(th);
            Result2.constructor_impl(parsedCount);
        }
        // Same fallback as creation: a missing or unparseable count becomes 0.
        Integer count = (Integer) (!Result2.isFailure_impl(parsedCount) ? parsedCount : null);
        int repostCount = count != null ? count.intValue() : 0;
        RepostManager.INSTANCE.getClass();
        // Unlike creation, removal passes the parsed count to updateRepostState, with false as the
        // second argument.
        RepostManager.updateRepostState(repostCount, false, true);
        // The callback is read from params here, again because of the swap.
        RepostCallback callback = (RepostCallback) consumer.params;
        if (callback != null) {
            callback.onSuccess();
        }
        TraceLogger.endSection("LiveRepostServiceImpl@9d34.removeRepost$1");
    }

    @Override
    public final void accept(Object value) {
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            default:
                return;
        }
    }
}
