/*
 * Owns one GradientBgHolder, mounts it into the parent scene under sceneId on create and removes
 * it on destroy. Callers show the gradient by adding tokens and hide it by removing them. The view
 * stays fully opaque while any token is held and fades out only once the last one is gone. The
 * holder comes either from a lazy object built at construction or from the component field on
 * first use, depending on lazyMode.
 */
package app.ui

import kotlin.jvm.internal.AwS539S0100000_36_I1

class GradientBgComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
    val sceneId: Int,
) : BaseComponent(), EditGradientBgApi, DiContainerOwner {

    var component: GradientBgHolder? = null
    var lazyMode: Int = FeatureFlags52.enabled
    /**
     * This is a set, so adding the same token twice counts once, and a single removal clears it.
     */
    val activeTokens = mutableSetOf<String>()
    var componentLazy = if (lazyMode < 0) {
        LazyFactory.create(AwS539S0100000_36_I1(this, 1662))
    } else {
        null
    }

    /**
     * A negative lazyMode reads the lazy object. Otherwise the first access builds a holder, and
     * later accesses return that same instance.
     */
    private val gradientBgComponent: GradientBgHolder
        get() {
            if (lazyMode < 0) {
                return componentLazy!!.value as GradientBgHolder
            }
            val existing = component
            if (existing != null) {
                return existing
            }
            val created = GradientBgHolder(diContainer)
            component = created
            return created
        }

    override val apiComponent: ApiComponent
        get() {
            asApi()
            return this
        }

    override fun onCreate() {
        super.onCreate()
        parentScene.add(sceneId, gradientBgComponent, "EditStoryGradientBgComponent")
    }

    override fun onDestroy() {
        super.onDestroy()
        parentScene.remove(gradientBgComponent)
    }

    /**
     * With tokens {a, b}, removing a leaves b and returns. Removing b as well starts a 300 ms fade
     * to alpha 0. Removing an unknown token from an empty set also starts the fade.
     */
    override fun onTokenRemoved(token: String) {
        activeTokens.remove(token)
        if (activeTokens.size != 0) {
            return
        }
        val holder = gradientBgComponent
        val animation = holder.view.animate()
        // The animator is stored so that onTokenAdded can cancel a fade that is still running.
        holder.animator = animation
        if (animation != null) {
            animation.setDuration(300L)
            animation.alpha(0.0f)
            animation.start()
        }
    }

    override fun onTokenAdded(token: String) {
        activeTokens.add(token)
        val holder = gradientBgComponent
        ViewUtils.setVisibility(0, holder.view)
        ViewUtils.applyAlpha(holder.view, 1.0f)
        holder.animator?.cancel()
    }

    fun asApi(): EditGradientBgApi = this
}
