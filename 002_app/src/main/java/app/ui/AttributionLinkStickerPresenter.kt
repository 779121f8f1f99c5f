/*
 * Positions and renders an attribution-link sticker, keeping a typed model state next to the base
 * sticker store inherited from BaseStickerPresenter. onAfterCreate measures the lazily built view,
 * places it using the container size and media size, and pushes the result through renderModel.
 * renderModel, setAlpha and setVisible write both the typed state and the base store. The view
 * reads the typed state through the scale and visibility selections it subscribes to in
 * createView.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel

class AttributionLinkStickerPresenter(
    private val context: Context,
    private val attributionLinkModel: AttributionLinkStickerModel,
    private val containerLayout: FrameLayout,
    private val configProvider: StickerCallbacks3,
    private val lifecycleOwner: LifecycleOwner,
    private val serviceContainer: AbilityProvider4,
) : BaseStickerPresenter(context, attributionLinkModel.baseStickerModel, configProvider, lifecycleOwner, serviceContainer) {

    private val stickerState by lazy { StickerModelStateFactory.create(attributionLinkModel) }
    /**
     * Built on first access, which is either the measure call in onAfterCreate or getStickerView,
     * whichever runs first.
     */
    private val view by lazy { createView() }

    init {
        attachToContainer(containerLayout)
    }

    override fun onAfterCreate() {
        val width = containerLayout.width
        val height = containerLayout.height
        // Both specs are UNSPECIFIED, so the measured size below is the view's natural size,
        // independent of the container.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Target box as fractions of the container; LARGE is wider and shorter and adds the view's
        // fixed top offset. Example: a 1000x2000 container with NORMAL gives 560.0, 500.0 and a
        // shift of 0.
        val (targetWidth, targetHeight, shift) = when (AttributionLinkMediaSize.forNumber(attributionLinkModel.mediaSize)) {
            AttributionLinkMediaSize.ATTRIBUTION_LINK_MEDIA_SIZE_NORMAL -> {
                Triple(width * 0.56, height * 0.25, 0)
            }
            AttributionLinkMediaSize.ATTRIBUTION_LINK_MEDIA_SIZE_LARGE -> {
                Triple(width * 0.72, height * 0.19, AttributionLinkStickerView.LARGE_MEDIA_TOP_OFFSET)
            }
        }

        // Continuing the example with a 200x100 view: left = -280.0 + 100 = -180.0 and top = -1000
        // + 500.0 + 0 + 50 = -450.0. The measured halves use integer division.
        val left = -targetWidth / 2 + view.measuredWidth / 2
        val top = -height / 2 + targetHeight + shift + view.measuredHeight / 2
        // The model is copied with this translation and visible set to true, so the sticker first
        // appears at the computed place.
        renderModel(
            attributionLinkModel.copy(
                baseStickerModel = attributionLinkModel.baseStickerModel.copy(
                    translateX = left.toFloat(),
                    translateY = top.toFloat(),
                ),
                visible = true,
            )
        )
    }

    override fun getStickerModel(): StickerModel {
        return stickerState.value
    }

    override fun getStickerView(): View {
        return view
    }

    override fun createEventDispatcher(): StickerEventDispatcher {
        return StickerGestureHandler(stickerStore, serviceContainer)
    }

    /**
     * A model of another type reaches only the superclass; an AttributionLinkStickerModel also
     * replaces the typed state.
     */
    override fun renderModel(model: StickerModel) {
        super.renderModel(model)
        (model as? AttributionLinkStickerModel)?.let { newModel ->
            stickerState.update({ newModel }, true) // 更新自身的 state
            notifyModelChanged(newModel.baseStickerModel) // 通知基类的state更新
        }
    }

    /**
     * Replaces only the base part of the typed state and keeps title, media size and the other
     * typed fields.
     */
    override fun syncBaseModel(model: BaseStickerModel) {
        stickerState.update({ it.copy(baseStickerModel = model) }, true)
    }

    override fun setVisible(visible: Boolean) {
        stickerStore.update({ model ->
            model.copy(
                visible = visible
            )
        }, true)
        stickerState.update({ model ->
            model.copy(
                visible = visible
            )
        }, true)
    }

    override fun setAlpha(alpha: Float) {
        // The base values come from stickerStore, not from the typed state, so the new alpha is
        // applied on top of the store's current base.
        val url = stickerState.value
        val baseModel = stickerStore.value
        val updatedBase = baseModel.copy(
            alpha = alpha
        )
        val updatedUrl = url.copy(
            baseStickerModel = updatedBase
        )
        renderModel(updatedUrl)
    }

    /**
     * The title is bound once from the current value, while scale and visibility changes reach the
     * view through subscriptions tied to lifecycleOwner at STARTED.
     */
    private fun createView(): AttributionLinkStickerView {
        val attributionLink = AttributionLinkStickerView(context)
        // 初始化
        attributionLink.modelHolder = stickerState
        attributionLink.lifecycleOwner = lifecycleOwner
        attributionLink.bindTitle(stickerState.value.title)
        stickerState.select(ScaleChangeEvent).LJIIIZ(
            attributionLink.lifecycleOwner,
            Lifecycle.State.STARTED,
            attributionLink::updateScale
        )
        stickerState.select(VisibilityChangeEvent).LJIIIZ(
            attributionLink.lifecycleOwner,
            Lifecycle.State.STARTED,
            attributionLink::updateVisibility
        )
        return attributionLink
    }

    override fun getConfigValue(): StickerCallbacks3 {
        return configProvider
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }
}
