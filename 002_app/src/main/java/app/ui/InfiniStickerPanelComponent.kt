/*
 * Gives the editor a mention panel model and a way to open the mention sticker panel. The
 * PanelState is created once, either by a lazy delegate when lazyMode is negative or on the first
 * call through panelStateCache. It receives the resolved activity, the edit model and a flag from
 * socialNewEditConfig. The same PanelState is returned as the MentionPanelApi.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class InfiniStickerPanelComponent(container: DiContainer) : BaseComponent(), DiContainerOwner, EditorSessionHost {
    override val diContainer = container
    private var panelStateCache: PanelState? = null
    private val lazyMode = LazyStrategy.mode
    /**
     * This may be null. A missing config, or one whose enabled is not true, passes false to
     * PanelState.
     */
    val socialNewEditConfig: SocialNewEditConfig? by DiProvider.injectOrNull(diContainer, SocialNewEditConfig::class.java, null)
    private val editorInfiniStickerApi: EditorInfiniStickerApi? by DiProvider.injectOrNull(diContainer, EditorInfiniStickerApi::class.java, null)
    val editModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val panelStateLazy: Lazy<PanelState>? = if (lazyMode < 0) lazy {
        PanelState(ActivityResolver.resolve(this), editModel, socialNewEditConfig?.enabled == true)
    } else null

    private fun panelStateHolder(): PanelState {
        if (lazyMode < 0) {
            return panelStateLazy!!.value
        }
        var state = panelStateCache
        if (state == null) {
            state = PanelState(ActivityResolver.resolve(this), editModel, socialNewEditConfig?.enabled == true)
            panelStateCache = state
        }
        return state
    }

    override fun getPanelModel(): MentionPanelApi {
        return panelStateHolder()
    }

    override fun getApiComponent(): ApiComponent {
        asEditorSessionHost()
        return this
    }

    /**
     * The model argument is not used. If no EditorInfiniStickerApi is injected, nothing opens and
     * the callback is never invoked.
     */
    override fun showMentionPanel(model: StickerModel, callback: Function1<StickerModel, Unit>) {
        editorInfiniStickerApi?.openStickerPanel(StickerType.MENTION, null, "sticker_panel", callback)
    }

    fun asEditorSessionHost(): EditorSessionHost {
        return this
    }
}
