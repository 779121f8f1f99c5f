/*
 * Base for per-type sticker factories: it holds the context, root and preview containers,
 * lifecycle owner, editor host and service locator that subclasses use to build presenters through
 * createStickerView and to re-layer models through withZIndex. Default hooks report a model's
 * unrotated visible rect, size by canvas width and no back-press listener, and do nothing when
 * loading or binding stickers. The lazy holder exists only when the shared init mode is negative.
 */
package app.ui

import android.content.Context
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AwS539S0100000_36_I1

abstract class StickerViewFactory2<T : StickerModel> {
    @JvmField val context: Context
    @JvmField val rootLayout: FrameLayout
    @JvmField val previewLayout: FrameLayout
    @JvmField val lifecycleOwner: LifecycleOwner
    @JvmField val resourceLoader: EditorHost
    @JvmField val serviceLocator: AbilityProvider4
    @JvmField val lazyFactory: LazyValue<*>?

    open fun getVisibleRect(model: StickerModel): RectF {
        return model.baseModel.visibleRectWithoutRotation
    }

    open fun computeSize(canvasWidth: Int, canvasHeight: Int): Int? {
        // Height is ignored: a 1080 by 1920 canvas gives 1080. This default never returns null,
        // though overrides may.
        return canvasWidth
    }

    constructor(
        context: Context,
        rootContainer: FrameLayout,
        previewContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        resourceLoader: EditorHost,
        ibw: AbilityProvider4
    ) {
        // The mode is read once here, so later changes to it do not affect this instance; when it
        // is not negative, lazyFactory stays null.
        val mode = LazyInitMode.value
        this.context = context
        this.rootLayout = rootContainer
        this.previewLayout = previewContainer
        this.lifecycleOwner = lifecycleOwner
        this.resourceLoader = resourceLoader
        this.serviceLocator = ibw
        lazyFactory = if (mode < 0) {
            LazyFactory.create(
                AwS539S0100000_36_I1(
                    this,
                    1611
                )
            )
        } else {
            null
        }
    }

    abstract fun createStickerView(
        model: StickerModel,
        config: StickerCallbacks3,
        owner: LifecycleOwner
    ): BaseStickerPresenter<StickerModel>

    open fun createBackPressedListener(): OnBackPressedListener? {
        return null
    }

    abstract fun withZIndex(model: StickerModel, layerIndex: Int): StickerModel

    abstract val stickerType: StickerType?

    open fun loadStickers(
        effectPlatform: StickerType?, downloadableModels: List<StickerModel>,
        source: String?,
        onStartCallback: () -> Unit,
        onFinally: () -> Unit
    ) {
    }

    open fun bindStickerView(stickerView: StickerItem7<*>, touchInfo: InspirationAction?, container: StickerViewInfo, tag: String?, callback: Function1<*, *>?) {
    }
}
