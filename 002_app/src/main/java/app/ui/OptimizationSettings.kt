/*
 * Holds three private configuration properties, for beauty, effect and record optimization,
 * obtained through createFeatureProperty. Alongside them are a mutable DockMode state and four
 * boolean flags.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.BeautyOptimizationConfiguration
import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.EffectOptimizationConfiguration
import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.RecordOptimizationConfiguration

class OptimizationSettings {

    private val beautyOptimizationConfiguration by createFeatureProperty<BeautyOptimizationConfiguration>()
    private val effectOptimizationConfiguration by createFeatureProperty<EffectOptimizationConfiguration>()
    private val recordOptimizationConfiguration by createFeatureProperty<RecordOptimizationConfiguration>()

    /**
     * Public and mutable with no logic attached. It starts at DockMode.DEFAULT and the flags start
     * false until callers set them.
     */
    var optimizationState = DockMode.DEFAULT
    var flagA = false
    var flagB = false
    var flagC = false
    var flagD = false
}
