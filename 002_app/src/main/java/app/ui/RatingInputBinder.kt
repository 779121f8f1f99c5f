/*
 * Counterpart of RatingBarBinder for a RatingInputView: binding detaches the entrance's
 * ratingBarView listener, then attaches the wrapped listener to this input.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiReviewWriteEntranceWithAvatarSingleAssemV2
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

class RatingInputBinder(
    private val ratingInput: RatingInputView,
    private val entrance: PoiReviewWriteEntranceWithAvatarSingleAssemV2
) : RatingBinder {
    /**
     * Sets the input to 0, the same reset that RatingBarBinder applies.
     */
    override fun reset() {
        ratingInput.setRatingInput(0)
    }

    override fun bindValueListener(listener: AwS559S0100000_25_I1) {
        // Only one of the entrance's rating views reports selections at a time.
        entrance.ratingBarView?.setOnValueSelectedListener(null)
        // Wrapped with 85, while RatingBarBinder passes 84.
        ratingInput.setOnValueSelectedListener(AwS590S0100000_25_I1(listener, 85))
    }
}
