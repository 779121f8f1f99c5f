package observers

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import autocut.AutoCutHostHolder
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel
import common.AutoCutAsyncSwitch
import app.ui.AutoCutComponent
import app.ui.AutoCutContextFactory
import common.AutoCutListHelper
import common.AutoCutLoader
import common.AutoCutSource
import common.AutoPickExperiment
import common.CameraHolder
import app.ui.CameraSpecState
import common.CoroutineLauncher
import common.CoverHolder
import common.CreativeModelHelper
import app.ui.EditFeature
import common.EditFeatureSwitch
import common.EffectCategoryRepository
import app.ui.EffectChangeEvent
import common.EffectStateHolder
import app.ui.EffectTypeChecker
import common.EventParams
import common.EventReporter
import common.InfoStickerType
import common.LoadingHolder
import common.LogTags
import common.Logger
import app.ui.NleModelExtractor
import common.OptionPanelState
import app.ui.OptionSceneApi
import common.PublishModelChecker
import app.ui.RatioMapper
import app.ui.RecentItem
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import app.ui.RecordPresenter
import panel.core.RecordStickerEntrancePresenter
import app.ui.SceneHost
import common.ScenePlaceholder
import common.SceneVisibility
import common.SelectionPanel
import app.ui.SpeedController
import common.StickerEntranceCallback
import common.StickerItems
import common.StringBuilderUtils
import common.TemplateFactory
import app.ui.TemplateType
import common.ThreadOptSwitch
import common.UnitUtils
import app.ui.ValueObserver
import common.ViewChecks
import common.ViewUtils
import config.DmConfig
import feature.FeatureHost
import java.util.Collections
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import panel.core.StickerApiComponent

open class ObserverAdapter : ValueObserver {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged53(i: ObserverAdapter, o1: Any?) {
            val b1 = o1 as Boolean
            val view = (i.target as RecordControlFragment).subtitleView
            val layoutParams = view!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin =
                if (b1) (DmConfig.shared.height() - UnitUtils.dpToPx(
                    40.0f,
                    (i.target as RecordControlFragment).requireActivity()
                ).toInt()) / 2 else 0
            val view2 = (i.target as RecordControlFragment).subtitleView
            ViewChecks.verify(view2)
            view2!!.layoutParams = layoutParams
        }

        @JvmStatic
        fun onChanged530(i: ObserverAdapter, o1: Any?) {
            val y1 = o1 as EffectStateHolder
            val coverState = y1.state
            when (coverState) {
                CameraSpecState.COVER_LOADED -> {
                    return
                }

                CameraSpecState.IDLE -> {
                    (i.target as CoverHolder).updateCover(true, RatioMapper.map(y1.detail))
                }

                else -> {
                }
            }
        }

        @JvmStatic
        fun onChanged531(i: ObserverAdapter, o1: Any?) {
            val y1 = o1 as EffectChangeEvent
            if (y1.effect != null) {
                (i.target as SelectionPanel).selectedItem = null
                (i.target as SelectionPanel).selectedIndex = -1
            }
        }

        @JvmStatic
        fun onChanged532(i: ObserverAdapter, o1: Any?) {
            var scene: Scene
            if ((i.target as AutoCutHostHolder).sceneIndex < 0) {
                scene = (i.target as AutoCutHostHolder).defaultScene.value
            } else {
                // Created once and cached on the host
                scene =
                    (i.target as AutoCutHostHolder).placeholderScene ?: ScenePlaceholder((i.target as AutoCutHostHolder))
                        .also { (i.target as AutoCutHostHolder).placeholderScene = it }
            }
            if (scene.mActivity != null) {
                if (!(i.target as AutoCutHostHolder).componentDelegate.getValue(
                        (i.target as AutoCutHostHolder),
                        AutoCutHostHolder.delegatedProperties[0]
                    ).canSubmit()
                ) {
                    (i.target as AutoCutHostHolder).close()
                    return
                }
                (i.target as AutoCutHostHolder).componentDelegate.getValue(
                    (i.target as AutoCutHostHolder),
                    AutoCutHostHolder.delegatedProperties[0]
                ).getCloseAction()
                    ?.invoke(AwS523S0100000_20_I1((i.target as AutoCutHostHolder), 659))
            }
        }

        @JvmStatic
        fun onChanged533(i: ObserverAdapter, o1: Any?) {
            if (o1 == true) (i.target as TTSearchStickerViewModel).markShown()
        }

        @JvmStatic
        fun onChanged534(i: ObserverAdapter, o1: Any?) {
            if (o1 as Boolean) {
                (i.target as SocialRecordScene).reEnterChoosePhotoState.update(true)
                if ((i.target as SocialRecordScene).enterAnimationDone.current() == false)
                    (i.target as SocialRecordScene).enterAnimationDone.update(true)
            }
        }

        @JvmStatic
        fun onChanged535(i: ObserverAdapter, o1: Any?) {
            SceneVisibility.hide((i.target as LoadingHolder).sceneContainer, "DmLoadingScene")
        }

        @JvmStatic
        fun onChanged536(i: ObserverAdapter, o1: Any?) {
            val tx = o1 as RecentItem
            val list = (i.target as InfoStickerCollectListViewModel).collectedEffects
            val recentItem = StickerItems.toEffect(tx)
            recentItem.setTags(Collections.singletonList("custom_sticker_from_panel"))
            list.addFirst(recentItem)
            (i.target as InfoStickerCollectListViewModel).updateCategory(
                1,
                (i.target as InfoStickerCollectListViewModel).displayEffects(),
                false
            )
        }

        @JvmStatic
        fun onChanged537(i: ObserverAdapter, o1: Any?) {
            if (o1 as Boolean) {
                val filterPanelRepository =
                    (i.target as InfoStickerCollectListViewModel).source() ?: return
                val livedata =
                    filterPanelRepository.liveDataOf(InfoStickerType.NON_GIPHY_INFO_STICKER) ?: return
                val trendingEffects = livedata.value
                if (trendingEffects != null)
                    (i.target as InfoStickerCollectListViewModel).applyStickerList(trendingEffects)
            } else {
                (i.target as InfoStickerCollectListViewModel).categoryPairs.forEachIndexed { i1, o2 ->
                    val collection = o2.second
                    val function12 = (i.target as InfoStickerCollectListViewModel).filter
                    val destination = ArrayList<Effect>()
                    for (o3 in collection) {
                        if (function12(o3) as Boolean) destination.add(o3)
                    }
                    (i.target as InfoStickerCollectListViewModel).updateCategory(
                        i1,
                        destination,
                        false
                    )
                }
            }
        }

        @JvmStatic
        fun onChanged538(i: ObserverAdapter, o1: Any?) {
            val b1 = o1 as Boolean?
            EditFeatureSwitch.setEnabled(
                (i.target as SpeedController),
                EditFeature.REVERSE_CAMERA,
                b1
            )
        }

        @JvmStatic
        fun onChanged539(i: ObserverAdapter, o1: Any?) {
            (i.target as FeatureHost).refreshState()
        }

        @JvmStatic
        fun onChanged54(i: ObserverAdapter, o1: Any?) {
            val host = (i.target as RecordStickerEntrancePresenter).host
            if ((i.target as RecordStickerEntrancePresenter).shortVideoContext.cameraComponentModel.curBackgroundVideo != null)
                host.backgroundController().clear()
            (i.target as RecordStickerEntrancePresenter).effectController.addCallback(
                StickerEntranceCallback((i.target as RecordStickerEntrancePresenter))
            )
        }

        @JvmStatic
        fun onChanged540(i: ObserverAdapter, o1: Any?) {
            (i.target as FeatureHost).refreshState()
        }

        @JvmStatic
        fun onChanged541(i: ObserverAdapter, o1: Any?) {
            (i.target as FeatureHost).controller().setActive(false)
        }

        @JvmStatic
        fun onChanged542(i: ObserverAdapter, o1: Any?) {
            val d1 = (i.target as OptionSceneApi).panelState.optionView
            if (d1 != null) ViewUtils.setVisibility(d1, 8)
        }

        @JvmStatic
        fun onChanged543(i: ObserverAdapter, o1: Any?) {
            val yn = (i.target as OptionSceneApi).panelState
            val effect = yn.currentEffect
            if (effect != null && EffectTypeChecker.supportsOptions(effect)) {
                val d1 = yn.optionView
                if (d1 != null) ViewUtils.setVisibility(d1, 0)
            }
            val reference = yn.fragmentRef
            if (reference != null) {
                val fragment = reference.get()
                if (fragment != null) {
                    val selectionViewModel = fragment.viewModel!!
                    val selectedIds = ArrayList<String>()
                    var fromTrending = 0
                    for (category in selectionViewModel.categoryState.categories) {
                        for (option in category.options) {
                            val optionEffect = option.effect
                            if (optionEffect != null && option.selected) {
                                selectedIds.add(optionEffect.effectId)
                                val response =
                                    EffectCategoryRepository.getInstance().findCategory(optionEffect.effectId)
                                if (response?.key in listOf("trending", "hot", "popular", "tr")) {
                                    fromTrending = 1
                                }
                            }
                        }
                    }
                    val params = EventParams()
                    val mainEffect = selectionViewModel.mainEffect
                    params.appendInt(
                        if (mainEffect == null || !EffectTypeChecker.isLalalandEffect(mainEffect)) 0 else 1,
                        "is_lalaland_effect"
                    )
                    params.append("stackable_item_list", selectedIds.joinToString(","))
                    params.appendInt(fromTrending, "prop_selected_from_trending")
                    EventReporter.report("record_video", params.params)
                }
            }
        }

        @JvmStatic
        fun onChanged544(i: ObserverAdapter, o1: Any?) {
            val b1 = o1 as Boolean
            val d1 = (i.target as OptionPanelState).optionView
            if (d1 != null) {
                ViewUtils.updateVisibility(if (b1) 0 else 8, d1)
            }
        }

        @JvmStatic
        fun onChanged545(i: ObserverAdapter, o1: Any?) {
            if (o1 == true) {
                (i.target as TTSearchStickerViewModel).markShown()
            }
        }

        @JvmStatic
        fun onChanged546(i: ObserverAdapter, o1: Any?) {
            if (o1 as Boolean) {
                (i.target as RecordPageComponent).refreshData()
            }
        }

        @JvmStatic
        fun onChanged547(i: ObserverAdapter, o1: Any?) {
            if (o1 as Boolean) {
                (i.target as CameraHolder).onEnabled()
            }
        }

        @JvmStatic
        fun onChanged548(i: ObserverAdapter, o1: Any?) {
            (i.target as AutoCutComponent).setCoordinatorCallback(AFwS185S0000000_20_I1.`get$arr$`(405))
            val templateInfos = (i.target as AutoCutComponent).getModel().creativeModel.autoPickModel.templateInfos
            val templateList = (i.target as AutoCutComponent).getModel().creativeModel.autoCutModel.templateList
            val hasMixEditingTemplate = templateList.any { data ->
                data.sourceType() == AutoCutSource.MIX_EDITING &&
                        (data.templateType == TemplateType.AUTO_PICK_TEMPLATE.value ||
                                data.templateType == TemplateType.PUGC_TEMPLATE.value)
            }
            // Puts the auto-pick drafts that are not yet in the theme list at its front
            run insert@{
                if (!templateInfos.isEmpty() && !hasMixEditingTemplate) {
                    val insertTypeIndex: Int
                    if (!AutoPickExperiment.isEnabled()) {
                        if (PublishModelChecker.isEligible((i.target as AutoCutComponent).getModel(), false)) {
                            if (CreativeModelHelper.findTemplate((i.target as AutoCutComponent).getModel().creativeModel) != null) {
                                return@insert
                            }
                            insertTypeIndex = 1
                        } else {
                            insertTypeIndex = Int.MAX_VALUE
                        }
                    } else {
                        insertTypeIndex = Int.MAX_VALUE
                    }
                    val templateList1 =
                        (i.target as AutoCutComponent).getModel().creativeModel.autoCutModel.templateList
                    val taskIdList = templateList1.map { it.templateId }.toSet()
                    val destination2 = templateInfos.filter {
                        !taskIdList.contains(it.taskId) && it.nleDraft.length > 0
                    }
                    val list = destination2.take(insertTypeIndex)
                    val firstNonChatDraft = list.firstOrNull { it.source != "chat" }
                    val pugcList = list.mapIndexed { index, draft -> TemplateFactory.fromDraft(draft, index) }
                    if (!pugcList.isEmpty()) {
                        templateList1.addAll(0, pugcList)
                        if (firstNonChatDraft != null) {
                            val indexOf = list.indexOf(firstNonChatDraft)
                            AutoCutListHelper.selectTemplate(
                                (i.target as AutoCutComponent).getModel().creativeModel.autoCutModel,
                                indexOf,
                                ListProtector.get(pugcList, indexOf) as AutoCutThemeData
                            )
                        } else {
                            val aiChatEditorConversationContext =
                                (i.target as AutoCutComponent).getModel().creativeModel.aiChatEditorConversationContext
                            if (aiChatEditorConversationContext != null && aiChatEditorConversationContext.isFromChatResult) {
                                AutoCutListHelper.selectTemplate(
                                    (i.target as AutoCutComponent).getModel().creativeModel.autoCutModel,
                                    0,
                                    ListProtector.get(pugcList, 0) as AutoCutThemeData
                                )
                            }
                        }
                    }
                }
            }
            if (AutoCutAsyncSwitch.isEnabled()) {
                var nleModel: NLEModel? = null
                if (ThreadOptSwitch.isEnabled()) {
                    val captionSource = (i.target as AutoCutComponent).editorContext().currentSource()
                    val node = if (captionSource != null) NleModelExtractor.extract(captionSource.rawModel()) else null
                    val clonedNode = node?.deepClone()
                    if (clonedNode != null) {
                        nleModel = NLEModel.dynamicCast(clonedNode)
                    }
                }
                if (ThreadOptSwitch.isEnabled()) {
                    Logger.log(
                        LogTags.DEFAULT,
                        "ThreadOpt",
                        "getNLEModel"
                    )
                }

                CoroutineLauncher.launch(
                    (i.target as AutoCutComponent).lifecycleScope, null, null, AutoCutLoader(
                        (i.target as AutoCutComponent),
                        nleModel,
                        null
                    ), 3
                )
                return
            }
            val d1 = AutoCutContextFactory.create(
                (i.target as AutoCutComponent).activityContext(),
                (i.target as AutoCutComponent).getModel(),
                (i.target as AutoCutComponent).mediaSelection,
                true
            )
            (i.target as AutoCutComponent).getModel().creativeModel.autoCutModel.curMediaList =
                AutoCutListHelper.toMediaList(d1.entries)
        }

        @JvmStatic
        fun onChanged549(i: ObserverAdapter, o1: Any?) {
            (i.target as SceneHost).syncSegments()
        }

        @JvmStatic
        fun onChanged55(i: ObserverAdapter, o1: Any?) {
            if (o1 as Boolean)
                SceneVisibility.show((i.target as RecordPresenter).sceneContainer, "FTCRecordChooseMusicScene")
            else
                SceneVisibility.hide((i.target as RecordPresenter).sceneContainer, "FTCRecordChooseMusicScene")
        }

        @JvmStatic
        fun onChanged550(i: ObserverAdapter, o1: Any?) {
            if ((i.target as SceneHost).isMultiSegmentsDowngradeEnabled() && ((i.target as SceneHost).shouldSyncVideoSize())) {
                val cameraSize = (i.target as SceneHost).camera().previewSize()
                val cameraComponentModel = (i.target as SceneHost).shortVideoContext.cameraComponentModel
                cameraComponentModel.mVideoWidth = cameraSize[0]
                cameraComponentModel.mVideoHeight = cameraSize[1]
            }
            if ((i.target as SceneHost).shortVideoContext.segmentList()
                    .isEmpty() || ((i.target as SceneHost).isMultiSegmentsDowngradeEnabled())
            ) {
                SceneHost.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append("deleteLastSegments and segments empty or enableMultiSegmentsDowngrade: ")
                            .append((i.target as SceneHost).isMultiSegmentsDowngradeEnabled())
                    )
                )
                (i.target as SceneHost).applyRecordState(
                    (i.target as SceneHost).recordController.currentState()
                )
            }
        }

        @JvmStatic
        fun onChanged551(i: ObserverAdapter, o1: Any?) {
            (i.target as SceneHost).pendingAction?.invoke()
            (i.target as SceneHost).pendingAction = null
        }

        @JvmStatic
        fun onChanged552(i: ObserverAdapter, o1: Any?) {
            if ((i.target as SceneHost).isMultiSegmentsDowngradeEnabled() && (i.target as SceneHost).shortVideoContext.segmentList().size > 1) {
                if ((i.target as SceneHost).needsRecode((i.target as SceneHost).shortVideoContext.segmentList()[0])) {
                    (i.target as SceneHost).shortVideoContext.creativeModel.recordDowngradeModel.forceRecode =
                        false
                    return
                }
                (i.target as SceneHost).shortVideoContext.creativeModel.recordDowngradeModel.forceRecode =
                    (i.target as SceneHost).shortVideoContext.segmentList()
                        .any { y1 -> (i.target as SceneHost).needsRecode(y1) }
            }
        }

        @JvmStatic
        fun onChanged553(i: ObserverAdapter, o1: Any?) {
            SceneHost.log("clearAllSegments")
            (i.target as SceneHost).applyRecordState(
                (i.target as SceneHost).recordController.currentState()
            )
        }

        @JvmStatic
        fun onChanged554(i: ObserverAdapter, o1: Any?) {
            (i.target as StickerApiComponent).currentEffect = o1 as Effect
        }
    }
}
