/*
 * Turns bulletin board task outcomes into standard events on the shared event queue. Both dispatch
 * methods log the call and drop any type missing from their TaskEventTypes allow-list. Accepted
 * calls encode success as "1" or "0" alongside the type and optional interaction params, then hand
 * off to enqueueStandardEvent. That method reads the current board snapshot from the provider,
 * wraps it with the caller's maps into one JSON payload and enqueues it stamped with the current
 * time.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.utils;

import common.BoardInfo;
import common.BoardInfoProvider;
import common.EventPayload;
import common.EventQueue;
import app.ui.EventRecord;
import common.LogUtils;
import common.MapUtils;
import common.ResultFailure;
import common.ResultUtils;
import common.StringBuilderUtils;
import common.TaskEventTypes;

import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTaskEventAbility;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * 公告板任务事件派发实现，将标准事件投递到事件队列。
 *
 * <p>渠道设置修改事件与互动类事件统一通过内部方法 {@link #enqueueStandardEvent} 投递；
 * 未知的 modify_type / interaction_type 直接跳过。
 *
 * <p>基础字段清单：
 * {@code bulletin_board_id / bulletin_channel_status / bulletin_identity /
 *       bulletin_subscribe_status / bulletin_creator_id / bulletin_user_id / bulletin_quota}
 * 以及 payload 顶层字段：
 * {@code event_name / basic_params / event_params / extra_params}。
 */
public final class BulletinTaskEventDispatcher implements BulletinTaskEventAbility {
    /**
     * Invoked on each enqueue rather than at construction, so basic_params carry the board state
     * at the moment the event fires.
     */
    public final Function0<BoardInfo> boardInfoProvider;

    public BulletinTaskEventDispatcher(BoardInfoProvider boardInfoProvider) {
        this.boardInfoProvider = boardInfoProvider;
    }

    @Override
    public final void dispatchChannelModifyComplete(String modifyType, Map map, Map map2, boolean z) {
        LogUtils.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinTaskEventDispatcher dispatchChannelModifyComplete success=").append(z).append(", modifyType=").append(modifyType).append(", interactionParams=").append(map)));
        // An unknown type returns before any map or JSON is built, so nothing reaches the queue
        // for it.
        if (!TaskEventTypes.channelModifyTypes.contains(modifyType)) {
            LogUtils.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinTaskEventDispatcher unknown modify_type=").append(modifyType).append(", skip")));
            return;
        }
        // The flag travels as a string: true gives success="1", false gives success="0".
        String str = z ? "1" : "0";
        // Mutable because interaction_params may be added just below.
        Map eventParams = MapUtils.mutableMapOf(new Pair("success", str), new Pair("modify_type", modifyType));
        // A null interaction map omits the interaction_params key entirely instead of writing an
        // empty object.
        if (map != null) {
            eventParams.put("interaction_params", new JSONObject((Map<?, ?>) map));
        }
        // map2 is passed through untouched and becomes extra_params only when non-null.
        enqueueStandardEvent("channel_modify_complete_event", eventParams, map2);
    }

    @Override
    public final void dispatchInteractionComplete(String interactionType, Map map, Map map2, boolean z) {
        LogUtils.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinTaskEventDispatcher dispatchInteractionComplete success=").append(z).append(", interactionType=").append(interactionType).append(", interactionParams=").append(map)));
        // Same gate as the modify path, checked against the interaction allow-list instead.
        if (!TaskEventTypes.interactionTypes.contains(interactionType)) {
            LogUtils.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinTaskEventDispatcher unknown interaction_type=").append(interactionType).append(", skip")));
            return;
        }
        String str = z ? "1" : "0";
        Map eventParams = MapUtils.mutableMapOf(new Pair("success", str), new Pair("interaction_type", interactionType));
        if (map != null) {
            eventParams.put("interaction_params", new JSONObject((Map<?, ?>) map));
        }
        // Both dispatch methods pass a non-null eventParams map built by mutableMapOf, which
        // enqueueStandardEvent wraps without a null check.
        enqueueStandardEvent("interaction_complete_event", eventParams, map2);
    }

    /**
     * 构建标准事件 payload 并投递到 {@link EventQueue}。
     *
     * <p>payload 结构：
     * <pre>{@code
     * {
     *   "event_name":    <eventName>,
     *   "basic_params":  {bulletin_board_id, bulletin_channel_status, ...},   // 7 个基础字段
     *   "event_params":  <eventParams>,                                       // 调用方传入
     *   "extra_params":  <extraParams>,                                       // 可选
     * }
     * }</pre>
     *
     * <p>统一以 {@code bb_standard_event} 类型投递，投递失败只记录日志。
     */
    public final void enqueueStandardEvent(String eventName, Map<String, ? extends Object> map, Map<String, ? extends Object> map2) {
        try {
            // Anything thrown by the provider or while building the JSON escapes to the outer
            // catch and reaches the caller unchanged, unlike enqueue failures below.
            BoardInfo boardInfo = this.boardInfoProvider.invoke();
            // Seven fields copied from the one snapshot, so all of them describe the same board
            // state.
            Map basicParams = MapUtils.mapOf(new Pair("bulletin_board_id", boardInfo.boardId), new Pair("bulletin_channel_status", boardInfo.channelStatus), new Pair("bulletin_identity", boardInfo.identity), new Pair("bulletin_subscribe_status", boardInfo.subscribeStatus), new Pair("bulletin_creator_id", boardInfo.creatorId), new Pair("bulletin_user_id", boardInfo.userId), new Pair("bulletin_quota", boardInfo.quota));
            JSONObject payload = new JSONObject();
            payload.put("event_name", eventName);
            payload.put("basic_params", new JSONObject(basicParams));
            payload.put("event_params", new JSONObject((Map<?, ?>) map));
            if (map2 != null) {
                payload.put("extra_params", new JSONObject(map2));
            }
            LogUtils.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinTaskEventDispatcher enqueueStandardEvent eventName=").append(eventName).append(", payload=").append(payload)));
            Object result;
            // The enqueue runs inside a Result-style try, so a failure becomes a ResultFailure
            // value instead of an exception; the event is then dropped and only logged.
            try {
                EventRecord record = new EventRecord(System.currentTimeMillis(), new EventPayload(payload), "bb_standard_event");
                EventQueue.enqueue(record);
                result = Unit.INSTANCE;
                ResultUtils.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                ResultUtils.constructor_impl(result);
            }
            // Non-null only when the enqueue threw, carrying the throwable stored in the
            // ResultFailure.
            Throwable error = ResultUtils.exceptionOrNull_impl(result);
            if (error != null) {
                LogUtils.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinTaskEventDispatcher enqueue ").append(eventName).append(" failed: ").append(error.getMessage())));
            }
        } catch (Throwable th) {
            // JSONObject.put 声明了受检异常，这里不包装直接抛出
            throw sneakyThrow(th);
        }
    }

    /**
     * Because T is inferred at the call site, the compiler accepts rethrowing any Throwable
     * without a throws clause; the erased cast throws the original object unchanged, and the
     * return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
