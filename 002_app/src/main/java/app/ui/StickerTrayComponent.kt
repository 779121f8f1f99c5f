/*
 * Mounts a BottomSheetController2 into the parent scene and forwards tray show and visibility
 * calls to it. The controller is built on first use from the publish model and the injected
 * sticker and gradient APIs, or is taken from a lazy object when lazyMode is negative. Once
 * mounted, the component observes the toolbar's pair data and the sticker event and state sources.
 */
package app.ui

import Y.AObjectS241S0100000_36_I1
import Y.AObserverS224S0100000_36_I1

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AwS539S0100000_36_I1

class StickerTrayComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
    val sceneId: Int,
    val videoPublishModel: VideoPublishEditModel,
) : BaseComponent(), StickerTrayApi, DiContainerOwner {

    var component: BottomSheetController2? = null
    var lazyMode: Int = FeatureFlags52.enabled
    val editStickerApi: EditStickerApi by DiProvider.inject(diContainer, EditStickerApi::class.java, null)
    private val editToolbarApi: EditToolbarViewModel2 by DiProvider.inject(diContainer, EditToolbarViewModel2::class.java, null)
    val editGradientBgApi: EditGradientBgApi by DiProvider.inject(diContainer, EditGradientBgApi::class.java, null)
    var componentLazy = if (lazyMode < 0) {
        LazyFactory.create(AwS539S0100000_36_I1(this, 657))
    } else {
        null
    }

    /**
     * A negative lazyMode reads the lazy object. Otherwise the first access builds the controller
     * and caches it in component, so the scene add and remove always get the same instance.
     */
    private val stickerTrayComponent: BottomSheetController2
        get() {
            if (lazyMode < 0) {
                return componentLazy!!.value as BottomSheetController2
            }
            val existing = component
            if (existing != null) {
                return existing
            }
            val created = BottomSheetController2(
                diContainer,
                videoPublishModel,
                editStickerApi,
                editGradientBgApi,
            )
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
        parentScene.add(sceneId, stickerTrayComponent, "EditStorySAStickerTrayComponent")
        // The controller is added to the scene before any observer is attached. All three
        // observers are registered with this component as their owner.
        editToolbarApi.pairLiveData.observe(this, AObserverS224S0100000_36_I1(this, 84))
        editStickerApi.stickerEventSource().observe(this, AObjectS241S0100000_36_I1(this, 154))
        editStickerApi.stickerStateSource().observe(this, AObjectS241S0100000_36_I1(this, 155))
    }

    override fun onDestroy() {
        super.onDestroy()
        parentScene.remove(stickerTrayComponent)
    }

    override fun onTrayShown() {
        // The tray component never shows the sheet itself; showing and visibility changes are
        // delegated to the controller.
        stickerTrayComponent.showSheet()
    }

    override fun onTrayVisibilityChanged(visible: Boolean) {
        stickerTrayComponent.setSheetVisible(visible)
    }

    fun asApi(): StickerTrayApi = this

    companion object
}
