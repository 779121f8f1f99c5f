/*
 * Declares the contract of a text template rendering engine: it attaches to a container and
 * lifecycle owner with a holder of sticker models, reports readiness and template parameters
 * through callbacks, and can be paused, resumed, detached, recycled or destroyed.
 */
package app.ui

import android.graphics.Rect
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextTemplateParams

interface TextTemplateEngine {

    fun getTemplateParams(): TextTemplateParams?

    fun updateSticker(sticker: TextStickerModel, onStickerUpdated: () -> Unit)

    fun setOnParamsReady(onReady: (TextTemplateParams) -> Unit)

    fun detach()

    fun setOnReady(onReady: () -> Unit)

    fun getTrackSlot(): NLETrackSlot?

    fun getActiveIndex(): Int

    fun setOnStickerChanged(onChange: () -> Unit)

    /**
     * TextTemplatePresenter calls this only after isAttached returns false, and the onAttached it
     * passes reads getTemplateParams.
     */
    fun attach(
        container: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        stickerModels: StateHolder<TextStickerModel>,
        activeIndex: Int,
        onAttached: () -> Unit,
    )

    fun isAttached(): Boolean
    fun getStickerRect(): Rect?
    fun setSticker(sticker: TextStickerModel)
    fun setContainer(container: FrameLayout)
    fun destroy()
    fun getStickerApi(): INLEStickerRuntime?
    fun pause()
    fun recycleEngine()
    fun resume()
}
