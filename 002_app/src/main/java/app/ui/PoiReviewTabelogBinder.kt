/*
 * Binds a review in the Tabelog style: orange rating stars, plus a link click listener when the
 * author has a non-empty external URL.
 */
package app.ui

import Y.ACListenerS23S1300000_25_I1
import android.view.View
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

/**
 * Tabelog 样式：橙色评分星；作者带外链时绑定点击事件。
 */
class PoiReviewTabelogBinder(
    viewProvider: () -> View?,
    val contextProvider: () -> PoiReviewTabelogContext?,
) : ReviewOtherItem(viewProvider) {
    override fun bindModel(model: PoiReviewsApi.PoiReviewModel) {
        val view = reviewView ?: return
        view.setRatingActiveColor(ColorProtector.parseColor("#ED742E"))
        // With no context, the orange color is still applied, but no link listener is set.
        val ctx = contextProvider() ?: return
        val externalUrl = model.author?.externalUrl
        if (externalUrl.isNullOrEmpty()) return
        view.setLinkClickListener(
            ACListenerS23S1300000_25_I1(this, ctx, model, externalUrl, 0),
            true,
        )
    }
}
