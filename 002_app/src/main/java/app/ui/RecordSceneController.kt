/*
 * Extends RecordGestureController without a config block and builds its scene from the navigation
 * host, the effect and filter repositories and the config transform, instead of from
 * config.sceneContent. onCreate attaches the injected RecordAdapterComponent after the base
 * creation step.
 */
package app.ui

import kotlin.jvm.internal.AwS115S0400000_36_I1

class RecordSceneController(
    private val navHost: SceneHost,
    diContainer: DiContainer,
    private val effectRepo: EffectRepository9,
    private val filterRepo: FilterRepository2,
    private val configTransform: (EffectConfig3) -> EffectConfig3,
) : RecordGestureController(navHost, diContainer, null) {
    private val recordAdapterDelegate = DiProvider.inject(getDiContainer(), RecordAdapterComponent::class.java, null)
    private val recordAdapterComponent by recordAdapterDelegate

    override fun onCreate() {
        super.onCreate()
        recordAdapterComponent.attach(this)
    }

    override fun createScene(sceneContainer: DiContainer): RecordScene2 {
        return RecordScene2(
            sceneContainer,
            AwS115S0400000_36_I1(navHost, effectRepo, filterRepo, configTransform, 4)
        )
    }
}
