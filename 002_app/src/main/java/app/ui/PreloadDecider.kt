/*
 * Decides whether idle preloading may run now by scoring app-state factors against a threshold,
 * and reports each decision off the calling thread. shouldPreload asks resourceScore for a score
 * for each configured feature. resourceScore reads the current dash, scroll, main-thread or
 * fast-scroll state, builds a score carrying that feature's weight and records it in the
 * ScoreContext. That context later feeds the log text and the reported event. A total at or below
 * the threshold means preload.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.idelpreload.exp.IdlePreloadFeatureConfig
import com.ss.android.ugc.aweme.api.component.idlepreload.eventrack.CommerceIdlePreloadEventTracker

class PreloadDecider(
    val features: List<IdlePreloadFeatureConfig>?,
    val threshold: Double
) {
    /**
     * Maps resource name to weight. With duplicate names the last feature wins, and the map is
     * null when features is null.
     */
    val weights = features?.associate { it.resourceName to it.weight }

    val stateHolder = PreloadStateHolder()
    val eventTracker = CommerceIdlePreloadEventTracker()
    /**
     * Each decider owns its own scope for the fire-and-forget reporting coroutines.
     */
    val scope = CoroutineScopeFactory.newCoroutineScope(Dispatchers2.dispatcher)


    fun shouldPreload(): Boolean {
        val startTime = System.currentTimeMillis()
        val context = ScoreContext()

        // Works in two passes. The first pass checks only features weighted exactly 1.0 and stops
        // lazily at the first critical score, which vetoes preloading with Int.MAX_VALUE.
        // Otherwise every feature is re-read and summed as score times weight, so the context
        // holds the second reading. Example: scores 2 and 1 with weights 0.5 and 0.3 give 1.3, and
        // a threshold of 1.5 means preload. An empty list sums to 0.0.
        context.score = if (features != null) {
            features
                .filter { it.weight == 1.0 }
                .asSequence()
                .mapNotNull { resourceScore(name = it.resourceName, context = context).takeIf { it.isCritical() } }
                .firstOrNull()
                ?.also { score ->
                    val infoMsg = "DecisiveFactor is Critical type = ${score.factorType()}"
                }
                ?.let {
                    //出现触发一票否决的指标，此时不预热
                    return@let Int.MAX_VALUE.toDouble()
                }
                ?: features
                    .sumOf { config ->
                        resourceScore(name = config.resourceName, context = context).let { it.score() * it.weight }
                    }
        } else {
            // With no feature list the score is the veto value, so preloading is refused unless
            // the threshold is at least Int.MAX_VALUE.
            Int.MAX_VALUE.toDouble()
        }

        val totalScore = context.score

        val endTime = System.currentTimeMillis()
        val infoMsg = "calculateCurrentResTotalScore totalScore = $totalScore " +
                ", duration = ${endTime - startTime})" +
                ", dashStateScore = ${context.dashStateScore?.score()} " +
                ", MainThreadStateScore = ${context.mainThreadStateScore?.score()} " +
                ", ScrollStateScore = ${context.scrollStateScore?.score()} " +
                ", FastScrollStateScore = ${context.fastScrollStateScore?.score()}"
        // Equality counts as success: a total of 1.5 with a threshold of 1.5 preloads.
        val preload = totalScore <= threshold

        // 异步上报事件（不阻塞当前线程）
        CoroutineLauncher.launch(scope) {
            try {
                // The coroutine runs after shouldPreload may already have returned. Its decision
                // type mirrors the returned value, and factors not scored in this call are
                // reported as null.
                val decisionType = if (preload) {
                    IdlePreloadDecisionEventStruct.DecisionType.SUCCESS
                } else {
                    IdlePreloadDecisionEventStruct.DecisionType.FAILURE
                }

                // 上报事件
                eventTracker.reportPreloadDecisionEvent(
                    decisionType = decisionType,
                    dash_status = context.dashStateScore?.level?.value,
                    is_swiping = context.scrollStateScore?.isScrolling,
                    ui_thread_blocked = context.mainThreadStateScore?.isBlocking,
                    user_is_fast_swiping = context.fastScrollStateScore?.isFastScrolling,
                    threshold = threshold,
                    weights = weights.orEmpty()
                )

            } catch (e: Exception) {
                // 静默失败，避免影响主流程
            }
        }

        return preload
    }

    fun resourceScore(name: String, context: ScoreContext): ResourceScore {
        // Names missing from weights get weight 0.0 and add nothing to the sum. Unrecognised names
        // return a plain ResourceScore, which still receives the weight.
        val weight = weights?.get(name) ?: 0.0

        return when (name) {
            PreloadResource.DASH_STATE.value -> {
                // Pressure levels map one-to-one onto DashLevel; any other level becomes UNKNOWN.
                val dashLevel = AppStateMonitor.dashState().level.let { level ->
                    when (level) {
                        PressureLevel.Critical -> DashLevel.CRITICAL
                        PressureLevel.High -> DashLevel.HIGH
                        PressureLevel.Medium -> DashLevel.MEDIUM
                        PressureLevel.Low -> DashLevel.LOW
                        else -> DashLevel.UNKNOWN
                    }
                }
                val resourceScore = DashStateScore(level = dashLevel)
                context.dashStateScore = resourceScore
                resourceScore
            }

            PreloadResource.SCROLL_STATE.value -> {
                val isScrolling = AppStateMonitor.scrollState().value
                val resourceScore = ScrollStateScore(isScrolling = isScrolling)
                context.scrollStateScore = resourceScore
                resourceScore
            }

            PreloadResource.MAIN_THREAD_STATE.value -> {
                val isBlock = AppStateMonitor.mainThreadState().value
                val resourceScore = MainThreadStateScore(isBlocking = isBlock)
                context.mainThreadStateScore = resourceScore
                resourceScore
            }

            PreloadResource.FAST_SCROLL_STATE.value -> {
                // The mode keeps FastScrollState's default unless a current key exists and the
                // registry holds a mode for it. Only FAST counts as fast scrolling.
                val currentKey = FastScrollRegistry.currentKey
                val fastScrollState = FastScrollState()
                if (currentKey != null) {
                    FastScrollRegistry.modes[currentKey]?.let { fastScrollState.mode = it }
                }
                val mode = fastScrollState.mode == FastScrollMode.FAST
                val resourceScore = FastScrollStateScore(isFastScrolling = mode)
                context.fastScrollStateScore = resourceScore
                resourceScore
            }

            else -> ResourceScore()
        }.also {
            // Applied after every branch, so each returned score carries its configured weight for
            // the sum in shouldPreload.
            it.weight = weight
        }
    }
}
