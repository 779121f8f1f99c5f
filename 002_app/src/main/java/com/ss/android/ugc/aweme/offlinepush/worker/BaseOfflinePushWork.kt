/*
 * Runs one offline push attempt inside WorkManager: doWork delegates to runOfflinePush, then
 * always runs the subclass's onWorkFinally hook and only logs a failure from it. runOfflinePush
 * checks the feature gate, the sender uid and the switch conditions, then asks PushFrequencyGate
 * for a decision under a lock, recording a send when it is allowed. Subclasses supply the strategy
 * id and the payload. After an allowed gate, any skip or exception before the display is marked
 * releases the gate for that strategy in a finally block. Every path that returns normally returns
 * Result.success(), so a skip is never retried as a failure.
 */
package com.ss.android.ugc.aweme.offlinepush.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ss.android.ugc.aweme.compliance.api.services.child.IChildModeService
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import app.ui.AppContextHolder3
import app.ui.DefaultTagHelper
import app.ui.GateAllowed
import app.ui.NotificationPermissionChecker
import helpers.OfflinePushLogger
import helpers.OfflinePushPayload
import helpers.OfflinePushStats
import app.ui.OfflinePushStore
import app.ui.PushFeatureGate
import app.ui.PushFrequencyGate
import app.ui.PushOptionStore
import app.ui.PushReconciler
import app.ui.PushSettings2
import app.ui.PushShower
import app.ui.PushTemplateReporter
import app.ui.RejectResult
import helpers.StringBuilderUtils
import org.json.JSONObject

/**
 * 离线推送 Worker 基类。依次为：
 * 开关（offline + 通知权限 + 通道重要度 + 合规 + 未成年）→ 频控 → 模板与展示。
 *
 * 频控放行后，任意步骤被拦截或异常 → 释放 pending 标志 + 不展示。
 */
public abstract class BaseOfflinePushWork(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    public val logger: OfflinePushLogger = OfflinePushLogger("push_Work")

    /** 子类策略到点后构建展示用 payload（title / text）；返回 null 视为不展示。 */
    public abstract fun buildPushPayload(context: Context, aggregatedCount: Int): OfflinePushPayload?

    /** 子类策略 ID，用于频控、pending 标志与展示记录。 */
    public abstract fun getStrategyId(): Int

    /** 子类在 doWork 末尾执行的收尾（如调度下一次 tick）。默认无操作。 */
    public open fun onWorkFinally() {}

    /** 执行主流程；结束后总会调用 onWorkFinally，其异常只记日志。 */
    final override suspend fun doWork(): Result {
        // The try/finally runs onWorkFinally after both a normal return and an exception from
        // runOfflinePush; an exception from the main flow still propagates once the hook ends.
        return try {
            runOfflinePush()
        } finally {
            // runCatching keeps a throwing hook from replacing the returned result or the original
            // exception.
            val finallyException = runCatching { onWorkFinally() }.exceptionOrNull()
            finallyException?.let { throwable ->
                val strategyId = getStrategyId()
                logger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("[Work] onDoWorkFinally failed strategy=")
                            .append(strategyId)
                            .append(' ')
                            .append(throwable)
                    )
                )
            }
        }
    }

    public suspend fun runOfflinePush(): Result {
        // A missing reason becomes an empty string and is used only in the log line.
        val reason = inputData.getString("offline_push_reason").orEmpty()
        logger.record { "[Work] start reason=$reason" }

        // ── 步骤 1：开关判定 ────────────
        if (!PushFeatureGate.isEnabled()) {
            logger.record { "[Work] skip disabled" }
            return Result.success()
        }

        // 账号隔离护栏：pending 的发送者 uid 与当前 uid 不一致即脏数据 → 静默跳过。
        val pendingSenderUid = inputData.getString("offline_push_sender_uid").orEmpty()
        val currentUid = PushSettings2.currentUid()
        // An empty sender uid skips this check, so work enqueued without that key always passes; a
        // pending uid "A" against a current uid "B" ends here with success.
        if (pendingSenderUid.isNotEmpty() && pendingSenderUid != currentUid) {
            logger.record {
                "[Work] skip senderUid mismatch pending=$pendingSenderUid current=$currentUid"
            }
            return Result.success()
        }

        // 展示前先对当前策略做 reconcile；reconcile 异常只记日志，不阻断推送主流程。
        runCatching { PushReconciler.reconcileOne(getStrategyId()) }.onFailure { throwable ->
            val strategyId = getStrategyId()
            // The failure is logged with the strategy id and the throwable's string form, and the
            // flow continues to the switch checks.
            logger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("[Work] reconcileOne before doWork failed strategy=")
                        .append(strategyId)
                        .append(' ')
                        .append(throwable)
                )
            )
        }

        // The first failing check wins, so only one reason is logged even when several conditions
        // fail. The channel, consent and child-mode lookups are wrapped in runCatching, and a
        // lookup that throws counts as passing.
        val switchBlockReason = when {
            !DefaultTagHelper.instance.isOfflineModeEnabled() -> "offline_mode_disabled"
            !NotificationPermissionChecker(AppContextHolder3.appContext()).isGranted() -> "notification_disabled"
            runCatching { PushOptionStore.instance.getChannelImportance() }
                .getOrNull() == NotificationManagerCompat.IMPORTANCE_NONE -> "channel_disabled"
            runCatching {
                ServiceManager.get().getService(IPNSDeviceConsentService::class.java)
            }.getOrNull()?.let { !it.isConsentPassed(null) } == true -> "consent_not_passed"
            runCatching {
                ServiceManager.get().getService(IChildModeService::class.java)
            }.getOrNull()?.isChildModeOn() == true -> "child_mode_on"
            else -> {
                OfflinePushStats.logger.debug { "[Switch] all passed" }
                null
            }
        }
        if (switchBlockReason != null) {
            logger.record { "[Work] skip $switchBlockReason" }
            return Result.success()
        }

        val strategyId = getStrategyId()
        // A failing pending-count read falls back to 0, and that value goes to both the gate and
        // the payload builder.
        val aggregatedCount = runCatching {
            DefaultTagHelper.instance.getPendingCount().toInt()
        }.getOrDefault(0)

        // ── 步骤 2：频控判定，放行时记一次发送 ─────────────
        val gateResult = synchronized(PushFrequencyGate) {
            val checkResult = PushFrequencyGate.checkPushAllowed(
                strategyId = strategyId,
                aggregatedCount = aggregatedCount
            )
            if (checkResult is GateAllowed) {
                OfflinePushStore.recordSent()
                PushFrequencyGate.logger.record { "[Gate] markSent strategy=$strategyId" }
            }
            checkResult
        }

        // A rejection returns before the try block, so nothing is released for it; only an allowed
        // result reaches step 3.
        when (gateResult) {
            is GateAllowed -> Unit
            is RejectResult -> {
                logger.record { "[Work] gate reject $gateResult" }
                return Result.success()
            }
        }

        // ── 步骤 3：展示 + 标记 + finally 释放 ───────────────────────────────
        var displayed = false
        // displayed becomes true only after both reports are sent. Any earlier return or exception
        // leaves it false, so the finally block releases the gate.
        try {
            val template = runCatching {
                DefaultTagHelper.instance.getTemplate()
            }.getOrNull()
            // A template read that throws is treated like a null template and skipped.
            if (template == null) {
                logger.record { "[Work] skip empty template" }
                return Result.success()
            }

            val payload = buildPushPayload(applicationContext, aggregatedCount)
            if (payload == null) {
                logger.record { "[Work] skip buildPushPayload returned null" }
                return Result.success()
            }

            val canShow = PushShower.canShow(payload)
            if (!canShow) {
                logger.record { "[Work] skip pusher refused" }
                return Result.success()
            }

            OfflinePushStore.setPendingShownTs(strategyId, System.currentTimeMillis())
            PushFrequencyGate.logger.record { "[Gate] pending set strategy=$strategyId key=$template" }
            // 记录最近一次展示的时间与内容。
            val shownAt = System.currentTimeMillis()
            // The stored string is the text, a newline and then the title, so text "a" with title
            // "b" is stored as "a\nb".
            val loggedPayload = StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(payload.text)
                    .append('\n')
                    .append(payload.title)
            )
            val prefs = OfflinePushStore.prefs()
            // Both keys carry the strategy id; strategy 3 writes last_shown_ts_strategy_3 and
            // last_shown_template_strategy_3.
            prefs.putLong("last_shown_ts_strategy_$strategyId", shownAt)
            prefs.putString("last_shown_template_strategy_$strategyId", loggedPayload)
            // The send event carries an empty JSON object, while the show event carries the same
            // timestamp and string that were written to prefs.
            PushTemplateReporter.report("offline_push_send", JSONObject())
            PushTemplateReporter.report(
                "offline_push_show",
                PushTemplateReporter.buildPayload(shownAt, loggedPayload)
            )
            displayed = true

            return Result.success()
        } finally {
            if (!displayed) {
                PushFrequencyGate.release(strategyId)
            }
        }
    }

    public companion object {
        /** 读取复数文案；取不到时回退到默认文案。 */
        @JvmStatic
        public fun getPluralText(pluralRes: Int, count: Int, context: Context): String {
            // count is passed both as the plural quantity and as the format argument; any failure,
            // such as a missing resource or a bad format, returns the default fallback text.
            return runCatching {
                context.resources.getQuantityString(pluralRes, count, count)
            }.getOrElse {
                context.getString(R.string.Offline_Push_DefaultFallback)
            }
        }
    }
}
