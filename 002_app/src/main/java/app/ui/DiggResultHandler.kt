/*
 * Handles the result of a digg request. On failure it does nothing. On success, when the view
 * model is liked and the item is null or has a non-zero userDigg, it lowers diggCount by one,
 * pushes state through withState, posts a DiggEvent and clears the item's like flag. Any other
 * successful case with an item only clears the like flag if the item is marked disliked.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isUserDislike
import kotlin.jvm.internal.AwS105S0400000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

public class DiggResultHandler(@JvmField val viewModel: VideoDiggVM) : ArityFunction(2), (Boolean, Aweme?) -> Unit {
    override fun invoke(success: Boolean, aweme: Aweme?) {
        if (success) {
            if (viewModel.isLiked) {
                // aweme is non-null whenever this test fails, so the fall-through to the dislike
                // check can use it unchecked.
                if ((aweme == null) || (aweme.userDigg != 0)) {
                    viewModel.updateAwemeDigg(aweme, true)
                    viewModel.diggCount -= 1L
                    // The count and the 1/0 flag posted below are read from these holders after
                    // withState returns, so whatever the callback stores in them is what the event
                    // carries.
                    val count = LongHolder()
                    count.element = viewModel.computeDiggCount(aweme, false)
                    val likeUiChange = BooleanHolder()
                    viewModel.withState(AwS105S0400000_26_I1(viewModel, count, aweme, likeUiChange, 7))
                    if (aweme != null) {
                        EventCenter.post(DiggEvent(aweme.aid, count.element, if (likeUiChange.element) 1 else 0, DiggSource.ICON))
                        aweme.setLike(false)
                    }
                    return
                }
            } else if (aweme == null) {
                return
            }
            if (aweme.isUserDislike()) {
                viewModel.withState(AwS560S0100000_26_I1(viewModel, 394))
                aweme.setLike(false)
            }
        }
    }
}
