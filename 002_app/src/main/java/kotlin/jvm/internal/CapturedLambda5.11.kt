/*
 * Runs the bodies of callbacks that act on a captured target object. Each companion function
 * receives the lambda and one argument, casts both to the types that callback expects, and then
 * does one of three things. It updates views or view models on the target, builds and initializes
 * a component from a DiContainer, or returns a copy of an immutable state with one slot replaced.
 * Functions that only cause side effects return Unit, and the others return the new state, list
 * state or component. No state is shared between calls beyond the captured target.
 */
package kotlin.jvm.internal

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import app.legacy.StickerConfig2
import app.ui.ArgHolder
import app.ui.AwemeItem5
import app.ui.BaseComponent
import app.ui.Callback7
import app.ui.CallbackOwner
import app.ui.ComponentRegistry2
import app.ui.CoroutineLauncher
import app.ui.CoverType
import app.ui.DiContainer
import app.ui.DraftItem
import app.ui.EditMode6
import app.ui.EditState3
import app.ui.EffectMapFactory
import app.ui.EffectPanelHost
import app.ui.EffectParamsResolver
import app.ui.EffectStage
import app.ui.EffectState6
import app.ui.EventLogger23
import app.ui.EventMessage
import app.ui.EventParams3
import app.ui.FilterComponent
import app.ui.FilterComponentType
import app.ui.FilterPanelPresenter
import app.ui.GreenScreenViewModel
import app.ui.InitTask
import app.ui.LambdaBase
import app.ui.ListState8
import app.ui.ListUtils3
import app.ui.MaterialModel
import app.ui.MaterialModelImpl
import app.ui.MusicEditHost
import app.ui.ParallelLoader
import app.ui.PendingAction
import app.ui.QuitResult
import app.ui.SaveDraftAction
import app.ui.SearchConsumeListType
import app.ui.SearchModelConverter
import app.ui.SerialLoader
import app.ui.StickerActionCallback
import app.ui.StickerApiHolder
import app.ui.SuccessResult
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardVM
import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.consume.model.SearchConsumeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectIconResponse
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import lambdas.DelayedPanelRunnable

// Part of the lambda class that wraps a captured target and runs the body
// of each of its callbacks: it reads the target, updates views, state and
// loaders, and returns Unit or the new value.
open class CapturedLambda5 : LambdaBase(), Function1<Any?, Any?> {
    /** Captured object that the callbacks act on. */
    @JvmField
    var target: Any? = null

    /**
     * Each function here is a separate callback body. A function reads its target with an
     * unchecked cast, so a target or argument of another type throws ClassCastException before any
     * work is done.
     */
    companion object {
        @JvmStatic
        fun onUserCardStateChanged(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be an EventMessage, and the callback reacts only to its load
            // status and its consumed flag.
            val message = arg as EventMessage
            // The state is pushed only when loading has not succeeded and nothing has consumed the
            // message yet. A successful load, or a message that was already handled, leaves the
            // view model untouched.
            if (message.loadState.status !is SuccessResult && !message.consumed) {
                (lambda.target as VideoUserCardVM).setStateImmediate(EffectEditActions.getArr(447))
            }
            return kotlin.Unit
        }

        /**
         * Asks the target for its current callback and forwards the argument to it. If the
         * provider returns null, the safe call skips the invoke, so nothing happens.
         */
        @JvmStatic
        fun dispatchCallback(lambda: CapturedLambda5, arg: Any?): Any? {
            ((lambda.target as CallbackOwner).callbackProvider.provide() as Function1<Any?, Any?>?)?.invoke(arg)
            return kotlin.Unit
        }

        @JvmStatic
        fun updateBookmarkIcon(lambda: CapturedLambda5, arg: Any?): Any? {
            // true selects the filled bookmark icon and false selects the outline one.
            val booleanValue = arg as Boolean
            val panelView = (lambda.target as EffectPanelHost).panelView
            panelView.bookmarkIcon.setIconRes(
                if (booleanValue) online.lihon.tiktok.R.raw.icon_bookmark_fill
                else online.lihon.tiktok.R.raw.icon_bookmark
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun updateBookmarkAlpha(lambda: CapturedLambda5, arg: Any?): Any? {
            // The bookmark icon is drawn fully opaque when the argument is true and at 0.4 alpha
            // when it is false.
            val booleanValue = arg as Boolean
            val view = (lambda.target as EffectPanelHost).panelView.bookmarkIcon
            ViewUtils.applyAlpha(view, if (booleanValue) 1.0f else 0.4f)
            return kotlin.Unit
        }

        @JvmStatic
        fun switchPanelView(lambda: CapturedLambda5, arg: Any?): Any? {
            val host = lambda.target as EffectPanelHost
            // true binds the panel to the left panel's context and false binds it to the right
            // panel's context. Each lazy value is cast to Context.
            if (arg as Boolean) {
                host.panelView.bindContext(host.leftPanelView.value as Context)
            } else {
                host.panelView.bindContext(host.rightPanelView.value as Context)
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun setPanelAlpha(lambda: CapturedLambda5, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            val host = lambda.target as EffectPanelHost
            val tabEnabled = host.config.tabConfig.isTabEnabled
            // When tabs are disabled, the panel alpha is left as it is. With tabs enabled, true
            // dims the panel to 0.5 and false restores it to 1.0.
            if (tabEnabled) {
                if (booleanValue) {
                    val panelView = host.panelView
                    ViewUtils2.checkNotNull(panelView)
                    panelView.setAlpha(0.5f)
                } else {
                    val panelView = host.panelView
                    ViewUtils2.checkNotNull(panelView)
                    panelView.setAlpha(1.0f)
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun selectEffectHint(lambda: CapturedLambda5, arg: Any?): Any? {
            // First hands the hint to the edit view model's state through CornerBindingLambda,
            // then logs the selection.
            val hint = arg as EffectHint
            val vm = (lambda.target as EffectEditAssem).getEditViewModel()
            vm.withState(CornerBindingLambda(vm, hint, 69))
            val vm1 = (lambda.target as EffectEditAssem).getEditViewModel()
            // A LinkedHashMap keeps keys in insertion order. The base parameters go in first, so
            // the ame_page entry and the hint parameters added after them replace any base entry
            // with the same key.
            val map: HashMap<String, String> = LinkedHashMap()
            map.putAll(vm1.baseLogParams())
            map.put("ame_page", "publish_effect_page")
            EffectParamsResolver.appendHintParams(map, hint)
            EventLogger23.log("select_ame_effect_hint", map)
            return kotlin.Unit
        }

        @JvmStatic
        fun showPendingPanel(lambda: CapturedLambda5, arg: Any?): Any? {
            // Works only when tabs are enabled. A tag that is not a String is matched as null.
            val action = arg as PendingAction
            val host = lambda.target as EffectPanelHost
            val tabEnabled = host.config.tabConfig.isTabEnabled
            if (tabEnabled) {
                val tag = action.tag
                val tagString = if (tag is String) tag else null
                // The panel is reset before the tag check, so it is cleared even when the tag does
                // not match any record mode.
                host.resetPanel()
                if (ListUtils3.matches(tagString, host.recordModes)) {
                    // The pending action's index picks the bottom tab's host view. The delayed
                    // panel runnable is posted only when that view is a ViewGroup.
                    val hostViewByIndex = host.config.tabConfig.bottomTab.getHostViewByIndex(action.index)
                    if (hostViewByIndex is ViewGroup) {
                        val group = hostViewByIndex as ViewGroup?
                        if (group != null) {
                            val function = action.callback
                            // The runnable is posted on the group 350 ms later and carries the
                            // action's callback, so that callback runs from the runnable rather
                            // than here.
                            HandlerHook.viewPostDelay(
                                group,
                                DelayedPanelRunnable(host, group, function, 8),
                                350L
                            )
                        }
                    }
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun refreshPanel(lambda: CapturedLambda5, arg: Any?): Any? {
            (lambda.target as EffectPanelHost).resetPanel()
            return kotlin.Unit
        }

        @JvmStatic
        fun onBottomTabChanged(lambda: CapturedLambda5, arg: Any?): Any? {
            // true finds the host view of the currently selected bottom tab by turning its tag
            // into an index. false resets the panel at once.
            if (arg as Boolean) {
                val bottomTabApi = (lambda.target as EffectPanelHost).config.tabConfig.bottomTab
                val hostViewByIndex =
                    bottomTabApi.getHostViewByIndex(bottomTabApi.getIndexByTag(bottomTabApi.currentBottomTag))
                // When the current tab's host view is not a ViewGroup, neither the reset nor the
                // delayed post happens.
                if (hostViewByIndex is ViewGroup) {
                    val group = hostViewByIndex as ViewGroup?
                    if (group != null) {
                        val host = lambda.target as EffectPanelHost
                        host.resetPanel()
                        // The runnable is posted 350 ms later with a null callback, unlike
                        // showPendingPanel, which passes the action's own callback.
                        HandlerHook.viewPostDelay(
                            group,
                            DelayedPanelRunnable(host, group, null, 8),
                            350L
                        )
                    }
                }
            } else {
                (lambda.target as EffectPanelHost).resetPanel()
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun scrollToFilterBean(lambda: CapturedLambda5, arg: Any?): Any? {
            // A null bean does nothing. Otherwise the adapter rows are walked in order until the
            // first pair whose first element is the same filter.
            val bean = arg as FilterBean?
            if (bean != null) {
                // The position counts rows before the match. For example, if the third row
                // matches, position is 2 and only that item is reported as changed. When no row
                // matches, no notification is sent.
                var position = 0
                for (pair in (lambda.target as FilterPanelPresenter).adapter.data as ArrayList<Pair<*, *>>) {
                    if (EffectMapFactory.isSameFilter(bean, pair.first as FilterBean)) {
                        if (position >= 0) {
                            (lambda.target as FilterPanelPresenter).adapter.notifyItemChanged(position)
                        }
                        break
                    }
                    position++
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun createGreenScreenComponent(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            // The uptime is read before the component is constructed, so afterInit receives the
            // moment creation began. initComponent must run before afterInit.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<GreenScreenViewModel> = InitTask(container)
            ComponentRegistry2.initComponent(component)
            component.afterInit(uptimeMillis)
            // The initialized component itself is the callback's result. The other create
            // functions below follow the same pattern.
            return component
        }

        @JvmStatic
        fun filterAwemeItems(lambda: CapturedLambda5, arg: Any?): Any? {
            // Ignores the argument and filters the captured list. Only AwemeItem5 entries are
            // kept, in their original order. An empty or entirely foreign list yields a ListState8
            // over an empty list.
            val items = lambda.target as List<*>
            val list = ArrayList<AwemeItem5>()
            for (item in items) {
                if (item is AwemeItem5) {
                    list.add(item)
                }
            }
            return ListState8(list)
        }

        @JvmStatic
        fun convertSearchModels(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument is a list of DraftItem, and the target is a one-argument callback that
            // receives the JSON result.
            val list = arg as java.util.ArrayList<*>?
            var jsonTree: JsonElement? = null
            // A null or empty list sends null to the callback, not an empty array.
            if (list == null || list.size == 0) {
                (lambda.target as Function1<Any?, Any?>).invoke(null)
            } else {
                val models = ArrayList<SearchConsumeModel>()
                // Drafts that SearchModelConverter turns into null are dropped. The order is then
                // reversed: drafts a, b and c become models for c, b and a.
                for (item in list as java.util.ArrayList<DraftItem>) {
                    val model = SearchModelConverter.convert(item)
                    if (model != null) {
                        models.add(model)
                    }
                }
                Collections.reverse(models)
                try {
                    val type: Type = SearchConsumeListType().type
                    try {
                        // If Gson throws while serializing, jsonTree stays null and the callback
                        // receives an empty JsonArray instead.
                        jsonTree = Gson().toJsonTree(models, type)
                    } catch (e: Throwable) {
                    }
                    val jsonArray = if (jsonTree != null) jsonTree.getAsJsonArray() else JsonArray()
                    (lambda.target as Function1<Any?, Any?>).invoke(jsonArray)
                } catch (exc: Exception) {
                    // An exception thrown by the callback or the type lookup ends up here, and the
                    // callback is not called again.
                    val stackTrace = exc.stackTrace
                    System.out.println(stackTrace)
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invokeCallback(lambda: CapturedLambda5, arg: Any?): Any? {
            ((lambda.target as ArgHolder).callback as Function1<Any?, Any?>).invoke(arg)
            return kotlin.Unit
        }

        @JvmStatic
        fun bindStoryParams(lambda: CapturedLambda5, arg: Any?): Any? {
            val params = arg as EventParams3
            val storyParam = lambda.target as EnterStoryParam
            // Marks the event as a story through valueIfEnabled(1). The archive tab name comes
            // straight from the story parameter.
            params.appendParamValue(SocialExpressionPostEventTracking.valueIfEnabled(1), "is_story")
            params.appendParam("story_archive_tab_name", storyParam.getStoryArchiveTabName())
            // When the story has no creation search model, each search field below is appended
            // with a null value.
            params.appendParam("search_id", storyParam.getCreationSearchModel()?.getSearchId())
            params.appendParam("search_keyword", storyParam.getCreationSearchModel()?.getSearchKeyWord())
            params.appendParam("search_result_id", storyParam.getCreationSearchModel()?.getSearchResultId())
            params.appendParam("search_type", storyParam.getCreationSearchModel()?.getSearchType())
            params.appendParam("search_enter_position", storyParam.getCreationSearchModel()?.getSearchEnterPosition())
            return kotlin.Unit
        }

        @JvmStatic
        fun createFilterComponent(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The second constructor argument is passed as false for this filter component.
            val component: BaseComponent<FilterComponentType> = FilterComponent(container, false)
            ComponentRegistry2.initComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun registerEditAssem(lambda: CapturedLambda5, arg: Any?): Any? {
            (arg as Assembler).bindAssem(lambda.target as EffectEditAssem, EffectEditActions.getArr(72))
            return kotlin.Unit
        }

        @JvmStatic
        fun createMaterialModel(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<MaterialModel> = MaterialModelImpl(container)
            ComponentRegistry2.initComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createStickerApiHolder(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StickerActionCallback> = StickerApiHolder(container)
            ComponentRegistry2.initComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun applyMusicResource(lambda: CapturedLambda5, arg: Any?): Any? {
            // The effect may be null. In that case both the preset's effect id and its effect are
            // set to null.
            val effect = arg as Effect?
            (lambda.target as MusicEditHost).presetResource!!.setEffectId(effect?.getEffectId())
            (lambda.target as MusicEditHost).presetResource!!.setEffect(effect)
            val host = lambda.target as MusicEditHost
            val context: ShortVideoContext = host.shortVideoContext
            val resource = host.presetResource
            // The same resource object is stored on the short-video context before any loading
            // starts.
            context.recordPresetResource = resource
            // Load both parts side by side, or one after the other in serial mode.
            if (context.creativeModel.loadMusicAndEffectModel.loadAfterRecord || host.loadMode == "load_parallel") {
                // In parallel mode each part is started only if the host reports that it needs it.
                // A host that needs neither part starts nothing.
                val loader = ParallelLoader(host)
                if (host.needLoadEffect()) {
                    host.loadEffect(resource, loader)
                }
                if (host.needLoadMusic()) {
                    host.loadMusic(resource, loader)
                }
            } else if (host.loadMode == "load_serial") {
                // The serial path starts only one load here: the effect when it is needed,
                // otherwise the music.
                val loader = SerialLoader(host, resource)
                if (host.needLoadEffect()) {
                    host.loadEffect(resource, loader)
                } else {
                    host.loadMusic(resource, loader)
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun computeQuitResult(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectState6
            val vm = lambda.target as EffectEditVM
            // The comparison reads the view model's current state. The argument state is used only
            // as the base of the returned copy.
            val mode = vm.enterArgs().mode
            val quitResult: QuitResult
            when (mode) {
                EditMode6.EDIT -> {
                    // In edit mode the current name is compared with the entered effect's name.
                    // Renaming "A" to "B" gives QUIT_WITH_MODIFY. Keeping "A" with no pending
                    // change gives QUIT_OK.
                    val currentName = (vm.getCurrentState() as EffectState6).effectName
                    val effect: NewFaceStickerBean? = vm.enterArgs().effect
                    quitResult = if (currentName == effect?.name
                        && (vm.getCurrentState() as EffectState6).pendingChange == null
                    ) QuitResult.QUIT_OK else QuitResult.QUIT_WITH_MODIFY
                }

                // Publish mode compares the name with the draft info's name instead. A null draft
                // matches only a null current name.
                EditMode6.PUBLISH -> {
                    val currentName = (vm.getCurrentState() as EffectState6).effectName
                    val draftInfo: CKEDraftInfo? = vm.enterArgs().draftInfo
                    quitResult = if (currentName == draftInfo?.getName()
                        && (vm.getCurrentState() as EffectState6).pendingChange == null
                    ) QuitResult.QUIT_OK else QuitResult.QUIT_WITH_MODIFY
                }

                else -> throw UnknownStateException()
            }
            // The quit result is wrapped in a ValueHolder5 and placed in the fifth slot. The
            // remaining slots are given null, zero or the fixed final integer.
            return EffectState6.copyWith(
                state,
                null,
                null,
                null,
                null,
                ValueHolder5(quitResult),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                4194047
            )
        }

        @JvmStatic
        fun launchSaveDraft(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectState6
            // Hands a SaveDraftAction, built from the view model and the given state, to
            // CoroutineLauncher.launch in the view model's assem scope, then returns Unit.
            CoroutineLauncher.launch(
                (lambda.target as EffectEditVM).getAssemVMScope(),
                null,
                null,
                SaveDraftAction(lambda.target as EffectEditVM, state, null),
                3
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun updateEditImage(lambda: CapturedLambda5, arg: Any?): Any? {
            // Returns a copy of the effect state with the captured EditImage passed in the second
            // slot, unwrapped.
            return EffectState6.copyWith(
                arg as EffectState6,
                null,
                lambda.target as EditImage,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                4194271
            )
        }

        @JvmStatic
        fun updateCallback(lambda: CapturedLambda5, arg: Any?): Any? {
            // Passes false in the third slot and wraps the captured callback in a ValueHolder5 in
            // the fourth.
            return EffectState6.copyWith(
                arg as EffectState6,
                null,
                null,
                false,
                ValueHolder5(lambda.target as Callback7),
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                4194111
            )
        }

        @JvmStatic
        fun registerV2Assem(lambda: CapturedLambda5, arg: Any?): Any? {
            (arg as Assembler).bindAssem(lambda.target as EffectEditV2Assem, EffectEditActions.getArr(79))
            return kotlin.Unit
        }

        @JvmStatic
        fun updateStickerConfig(lambda: CapturedLambda5, arg: Any?): Any? {
            // The captured target, a nullable Boolean, goes into the seventh slot. The other
            // arguments are zero, false or null.
            return StickerConfig2.copyWith(
                arg as StickerConfig2,
                0,
                0,
                0,
                null,
                0,
                false,
                lambda.target as Boolean?,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435327
            )
        }

        @JvmStatic
        fun registerV2AssemSecond(lambda: CapturedLambda5, arg: Any?): Any? {
            (arg as Assembler).bindAssem(lambda.target as EffectEditV2Assem, EffectEditActions.getArr(80))
            return kotlin.Unit
        }

        @JvmStatic
        fun updateEditImageState(lambda: CapturedLambda5, arg: Any?): Any? {
            // The captured image is wrapped in the fifth slot. updateEffectIconState clears that
            // same slot, using the same final integer, for the male icon.
            return EditState3.copyWith(
                arg as EditState3,
                null,
                null,
                null,
                null,
                ValueHolder5(lambda.target as EditImage),
                null,
                null,
                null,
                null,
                null,
                33292287
            )
        }

        @JvmStatic
        fun updateEditImageStateSecond(lambda: CapturedLambda5, arg: Any?): Any? {
            // Same as the previous function, but the image goes into the sixth slot, which the
            // female icon case clears.
            return EditState3.copyWith(
                arg as EditState3,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5(lambda.target as EditImage),
                null,
                null,
                null,
                null,
                33030143
            )
        }

        @JvmStatic
        fun updatePairState(lambda: CapturedLambda5, arg: Any?): Any? {
            // Pairs the captured cover type with true and stores the pair, wrapped, in the seventh
            // slot.
            val state = arg as EditState3
            val coverType = lambda.target as CoverType
            val booleanValue = true
            val pair = kotlin.Pair(coverType, booleanValue)
            return EditState3.copyWith(
                state,
                null,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5(pair),
                null,
                null,
                null,
                31457279
            )
        }

        @JvmStatic
        fun updateIconList(lambda: CapturedLambda5, arg: Any?): Any? {
            // Stores the icon list from the captured response, wrapped in a ValueHolder5, in the
            // eighth slot.
            return EditState3.copyWith(
                arg as EditState3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5((lambda.target as MobileEffectIconResponse).iconList),
                null,
                null,
                29360127
            )
        }

        @JvmStatic
        fun updateCallbackState(lambda: CapturedLambda5, arg: Any?): Any? {
            // Passes false in the second slot and the wrapped captured callback in the third.
            return EditState3.copyWith(
                arg as EditState3,
                null,
                false,
                ValueHolder5(lambda.target as Callback7),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                33554239
            )
        }

        @JvmStatic
        fun computeQuitState(lambda: CapturedLambda5, arg: Any?): Any? {
            // Unlike computeQuitResult, this has no mode check and uses the modified flag instead
            // of a pending change.
            val state = arg as EditState3
            val vm = lambda.target as EffectEditV2VM
            val currentName = (vm.getCurrentState() as EditState3).effectName
            val effect: NewFaceStickerBean? = vm.enterArgs().effect
            // QUIT_OK needs both an unchanged name and an unset modified flag. For example, a
            // renamed effect, or an effect whose modified value is true, gives QUIT_WITH_MODIFY.
            val quitResult = if (currentName == effect?.name
                && !(vm.getCurrentState() as EditState3).modified.value
            ) QuitResult.QUIT_OK else QuitResult.QUIT_WITH_MODIFY
            return EditState3.copyWith(
                state,
                null,
                null,
                null,
                ValueHolder5(quitResult),
                null,
                null,
                null,
                null,
                null,
                null,
                33554175
            )
        }

        @JvmStatic
        fun updateEffectIconState(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EditState3
            val coverType = lambda.target as CoverType
            // A male icon clears the fifth slot and a female icon clears the sixth. Each slot is
            // set to a ValueHolder5 holding null.
            when (coverType) {
                CoverType.EFFECT_ICON_MALE -> {
                    return EditState3.copyWith(
                        state,
                        null,
                        null,
                        null,
                        null,
                        ValueHolder5(null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        33292287
                    )
                }

                CoverType.EFFECT_ICON_FEMALE -> {
                    return EditState3.copyWith(
                        state,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ValueHolder5(null),
                        null,
                        null,
                        null,
                        null,
                        33030143
                    )
                }

                else -> {
                }
            }
            // Any other cover type returns the incoming state object itself, not a copy.
            return state
        }

        @JvmStatic
        fun updateEditHint(lambda: CapturedLambda5, arg: Any?): Any? {
            // Places the captured EffectHint, unwrapped, in the sixth slot of the effect state
            // copy.
            return EffectState6.copyWith(
                arg as EffectState6,
                null,
                null,
                null,
                null,
                null,
                lambda.target as EffectHint,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                4193791
            )
        }

        @JvmStatic
        fun logEditName(lambda: CapturedLambda5, arg: Any?): Any? {
            val vm = lambda.target as EffectEditVM
            // Logs the name edit only when the page was entered in publish mode. The parameters
            // are built from the enter arguments and the publish stage's tag.
            if (vm.enterArgs().mode == EditMode6.PUBLISH) {
                val event = "publish_effect_page_edit_name"
                val params = EffectParamsResolver.buildParams(vm.enterArgs(), null, EffectStage.PUBLISH.getTag())
                EventLogger23.log(event, params.params)
            }
            return kotlin.Unit
        }
    }
}
