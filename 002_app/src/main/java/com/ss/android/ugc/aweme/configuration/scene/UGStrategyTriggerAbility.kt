/*
 * Decides which growth strategy actions and custom trigger functions run when a named trigger
 * point fires. `getInstance` returns a service registered with `ServiceLocator2` and otherwise
 * builds a single fallback instance that it stores there. `registerStrategy` and
 * `addDefaultTrigger` fill the shared `StrategyRegistry` lists, and `fireTriggers` reads those
 * lists. The strategy actions for a key can run on every call, but the first custom trigger runs
 * its functions at most once.
 */
package com.ss.android.ugc.aweme.configuration.scene

import app.ui.ConfigReader
import app.ui.ForecastConfig
import app.ui.FilterEvaluator
import app.ui.FunctionLoader
import app.ui.FunctionRegistry
import app.ui.ListUtils3
import app.ui.NoOpStrategyFunction
import app.ui.ServiceLocator2
import app.ui.StrategyEntry
import app.ui.StrategyRegistry
import app.ui.StrategyStage
import app.ui.TriggerState

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.journey.IUGStrategyTriggerAbility

import unnamed.StrategySource

class UGStrategyTriggerAbility : IUGStrategyTriggerAbility {

    companion object {
        @JvmStatic
        fun getInstance(): IUGStrategyTriggerAbility {
            // A registered service wins, and the stored fallback instance is only used when the
            // lookup returns null.
            val service = ServiceLocator2.find(IUGStrategyTriggerAbility::class.java, false)
            if (service != null) {
                return service as IUGStrategyTriggerAbility
            }
            // lazily create the fallback singleton when no service is registered
            if (ServiceLocator2.ugStrategyTriggerAbility == null) {
                synchronized(IUGStrategyTriggerAbility::class.java) {
                    // The check is repeated under the lock so that two threads that both passed
                    // the first check still create only one instance.
                    if (ServiceLocator2.ugStrategyTriggerAbility == null) {
                        ServiceLocator2.ugStrategyTriggerAbility = UGStrategyTriggerAbility()
                    }
                }
            }
            return ServiceLocator2.ugStrategyTriggerAbility
        }
    }

    override fun getForecastGroup(): String {
        return ForecastConfig().readString("forecast_group", "")
    }

    override fun addDefaultTrigger() {
        // `fireTriggers` only reads the first element of this list, so a trigger added while
        // another is already present is never consulted.
        StrategyRegistry.triggers.add(TriggerState())
    }

    override fun getForecastStartIntervalMin(): Long {
        val forecastConfig = ForecastConfig()
        return try {
            val value = (forecastConfig.session.value as ConfigReader).read("forecast_start_interval_min")
            // A missing key yields 0, and any failure from the cast, the read or the parse is also
            // turned into 0.
            if (value != null) CastLongProtector.parseLong(value) else 0L
        } catch (e: Throwable) {
            0L
        }
    }

    override fun fireTriggers(triggerKey: String) {
        // 策略驱动的触发
        StrategyRegistry.strategies.forEach { t ->
            if (t.strategy.keys.contains(triggerKey)) {
                val result = t.strategy.get(triggerKey)
                result?.forEach { triggerAction ->
                    val condition = FilterEvaluator.evaluate(triggerAction.filter)
                    // An action runs when the evaluator gives no decision or "run"; any other
                    // decision, for example "skip", leaves it unrun.
                    if (condition.second == null || condition.second == "run") {
                        triggerAction.runnable.run()
                    }
                }
            }
        }

        // 自定义规则触发
        val trigger = ListUtils3.firstOrNull(StrategyRegistry.triggers) ?: return
        // 规则触发点包含当前触发点（或者特殊触发点 link_start）时，才进行过滤
        if (!(trigger.model().triggers.contains(triggerKey) || triggerKey == "link_start")) return

        // This is stricter than the strategy path above, because a null decision does not run the
        // trigger here.
        val condition = FilterEvaluator.evaluate(trigger.model().filters)
        // 满足过滤条件 并且 没有触发过，即可执行
        if (condition.second != "run" || trigger.fired) return

        trigger.model().functions.forEach { f ->
            val name = f.name
            val functions = FunctionRegistry.functions
            // An unknown function is loaded on demand, and the map is read again afterwards; a
            // name that is still missing gets a no-op, so the lookup never fails.
            if (!functions.containsKey(name)) {
                FunctionLoader.load(name)
            }
            val strategyFunction = functions[name] ?: NoOpStrategyFunction.instance
            strategyFunction.invoke(f.params)
        }

        // The trigger is only marked after every function returns, so if a function throws, the
        // trigger stays unfired and can run again.
        trigger.fired = true
    }


    override fun registerStrategy(strategy: StrategySource) {
        val entry = StrategyEntry(strategy)

        // Entries are deduplicated by source id and the first registration wins; the entry built
        // above is dropped for a duplicate.
        if (StrategyRegistry.strategies.find { it.source.id == strategy.id } != null) {
            return
        }
        StrategyRegistry.strategies.add(entry)
    }

    override fun setStrategyStage(stage: Int) {
        // The stage is a process-wide value, so the last caller overrides every earlier one.
        StrategyStage.stage = stage
    }
}
