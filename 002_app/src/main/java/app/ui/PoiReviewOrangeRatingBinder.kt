package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import kotlin.jvm.internal.AFwS240S0000000_25_I1

class PoiReviewOrangeRatingBinder(viewProvider: () -> View?) :
    ReviewActionCell(
        viewProvider,
        AFwS240S0000000_25_I1.`get$arr$`(38),
        AFwS240S0000000_25_I1.`get$arr$`(39),
        AFwS240S0000000_25_I1.`get$arr$`(40),
    ) {

    override fun bindModel(model: PoiReviewsApi.PoiReviewModel) {
        reviewView?.setRatingActiveColor(ColorProtector.parseColor("#ED742E"))
    }
}
