/*
 * Adds an image-adjust scene only for images whose source counts as live, keeps it hidden at
 * first, and shows it once it has been positioned to the image's aspect ratio. The scene is built
 * on first access to adjustFragment, through a lazy holder or a cache field, and receives this
 * controller as a collaborator. onCreate adds the scene under containerId with a fixed tag.
 * updateAdjustVisibility then lays out and shows it for live sources and hides it for the rest.
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

/**
 * 图片编辑面板(调整画面)控制器
 *
 * 管理调整场景的懒加载实例化和容器布局。
 */
class ImageAdjustController(
    override val diContainer: DiContainer,
    val imageData: SingleImageData,
    val adjustCallbacks: ImageAdjustCallback,
    val parentScene: ParentScene,
    val containerId: Int,
    val onDone: () -> Unit
) : BaseEffect(), ImageAdjustApi, DiContainerOwner {

    var adjustSceneCache: SceneHost3? = null

    var lazyMode: Int = LazyInitMode.mode

    val selfRef: ImageAdjustController = this

    var adjustSceneLazy: LazyValue<SceneHost3>? =
        if (lazyMode < 0) {
            // Inside this lambda, this is the controller, the same object the non-lazy branch
            // passes.
            LambdaUtils.createLazy { SceneHost3(diContainer, imageData, this, adjustCallbacks, onDone) }
        } else {
            null
        }

    val adjustFragment: SceneHost3
        get() {
            if (lazyMode < 0) {
                return adjustSceneLazy!!.value
            }
            var scene = adjustSceneCache
            if (scene == null) {
                scene = SceneHost3(diContainer, imageData, this, adjustCallbacks, onDone)
                adjustSceneCache = scene
            }
            return scene
        }

    override fun getApiComponent(): ApiComponent = selfRef

    fun getController(): ImageAdjustController = selfRef

    override fun updateAdjustVisibility() {
        if (imageData.srcLiveInfo?.let { EditorUtils.isLiveSource(it) } == true) {
            layoutAdjustScene()
            return
        }
        parentScene.hide(adjustFragment)
    }

    /**
     * 按图片比例布局调整场景：布局完成后和 post 时各尝试一次
     */
    override fun layoutAdjustScene() {
        val scene = adjustFragment
        // adjustFragment is read again when the callback runs, which yields the same instance
        // built above.
        val onLayoutDone: () -> Unit = { parentScene.show(adjustFragment) }
        val imageRatio = scene.imageData.imageRatio
        // Nothing is registered when the parent scene has no view yet, and then this call never
        // shows the scene.
        scene.mParentScene?.mView?.viewTreeObserver?.let { viewTreeObserver ->
            val listener = ImageAdjustLayoutListener(scene, imageRatio, onLayoutDone)
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        scene.mParentScene?.mView?.let { view ->
            HandlerHook.viewPost(view, ImageAdjustLayoutRunnable(scene, imageRatio, onLayoutDone))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Hiding right after adding keeps the scene invisible until layoutAdjustScene positions it
        // and shows it.
        if (imageData.srcLiveInfo?.let { EditorUtils.isLiveSource(it) } == true) {
            parentScene.add(containerId, adjustFragment, TAG_IMAGE_ADJUST_FRAGMENT)
            parentScene.hide(adjustFragment)
        }
    }

    companion object {
        private const val TAG_IMAGE_ADJUST_FRAGMENT = "ImageAdjustScene"
    }
}
