/*
 * Draws a search-result card that opens an AI live photo entrance: a rounded cover, a title and an
 * action button inside a clickable container. onViewCreated styles the views once from the AI live
 * service, while onBind only stores the render data and attaches listeners to the container and
 * the button.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.ailivephoto

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.ui.AssemBindable
import app.ui.ButtonView
import app.ui.DimenUtils
import app.ui.GradientDrawableBuilder
import app.ui.ImageRequestBuilder
import app.ui.IntBox
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LivePhotoCardRenderData
import app.ui.RoundOutlineProvider
import app.ui.SlotItem
import app.ui.TouchAreaUtils
import app.ui.TuxIconParams
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import app.listeners.AxS514S0200000_37_I1

class SearchAILivePhotoCardAssem :
    ReusedUISlotAssem<SearchAILivePhotoCardAssem>(),
    AssemBindable {

    /**
     * Stays null until the first onBind and is replaced on each bind.
     */
    var renderData: LivePhotoCardRenderData? = null

    /**
     * Each view or drawable comes from the factory object given to LazyFactory.create and is cast
     * to its real type where it is used.
     */
    val placeholderDrawable: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 757))
    val coverImageView: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 759))
    val titleTextView: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 761))
    val actionButton: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 760))
    val containerView: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 758))

    override fun onViewRecycled() {}

    override fun onPreBind(item: Any?) {}

    /**
     * Every item is accepted, so an item that is not LivePhotoCardRenderData fails the cast in
     * onBind with a ClassCastException.
     */
    override fun isBindable(item: Any?): Boolean = true

    override fun onBindWithPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onBind(item: Any?) {
        val data = item as LivePhotoCardRenderData
        this.renderData = data
        // Both listeners carry this bind's data and this assem; their last argument tells them
        // apart.
        ViewUtils.setClickListener(AxS514S0200000_37_I1(data, this, 0), containerView.value as View)
        ViewUtils.setClickListener(AxS514S0200000_37_I1(data, this, 1), actionButton.value as View)
    }

    override fun unBind() {}

    override fun onViewCreated(view: View) {
        // Without the AI live service the method stops here, and the cover, title and button keep
        // their layout defaults.
        val service = pluggableSpi(IExternalService::class.java)?.aiLiveService ?: return
        // The same placeholder drawable shows while the cover loads and also when the load fails.
        with(coverImageView.value as SmartImageView) {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
            val builder = ImageRequestBuilder(service.aiLivePhotoEntranceCoverUrl)
            builder.placeholderImage = placeholderDrawable.value as Drawable
            builder.failureImage = placeholderDrawable.value as Drawable
            LIZ(builder.build())
        }
        (titleTextView.value as TextView).text = service.getDynamicString(R.string.axu)
        (actionButton.value as ButtonView).let {
            it.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0r
                radius = DimenUtils.dp(200)
            }.build(view.context)
            TouchAreaUtils.expandTouchArea(it, DimenUtils.dp(200))
            // The start icon is 16dp square and tinted from a theme attribute.
            it.setButtonStartIconDrawable(TuxIconParams().apply {
                width = IntBox.valueOf(DimenUtils.dp(16))
                height = IntBox.valueOf(DimenUtils.dp(16))
                iconRes = R.raw.icon_video_fill
                tintAttr = R.attr.a1c
            }.build(view.context))
        }
        TouchAreaUtils.expandTouchArea(containerView.value as View, DimenUtils.dp(10))
    }

    override val layoutRes: Int
        get() = R.layout.f0c
}
