/*
 * Drives a guide card's fake playback. It steps the component's progress bar every 300 ms from
 * type2Time to type1Time, then reports playback completion and either moves to the next card or
 * closes the detail view, and finally resets progress. All of it runs between matching TraceLogger
 * begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardFakePlayerComponent
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager
import kotlinx.coroutines.delay

suspend fun startGuideCardTimer(type2Time: Int,
                                type1Time: Int,
                                storyGuideUploadCardFakePlayerComponent: StoryGuideUploadCardFakePlayerComponent): Unit {
    TraceLogger.begin("StoryGuideUploadCardFakePlayerComponent@6179.startTimer\$1")
    val res = storyGuideUploadCardFakePlayerComponent

    // Inclusive range; if type2Time exceeds type1Time the loop does not run and completion follows
    // at once.
    for (i in type2Time..type1Time) {
        res.currentStep = i
        // Example: i=10 gives progress 3000 of 10000, shown as 0.3 and animated over 300; i=33
        // gives 9900, leaving 100, so progress clamps to 10000 and animates over 100.
        var progress = i * 300L
        var duration = 10000 - progress
        if (duration <= 300) {
            progress = 10000
        } else {
            duration = 300
        }
        val realProgress = progress / 10000.0
        res.progressAbility.value?.setProgress(realProgress.toFloat(), 0,duration)
        delay(300)
    }
    if (res.isStoryAweme)
    {
        res.playViewModel.value.onPlayCompleted("story_immersive_highlight_guide_card_aid")
        if (res.cardAbility.value?.hasNextPage() == true) {
            res.cardAbility.value?.scrollToNext(
                "auto"
            )
        }
        else{
            val detailBaseAbility = FragmentUtils.findFragment(res)?.findDetailBaseAbility()
            detailBaseAbility?.closeDetail(-1, "auto")
        }

    }
    else{
        res.playViewModel.value.onPlayCompleted(
            "story_immersive_guide_upload_card_aid"
        )
        val storyInsertCard = StoryGuideUploadCardManager.insertCards[StoryGuideUploadCardManager.currentKey()]
        // A missing card makes this null rather than false, so that case falls through to closing
        // the detail.
        if (storyInsertCard?.insertLast() == false) {
            res.cardAbility.value?.scrollToNext(
                "auto"
            )
            res.cardAbility.value?.refresh()
        }
        else{
            val detailBaseAbility = FragmentUtils.findFragment(res)?.findDetailBaseAbility()
            detailBaseAbility?.closeDetail(-1, "auto")
        }
    }
    res.resetProgress(0)
    TraceLogger.end("StoryGuideUploadCardFakePlayerComponent@6179.startTimer\$1")
}
