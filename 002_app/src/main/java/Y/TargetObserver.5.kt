package Y

import X.ActivityResolver
import X.AiLiveMixPanelComponent
import X.AutoCutComponent
import X.AutoCutContextFactory
import X.BaseUiComponent
import X.BottomLayoutComponent
import X.ConfigState3
import X.ContextProvider3
import X.CoroutineLauncher
import X.DimensionUtils3
import X.EditAutoCutComponent
import X.EditModelUtils
import X.EditReportHelper
import X.EditorState4
import X.EditorStickerPanel
import X.EventParams3
import X.EventTracker2
import X.ExperimentFlag
import X.FavoriteLoadTask
import X.FavoritePresenter
import X.FeatureFlagHolder
import X.FetchCallbackAdapter
import X.FetchRequest
import X.KeywordSuggestHost
import X.LayoutComponent
import X.ListUtils
import X.ListUtils3
import X.LogCategory5
import X.Logger11
import X.LyricApplyState
import X.LyricEffectPanel
import X.LyricEffectViewModel
import X.MaterialItem
import X.MaterialModelImpl
import X.MiniDraftParams
import X.MixEditingMaterialComponent
import X.ModelFetchListener
import X.MusicEditScene2
import X.MusicSceneHolder
import X.PanelRefresher
import X.PopupBuilder3
import X.PopupPosition
import X.ServiceLocator5
import X.StringUtils6
import X.SuccessToggle
import X.ToastBuilder
import X.ToastHelper10
import X.ToggleResult
import X.UrlHasher
import X.ValueHolder2
import X.ValueHolder3
import X.ValueObserver
import X.Video2ImageSwitcherScene
import X.VideoMixEditingMaterialComponent
import X.VoiceComponent
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.ui.TTSFragment
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS28S2000000_14_I1
import kotlin.jvm.internal.AwS43S2100000_14_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

class TargetObserver(
    var target: Any,
    val switchIndex: Int
) : ValueObserver {
    // Each instance serves one observer body, selected by switchIndex.
    override fun onChanged(value: Any?) {
        when (switchIndex) {
            0 -> onChanged0(value)
            1 -> onChanged1(value)
            2 -> onChanged2(value)
            3 -> onChanged3(value)
            4 -> onChanged4(value)
            5 -> onChanged5(value)
            6 -> onChanged6(value)
            7 -> onChanged7(value)
            8 -> onChanged8(value)
            9 -> onChanged9(value)
            10 -> onChanged10(value)
            11 -> onChanged11(value)
            12 -> onChanged12(value)
            13 -> onChanged13(value)
            14 -> onChanged14(value)
            15 -> onChanged15(value)
            16 -> onChanged16(value)
            17 -> onChanged17(value)
            18 -> onChanged18(value)
            19 -> onChanged19(value)
            20 -> onChanged20(value)
            21 -> onChanged21(value)
            22 -> onChanged22(value)
            23 -> onChanged23(value)
            24 -> onChanged24(value)
            25 -> onChanged25(value)
            26 -> onChanged26(value)
            27 -> onChanged27(value)
            28 -> onChanged28(value)
            29 -> onChanged29(value)
            30 -> onChanged30(value)
            31 -> onChanged31(value)
            32 -> onChanged32(value)
            33 -> onChanged33(value)
            34 -> onChanged34(value)
            35 -> onChanged35(value)
            36 -> onChanged36(value)
        }
    }

    private fun onChanged0(value: Any?) {
        if (value as Boolean) {
            (target as Video2ImageSwitcherScene).sceneManager.hide((target as Video2ImageSwitcherScene).switcher())
        } else {
            (target as Video2ImageSwitcherScene).sceneManager.show((target as Video2ImageSwitcherScene).switcher())
        }
    }

    private fun onChanged1(value: Any?) {
        val playing = value as Boolean
        if (!(playing && (target as Video2ImageSwitcherScene).editorProApi()?.isActive() ?: false)) {
            (target as Video2ImageSwitcherScene).setPlaying(playing)
        }
    }

    private fun onChanged2(value: Any?) {
        val component = target as EditAutoCutComponent
        if (!component.isDismissing && component.isShowing && component.isLoaded) {
            component.isDismissing = true
            if (component.hideRequested) {
                component.hide()
            }
        }
    }

    private fun onChanged3(value: Any?) {
        val component = target as EditAutoCutComponent
        if (component.isLoaded && component.isDismissing) {
            component.isDismissing = false
            AutoCutContextFactory.bindContext(component.serviceLocator, component.publishModel())
            if (component.hideRequested) {
                component.show()
            }
        }
    }

    private fun onChanged4(value: Any?) {
        val component = target as EditAutoCutComponent
        if (!component.isRefreshing && !component.isDismissing && component.isShowing && component.isLoaded) {
            component.isRefreshing = true
            if (component.hideRequested) {
                component.hide()
            }
        }
    }

    private fun onChanged5(value: Any?) {
        val component = target as EditAutoCutComponent
        if (component.isLoaded && component.isRefreshing) {
            component.isRefreshing = false
            AutoCutContextFactory.bindContext(component.serviceLocator, component.publishModel())
            if (component.hideRequested) {
                component.show()
            }
        }
    }

    private fun onChanged6(value: Any?) {
        val pos = value as Pair<Int, Int>?
        val component = target as BottomLayoutComponent
        val lastPos = component.lastPosition
        if (lastPos != null) {
            if (Math.abs(pos!!.first - lastPos.first) > DimensionUtils3.dp(3) ||
                Math.abs(pos.second - lastPos.second) > DimensionUtils3.dp(3)) {
                val toast = ToastBuilder(component.activity)
                toast.setText("bottom layout is not aligned, pls contact jordan.k")
                toast.show()
            }
        }
    }

    private fun onChanged7(value: Any?) {
        val model = value as TextStickerModel?
        val holder = (target as EditorStickerPanel).stateHolder()
        if (holder != null) {
            holder.enqueue(AwS555S0100000_21_I1(model, 344), true)
        }
    }

    private fun onChanged8(value: Any?) {
        (target as LyricEffectViewModel).postLyricToggle(false)
    }

    private fun onChanged9(value: Any?) {
        val app = (value as ValueHolder2<*>).get() as LyricApplyState?
        if (app != null) {
            (target as LyricEffectPanel).applyState(app)
        }
    }

    private fun onChanged10(value: Any?) {
        (target as LyricEffectPanel).resultHolder.post(ValueHolder2(Unit))
    }

    private fun onChanged11(value: Any?) {
        val items = value as List<MaterialItem>?
        if (items.isNullOrEmpty()) return
        val component = target as AiLiveMixPanelComponent
        val config = component.getEditModel().creativeModel.aiLivePhotoModel.config()
        if (config.bindMixMaterial == null) {
            component.selectMixMaterial(ListUtils.first(items))
        }
        component.mixDataApi()?.observeItems()?.observe(component)
    }

    private fun onChanged12(value: Any?) {
        val urls = value as Pair<String?, String?>? ?: return
        val first = urls.first
        val second = urls.second
        if (first == null || !StringUtils6.isValid(first) || second == null || !StringUtils6.isValid(second)) return
        val component = target as MixEditingMaterialComponent
        val fetchService = component.mixEditingLoader()
        val config = component.getEditModel()
        val state = component.getEditPreviewApi().stateFlow().getValue() as EditorState4?
        val duration = state?.duration ?: 0
        val albumIds = component.musicIdForPanel()
        val assetInfos = if (FeatureFlagHolder.flag.getValue() as Boolean) {
            component.buildFromAssetListByEffects()
        } else {
            component.buildFromAssetList()
        }

        val livePhotos = EditModelUtils.countLivePhotos(config)
        val photoCount = config.creativeModel.commonMobModel.originPhotoCount
        val adjustedPhotos = ListUtils3.listOf(arrayOf(
            config.creativeModel.commonMobModel.originVideoCount,
            if ((photoCount - livePhotos) >= 0) photoCount - livePhotos else 0,
            livePhotos
        ))
        config.creationId

        val params = MiniDraftParams()
        val scene = if (ExperimentFlag.flag.getValue() as Boolean) {
            AwS43S2100000_14_I1(config, first, second, 1)
        } else {
            AwS28S2000000_14_I1(first, second, 2)
        }

        // The trailing int selects which constructor defaults apply.
        val req = FetchRequest(
            0,
            0,
            false,
            AFwS142S0000000_21_I1.`get$arr$`(872),
            config.creationId,
            config.mShootWay ?: "",
            duration,
            assetInfos,
            EditReportHelper.contentType(config),
            EditReportHelper.contentSource(config),
            ServiceLocator5.instance().getAccountService().isLogin(),
            adjustedPhotos,
            params,
            null,
            false,
            false,
            false,
            null,
            null,
            null,
            scene,
            true,
            albumIds,
            null,
            null,
            52412416
        )

        val listener = ModelFetchListener(config)
        val fetcher = fetchService.fetcher
        if (fetcher != null) {
            fetcher.fetch(req, FetchCallbackAdapter(fetchService, listener))
        }
    }

    private fun onChanged13(value: Any?) {
        val enabled = value as Boolean
        val panel = target as VideoMixEditingMaterialComponent
        if (enabled && panel.editorProApi()?.isActive() ?: false) {
            return
        }
        panel.setEditingEnabled(enabled)
        if (enabled) {
            panel.refreshPanel()
        }
    }

    private fun onChanged14(value: Any?) {
        val items = value as List<MaterialItem>? ?: return
        val msg = "VideoMixEditingMaterialComponent -> notifyPanelDataLoadResult: succeed; fetchAllPanelDataSucceed = true"
        Logger11.log(LogCategory5.category, msg)

        val panel = target as VideoMixEditingMaterialComponent
        if (items.isEmpty() && (panel.configState() as ConfigState3).items.isEmpty()) {
            panel.postAction(AFwS187S0000000_21_I1.`get$arr$`(308))
        } else {
            panel.postAction(AwS555S0100000_21_I1(items, 373))
        }
        panel.preloadMaterials(items)
    }

    private fun onChanged15(value: Any?) {
        val msg = value as String?
        (target as VideoMixEditingMaterialComponent).postAction(AwS45S1000000_21_I1(msg, 23))
    }

    private fun onChanged16(value: Any?) {
        val result = value as ToggleResult? ?: return
        if (result is SuccessToggle && result.enabled) {
            val ctx = ContextProvider3.contextOf(target as MusicEditScene2)
            val toast = CreativeToastBuilder()
            toast.messageRes(2131837967)
            toast.isTuxToastLegacy(true)
            ToastHelper10.show(ctx, 4023, toast)
        }
    }

    private fun onChanged17(value: Any?) {
        (target as BaseUiComponent).speakerPanel?.clearPanel()
    }

    private fun onChanged18(value: Any?) {
        val data = value as TextStickerData?
        (target as BaseUiComponent).speakerPanel?.updateData(data)
    }

    private fun onChanged19(value: Any?) {
        (target as BaseUiComponent).speakerPanel?.refreshState()
    }

    private fun onChanged20(value: Any?) {
        val keywords = value as List<String>?
        val scene = target as KeywordSuggestHost
        val index = scene.keywordIndex ?: return

        val added = mutableListOf<String>()
        for (kw in keywords!!) {
            val tag = index.pending.get(kw)
            if (tag != null) {
                val iter = index.pending.entries.iterator()
                while (iter.hasNext()) {
                    if (iter.next().key == kw) iter.remove()
                }
                ListProtector.add(index.keywords, 0, tag)
                added.add(tag)
            }
        }
        scene.adapter.submitList(added)
        if (ListUtils.toList(index.keywords).isEmpty()) {
            scene.emptyState.post(false)
        }
    }

    private fun onChanged21(value: Any?) {
        val tones = value as List<String>?
        val scene = target as KeywordSuggestHost
        val index = scene.keywordIndex
        if (index != null) {
            val keva = SpeakerCenter.keva
            val hashUid = UrlHasher.hash(ServiceLocator5.instance().getAccountService().getCurrentUserID())
            keva.storeStringArray(hashUid, ListUtils.toList(index.keywords).toTypedArray())
        }

        for (tone in tones!!) {
            val model = scene.currentModel()
            val params = EventParams3()
            params.put("tone_id", tone)
            params.put("creation_id", model.creationId)
            params.put("shoot_way", model.mShootWay)
            params.put("content_source", EditReportHelper.contentSource(model))
            params.put("content_type", EditReportHelper.contentType(model))
            EventTracker2.onEvent("text_reading_voice_unlock", params.map)
        }

        scene.applyTones(tones)

        val pos = scene.anchorProvider().getReadIconPosition()
        if (pos != null) {
            val msg = scene.buildMessage(tones)
            scene.popup?.dismiss()
            val dialog = PopupBuilder3(ActivityResolver.resolve(scene)).apply {
                content = msg
                offset(pos.x, pos.y)
                config.outsideTouchable = false
                setDismissListener(PopupDismissListener(scene, 81), true)
                config.durationMs = 3000L
                config.position = PopupPosition.TOP
            }.build()
            scene.popup = dialog
            dialog.show()
        }
    }

    private fun onChanged22(value: Any?) {
        if (value as Boolean) {
            (target as KeywordSuggestHost).findSpeakerPanel()?.setExpanded(false)
        } else {
            (target as KeywordSuggestHost).bindListeners()
        }
    }

    private fun onChanged23(value: Any?) {
        if (value != false) {
            (target as VoiceComponent).updateVoice()
        }
    }

    private fun onChanged24(value: Any?) {
        val presenter = target as FavoritePresenter
        CoroutineLauncher.launch(presenter.lifecycleScope, null, null, FavoriteLoadTask(presenter, null), 3)
    }

    private fun onChanged25(value: Any?) {
        val bean = value as VoiceCloneReadTextEffectBean?
        val fragment = target as TTSFragment
        val existingBean = fragment.readTextBeans.find { it is VoiceCloneReadTextEffectBean }

        // At most one voice-clone bean is kept, at the head of the list.
        fragment.selectedBean = bean
        if (bean == null) {
            if (existingBean != null && fragment.readTextBeans.contains(existingBean)) {
                fragment.readTextBeans.remove(existingBean)
                fragment.ttsHolder?.setBeans(fragment.readTextBeans)
                fragment.updateList()
            }
        } else if (!fragment.readTextBeans.contains(bean)) {
            if (existingBean != null) {
                fragment.readTextBeans.remove(existingBean)
            }
            ListProtector.add(fragment.readTextBeans, 0, bean)
            fragment.ttsHolder?.setBeans(fragment.readTextBeans)
            fragment.updateList()
        }
    }

    private fun onChanged26(value: Any?) {
        if (value != false) {
            val component = target as LayoutComponent
            if (component.cachedView == null) {
                component.cachedView = component.createView()
            }
        }
    }

    private fun onChanged27(value: Any?) {
        ((target as MaterialModelImpl).flow as ValueHolder3).setValue(value)
    }

    private fun onChanged28(value: Any?) {
        (target as PanelRefresher).onAiCutoutClicked()
    }

    private fun onChanged29(value: Any?) {
        (target as PanelRefresher).onAiCutoutClicked()
    }

    private fun onChanged30(value: Any?) {
        (target as PanelRefresher).onAiCutoutClicked()
    }

    private fun onChanged31(value: Any?) {
        val ctx = ContextProvider3.contextOf((target as MusicSceneHolder).scene)
        val toast = CreativeToastBuilder()
        toast.messageRes(2131837970)
        toast.isTuxToastLegacy(true)
        ToastHelper10.show(ctx, 4022, toast)
    }

    private fun onChanged32(value: Any?) {
        val result = value as ToggleResult? ?: return
        if (result is SuccessToggle && result.enabled) {
            val ctx = ContextProvider3.contextOf((target as MusicSceneHolder).scene)
            val toast = CreativeToastBuilder()
            toast.messageRes(2131837967)
            toast.isTuxToastLegacy(true)
            ToastHelper10.show(ctx, 4023, toast)
        }
    }

    private fun onChanged33(value: Any?) {
        val component = target as AutoCutComponent
        if (!component.isLoaded && component.isEditingPhotoMode2 && component.fromDraft) {
            component.isLoaded = true
            if (component.isAutoCutEnabled2) {
                component.hide()
            }
        }
    }

    private fun onChanged34(value: Any?) {
        val component = target as AutoCutComponent
        if (component.fromDraft && component.isLoaded) {
            component.isLoaded = false
            AutoCutContextFactory.bindContext(component.serviceContainer, component.model())
            if (component.isAutoCutEnabled2) {
                component.show()
            }
        }
    }

    private fun onChanged35(value: Any?) {
        val component = target as AutoCutComponent
        if (!component.finishedFlag && !component.isLoaded && component.isEditingPhotoMode2 && component.fromDraft) {
            component.finishedFlag = true
            if (component.isAutoCutEnabled2) {
                component.hide()
            }
        }
    }

    private fun onChanged36(value: Any?) {
        val component = target as AutoCutComponent
        if (component.fromDraft && component.finishedFlag) {
            component.finishedFlag = false
            AutoCutContextFactory.bindContext(component.serviceContainer, component.model())
            if (component.isAutoCutEnabled2) {
                component.show()
            }
        }
    }
}
