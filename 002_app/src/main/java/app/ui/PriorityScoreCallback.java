/*
 * Turns client inference scores into per-conversation key-value entries and stores them. Score
 * lists are paired by position with config.conversations and turned into string values under
 * MessageRequestScoreKey keys. They are then written either in one blocking batch or entry by
 * entry, as BatchCallGate decides. Afterwards it runs onDone through the doneFlag shared with the
 * request's other callbacks and reports timing and inference mode; onFailed only runs a pending
 * onDone.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 优先级评分推理结果回调 — 由 InferenceResultHandler 转发
 *
 * 职责：
 *   1. 解析推理返回的评分列表，按会话 ID 组装 KV 对
 *   2. 根据 BatchCallGate 决定批量写入还是逐条写入 CacheStore
 *   3. 命中阈值时写入 mock 的 ACCEPT_RATE
 *   4. 触发调用方注册的完成回调 [onDone]
 *   5. 上报推理耗时与结果
 */
public final class PriorityScoreCallback implements InferenceScoreListener {

    public final long startTimeMs;
    public final BooleanRef doneFlag;
    public final Function0<Unit> onDone;
    public final List<Map<String, Object>> conversations;
    public final long requestId;
    public final ScoreResult config;

    public PriorityScoreCallback(long startTimeMs, long requestId, ScoreResult config, List conversations,
            Function0 onDone, BooleanRef doneFlag) {
        this.startTimeMs = startTimeMs;
        this.doneFlag = doneFlag;
        this.onDone = onDone;
        this.conversations = conversations;
        this.requestId = requestId;
        this.config = config;
    }

    @Override
    public final void onFailed() {
        if (!doneFlag.element) {
            Function0<Unit> function = onDone;
            if (function != null) {
                function.invoke();
            }
            doneFlag.element = true;
        }
    }

    @Override
    public final void onSuccess(List<? extends List<Double>> result) {
        long inferenceCost = System.currentTimeMillis() - startTimeMs;
        ScoreResult scoreResult = config;
        long insertLatencyStart = System.currentTimeMillis();

        // 1.组装 KV
        List pairs = ListUtils.zip(scoreResult.conversations, result);
        int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(pairs, 10));
        // A LinkedHashMap keeps input order for the writes. Its capacity comes from the pair
        // count, with a floor of 16.
        LinkedHashMap convMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        boolean mockByLabel = false;
        for (Pair pair : (ArrayList<Pair>) pairs) {
            Conversation conversation = (Conversation) pair.getFirst();
            List scores = (List) pair.getSecond();
            // A missing index reads as 0.0. For example, a list [0.8] gives 0.0 for both the
            // potential score at index 1 and the invite score at index 2.
            double potentialScore = ((Number) (1 < scores.size() ? ListProtector.get(scores, 1)
                    : Double.valueOf(0.0))).doubleValue();
            double inviteScore = ((Number) (2 < scores.size() ? ListProtector.get(scores, 2)
                    : Double.valueOf(0.0))).doubleValue();

            ParamMap paramMap = new ParamMap<>();
            // With priority optimization off, only the index-0 score is stored as PRIORITY_SCORE.
            // Otherwise an invite score at or above its threshold wins over a potential score at
            // or above its own; e.g. 0.9 and 0.9 against thresholds of 0.5 take the invites
            // branch. Either threshold branch writes a mock ACCEPT_RATE with its label.
            if (!PriorityOptimizeGate.isPriorityOptimizeEnabled()) {
                double priorityScore = ((Number) (scores.size() > 0 ? ListProtector.get(scores, 0)
                        : Double.valueOf(0.0))).doubleValue();
                paramMap.put(MessageRequestScoreKey.PRIORITY_SCORE.getKey(), String.valueOf(priorityScore));
                mockByLabel = true;
            } else if (inviteScore >= MessageRequestPriorityConfigHolder.getConfig().collaborationInvitesThreshold) {
                paramMap.put(
                    MessageRequestScoreKey.ACCEPT_RATE.getKey(),
                    String.valueOf(20001 * System.currentTimeMillis())
                );
                paramMap.put(
                    MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.getKey(),
                    "mock_by_collaboration_invites"
                );
                mockByLabel = true;
            } else if (potentialScore >= MessageRequestPriorityConfigHolder.getConfig().potentialThreshold) {
                paramMap.put(
                    MessageRequestScoreKey.ACCEPT_RATE.getKey(),
                    String.valueOf(10001 * System.currentTimeMillis())
                );
                paramMap.put(
                    MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.getKey(),
                    "mock_by_potential_paid_offers"
                );
                mockByLabel = true;
            }
            // These three keys are written for every conversation, whichever branch ran.
            paramMap.put(MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.getKey(), String.valueOf(potentialScore));
            paramMap.put(MessageRequestScoreKey.COLLABORATION_INVITES.getKey(), String.valueOf(inviteScore));
            paramMap.put(MessageRequestScoreKey.PENDING_CLIENT_AI_INIT.getKey(), "");
            Map map = MapUtils.build(paramMap);

            Pair entryPair = new Pair<>(conversation.getConversationId(), map);
            convMap.put(entryPair.getFirst(), entryPair.getSecond());
        }

        // 2.批量写入 Map
        if (BatchCallGate.isEnabled()) {
            try {
                KvUpdateResult updateResult = (KvUpdateResult) CoroutineLauncher.runBlocking(
                    new MessageRequestKvUpdateBlockingResult(null, convMap)
                );
            } catch (Throwable e) {
                String message;
                // A failing batch write becomes a failure result with code -1 and the exception
                // message or 'Unknown error'. Nothing is rewritten entry by entry, and the method
                // continues to onDone.
                ErrorResults.failure(new ResultFactory(-1, (message = e.getMessage()) == null ? "Unknown error" : message, e));
            }

        } else {
            for (Map.Entry entry : (Set<Map.Entry>) convMap.entrySet()) {
                CacheStore.putBatchKV((String) entry.getKey(), (Map) entry.getValue());
            }

        }

        long insertLatency = System.currentTimeMillis() - insertLatencyStart;

        // 写入了评分或 mock 数据，或尚未回调过时，触发 onDone
        if (mockByLabel || !doneFlag.element) {
            Function0<Unit> function = onDone;
            if (function != null) {
                function.invoke();
            }
            doneFlag.element = true;
        }

        // The count comes from the constructor's conversations list, not config.conversations.
        MessageRequestReporter.reportTiming(
            new TimingEvent2(
                conversations.size(), requestId, inferenceCost, insertLatency, "priority_score"
            )
        );
        MessageRequestReporter.reportInferenceMode("client", result);
    }
}
