/*
 * Builds one InfoStickerEditScene per holder and injects the editor host, the effect component API
 * and the container right after construction, so they are set before the scene is attached. It
 * then adds that scene to the parent scene on demand. Both creation paths configure the scene
 * identically; mode only decides whether a lazy delegate or a cache field holds it.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCEditInfoStickerViewModel
import online.lihon.tiktok.R

class InfoStickerEditSceneHolder(
    override val diContainer: DiContainer,
    parentScene: StickerModuleManager,
    private val container: FrameLayout
) : BaseImageScene<FTCEditInfoStickerViewModel>(), DiContainerOwner {

    // A negative mode creates the scene through a lazy delegate
    private val mode = FeatureFlags52.value

    override val parentScene: ParentGroupScene = parentScene

    private val containerId: Int = R.id.l_r

    /**
     * Reads the view model through getScene(), which creates the scene on the first call.
     */
    override val viewModelProvider: () -> FTCEditInfoStickerViewModel = { getScene().infoStickerViewModel }

    private var cachedScene: InfoStickerEditScene? = null
    /**
     * Creates and configures the scene once and returns the cached instance afterwards.
     */
    private val createdScene: InfoStickerEditScene
        get() = cachedScene ?: InfoStickerEditScene(diContainer).apply {
            interactHost = diContainer.provide(
                EditorHost::class.java, null
            )
            val effectComponentApi = diContainer.provide(
                EffectComponentApi2::class.java,
                null
            )
            presenter.effectComponentApi = effectComponentApi
            container = this@InfoStickerEditSceneHolder.container
        }.also { cachedScene = it }

    override fun attachToParent() {
        // Both getScene() calls return the same instance, and the check keeps repeated calls from
        // adding the scene twice.
        if (!parentScene.isAdded(getScene())) {
            parentScene.add(
                containerId,
                getScene(),
                "FTCEditInfoStickerScene"
            )
        }
    }

    /**
     * Present only when mode is negative, matching the !! in getScene.
     */
    private val sceneLazy = if (mode < 0) lazy { InfoStickerEditScene(diContainer).apply {
        interactHost = diContainer.provide(
            EditorHost::class.java, null
        )
        val effectComponentApi = diContainer.provide(
            EffectComponentApi2::class.java,
            null
        )
        presenter.effectComponentApi = effectComponentApi
        container = this@InfoStickerEditSceneHolder.container
    }} else null
    fun getScene(): InfoStickerEditScene = if (mode < 0) {
        sceneLazy!!.value
    } else {
        createdScene
    }
}
