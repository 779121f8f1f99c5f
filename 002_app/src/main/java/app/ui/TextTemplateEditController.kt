package app.ui

import adapters.AnimationEndListener
import android.view.View
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import online.lihon.tiktok.R

class TextTemplateEditController(
    val host: TextTemplateHost,
    val stickerTextView: StickerTextView2,
    val ayHost: AyHost,
    // Not used by this controller.
    @Suppress("UNUSED_PARAMETER") listener: SoftKeyBoardListener,
    val actionQueue: StickerActionQueue<TextStickerModel>
) : BasePanelPresenter3(
    ayHost
) {


    /**
     * Leaves edit mode and animates the text sticker view to the model's scale and rotation.
     */
    fun animateOut() {
        stickerTextView.isEnabled = false

        setEditMode(false)
        stickerTextView.animate()
            .scaleX(actionQueue.current.baseStickerModel.scale)
            .scaleY(actionQueue.current.baseStickerModel.scale)
            .rotationBy(actionQueue.current.baseStickerModel.rotation)
            .setDuration(100)
            .setListener(AnimationEndListener(this, 0)).start()
    }

    /**
     * Switches edit mode on or off, updating the keyboard, panel and view visibility.
     */
    fun setEditMode(editing: Boolean) {
        ayHost.let {
            if (!editing) {
                it.getAbility(TextStickerKeyboardAbility::class)
                    ?.hideKeyboard()
                ayHost.editorActions.dispatch(
                    AFwS213S0000000_36_I1.`get$arr$`(373), true
                )
            }
            it.getAbility(BasePanel::class)
                ?.setVisible(editing)
            ViewUtils.setVisibility(
                if (editing) 0 else 4,
                host.findViewById<View>(R.id.yxl)
            )
            ViewUtils.setLayerType(stickerTextView, 0)
            ViewUtils.setScale(stickerTextView, 1.0f)
        }
    }
}
