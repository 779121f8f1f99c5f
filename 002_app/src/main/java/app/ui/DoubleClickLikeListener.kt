/*
 * Handles a double-click like on a video item. It raises diggCount by one, recomputes the shown
 * count, pushes it into state, posts a DiggEvent, then reports and logs the like. onReset does
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS39S0200100_26_I1

public class DoubleClickLikeListener(
        @JvmField val longPressManager: VideoDiggVM,
        @JvmField val item: Aweme,
) : ActionTask {

        // Likes only when not liked yet and the user is logged in
        override fun onDoubleClick() {
            if (!longPressManager.isLiked && item.userDigg == 0 && (AccountServiceProvider.get() as AccountUserService).isLogin()) {
                longPressManager.diggCount += 1L
                // This is computed after the increment with true for a liked item, so the posted
                // and stored count already include the new like.
                val event: Long = longPressManager.computeDiggCount(item, true)
                longPressManager.withState(AwS39S0200100_26_I1(longPressManager, event, item, 0));
                EventCenter.post(DiggEvent(item.aid, event, 1, DiggSource.ICON))
                val aid = item.aid
                DiggReporter.report(1, 1, aid)
                longPressManager.logDigg("click_double_like")
            }
        }

        override fun onReset() {
        }
}
