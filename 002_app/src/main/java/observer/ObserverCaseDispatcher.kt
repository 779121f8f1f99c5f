package observer

import android.view.View
import androidx.lifecycle.Lifecycle
import app.ui.BitFlagUtils
import ui.CategoryHeader
import ui.EditEffectSearchFragment
import app.ui.EditEffectSearchPanel
import app.ui.EditorPageState
import app.ui.EffectSearchPanelPresenter
import ui.EmptyList
import app.ui.Logger11
import app.ui.LogTag2
import app.ui.MainThreadExecutor4
import app.ui.MixAsset
import app.ui.MultiColTemplateUIComponent
import app.ui.MvTabScene
import app.ui.NewEditButtonScene
import app.ui.NoticeScene2
import app.ui.PlayEventReporter
import app.ui.RecordSpeedScene
import app.ui.SecretRepliesStickerView
import app.ui.SessionState5
import ui.SpeedPanelView
import app.ui.SpeedSelectScene
import ui.StringBuilderUtils
import ui.TemplateErrorEvent
import app.ui.TemplateFeedUIComponent
import ui.TemplateLoadState
import app.ui.TemplateSearchComponent
import ui.TemplateSearchSession
import app.ui.TemplateSearchSugComponent
import app.ui.TemplateState3
import app.ui.TemplateTabPanel
import ui.TrendingSearchEmpty
import ui.TrendingSearchHost
import app.ui.TrendingSearchResult
import app.ui.TrendingSearchSuccess
import ui.Triple
import app.ui.Tuple42
import app.ui.ValueObserver
import app.ui.VisibilityAnimator
import app.ui.WordPairUpdater
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS0S0110001_34_I1
import kotlin.jvm.internal.AwS146S0101000_34_I1
import kotlin.jvm.internal.AwS32S0010000_34_I1
import kotlin.jvm.internal.AwS34S0001000_34_I1
import kotlin.jvm.internal.AwS399S0200000_34_I1
import kotlin.jvm.internal.AwS430S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import scene.LynxSceneHost
import camera.CameraMode

/** One observer class for many owners: [caseId] picks what a change does to [target]. */
class ObserverCaseDispatcher(val target: Any, val caseId: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val pair = value as Pair<Number, Number>
                val tabIndex = pair.first.toInt()
                val keywordIndex = pair.second.toInt()
                target as EffectSearchPanelPresenter
                target.post(AwS34S0001000_34_I1(keywordIndex, 0))
                target.dispatchTabEvent(tabIndex)
            }

            1 -> {
                val pair = value as Pair<*, *>
                target as EffectSearchPanelPresenter
                target.post(AwS568S0100000_34_I1(pair, 77))
            }

            2 -> {
                val pair = value as Pair<*, Number>
                val queryState = pair.second.toInt()
                if (queryState > 0) {
                    target as TemplateSearchSession
                    target.post(AwS32S0010000_34_I1((queryState and 8) != 8, 3))
                }
            }

            3 -> {
                val pair = value as Pair<String, Number>
                val text = pair.first
                val source = pair.second.toInt()
                target as TemplateSearchSession
                target.post(WordPairUpdater(text, source))
            }

            4 -> {
                val pair = value as Pair<String, Number>
                val keyword = pair.first
                val source = pair.second.toInt()
                target as EditEffectSearchFragment
                if (target.isShowing() && source != 1) {
                    target.search(keyword)
                }
                if (keyword.isEmpty()) {
                    target.post(AFwS209S0000000_34_I1.`get$arr$`(70))
                }
            }

            5 -> {
                target as EditEffectSearchPanel
                if (target.getSearchRootApi2().getSearchState().hasFlag(2)) {
                    target.show()
                } else {
                    target.hide()
                }
            }

            6 -> {
                if (value as Boolean) {
                    target as EditEffectSearchPanel
                    target.reportSearchImpression()
                }
            }

            7 -> {
                val tabApi =
                    (target as MvTabScene).getTabApi()
                if (tabApi != null) {
                    tabApi.setRefreshing(true)
                }
                val tab2Api =
                    (target as MvTabScene).getTabApi()
                if (tab2Api != null) {
                    tab2Api.onEmptyState()
                }
            }

            8 -> {
                (target as MvTabScene).emitter.emit(Unit)
            }

            9 -> {
                val triple = value as Triple<Boolean, MixAsset?, Number>
                val isRetract = triple.first
                val selectedAsset = triple.second
                triple.third.toFloat()
                if (!isRetract && selectedAsset != null) {
                    val mvTabScene = target as MvTabScene
                    val templateApi =
                        mvTabScene.getBottomApi()
                    if (templateApi != null) {
                        val currentTemplate =
                            templateApi.getCurrentTemplate()
                        if (currentTemplate != null) {
                            val mvTabScene2 = target as MvTabScene
                            val templateApi2 =
                                mvTabScene2.getBottomApi()
                            if (templateApi2 != null) {
                                val map =
                                    templateApi2.getTemplateAssetMap()
                                if (map != null) {
                                    val assets =
                                        map.getValue()
                                            .get(currentTemplate)
                                    if (assets != null) {
                                        val selectedAssets =
                                            assets.second
                                        if (selectedAssets != null) {
                                            for (index in selectedAssets.indices) {
                                                if (selectedAssets[index].asset.asset_id == selectedAsset.asset.asset_id) {
                                                    if (index > 1) {
                                                        (target as MvTabScene).getEditTabApi()
                                                            .scrollToSelectedAsset()
                                                    }
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            10 -> {
                val offset = value as Float
                (target as NewEditButtonScene).onSlideOffset(offset)
            }

            11 -> {
                val progress = value as Float
                (target as NewEditButtonScene).onSlideIdle(progress)
            }

            12 -> {
                val progress = value as Float
                (target as NewEditButtonScene).onSlideProgress(progress)
            }

            13 -> {
                val state = value as SessionState5?
                if ((target as NewEditButtonScene).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED &&
                    (target as NewEditButtonScene).isShowing()
                ) {
                    val viewHolder =
                        (target as NewEditButtonScene).viewHolder
                    if (viewHolder != null) {
                        val switcher =
                            viewHolder.switcher
                        if (switcher != null) {
                            val callback = AwS568S0100000_34_I1(target as NewEditButtonScene, 105)
                            switcher.bindState(state, callback)
                        }
                    }
                }
            }

            14 -> {
                val config = value as Tuple42<Number, Number, Number>
                val minSpeed = config.first.toInt()
                val maxSpeed = config.second.toInt()
                val defaultSpeed = config.third.toInt()
                val recordSpeedScene = target as RecordSpeedScene
                val rootView = recordSpeedScene.mView
                if (rootView is SpeedPanelView) {
                    val callback = AwS146S0101000_34_I1(defaultSpeed, recordSpeedScene, 5)
                    var speedPanel : SpeedPanelView? = null
                    if (rootView is SpeedPanelView) {
                        speedPanel = rootView as SpeedPanelView?
                    }
                    if (speedPanel != null) {
                            speedPanel.setSpeedRange(minSpeed, maxSpeed, callback)
                    }
                }
            }

            15 -> {
                val pair = value as Pair<Number, Number>
                val minSpeed = pair.first.toInt()
                val maxSpeed = pair.second.toInt()
                val recordSpeedScene = target as RecordSpeedScene
                val rootView = recordSpeedScene.mView
                if (rootView is SpeedPanelView) {
                    val callback = AwS568S0100000_34_I1(recordSpeedScene, 159)
                    var speedPanel : SpeedPanelView? = null
                    if (rootView is SpeedPanelView) {
                        speedPanel = rootView as SpeedPanelView?
                    }
                    if (speedPanel != null) {
                            speedPanel.setSpeedValue(minSpeed, maxSpeed, callback)
                    }
                }
            }

            16 -> {
                val pair = value as Pair<String, Number>
                val text = pair.first
                val source = pair.second.toInt()
                target as TemplateSearchSugComponent
                if (target.isShowing() && source != 1) {
                    target.fetchSug(text)
                }
            }

            17 -> {
                val pair = value as Pair<Number, Number>
                val previous = pair.first.toInt()
                val current = pair.second.toInt()
                val searchComponent = target as TemplateSearchComponent
                searchComponent.post(AwS34S0001000_34_I1(current, 2))
                val currentInSearch = BitFlagUtils.isFlagSet(8, current)
                val currentTyping = BitFlagUtils.isFlagSet(4, current)
                if (!currentInSearch && !currentTyping && current > 0) {
                    if (BitFlagUtils.isFlagSet(8, previous)) {
                        searchComponent.reportBlankPage("back_from_search_result_page")
                    }
                    if (BitFlagUtils.isFlagSet(4, previous)) {
                        searchComponent.reportBlankPage("back_from_typing")
                    }
                }
            }

            18 -> {
                val pair = value as Pair<*, *>
                (target as TemplateSearchComponent).post(AwS568S0100000_34_I1(pair, 216))
            }

            19 -> {
                val errorEvent = value as TemplateErrorEvent?
                if (errorEvent != null) {
                    (target as TemplateTabPanel).post(AwS568S0100000_34_I1(errorEvent, 214))
                }
            }

            20 -> {
                val tabIndex = value as Int?
                (target as TemplateTabPanel).post(AwS568S0100000_34_I1(tabIndex, 218))
            }

            21 -> {
                val triple = value as Triple<Boolean, MixAsset?, Number>
                val isRetract = triple.first
                val selectedAsset = triple.second
                val offset = triple.third.toFloat()
                (target as TemplateTabPanel).post(
                    AwS0S0110001_34_I1(
                        isRetract,
                        selectedAsset,
                        offset,
                        0
                    )
                )
            }

            22 -> {
                val result = value as TrendingSearchResult?
                if (result is TrendingSearchSuccess) {
                    (target as TrendingSearchHost).showItems(result.items)
                } else if (result is TrendingSearchEmpty) {
                    (target as TrendingSearchHost).showItems(EmptyList)
                }
            }

            23 -> {
                val config = value as Tuple42<Number, Number, Number>
                val minSpeed = config.first.toInt()
                val maxSpeed = config.second.toInt()
                val defaultSpeed = config.third.toInt()
                val speedSelectScene = target as SpeedSelectScene
                val rootView = speedSelectScene.mView
                if (rootView is SpeedPanelView) {
                    val callback = AwS146S0101000_34_I1(defaultSpeed, speedSelectScene, 8)
                    var speedPanel : SpeedPanelView? = null
                    if (rootView is SpeedPanelView) {
                        speedPanel = rootView as SpeedPanelView?
                    }
                    if (speedPanel != null) {
                            speedPanel.setSpeedRange(minSpeed, maxSpeed, callback)
                    }
                }
            }

            24 -> {
                val pair = value as Pair<Number, Number>
                val minSpeed = pair.first.toInt()
                val maxSpeed = pair.second.toInt()
                val speedSelectScene = target as SpeedSelectScene
                val rootView = speedSelectScene.mView
                if (rootView is SpeedPanelView) {
                    val callback = AwS568S0100000_34_I1(speedSelectScene, 255)
                    var speedPanel : SpeedPanelView? = null
                    if (rootView is SpeedPanelView) {
                        speedPanel = rootView as SpeedPanelView?
                    }
                    if (speedPanel != null) {
                            speedPanel.setSpeedValue(minSpeed, maxSpeed, callback)
                    }
                }
            }

            25 -> {
                val cameraMode = value as CameraMode?
                val rootView = (target as SpeedSelectScene).mView
                if (rootView is SpeedPanelView) {
                    val speedPanel = rootView as SpeedPanelView?
                    if (speedPanel != null) {
                        speedPanel.setSpeedMode(SpeedSelectScene.toSpeedMode(cameraMode))
                    }
                }
            }

            26 -> {
                val visible = value as Boolean
                val noticeScene = target as NoticeScene2
                if (noticeScene.getPlanCUIApiComponent().isPlanEnabled()) {
                    noticeScene.setSceneVisible(false)
                } else {
                    noticeScene.setSceneVisible(visible)
                }
            }

            27 -> {
                val categoryMap = value as Map<TemplateCategoryData, *>
                val currentCategory = (target as TemplateFeedUIComponent).getCurrentCategory()
                if (currentCategory != null) {
                    val pair =
                        categoryMap.get(currentCategory) as Pair<*, *>?
                    if (pair != null) {
                        val callback =
                            AwS399S0200000_34_I1(
                                pair.second as List<*>,
                                pair.first as CategoryHeader,
                                67
                            )
                        (target as TemplateFeedUIComponent).post(callback)
                    }
                }
            }

            28 -> {
                val errorEvent = value as TemplateErrorEvent?
                val message = StringBuilderUtils.build(
                    StringBuilderUtils.obtain()
                        .append("observe errorEvent: ")
                        .append(errorEvent)
                        .append(", curCategory = ")
                        .append((target as TemplateFeedUIComponent).getCurrentCategory())
                )
                Logger11.logDebug(LogTag2.DEFAULT, "TemplateFeedUIComponent", message)
                if (errorEvent != null) {
                    val templateFeedUIComponent = target as TemplateFeedUIComponent
                    val currentCategory = templateFeedUIComponent.getCurrentCategory()
                    if (currentCategory != null && errorEvent.category == currentCategory && errorEvent.type == TemplateLoadState.LOAD_MORE_TEMPLATES_ERROR) {
                        val isLoading = (templateFeedUIComponent.getFrameState().getValue() as Triple<*, *, *>)
                            .first as Boolean
                        if (isLoading && !errorEvent.silent) {
                            MainThreadExecutor4.runOnMainThread(AwS537S0100000_34_I1(templateFeedUIComponent, 977))
                        }
                        templateFeedUIComponent.post(AFwS209S0000000_34_I1.`get$arr$`(234))
                    }
                }
            }

            29 -> {
                val state = value as SessionState5?
                val templateFeedUIComponent = target as TemplateFeedUIComponent
                if ((templateFeedUIComponent.getTemplateState() as TemplateState3).pendingLoad ==
                    null ||
                    templateFeedUIComponent.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED
                ) {
                    templateFeedUIComponent.post(AwS568S0100000_34_I1(state, 333))
                }
            }

            30 -> {
                val isPlanProcessing = value as Boolean
                if (isPlanProcessing) {
                    (target as LynxSceneHost).hide()
                } else {
                    (target as LynxSceneHost).show()
                }
            }

            31 -> {
                val state = value as SessionState5?
                val multiColTemplateUIComponent = target as MultiColTemplateUIComponent
                if (multiColTemplateUIComponent.isPreview) {
                    val stateTag =
                        (multiColTemplateUIComponent.getPageState() as EditorPageState).stateTag
                    if (stateTag == null ||
                        (multiColTemplateUIComponent.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED &&
                            multiColTemplateUIComponent.isShowing())
                    ) {
                        multiColTemplateUIComponent.post(AwS568S0100000_34_I1(state, 523))
                    }
                }
            }

            32 -> {
                val visible = value as Boolean
                val multiColUi = target as MultiColTemplateUIComponent
                multiColUi.categoryVisible = visible
                multiColUi.reportPageStats()
            }

            33 -> {
                val items = value as List<*>?
                val callback = AwS430S0200000_34_I1(
                    target as MultiColTemplateUIComponent,
                    items,
                    93
                )
                MainThreadExecutor4.runOnMainThread(callback)
            }

            34 -> {
                val category = value as TemplateCategoryData?
                if (category != null) {
                    val multiColUi = target as MultiColTemplateUIComponent
                    if (multiColUi.pendingReport) {
                        PlayEventReporter.reportCategorySelected(
                            (target as MultiColTemplateUIComponent).shortVideoContext,
                            null,
                            category,
                            "by_default"
                        )
                        (target as MultiColTemplateUIComponent).pendingReport = false
                    }
                    (target as MultiColTemplateUIComponent).onCategorySelected(category)
                }
            }

            35 -> {
                val errorEvent = value as TemplateErrorEvent?
                val callback = AwS430S0200000_34_I1(
                    errorEvent,
                    target as MultiColTemplateUIComponent,
                    91
                )
                MainThreadExecutor4.runOnMainThread(callback)
            }

            36 -> {
                val selectedAsset = value as MixAsset?
                if (selectedAsset != null) {
                    (target as MultiColTemplateUIComponent).post(
                        AwS568S0100000_34_I1(
                            selectedAsset,
                            519
                        )
                    )
                }
            }

            37 -> {
                val triple = value as Triple<Boolean, MixAsset?, Number>
                val isRetract = triple.first
                val selectedAsset = triple.second
                val offset = triple.third.toFloat()
                (target as MultiColTemplateUIComponent).onTabSelectionChanged(
                    isRetract,
                    selectedAsset,
                    offset
                )
            }

            38 -> {
                val tabIndex = value as Int?
                (target as MultiColTemplateUIComponent).post(AwS568S0100000_34_I1(tabIndex, 520))
            }

            39 -> {
                val visible = value as Boolean
                val stickerView: View = target as SecretRepliesStickerView
                val visibility = if (visible) 0 else 4
                val oldVisibility = stickerView.getVisibility()
                stickerView.setVisibility(visibility)
                VisibilityAnimator.onVisibilityChanged(oldVisibility, visibility, stickerView)
                (target as SecretRepliesStickerView).getSecretReplyQuestionEditText()
                    .requestFocus()
            }

            40 -> {
                val focusable = value as Boolean
                val questionEditText =
                    (target as SecretRepliesStickerView).getSecretReplyQuestionEditText()
                questionEditText.setFocusable(focusable)
                questionEditText.setFocusableInTouchMode(focusable)
                questionEditText.setEnabled(focusable)
                questionEditText.setCursorVisible(focusable)
                if (focusable) {
                    (target as SecretRepliesStickerView).getSecretReplyQuestionEditText()
                        .requestFocus()
                }
            }
        }
    }
}
