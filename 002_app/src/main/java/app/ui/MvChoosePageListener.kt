/*
 * Drives the media chooser scene when its pager changes tabs. Scroll state sets or clears the
 * scene's user-swiping flag. Each page selection does several things in turn: it updates the
 * header and the confirm state, records the entered tab and analytics, handles the live-recordings
 * and AI-content guides and media playback, and then refreshes every tab fragment. The listener
 * keeps no state of its own; it only reads and writes fields of the MvChoosePhotoScene it was
 * built with.
 */
package app.ui

import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene

class MvChoosePageListener(val scene: MvChoosePhotoScene) : PageChangeAdapter() {
    override fun onPageScrollStateChanged(state: Int) {
        // SCROLL_STATE_SETTLING matches no branch, so the swiping flag keeps its last value while
        // the pager settles.
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> scene.isUserSwipingTab = false
            ViewPager.SCROLL_STATE_DRAGGING -> scene.isUserSwipingTab = true
        }
    }

    override fun onPageSelected(position: Int) {
        if (position == scene.livePhotoPosition) {
            scene.updateLivePhotoTabBadgeIfNeed()
        }
        // Leaving the AI content tab pauses its media controller, so playback does not continue
        // off-screen.
        if (position != scene.aiContentPosition) {
            scene.chooseAiContentFragment?.let {
                Logger.log(AiContentConstants.TAG, "ChooseAiContentFragment", "onPageUnselected: page unselected")
                it.mediaController?.setPaused(true)
            }
        }

        scene.updatePermissionLayout()

        // The branches compare against scene fields in order, so if two positions hold the same
        // value, only the first listed branch runs.
        when (position) {
            scene.allPosition -> {
                scene.updatePageHeader(position, false, null)
            }

            scene.videoPosition -> {
                scene.updatePageHeader(position, true, scene.selectVideoList)
            }

            scene.photoPosition -> {
                scene.updatePageHeader(position, true, scene.selectPhotoList)
            }

            scene.livePhotoPosition -> {
                scene.updatePageHeader(position, true, scene.selectPhotoList)
            }

            // On the AI content and live recordings tabs, confirmation is switched off until
            // something else re-enables it.
            scene.aiContentPosition -> {
                scene.updatePageHeader(position, true, scene.selectPhotoList)
                scene.chooseMediaViewModel?.postStateUpdate {
                    canConfirm = false
                }
            }

            scene.liveRecordingsPosition -> {
                scene.updatePageHeader(position, true, scene.selectPhotoList)
                scene.chooseMediaViewModel?.postStateUpdate {
                    canConfirm = false
                }
            }
        }

        val currentTabName = scene.getTabNameForPosition(position)
        // Empty tab names are not added to enteredTab.
        if (currentTabName.isNotEmpty()) {
            scene.shortVideoContext?.creativeModel?.albumModel?.enteredTab?.add(currentTabName)
        }
        val source = when (currentTabName) {
            "ai_image" -> scene.chooseMediaViewModel?.tabSource ?: ""
            "live_recordings" -> scene.chooseMediaViewModel?.currentTab ?: ""
            else -> ""
        }
        scene.mobUploadChangeTab(
            position,
            currentTabName,
            scene.getLivePhotoCount(position),
            source
        )

        // The flag is set before reporting, so the entrance-show event fires at most once per
        // scene, and only once the tab is visible.
        if (scene.liveRecordingsPosition >= 0 && !scene.liveRecordingsEntranceShowReported) {
            if (scene.isLiveRecordingsTabVisible()) {
                scene.liveRecordingsEntranceShowReported = true
                scene.mobLiveRecordingsTabEntranceShow()
            }
        }

        // A floating guide is cleared on entering its tab unless it is the scene's initial guide
        // model; this happens only while sceneContext is non-null.
        if (currentTabName == "live_recordings") {
            scene.sceneContext?.let {
                if (scene.floatingLiveRecordingsModel != scene.initialGuideModel) {
                    scene.floatingLiveRecordingsModel = null
                }
            }
            scene.mobEnterLiveRecordingsTab()
        } else if (currentTabName == "ai_image") {
            scene.sceneContext?.let {
                if (scene.floatGuideModel != scene.initialGuideModel) {
                    scene.floatGuideModel = null
                }
            }
            scene.chooseAiContentFragment?.let { fragment ->
                val timestamp = System.currentTimeMillis()
                Logger.log(
                    AiContentConstants.TAG,
                    "ChooseAiContentFragment",
                    "onPageSelected: setting pageSelectedFlow timestamp to $timestamp"
                )
                fragment.pageSelectedFlow.value = timestamp
                val isTabVisible = fragment.contentView?.isVisible == true
                val paused = fragment.mediaController?.pausedState()?.value ?: true
                val isEmpty = fragment.adapter.itemCount == 0
                // A visible tab that is paused with 3 items resumes, and a visible, paused tab
                // with 0 items stays paused. An invisible tab is always paused. A missing paused
                // state counts as paused.
                if (isTabVisible && (!paused || !isEmpty)) {
                    fragment.mediaController?.setPaused(false)
                } else {
                    fragment.mediaController?.setPaused(true)
                }
            }
            // The AI content green dot is cleared only when a path is set.
            if (scene.aiContentAggregationGreenDotPath.isNotEmpty()) {
                scene.aiContentDataManager.let { manager ->
                    AlbumAiContentService.service?.clearGreenDot(scene.aiContentAggregationGreenDotPath)
                }
            }
        }

        val isAiContentOrLiveRecordingsTab =
            currentTabName == "ai_image" || currentTabName == "live_recordings"
        scene.handlePartialMediaAccessBannerVisibility(isAiContentOrLiveRecordingsTab)

        scene.chooseMediaViewModel?.tabSource = "tab"

        // All tab fragments are refreshed after every selection; null fragments are skipped.
        scene.chooseAllFragment?.refresh()
        scene.chooseAiContentFragment?.refresh()
        scene.chooseLiveRecordingsFragment?.refresh()
        scene.chooseVideoFragment?.refresh()
        scene.mvChoosePhotoFragment?.refresh()
        scene.chooseLivePhotoFragment?.refresh()
        scene.updateMultiSelectVisibilityForAiContentTab()
        // lastPosition is written last, so during the calls above it still holds the previously
        // selected position.
        scene.lastPosition = position
    }
}
