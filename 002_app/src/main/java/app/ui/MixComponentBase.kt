/*
 * Provides a mixer component base that gets its root voice event API component in one of two ways,
 * picked from scopeId. When scopeId is negative, a lazy value built at construction supplies it.
 * Otherwise it is resolved from the DI container once and kept in cachedApi.
 */
package app.ui

import be.BaseComponent
import kotlin.jvm.internal.AwS539S0100000_36_I1

/**
 * базовый компонент микшера с DI-контейнером
 */
abstract class MixComponentBase<API_COMPONENT : ApiComponent, SCENE : BaseFragment2<STATE, ACTION>, STATE, ACTION>(
        sceneHost: SceneHost,
        @JvmField val diContainer: DiContainer,
        @JvmField val eventDispatcher: EventDispatcher16Stub
    ) : BaseComponent<API_COMPONENT, SCENE, STATE, ACTION>(sceneHost), DiContainerOwner
{
    companion object {
        const val DEFAULT_DEPTH = 8
    }

    @JvmField
    var cachedApi: VoiceEventApiComponent? = null
    @JvmField
    var scopeId = FeatureFlags52.scopeMode
    // при отрицательном scopeId компонент берётся из ленивого значения, иначе из DI-контейнера
    @JvmField
    var rootComponentLazy: LazyValue? = if (scopeId < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1251)) else null

    // scopeId is read again on every call, while rootComponentLazy exists only if scopeId was
    // negative at construction, so scopeId must not turn negative later. With a non-negative
    // scopeId, only the first call asks the container; later calls return the cached instance.
    fun getRootComponent(): VoiceEventApiComponent {
        if (scopeId < 0) {
            return rootComponentLazy!!.getValue() as VoiceEventApiComponent
        }
        if (cachedApi == null) {
            cachedApi = getDiContainer().resolve(VoiceEventApiComponent::class.java, null)
        }
        return cachedApi!!
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }
}
