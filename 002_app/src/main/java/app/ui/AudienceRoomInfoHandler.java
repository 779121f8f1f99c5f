/*
 * Success path of the audience room-info request. It receives a Pair of the parsed response data
 * and the raw JSON response, and writes the results into the service's shared PartnershipState2
 * before invoking the callback with that state. When drops info is present, it first updates the
 * drops agent's gift icon, may flag unclaimed rewards, and either schedules or runs the short-card
 * load, depending on a low-device delay. The raw JSON is then scanned for game tasks, which are
 * cached by id, and a failure there is only logged. Last, the state fields are copied from the
 * parsed data and the outcome is reported with its duration.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import webcast.api.partnership.AudienceRoomInfoResponse;

public final class AudienceRoomInfoHandler<T> implements Consumer2 {
    public final long requestStartTime;
    public final GamePartnershipService service;
    public final Context context;
    public final Room room;
    public final DataChannel dataChannel;
    public final Function1<PartnershipState2, Unit> callback;

    public AudienceRoomInfoHandler(long j, GamePartnershipService gamePartnershipService, Context context, Room room, DataChannel dataChannel, Function1<? super PartnershipState2, Unit> function1) {
        this.requestStartTime = j;
        this.service = gamePartnershipService;
        this.context = context;
        this.room = room;
        this.dataChannel = dataChannel;
        this.callback = (Function1<PartnershipState2, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GamePartnershipService@b4f8.requestAudienceRoomInfo$disposable$2");
        Pair pair = (Pair) obj;
        long currentTimeMillis = System.currentTimeMillis() - this.requestStartTime;
        // The first element of the pair is the typed response data, and the second is the untyped
        // response used for the raw JSON scan.
        AudienceRoomInfoResponse.DropsInfo dropsInfo = ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()).dropsInfo;
        if (dropsInfo != null) {
            this.service.getDropsAudienceAgent().giftIcon = dropsInfo.giftIcon;
            String promotingDropsId = dropsInfo.promotingDropsId;
            // Any positive reward count sets the global flag to true; nothing in this handler sets
            // it back to false.
            if (dropsInfo.rewardCount > 0L) {
                AppSettings2.dropsRewardAvailable.set(Boolean.TRUE);
            }
            // The delay comes from the low-device optimizer. A value of zero or less means the
            // card loads right away.
            long delay = LowDeviceOptimizer.getDelayMillis(40, this.room, this.dataChannel);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LiveLog.info("GamePartnershipService",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("low device -> dropsAudienceAgent.tryLoadShorCard is invoked on ")
                    .append(ViewUtils.currentThread().getName()).append(" at ").append(elapsedRealtime)));
            // With a positive delay, the load is posted to the main thread together with the
            // elapsedRealtime value just logged. Otherwise the short card loads inline with the
            // entry source "enter".
            if (delay > 0L) {
                MainThreadHandler.postDelayed(new DelayedShortCardLoader(elapsedRealtime, this.service, this.context, promotingDropsId, this.room, this.dataChannel), delay);
            } else {
                this.service.getDropsAudienceAgent().tryLoadShortCard(this.context, this.room, this.dataChannel, promotingDropsId, "enter");
            }
        }
        BaseResponse second = (BaseResponse) pair.getSecond();
        // Cache the raw JSON of each game task under its id
        parseTasks:
        {
            Object result;
            try {
                JsonElement gameTasks;
                // Tasks are read from top-level game_tasks first, or else from
                // partnership_info.game_tasks. If neither key exists, the whole block is skipped
                // and nothing is logged.
                if (((JsonObject) second.data).has("game_tasks")) {
                    gameTasks = ((JsonObject) second.data).get("game_tasks");
                } else {
                    if (!((JsonObject) second.data).has("partnership_info")) {
                        break parseTasks;
                    }
                    gameTasks = ((JsonObject) second.data).get("partnership_info").getAsJsonObject().get("game_tasks");
                }
                // Only entries that are objects holding a task object with id_str are cached, and
                // the others are skipped silently. The id comes from id_str's JSON text via
                // b0.LJJLI; an empty result is not stored, and a repeated id overwrites the
                // earlier entry. Entries are added to the existing map, which this handler does
                // not clear first.
                for (JsonElement task : gameTasks.getAsJsonArray()) {
                    if (task instanceof JsonObject && task.getAsJsonObject().has("task")) {
                        JsonElement taskInfo = task.getAsJsonObject().get("task");
                        if (taskInfo instanceof JsonObject && taskInfo.getAsJsonObject().has("id_str")) {
                            String id = b0.LJJLI("\"", "\"", taskInfo.getAsJsonObject().get("id_str").toString());
                            if (id.length() > 0) {
                                this.service.getPartnershipState().briefGameTasks.put(id, task.getAsJsonObject());
                            }
                        }
                    }
                }
                // Both outcomes are wrapped as a result value, so one check below decides whether
                // to log. Any Throwable, such as a non-array game_tasks or a failed cast, lands in
                // the catch and stops the scan.
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null) {
                LiveLog.error("GamePartnershipService",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("update brief game task raw json error :").append(error.getMessage())));
            }
        }
        // The room id is taken from the Room object, not from the response.
        this.service.getPartnershipState().roomId = this.room.getId();
        this.service.getPartnershipState().dropsInfo = ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()) != null ? ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()).dropsInfo : null;
        this.service.getPartnershipState().partnershipInfo = ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()) != null ? ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()).partnershipInfo : null;
        this.service.getPartnershipState().esportsTournamentInfo = ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()) != null ? ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()).esportsTournamentBriefInfo : null;
        // userInfo is partnershipInfo.info, or null when either the data or partnershipInfo is
        // missing.
        this.service.getPartnershipState().userInfo = (((AudienceRoomInfoResponse.ResponseData) pair.getFirst()) == null || (((AudienceRoomInfoResponse.ResponseData) pair.getFirst()).partnershipInfo == null)) ? null : ((AudienceRoomInfoResponse.ResponseData) pair.getFirst()).partnershipInfo.info;
        // Reports success with the parsed data and the elapsed time computed on entry.
        SalesLinkBuilder.report$default(SalesLinkBuilder.INSTANCE, true, (AudienceRoomInfoResponse.ResponseData) pair.getFirst(), this.dataChannel, currentTimeMillis, null, 16);
        // The callback receives the service's own state object, so later writes to that state are
        // visible through the same reference.
        this.callback.invoke(this.service.getPartnershipState());
        TraceLogger.end("GamePartnershipService@b4f8.requestAudienceRoomInfo$disposable$2");
    }
}
