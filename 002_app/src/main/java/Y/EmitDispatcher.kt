package Y

import X.ActiveStateHolder
import X.AppLogger
import X.ApplyEffectCommand
import X.CanvasCapsuleController
import X.CanvasLog
import X.CarouselCommand
import X.CarouselLogConfig
import X.ConversationProgressEvent
import X.ConversationProgressStore
import X.CreatorsLoaded
import X.CreatorsScrolled
import X.DebugLogGate
import X.DispatchRequestBlock
import X.EdaDataSyncEngine
import X.EdaLogConfig
import X.EffectApplied
import X.EffectApplyIdle
import X.EffectApplyState
import X.EffectCleared
import X.EffectSelectState
import X.EffectSelected
import X.ExceptionReporter
import X.FeedItem
import X.FeedRightBtnUpdateBlock
import X.FollowCreatorsEvent
import X.FollowCreatorsState
import X.FollowStateChanged
import X.FooterButtonState
import X.GeneratingTaskUpdate
import X.IMBizType
import X.IMCoreProxyProvider
import X.IncrementalRefreshSetting
import X.InsertItemAction
import X.KeyedItem
import X.LoadCreatorsBlock
import X.LoadMode
import X.LoadSectionsAction
import X.LuiUiEvent
import X.MergePageAction
import X.NleEditorProvider
import X.RemoveItemAction
import X.ReplaceItemAction
import X.RequestPayload
import X.RequestScheduler
import X.ResetCarouselCommand
import X.Section
import X.SectionAction
import X.SectionDebugLog
import X.SectionIdLog
import X.SectionListState
import X.SectionListViewModel
import X.ShowToastEvent
import X.SwitchPayload
import X.SwitchValues
import X.SyncNleModelBlock
import X.TaskStatus
import X.TextChecks
import X.TrendingCreatorsMapper
import X.TrendingCreatorsResult
import X.UiUtils
import X.UpdatePageAction
import X._02qe
import X._02y1
import X._02y2
import X._037K
import X._03Fx
import X._03Sq
import X._03XA
import X._03d6
import X._059h
import X._05IB
import X._08Y0
import X._0AWL
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.assem.base.FeedRightBtnBaseViewModel
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiCreationVM
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoNoNetworkAssem
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent
import com.ss.android.ugc.tools.aichateditor.api.ConversationProgressUpdate
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS133S0000000_13_I1
import kotlin.jvm.internal.AFwS174S0000000_13_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS109S0201000_13_I1
import kotlin.jvm.internal.AwS125S0101000_13_I1
import kotlin.jvm.internal.AwS18S0010000_20_I1
import kotlin.jvm.internal.AwS31S0010000_33_I1
import kotlin.jvm.internal.AwS408S0200000_12_I1
import kotlin.jvm.internal.AwS409S0200000_13_I1
import kotlin.jvm.internal.AwS40S0000100_13_I1
import kotlin.jvm.internal.AwS42S0001000_13_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS65S0100100_13_I1
import kotlin.text.b0
import org.json.JSONObject
import unnamed.FeedPullEvent
import unnamed.MessageUpdate

class EmitDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : _03Fx<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleSectionAction(value)
            1 -> updateFeedRightBtn(value)
            2 -> onCapsuleEnabledChanged(value)
            3 -> onGeneratingTasksChanged(value)
            4 -> sendToastEvent(value)
            5 -> onActiveChanged(value)
            6 -> emitSwitchValue(value)
            7 -> onFollowCreatorsEvent(value)
            8 -> loadCreators(value)
            9 -> onTrendingCreatorsLoaded(value)
            10 -> onNoNetworkChanged(value)
            11 -> applyBatchDetails(value)
            12 -> forwardPullNewComplete(value)
            13 -> relayPullNewComplete(value)
            14 -> syncNleModel()
            15 -> updateCarouselFlag(value)
            16 -> onCarouselEffectSelected(value)
            17 -> refreshCarouselSelection(value)
            18 -> onCarouselCommand(value)
            19 -> onEffectPicked(value)
            20 -> forwardWhenConfirmed(value)
            21 -> forwardFirst(value)
            22 -> updateMaxProgress(value)
            23 -> onScrollChanged(value)
            24 -> onPageSelected(value)
            25 -> invokeCallback(value)
            26 -> applyBatchDetailList(value)
            27 -> forwardValue(value)
            28 -> onShareMessageResponse(value)
            29 -> onMessageUpdate(value)
            30 -> onSubConversationConfig(value)
            31 -> onMessageFlagChanged(value)
            32 -> hideViewWhenTrue(value)
            33 -> hideWhenTrue(value)
            34 -> forwardProgressPatch(value)
            35 -> applyProgressUpdate(value)
            36 -> storeElement(value)
            37 -> forwardStringKeys(value)
            38 -> invokeTripleCallback(value)
            39 -> forwardAppliedEffect(value)
            40 -> storeDmMsgContent(value)
            41 -> dispatchRequest(value)
            42 -> resumeContinuation(value)
            43 -> forwardToObserver(value)
            44 -> forwardThird(value)
            else -> Unit
        }
    }

    // 14
    suspend fun syncNleModel() {
        if ((target as EdaDataSyncEngine).syncTargets.isEmpty()) {
            return
        }
        val engine = target as EdaDataSyncEngine
        val mutex = engine.syncMutex
        mutex.LIZIZ(null)
        try {
            try {
                val model = NLEModel.dynamicCast(NleEditorProvider.editorOf(engine.editSession()).getStage())
                _03XA.LJI(_03Sq.LIZJ, SyncNleModelBlock(engine, model, null))
                engine.syncedModel = model
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.error(EdaLogConfig.DEFAULT, "EDADataSyncEngine", "syncNLEModelChange throw exception", e)
                if (engine.shouldRethrow()) {
                    throw e
                }
                ExceptionReporter.report(e, "EDADataSyncEngine")
            }
        } finally {
            mutex.LIZJ(null)
        }
    }

    // 0
    private fun handleSectionAction(value: Any?) {
        val action = value as SectionAction
        if (action is LoadSectionsAction) {
            val viewModel = target as SectionListViewModel
            SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(62))
            SectionDebugLog.log(AwS516S0100000_13_I1(action, 27))
            SectionDebugLog.log(AwS516S0100000_13_I1(viewModel, 28))
            SectionDebugLog.log(AwS516S0100000_13_I1(action, 29))
            if (action.mode == LoadMode.REFRESH_CONTENT.value) {
                if (IncrementalRefreshSetting.enabled.value) {
                    SectionDebugLog.log(AwS516S0100000_13_I1(action, 30))
                    val store = viewModel.store
                    val page = action.page
                    val anchorId = action.anchorId
                    val loadType = action.loadType
                    val changedIds = action.changedIds
                    SectionDebugLog.log(AwS42S0001000_13_I1(anchorId, 4))
                    SectionDebugLog.log(AwS516S0100000_13_I1(store, 170))
                    SectionDebugLog.log(AwS516S0100000_13_I1(store, 171))
                    SectionDebugLog.log(AwS516S0100000_13_I1(page, 172))
                    SectionDebugLog.log(AwS516S0100000_13_I1(page, 173))
                    if (page.sections.isNotEmpty()) {
                        store.preparePage(page)
                        // order of the section that holds the anchor item
                        val anchorOrder = _02y1()
                        anchorOrder.element = -1
                        for (section in store.sections) {
                            for (item in section.items) {
                                val meta = item.meta
                                if (meta == null || meta.id != anchorId) {
                                    continue
                                }
                                anchorOrder.element = section.order
                                SectionDebugLog.log(AwS109S0201000_13_I1(anchorOrder, section, anchorId, 2))
                                break
                            }
                            if (anchorOrder.element != -1) {
                                break
                            }
                        }
                        val anchor = anchorOrder.element
                        if (anchor == -1) {
                            SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(335))
                        } else {
                            val snapshot = store.sections.toList()
                            // keep the sections up to the anchor, take the later ones from the new page
                            val merged = CopyOnWriteArrayList<Section>()
                            for (section in store.sections) {
                                if (section.order <= anchor) {
                                    merged.add(section)
                                    SectionDebugLog.log(AwS516S0100000_13_I1(section, 176))
                                    continue
                                }
                                SectionDebugLog.log(AwS125S0101000_13_I1(section, anchor, 2))
                            }
                            page.sections.map { it.key }.toSet()
                            for (section in page.sections) {
                                if (section.order > anchor) {
                                    val index = merged.indexOfFirst { it.key == section.key }
                                    if (index >= 0) {
                                        merged[index] = section
                                        SectionDebugLog.log(AwS516S0100000_13_I1(section, 177))
                                        continue
                                    }
                                    merged.add(section)
                                    SectionDebugLog.log(AwS516S0100000_13_I1(section, 179))
                                    continue
                                }
                                SectionDebugLog.log(AwS125S0101000_13_I1(section, anchor, 3))
                            }
                            if ((loadType == 3 || loadType == 4) && IncrementalRefreshSetting.enabled.value &&
                                changedIds != null && changedIds.isNotEmpty()
                            ) {
                                SectionDebugLog.log(AwS515S0100000_12_I1(changedIds, 118))
                                val pageIds = page.sections.map { it.id }.toSet()
                                SectionDebugLog.log(AwS409S0200000_13_I1(snapshot, pageIds, 28))
                                for (number in changedIds) {
                                    val intValue = number.toInt()
                                    val id = intValue.toLong()
                                    SectionDebugLog.log(SectionIdLog(id, intValue))
                                    val updated = page.sections.firstOrNull { it.id == id }
                                    if (updated != null) {
                                        if (updated.items.isEmpty()) {
                                            val index = merged.indexOfFirst { it.id == id }
                                            if (index >= 0) {
                                                val removed = merged.removeAt(index)
                                                removed.items.clear()
                                                SectionDebugLog.log(AwS65S0100100_13_I1(id, removed, 3))
                                                continue
                                            }
                                            SectionDebugLog.log(AwS40S0000100_13_I1(id, 2))
                                            continue
                                        }
                                        val index = merged.indexOfFirst { it.id == id }
                                        if (index >= 0) {
                                            merged[index] = updated
                                            SectionDebugLog.log(AwS65S0100100_13_I1(id, updated, 4))
                                            continue
                                        }
                                        merged.add(updated)
                                        SectionDebugLog.log(AwS65S0100100_13_I1(id, updated, 5))
                                        continue
                                    }
                                    val previous = snapshot.firstOrNull { it.id == id }
                                    if (previous != null) {
                                        val index = merged.indexOfFirst { it.id == id }
                                        if (index >= 0) {
                                            SectionDebugLog.log(AwS40S0000100_13_I1(id, 3))
                                            continue
                                        }
                                        merged.add(previous)
                                        SectionDebugLog.log(AwS125S0101000_13_I1(previous, anchor, 1))
                                        continue
                                    }
                                    SectionDebugLog.log(AwS65S0100100_13_I1(id, snapshot, 6))
                                }
                            }
                            if (merged.size > 1) {
                                runCatching {
                                    val sorted = ArrayList(merged)
                                    sorted.sortWith(AComparatorS13S0000000_13_I1(34))
                                    merged.clear()
                                    merged.addAll(sorted)
                                    SectionDebugLog.log(AwS516S0100000_13_I1(merged, 163))
                                }
                            }
                            val sections = store.sections
                            sections.clear()
                            sections.addAll(merged)
                            SectionDebugLog.log(AwS516S0100000_13_I1(store, 165))
                            val items = store.items
                            items.clear()
                            for (section in store.sections) {
                                items.addAll(section.items)
                            }
                            SectionDebugLog.log(AwS516S0100000_13_I1(store, 167))
                            SectionDebugLog.log(AwS516S0100000_13_I1(store, 169))
                        }
                    } else {
                        SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(332))
                    }
                } else {
                    SectionDebugLog.log(AwS516S0100000_13_I1(action, 31))
                    val store = viewModel.store
                    val page = action.page
                    val anchorId = action.anchorId
                    SectionDebugLog.log(AwS42S0001000_13_I1(anchorId, 5))
                    SectionDebugLog.log(AwS516S0100000_13_I1(store, 161))
                    SectionDebugLog.log(AwS516S0100000_13_I1(page, 168))
                    if (page.sections.isNotEmpty()) {
                        store.preparePage(page)
                        val result = CopyOnWriteArrayList<Section>()
                        // position of the anchor item in the current sections
                        val sectionIndex = _02y1()
                        sectionIndex.element = -1
                        val itemIndex = _02y1()
                        itemIndex.element = -1
                        var position = 0
                        for (section in store.sections) {
                            var itemPosition = 0
                            for (item in section.items) {
                                val meta = item.meta
                                if (meta == null || meta.id != anchorId) {
                                    itemPosition++
                                    continue
                                }
                                sectionIndex.element = position
                                itemIndex.element = itemPosition
                                SectionDebugLog.log(AwS409S0200000_13_I1(sectionIndex, itemIndex, 24))
                                break
                            }
                            if (itemIndex.element >= 0) {
                                break
                            }
                            position++
                        }
                        if (sectionIndex.element >= 0 && itemIndex.element >= 0) {
                            SectionDebugLog.log(AwS409S0200000_13_I1(sectionIndex, itemIndex, 25))
                            val anchorSectionIndex = sectionIndex.element
                            if (anchorSectionIndex > 0) {
                                result.addAll(store.sections.subList(0, anchorSectionIndex))
                                SectionDebugLog.log(AwS516S0100000_13_I1(result, 174))
                            } else {
                                SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(334))
                            }
                            // position of the anchor item in the new page
                            val pageSectionIndex = _02y1()
                            pageSectionIndex.element = -1
                            val pageItemIndex = _02y1()
                            pageItemIndex.element = -1
                            var pagePosition = 0
                            for (section in page.sections) {
                                var itemPosition = 0
                                for (item in section.items) {
                                    val meta = item.meta
                                    if (meta == null || meta.id != anchorId) {
                                        itemPosition++
                                        continue
                                    }
                                    pageSectionIndex.element = pagePosition
                                    pageItemIndex.element = itemPosition
                                    SectionDebugLog.log(AwS408S0200000_12_I1(pageSectionIndex, pageItemIndex, 22))
                                    break
                                }
                                if (pageItemIndex.element >= 0) {
                                    break
                                }
                                pagePosition++
                            }
                            if (pageSectionIndex.element < 0 || pageItemIndex.element < 0) {
                                SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(331))
                            }
                            if (pageSectionIndex.element >= 0 && pageItemIndex.element >= 0) {
                                SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(333))
                                val anchorSection = store.sections[sectionIndex.element]
                                val mergedItems = ArrayList<FeedItem>()
                                val anchorItemIndex = itemIndex.element
                                if (anchorItemIndex > 0) {
                                    mergedItems.addAll(anchorSection.items.subList(0, anchorItemIndex))
                                    SectionDebugLog.log(AwS516S0100000_13_I1(mergedItems, 175))
                                }
                                val pageSection = ListProtector.get(page.sections, pageSectionIndex.element)
                                val pageItems = pageSection.items
                                mergedItems.addAll(pageItems.subList(pageItemIndex.element, pageItems.size))
                                SectionDebugLog.log(AwS409S0200000_13_I1(pageSection, pageItemIndex, 26))
                                anchorSection.items = mergedItems
                                result.add(anchorSection)
                                if (pageSectionIndex.element + 1 < page.sections.size) {
                                    val pageSections = page.sections
                                    result.addAll(pageSections.subList(pageSectionIndex.element + 1, pageSections.size))
                                    SectionDebugLog.log(AwS409S0200000_13_I1(page, pageSectionIndex, 27))
                                }
                                SectionDebugLog.log(AwS516S0100000_13_I1(result, 178))
                                val sections = store.sections
                                sections.clear()
                                sections.addAll(result)
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 180))
                                if (store.sections.size > 1) {
                                    runCatching {
                                        val sorted = ArrayList(store.sections)
                                        sorted.sortWith(AComparatorS13S0000000_13_I1(33))
                                        store.sections.clear()
                                        store.sections.addAll(sorted)
                                        SectionDebugLog.log(AwS516S0100000_13_I1(store, 181))
                                    }
                                }
                                val items = store.items
                                items.clear()
                                for (section in store.sections) {
                                    items.addAll(section.items)
                                }
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 155))
                            } else {
                                SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(327))
                                SectionDebugLog.log(AwS516S0100000_13_I1(result, 156))
                                if (itemIndex.element > 0) {
                                    val anchorSection = store.sections[sectionIndex.element]
                                    val keptItems = ArrayList<FeedItem>()
                                    keptItems.addAll(anchorSection.items.subList(0, itemIndex.element))
                                    SectionDebugLog.log(AwS409S0200000_13_I1(keptItems, itemIndex, 23))
                                    anchorSection.items = keptItems
                                    result.add(anchorSection)
                                } else {
                                    SectionDebugLog.log(AwS516S0100000_13_I1(itemIndex, 157))
                                }
                                SectionDebugLog.log(AwS516S0100000_13_I1(result, 158))
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 159))
                                val sections = store.sections
                                sections.clear()
                                sections.addAll(result)
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 160))
                                val items = store.items
                                items.clear()
                                for (section in store.sections) {
                                    items.addAll(section.items)
                                }
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 162))
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 164))
                                store.mergePage(page, "")
                                SectionDebugLog.log(AwS516S0100000_13_I1(store, 166))
                            }
                        } else {
                            SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(330))
                        }
                    } else {
                        SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(329))
                    }
                }
            } else {
                SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(63))
                val store = viewModel.store
                val page = action.page
                store.sections.clear()
                store.items.clear()
                if (page.sections.isNotEmpty()) {
                    store.preparePage(page)
                    for (section in page.sections) {
                        store.sections.add(section)
                        store.items.addAll(section.items)
                    }
                }
            }
            val store = viewModel.store
            val items = store.items
            val sections = store.sections
            SectionDebugLog.log(AwS409S0200000_13_I1(sections, items, 4))
            SectionDebugLog.log(AwS516S0100000_13_I1(sections, 32))
            SectionDebugLog.log(AwS516S0100000_13_I1(items, 26))
            viewModel.state.value = SectionListState(items, action.hasMore, action.page, action.mode)
            SectionDebugLog.log(AFwS133S0000000_13_I1.`get$arr$`(61))
        } else if (action is UpdatePageAction) {
            val viewModel = target as SectionListViewModel
            AwS516S0100000_13_I1(action, 25)
            DebugLogGate.check()
            viewModel.store.mergePage(action.page, action.cursor)
            val items = viewModel.store.items
            AwS409S0200000_13_I1(action, items, 3)
            DebugLogGate.check()
            viewModel.state.value = SectionListState(items)
        } else if (action is MergePageAction) {
            val viewModel = target as SectionListViewModel
            viewModel.store.mergePage(action.page, "")
            viewModel.state.value = SectionListState(viewModel.store.items, refreshAll = action.refreshAll)
        } else if (action is InsertItemAction) {
            val viewModel = target as SectionListViewModel
            if (action.item != null) {
                val store = viewModel.store
                val item = action.item
                if (item != null && action.source != "top") {
                    val position = action.position
                    SectionDebugLog.log(AwS42S0001000_13_I1(position, 2))
                    var offset = 0
                    for (section in store.sections) {
                        val size = section.items.size
                        if (size > 0 && (offset <= position && position <= offset + size - 1)) {
                            ListProtector.add(section.items, position - offset, item)
                            SectionDebugLog.log(AwS42S0001000_13_I1(position, 1))
                            val items = store.items
                            items.clear()
                            for (current in store.sections) {
                                items.addAll(current.items)
                            }
                            break
                        }
                        offset += size
                    }
                }
                viewModel.postState(SectionListState(viewModel.store.items))
            }
        } else if (action is RemoveItemAction) {
            val viewModel = target as SectionListViewModel
            if (TextChecks.hasText(action.key)) {
                val itemId = action.id
                if (itemId != null) {
                    val store = viewModel.store
                    val key = action.key
                    val id: Int = itemId
                    sections@ for (section in store.sections) {
                        val iterator = section.items.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                continue@sections
                            }
                            val item = iterator.next()
                            if (item.meta?.key == key) {
                                val meta = item.meta
                                if (meta != null && meta.id == id) {
                                    section.items.remove(item)
                                    val items = store.items
                                    items.clear()
                                    for (current in store.sections) {
                                        items.addAll(current.items)
                                    }
                                    break
                                }
                            }
                        }
                        break
                    }
                    viewModel.postState(SectionListState(viewModel.store.items))
                }
            }
        } else {
            if (action !is ReplaceItemAction) {
                throw _0AWL()
            }
            val viewModel = target as SectionListViewModel
            AwS516S0100000_13_I1(action, 33)
            DebugLogGate.check()
            val store = viewModel.store
            val newItem = action.item
            var replaced = false
            for (section in store.sections) {
                val size = section.items.size
                for (index in 0 until size) {
                    if (TextChecks.hasText(newItem.meta?.key)) {
                        val existingKey = ListProtector.get(section.items, index).meta?.key
                        if (existingKey == newItem.meta?.key) {
                            val existingId = ListProtector.get(section.items, index).meta?.id
                            if (existingId == newItem.meta?.id) {
                                // keep data the incoming item does not carry yet
                                if (newItem.cachedInfo == null) {
                                    newItem.cachedInfo = ListProtector.get(section.items, index).cachedInfo
                                }
                                if (ListProtector.get(section.items, index).localData != null) {
                                    newItem.localData = ListProtector.get(section.items, index).localData
                                }
                                ListProtector.set(section.items, index, newItem)
                                replaced = true
                                break
                            }
                        }
                    }
                }
            }
            if (replaced) {
                val items = store.items
                items.clear()
                for (section in store.sections) {
                    items.addAll(section.items)
                }
            }
            val items = viewModel.store.items
            AwS409S0200000_13_I1(action, items, 5)
            DebugLogGate.check()
            viewModel.postState(SectionListState(items))
        }
    }

    // 1
    private suspend fun updateFeedRightBtn(value: Any?) {
        val count = value as Int?
        _03XA.LJI(_05IB.LIZ, FeedRightBtnUpdateBlock(target as FeedRightBtnBaseViewModel, count, null))
    }

    // 2
    private fun onCapsuleEnabledChanged(value: Any?) {
        val success = value as Boolean
        val vm = target as CanvasCapsuleController
        if (vm.isExpanded == success) return
        vm.isExpanded = success
        vm.refresh()
    }

    // 3
    private fun onGeneratingTasksChanged(value: Any?) {
        val status = value as GeneratingTaskUpdate
        val previous = (target as CanvasCapsuleController).tasks.associateBy { it.initUserMsgId }
        for (task in status.tasks) {
            if (task.status == TaskStatus.COMPLETED) {
                if (previous[task.initUserMsgId]?.status != TaskStatus.COMPLETED) {
                    // a task has just completed: ask the parent conversation to refresh
                    val tracker = (target as CanvasCapsuleController).unreadTracker
                    if (tracker != null) {
                        val service = IMCoreProxyProvider.get()
                        if (service != null) {
                            val coreProxy = service.getCoreProxy(IMBizType.TIKTOK_SOCIAL_IM)
                            if (coreProxy != null) {
                                val module = coreProxy.conversationModule()
                                if (module != null) {
                                    val source = module.currentSource()
                                    if (source != null && !b0.LJJJJIZL(tracker.parentId)) {
                                        CanvasLog.info("CapsuleContentUnread", "requestRefresh parentId=${tracker.parentId}")
                                        tracker.requestRefresh(source)
                                    }
                                }
                            }
                        }
                    }
                    break
                }
            }
        }
        val vm = target as CanvasCapsuleController
        vm.tasks = status.tasks
        vm.hasActiveTask = status.isGenerating || status.isQueued
        vm.taskSummary = status.summary
        vm.render()
    }

    // 4
    private fun sendToastEvent(value: Any?) {
        val state = value as LuiUiEvent
        val manager = (target as AiLuiCreationVM).eventBridge
        val obj = JSONObject()
        if (state !is ShowToastEvent) {
            throw _0AWL()
        }
        obj.put("type", "ShowToast")
        obj.put("rawMessage", state.rawMessage ?: "")
        obj.put("messageRes", state.messageRes)
        manager.dispatch(UiUtils.toBridgePayload(obj))
    }

    // 5
    private fun onActiveChanged(value: Any?) {
        val playing = value as Boolean
        if (!playing) {
            (target as ActiveStateHolder).setActive(false)
        }
    }

    // 6
    private suspend fun emitSwitchValue(value: Any?) {
        val type = (value as SwitchPayload).raw
        val hasNext = SwitchValues.toBoolean(type)
        (target as _03Fx<Any?>).emit(hasNext)
    }

    // 7
    private fun onFollowCreatorsEvent(value: Any?) {
        val event = value as FollowCreatorsEvent
        val viewModel = target as FollowCreatorsViewModel
        val stateFlow = viewModel.uiState
        while (true) {
            val current = stateFlow.value
            val cur = current as FollowCreatorsState? ?: return

            val next: FollowCreatorsState = when (event) {
                is CreatorsLoaded -> {
                    val idTextMap = event.tagIdTextMap
                    if (idTextMap != null) {
                        viewModel.tagIdTextMap.putAll(idTextMap)
                        "tagIdTextMap: ${viewModel.tagIdTextMap}"
                    }
                    if (cur.isLocked) {
                        cur.copy(pendingCreators = FollowCreatorsViewModel.buildCreatorList(event.tagOrder, event.creatorsByTag))
                    } else {
                        val creators = cur.creators
                        val loaded = FollowCreatorsViewModel.buildCreatorList(event.tagOrder, event.creatorsByTag)
                        cur.copy(creators = viewModel.mergeCreators(cur.shownCount, creators, loaded))
                    }
                }
                is FollowStateChanged -> {
                    val list = cur.creators.map { t ->
                        if (event.creatorId == t.id) t.copy(isFollowed = event.isFollowed) else t
                    }
                    cur.copy(
                        creators = list,
                        buttonState = if (viewModel.followedCreatorIds.isNotEmpty()) FooterButtonState.ONLY_NEXT_ENABLED else FooterButtonState.ONLY_SKIP_ENABLED,
                    )
                }
                is CreatorsScrolled -> {
                    val pos = event.visibleCount
                    val prevSkip = cur.shownCount
                    if (pos > prevSkip) {
                        val creators = (viewModel.uiState?.value as FollowCreatorsState?)?.creators
                        if (creators != null) {
                            val end = Math.min(pos, creators.size)
                            val start = Math.max(0, prevSkip)
                            val impressed = viewModel.impressedCreatorIds
                            val seen = (viewModel.uiState.value as FollowCreatorsState).creators.subList(start, end)
                            impressed.addAll(seen.map { it.id })
                        }
                    }
                    if (!event.isRestored) {
                        viewModel.manualScrollCount++
                    }
                    val returned = cur.pendingCreators
                    if (returned != null && !cur.isLocked) {
                        val newSkip = Math.max(cur.shownCount, event.visibleCount)
                        cur.copy(
                            creators = viewModel.mergeCreators(newSkip, cur.creators, returned),
                            shownCount = newSkip,
                            pendingCreators = null,
                        )
                    } else {
                        cur.copy(shownCount = Math.max(cur.shownCount, event.visibleCount))
                    }
                }
                else -> throw _0AWL()
            }

            if (stateFlow.compareAndSet(current, next)) {
                return
            }
        }
    }

    // 8
    private fun loadCreators(value: Any?) {
        val qualifiedId = (value as Pair<*, *>).first as Int?
        val current = value.second as Boolean
        val viewModel = target as FollowCreatorsViewModel
        _03XA.LIZLLL(viewModel.viewModelScope, null, null, LoadCreatorsBlock(viewModel, qualifiedId, current, null), 3)
    }

    // 9
    private suspend fun onTrendingCreatorsLoaded(value: Any?) {
        val result = value as TrendingCreatorsResult?
        val count = result?.page?.trendingCreatorsListStruct?.size
        "collect data size: $count"
        val idTextMap = TrendingCreatorsMapper.tagIdTextMap(result?.page)
        val creatorList = TrendingCreatorsMapper.creatorsByTag(result?.page)
        if (result != null) {
            (target as FollowCreatorsViewModel).dataFlow.emit(CreatorsLoaded(creatorList, idTextMap, result.tagOrder))
        }
    }

    // 10
    private fun onNoNetworkChanged(value: Any?) {
        val isNoNetwork = value as Boolean
        val layout = target as `TakoAIVideoNoNetworkAssem`
        if (isNoNetwork) {
            UiUtils.setVisibility(0, layout.getContentView())
            layout.hostViewModel().setNoNetworkShown(true)
        } else {
            UiUtils.setVisibility(8, layout.getContentView())
            layout.hostViewModel().setNoNetworkShown(false)
        }
    }

    // 11
    private fun applyBatchDetails(value: Any?) {
        val action = value as BatchDetailList
        (target as TakoInnerDetailVM).setState(AwS547S0100000_13_I1(action, 92))
    }

    // 12
    private suspend fun forwardPullNewComplete(value: Any?) {
        val state = value as FeedPullEvent
        if (state.status == FeedPullEvent.Status.PULL_NEW_COMPLETE) {
            (target as _03Fx<Any?>).emit(value)
        }
    }

    // 13
    private suspend fun relayPullNewComplete(value: Any?) {
        val state = value as FeedPullEvent
        if (state.status == FeedPullEvent.Status.PULL_NEW_COMPLETE) {
            (target as _03Fx<Any?>).emit(value)
        }
    }

    // 15
    private fun updateCarouselFlag(value: Any?) {
        val visible = value as Boolean
        val comp = target as FullWidthCarouselBottomComponent
        if (visible) comp.updateUiState(AFwS185S0000000_20_I1.`get$arr$`(250)) else comp.updateUiState(AFwS185S0000000_20_I1.`get$arr$`(251))
    }

    // 16
    private fun onCarouselEffectSelected(value: Any?) {
        val event = value as EffectSelectState
        val comp = target as FullWidthCarouselBottomComponent
        val effect: Effect?
        if (event is EffectSelected) {
            comp.lastSelectEvent = event
            comp.scrollToIndex(comp.indexOfEffect(event.effect))
            if (!comp.isUserDragging()) {
                comp.applyPreview(event.source)
            }
            val isFavorite = comp.favoriteStore().isFavorite(event.effect.getEffectId())
            AppLogger.info(CarouselLogConfig.DEFAULT, "FullWidthCarouselBottomComponent", "carouselEffectSelectFlow isFavorite = $isFavorite")
            comp.updateUiState(AwS18S0010000_20_I1(isFavorite, 19))
            comp.onEffectSelected(event.effect, isFavorite)
            effect = event.effect
        } else {
            effect = null
        }
        comp.selectedEffect = effect
    }

    // 17
    private fun refreshCarouselSelection(value: Any?) {
        (target as FullWidthCarouselBottomComponent).refreshSelection()
    }

    // 18
    private fun onCarouselCommand(value: Any?) {
        val action = value as CarouselCommand
        if (action == ResetCarouselCommand) {
            (target as FullWidthEffectCarouselComponent).clearSelection()
            (target as FullWidthEffectCarouselComponent).resetEffect()
        } else {
            if (action !is ApplyEffectCommand) {
                throw _0AWL()
            }
            (target as FullWidthEffectCarouselComponent).applyCommand(action)
        }
    }

    // 19
    private suspend fun onEffectPicked(value: Any?) {
        val effect = value as Effect?
        if (effect == null) {
            (target as FullWidthEffectCarouselComponent).resetEffect()
        } else {
            val comp = target as FullWidthEffectCarouselComponent
            if (comp.isEffectApplied(effect) || (comp.carouselItems.value as List<*>).isEmpty()) {
                return
            }
            comp.applyEffect(effect, false)
        }
    }

    // 20
    private suspend fun forwardWhenConfirmed(value: Any?) {
        if ((value as Pair<*, *>).second as Boolean) {
            (target as _03Fx<Any?>).emit(value)
        }
    }

    // 21
    private suspend fun forwardFirst(value: Any?) {
        (target as _03Fx<Any?>).emit((value as Pair<*, *>).first)
    }

    // 22
    private fun updateMaxProgress(value: Any?) {
        val comp = target as FullWidthEffectCarouselComponent
        val progress = comp.currentProgress
        if (progress > comp.maxProgress) {
            comp.maxProgress = progress
        }
    }

    // 23
    private suspend fun onScrollChanged(value: Any?) {
        val next = value as Pair<*, *>
        val flag = next.first as Boolean
        val v = next.second as Number
        (target as FullWidthEffectCarouselComponent).onScrollChanged(flag, v.toInt(), false)
    }

    // 24
    private fun onPageSelected(value: Any?) {
        val pos = value as Number
        (target as FullWidthEffectCarouselComponent).onPageSelected(pos.toInt())
    }

    // 25
    private fun invokeCallback(value: Any?) {
        val action = target as ((Any?) -> Unit)?
        action?.invoke(value)
    }

    // 26
    private fun applyBatchDetailList(value: Any?) {
        val action = value as BatchDetailList
        (target as TakoInnerDetailVM).setState(AwS547S0100000_13_I1(action, 139))
    }

    // 27
    private suspend fun forwardValue(value: Any?) {
        (target as _03Fx<Any?>).emit(value)
    }

    // 28
    private fun onShareMessageResponse(value: Any?) {
        val action = value as ShareMessageResponse
        if (_037K.LIZ(action.dmMsgContent)) {
            (target as TakoMultipleSelectVM).setState(AwS547S0100000_13_I1(action, 150))
        } else {
            (target as TakoMultipleSelectVM).setState(AFwS174S0000000_13_I1.`get$arr$`(141))
        }
    }

    // 29
    private fun onMessageUpdate(value: Any?) {
        val action = value as MessageUpdate
        val viewModel = target as MessageViewModel
        viewModel.setState(AwS567S0100000_33_I1(action, 439))
    }

    // 30
    private fun onSubConversationConfig(value: Any?) {
        val action = value as SubConversationConfig
        val viewModel = target as MessageViewModel
        viewModel.setState(AwS567S0100000_33_I1(action, 450))
    }

    // 31
    private fun onMessageFlagChanged(value: Any?) {
        val enabled = value as Boolean
        val viewModel = target as MessageViewModel
        viewModel.setState(AwS31S0010000_33_I1(enabled, 15))
    }

    // 32
    private fun hideViewWhenTrue(value: Any?) {
        val enabled = value as Boolean
        val view = target as View
        UiUtils.setVisibility(if (enabled) 8 else 0, view)
    }

    // 33
    private fun hideWhenTrue(value: Any?) {
        val enabled = value as Boolean
        val view = target as View
        UiUtils.setVisibility(if (enabled) 8 else 0, view)
    }

    // 34
    private suspend fun forwardProgressPatch(value: Any?) {
        val action = value as ConversationProgressEvent
        (target as _03Fx<Any?>).emit(action.toPatch())
    }

    // 35
    private fun applyProgressUpdate(value: Any?) {
        val progress = value as ConversationProgressUpdate
        val store = target as ConversationProgressStore
        "progress patch -> conversationId=${progress.conversationId}, percent=${progress.percent}"
        store.update(AObjectS279S0200000_13_I1(store, progress, 2))
    }

    // 36
    private fun storeElement(value: Any?) {
        (target as _02y2<Any?>).element = value
    }

    // 37
    private suspend fun forwardStringKeys(value: Any?) {
        val boxed = value as List<*>
        val keys = ArrayList<String>()
        for (entry in boxed) {
            val key = (entry as KeyedItem).key
            if (key is String) keys.add(key)
        }
        (target as _03Fx<Any?>).emit(keys)
    }

    // 38
    private fun invokeTripleCallback(value: Any?) {
        val triple = value as _059h<*, *, *>
        val id = triple.first
        val isFront = triple.second
        val rz = triple.third as Boolean
        (target as _02qe<Any?, Any?, Boolean, Any?>).invoke(id, isFront, rz)
    }

    // 39
    private suspend fun forwardAppliedEffect(value: Any?) {
        val result = value as EffectApplyState
        if (result != EffectApplyIdle) {
            if (result == EffectCleared) {
                (target as _03Fx<Any?>).emit(null)
            } else {
                if (result !is EffectApplied) {
                    throw _0AWL()
                }
                val effect = result.effect
                (target as _03Fx<Any?>).emit(effect)
            }
        }
    }

    // 40
    private fun storeDmMsgContent(value: Any?) {
        val action = value as ShareMessageResponse
        (target as _02y2<Any?>).element = action.dmMsgContent
    }

    // 41
    private suspend fun dispatchRequest(value: Any?) {
        val requests = value as RequestPayload
        _03XA.LJI(RequestScheduler.instance().dispatcher, DispatchRequestBlock(target as ((Any?) -> Unit), requests, null))
    }

    // 42
    private fun resumeContinuation(value: Any?) {
        val item = target as _03d6<Any?>
        item.resumeWith(Result.success(value))
    }

    // 43
    private fun forwardToObserver(value: Any?) {
        val emitter = target as _08Y0<Any?>
        emitter.onNext(value)
    }

    // 44
    private suspend fun forwardThird(value: Any?) {
        val action = value as _059h<*, *, *>
        val canceled = action.third
        (target as _03Fx<Any?>).emit(canceled)
    }
}
