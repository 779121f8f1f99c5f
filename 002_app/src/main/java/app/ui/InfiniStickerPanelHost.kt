/*
 * Hashtag counterpart of the sticker panel host. It builds one PanelModel from the resolved
 * activity, the edit model, a view model owner and the scene. Building happens either through a
 * lazy delegate when lazyMode is negative or on the first call through panelModelCache. That model
 * serves as the HashTagPanelApi. showHashTagPanel only asks EditorInfiniStickerApi to open the
 * hashtag panel.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class InfiniStickerPanelHost(container: DiContainer, val scene: Scene) : BaseComponent(), DiContainerOwner, HashTagStickerApi {
    override val diContainer = container
    private var panelModelCache: PanelModel? = null
    private val lazyMode = LazyStrategy.mode
    private val editorInfiniStickerApi: EditorInfiniStickerApi? by DiProvider.injectOrNull(diContainer, EditorInfiniStickerApi::class.java, null)
    val videoPublishEditModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val fragmentActivity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)
    /**
     * This is non-null only when lazyMode is negative. panelModelHolder relies on that before
     * using !!.
     */
    private val panelModelLazy: Lazy<PanelModel>? = if (lazyMode < 0) lazy {
        PanelModel(ActivityResolver.resolve(this), videoPublishEditModel, getViewModelOwner(), scene)
    } else null

    private fun panelModelHolder(): PanelModel {
        if (lazyMode < 0) {
            return panelModelLazy!!.value
        }
        var model = panelModelCache
        if (model == null) {
            model = PanelModel(ActivityResolver.resolve(this), videoPublishEditModel, getViewModelOwner(), scene)
            panelModelCache = model
        }
        return model
    }

    override fun getHashTagPanel(): HashTagPanelApi = panelModelHolder()

    override fun showHashTagPanel(model: StickerModel) {
        // The empty callback discards whatever the panel returns. The model argument is unused,
        // and the call does nothing when the API is not injected.
        editorInfiniStickerApi?.openStickerPanel(StickerType.HASH_TAG, null, "sticker_panel") { }
    }

    override fun getApiComponent(): ApiComponent {
        asHashTagStickerApi()
        return this
    }

    /**
     * Combines the injected FragmentActivity with this host's scene. Building the PanelModel
     * therefore forces the FragmentActivity to resolve from the container.
     */
    fun getViewModelOwner(): ViewModelStoreOwner {
        val currentScene = scene
        return ViewModelOwners.of(fragmentActivity, currentScene)
    }

    fun asHashTagStickerApi(): HashTagStickerApi {
        return this
    }
}
