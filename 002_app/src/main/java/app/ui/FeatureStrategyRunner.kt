/*
 * Gathers feature values for a named strategy and hands them to StrategyEngine, tracing each phase
 * with EventTracker2 events. loadStrategyFeatures finds the strategy's feature groups in four
 * config sources. For each group it asks a FeatureProducer for every named feature and nests the
 * non-null values as group name to feature map. runStrategy puts that map, plus any extras, into a
 * StrategyInput. It turns success, an empty feature set or a thrown exception into one
 * StrategyOutcome2, which it returns synchronously.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.intelligent.LSClientStrategyConfig
import com.ss.ugc.clientai.core.api.FeatureProducer
import zen.EventTracker2

class FeatureStrategyRunner {

    companion object {
        @JvmField
        val instance = FeatureStrategyRunner()

        @JvmStatic
        fun loadStrategyFeatures(strategyName: String): Map<String, Any>? {
            // Sources are tried in order and the first non-null list wins, so a strategy present
            // in both the Primary and Secondary configs uses only Primary's groups. An empty list
            // from an earlier source still stops the chain, and the method then returns null.
            val strategyFeatures = lookupGroups(PrimaryStrategyConfig.strategies, strategyName)
                ?: lookupGroups(SecondaryStrategyConfig.strategies, strategyName)
                ?: lookupGroups(TertiaryStrategyConfig.strategies, strategyName)
                ?: lookupGroups(LSClientStrategyConfig.strategies, strategyName)
            if (strategyFeatures == null || strategyFeatures.isEmpty()) {
                return null
            }

            val allFeatures = LinkedHashMap<String, Any>()
            for (featureGroup in strategyFeatures) {
                val groupName = featureGroup.groupName ?: continue
                val features = featureGroup.features ?: continue
                // A producer lookup that throws is treated like a missing producer: the group is
                // logged and skipped, and the rest of the load goes on.
                val producer: FeatureProducer? = runCatching {
                    FeatureServiceHolder.getInstance().getProducer(groupName, featureGroup.sourceType)
                }.getOrNull()
                if (producer == null) {
                    {
                        LogHelper.info(
                            AudioCopyrightLogTag.instance,
                            "FeatureServiceManager",
                            "featureGroup($groupName), sourceType(${featureGroup.sourceType}) get Producer error"
                        )
                    }.invoke()
                    continue
                }
                val featureMap = LinkedHashMap<String, Any>()
                for (featureItem in features) {
                    val featureName = featureItem.name ?: continue
                    val featureValue = producer.getFeature(featureName, scene = strategyName)
                    if (featureValue == null) {
                        FeatureMissingLogger(groupName, featureName).invoke()
                        continue
                    }
                    featureMap.put(featureName, featureValue)
                }
                // Groups whose features all came back null are left out, so the result can be an
                // empty map rather than null when no group yields a value; runStrategy handles
                // both the same way.
                if (featureMap.isNotEmpty()) {
                    allFeatures.put(groupName, featureMap)
                }
            }

            return allFeatures
        }

        @Suppress("UNCHECKED_CAST")
        private fun lookupGroups(source: Lazy<*>, strategyName: String): List<LSClientStrategyConfig.FeatureGroup>? {
            return (source.value as Map<String, List<LSClientStrategyConfig.FeatureGroup>>?)?.get(strategyName)
        }

    }

    /**
     * The returned outcome is read right after execute returns, so a result that StrategyEngine
     * delivers later never reaches the caller, who gets the "run strategy exception" fallback
     * instead.
     */
    fun runStrategy(strategyName: String, extras: Map<String, Any>): StrategyOutcome2 {
        var outcome: StrategyOutcome2? = null
        val callback: (StrategyOutcome2) -> Unit = { result -> outcome = result }
        val executeStrategy: (StrategyInput, (StrategyOutcome2) -> Unit) -> Unit = { input, onResult ->
            StrategyEngine.execute(input, onResult)
        }
        val config = StrategyConfig2(strategyName)
        var completed = false
        // Only the first outcome is delivered.
        val complete: (StrategyOutcome2) -> Unit = { result ->
            if (!completed) {
                completed = true
                callback.invoke(result)
            }
        }
        // Any exception inside the runCatching block becomes an outcome carrying the exception
        // message. If complete already ran, for example because the engine answered before a later
        // step threw, the first result is kept.
        val fail: (Throwable) -> Unit = {
            complete.invoke(
                StrategyOutcome2(
                    null,
                    strategyName,
                    it.message ?: "unknown"
                )
            )
        }

        runCatching {
            val strategyEvent = EventTracker2.rootEvent(config.traceName)
            strategyEvent.putParams(mapOf("strategy_name" to strategyName))
            strategyEvent.start()
            val featureEvent = EventTracker2.childEvent(config.traceName, "get_feature")
            featureEvent.putParams(mapOf("strategy_name" to strategyName))
            featureEvent.start()
            val featureProperty = loadStrategyFeatures(strategyName)
            if (featureProperty != null && !featureProperty.isEmpty()) {
                EventTracker2.childEvent(config.traceName, "get_feature").success(null)
                val strategyInput = StrategyInput(strategyName)
                val inputFeatures = LinkedHashMap<String, Any>()
                inputFeatures.putAll(featureProperty)
                // Extras are nested under the single key "extra", put after putAll, so they
                // replace a feature group with that same name.
                if (!extras.isEmpty()) {
                    inputFeatures.put("extra", extras)
                }
                strategyInput.features = inputFeatures
                val executionEvent = EventTracker2.childEvent(config.traceName, "run_strategy")
                executionEvent.putParams(mapOf("strategy_name" to strategyName))
                executionEvent.start()
                executeStrategy.invoke(strategyInput) { result ->
                    EventTracker2.childEvent(config.traceName, "run_strategy").success(null)
                    complete.invoke(result)
                }
            } else {
                // With no features, the trace is closed as failed at both the child and root level
                // before the outcome is produced, and StrategyEngine is never called.
                val emptyFeatureEvent = EventTracker2.childEvent(config.traceName, "get_feature")
                emptyFeatureEvent.fail("feature_empty")
                emptyFeatureEvent.end()
                val overallEvent = EventTracker2.rootEvent(config.traceName)
                overallEvent.fail("feature_empty")
                overallEvent.end()
                complete.invoke(
                    StrategyOutcome2(
                        null,
                        strategyName,
                        "get feature empty"
                    )
                )
            }
        }.onFailure(fail)

        return outcome ?: StrategyOutcome2(
            null,
            strategyName,
            "run strategy exception",
        )
    }
}
