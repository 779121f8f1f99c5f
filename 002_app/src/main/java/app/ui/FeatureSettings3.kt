/*
 * Holds an optional OptimizationSettingsHolder reference and two private properties,
 * OptimizationConfiguration and FeatureConfiguration, whose values come from
 * createFeatureProperty.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.FeatureConfiguration
import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.OptimizationConfiguration

class FeatureSettings3 {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    var optimizationSettingsRef: OptimizationSettingsHolder? = null
    private val optimizationConfiguration by createFeatureProperty<OptimizationConfiguration>()
    private val featureConfiguration by createFeatureProperty<FeatureConfiguration>()
}
