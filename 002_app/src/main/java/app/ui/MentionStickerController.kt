/*
 * Supplies the mention sticker type to the sticker factory. It copies mention models under a new
 * id, builds their MentionStickerView, and binds one full-size MentionHolder inside
 * containerLayout. bindStickerView takes the model from the edited item when that item is already
 * a MentionStickerView, and builds a new one otherwise. It then pushes that model into the holder,
 * replaces the holder's edit listener, fades the holder in and selects it after a delay. The
 * holder is created on the first bind and reused by every later one, so its model and listener
 * reflect only the most recent call.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel

class MentionStickerController(
    context: Context,
    layout: FrameLayout,
    containerLayout: FrameLayout,
    owner: LifecycleOwner,
    val fontProvider: EditService2.FontProvider,
    binding: StickerBinding,
    ownerParams: AbilityProvider4
) : StickerViewFactory2<MentionStickerModel>(context, layout, containerLayout, owner, binding, ownerParams) {

    /**
     * Set only by the first bindStickerView call and reused afterwards, so reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var stickerView: MentionHolder

    override fun getStickerType(): StickerType = StickerType.MENTION

    override fun copyWithId(model: StickerModel, newId: Int): StickerModel {
        // The cast throws ClassCastException for any model that is not a MentionStickerModel, so
        // only mention models may be passed in.
        val m = model as MentionStickerModel
        // 只替换 id，其余字段保持不变
        val copied = m.baseStickerModel.copy(id = newId)
        return m.copy(baseStickerModel = copied)
    }

    /**
     * MentionStickerView extends StickerView<BaseStickerModel>, and generics are erased at
     * runtime, so the cast to StickerView<StickerModel> is unchecked and needs this suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createStickerView(
        model: StickerModel,
        config: StickerCallbacks,
        owner: LifecycleOwner
    ): StickerView<StickerModel> {
        return MentionStickerView(
            context,
            model as MentionStickerModel,
            layout,
            fontProvider,
            config,
            owner,
            serviceLocator
        ) as StickerView<StickerModel>
    }

    override fun bindStickerView(
        item: EditableSticker,
        config: InspirationAction,
        editCallback: StickerEditCallback,
        entrance: String,
        callback: Function1<*, Unit>
    ) {
        // 已有贴纸时沿用其模型，否则构建新的 @ 贴纸模型
        val initialModel = when (item) {
            is MentionStickerView -> item.modelState.value
            else -> {
                // Container bounds are read from layout's current position and size, which are
                // zero before layout has been laid out.
                val baseModel = BaseStickerModel(
                    type = StickerType.MENTION,
                    containerLeft = layout.left,
                    containerTop = layout.top,
                    containerWidth = layout.width,
                    containerHeight = layout.height
                )
                // useNickName becomes true exactly when a mention service exists, and prepare()
                // runs on it before isReady is read below.
                var useNickName = false
                fontProvider.mentionService?.let { svc ->
                    svc.prepare()
                    useNickName = true
                }
                // A missing service gives false, so capsule style also needs a service that
                // reports ready after prepare().
                val useCapsuleStyle = fontProvider.mentionService?.isReady ?: false
                // Only the last four constructor values are computed here; the six nulls and the
                // false are passed as they stand.
                MentionStickerModel(
                    baseModel, null, null, null, null, null, null,
                    useNickName, false, true, useCapsuleStyle
                )
            }
        }.also { m ->
            // 标记来源
            if (entrance == "sticker_panel") {
                // The source is written onto the model object itself, so an existing sticker's
                // current model is changed in place too.
                m.baseStickerModel.stickerSource = "2"
            }
        }

        // 如果未初始化，则创建 Holder 并附加
        if (!::stickerView.isInitialized) {
            stickerView = MentionHolder(
                context,
                serviceLocator
            )
            // -1 is MATCH_PARENT for both sides, so the holder covers the whole containerLayout.
            containerLayout.addView(stickerView, ViewGroup.LayoutParams(-1, -1))
            stickerView.bind(
                initialModel,
                StickerEvents(),
                fontProvider.fonts,
                lifecycleOwner
            )
        } else {
            // 已存在时更新模型与状态
            val holder = stickerView
            // Both state containers and stickerModel get the same model so the holder's states
            // agree; each lambda ignores the previous value, so the new model replaces it rather
            // than merging.
            holder.stateContainer.update({ initialModel }, true)
            holder.animStateContainer.update({ initialModel }, true)
            holder.stickerModel = initialModel
        }

        // 设置编辑监听
        stickerView.setStickerEditListener(
            StickerEditListener2(
                StickerType.MENTION,
                callback,
                editCallback,
                item
            )
        )

        // 显示并播放入场动画
        val viewToShow: View = stickerView
        // The old visibility is read before forcing VISIBLE so the animator starts from the real
        // state; an already visible holder animates from VISIBLE to VISIBLE.
        val visibility = viewToShow.visibility
        viewToShow.visibility = View.VISIBLE
        VisibilityAnimator.animate(visibility, View.VISIBLE, viewToShow)

        // Selection runs 300 ms after the fade-in starts rather than immediately.
        HandlerHook.viewPostDelay(viewToShow, Runnable {
            (viewToShow as? MentionHolder)?.changeSelectStatusByUser(true)
        }, 300L)
    }
}
