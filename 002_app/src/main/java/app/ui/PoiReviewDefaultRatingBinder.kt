/*
 * Binds a review's rating with the default star color, out of five; a review with null content
 * shows zero.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

class PoiReviewDefaultRatingBinder(viewProvider: () -> View?) : ReviewOtherItem(viewProvider) {

    override fun bindRating(ratingView: ReviewItemView, model: PoiReviewsApi.PoiReviewModel) {
        ratingView.setRating(RatingInfo(model.content?.let { ReviewUtils.ratingOf(it).toInt() } ?: 0, 5, null))
    }
}
