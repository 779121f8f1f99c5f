/*
 * Runs one timer per session: it shows the no-input prompt after a delay read from remote
 * settings, and hides it after a short dismiss delay. The editor component sets the public flags
 * and sessionId directly, then calls scheduleNoInputPrompt or scheduleTimer. Each coroutine
 * rechecks the feature, session id, flags and state after its delay, so a stale timer does
 * nothing. When the refresh flag is on, each display adds one to the persisted ignored count, and
 * scheduling stops once that count reaches the limit.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ═══════════════════════════════════════════════════════════════════════════
 *  PovNoInputPromptSessionController — 无输入提示调度
 * ═══════════════════════════════════════════════════════════════════════════
 *
 *  文本编辑会话进行中且面板打开时，按配置的延迟显示无输入提示；
 *  提示被忽略的次数达到上限后不再调度。
 */
class PovNoInputPromptSessionController(
    private val scope: LifecycleCoroutineScope,
    val isFeatureEnabled: () -> Boolean,
    private val isPanelAllowed: () -> Boolean,
    val onPromptVisibilityChanged: (Boolean) -> Unit,
) {
    var state: NoInputPromptState = NoInputPromptState.INACTIVE
    private var timerJob: Job? = null
    var sessionId = 0L

    var promptShown = false
    var promptAnswered = false
    var sessionActive = false
    var panelOpen = false

    fun scheduleNoInputPrompt() {
        val canSchedule = isFeatureEnabled() && sessionActive && panelOpen && !promptShown
        if (!canSchedule) return
        // Stops before starting any timer once the ignored count has reached the limit, for
        // example a limit of 3 with a count of 3. Answering the prompt in pauseTimeline resets the
        // count to 0.
        if (PovPromptStorage.getIgnoredCount() >= PovPromptLimitConfig.getLimit()) {
            state = NoInputPromptState.INACTIVE
            return
        }
        if (!AiTextPovRefreshFlag.isEnabled()) {
            state = NoInputPromptState.INACTIVE
            return
        }
        // A settings read that throws uses 3 seconds, the same default that is passed in.
        val delaySeconds =
            runCatching {
                RemoteSettings
                    .settings()
                    .getInt(
                        JOVE_KEY,
                        3,
                        "ai_text_pov_no_input_prompt_delay_sec",
                        true,
                    )
            }.getOrDefault(3)
        // 负值按默认延迟处理，0 表示关闭提示
        when {
            // For example, -1 gives NO_INPUT_DELAY, which is 3000 ms, and 5 gives 5000 ms.
            delaySeconds < 0 -> {
                scheduleTimer(NoInputPromptState.WAITING, TimeUnit.SECONDS.toMillis(NO_INPUT_DELAY))
            }
            delaySeconds > 0 -> {
                scheduleTimer(NoInputPromptState.WAITING, TimeUnit.SECONDS.toMillis(delaySeconds.toLong()))
            }
            else -> {
                state = NoInputPromptState.INACTIVE
            }
        }
    }

    /**
     * Cancels any earlier timer first, so at most one timer runs at a time. state is set before
     * launching, and the coroutine acts only if state still equals sessionState, so any later
     * state change by the component cancels its effect.
     */
    fun scheduleTimer(
        sessionState: NoInputPromptState,
        delayMs: Long,
    ) {
        cancelTimer()
        if (delayMs <= 0) {
            state = NoInputPromptState.INACTIVE
            return
        }
        state = sessionState
        // Captured here so that a session bumped by setInputText or clearInput turns this timer
        // into a no-op.
        val id = sessionId
        timerJob =
            scope.launch {
                delay(delayMs)
                if (!isFeatureEnabled()) return@launch
                if (id != sessionId) return@launch
                if (!sessionActive || !panelOpen) return@launch
                if (state != sessionState) return@launch
                timerJob = null
                when (sessionState) {
                    NoInputPromptState.WAITING -> {
                        // If the panel is not allowed at this moment, the prompt is not shown; a
                        // new full delay is scheduled instead.
                        if (!isPanelAllowed()) {
                            scheduleNoInputPrompt()
                            return@launch
                        }
                        // Counted as ignored at display time; only an answer through pauseTimeline
                        // takes the count back to 0.
                        promptShown = true
                        if (AiTextPovRefreshFlag.isEnabled()) {
                            val count = PovPromptStorage.getIgnoredCount()
                            // Saturates so the count cannot wrap to a negative value, which would
                            // pass the limit check again.
                            val newCount = if (count == Int.MAX_VALUE) Int.MAX_VALUE else count + 1
                            PovPromptStorage.storage().storeInt("ai_text_pov_no_input_prompt_ignored_count", newCount)
                        }
                        state = NoInputPromptState.VISIBLE
                        onPromptVisibilityChanged(true)
                    }
                    NoInputPromptState.DISMISSING -> {
                        state = NoInputPromptState.HIDDEN_FOR_SESSION
                        onPromptVisibilityChanged(false)
                    }
                    else -> Unit
                }
            }
    }

    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    companion object {
        private const val NO_INPUT_DELAY = 3L
        private const val JOVE_KEY = 31744
    }
}
