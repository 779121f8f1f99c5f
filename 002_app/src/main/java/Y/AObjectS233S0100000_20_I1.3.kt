/*
 * Routes observed values to the recording screen's components. Each static callback receives the
 * observer and the emitted value. It casts the shared field l0 to the component it drives (a
 * bottom-tab component, a record component or a sticker presenter) and casts the value to the
 * event type it expects. Two callbacks handle a bottom-tab change from start to finish: they
 * record the change, adjust camera and audio permissions from the from and to tags, then update
 * the forbid-audio tab and the sticker tab. The other callbacks show or hide the bottom tab, or
 * write sticker details into a selection event. l0 must hold the matching component before any
 * callback runs, because every callback casts it without a check.
 */
package Y

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import app.ui.ActionEvent8
import app.ui.AddYoursUtils
import app.ui.AnimationEvent2
import app.ui.ClipListState
import app.ui.EventBus
import app.ui.EventTracker42
import app.ui.Logger11
import app.ui.MediaSource3
import app.ui.PageEnterEvent
import app.ui.PageType15
import app.ui.PermissionUtils3
import app.ui.RecordComponent
import app.ui.SelectionEvent4
import app.ui.ShootModeHelper
import app.ui.StayTimeMonitor
import app.ui.StickerPanelParams
import app.ui.StringBuilderUtils
import app.ui.StringResolver9
import app.ui.TabModeHelper
import app.ui.TabNameResolver
import app.ui.ValueObserver
import app.ui.VisibilityFlags
import app.ui.ViewUtils
import app.ui.duetModeTracker
import com.bytedance.als.LiveEvent
import com.bytedance.creativex.recorder.sticker.core.BaseStickerPresenter
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabComponent
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabScene

// Observer callbacks that update the bottom tabs, record permissions, stickers and tab visibility.
open class AObjectS233S0100000_20_I1 : ValueObserver {
    /**
     * Holds the component every callback acts on. It starts as null and each callback casts it
     * with a plain as, so a callback throws if it runs while l0 is null or holds a different type.
     */
    @JvmField
    var l0: Any? = null

    /**
     * The callbacks are static and take the observer as a parameter, so they reach their target
     * only through observer.l0.
     */
    companion object {
        @JvmStatic
        fun `onChanged$238`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // The value must be an ActionEvent8; any other type throws ClassCastException before
            // anything changes.
            val bottomEvent = value as ActionEvent8
            val target = observer.l0 as BottomTabComponent
            target.updateTabEvent(bottomEvent)
            // Read first but used only at the end, where updateTabVisibility gets true only when
            // the new to-tag equals this string.
            val recordTabTag = target.avatarView.requireActivity().getString(2131847338)
            // One entry is appended per event, including repeats of the same tag, so this list
            // grows with every tab change.
            target.debugMatchByView.add(bottomEvent.toTag.toString())
            Logger11.log("LighteningBottomTabComponent", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("bottomTabIndexChangeEvent tagTab : fromTag ").append(bottomEvent.fromTag).append(" toTag ").append(bottomEvent.toTag).append(' ')))
            // The component handles the change itself before stay-time tracking and permission
            // updates run, so those later steps see any state it sets.
            target.handleBottomTabChangedEvent(bottomEvent)
            val currentTag = bottomEvent.toTag.toString()
            // The record or photo check wins over the editor check. For example, an editor to-tag
            // that is not a record or photo tab maps to CREATE, and any other tag maps to NONE.
            val isRecordOrPhotoTab = target.isRecordTab(currentTag) || target.isStoryOrPhotoTab(currentTag)
            val isEditorPhotoTab = currentTag == "record_mode_editor_tab"
            // Both branches derive the same tab type. With tracking enabled the monitor is told
            // directly; otherwise the type is logged and posted as a PageEnterEvent with the
            // current time.
            if (EventTracker42.isTrackingEnabled()) {
                StayTimeMonitor.setTab(if (isRecordOrPhotoTab) PageType15.RECORD else if (isEditorPhotoTab) PageType15.CREATE else PageType15.NONE, System.currentTimeMillis())
            } else {
                val tabType = if (isRecordOrPhotoTab) PageType15.RECORD else if (isEditorPhotoTab) PageType15.CREATE else PageType15.NONE
                Logger11.log("CreativeToolStayTimeMonitor", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("updateBottomTab: tab = ").append(tabType)))
                EventBus.post(PageEnterEvent(tabType, System.currentTimeMillis()))
            }
            // For the two effect-editing shoot ways, or when skipPermissionCheck returns true, the
            // whole rest of the method is skipped: no permission, forbid-audio tab, sticker tab or
            // visibility update happens.
            if (target.getShortVideoContext().shootWay != "editing_effect_page"
                    && target.getShortVideoContext().shootWay != "editing_effect_template"
                    && !target.skipPermissionCheck(bottomEvent)) {
                // Returning from this block skips the remaining permission updates only.
                run permissionCheck@{
                    // Each mode branch fires only when entering that mode: the from-tag must
                    // differ and the to-tag must match. Re-selecting the same tag, such as mv to
                    // mv, falls through to the later checks.
                    if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_mv") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_mv")) {
                        val permissionApiComponent = target.getRecordPermissionApiComponent()
                        if (permissionApiComponent != null) {
                            permissionApiComponent.updatePermissions(false, false, false, false)
                        }
                    } else {
                        // Entering the editor tab or the AI chat tab clears all permissions and
                        // leaves the labeled block early. The duet, live, AISelf and generic
                        // checks are skipped, but the live-exit and sticker steps after the block
                        // still run.
                        if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_editor_tab")) {
                            val toTag = bottomEvent.toTag
                            if (TextUtils.equals(toTag as? CharSequence, "record_mode_editor_tab")) {
                                val permissionApiComponent = target.getRecordPermissionApiComponent()
                                if (permissionApiComponent != null) {
                                    permissionApiComponent.updatePermissions(false, false, false, false)
                                }
                                return@permissionCheck
                            }
                        }
                        if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_ai_chat")) {
                            val toTag = bottomEvent.toTag
                            if (TextUtils.equals(toTag as? CharSequence, "record_mode_ai_chat")) {
                                val permissionApiComponent = target.getRecordPermissionApiComponent()
                                if (permissionApiComponent != null) {
                                    permissionApiComponent.updatePermissions(false, false, false, false)
                                }
                                return@permissionCheck
                            }
                        }
                        if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_duet") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_duet")) {
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.updatePermissions(false, false, false, false)
                            }
                        } else if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_live") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_live")) {
                            // Entering live mode turns the camera flag on with a false second
                            // argument and turns audio on. The permission component is looked up
                            // again before each call.
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.setCameraPermission(true, false)
                            }
                            val audioPermissionApiComponent = target.getRecordPermissionApiComponent()
                            if (audioPermissionApiComponent != null) {
                                audioPermissionApiComponent.setAudioPermission(true)
                            }
                        } else if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "AISelf") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "AISelf")) {
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.updatePermissions(false, false, false, false)
                            }
                        } else {
                            // A null or empty from-tag together with a locked tab mode leaves the
                            // block without touching permissions, for example on a first selection
                            // made while the tab is locked.
                            val fromTag = bottomEvent.fromTag as CharSequence?
                            if (fromTag == null || fromTag.length == 0) {
                                val shortVideoContext: ShortVideoContext = target.getShortVideoContext()
                                if (TabModeHelper.isTabLocked(shortVideoContext)) {
                                    return@permissionCheck
                                }
                            }
                            // If camera or audio is not granted, the camera flag is cleared. The
                            // audio flag is also cleared, but only when the change leaves live
                            // mode.
                            val requestedPermissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                            if (!PermissionUtils3.hasPermissions(requestedPermissions)) {
                                if (TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_live")) {
                                    val permissionApiComponent = target.getRecordPermissionApiComponent()
                                    if (permissionApiComponent != null) {
                                        permissionApiComponent.setCameraPermission(false, false)
                                    }
                                    val audioPermissionApiComponent = target.getRecordPermissionApiComponent()
                                    if (audioPermissionApiComponent != null) {
                                        audioPermissionApiComponent.setAudioPermission(false)
                                    }
                                } else {
                                    val permissionApiComponent = target.getRecordPermissionApiComponent()
                                    if (permissionApiComponent != null) {
                                        permissionApiComponent.setCameraPermission(false, false)
                                    }
                                }
                            } else {
                                // When both permissions are granted, the first two request
                                // arguments follow hasAllPermissions for this event, while the
                                // last two are always true.
                                val hasAllPermissions = target.hasAllPermissions(bottomEvent)
                                val permissionApiComponent = target.getRecordPermissionApiComponent()
                                if (permissionApiComponent != null) {
                                    permissionApiComponent.requestPermissions(hasAllPermissions, hasAllPermissions, true, true)
                                }
                            }
                        }
                    }
                }
                // Runs after the labeled block no matter which branch left it, so leaving live
                // mode always turns audio off. If permissions were also missing, audio is cleared
                // twice, which leaves the same result.
                if (TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_live")) {
                    val permissionApiComponent = target.getRecordPermissionApiComponent()
                    if (permissionApiComponent != null) {
                        permissionApiComponent.setAudioPermission(false)
                    }
                }
                // The to-tag must be a String or null here. The RecordLightening tag keeps the
                // previous currentForbidAudioTab, so the sticker tab below reuses its last value.
                val toTagFinal = bottomEvent.toTag as String?
                if (toTagFinal != "RecordLightening") {
                    target.currentForbidAudioTab = TabNameResolver.toTabName(toTagFinal)
                }
                // The sticker component receives the forbid-audio tab, whether it was just updated
                // or kept, only if the component exists.
                val stickerApiComponent = target.getStickerApiComponent()
                if (stickerApiComponent != null) {
                    stickerApiComponent.setStickerTab(target.currentForbidAudioTab)
                }
                target.updateTabVisibility(TextUtils.equals(bottomEvent.toTag as CharSequence?, recordTabTag))
            }
        }

        @JvmStatic
        fun `onChanged$239`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // A null state is ignored, and bottom-tab visibility stays as it was.
            val clipListState = value as ClipListState?
            if (clipListState != null) {
                val target = observer.l0 as BottomTabComponent
                val stickerApiComponent = target.getStickerApiComponent()
                if (stickerApiComponent != null) {
                    // While the sticker event's LiveEvent holds true, clip changes do not affect
                    // the bottom tab at all.
                    val liveEvent: LiveEvent<Boolean>? = stickerApiComponent.getStickerEvent()
                    if (liveEvent != null && liveEvent.getValue() == true) {
                        return
                    }
                }
                // Any recorded content hides the tab. For example, one clip with duration 0 still
                // hides it, as does add-yours mode with no clips.
                if (!clipListState.clips.isEmpty() || clipListState.duration != 0L || AddYoursUtils.isAddYoursMode(target.getShortVideoContext())) {
                    target.showBottomTab(false)
                    return
                }
                // The tab is shown only when nothing is recorded, neither retake nor editor-pro
                // mode is on, and showTab is true. In every other case visibility is left as it
                // was.
                if (!target.getShortVideoContext().cameraComponentModel.isRetakeMode
                        && !target.getShortVideoContext().cameraComponentModel.isEditorProRecordMode && clipListState.showTab) {
                    target.showBottomTab(true)
                    // The story guide is updated only outside story mode; it is never turned off
                    // here.
                    if (!target.isStoryMode) {
                        target.updateStoryGuide(true)
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$24`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // The value must be a SelectionEvent4. Panel params are built fresh from the presenter
            // on every selection.
            val selectionEvent = value as SelectionEvent4
            val bundle: StickerPanelParams = (observer.l0 as BaseStickerPresenter).buildStickerPanelParams()
            // The sticker id, the two type flags and the challenge id are put onto the Bundle
            // returned by extras. The sticker and challenge go through ViewUtils helpers, and the
            // flags are put directly.
            val params: Bundle = selectionEvent.extras
            ViewUtils.putSticker(params, "currentSticker", bundle.stickerId)
            params.putBoolean("is_uploadtype_sticker", bundle.isUploadType)
            params.putBoolean("is_texttype_sticker", bundle.isTextType)
            // The sticker check is scheduled only after all four keys are written.
            ViewUtils.putChallenge(params, "currentChallenge", bundle.challengeId)
            (observer.l0 as BaseStickerPresenter).scheduleStickerCheck()
        }

        /**
         * The emitted value is unused. The pager's recordTimer is stamped with the current time
         * before onStartRecord is called.
         */
        @JvmStatic
        fun `onChanged$240`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            (observer.l0 as BottomTabComponent).viewPager.recordTimer = System.currentTimeMillis()
            (observer.l0 as BottomTabComponent).onStartRecord()
        }

        @JvmStatic
        fun `onChanged$241`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // The story entry is hidden only when a config exists and its exterior page type
            // equals the PHOTO_SEARCH type. A null config leaves the entry visible.
            val recordPageOptionalConfig: RecordPageOptionalConfig? = (observer.l0 as BottomTabComponent).getShortVideoContext().creativeModel.initialModel.recordPageOptionalConfig
            if (recordPageOptionalConfig != null && recordPageOptionalConfig.exteriorRecordPageType == MediaSource3.PHOTO_SEARCH.getType()) {
                (observer.l0 as BottomTabComponent).storyEntry.setVisible(false)
            } else {
                (observer.l0 as BottomTabComponent).storyEntry.setVisible(true)
            }
            // After the visibility updates, the story-guide-hint flag is stored as true on every
            // call, whatever the config was.
            val target = observer.l0 as BottomTabComponent
            // The story controller is made visible only outside story mode. This callback never
            // hides it.
            if (!target.isStoryMode) {
                target.storyController().setVisible(true)
            }
            (observer.l0 as BottomTabComponent).storage.storeBoolean("key_story_guide_hint_has_shown", true)
        }

        @JvmStatic
        fun `onChanged$242`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // The tab is shown only when the recorded duration is zero or less and neither retake
            // nor editor-pro mode is on. This callback never hides the tab.
            if ((observer.l0 as BottomTabComponent).getShortVideoContext().recordDuration() <= 0L
                    && !(observer.l0 as BottomTabComponent).getShortVideoContext().cameraComponentModel.isRetakeMode
                    && !(observer.l0 as BottomTabComponent).getShortVideoContext().cameraComponentModel.isEditorProRecordMode) {
                (observer.l0 as BottomTabComponent).showBottomTab(true)
            }
        }

        /**
         * Hides the bottom tab unconditionally and ignores the value.
         */
        @JvmStatic
        fun `onChanged$243`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            (observer.l0 as BottomTabComponent).showBottomTab(false)
        }

        @JvmStatic
        fun `onChanged$244`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // rotationAnimator takes the value before anything else. For example, true hides the
            // tab and marks a pending show, and a later false shows it again.
            val bool = value as Boolean
            (observer.l0 as BottomTabComponent).rotationAnimator = bool
            if (bool) {
                (observer.l0 as BottomTabComponent).showBottomTab(false)
                (observer.l0 as BottomTabComponent).hasPendingShow = true
            } else {
                val target = observer.l0 as BottomTabComponent
                // hasPendingShow is never reset in this callback, so once it is set, every later
                // false shows the tab again.
                if (target.hasPendingShow) {
                    target.showBottomTab(true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$245`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // Same rule as the bottom-tab variant, applied to the record component: show only with
            // no recorded duration, no retake and no editor-pro mode.
            if ((observer.l0 as RecordComponent).getShortVideoContext().recordDuration() <= 0L
                    && !(observer.l0 as RecordComponent).getShortVideoContext().cameraComponentModel.isRetakeMode
                    && !(observer.l0 as RecordComponent).getShortVideoContext().cameraComponentModel.isEditorProRecordMode) {
                (observer.l0 as RecordComponent).showBottomTab(true)
            }
        }

        /**
         * Hides the record component's bottom tab unconditionally.
         */
        @JvmStatic
        fun `onChanged$246`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            (observer.l0 as RecordComponent).showBottomTab(false)
        }

        @JvmStatic
        fun `onChanged$247`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // Only true hides the tab. False leaves visibility unchanged rather than showing it.
            if (value as Boolean) {
                (observer.l0 as RecordComponent).showBottomTab(false)
            }
        }

        @JvmStatic
        fun `onChanged$248`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // Any running animation on the bottom tab view is cleared before the event's animation
            // starts. The view is read twice, and both reads use !!, which throws if the view is
            // null.
            val animationEvent = value as AnimationEvent2
            val bottomTabScene: BottomTabScene = (observer.l0 as RecordComponent).bottomTabScene
            val animateEvent: Animation = animationEvent.animation
            val topView: View? = bottomTabScene.bottomTabView
            topView!!.clearAnimation()
            val topView2: View? = bottomTabScene.bottomTabView
            topView2!!.startAnimation(animateEvent)
        }

        @JvmStatic
        fun `onChanged$249`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // A visible value of false hides the tab.
            val visibilityFlags = value as VisibilityFlags
            // When visible is true, the tab is shown if isEnabled is set, or if the recorded
            // duration is exactly 0 with no retake and no editor-pro mode. For example, visible
            // true, isEnabled false and a duration of 1200 leave the tab unchanged.
            if (visibilityFlags.visible) {
                val isVideoEmpty = (observer.l0 as RecordComponent).getShortVideoContext().recordDuration() == 0L
                if (visibilityFlags.isEnabled || (isVideoEmpty && !(observer.l0 as RecordComponent).getShortVideoContext().cameraComponentModel.isRetakeMode
                        && !(observer.l0 as RecordComponent).getShortVideoContext().cameraComponentModel.isEditorProRecordMode)) {
                    (observer.l0 as RecordComponent).showBottomTab(true)
                }
                return
            }
            (observer.l0 as RecordComponent).showBottomTab(false)
        }

        /**
         * The value is ignored; every emission refreshes the time-speed bubbles.
         */
        @JvmStatic
        fun `onChanged$25`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            (observer.l0 as BaseStickerPresenter).updateTimeSpeedBubbles()
        }

        @JvmStatic
        fun `onChanged$250`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            // The exit dialog appears only while an AR session is active and the tag equals the AR
            // session tab or the mv tag. Otherwise nothing happens.
            val toTag = value as String?
            if ((observer.l0 as RecordComponent).getShortVideoContext().isArSessionActive()) {
                if (toTag == ShootModeHelper.arSessionTab || toTag == "record_mode_mv") {
                    (observer.l0 as RecordComponent).showExitSharedARSessionDialog(toTag)
                }
            }
        }

        /**
         * This is the record component's version of the tab-change handler. Here the change is
         * reported through mobBottomTabIndexChangeEvent, with no stay-time tracking. The editor
         * tab is the only early return. AI chat is one branch of the chain after AISelf, there is
         * no tab-lock check, and the granted path always requests with all arguments true.
         */
        @JvmStatic
        fun `onChanged$251`(observer: AObjectS233S0100000_20_I1, value: Any?) {
            val bottomEvent = value as ActionEvent8
            val target = observer.l0 as RecordComponent
            target.mobBottomTabIndexChangeEvent(bottomEvent)
            // One entry per event, including repeats, is appended to prevTagTags before the
            // component handles the change.
            target.prevTagTags.add(bottomEvent.toTag.toString())
            target.handleBottomTabChangedEvent(bottomEvent)
            if (target.getShortVideoContext().shootWay != "editing_effect_page"
                    && target.getShortVideoContext().shootWay != "editing_effect_template"
                    && !target.skipPermissionCheck(bottomEvent)) {
                // Returning from this block skips the remaining permission updates only.
                run permissionCheck@{
                    if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_mv") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_mv")) {
                        val permissionApiComponent = target.getRecordPermissionApiComponent()
                        if (permissionApiComponent != null) {
                            permissionApiComponent.updatePermissions(false, false, false, false)
                        }
                    } else {
                        if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_editor_tab")) {
                            val toTag = bottomEvent.toTag
                            if (TextUtils.equals(toTag as? CharSequence, "record_mode_editor_tab")) {
                                val permissionApiComponent = target.getRecordPermissionApiComponent()
                                if (permissionApiComponent != null) {
                                    permissionApiComponent.updatePermissions(false, false, false, false)
                                }
                                return@permissionCheck
                            }
                        }
                        if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_duet") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_duet")) {
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.updatePermissions(false, false, false, false)
                            }
                        } else if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_live") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_live")) {
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.setCameraPermission(true, false)
                            }
                            val audioPermissionApiComponent = target.getRecordPermissionApiComponent()
                            if (audioPermissionApiComponent != null) {
                                audioPermissionApiComponent.setAudioPermission(true)
                            }
                            // Called only on entering live mode, after both the camera and audio
                            // flags are set.
                            target.couldShowToolbar()
                        } else if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "AISelf") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "AISelf")) {
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.updatePermissions(false, false, false, false)
                            }
                        } else if (!TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_ai_chat") && TextUtils.equals(bottomEvent.toTag as CharSequence?, "record_mode_ai_chat")) {
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.updatePermissions(false, false, false, false)
                            }
                        } else if (!PermissionUtils3.hasPermissions(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"))) {
                            if (TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_live")) {
                                val permissionApiComponent = target.getRecordPermissionApiComponent()
                                if (permissionApiComponent != null) {
                                    permissionApiComponent.setCameraPermission(false, false)
                                }
                                val audioPermissionApiComponent = target.getRecordPermissionApiComponent()
                                if (audioPermissionApiComponent != null) {
                                    audioPermissionApiComponent.setAudioPermission(false)
                                }
                            } else {
                                val permissionApiComponent = target.getRecordPermissionApiComponent()
                                if (permissionApiComponent != null) {
                                    permissionApiComponent.setCameraPermission(false, false)
                                }
                            }
                        } else {
                            // With both permissions granted, every argument is true whatever the
                            // event carries.
                            val permissionApiComponent = target.getRecordPermissionApiComponent()
                            if (permissionApiComponent != null) {
                                permissionApiComponent.requestPermissions(true, true, true, true)
                            }
                        }
                    }
                }
                if (TextUtils.equals(bottomEvent.fromTag as CharSequence?, "record_mode_live")) {
                    val permissionApiComponent = target.getRecordPermissionApiComponent()
                    if (permissionApiComponent != null) {
                        permissionApiComponent.setAudioPermission(false)
                    }
                }
                // When the to-tag equals the resolved string, isCurrentForbidAudioTab keeps its
                // previous value. Any other tag, null included, is converted by TabNameResolver.
                val toTagFinal = bottomEvent.toTag as String?
                if (toTagFinal != StringResolver9.resolve(2131847335)) {
                    target.isCurrentForbidAudioTab = TabNameResolver.toTabName(toTagFinal)
                }
                // The sticker tab is set to the updated or kept forbid-audio tab on every event
                // that reaches this point.
                target.getStickerApiComponent().setStickerTab(target.isCurrentForbidAudioTab)
                val fromTag = bottomEvent.fromTag as CharSequence?
                if (TextUtils.equals(fromTag?.toString(), "record_mode_duet") && bottomEvent.sourceType != 5) {
                    val currentTimeMillis = System.currentTimeMillis()
                    duetModeTracker.logEvent(currentTimeMillis, "duet_mode_discover", "exit")
                }
            }
        }
    }
}
