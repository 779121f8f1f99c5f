/*
 * Connects an article sticker to the editor. It picks a presenter by root type: the legacy manager
 * for multi-image items and the newer manager for video. It forwards model reads, updates and text
 * to that presenter, and it registers two listeners on it between onCreate and onDestroy. When
 * lazyMode is negative, the presenter and the sticker state holder come from Kotlin lazy
 * delegates. Otherwise they are built on the first call and kept in nullable cache fields.
 * showAnchorDialog either asks the user to confirm creating an anchor or adds the text sticker
 * directly.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.gamora.editor.sticker.article.StickerModifyMonitor

class ArticleStickerComponent(private val rootType: RootType, container: DiContainer) : BaseComponent(), DiContainerOwner, ArticleStickerContract {
    override val diContainer = container
    private var stickerStateHolderCache: StickerStateHolder? = null
    private var presenterCache: ArticleStickerPresenter? = null
    private val lazyMode = LazyStrategy.mode
    val videoPublishEditModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * This is built only when lazyMode is negative, and it is null otherwise. getPresenter checks
     * the same condition before its !!, so the two must stay in step.
     */
    private val presenterLazy: Lazy<ArticleStickerPresenter>? = if (lazyMode < 0) lazy {
        val presenter: ArticleStickerPresenter = when (rootType) {
            RootType.MULTI_IMAGE_ITEM -> ArticleStickerManagerLegacy(ActivityResolver.resolve(this), diContainer)
            RootType.VIDEO -> ArticleStickerManager(ActivityResolver.resolve(this), diContainer)
            else -> throw NoWhenBranchMatchedException()
        }
        presenter
    } else null
    private val stickerStateHolderLazy: Lazy<StickerStateHolder>? = if (lazyMode < 0) lazy { StickerStateHolder(getCreationId()) } else null
    private val articleStickerModelFactory by lazy { ArticleStickerModelFactory(this) }
    private val stickerModifyMonitor by lazy { StickerModifyMonitor(this) }
    private val pendingText = ModelHolder<String>(null)

    /**
     * Any root type other than MULTI_IMAGE_ITEM or VIDEO throws NoWhenBranchMatchedException on
     * the first call, in both strategies.
     */
    fun getPresenter(): ArticleStickerPresenter {
        if (lazyMode < 0) {
            return presenterLazy!!.value
        }
        // Suppose lazyMode is 0. The first call builds the presenter and stores it in
        // presenterCache, and every later call returns that same instance.
        var v = presenterCache
        if (v == null) {
            val presenter: ArticleStickerPresenter = when (rootType) {
                RootType.MULTI_IMAGE_ITEM -> ArticleStickerManagerLegacy(ActivityResolver.resolve(this), diContainer)
                RootType.VIDEO -> ArticleStickerManager(ActivityResolver.resolve(this), diContainer)
                else -> throw NoWhenBranchMatchedException()
            }
            presenterCache = presenter
            v = presenter
        }
        return v
    }

    override fun getArticleStickerModel(): ArticleStickerModel {
        return getPresenter().getArticleStickerModel()
    }

    /**
     * The confirm dialog is used only when both a producer and anchor info exist. Confirming
     * creates an anchor with the text. If either is null, the text is added as a plain article
     * sticker instead.
     */
    override fun showAnchorDialog(activity: Context, text: String) {
        val producer = NewsAnchorProducerProvider.getProducer()
        if (producer != null) {
            val anchorInfo = AnchorInfoHelper.buildAnchorInfo(videoPublishEditModel)
            if (anchorInfo != null) {
                val it = AlertDialogBuilder(activity)
                val dmtAlertBuilder = it
                dmtAlertBuilder.setTitle(activity.resources.getString(2131826979))
                dmtAlertBuilder.setMessage(activity.resources.getString(2131826976))
                dmtAlertBuilder.cancelable = true
                // This closure holds activity, anchorInfo and text. It runs only from the confirm
                // action, so dismissing the cancelable dialog creates nothing.
                val function0 = { producer.createAnchor(activity, this, anchorInfo, text) }
                DialogActions.addConfirmAction(dmtAlertBuilder) { function0.invoke() }
                DialogShower(it).show()
                return
            }
        }
        addArticleSticker(this, text)
    }

    override fun getApiComponent(): ApiComponent {
        asArticleStickerContract()
        return this
    }

    override fun getCreationId(): String? {
        return videoPublishEditModel.creationId
    }

    override fun updateArticleSticker(model: ArticleStickerModel) {
        getPresenter().updateArticleSticker(model)
    }

    override fun onCreate() {
        super.onCreate()
        // articleStickerModelFactory and stickerModifyMonitor are lazy, so onDestroy removes the
        // very instances added here.
        getPresenter().addListener(articleStickerModelFactory)
        getPresenter().addListener(stickerModifyMonitor)
    }

    override fun onDestroy() {
        getPresenter().removeListener(articleStickerModelFactory)
        getPresenter().removeListener(stickerModifyMonitor)
        super.onDestroy()
    }

    fun asArticleStickerContract(): ArticleStickerContract {
        return this
    }

    /**
     * This follows the same two strategies as getPresenter. The creation id is read once, when the
     * holder is first built.
     */
    fun getStickerStateHolder(): StickerStateHolder {
        if (lazyMode < 0) {
            return stickerStateHolderLazy!!.value
        }
        var v = stickerStateHolderCache
        if (v == null) {
            v = StickerStateHolder(getCreationId())
            stickerStateHolderCache = v
        }
        return v
    }

    // Returns the pending text once and clears it.
    override fun pollUpdate(): String {
        // A null pending value yields "". Because the value is cleared, a second poll with nothing
        // new in between also returns "".
        val text = pendingText.get() ?: ""
        pendingText.set(null)
        return text
    }

    companion object {
        @JvmField
        val STICKER_TYPE: StickerType = StickerType.ARTICLE

        @JvmStatic
        fun addArticleSticker(component: ArticleStickerComponent, text: String) {
            // The listener is optional. The text update and the report happen whether or not a
            // listener is registered.
            val listener = ArticleListenerHolder.getListener()
            listener?.onArticleSelected()
            component.getPresenter().updateText(text)
            StickerMonitor.report(ArticleSource.ARTICLE, component.videoPublishEditModel)
        }
    }
}
