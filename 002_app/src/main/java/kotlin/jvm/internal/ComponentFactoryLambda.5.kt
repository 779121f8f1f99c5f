/*
 * Static handlers that each cast this lambda's two untyped fields, registry and captured, plus the
 * one call argument, to the types one use needs. One group rewrites a DraftPanelState for select
 * mode, bulk unselect and AIGC status updates. Another builds scene components from a DiContainer,
 * wires fragments into an Assembler, and sets up confirm dialogs. The dialog setups nest a new
 * ComponentFactoryLambda whose fields match the handler with the same number as its last
 * constructor argument. Other handlers submit or discard effect edits, report the effect pack
 * size, pick a publish campaign, or rerun an effect search.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import app.ui.AigcTaskItem
import app.ui.CollectionUtils
import app.ui.ComponentRegistry2
import app.ui.DialogBuilder4
import app.ui.DiContainer
import app.ui.DraftComponentImpl
import app.ui.DraftPanelState
import app.ui.EditPageMonitor
import app.ui.EditTextUtils
import app.ui.EffectConfigProvider
import app.ui.EffectDraftHolder
import app.ui.EffectItemInfo
import app.ui.EffectPublishHelper
import app.ui.EffectSizeState
import app.ui.EffectState6
import app.ui.EncodedText
import app.ui.ErrorCode4
import app.ui.HostActivity
import app.ui.IdedAssemImpl
import app.ui.IdedAssemConfig
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.Logger11
import app.ui.LocalFile
import app.ui.NetworkUtils2
import app.ui.CompileLogger
import app.ui.ParentScene
import app.ui.PostPrivacyOption
import app.ui.PublishStage
import app.ui.SearchEffectResult
import app.ui.SelectedDraftItem
import app.ui.SelectedItemState
import app.ui.SelectionEvent2
import app.ui.SelectionState4
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.UnknownStateException
import app.ui.UnselectedItemState
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.AMEPublishCampaignItem
import com.ss.android.ugc.aweme.prop.draft.EffectDraftAigeStatusModel
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.prop.fragment.MobileEffectDoneFragment
import com.ss.android.ugc.aweme.prop.fragment.MobileEffectEditFragment
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailAssem
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailFragment
import com.ss.android.ugc.aweme.publish.detail.EffectPublishCampaignListAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishOldFuncAssem
import com.ss.android.ugc.aweme.shortvideo.cameraspec.CameraSpecComponent
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverPanelState
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Function1 that keeps two values with no fixed type; each handler below takes the instance as i1
 * and casts those values, so a field holding the wrong type throws ClassCastException when the
 * handler runs.
 */
open class ComponentFactoryLambda : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Holds what the handler treats as its main target: a view model, an assem, a fragment, a
     * status map, a SelectionEvent2 or a previous search result.
     */
    @JvmField
    var registry: Any? = null
    /**
     * Holds the second value: an id or item list, a ParentScene, a HostActivity, a view model, an
     * init state or an effect hint.
     */
    @JvmField
    var captured: Any? = null

    companion object {
        @JvmStatic
        fun invoke56(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Returns a new panel state in UNSELECT mode. The captured id list is cast twice: once
            // to build the select info and once to wrap in SelectionState4.
            val q1 = o1 as DraftPanelState
            val selectedIds = i1.captured as List<*>
            val q2 = EffectDraftDetailViewModel.buildSelectInfo(selectedIds)
            return DraftPanelState.copyWith(q1, SelectionEvent2.UNSELECT, q2, SelectionState4(i1.captured as List<*>), null, null, 24)
        }

        @JvmStatic
        fun invoke57(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Splits the current items into a kept list and a list of selected drafts. The result
            // goes through setState on the registry view model rather than being returned, so the
            // handler itself returns Unit.
            val q1 = o1 as DraftPanelState
            val list = ArrayList<Any?>()
            val selectedItems = ArrayList<Any?>()
            val items: List<Any?> = q1.listState.items
            val captured = i1.captured as List<*>
            var index = 0
            for (item in items) {
                val nextIndex = index + 1
                if (index < 0) {
                    ListUtils.throwIndexOverflow()
                    throw NullPointerException()
                }
                // A draft counts only when its draftId is non-empty and appears in captured. For
                // example, with items [A("a"), B("b"), header] and captured ["b"], list becomes [A
                // unselected, header] and selectedItems holds one SelectedDraftItem around a copy
                // of B.
                if (item is AigcTaskItem && item.draftId.length > 0 && captured.contains(item.draftId)) {
                    // selected drafts leave the list and are collected separately
                    selectedItems.add(SelectedDraftItem(AigcTaskItem.copyWith(item, null, null, null, false, 0, 0.0f, null, null, false, 131071)))
                } else {
                    var entry = item
                    val copy = if (item is AigcTaskItem) {
                        // Every AIGC item that stays in the list is reset to UnselectedItemState.
                        // Other item types pass through as they are.
                        AigcTaskItem.copyWith(item, null, null, UnselectedItemState, false, 0, 0.0f, null, null, false, 131067)
                    } else {
                        item
                    }
                    // The original reference is kept unless the copy differs by equals, so
                    // unchanged entries stay the same objects.
                    if (copy != item) {
                        entry = copy
                    }
                    list.add(entry)
                }
                index = nextIndex
            }
            (i1.registry as EffectDraftDetailViewModel).setState(SwitchLambda6(i1.registry as EffectDraftDetailViewModel, list, selectedItems, 31))
            return Unit
        }

        @JvmStatic
        fun invoke58(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Merges AIGC status into the current items and keeps their order and count.
            val q1 = o1 as DraftPanelState
            val items: List<Any?> = q1.listState.items
            // registry is a map from getDraftKey(item) to that draft's status entry.
            val draftItems = i1.registry as Map<*, *>
            val list1 = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(items, 10))
            for (item in items) {
                val entry = if (item is AigcTaskItem) {
                    val aigcId = EffectDraftDetailViewModel.getDraftKey(item)
                    // A missing key, or one that maps to null, leaves the item untouched. Only
                    // items found in the map go through applyAigeStatus.
                    val result2 = draftItems[aigcId] as EffectDraftAigeStatusModel.DraftItem?
                    if (result2 != null) {
                        EffectDraftDetailViewModel.applyAigeStatus(item, result2)
                    } else {
                        item
                    }
                } else {
                    item
                }
                list1.add(entry)
            }
            // The merged item list, with the same length and order as listState.items, goes into
            // SelectionState4 on the copied state.
            return DraftPanelState.copyWith(q1, null, null, SelectionState4(list1), null, null, 27)
        }

        @JvmStatic
        fun invoke59(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val q1 = o1 as DraftPanelState
            val event = i1.registry as SelectionEvent2
            // A request for the mode the panel is already in only logs "dup" and returns, so
            // repeated toggles do not rebuild the list.
            if (!(q1.selectMode == event)) {
                val tag = "EffectDraftDetailViewModel"
                val msg = "toggleSelectMode($event)"
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(tag, StringBuilderUtils.release(StringBuilderUtils.acquire().append(msg)))
                val list = ArrayList<Any?>()
                val items: List<Any?> = q1.listState.items
                val event2 = i1.registry as SelectionEvent2
                for (item in items) {
                    var entry = item
                    if (item is AigcTaskItem) {
                        // SELECTED maps to SelectedItemState, and NOT_SET or UNSELECT map to
                        // UnselectedItemState. Any other value throws inside the loop, before
                        // setState, so the state is left as it was.
                        val state: EffectItemInfo = when (event2) {
                            SelectionEvent2.SELECTED -> SelectedItemState
                            SelectionEvent2.NOT_SET, SelectionEvent2.UNSELECT -> UnselectedItemState
                            else -> throw UnknownStateException()
                        }
                        val copy = AigcTaskItem.copyWith(item, null, null, state, false, 0, 0.0f, null, null, false, 131067)
                        // An equal copy is dropped in favour of the original reference, as in
                        // invoke57.
                        entry = if (copy != item) copy else item
                    }
                    list.add(entry)
                }
                val viewModel = i1.captured as EffectDraftDetailViewModel
                // Unlike invoke57, SwitchLambda6 receives the event first and the view model
                // second.
                viewModel.setState(SwitchLambda6(i1.registry as SelectionEvent2, i1.captured as EffectDraftDetailViewModel, list, 32))
                return Unit
            }
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("EffectDraftDetailViewModel", "toggleSelectMode dup, return.")
            return Unit
        }

        @JvmStatic
        fun invoke6(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val container = o1 as DiContainer
            // The time is read before the constructor runs, so the value passed to afterInit
            // includes construction time.
            val startedAt = SystemClock.uptimeMillis()
            // The ParentScene comes from captured and the DiContainer from the call argument.
            // Nothing is registered here, unlike invoke7 and invoke78.
            val component = DraftComponentImpl(i1.captured as ParentScene, container)
            component.afterInit(startedAt)
            return component
        }

        @JvmStatic
        fun invoke60(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val assembler = o1 as Assembler
            // Both assembler calls target the same done fragment from registry. w53 receives the
            // init state wrapped in CapturedLambda5, then K53 receives a shared action from
            // ActionLambdas.
            assembler.w53(i1.registry as MobileEffectDoneFragment, CapturedLambda5(i1.captured as EffectDoneInitState, 80))
            assembler.K53(i1.registry as MobileEffectDoneFragment, ActionLambdas.getArr(65))
            return Unit
        }

        @JvmStatic
        fun invoke61(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val assembler = o1 as Assembler
            // Same wiring as invoke60 for the edit fragment. The captured MobileEffectData goes to
            // w53, and K53 takes an entry from EffectEditActions.
            assembler.w53(i1.registry as MobileEffectEditFragment, CapturedLambda5(i1.captured as MobileEffectData, 81))
            assembler.K53(i1.registry as MobileEffectEditFragment, EffectEditActions.getArr(65))
            return Unit
        }

        @JvmStatic
        fun invoke62(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val dialog = o1 as DialogBuilder4
            // The positive button gets a new lambda whose registry and captured are the same assem
            // and activity; these are the types invoke68 casts. The negative button gets no
            // listener.
            dialog.setPositiveButton(2131834577, ComponentFactoryLambda(i1.registry as EffectEditAssem, i1.captured as HostActivity, 68))
            dialog.setNegativeButton(online.lihon.tiktok.R.string.f_t, null)
            return Unit
        }

        @JvmStatic
        fun invoke63(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val state = o1 as EffectState6
            // Looks up the service through pluggableSpi. If the service or its monitor is missing,
            // the reporter is null: nothing is reported, but the size check still runs.
            val service = pluggableSpi(IEffectCreatorService::class.java) as IEffectCreatorService?
            val editMonitor: EditPageMonitor? = if (service != null) service.getEditPageMonitor() else null
            val reporter = editMonitor?.getPublishReporter()
            if (reporter != null) {
                reporter.setStage(PublishStage.PUBLISH)
                reporter.start()
            }
            try {
                // Any exception while reading the path or the file size is caught and reported as
                // EXCEPTION with its message. Without a reporter it is dropped silently.
                val path = (i1.registry as EffectDraftHolder).filePath
                val pathString = path as String?
                if (StringUtils4.isNotEmpty(pathString) && LocalFile(pathString).exists()) {
                    val size = LocalFile(pathString).length()
                    // Default limit is 0x800000 bytes (8,388,608). It stays in use when the config
                    // class cannot be loaded.
                    var limitBytes = 0x800000
                    try {
                        limitBytes = EffectConfigProvider.getConfig().maxPackSizeBytes
                    } catch (error: NoClassDefFoundError) {
                        // keep the default limit
                    }
                    // The finish time stays -1 when no monitor can be found. The start time uses
                    // -1 the same way.
                    var finished = -1L
                    if (reporter != null) {
                        // The service and monitor are looked up again for each timestamp instead
                        // of reusing editMonitor.
                        val service2 = pluggableSpi(IEffectCreatorService::class.java) as IEffectCreatorService?
                        val editMonitor2: EditPageMonitor? = if (service2 != null) service2.getEditPageMonitor() else null
                        val start = if (editMonitor2 != null) editMonitor2.getStartTime() else -1L
                        reporter.setStartTime(start)
                        val service3 = pluggableSpi(IEffectCreatorService::class.java) as IEffectCreatorService?
                        val editMonitor3: EditPageMonitor? = if (service3 != null) service3.getEditPageMonitor() else null
                        if (editMonitor3 != null) {
                            finished = editMonitor3.getFinishTime()
                        }
                        reporter.setFinishTime(finished)
                    }
                    // Only a positive size that differs from state.packSize triggers reporting and
                    // setState. For example, packSize 1000 and a file of 1000 bytes do nothing,
                    // while a 9,000,000-byte file under the default limit reports (9000000,
                    // 8388608, true).
                    if (size > 0 && size != state.packSize) {
                        if (reporter != null) {
                            reporter.reportPackSize(size, limitBytes.toLong(), size > limitBytes.toLong())
                        }
                        (i1.captured as EffectEditVM).setState(EffectSizeState(size))
                    }
                }
            } catch (error: Exception) {
                if (reporter != null) {
                    reporter.reportError(ErrorCode4.EXCEPTION, error.message.toString())
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke64(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val dialog = o1 as DialogBuilder4
            // The positive button nests a lambda with the assem and activity types that invoke65
            // expects.
            dialog.setPositiveButton(2131834577, ComponentFactoryLambda(i1.registry as EffectEditV2Assem, i1.captured as HostActivity, 65))
            dialog.setNegativeButton(online.lihon.tiktok.R.string.f_t, null)
            return Unit
        }

        @JvmStatic
        fun invoke65(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Reads network availability from the activity, logs the submit, then hands the flag
            // to SubmitStateLambda through withState so it runs against the current state.
            val vm = (i1.registry as EffectEditV2Assem).getViewModel()
            val networkAvailable = NetworkUtils2.isNetworkAvailable(i1.captured as HostActivity)
            Logger11.log(CompileLogger.DEFAULT, "AmeEffectPublisher", "submitChange")
            vm.withState(SubmitStateLambda(vm, networkAvailable, 5))
            return Unit
        }

        @JvmStatic
        fun invoke66(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val vm = (i1.registry as EffectEditV2Assem).getViewModel()
            // Order is state update through LambdaAdapter3, then the toast, then finish() on the
            // same activity.
            vm.withState(LambdaAdapter3(vm, 67))
            EditTextUtils.showToast(i1.captured as HostActivity, 0, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6bI+A0T2jvUDehdvsfnx1BMqea+A7/e7I7fJrH+4piOfuAnSvYdcVmhmoE1FQzPLOLYEckWRI1Ojiv+Avy6hxeqEqbxTdDZ5y7WqqEZMCDTk3r5YOFsZOFrqGystrAijrHMAl", null))
            (i1.captured as HostActivity).finish()
            return Unit
        }

        @JvmStatic
        fun invoke67(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val dialog = o1 as DialogBuilder4
            // The positive button leads to invoke66. The negative button takes a shared action
            // from EffectEditActions rather than null.
            dialog.setPositiveButton(2131831195, ComponentFactoryLambda(i1.registry as EffectEditV2Assem, i1.captured as HostActivity, 66))
            dialog.setNegativeButton(online.lihon.tiktok.R.string.f_t, EffectEditActions.getArr(81))
            return Unit
        }

        @JvmStatic
        fun invoke68(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Same submit path as invoke76, but for the first-version edit assem's view model.
            val networkAvailable = NetworkUtils2.isNetworkAvailable(i1.captured as HostActivity)
            (i1.registry as EffectEditAssem).getViewModel().submitChange(networkAvailable)
            return Unit
        }

        @JvmStatic
        fun invoke69(i1: ComponentFactoryLambda, o1: Any?): Any? {
            (i1.registry as EffectEditVM).setState(CapturedLambda5(i1.captured as EffectHint, 98))
            return Unit
        }

        @JvmStatic
        fun invoke7(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val container = o1 as DiContainer
            val startedAt = SystemClock.uptimeMillis()
            // Builds the scene component with a fixed view id and IdedAssemConfig. It is
            // registered in ComponentRegistry2 before afterInit, unlike invoke6 and invoke8.
            val component = IdedAssemImpl(i1.captured as ParentScene, container, online.lihon.tiktok.R.id.jb1, IdedAssemConfig)
            ComponentRegistry2.register(component)
            component.afterInit(startedAt)
            return component
        }

        @JvmStatic
        fun invoke70(i1: ComponentFactoryLambda, o1: Any?): Any? {
            (i1.registry as EffectEditAssem).getViewModel().discardChanges()
            val owner = i1.captured as HostActivity
            EditTextUtils.showToast(owner, 0, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6bI+A0T2jvUDehdvsfnx1BMq+ae8qHoiikDz8/HBDoV68aGdtOCJTDAyF5aC9kNjZgbMFTKg19ytCwVtrkjuguVlXPxqLzsoZcveRFPCEz0V57l3QQDcSgVNmfHA=", null))
            (i1.captured as HostActivity).finish()
            return Unit
        }

        @JvmStatic
        fun invoke71(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val dialog = o1 as DialogBuilder4
            // The positive button nests a lambda whose fields match invoke70.
            dialog.setPositiveButton(2131831195, ComponentFactoryLambda(i1.registry as EffectEditAssem, i1.captured as HostActivity, 70))
            dialog.setNegativeButton(online.lihon.tiktok.R.string.f_t, EffectEditActions.getArr(82))
            return Unit
        }

        @JvmStatic
        fun invoke72(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val assembler = o1 as Assembler
            // Same wiring as invoke61 for the publish detail fragment, with an action from
            // PublishDetailActions.
            assembler.w53(i1.registry as EffectMobilePublishDetailFragment, CapturedLambda5(i1.captured as MobileEffectData, 105))
            assembler.K53(i1.registry as EffectMobilePublishDetailFragment, PublishDetailActions.getArr(44))
            return Unit
        }

        @JvmStatic
        fun invoke73(i1: ComponentFactoryLambda, o1: Any?): Any? {
            (i1.registry as EffectMobilePublishDetailAssem).getViewModel().discardChanges()
            val owner = i1.captured as HostActivity
            EditTextUtils.showToast(owner, 0, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq9YZPHzzowiaf3IOuZXwMjqEkgT57o6TizSMNQMvLKRJzftXgSEwq4hlmSfw1OQ2dDLrWmh1NM1znZ+NbRJkYsNYHTq+9GisnjKhlNyI6iR6nydMyFusz61JkObZ2PPJshgoihcYLusg==", null))
            (i1.captured as HostActivity).finish()
            return Unit
        }

        @JvmStatic
        fun invoke74(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val dialog = o1 as DialogBuilder4
            // The positive button leads to invoke73 with the publish detail assem and the
            // activity.
            dialog.setPositiveButton(2131831195, ComponentFactoryLambda(i1.registry as EffectMobilePublishDetailAssem, i1.captured as HostActivity, 73))
            dialog.setNegativeButton(online.lihon.tiktok.R.string.f_t, EffectEditActions.getArr(89))
            return Unit
        }

        @JvmStatic
        fun invoke75(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Position 0 clears the campaign by setting an empty activity id. Position n (1 or
            // more) reads captured[n-1]; for example, position 3 reads index 2.
            var position = (o1 as Number).toInt()
            if (position == 0) {
                EffectPublishHelper.setActivityId((i1.registry as EffectPublishCampaignListAssem).getEffectData().publishData, "")
            } else {
                // position 0 is the "none" entry, campaigns start at 1
                val item = ListUtils3.getOrNull(position + -1, i1.captured as List<*>) as AMEPublishCampaignItem?
                if (item != null) {
                    // A campaign with a null activityId also leaves the previously set id in
                    // place.
                    val activityId = item.activityId
                    if (activityId != null) {
                        EffectPublishHelper.setActivityId((i1.registry as EffectPublishCampaignListAssem).getEffectData().publishData, activityId)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke76(i1: ComponentFactoryLambda, o1: Any?): Any? {
            // Reads network availability from the activity and passes it to the old-function
            // assem's submitChange.
            val networkAvailable = NetworkUtils2.isNetworkAvailable(i1.captured as HostActivity)
            (i1.registry as EffectPublishOldFuncAssem).getViewModel().submitChange(networkAvailable)
            return Unit
        }

        @JvmStatic
        fun invoke77(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val dialog = o1 as DialogBuilder4
            // The positive button nests a lambda whose fields match invoke76. The negative button
            // has no listener.
            dialog.setPositiveButton(2131834577, ComponentFactoryLambda(i1.registry as EffectPublishOldFuncAssem, i1.captured as HostActivity, 76))
            dialog.setNegativeButton(online.lihon.tiktok.R.string.f_t, null)
            return Unit
        }

        @JvmStatic
        fun invoke78(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val container = o1 as DiContainer
            val startedAt = SystemClock.uptimeMillis()
            // Arguments are in the opposite order from the other factories: container first, then
            // the ParentScene. The component is registered before afterInit.
            val component = PostPrivacyOption(container, i1.captured as ParentScene)
            ComponentRegistry2.register(component)
            component.afterInit(startedAt)
            return component
        }

        @JvmStatic
        fun invoke79(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val q1 = o1 as EffectDiscoverPanelState
            val prev = i1.registry as SearchEffectResult
            // Keeps source and category from the previous result and takes the keyword from the
            // current panel state.
            val result2 = SearchEffectResult(prev.source, prev.category, q1.getSearchKeyWord())
            val viewModel = i1.captured as EffectDiscoverViewModel
            // The new result is written with setStateImmediate before the fetch starts, so it is
            // already in state when fetchSearchResults is called.
            viewModel.setStateImmediate(CapturedLambda5(result2, 155))
            val viewModel2 = i1.captured as EffectDiscoverViewModel
            // The fetch uses the previous category and the same keyword that was just stored.
            viewModel2.fetchSearchResults(prev.category, true, q1.getSearchKeyWord())
            return Unit
        }

        @JvmStatic
        fun invoke8(i1: ComponentFactoryLambda, o1: Any?): Any? {
            val container = o1 as DiContainer
            val startedAt = SystemClock.uptimeMillis()
            // Same factory pattern as invoke6: time taken before construction, and no
            // registration.
            val component = CameraSpecComponent(i1.captured as ParentScene, container)
            component.afterInit(startedAt)
            return component
        }
    }
}
