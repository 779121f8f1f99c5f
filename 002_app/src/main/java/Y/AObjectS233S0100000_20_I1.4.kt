/*
 * Reacts to value changes for several recording-screen components, each through a static onChanged
 * handler that takes the observer instance and the changed value. Every handler casts the shared
 * target field to the one component type it drives: MusicCutComponent, CutMusicEntranceComponent,
 * ProgressScene, PanelPresenter2 or RecordProgressController. It then casts the incoming value to
 * the shape it expects, such as a Pair, RecordSegmentsState, Boolean, ActivityResultEvent,
 * ActionEvent8, a tab tag or AnimState. From that value it updates cut-entrance visibility,
 * progress UI, record enablement, panel loaders or stored story-tab state. A target of the wrong
 * type, or a non-null cast on a null value, throws instead of being ignored.
 */
package Y

import X.ActionEvent8
import X.ActivityResultEvent
import X.AnimState
import X.ArrayUtils
import X.ChangeObserver
import X.CutMusicEntranceComponent
import X.DMRecordTitleApi
import X.EditorResourceManager
import X.EditorTabType
import X.EditorTabTypeUtils
import X.LoadResult
import X.LoadState15
import X.PanelPresenter2
import X.RecordModeChecks
import X.RecordSegmentsState
import X.ShootWayMatcher
import X.StickerSaveParams
import X.StoryLandingStrategyStore
import X.TabTypeMatcher
import android.content.Intent
import android.text.TextUtils
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.RecordContextUtils
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabPageConfig
import com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent
import com.ss.android.ugc.gamora.recorder.progress.ProgressScene
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController

/**
 * Holds one component in target, and the companion handlers act on it, so one class serves every
 * component type listed in the handlers.
 */
open class AObjectS233S0100000_20_I1 : ChangeObserver {
    /**
     * Untyped on purpose of the handlers' casts: each handler casts this to its own component
     * type, so it must already hold that type when the handler runs.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Expects a Pair whose first element is any Number, widened to Long, and whose second is
         * an AVMusic or null; a null value does nothing.
         */
        @JvmStatic
        fun `onChanged$332`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (o1 as Pair<*, *>?)?.let {
                (i.target as MusicCutComponent).onMusicCut((it.first as Number).toLong(), it.second as AVMusic?)
            }
        }

        /**
         * Ignores the value and always turns music cutting off on the entrance component.
         */
        @JvmStatic
        fun `onChanged$333`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (i.target as CutMusicEntranceComponent).setMusicCutEnabled(false)
        }

        /**
         * Recomputes whether the cut entrance should show from a RecordSegmentsState; a null state
         * changes nothing.
         */
        @JvmStatic
        fun `onChanged$334`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (o1 as RecordSegmentsState?)?.let {
                // A missing music yields null here, which later forces the entrance hidden.
                val music = (i.target as CutMusicEntranceComponent).shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()
                // Duration mode selects the limit: the component's MAX_SHOOT_DURATION when set,
                // otherwise 15 * 1000 = 15000.
                val maxDuration = if ((i.target as CutMusicEntranceComponent).shortVideoContext.cameraComponentModel.mCurrentDurationMode) {
                    CutMusicEntranceComponent.MAX_SHOOT_DURATION
                } else {
                    15 * 1000L
                }
                // Only shows when nothing is recorded, not in retake or editor-pro mode, and the
                // music is too long or its shoot length differs from its full length. Example with
                // limit 15000: shootDuration 20000 shows it; shootDuration 14000 with duration
                // 14500 differs by 500 and hides it; with duration 15200 the gap of 1200 shows it.
                val cutEntranceIsAvailable = if (it.totalDuration == 0L && it.segments.isEmpty()) {
                    !((i.target as CutMusicEntranceComponent).shortVideoContext.cameraComponentModel.isRetakeMode
                            || (i.target as CutMusicEntranceComponent).shortVideoContext.cameraComponentModel.isEditorProRecordMode)
                            && music != null && (music.shootDuration > maxDuration
                            || Math.abs(music.shootDuration - music.duration) >= 1000)
                } else {
                    false
                }
                // Compares with the current value first, so the setter runs only on an actual
                // change.
                if (cutEntranceIsAvailable != (i.target as CutMusicEntranceComponent).cutEntranceVisible.peekValue()) {
                    (i.target as CutMusicEntranceComponent).setCutEntranceVisible(cutEntranceIsAvailable)
                }
            }
        }

        /**
         * Hides the cut entrance whatever the value is.
         */
        @JvmStatic
        fun `onChanged$335`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (i.target as CutMusicEntranceComponent).setCutEntranceVisible(false)
        }

        /**
         * Only a true value hides the entrance; false leaves visibility as it was.
         */
        @JvmStatic
        fun `onChanged$336`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            // Non-null cast, so a null value throws here.
            if (o1 as Boolean) {
                (i.target as CutMusicEntranceComponent).setCutEntranceVisible(false)
            }
        }

        /**
         * Resets the cut entrance when recording is back at its start.
         */
        @JvmStatic
        fun `onChanged$337`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            val recordData = (i.target as CutMusicEntranceComponent).shortVideoContext.getRetakeContext()?.recordData
            // A retake carrying more than one segment keeps the entrance untouched.
            if (recordData != null && recordData.segmentData != null && recordData.segmentData.size > 1) {
                return
            }
            // Does nothing once any segment exists.
            if ((i.target as CutMusicEntranceComponent).shortVideoContext.getSegments().isEmpty()) {
                // Visibility is only forced when no fixed music is set, but refreshCutEntrance
                // still runs either way.
                if (!(i.target as CutMusicEntranceComponent).shortVideoContext.hasFixedMusic()) {
                    (i.target as CutMusicEntranceComponent).setCutEntranceVisible(
                        !((i.target as CutMusicEntranceComponent).shortVideoContext.cameraComponentModel.isRetakeMode
                                || (i.target as CutMusicEntranceComponent).shortVideoContext.cameraComponentModel.isEditorProRecordMode)
                    )
                }
                (i.target as CutMusicEntranceComponent).refreshCutEntrance()
            }
        }

        /**
         * Turns story record state on for the sticker logic, skipped when there is no sticker
         * logic.
         */
        @JvmStatic
        fun `onChanged$338`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            val mStickerLogic = (i.target as ProgressScene).stickerLogic
            val mShortVideoContext = (i.target as ProgressScene).mShortVideoContext
            // Requires the creative model to say it is not in the story tab while the context
            // reports a story or photo tab.
            if (mStickerLogic != null && !mShortVideoContext.creativeModel.isInStoryTab && mShortVideoContext.isStoryOrPhotoTab) {
                mStickerLogic.setStoryRecordState(true)
            }
        }

        /**
         * Clears story record state and posts false to the recording flow; a null sticker logic
         * makes this a no-op.
         */
        @JvmStatic
        fun `onChanged$339`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (i.target as ProgressScene).stickerLogic?.apply {
                setStoryRecordState(false)
                isRecordingFlow.post(false)
            }
        }

        /**
         * Handles a Boolean for the panel presenter: true retries a failed primary panel and runs
         * any pending action, false releases loaded panels; null does nothing.
         */
        @JvmStatic
        fun `onChanged$34`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (o1 as Boolean?)?.let {
                // The pending action is invoked once and then cleared, so a later true does not
                // repeat it.
                if (it) {
                    (i.target as PanelPresenter2).getPanelLoaders()?.let {
                        (it.primaryLoader)?.let {
                            // Retries only an enabled primary loader whose current key's
                            // LoadResult is in ERROR state; a null result is skipped.
                            if (it.enabled && (it.stateOf(it.currentKey, false).value as LoadResult?)?.state == LoadState15.ERROR) {
                                it.lazyPanel.value.retry()
                            }
                        }
                    }
                    ((i.target as PanelPresenter2).pendingAction as (() -> Any?)?)?.invoke()
                    (i.target as PanelPresenter2).pendingAction = null
                } else {
                    (i.target as PanelPresenter2).getPanelLoaders()?.let {
                        (it.primaryLoader)?.let {
                            // isInitialized guards the release so that releasing never builds a
                            // panel that was never loaded.
                            if (it.enabled && it.lazyPanel.isInitialized()) {
                                it.lazyPanel.value.release()
                            }
                        }
                        (it.secondaryLoader)?.let {
                            if (it.enabled && it.lazyPanel.isInitialized()) {
                                // The secondary loader also drops its current key, while the
                                // primary keeps its key.
                                it.currentKey = null
                                it.lazyPanel.value.release()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Pushes the current visibility back into the state holder, normalised to a plain Boolean;
         * nothing happens while the current value is null.
         */
        @JvmStatic
        fun `onChanged$340`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            if ((i.target as RecordProgressController).progressVisibleState.getCurrent() != null) {
                (i.target as RecordProgressController).progressVisibleState.update((i.target as RecordProgressController).progressVisibleState.getCurrent() == true)
            }
        }

        /**
         * Resets the progress UI when not in retake mode.
         */
        @JvmStatic
        fun `onChanged$341`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            if (!(i.target as RecordProgressController).shortVideoContext.cameraComponentModel.isRetakeMode) {
                // The progress bar is only made visible for an interactive controller.
                if ((i.target as RecordProgressController).interactive) {
                    (i.target as RecordProgressController).getProgressScene().setProgressVisible(true)
                }
                // The progress view is asserted non-null with !!, so a hidden-progress check is
                // the only guard before reset.
                if (!(i.target as RecordProgressController).shortVideoContext.isProgressHidden()) {
                    (i.target as RecordProgressController).getProgressScene().progressView!!.reset()
                }
                // For DM recording, re-enables the title when a DMRecordTitleApi is currently
                // available.
                if (RecordContextUtils.isDmRecord((i.target as RecordProgressController).shortVideoContext)) {
                    ((i.target as RecordProgressController).recordAdapterApi.dmTitleApi().getCurrent() as DMRecordTitleApi?)?.let {
                        it.setTitleEnabled(
                            true
                        )
                    }
                }
            }
        }

        /**
         * Treats the value as an activity result: first is the request code, second the result
         * code, third the Intent or null.
         */
        @JvmStatic
        fun `onChanged$342`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (o1 as ActivityResultEvent).let {
                // With combineTakePhoto set, every result is ignored.
                if (!(i.target as RecordProgressController).combineTakePhoto) {
                    // Green screen with a kit config always disables recording and stops, before
                    // any request code is checked.
                    if ((i.target as RecordProgressController).shortVideoContext.isGreenScreenMode() && (i.target as RecordProgressController).shortVideoContext.greenScreenKitConfig != null) {
                        (i.target as RecordProgressController).getRecordControlApi5().setRecordEnabled(false)
                        return
                    }
                    // Request code 12348 enables recording whatever the result code.
                    if ((it.first as Number).toInt() == 12348) {
                        (i.target as RecordProgressController).getRecordControlApi5().setRecordEnabled(true)
                        return
                    }
                    // -1 is the platform's Activity.RESULT_OK, so the rest only runs for
                    // successful results.
                    if (-1 == (it.second as Number).toInt()) {
                        // Requests 12345, 12346 and 12357 enable recording only when the context
                        // allows enabling on result.
                        if (RecordContextUtils.shouldEnableRecordOnResult((i.target as RecordProgressController).shortVideoContext)
                            && ((it.first as Number).toInt() == 12346 || (it.first as Number).toInt() == 12345 || (it.first as Number).toInt() == 12357)
                        ) {
                            (i.target as RecordProgressController).getRecordControlApi5().setRecordEnabled(true)
                        }
                        // For request 12344 both extras are read independently, so one result can
                        // clear all segments and then also delete the last one.
                        if ((it.first as Number).toInt() == 12344) {
                            (it.third as Intent?)?.run {
                                if (getBooleanExtra("extra_clear_all_segments", false)) {
                                    (i.target as RecordProgressController).getRecordControlApi5().clearSegments(
                                        true,
                                        false,
                                        true
                                    )
                                }
                            }
                            (it.third as Intent?)?.run {
                                if (getBooleanExtra("extra_delete_last_segment", false)) {
                                    (i.target as RecordProgressController).getRecordControlApi5()
                                        .deleteLastSegment(StickerSaveParams("delete last fragment"))
                                }
                            }
                        }
                    }
                }
            }

        }

        /**
         * Clears the mix cache for the newest file in the workspace segment folder, then resets
         * progress if nothing is recorded.
         */
        @JvmStatic
        fun `onChanged$343`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            val workSpace = (i.target as RecordProgressController).shortVideoContext.cameraComponentModel.mWorkspace
            // Each step stays null when the step before it is null, so a missing workspace, file
            // list or last file passes null to clearMixCache.
            val dirName = if (workSpace != null) workSpace.segmentFolder.getFiles() else null
            val lastFile = if (dirName != null) ArrayUtils.lastOrNull(dirName) else null
            val lastPath = if (workSpace != null && dirName != null && lastFile != null) lastFile.path else null
            EditorResourceManager.clearMixCache(lastPath)
            // The reset matches the retake-guarded reset above but also requires zero recorded
            // duration.
            if ((i.target as RecordProgressController).shortVideoContext.getRecordedDuration() == 0L
                && !(i.target as RecordProgressController).shortVideoContext.cameraComponentModel.isRetakeMode
            ) {
                if ((i.target as RecordProgressController).interactive) {
                    (i.target as RecordProgressController).getProgressScene().setProgressVisible(true)
                }
                if (!(i.target as RecordProgressController).shortVideoContext.isProgressHidden()) {
                    (i.target as RecordProgressController).getProgressScene().progressView!!.reset()
                }
            }
        }

        /**
         * Handles a tab switch event: stores a per-shoot-way tab value, then adjusts progress and
         * record mode for the tabs left and entered.
         */
        @JvmStatic
        fun `onChanged$344`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (o1 as ActionEvent8).run {
                val newShootWay = (i.target as RecordProgressController).shortVideoContext.shootWay
                val newShootMode = (i.target as RecordProgressController).shortVideoContext.shootMode
                // The store instance is null for excluded shoot ways, so storage happens only for
                // non-excluded story shoot ways or "direct_shoot".
                if ((if (ShootWayMatcher.matches(newShootWay, BottomTabPageConfig.excludedShootWays)) null else StoryLandingStrategyStore.INSTANCE) != null
                    && (ShootWayMatcher.matches(newShootWay, BottomTabPageConfig.storyShootWays) || newShootWay == "direct_shoot")
                ) {
                    // The key embeds the shoot way; for example, shoot way "direct_shoot" with
                    // shoot mode 20 stores 2 under
                    // "story_separate_lightening_tab_when_leave_direct_shoot".
                    StoryLandingStrategyStore.store.storeInt(
                        "story_separate_lightening_tab_when_leave_$newShootWay",
                        when (newShootMode) {
                            // Shoot modes map to 1, 0 or 2 by these groups, and any other mode
                            // stores -1.
                            2, 15, 24 -> 1
                            10, 11, 14, 18 -> 0
                            20, 23 -> 2
                            else -> -1
                        }
                    )
                }
                // Everything below runs only when the event reports a changed tab.
                if (tabChanged) {
                    val currentRecordMode = currentTab as CharSequence?
                    val originalRecordMode = originalTab as CharSequence?
                    val recordTitle = (i.target as RecordProgressController).getHostContext().getString(2131847338)
                    // Leaving the record-title tab for a different tab resets recording; otherwise
                    // leaving a lightening or quick-lightening tab turns interactivity off.
                    if (TextUtils.equals(originalRecordMode, recordTitle)
                        && (!TextUtils.equals(currentTab as CharSequence?, recordTitle))
                    ) {
                        (i.target as RecordProgressController).resetRecording(true)
                    } else if (EditorTabTypeUtils.isLighteningTab(originalRecordMode) || TextUtils.equals(
                            originalRecordMode,
                            EditorTabType.RECORD_LIGHTENING_QUICK.tag
                        )
                    ) {
                        (i.target as RecordProgressController).setInteractiveState(false)
                    }
                    // Leaving photo swap or DM group shot turns press recording back on,
                    // independently of the checks above.
                    if (TextUtils.equals(originalRecordMode, EditorTabType.PHOTO_SWAP.tag)
                        || TextUtils.equals(originalRecordMode, EditorTabType.DM_GROUP_SHOT.tag)
                    ) {
                        (i.target as RecordProgressController).setEnablePressRecording2(true)
                    }
                    // The destination tab picks the first matching branch. The text lightening tab
                    // is tested before the general lightening test, so it only disables
                    // interactivity. In the DM branches && binds tighter than ||, so DM camera
                    // counts only with the matching isDmVideoMode, while the DM photo or video
                    // lightening tags match on their own.
                    if (EditorTabTypeUtils.isTimelineTab(currentRecordMode)) {
                        (i.target as RecordProgressController).setTimelineEmpty(false, false)
                    } else if (TextUtils.equals(currentRecordMode, EditorTabType.RECORD_LIGHTENING_TEXT.tag)) {
                        (i.target as RecordProgressController).setInteractiveState(false)
                    } else if (EditorTabTypeUtils.isLighteningTab(currentRecordMode)) {
                        (i.target as RecordProgressController).resetToDefault()
                    } else if (EditorTabTypeUtils.isCameraTab(currentRecordMode)) {
                        (i.target as RecordProgressController).resetProgressState(false)
                        (i.target as RecordProgressController).updateProgressBar(3, false)
                        (i.target as RecordProgressController).cameraApiComponent.setCameraMode(0)
                        (i.target as RecordProgressController).setTimelineEmpty(true, false)
                    } else if (TextUtils.equals(currentRecordMode, EditorTabType.NEW_BOTTOM_STORY.tag)) {
                        (i.target as RecordProgressController).restartRecording()
                    } else if (TextUtils.equals(currentRecordMode, EditorTabType.NEW_BOTTOM_DM_CAMERA.tag)
                        && !(i.target as RecordProgressController).isDmVideoMode
                        || TextUtils.equals(
                            currentRecordMode,
                            EditorTabType.RECORD_LIGHTENING_DM_PHOTO.tag
                        )
                    ) {
                        (i.target as RecordProgressController).isDmVideoMode = false
                        (i.target as RecordProgressController).updateRecordMode()
                        (i.target as RecordProgressController).setEnablePressRecording2(true)
                        (i.target as RecordProgressController).updateProgressBar(3, false)
                    } else if (TextUtils.equals(currentRecordMode, EditorTabType.NEW_BOTTOM_DM_CAMERA.tag)
                        && (i.target as RecordProgressController).isDmVideoMode
                        || TextUtils.equals(
                            currentRecordMode,
                            EditorTabType.RECORD_LIGHTENING_DM_VIDEO.tag
                        )
                    ) {
                        (i.target as RecordProgressController).isDmVideoMode = true
                        (i.target as RecordProgressController).resetToDefault()
                    } else if (TextUtils.equals(currentRecordMode, EditorTabType.PHOTO_SWAP.tag)) {
                        (i.target as RecordProgressController).updateRecordMode()
                        (i.target as RecordProgressController).updateProgressBar(3, true)
                    } else if (TextUtils.equals(currentRecordMode, EditorTabType.DM_GROUP_SHOT.tag)) {
                        (i.target as RecordProgressController).updateRecordMode()
                        (i.target as RecordProgressController).updateProgressBar(3, true)
                    }
                }
            }
        }

        /**
         * Hides the progress bar whatever the value is.
         */
        @JvmStatic
        fun `onChanged$345`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (i.target as RecordProgressController).getProgressScene().setProgressVisible(false)
        }

        /**
         * Reacts to a new tab tag by resetting progress, syncing record mode and enabling progress
         * except on photo tabs.
         */
        @JvmStatic
        fun `onChanged$346`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            // A null tag or the text lightening tab returns before any state is reset.
            if (o1 == null || o1 == EditorTabType.RECORD_LIGHTENING_TEXT.tag) {
                return
            }
            (i.target as RecordProgressController).resetProgressState(false)
            // Record mode is only touched when the context needs tab-mode sync or uses tab record
            // mode: photo tabs update it, and other tabs reset it to the context's default.
            if (RecordModeChecks.needsTabModeSync((i.target as RecordProgressController).shortVideoContext) || RecordContextUtils.usesTabRecordMode((i.target as RecordProgressController).shortVideoContext)) {
                if (TabTypeMatcher.isPhotoTab(o1)) {
                    (i.target as RecordProgressController).updateRecordMode()
                } else {
                    (i.target as RecordProgressController).resetRecordMode(RecordContextUtils.getDefaultRecordMode((i.target as RecordProgressController).shortVideoContext))
                }
            }
            (i.target as RecordProgressController).updateProgressBar(3, false)
            (i.target as RecordProgressController).setTimelineEmpty((i.target as RecordProgressController).shouldShowCameraGuide(), false)
            (i.target as RecordProgressController).getProgressScene().progressEnabled = !TabTypeMatcher.isPhotoTab(o1)
        }

        /**
         * Refreshes the progress bar and disables progress while stitching or retaking.
         */
        @JvmStatic
        fun `onChanged$347`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (i.target as RecordProgressController).updateProgressBar(3, false)
            (i.target as RecordProgressController).getProgressScene().progressEnabled = !(i.target as RecordProgressController).isStitchOrRetake()
        }

        /**
         * Shows the progress scene for true when the camera guide should show, and hides it
         * otherwise.
         */
        @JvmStatic
        fun `onChanged$348`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            // Non-null Boolean cast: a null value throws.
            if (o1 as Boolean && (i.target as RecordProgressController).shouldShowCameraGuide()) {
                // isShowing checks keep show and hide from being sent to a scene already in that
                // state.
                if (!(i.target as RecordProgressController).sceneManager.isShowing((i.target as RecordProgressController).getProgressScene())) {
                    (i.target as RecordProgressController).sceneManager.show((i.target as RecordProgressController).getProgressScene())
                }
            } else {
                if ((i.target as RecordProgressController).sceneManager.isShowing((i.target as RecordProgressController).getProgressScene())) {
                    (i.target as RecordProgressController).sceneManager.hide((i.target as RecordProgressController).getProgressScene())
                }
            }
        }

        /**
         * Observes the AnimState's state data with the controller as owner and a new observer of
         * this class built with the controller and 375; a null AnimState or null state data
         * registers nothing.
         */
        @JvmStatic
        fun `onChanged$349`(i: AObjectS233S0100000_20_I1, o1: Any?) {
            (o1 as AnimState?)?.getStateData()?.observe(
                i.target as RecordProgressController,
                AObjectS233S0100000_20_I1(i.target as RecordProgressController, 375)
            )
        }
    }
}
