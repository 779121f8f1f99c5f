/*
 * Simulates playback on the owner: each step from startSecond to endSecond inclusive stands for
 * 300 ms, sets progress, reports it and suspends 300 ms. Afterwards it counts a completion,
 * reports the play, clears elapsed and offset, and seeks to 0 when needsReset is set; cancelling
 * during delay skips all of that.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FakePlayerComponent
import kotlinx.coroutines.delay

// FakePlayerComponent$startTimer
suspend fun runFakePlayerTimer(owner: FakePlayerComponent, startSecond: Int, endSecond: Int) {
    // If startSecond exceeds endSecond the loop is skipped and completion runs at once.
    for (second in startSecond..endSecond) {
        owner.progress = second
        // Percent of total duration: step 5 with a total of 3000 gives 1500 ms and 50.0.
        val progress = 100f * (second.toLong() * 300L).toFloat() / owner.totalDuration().toFloat()
        owner.playListener?.onPlayProgressChange(progress)
        owner.playListener?.onPlayProgressChange(owner.currentId(), second.toLong() * 300L, owner.totalDuration())
        delay(300L)
    }
    owner.completedCount = owner.completedCount + 1
    if (owner.completedCount == 1) {
        owner.playListener?.onPlayCompletedFirstTime(owner.currentId())
    }
    owner.playListener?.onPlayCompleted(owner.currentId())
    owner.playEventTracker().report(owner.pageTag, false, owner.feedParam(), owner.totalDuration() + owner.offsetDuration, (owner.playEnterBehaviorAbility()?.apply {
        val authorUid = owner.aweme?.getAuthorUid()
        val currentId = owner.currentId()
    })?.enterBehavior())
    owner.elapsed = 0L
    owner.offsetDuration = 0L
    if (owner.needsReset) {
        owner.seekTo(0)
    }
}
