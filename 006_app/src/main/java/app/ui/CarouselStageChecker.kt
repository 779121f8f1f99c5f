/*
 * Decides whether the stage can play a given item by looking up its entry in a plays response.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.creation.carousel.GetStagePlaysResponse

object CarouselStageChecker {

    @JvmStatic
    fun isStagePlayable(response: GetStagePlaysResponse?, itemId: String?): Boolean {
        // Returns false when the id is missing, the response is missing, or no play matches the
        // id. Otherwise the first matching play's flag decides.
        if (itemId.isNullOrEmpty()) return false
        val plays = response?.plays.orEmpty()
        val play = plays.firstOrNull { it.itemId == itemId } ?: return false
        return play.isPlayable
    }
}
