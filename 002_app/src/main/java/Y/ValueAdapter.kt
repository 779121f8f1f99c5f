package Y

import X.ActionEvent8
import X.ApiComponent
import X.BackgroundVideoController
import X.BeautyApi
import X.CameraApiComponent
import X.CameraComponent2
import X.CameraController2
import X.CameraRatio
import X.ClipListState
import X.ComponentFactoryAlt
import X.ComponentRegistry4
import X.DiContainer
import X.DimenUtils
import X.DpConverter
import X.EditorTabType
import X.EffectHolder2
import X.EffectHolder3
import X.EffectTagChecker
import X.EventParams3
import X.EventTracker2
import X.FeatureFlags91
import X.Logger11
import X.MusicComponent
import X.MusicEventLogger
import X.MusicNotFound
import X.MusicSelectEvent
import X.PostUtils
import X.RecordCameoOpenAction
import X.RecordCommerceComponent
import X.RecordControlEnum
import X.RecordModeUtils
import X.RecoverEvent
import X.SceneContextHelper
import X.ScreenConfig
import X.ShootMusicRecommendComponent
import X.StickerPanelPresenter
import X.StitchDurationResolver
import X.TeleprompterEntranceComponent
import X.UnknownStateException
import X.ValueHolder3
import X.ValueObserver
import X.ViewModelDelegates
import X.ViewUtils
import X.WindowInsetsHelper
import X._059h
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicController
import com.ss.android.ugc.gamora.recorder.choosemusic.play.AppContextHolder6
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.RecommendMusicComponent
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import display.DmConfig
import java.util.ArrayList
import kotlin.Pair
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

// Observer callbacks that react to music, sticker, camera and record-control state changes.
open class ValueAdapter : ValueObserver {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged30(holder: ValueAdapter, newValue: Any?) {
            if (newValue as Boolean) {
                val delegates = holder.target as ViewModelDelegates
                PostUtils.post(delegates.handler, ViewModelRunnable(delegates, 11))
            }
        }

        @JvmStatic
        fun onChanged280(holder: ValueAdapter, newValue: Any?) {
            val clipState = newValue as ClipListState?
            if (clipState != null && !(holder.target as MusicComponent).isInactive()) {
                // Music can only be changed before anything has been recorded.
                val enable: Boolean
                if (clipState.totalDuration == 0L && clipState.clips.isEmpty()
                        && !(holder.target as MusicComponent).getShortVideoContext().cameraComponentModel.isRetakeMode
                        && !(holder.target as MusicComponent).getShortVideoContext().cameraComponentModel.isEditorProRecordMode) {
                    enable = true
                } else {
                    enable = false
                }
                val component = holder.target as MusicComponent
                if (enable != component.musicFlag) {
                    MusicComponent.setEnable(component, enable)
                    if (enable) {
                        (holder.target as MusicComponent).editExitApi.signal.emit(true)
                        val musicComponent = holder.target as MusicComponent
                        val diContainer: DiContainer = musicComponent.getDiContainer()
                        if (FeatureFlags91.isEnabled()) {
                            diContainer.getService(ComponentRegistry4::class.java, null).onComponentReady(BeautyApi::class.java, AwS554S0100000_20_I1(musicComponent, 382))
                        } else {
                            val apiComponent = diContainer.findComponent(null, BeautyApi::class.java) as ApiComponent?
                            if (apiComponent != null && (apiComponent as BeautyApi).isActive()) {
                                val musicPath: String? = musicComponent.getShortVideoContext().getMusicPath()
                                if (musicPath != null) {
                                    musicComponent.applyMusic(musicPath)
                                }
                            }
                        }
                    }
                    (holder.target as MusicComponent).musicFlag = enable
                }
            }
        }

        @JvmStatic
        fun onChanged281(holder: ValueAdapter, newValue: Any?) {
            (holder.target as MusicComponent).updateMusicState(false)
        }

        @JvmStatic
        fun onChanged282(holder: ValueAdapter, newValue: Any?) {
            if (newValue as Boolean) {
                (holder.target as MusicComponent).updateMusicState(false)
            }
        }

        @JvmStatic
        fun onChanged283(holder: ValueAdapter, newValue: Any?) {
            val controller: RecordChooseMusicController = (holder.target as MusicComponent).getChooseMusicController()
            var specialMode = 1
            controller.setResetting(true)
            val recommendApi = (holder.target as MusicComponent).getMusicRecommendApi()
            if (recommendApi != null) {
                val component = holder.target as MusicComponent
                if (component.getShortVideoContext().shootMode != 14) {
                    specialMode = 0
                }
                val value = recommendApi.getRecommendState().value as MusicNotFound?
                if (value != null) {
                    val pair: Pair<*, *>? = if (specialMode != 0) value.specialMusic else value.normalMusic
                    if (pair != null) {
                        val first = pair.first as MusicModel?
                        if (first != null) {
                            val musicId = first.getMusicId()
                            if (musicId != null) {
                                val logger = MusicEventLogger.INSTANCE
                                val creationId = component.getShortVideoContext().getCreationId()
                                logger.javaClass
                                val params = EventParams3()
                                params.appendParam("enter_from", "video_shoot_page")
                                params.appendParam("music_id", musicId)
                                params.appendParam("creation_id", creationId)
                                params.appendParam("music_type", "recommend")
                                EventTracker2.onEvent("click_delete_music", params.params)
                            }
                        }
                    }
                }
            }
            val recommendApi1 = (holder.target as MusicComponent).getMusicRecommendApi()
            if (recommendApi1 != null) {
                recommendApi1.setRecommendEnabled(false)
            }
            (holder.target as MusicComponent).clearMusic()
            (holder.target as MusicComponent).refreshMusicViews()
            (holder.target as MusicComponent).getChooseMusicController().editModel = null
            Logger11.log("RecordChooseMusicController", "resetMusicPath")
        }

        @JvmStatic
        fun onChanged284(holder: ValueAdapter, newValue: Any?) {
            val componentFactory: ComponentFactoryAlt? = (holder.target as MusicComponent).getComponentFactory()
            if (componentFactory != null) {
                componentFactory.setActive(true)
            }
        }

        @JvmStatic
        fun onChanged285(holder: ValueAdapter, newValue: Any?) {
            val b1 = newValue as Boolean?
            (holder.target as MusicComponent).setStickerMusicEnabled(b1)
            val booleanValue: Boolean = b1!!
            var effect: Effect? = null
            if (booleanValue) {
                val beautyApi = (holder.target as MusicComponent).getBeautyApi()
                if (beautyApi != null) {
                    val stickerApiComponent: StickerApiComponent? = MusicComponent.getStickerApiComponent(holder.target as MusicComponent)
                    if (stickerApiComponent != null) {
                        val presenter: StickerPanelPresenter? = stickerApiComponent.getStickerPresenter()
                        if (presenter != null) {
                            effect = presenter.getCurrentEffect()
                        }
                    }
                    beautyApi.onStickerSelected(effect, false)
                }
            } else {
                val beautyApi = (holder.target as MusicComponent).getBeautyApi()
                if (beautyApi != null) {
                    val stickerApiComponent: StickerApiComponent? = MusicComponent.getStickerApiComponent(holder.target as MusicComponent)
                    if (stickerApiComponent != null) {
                        val presenter: StickerPanelPresenter? = stickerApiComponent.getStickerPresenter()
                        if (presenter != null) {
                            effect = presenter.getCurrentEffect()
                        }
                    }
                    beautyApi.onStickerCancelled(effect, false)
                    return
                }
            }
        }

        @JvmStatic
        fun onChanged286(holder: ValueAdapter, newValue: Any?) {
            if (newValue != null) {
                val panelApi = (holder.target as AppContextHolder6).getMusicPanelApi()
                if (panelApi != null) {
                    val valueHolder: ValueHolder3<Boolean>? = panelApi.getPanelShowingEvent()
                    if (valueHolder != null && valueHolder.currentValue() == true) {
                        return
                    }
                }
                val component: CameraComponent2 = holder.target as AppContextHolder6
                val stickerApiComponent = component.getStickerApiComponent()
                val effect = stickerApiComponent?.getStickerPresenter()?.getCurrentEffect()
                component.clearSticker(effect, false)
                return
            }
        }

        @JvmStatic
        fun onChanged287(holder: ValueAdapter, newValue: Any?) {
            val event = newValue as MusicSelectEvent?
            if (event != null) {
                val context: ShortVideoContext = (holder.target as AppContextHolder6).shortVideoContext
                var mMusicStart: Int = context.cameraComponentModel.mMusicStart
                if (event.selected) {
                    val isShootNormal = context.creativeModel.musicBuzModel.musicEditFrom == "shoot_normal"
                    val isStitch = (holder.target as AppContextHolder6).shortVideoContext.isStitchMode()
                    var fallback = 0
                    if (isStitch) {
                        mMusicStart = StitchDurationResolver.resolveMusicStart((holder.target as AppContextHolder6).shortVideoContext.stitchContext.stitchParams)
                    } else if (!isShootNormal) {
                        val context1 = (holder.target as AppContextHolder6).shortVideoContext
                        if (context1.mIsFromDraft) {
                            if (context1.getVideoSegments().isEmpty()) {
                                val cameraComponentModel: CameraComponentModel = (holder.target as AppContextHolder6).shortVideoContext.cameraComponentModel
                                if (!cameraComponentModel.isRetakeMode && !cameraComponentModel.isEditorProRecordMode) {
                                    mMusicStart = 0
                                }
                            }
                        } else {
                            mMusicStart = 0
                        }
                    }
                    val music: AVMusic? = MusicBeanUtilKt.extractAVMusic((holder.target as AppContextHolder6).shortVideoContext.creativeModel.musicBuzModel)
                    val musicDuration = if (music != null) music.duration else 0
                    val mMusicStart1: Int
                    if (isShootNormal) {
                        mMusicStart1 = (holder.target as AppContextHolder6).shortVideoContext.cameraComponentModel.mMusicStart
                    } else if (music != null) {
                        val trimPointList: ArrayList<Int>? = music.trimPointList
                        if (trimPointList != null && !trimPointList.isEmpty()) {
                            val trimPointList1: ArrayList<Int>? = music.trimPointList
                            if (trimPointList1 != null) {
                                val integer: Int? = ListProtector.get(trimPointList1, 0)
                                mMusicStart1 = integer ?: 0
                            } else {
                                mMusicStart1 = 0
                            }
                        } else {
                            mMusicStart1 = 0
                        }
                    } else {
                        mMusicStart1 = 0
                    }
                    val context2 = (holder.target as AppContextHolder6).shortVideoContext
                    var startFromCut = mMusicStart1
                    // The cut start is dropped when the rest of the music is shorter than the video.
                    if (context2.videoLength > musicDuration - startFromCut) {
                        startFromCut = 0
                    }
                    val keepEditFrom = if (isShootNormal && startFromCut != 0) 1 else fallback
                    val musicBuzModel: MusicBuzModel = context2.creativeModel.musicBuzModel
                    musicBuzModel.musicStartFromCut = startFromCut
                    if (keepEditFrom == 0) {
                        musicBuzModel.musicEditFrom = ""
                    }
                    if (isShootNormal) {
                        mMusicStart = startFromCut
                    }
                }
                val bottomTabApi = (holder.target as AppContextHolder6).getBottomTabApi()
                val toTab = bottomTabApi?.bottomTabIndexChangeEvent?.currentValue()?.toTab
                if (RecordModeUtils.isMusicTab(toTab as? CharSequence)) {
                    val component: CameraComponent2 = holder.target as AppContextHolder6
                    val musicPath = component.shortVideoContext.getMusicPath()
                    val musicStart: Long = mMusicStart.toLong()
                    val maxDuration = (holder.target as AppContextHolder6).shortVideoContext.getMaxRecordDuration()
                    val stickerApiComponent = (holder.target as AppContextHolder6).getStickerApiComponent()
                    val effect = stickerApiComponent?.getStickerPresenter()?.getCurrentEffect()
                    component.playMusic(musicPath, musicStart, maxDuration, effect, AFwS141S0000000_20_I1.`get$arr$`(318))
                }
            }
        }

        @JvmStatic
        fun onChanged288(holder: ValueAdapter, newValue: Any?) {
            val event = newValue as ActionEvent8
            if (event.changed) {
                val sequence = event.fromTab as CharSequence?
                val sequence1 = event.toTab as CharSequence?
                val equals = TextUtils.equals(sequence1, EditorTabType.PHOTO_SHORT.tag)
                var effect: Effect? = null
                if (equals) {
                    val component: CameraComponent2 = holder.target as AppContextHolder6
                    val stickerApiComponent = component.getStickerApiComponent()
                    val effect1 = stickerApiComponent?.getStickerPresenter()?.getCurrentEffect()
                    component.clearSticker(effect1, false)
                    val component1: CameraComponent2 = holder.target as AppContextHolder6
                    val musicPath = component1.shortVideoContext.getMusicPath()
                    val stickerApiComponent1 = (holder.target as AppContextHolder6).getStickerApiComponent()
                    effect = stickerApiComponent1?.getStickerPresenter()?.getCurrentEffect()
                    component1.playMusic(musicPath, 0L, null, effect, AFwS141S0000000_20_I1.`get$arr$`(319))
                } else if (RecordModeUtils.isNoStickerTab(sequence1)) {
                    (holder.target as AppContextHolder6).clearSticker(null, false)
                } else if (RecordModeUtils.isMusicHiddenTab(sequence1)) {
                    (holder.target as AppContextHolder6).clearSticker(null, false)
                    (holder.target as AppContextHolder6).setMusicHidden(2, true)
                }
                if (RecordModeUtils.isMusicHiddenTab(sequence)) {
                    (holder.target as AppContextHolder6).setMusicHidden(2, false)
                }
                val tag = EditorTabType.RECORD_NOW.tag
                if ((holder.target as AppContextHolder6).isModeSwitch(event, "record_mode_mv") || (holder.target as AppContextHolder6).isModeSwitch(event, "record_mode_duet")
                        || (holder.target as AppContextHolder6).isModeSwitch(event, tag) || (holder.target as AppContextHolder6).isModeSwitch(event, "record_mode_live")) {
                    (holder.target as AppContextHolder6).refreshMusicForMode()
                }
            }
        }

        @JvmStatic
        fun onChanged289(holder: ValueAdapter, newValue: Any?) {
            val event = newValue as EffectHolder3?
            if (event != null) {
                if (event !is RecoverEvent) {
                    if (event !is EffectHolder2) {
                        throw UnknownStateException()
                    }
                    (holder.target as CameraComponent2).clearSticker((event as EffectHolder2).cancelledEffect, false)
                    return
                }
                val recommendApi = (holder.target as CameraComponent2).getRecommendApi()
                if ((recommendApi == null || recommendApi.isRecommendDisabled() || run {
                            val recommendApi1 = (holder.target as CameraComponent2).getRecommendApi()
                            recommendApi1 == null || recommendApi1.isMusicSelected()
                        }) && !EffectTagChecker.isMusicSticker((event as RecoverEvent).recoveredEffect)) {
                    (holder.target as CameraComponent2).clearSticker(null, true)
                    return
                }
                (holder.target as CameraComponent2).applySticker((event as RecoverEvent).recoveredEffect, false)
            }
        }

        @JvmStatic
        fun onChanged29(holder: ValueAdapter, newValue: Any?) {
            val b1 = newValue as Boolean?
            (holder.target as RecordStickerPanelViewModel).setPanelShowing(b1, false)
        }

        @JvmStatic
        fun onChanged290(holder: ValueAdapter, newValue: Any?) {
            val event = newValue as ActionEvent8?
            val recommend = holder.target as RecommendMusicComponent
            if (recommend.getRecommendLiveData().value != null && recommend.getRecommendLiveData().value != MusicNotFound.NONE
                    && recommend.shouldRefresh(event) && !recommend.getRecordApi().isRecording()) {
                recommend.getRecommendLiveData().value = recommend.getRecommendLiveData().value
            }
        }

        @JvmStatic
        fun onChanged291(holder: ValueAdapter, newValue: Any?) {
            val musicNotFound = newValue as MusicNotFound?
            if (musicNotFound != MusicNotFound.NONE) {
                val component = holder.target as ShootMusicRecommendComponent
                component.showMusicPopup(if (!component.isDuetShootMode() && !(holder.target as ShootMusicRecommendComponent).isMvShootMode()) musicNotFound!!.normalMusic else musicNotFound!!.specialMusic)
            }
        }

        @JvmStatic
        fun onChanged292(holder: ValueAdapter, newValue: Any?) {
            (holder.target as ShootMusicRecommendComponent).isStopped = true
        }

        @JvmStatic
        fun onChanged293(holder: ValueAdapter, newValue: Any?) {
            (holder.target as ShootMusicRecommendComponent).isStopped = true
        }

        @JvmStatic
        fun onChanged294(holder: ValueAdapter, newValue: Any?) {
            (holder.target as RecordCommerceComponent).refresh()
        }

        @JvmStatic
        fun onChanged295(holder: ValueAdapter, newValue: Any?) {
            val b1 = newValue as Boolean?
            (holder.target as RecordCommerceComponent).isCommerceReady = b1
            (holder.target as RecordCommerceComponent).refresh()
        }

        @JvmStatic
        fun onChanged296(holder: ValueAdapter, newValue: Any?) {
            val event = newValue as EffectHolder3?
            (holder.target as RecordCommerceComponent).onEffectChanged(event?.getEffect())
        }

        @JvmStatic
        fun onChanged297(holder: ValueAdapter, newValue: Any?) {
            (holder.target as RecordCommerceComponent).refreshCommerceState()
        }

        @JvmStatic
        fun onChanged298(holder: ValueAdapter, newValue: Any?) {
            val sceneContext: Context? = (holder.target as RecordControlFragment).sceneContext
            if (sceneContext != null) {
                val insetsFlag = ScreenConfig.USE_INSETS
                val booleanValue = insetsFlag.value as Boolean
                var bottomMargin = 0
                var navBarHeight: Int
                if (booleanValue) {
                    val insets = WindowInsetsHelper.getRootInsets((holder.target as RecordControlFragment).panelViewLazy.value as View)
                    navBarHeight = insets?.getInsets(519)?.bottom ?: 0
                    if ((holder.target as RecordControlFragment).getNavigationBarHeight() != 0) {
                        navBarHeight = (holder.target as RecordControlFragment).getNavigationBarHeight()
                    }
                } else {
                    navBarHeight = (holder.target as RecordControlFragment).getNavigationBarHeight()
                }
                var availableHeight: Int
                if (newValue == CameraRatio.RATIO_9_16) {
                    availableHeight = DmConfig.DEFAULT.getScreenHeight() - navBarHeight
                } else {
                    availableHeight = SceneContextHelper.cachedHeight
                    if (availableHeight < 0) {
                        SceneContextHelper.ensureInitialized(sceneContext)
                        availableHeight = SceneContextHelper.cachedHeight
                    }
                }
                val layoutParams = ((holder.target as RecordControlFragment).panelViewLazy.value as View).layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val params: ViewGroup.MarginLayoutParams? = layoutParams
                    if (params != null) {
                        bottomMargin = params.bottomMargin
                    }
                }
                val targetHeight = availableHeight - bottomMargin
                val fragment = holder.target as RecordControlFragment
                fragment.javaClass
                val dimensionPixelSize = sceneContext.resources.getDimensionPixelSize(R.dimen.ym)
                val booleanValue1 = insetsFlag.value as Boolean
                val width = DimenUtils.toIntPx(DpConverter.dpToPx(if (booleanValue1) 80 else 68))
                val max: Int
                if (booleanValue1) {
                    max = Math.max(targetHeight, dimensionPixelSize)
                } else {
                    max = Math.max(Math.min(TypedValue.applyDimension(1, 68.0F,
                            sceneContext.resources.displayMetrics).toInt(), targetHeight), dimensionPixelSize)
                }
                val value = fragment.previewViewLazy.value as View
                var layoutParams1: ViewGroup.LayoutParams? = value.layoutParams
                if (layoutParams1 != null) {
                    layoutParams1.width = width
                    layoutParams1.height = max
                } else {
                    layoutParams1 = ViewGroup.LayoutParams(-2, max)
                }
                ViewUtils.applyLayoutParams(value, layoutParams1)
            }
        }

        @JvmStatic
        fun onChanged299(holder: ValueAdapter, newValue: Any?) {
            if (((newValue as _059h<*, *, *>).first as Number).toInt() == 3) {
                val fragment = holder.target as RecordControlFragment
                val delegate = fragment.cameraApiDelegate
                val properties = RecordControlFragment.kProperties
                (delegate.getValue(fragment, properties[1]) as CameraController2).stopRecording()
                if ((holder.target as RecordControlFragment).getVideoContext().cameraComponentModel.curBackgroundVideo != null) {
                    val stickerApiComponent = (holder.target as RecordControlFragment).getRecordControlApi3()
                    if (stickerApiComponent != null) {
                        val backgroundController: BackgroundVideoController? = stickerApiComponent.getBackgroundVideoController()
                        if (backgroundController != null) {
                            backgroundController.release()
                        }
                    }
                }
                val controlFragment = holder.target as RecordControlFragment
                (controlFragment.cameraApiDelegate.getValue(controlFragment, properties[1]) as CameraApiComponent).getControlEvents()
                        .dispatch(RecordControlEnum.FACTORY.create(RecordCameoOpenAction.OPEN_CAMERA_BY_ALBUM_CLOSE_RECORD_DOCKER_BAR, null))
            }
        }

        @JvmStatic
        fun onChanged3(holder: ValueAdapter, newValue: Any?) {
            val b1 = newValue as Boolean?
            (holder.target as TeleprompterEntranceComponent).updateState(AwS554S0100000_20_I1(b1, 6))
        }
    }
}
