/*
 * Builds a flow from a producer created over scope and passes it through FlowOperators.distinct.
 * Each resulting value is collected into sceneModel by a SceneModelCollector, inside trace
 * markers.
 */
package app.ui

import Y.SceneModelCollector
import kotlin.jvm.internal.AwS523S0100000_20_I1
import scene.SceneModel

class FullSceneLambda(private final val scope : AutoPickSheetScope, private final val sceneModel : SceneModel) {
    open suspend fun run() {
        TraceLogger.begin("FullWidthEffectCarouselScene@94d7.FullScene\$1\$1")
        FlowOperators.distinct(FlowSources.fromProducer(AwS523S0100000_20_I1(scope, 850))).collect(SceneModelCollector(sceneModel, 41))
        TraceLogger.end("FullWidthEffectCarouselScene@94d7.FullScene\$1\$1")
    }
}
