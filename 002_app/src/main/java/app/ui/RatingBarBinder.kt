/*
 * Adapts a RatingBarView to RatingBinder. Binding a listener first detaches the entrance's
 * ratingInputView listener, so selections are reported only from this bar.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiReviewWriteEntranceWithAvatarSingleAssemV2
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

class RatingBarBinder(
    private val ratingBar: RatingBarView,
    private val entrance: PoiReviewWriteEntranceWithAvatarSingleAssemV2
) : RatingBinder {
    /**
     * Sets the bar's input to 0.
     */
    override fun reset() {
        ratingBar.setRatingInput(0)
    }

    override fun bindValueListener(listener: AwS559S0100000_25_I1) {
        // Only one of the entrance's rating views reports selections at a time.
        entrance.ratingInputView?.setOnValueSelectedListener(null)
        // The wrapper gets 84 here, while RatingInputBinder passes 85.
        ratingBar.setOnValueSelectedListener(AwS590S0100000_25_I1(listener, 84))
    }
}
