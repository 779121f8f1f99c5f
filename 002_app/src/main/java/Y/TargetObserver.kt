package Y

import X.ActionEvent8
import X.AnimationEvent2
import X.BeautyApi
import X.CameraFilterController
import X.ComponentRegistry4
import X.DisableModeEvent
import X.EditorTabType
import X.EffectListComponent
import X.EnableModeEvent
import X.FeatureFlags91
import X.FilterSelection
import X.FirstFrameModel
import X.LeadPanel
import X.LeadPanelComponent
import X.Logger6
import X.ModeComponent
import X.MusicComponent
import X.MusicSelectEvent
import X.PanelVisibility
import X.PhotoSwapEducationScene
import X.PreloadLogTag
import X.RecordBottomApiComponent
import X.RecordModeUtils
import X.RecordStickerComponent
import X.ResetModeEvent
import X.RetakeTimeSpeedController
import X.SchedulerProvider
import X.ServiceLocator5
import X.ShootBottomTabComponent
import X.ShootModeBottomTab
import X.StickerState
import X.StitchDurationResolver
import X.StoryShootComponent
import X.StringBuilderUtils
import X.ToastHelper10
import X.ValueObserver
import X.ViewUtils
import X.VisibilityFlags
import X.VisibilityTarget
import android.text.TextUtils
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS184S0000000_20_I1

open class TargetObserver : ValueObserver<Any?> {

    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun showTarget(observer: TargetObserver, value: Any?) {
            (observer.target as VisibilityTarget).setVisible(true)
        }

        @JvmStatic
        fun hideTarget(observer: TargetObserver, value: Any?) {
            (observer.target as VisibilityTarget).setVisible(false)
        }

        @JvmStatic
        fun applyVisibility(observer: TargetObserver, value: Any?) {
            val flags = value as VisibilityFlags
            if (!flags.isEnabled) {
                (observer.target as VisibilityTarget).setVisible(flags.isVisible)
            }
        }

        @JvmStatic
        fun resolveStickerDependencies(observer: TargetObserver, value: Any?) {
            (observer.target as FirstFrameModel).diContainer.resolve(StickerState::class.java)
            (observer.target as FirstFrameModel).diContainer.resolve(RetakeTimeSpeedController::class.java)
        }

        @JvmStatic
        fun resolveStickerDependenciesIfTrue(observer: TargetObserver, value: Any?) {
            if (value == true) {
                (observer.target as FirstFrameModel).diContainer.resolve(StickerState::class.java)
                (observer.target as FirstFrameModel).diContainer.resolve(RetakeTimeSpeedController::class.java)
            }
        }

        @JvmStatic
        fun hideTimelineIfTrue(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                (observer.target as PhotoSwapEducationScene).getControlProgressApi()?.setTimelineVisible(false)
            }
        }

        @JvmStatic
        fun reapplyCurrentFilter(observer: TargetObserver, value: Any?) {
            val filterController = observer.target as CameraFilterController
            val pair = filterController.currentSelection
            if (pair != null) {
                filterController.applyFilterEffect(pair.first as FilterBean?, (pair.second as FilterSelection).value)
            }
        }

        @JvmStatic
        fun reloadSearchIfTrue(observer: TargetObserver, value: Any?) {
            if (value == true) {
                (observer.target as TTSearchStickerViewModel).reload()
            }
        }

        @JvmStatic
        fun finishRecordingOnIncomingCall(observer: TargetObserver, value: Any?) {
            (observer.target as StoryShootComponent).getRecordApi2()?.let { cameraApi ->
                if (cameraApi.isRecording()?.getCurrent() == true) {
                    (observer.target as StoryShootComponent).shortVideoContext.creativeModel.recordConflictsModel.enterMethodByConflicts = "incoming_call_auto_finish"
                    (observer.target as StoryShootComponent).getRecordApi2()?.finishRecording("incoming_call_auto_finish")
                }
            }
        }

        @JvmStatic
        fun hideTitleAndUpdateTabs(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                if (!(observer.target as ShootBottomTabComponent).shortVideoContext.isTitleFixedByEntry() && !(observer.target as ShootBottomTabComponent).shortVideoContext.isTitleFixedByMode() && (observer.target as ShootBottomTabComponent).shortVideoContext.shareContext?.isLinkShare != true && !(observer.target as ShootBottomTabComponent).shortVideoContext.isTitleFixedBySource()) {
                    (observer.target as ShootBottomTabComponent).getTitleTextView()?.let { title -> ViewUtils.setVisibility(title, View.GONE) }
                }
                (observer.target as ShootBottomTabComponent).updateTabState(false, false)
            }
        }

        @JvmStatic
        fun playBottomTabAnimation(observer: TargetObserver, value: Any?) {
            val animationEvent = value as AnimationEvent2
            val bottomTab = (observer.target as ShootBottomTabComponent).bottomTabScene
            val animation = animationEvent.animation
            bottomTab.tabHost?.clearAnimation()
            bottomTab.tabHost?.startAnimation(animation)
        }

        @JvmStatic
        fun onBottomTabTouchChanged(observer: TargetObserver, value: Any?) {
            val touching = value as Boolean
            Logger6.log(PreloadLogTag.DEFAULT, StringBuilderUtils.release(StringBuilderUtils.acquire().append("ShootBottomTabComponent Bottom tab is in touching state: ").append(touching)))
            if (touching) {
                (observer.target as ShootBottomTabComponent).getPlanCUiApiComponent2().onTouchBegin((observer.target as ShootBottomTabComponent).getBottomPanel())
            } else {
                (observer.target as ShootBottomTabComponent).getPlanCUiApiComponent2().onTouchEnd((observer.target as ShootBottomTabComponent).getBottomPanel())
            }
        }

        @JvmStatic
        fun updateStickerVisibility(observer: TargetObserver, value: Any?) {
            val flags = value as VisibilityFlags
            if (!flags.isEnabled) {
                val state = (observer.target as RecordStickerComponent).visibilityState
                state.emit(PanelVisibility.copyWith(state.value, flags.isVisible, false, 2))
            }
        }

        @JvmStatic
        fun subscribeStickerEvents(observer: TargetObserver, value: Any?) {
            (observer.target as RecordStickerComponent).stickerApiComponent?.getStickerPanel()?.stickerEvents()?.observeOn(SchedulerProvider.mainThread())?.subscribe(Observer5(observer.target as RecordStickerComponent, 50))
        }

        @JvmStatic
        fun resetModeController(observer: TargetObserver, value: Any?) {
            (observer.target as ModeComponent).getModeController().reset()
        }

        @JvmStatic
        fun enableAndRefreshModeController(observer: TargetObserver, value: Any?) {
            (observer.target as ModeComponent).getModeController().setEnabled(true)
            (observer.target as ModeComponent).getModeController().refresh()
        }

        @JvmStatic
        fun onModeEvent(observer: TargetObserver, value: Any?) {
            if (value is EnableModeEvent) {
                (observer.target as ModeComponent).getModeController().setEnabled(true)
            } else if (value is DisableModeEvent || value is ResetModeEvent) {
                (observer.target as ModeComponent).getModeController().setEnabled(false)
                (observer.target as ModeComponent).getModeController().clear()
                (observer.target as ModeComponent).getRecordController().reset()
            }
        }

        @JvmStatic
        fun addFilterLogIndexes(observer: TargetObserver, value: Any?) {
            val pair = (observer.target as CameraFilterController).currentSelection
            if (pair != null) {
                val first = pair.first as FilterBean?
                if (first != null) {
                    if (first.enName != null) {
                        (observer.target as CameraFilterController).cameraApiComponent.getShortVideoContext().recordContext.filterLabels.addIndex()
                        (observer.target as CameraFilterController).cameraApiComponent.getShortVideoContext().recordContext.filterValues.addIndex()
                        (observer.target as CameraFilterController).cameraApiComponent.getShortVideoContext().recordContext.filterEnterMethod.addIndex()
                        (observer.target as CameraFilterController).cameraApiComponent.getShortVideoContext().recordContext.filterCategoryKeys.addIndex()
                        (observer.target as CameraFilterController).cameraApiComponent.getShortVideoContext().recordContext.filterIsDefaultInfos.addIndex()
                    }
                    if (first.id != null) {
                        (observer.target as CameraFilterController).cameraApiComponent.getShortVideoContext().recordContext.filterIds.addIndex()
                    }
                }
            }
        }

        @JvmStatic
        fun onShootTabChanged(observer: TargetObserver, value: Any?) {
            val event = value as ActionEvent8
            if (event.forced || event.toTab != (observer.target as ShootModeBottomTab).currentTag) {
                val bottomTab = observer.target as ShootModeBottomTab
                val fromTab = event.fromTab as? String
                bottomTab.prepareTab(fromTab)
                val toTab = event.toTab as? String
                (observer.target as ShootModeBottomTab).prepareTab(toTab)
                bottomTab.tabPair = Pair(fromTab, toTab)
                (observer.target as ShootModeBottomTab).currentTag = event.label as? String
            }
        }

        @JvmStatic
        fun onEffectSelectedChanged(observer: TargetObserver, value: Any?) {
            val selected = value as Boolean?
            selected?.let { (observer.target as EffectListComponent).setSelected(it) }
        }

        @JvmStatic
        fun onEffectMusicPicked(observer: TargetObserver, value: Any?) {
            val music = value as Pair<*, *>?
            music?.let { (observer.target as EffectListComponent).onMusicPicked((it.first as Number).toLong(), it.second as AVMusic?) }
        }

        @JvmStatic
        fun onMusicSelectEvent(observer: TargetObserver, value: Any?) {
            val event = (value as MusicSelectEvent?)
            if (event != null) {
                val context = (observer.target as RecordBottomApiComponent).videoContext
                var startCut = context.cameraComponentModel.mMusicStart
                if (event.resetStart) {
                    // Stitch mode takes its own start; drafts with recorded segments or retake/editor-pro keep the saved start.
                    val mvInfoModel = (observer.target as RecordBottomApiComponent).videoContext
                    if (mvInfoModel.isStitchMode()) {
                        startCut = StitchDurationResolver.resolveStart((observer.target as RecordBottomApiComponent).videoContext.stitchContext.stitchParams)
                    } else if ((observer.target as RecordBottomApiComponent).videoContext.mIsFromDraft) {
                        val cameraComponentModel = (observer.target as RecordBottomApiComponent).videoContext.cameraComponentModel
                        if ((observer.target as RecordBottomApiComponent).videoContext.getSegments().isEmpty() && !cameraComponentModel.isRetakeMode && !cameraComponentModel.isEditorProRecordMode) {
                            startCut = 0
                        }
                    } else {
                        startCut = 0
                    }
                    val music = MusicBeanUtilKt.extractAVMusic((observer.target as RecordBottomApiComponent).videoContext.creativeModel.musicBuzModel)
                    val musicDuration = music?.duration ?: 0
                    val musicTrimSectorPoint = if (music?.trimPointList?.isNotEmpty() == true) {
                        music.trimPointList?.let { ListProtector.get(it, 0) } ?: 0
                    } else {
                        0
                    }
                    val startFromCut = if ((observer.target as RecordBottomApiComponent).videoContext.videoLength <= musicDuration - musicTrimSectorPoint) musicTrimSectorPoint else 0
                    (observer.target as RecordBottomApiComponent).videoContext.creativeModel.musicBuzModel.let { musicBuzModel -> musicBuzModel.musicStartFromCut = startFromCut;musicBuzModel.musicEditFrom = "" }
                }
                (observer.target as RecordBottomApiComponent).setMusic((observer.target as RecordBottomApiComponent).videoContext.musicPath, startCut.toLong(), (observer.target as RecordBottomApiComponent).videoContext.getMaxDuration(), (observer.target as RecordBottomApiComponent).stickerApiComponent?.getStickerContext()?.getLastEffect(), AFwS141S0000000_20_I1.`get$arr$`(216))
            }
        }

        @JvmStatic
        fun onRecordTabChanged(observer: TargetObserver, value: Any?) {
            val event = value as ActionEvent8
            if (event.applied) {
                val oldTab = event.fromTab as CharSequence?
                val newTab = event.toTab as CharSequence?
                if (TextUtils.equals(newTab, EditorTabType.PHOTO_SHORT.tag)) {
                    val effect = (observer.target as RecordBottomApiComponent).stickerApiComponent?.getStickerContext()?.getLastEffect()
                    (observer.target as RecordBottomApiComponent).applyEffect(effect, false)
                    (observer.target as RecordBottomApiComponent).setMusic((observer.target as RecordBottomApiComponent).videoContext.musicPath, 0L, null, (observer.target as RecordBottomApiComponent).stickerApiComponent?.getStickerContext()?.getLastEffect(), AFwS141S0000000_20_I1.`get$arr$`(319))
                } else if (RecordModeUtils.isMusicFreeTab(newTab)) {
                    (observer.target as RecordBottomApiComponent).applyEffect(null, false)
                } else if (RecordModeUtils.isExclusiveTab(newTab)) {
                    (observer.target as RecordBottomApiComponent).applyEffect(null, false)
                    (observer.target as RecordBottomApiComponent).setFeatureState(2, true)
                }
                if (RecordModeUtils.isExclusiveTab(oldTab)) {
                    (observer.target as RecordBottomApiComponent).setFeatureState(2, false)
                }
                val to = EditorTabType.RECORD_NOW.tag
                if ((observer.target as RecordBottomApiComponent).isTagTransition(event, "record_mode_mv") || (observer.target as RecordBottomApiComponent).isTagTransition(event, "record_mode_duet") || (observer.target as RecordBottomApiComponent).isTagTransition(event, to) || (observer.target as RecordBottomApiComponent).isTagTransition(event, "record_mode_live")) {
                    (observer.target as RecordBottomApiComponent).refreshMusic()
                }
            }
        }

        @JvmStatic
        fun reemitPanelState(observer: TargetObserver, value: Any?) {
            val event = value as ActionEvent8
            if ((observer.target as LeadPanelComponent).getPanelState().getValue() != null) {
                if ((observer.target as LeadPanelComponent).getPanelState().getValue() != LeadPanel.NONE) {
                    if ((observer.target as LeadPanelComponent).isMusicPageTitle(event) && !(observer.target as LeadPanelComponent).getPanelApi().isShowing()) {
                        (observer.target as LeadPanelComponent).getPanelState().setValue((observer.target as LeadPanelComponent).getPanelState().getValue())
                    }
                }
            }
        }

        @JvmStatic
        fun clearMusic(observer: TargetObserver, value: Any?) {
            (observer.target as MusicComponent).clearMusic()
        }

        @JvmStatic
        fun updateMusicViews(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean
            if ((observer.target as MusicComponent).isMusicEnabled() && enabled) {
                (observer.target as MusicComponent).setMusicViewsVisible(true, true, true)
            } else {
                (observer.target as MusicComponent).setMusicViewsVisible(false, false, false)
                if (!enabled) {
                    (observer.target as MusicComponent).clearMusic()
                }
            }
        }

        @JvmStatic
        fun updateChooseMusicScene(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                val state = (observer.target as MusicComponent).getChooseMusicState()
                if (state?.availableState()?.getCurrent() != false && (observer.target as MusicComponent).isMusicEnabled()) {
                    val pair = (observer.target as MusicComponent).musicApiComponent2.selectedMusic.getCurrent()
                    if (pair != null && pair.first != null || (observer.target as MusicComponent).musicApiComponent2.pending.getCurrent() != false) {
                        (observer.target as MusicComponent).navigationScene.findSceneByTag("RecordChooseMusicScene")?.let { scene ->
                            (observer.target as MusicComponent).navigationScene.show(scene)
                        }
                        return
                    }
                }
            }
            (observer.target as MusicComponent).navigationScene.findSceneByTag("RecordChooseMusicScene")?.let { scene ->
                (observer.target as MusicComponent).navigationScene.hide(scene)
            }
        }

        @JvmStatic
        fun toggleChooseMusicScene(observer: TargetObserver, value: Any?) {
            if (value as Boolean && (observer.target as MusicComponent).isMusicEnabled()) {
                (observer.target as MusicComponent).navigationScene.findSceneByTag("RecordChooseMusicScene")?.let { scene ->
                    (observer.target as MusicComponent).navigationScene.show(scene)
                }
                val diContainer = (observer.target as MusicComponent).diContainer
                if (FeatureFlags91.isEnabled()) {
                    diContainer.get(ComponentRegistry4::class.java, null).observeComponent(BeautyApi::class.java, AwS184S0000000_20_I1(4))
                } else {
                    diContainer.find(null, BeautyApi::class.java)?.open()
                }
            } else {
                (observer.target as MusicComponent).navigationScene.findSceneByTag("RecordChooseMusicScene")?.let { scene ->
                    (observer.target as MusicComponent).navigationScene.hide(scene)
                }
            }
        }

        @JvmStatic
        fun recordFilterStats(observer: TargetObserver, value: Any?) {
            (observer.target as CameraFilterController).recordFilterStats()
        }

        @JvmStatic
        fun onMusicTabChanged(observer: TargetObserver, value: Any?) {
            val event = value as ActionEvent8
            val newTag = event.toTab as CharSequence?
            if (RecordModeUtils.isLongVideoTab(newTag)) {
                if (ServiceLocator5.get().getMusicService().shouldDropCurrentMusicFor3min(newTag, (observer.target as MusicComponent).shortVideoContext)) {
                    (observer.target as MusicComponent).dropMusic()
                    val activity = (observer.target as MusicComponent).activity
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131837926)
                    builder.isTuxToastLegacy(true)
                    ToastHelper10.show(activity, 3078, builder)
                }
            } else if (TextUtils.equals(newTag, "record_mode_duet") || RecordModeUtils.isMusicFreeTab(newTag)) {
                (observer.target as MusicComponent).clearMusic()
            }
            if (!RecordModeUtils.isExclusiveTab(newTag) && (event.manual || !TextUtils.equals(event.fromTab.toString(), "AISelf"))) {
                if (!(observer.target as MusicComponent).shortVideoContext.isMusicLockedByEntry() && !(observer.target as MusicComponent).shortVideoContext.isMusicLockedByMode() && !(observer.target as MusicComponent).shortVideoContext.isDuetMode && !(observer.target as MusicComponent).shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
                    (observer.target as MusicComponent).setMusicViewsVisible(null, true, true)
                    (observer.target as MusicComponent).setEnable((observer.target as MusicComponent).shortVideoContext.getRecordedDuration() == 0L)
                }
            } else {
                (observer.target as MusicComponent).setMusicViewsVisible(false, false, false)
            }
        }
    }
}
