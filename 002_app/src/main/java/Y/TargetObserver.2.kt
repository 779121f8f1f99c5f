/*
 * Routes value changes from the recording screen to one target object. Each static handler takes
 * the observer and the new value, reads the observer's target field, and casts it to the type it
 * needs before forwarding the change. Those types are a record component, tab scene,
 * music-choosing scene, music component, sticker presenter or holder. No handler checks the
 * target's type, so the dispatcher must pair each handler with a target of matching type. The
 * target field is the only state the handlers share. The two music-load handlers unregister this
 * observer themselves once a final state or a cancel signal arrives.
 */
package Y

import X.ActionEvent8
import X.AddYoursUtils
import X.AnimationEvent2
import X.ApiBinder
import X.BeautyApi
import X.BottomTabApi
import X.ClipListState
import X.ComponentRegistry4
import X.CountDownConfig
import X.ElementHolder
import X.EventBus13
import X.EventParams3
import X.EventTracker2
import X.ExperimentLogger
import X.ExposureCounter
import X.FeatureFlags88
import X.FeatureFlags91
import X.GuardianApi
import X.LazyFlag4
import X.Logger11
import X.Logger5
import X.MaterialSelectEvent
import X.MaterialType
import X.MusicBuzHelper
import X.MusicComponent
import X.MusicDownloadingState
import X.MusicErrorState
import X.MusicFailedState
import X.MusicFeatureGate
import X.MusicIdleState
import X.MusicLoadState
import X.MusicPathHelper
import X.MusicPathState
import X.MusicRecordLimiter
import X.ObjectHolder
import X.RecordComponent
import X.RecordEnvProvider
import X.RecordModeUtils
import X.RecordTabScene
import X.ResultPair
import X.SelectionEvent4
import X.ServiceLocator5
import X.StickerUtils
import X.StringResolver9
import X.ToastHelper10
import X.ValueObserver
import X.ViewUtils
import X.ViewUtils2
import X.ViewVisibility
import com.bytedance.creativex.recorder.sticker.core.BaseStickerPresenter
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoUtils
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabScene
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene
import android.text.TextUtils
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS184S0000000_20_I1

// Callbacks that react to changes in music, recording and sticker state, each one forwarding
// the change to the target scene or component.
class TargetObserver : ValueObserver {
    /**
     * Object every handler acts on; it must be set before any handler runs. Some handlers cast the
     * same instance to both ChooseMusicScene and MusicComponent, so such a target has to satisfy
     * both types.
     */
    @JvmField
    var target: Any? = null

    /**
     * Handlers are static and take the observer as a parameter, so a dispatcher can call any of
     * them with any TargetObserver instance and value.
     */
    companion object {
        @JvmStatic
        fun onClipListChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // A null state leaves the bottom tab untouched.
            val state = value as ClipListState?
            if (state != null) {
                // While the sticker panel reports shown, nothing changes; a null isShown result
                // counts as not shown.
                if ((target as RecordComponent).getStickerApiComponent().getStickerPanelState().isShown() != true) {
                    // Any recorded clip or a nonzero duration hides the tab, e.g. an empty clip
                    // list with duration 1500 still hides it.
                    if (state.clips.isNotEmpty() || state.duration != 0L) {
                        (target as RecordComponent).showBottomTab(false)
                    } else {
                        // The tab reappears only when nothing is recorded, none of retake,
                        // editor-pro or stitch mode is active, and the state allows it; otherwise
                        // its visibility stays as it was.
                        if (!(target as RecordComponent).shortVideoContext.cameraComponentModel.isRetakeMode &&
                            !(target as RecordComponent).shortVideoContext.cameraComponentModel.isEditorProRecordMode &&
                            state.canShowBottomTab &&
                            !(target as RecordComponent).shortVideoContext.isStitchMode()
                        ) {
                            (target as RecordComponent).showBottomTab(true)
                        }
                    }
                }
            }
        }

        /**
         * The value is ignored; any emission starts recording on the target.
         */
        @JvmStatic
        fun onStartRecordEvent(observer: TargetObserver, value: Any?) {
            val target = observer.target
            (target as RecordComponent).onStartRecord()
        }

        /**
         * Needs a scene tagged "RecordBottomTabScene" in the parent scene; the value, possibly
         * null, is passed on as the tab state.
         */
        @JvmStatic
        fun onBottomTabStateChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            ((target as RecordComponent).parentScene.findSceneByTag("RecordBottomTabScene") as RecordBottomTabScene).updateTabState(value as Int?)
        }

        /**
         * Same lookup as onBottomTabStateChanged, but the value goes to updateTabStyle.
         */
        @JvmStatic
        fun onBottomTabStyleChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            ((target as RecordComponent).parentScene.findSceneByTag("RecordBottomTabScene") as RecordBottomTabScene).updateTabStyle(value as Int?)
        }

        /**
         * The value is ignored; every emission refreshes the tabs with true.
         */
        @JvmStatic
        fun onBottomTabRefresh(observer: TargetObserver, value: Any?) {
            val target = observer.target
            (target as RecordComponent).bottomTabManager.refreshTabs(true)
        }

        @JvmStatic
        fun onTabHostVisibilityChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // The value is both the visibility handed to the tab host and the switch below: 0
            // shows and restores a tab, while any other value, or null, clears the selection.
            val idx = value as Int?
            ViewUtils.setVisibility((target as RecordTabScene).tabHost, idx)
            val scene = target as RecordTabScene
            if (idx == 0) {
                // A negative selectedIndex means no tab is remembered, so a default is chosen;
                // otherwise the remembered tab is reselected.
                if (scene.selectedIndex < 0) {
                    scene.selectedIndex = scene.findDefaultTabIndex()
                    // With no default tab, falls back to the tab matching the resolved string; the
                    // index can stay negative if nothing matches.
                    if (scene.selectedIndex < 0) {
                        scene.selectedIndex = scene.findTabIndex(StringResolver9.getString(2131847337))
                    }
                    // When shouldHideTabs returns true, showTabs receives 8 in place of 0.
                    val showMusic = ShortVideoUtils.shouldHideTabs(scene.shortVideoContext)
                    // Animation follows the pending action's flag and is false when no action is
                    // pending.
                    val b2 = scene.pendingAction?.animate ?: false
                    scene.tabHost.showTabs(true, scene.selectedIndex, if (showMusic) 8 else 0, b2, true)
                } else {
                    scene.tabHost.selectTab(scene.selectedIndex, 0, true)
                }
            } else {
                // Remembers the host's current tab before clearing, but only when a tab was
                // selected, so a later value of 0 restores it; selecting -1 clears the host's
                // selection.
                if (scene.selectedIndex >= 0) {
                    scene.selectedIndex = scene.tabHost.currentIndex
                }
                scene.tabHost.selectTab(-1, 0, true)
            }
            // The pending action serves a single visibility change, so it is cleared on every
            // path.
            scene.pendingAction = null
        }

        @JvmStatic
        fun onTabHostMarginChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // The cast only checks the value's type; the Boolean itself does not affect the
            // margin.
            value as Boolean
            val scene = target as RecordTabScene
            // The margin is this base plus 100dp plus -12.5dp, each converted and truncated
            // separately: at density 1.5 with base 10 that is 10 + 150 + (-18) = 142, not 141.
            val margin = ExposureCounter.get() + scene.displayMode
            val layoutParams = scene.tabHost.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = margin +
                ViewVisibility.dpToPx(100.0f, scene.mActivity).toInt() +
                ViewVisibility.dpToPx(-12.5f, scene.mActivity).toInt()
            // The view is checked before the parameters are reassigned; assigning layoutParams
            // back is what makes the host apply the new margin.
            ViewUtils2.checkView(scene.tabHost)
            scene.tabHost.layoutParams = layoutParams
        }

        /**
         * The value is ignored; every emission resets the music entry.
         */
        @JvmStatic
        fun onMusicEntryReset(observer: TargetObserver, value: Any?) {
            val target = observer.target
            (target as ChooseMusicScene).resetMusicEntry()
        }

        /**
         * Binds the presenter's API component as GuardianApi; the value is ignored, and the body
         * matches onStickerApiUpdated.
         */
        @JvmStatic
        fun onStickerApiReady(observer: TargetObserver, value: Any?) {
            val target = observer.target
            ApiBinder.bind((target as BaseStickerPresenter).getApiComponent() as GuardianApi)
        }

        @JvmStatic
        fun onMaterialSelected(observer: TargetObserver, value: Any?) {
            val target = observer.target
            (value as MaterialSelectEvent?)?.takeIf {
                // Only deselecting a music material refreshes the entry with 1; null events,
                // selections or other material types do nothing.
                it.materialType == MaterialType.MUSIC && !it.isSelected
            }?.let {
                (target as ChooseMusicScene).refreshMusicEntry(1)
            }
        }

        @JvmStatic
        fun onStitchMusicChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // Any non-null value triggers applyStitchMusic; the value itself is not passed on.
            if (value != null) {
                (target as ChooseMusicScene).applyStitchMusic()
            }
        }

        @JvmStatic
        fun onEntryLayerReset(observer: TargetObserver, value: Any?) {
            // Resets the entry view's layer type to 0 with no paint; nothing happens before the
            // view exists.
            val target = observer.target
            (target as ChooseMusicScene).getEntryScene().mView?.setLayerType(0, null)
        }

        @JvmStatic
        fun onEntryAlphaChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // The alpha may be null and is passed on as is; only a missing view skips the call.
            val alpha = value as Float?
            val view = (target as ChooseMusicScene).getEntryScene().mView
            if (view != null) {
                ViewUtils.setAlpha(view, alpha)
            }
        }

        @JvmStatic
        fun onMusicEntryVisibilityChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // The cast needs a non-null Boolean from the source.
            val b1 = value as Boolean
            // Showing needs both a true value and canShowMusicEntry; every other combination leads
            // to the hide below.
            if ((target as ChooseMusicScene).canShowMusicEntry() && b1) {
                // While a preload is pending and no music can be extracted from the model, a show
                // request returns without showing or hiding, so the entry keeps its current state.
                if (b1 && (target as ChooseMusicScene).isPreloadPending) {
                    if (extractAVMusic((target as ChooseMusicScene).shortVideoContext.creativeModel.musicBuzModel) == null) {
                        return
                    }
                }
                (target as MusicComponent).setMusicEntryVisible(true, true, true)
                return
            }
            (target as MusicComponent).setMusicEntryVisible(false, false, false)
            // A true value that was refused here stops after hiding; only a false value also
            // resets the entry.
            if (b1) {
                return
            }
            (target as ChooseMusicScene).resetMusicEntry()
        }

        @JvmStatic
        fun onChooseMusicSceneVisibilityChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            if (value as Boolean) {
                // The tagged scene is shown only if three things hold. The permission API is
                // missing, has no enabled state, or that state is not false. canShowMusicEntry is
                // true. Either the selected music has a non-null first value or musicEnabled is
                // not false.
                val api = (target as ChooseMusicScene).getRecordPermissionApi2()
                val b = api?.getEnabledState()
                if (api == null || b == null || b.currentValue() != false) {
                    if ((target as ChooseMusicScene).canShowMusicEntry()) {
                        val state = (target as ChooseMusicScene).editExitApi.selectedMusic.currentValue()
                        if ((state != null && state.first != null) ||
                            (target as ChooseMusicScene).editExitApi.musicEnabled.currentValue() != false
                        ) {
                            // Returning here skips the hide below even when no scene has this tag.
                            val scene = (target as ChooseMusicScene).sceneNavigator.findSceneByTag("RecordChooseMusicScene")
                            if (scene != null) {
                                (target as ChooseMusicScene).sceneNavigator.show(scene)
                            }
                            return
                        }
                    }
                }
                // Any unmet condition for a true value falls through to hiding the scene.
                val scene = (target as ChooseMusicScene).sceneNavigator.findSceneByTag("RecordChooseMusicScene")
                if (scene != null) {
                    (target as ChooseMusicScene).sceneNavigator.hide(scene)
                }
            } else {
                // A false value always hides the tagged scene if it exists.
                val scene = (target as ChooseMusicScene).sceneNavigator.findSceneByTag("RecordChooseMusicScene")
                if (scene != null) {
                    (target as ChooseMusicScene).sceneNavigator.hide(scene)
                }
            }
        }

        @JvmStatic
        fun onChooseMusicSceneShowChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            if (value as Boolean) {
                // A true value still hides the scene when the music entry may not be shown.
                if (!(target as ChooseMusicScene).canShowMusicEntry()) {
                    val scene = (target as ChooseMusicScene).sceneNavigator.findSceneByTag("RecordChooseMusicScene")
                    if (scene != null) {
                        (target as ChooseMusicScene).sceneNavigator.hide(scene)
                    }
                    return
                }
                val scene = (target as ChooseMusicScene).sceneNavigator.findSceneByTag("RecordChooseMusicScene")
                if (scene != null) {
                    (target as ChooseMusicScene).sceneNavigator.show(scene)
                }
                // After showing, BeautyApi is involved. With FeatureFlags91 on,
                // AwS184S0000000_20_I1(7) is registered with the registry's whenReady for
                // BeautyApi. Otherwise onMusicSceneShown is called only if BeautyApi already
                // resolves.
                val container = (target as ChooseMusicScene).diContainer
                if (FeatureFlags91.isEnabled()) {
                    container.resolve(ComponentRegistry4::class.java, null)
                        .whenReady(BeautyApi::class.java, AwS184S0000000_20_I1(7))
                } else {
                    val beauty = container.resolveOrNull(null, BeautyApi::class.java)
                    if (beauty != null) {
                        (beauty as BeautyApi).onMusicSceneShown()
                    }
                }
                return
            }
            val scene = (target as ChooseMusicScene).sceneNavigator.findSceneByTag("RecordChooseMusicScene")
            if (scene != null) {
                (target as ChooseMusicScene).sceneNavigator.hide(scene)
            }
        }

        @JvmStatic
        fun onRecordModeChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // The mode drives three independent steps in order: a long-video music drop or a duet
            // reset, then a possible hide, then the entry re-enable.
            val event = value as ActionEvent8
            val mode = event.mode as CharSequence?
            if (RecordModeUtils.isLongVideoMode(mode)) {
                // In long-video mode the music service decides whether current music must go; if
                // so it is removed and a legacy-style toast with a fixed message is shown.
                if (ServiceLocator5.get().getMusicService().shouldDropCurrentMusicFor3min(mode, (target as ChooseMusicScene).shortVideoContext)) {
                    (target as ChooseMusicScene).removeCurrentMusic()
                    CreativeToastBuilder()
                        .apply {
                            messageRes(2131837926)
                            isTuxToastLegacy(true)
                        }
                        .let {
                            ToastHelper10.show((target as ChooseMusicScene).activity, 3078, it)
                        }
                }
            } else if (TextUtils.equals(mode, "record_mode_duet") || RecordModeUtils.isDuetLikeMode(mode)) {
                (target as ChooseMusicScene).resetMusicEntry()
            }

            // Music-hidden modes, the editor tab, AI chat, or a non-manual switch whose source
            // prints as "AISelf" hide the entry and skip the re-enable step.
            if (RecordModeUtils.isMusicHiddenMode(mode) || TextUtils.equals(mode, "record_mode_editor_tab") ||
                TextUtils.equals(mode, "record_mode_ai_chat") || (!event.isManual && TextUtils.equals(event.source.toString(), "AISelf"))
            ) {
                (target as MusicComponent).setMusicEntryVisible(false, false, false)
                return
            }

            // Outside stitch, react, duet and editor-pro modes, the entry is shown with null as
            // its first argument and enabled according to the recording progress.
            if (!(target as ChooseMusicScene).shortVideoContext.isStitchMode() &&
                !(target as ChooseMusicScene).shortVideoContext.isReactMode() &&
                !(target as ChooseMusicScene).shortVideoContext.isDuetMode &&
                !(target as ChooseMusicScene).shortVideoContext.cameraComponentModel.isEditorProRecordMode
            ) {
                (target as MusicComponent).setMusicEntryVisible(null, true, true)
                // Enabled only before anything is recorded: a duration of 0 gives true, 3000 gives
                // false.
                val showBuzArea = (target as ChooseMusicScene).shortVideoContext.getRecordedDuration() == 0L
                (target as ChooseMusicScene).setEnable(showBuzArea)
            }
        }

        @JvmStatic
        fun onActivityResult(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // Acts only when the first value is 12346, the second is -1 and the photo-MV music
            // flag is set; every other result is ignored.
            val triple = value as ResultPair
            if ((triple.first as Number).toInt() == 12346 && (triple.second as Number).toInt() == -1 &&
                (target as ChooseMusicScene).shortVideoContext.mIsPhotoMvModeMusic
            ) {
                (target as ChooseMusicScene).onPhotoMvMusicResult()
            }
        }

        @JvmStatic
        fun onStickerChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // A missing sticker component passes null to hasStickerMusic; when the current sticker
            // carries music, the applied music is replaced with null.
            val sticker = (target as ChooseMusicScene).stickerApiComponent
            if (StickerUtils.hasStickerMusic(if (sticker != null) sticker.getCurrentStickerApi().getCurrentSticker() else null)) {
                (target as ChooseMusicScene).applyMusic(null, null)
            }
        }

        /**
         * The value is ignored; the body is the same as onStickerApiReady.
         */
        @JvmStatic
        fun onStickerApiUpdated(observer: TargetObserver, value: Any?) {
            val target = observer.target
            ApiBinder.bind((target as BaseStickerPresenter).getApiComponent() as GuardianApi)
        }

        @JvmStatic
        fun onMusicChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // A null value does nothing. Otherwise, if the bottom tab API resolves, it is cast to
            // RecordEnvProvider and provideRecordEnv is called, with its result unused.
            if (value != null) {
                ((target as ChooseMusicScene).diContainer
                    .resolveOrNull(null, BottomTabApi::class.java) as RecordEnvProvider?)?.provideRecordEnv()
                // Same drop-and-toast as onRecordModeChanged, but the service judges the new music
                // value instead of a mode.
                if (ServiceLocator5.get().getMusicService()
                        .shouldDropCurrentMusicFor3min(value, (target as ChooseMusicScene).shortVideoContext)
                ) {
                    (target as ChooseMusicScene).removeCurrentMusic()
                    CreativeToastBuilder()
                        .apply {
                            messageRes(2131837926)
                            isTuxToastLegacy(true)
                        }
                        .let {
                            ToastHelper10.show((target as ChooseMusicScene).activity, 3078, it)
                        }
                }
            }
        }

        @JvmStatic
        fun onMusicLimitChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // Both branches pass the same model and maximum duration; only the flag from
            // MusicFeatureGate differs.
            if (MusicFeatureGate.isEnabledFor((target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel)) {
                // getMaxDuration receives 0 and null as its extra arguments.
                MusicBuzHelper.updateRecordLimit(
                    (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel,
                    true,
                    MusicRecordLimiter.getMaxDuration((target as MusicComponent).shortVideoContext, 0, null)
                )
            } else {
                MusicBuzHelper.updateRecordLimit(
                    (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel,
                    false,
                    MusicRecordLimiter.getMaxDuration((target as MusicComponent).shortVideoContext, 0, null)
                )
            }
        }

        @JvmStatic
        fun onMusicDefaultLimitChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // Like onMusicLimitChanged, but the limit is the gate's default duration instead of a
            // computed maximum.
            if (MusicFeatureGate.isEnabledFor((target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel)) {
                MusicBuzHelper.updateRecordLimit(
                    (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel,
                    true,
                    MusicFeatureGate.getDefaultDuration()
                )
            } else {
                MusicBuzHelper.updateRecordLimit(
                    (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel,
                    false,
                    MusicFeatureGate.getDefaultDuration()
                )
            }
        }

        @JvmStatic
        fun onCountDownChanged(observer: TargetObserver, value: Any?) {
            // Stores only the countdown from the config into the holder.
            val target = observer.target
            (target as ObjectHolder).element = (value as CountDownConfig).countDown
        }

        @JvmStatic
        fun onSelectionChanged(observer: TargetObserver, value: Any?) {
            // Stores only the selection index into the holder.
            val target = observer.target
            (target as ElementHolder).element = (value as SelectionEvent4).index
        }

        @JvmStatic
        fun onMusicLoadStateChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            val state = value as MusicLoadState?
            if (state != null && state != MusicIdleState.INSTANCE) {
                // Downloading marks the download unfinished and keeps the observer registered for
                // the next state.
                if (state is MusicDownloadingState) {
                    (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel.isMDPMusicDownloadFinished = false
                    return
                }
                // Every other state is final: the observer is unregistered first so later states
                // no longer reach it, then the download is marked finished.
                EventBus13.musicLoadState.removeObserver(observer)
                (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel.isMDPMusicDownloadFinished = true
                // If the pending music's id differs from the current one, the result belongs to
                // other music and is dropped; two null ids count as equal and continue.
                if ((target as MusicComponent).pendingMusic?.musicId != (target as MusicComponent).currentMusic?.musicId) {
                    return
                }
                // Failure or error clears music from the model and removes the current music.
                if (state is MusicFailedState || state is MusicErrorState) {
                    MusicBuzHelper.clearMusic(null, false, (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel)
                    (target as MusicComponent).removeCurrentMusic()
                } else if (state is MusicPathState) {
                    // A path differing from the current music's path is logged with both old and
                    // new values.
                    val pathChanged = state.path != (target as MusicComponent).currentMusic?.path
                    val diffPathChanged = if (pathChanged) {
                        Logger11.log(
                            ExperimentLogger.DEFAULT,
                            "waitMusicLoading",
                            "music path updated, old path: ${(target as MusicComponent).currentMusic?.path}, new path: ${state.path}"
                        )
                        true
                    } else {
                        false
                    }

                    // Validation runs unless LazyFlag4 is on and the path changed, so with the
                    // flag on a new path is applied unchecked. An invalid path reapplies the
                    // current music without updating its path.
                    if (!(LazyFlag4.enabled.value as Boolean) || !diffPathChanged) {
                        if (!MusicPathHelper.isPathValid(state.path)) {
                            (target as MusicComponent).applyMusic((target as MusicComponent).currentMusic, "single_song")
                            return
                        }
                    }
                    (target as MusicComponent).currentMusic?.path = state.path
                    (target as MusicComponent).onMusicPathUpdated((target as MusicComponent).currentMusic, state.path)
                    (target as MusicComponent).applyMusic((target as MusicComponent).currentMusic, "single_song")
                }
            } else {
                // A null or idle state is only logged; the observer stays registered.
                Logger5.error("[useSoundWaitingOpt]unexpected idle state")
            }
        }

        @JvmStatic
        fun onMusicLoadCancelled(observer: TargetObserver, value: Any?) {
            val target = observer.target
            // Only true acts: this observer is removed from the load API's enabled state, then
            // music is cleared and removed, as for a failed load.
            if (value as Boolean) {
                (target as MusicComponent).getSingleSongMusicLoadApi()?.observeEnabled()?.removeObserver(observer)
                MusicBuzHelper.clearMusic(null, false, (target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel)
                (target as MusicComponent).removeCurrentMusic()
            }
        }

        @JvmStatic
        fun onEffectPanelChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            val b1 = value as Boolean
            // The entry shows only if every condition holds: the flag is on, the panel is not
            // reported visible, recording is not active and no story is recording. The sticker
            // music entry must not be disabled, add-yours mode must be off and no offline AIGC
            // effect may be generating.
            if (FeatureFlags88.isEnabled() &&
                (target as MusicComponent).getPanelVisibleState().currentValue() != true &&
                (target as MusicComponent).getRecordControlApi().isRecording().currentValue() != true &&
                !(target as MusicComponent).shortVideoContext.creativeModel.recordEffectModel.isStoryRecording &&
                MusicComponent.getStickerApiComponent(target as MusicComponent)?.getMusicEntryEnabled()?.value != false &&
                !AddYoursUtils.isAddYoursMode((target as MusicComponent).shortVideoContext) &&
                !(target as MusicComponent).shortVideoContext.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerating
            ) {
                (target as MusicComponent).setMusicEntryVisible(true, true, true)
                // The entry is shown regardless of the value; only a true value also tracks the
                // capsule-shown event.
                if (b1) {
                    val params = EventParams3().apply {
                        put("enter_from", "video_shoot_page")
                        put("creation_id", (target as MusicComponent).shortVideoContext.getCreationId())
                        put("enter_position", "effect_panel")
                        // is_music_selected is 1 when music can be extracted from the model, else
                        // 0; putInt takes the value before the key.
                        putInt(if (extractAVMusic((target as MusicComponent).shortVideoContext.creativeModel.musicBuzModel) != null) 1 else 0, "is_music_selected")
                    }
                    EventTracker2.onEvent("show_music_capsule", params.params)
                }
            }
        }

        @JvmStatic
        fun onMusicLoadStarted(observer: TargetObserver, value: Any?) {
            // The pending flag is set before the loading indicator starts.
            val target = observer.target
            (target as MusicComponent).musicLoadPending = true
            (target as MusicComponent).setMusicLoading(true)
        }

        @JvmStatic
        fun onEntryAnimationChanged(observer: TargetObserver, value: Any?) {
            val target = observer.target
            val event = value as AnimationEvent2
            // Showing fades alpha from 0 to 1; hiding fades from 1 to 0.
            if (event.isShow) {
                (target as MusicComponent).animateEntryAlpha(0.0f, 1.0f)
            } else {
                (target as MusicComponent).animateEntryAlpha(1.0f, 0.0f)
            }
        }

        @JvmStatic
        fun onStickerPlaybackChanged(observer: TargetObserver, value: Any?) {
            // The value is ignored; every emission refreshes the playback listener with true.
            val target = observer.target
            (target as BaseStickerPresenter).updatePlaybackListener(true)
        }
    }
}
