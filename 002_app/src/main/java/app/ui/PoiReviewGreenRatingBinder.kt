package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import kotlin.jvm.internal.AFwS240S0000000_25_I1

class PoiReviewGreenRatingBinder(viewProvider: () -> View?) :
    ReviewActionCell(
        viewProvider,
        AFwS240S0000000_25_I1.`get$arr$`(41),
        AFwS240S0000000_25_I1.`get$arr$`(42),
        AFwS240S0000000_25_I1.`get$arr$`(43),
    ) {

    override fun bindRating(ratingView: ReviewItemView, model: PoiReviewsApi.PoiReviewModel) {
        val ctx = this.currentView()?.context
        // 暗色模式下使用更亮的绿色
        val color = if (ctx != null && DarkModeChecker.isDarkMode(ctx)) ColorProtector.parseColor("#00EB5B") else ColorProtector.parseColor("#00B747")
        ratingView.setRating(RatingInfo(model.content?.let { ReviewUtils.ratingOf(it).toInt() } ?: 0, 5, color))
    }
}
