/*
 * Decides whether a UI element may be shown, and records that it was shown, by turning a
 * FrequencyControl configuration into frequency and exit rules on every call. canShow and
 * recordShow each rebuild a controller through createController. createController registers a
 * DynamicSyncSceneConfig with the sync service under a key made of the scene plus the sub-param,
 * then reads back its status. The current user id and server time go to the controller for both
 * checking and recording. A missing service, an unknown rule type or an unknown time unit makes
 * the build fail, which canShow treats as not allowed and recordShow as nothing to record.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlSyncService
import com.ss.android.ugc.aweme.im.strategy.businessconfig.FrequencyControl

class FrequencyGate2 {
    /**
     * Resolved once per instance; when it is null, createController returns null for every call,
     * so canShow answers false and recordShow records nothing.
     */
    val syncService = pluggableSpiForReal(IFrequencyControlSyncService::class.java)

    /**
     * 构建动态同步配置并返回 [FrequencyController2]；
     * 需要的参数由 [scene] 和 [control] 提供，[param] 提供 subParam
     */
    fun createController(
        scene: String,
        param: FrequencyParam,
        control: FrequencyControl,
    ): FrequencyController2? {
        val service = syncService ?: return null
        // A missing frequency rule config aborts the build rather than falling back to no limit.
        val frequencyConfig = control.frequencyRuleConfig ?: return null
        // The config's type tag picks one rule, and times, timeDuration and timeUnit are read only
        // by the types that use them; e.g. a MAX_TIMES config with times 3 yields
        // CountLimitStrategy(times = 3) and ignores the duration fields.
        val frequencyRule = when (frequencyConfig.type) {
            FrequencyRuleType.NULL.tag ->
                NullFrequencyRuleHolder.instance

            FrequencyRuleType.MAX_TIMES.tag ->
                CountLimitStrategy(times = frequencyConfig.times)

            // Time-based rules need a parsable unit tag; an unknown tag returns null from the
            // whole method instead of building a rule without a unit.
            FrequencyRuleType.MAX_DURATION.tag ->
                MaxDurationRule(
                    timeDuration = frequencyConfig.timeDuration,
                    timeUnit = TimeUnitParser.parseTimeUnit(frequencyConfig.timeUnit) ?: return null
                )

            FrequencyRuleType.X_TIMES_IN_DURATION.tag ->
                XTimesInDurationRule(
                    times = frequencyConfig.times,
                    timeDuration = frequencyConfig.timeDuration,
                    timeUnit = TimeUnitParser.parseTimeUnit(frequencyConfig.timeUnit) ?: return null
                )

            FrequencyRuleType.EXECUTE_LOOP.tag ->
                ExecuteLoopRule(maxLoopCount = frequencyConfig.times)

            FrequencyRuleType.MAX_COUNT_AND_MAX_DURATION.tag ->
                MaxCountAndMaxDurationRule(
                    timeDuration = frequencyConfig.timeDuration,
                    timeUnit = TimeUnitParser.parseTimeUnit(frequencyConfig.timeUnit) ?: return null,
                    maxTimes = frequencyConfig.times
                )

            else -> return null
        } ?: return null
        // An exit rule config is required too; a missing config, or an unknown type or unit, makes
        // the method return null.
        val exitConfig = control.exitRuleConfig ?: return null
        val exitRule = when (exitConfig.type) {
            ExitRuleType.NULL.tag -> NullExitRuleHolder.instance
            ExitRuleType.EXIT_FOREVER.tag -> ExitForeverRule.instance
            ExitRuleType.EXIT_DURATION.tag -> {
                val unit = TimeUnitParser.parseTimeUnit(exitConfig.timeUnit) ?: return null
                ExitDurationRule(
                    timeDuration = exitConfig.timeDuration,
                    timeUnit = unit,
                )
            }

            else -> return null
        } ?: return null
        // The registered key combines scene and sub-param, e.g. scene "chat" with sub-param "42"
        // gives "chat_42", so each sub-param is registered under its own key with the same rules.
        val sceneKey = scene + "_" + param.getSubParam()
        val config = DynamicSyncSceneConfig(
            action = mapOf(
                FrequencyAction.SHOW to listOf(
                    DynamicSyncRule(
                        frequencyRule = frequencyRule,
                        exitRule = exitRule,
                    )
                )
            ),
            scene = sceneKey
        )
        // Registration happens on every call, before the status lookup, and the lookup uses the
        // same combined key that was just registered.
        service.registerSceneConfig(config)
        return service.getFrequencyStatus(config.scene)
    }

    /**
     * Check whether showing is allowed according to the rule configuration.
     *
     * @param scene The key of rules.
     * @param param Supplies the sub-param of the scene key.
     * @param control Configuration.
     * @return true if allowed, false otherwise.
     */
    fun canShow(
        scene: String,
        param: FrequencyParam,
        control: FrequencyControl?,
    ): Boolean {
        // An empty scene key is rejected outright, while a null control means no rules apply and
        // showing is allowed.
        if (scene.isEmpty()) {
            return false
        }
        if (control == null) {
            return true
        }
        // Both a failure to build a controller and any exception thrown while building or checking
        // yield false; a null user id is passed as an empty string.
        return runCatching {
            createController(scene, param, control)?.run {
                !isBlocked(
                    action = FrequencyAction.SHOW,
                    userId = AnalyticsParams.accountService().getCurUserId() ?: "",
                    nowTime = AnalyticsParams.serverTimeService().getServerTimeMills()
                )
            } ?: false
        }.getOrDefault(false)
    }

    /**
     * Record a show.
     *
     * @param scene The key of rules.
     * @param param Supplies the sub-param of the scene key.
     * @param control Configuration.
     */
    fun recordShow(
        scene: String,
        param: FrequencyParam,
        control: FrequencyControl?,
    ) {
        // Same guards as canShow, but with nothing to record, both an empty scene and a null
        // control simply return.
        if (scene.isEmpty()) {
            return
        }
        if (control == null) {
            return
        }
        // Exceptions are swallowed; server time is read once for nowTime and again for markTime.
        runCatching {
            createController(scene, param, control)?.record(
                action = FrequencyAction.SHOW,
                userId = AnalyticsParams.accountService().getCurUserId() ?: "",
                nowTime = AnalyticsParams.serverTimeService().getServerTimeMills(),
                markTime = AnalyticsParams.serverTimeService().getServerTimeMills()
            )
        }
    }
}
