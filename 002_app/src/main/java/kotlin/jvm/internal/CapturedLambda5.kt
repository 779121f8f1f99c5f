/*
 * Builds small function bodies that each take one argument and use a single captured `target`
 * value, so callers can pass them where a one-argument function is expected. Three kinds of body
 * appear. Factories turn a `DiContainer` into a record-page component, register it with a
 * `ComponentTracker` and start it. Reducers return a copy of a UI state with one or two fields
 * replaced from the captured value. View actions adjust snapshot, toggle or bottom-bar views.
 * Every body reads `target` through a cast, so the captured object must match the body that runs
 * it.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.ui.AppLog
import app.ui.BaseComponent
import app.ui.BottomBarComponent
import app.ui.ComponentApi
import app.ui.ComponentTracker
import app.ui.DiContainer
import kotlin.jvm.internal.DpUtils
import app.ui.EditEffectComponentV2
import app.ui.EffectReport
import app.ui.EffectReportParams
import app.ui.EffectSelectionHelper
import app.ui.ElementRef
import app.ui.EventTracker
import app.ui.ExperimentalSnapshotAnimation
import app.ui.FilterApi
import app.ui.FilterComponentConfig
import app.ui.FilterDataSource
import app.ui.FilterDataSources
import app.ui.FilterModuleHelper
import app.ui.FilterPanelComponents
import app.ui.FilterSelectionCache
import app.ui.InsetsInfo
import app.ui.LambdaBase
import app.ui.NavigationBars
import app.ui.NleSlots
import app.ui.NopeFilterDataSource
import app.ui.NopeFilterRepository
import app.ui.NopeFilterSelectionStore
import app.ui.OneTimeEvent
import app.ui.PanelUiState
import app.ui.RecordBottomComponent
import app.ui.RecordCameraApi
import app.ui.RecordCameraComponent
import app.ui.RecordEffectApi
import app.ui.RecordEffectComponent
import app.ui.RecordGestureApi
import app.ui.RecordGestureComponent
import app.ui.RecordPanelApi
import app.ui.RecordPanelComponent
import app.ui.RecordStickerApi
import app.ui.RecordStickerComponent
import app.ui.RecordToolbarComponent
import app.ui.RecordUiApi
import app.ui.Rounding
import app.ui.SearchStateEmpty
import app.ui.SearchStateError
import app.ui.SearchStateResult
import app.ui.ServiceProvider
import app.ui.SnapshotAnimation
import app.ui.SnapshotAnimationExperiment
import app.ui.SnapshotFrame
import app.ui.SnapshotTransitionComponent
import app.ui.SnapshotTransitionConfig
import app.ui.SnapshotTransitionState
import app.ui.SnapshotTransitionViewModel
import app.ui.StringBuilderPool
import app.ui.StringConversions
import app.ui.ToggleView
import app.ui.ToggleViews
import app.ui.TrackParams
import app.ui.ViewBounds
import app.ui.ViewHooks
import app.ui.ViewLayouts
import app.ui.ViewOffsets
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverPanelState
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.shortvideo.filter.RecordFilterModule
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordUiComponent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import filterstore.FilterSelectionStore
import insets.ScreenInsetsState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// A lambda that holds one captured value and runs one of several bodies on its argument.
open class CapturedLambda5 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * The one captured value. Each companion body casts it to its own type: a Set,
     * ComponentTracker, Boolean, view model, view, component, TrackParams or filter module. A
     * mismatched object fails at that cast. Only `updatePanelFlag` casts to a nullable type, so it
     * is the only body that accepts a null `target`.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every body is a static function of the lambda instance and its argument, and returns Any.
     * Bodies that produce nothing return Unit, which keeps each one usable as a `Function1<Any?,
     * Any?>` result.
     */
    companion object {
        @JvmStatic
        fun isThemeTemplateSelected(lambda: CapturedLambda5, value: Any?): Any {
            val data = value as AutoCutThemeData
            // Returns a boxed Boolean saying whether the theme's template id is in the captured
            // set. For example, a set of {"a", "b"} with templateId "b" gives true, and templateId
            // "c" gives false.
            return (lambda.target as Set<*>).contains(data.templateId)
        }

        @JvmStatic
        fun createRecordPanelComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            // The clock is read before the component is constructed, so `afterInit` gets the
            // moment creation began and its timing includes the constructor. The tracker registers
            // the component before `afterInit` runs. The other factory bodies below follow this
            // same order.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordPanelApi> = RecordPanelComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun isChatTaskDraft(lambda: CapturedLambda5, value: Any?): Any {
            val draft = value as AutoPickTemplateDraft
            // The source check comes first and `&&` short-circuits, so the captured set is only
            // consulted for drafts whose source is "chat". A draft with source "chat" and a taskId
            // in the set yields true; any other source yields false whatever the task id.
            return draft.source == "chat" && (lambda.target as Set<*>).contains(draft.taskId)
        }

        @JvmStatic
        fun updatePanelFlag(lambda: CapturedLambda5, value: Any?): Any {
            // Copies the panel state, passing null, false and 0 placeholders for every slot plus
            // the trailing integer unchanged. The only value taken from this lambda is the
            // captured Boolean? in its slot, and it may be null.
            return PanelUiState.copyWith(value as PanelUiState, null, null, false, false, false, null, null, null, null,
                null, null, null, false, 0, null, lambda.target as Boolean?, null, 12582911)
        }

        @JvmStatic
        fun attachSwitchAction(lambda: CapturedLambda5, value: Any?): Any {
            // Each call wraps a new `CapturedAction` bound to the captured view model in a new
            // `OneTimeEvent`. Every state produced this way therefore carries its own event
            // instance rather than sharing one.
            return SnapshotTransitionState.copyWith(value as SnapshotTransitionState, null,
                OneTimeEvent(CapturedAction(lambda.target as SnapshotTransitionViewModel, 157)), 1)
        }

        @JvmStatic
        fun applyToggle(lambda: CapturedLambda5, value: Any?): Any {
            val checked = value as Boolean
            val toggleView = lambda.target as ToggleView
            // The flag comes first and the view second in this call; a non-Boolean argument fails
            // at the cast above.
            ToggleViews.setChecked(checked, toggleView)
            return Unit
        }

        @JvmStatic
        fun showSnapshot(lambda: CapturedLambda5, value: Any?): Any {
            val frame = value as SnapshotFrame
            // The flag is read on every call. The two branches run the same steps and differ only
            // in which animation runnable is posted at the end.
            val experimentEnabled = SnapshotAnimationExperiment.isEnabled()
            if (experimentEnabled) {
                val component = lambda.target as SnapshotTransitionComponent
                // Scale and translation are reset to identity before the offsets are computed.
                // This way the start offset is measured on an untransformed snapshot view, not one
                // still moved by an earlier animation.
                ViewHooks.setScaleX(component.snapshotView, 1.0f)
                ViewHooks.setScaleY(component.snapshotView, 1.0f)
                ViewHooks.setTranslationX(component.snapshotView, 0.0f)
                ViewHooks.setTranslationY(component.snapshotView, 0.0f)
                val startOffsetFunction: Function2<View, SnapshotFrame, Float> =
                    (component.transitionConfig() as SnapshotTransitionConfig).startOffset
                // The start offset is computed from the snapshot view and the end offset from the
                // target view, each using the function held by the transition config. Both values
                // are fixed now and handed to the posted animation.
                val startOffset = startOffsetFunction.invoke(component.snapshotView, frame)
                val endOffsetFunction: Function2<View, SnapshotFrame, Float> =
                    (component.transitionConfig() as SnapshotTransitionConfig).endOffset
                val endOffset = endOffsetFunction.invoke(component.targetView, frame)
                // The offset is applied and the bitmap set before the view is made visible (0 is
                // `View.VISIBLE`), so the snapshot first appears already positioned and showing
                // the new frame.
                ViewOffsets.applyOffset(component.snapshotView, startOffset)
                component.snapshotView.setImageBitmap(frame.bitmap)
                ViewHooks.setVisibility(0, component.snapshotView)
                // Posting runs the animation from the view's message queue after the current work
                // finishes, not inside this call.
                HandlerHook.viewPost(component.snapshotView,
                    ExperimentalSnapshotAnimation(component, frame, startOffset, endOffset))
            } else {
                val component = lambda.target as SnapshotTransitionComponent
                ViewHooks.setScaleX(component.snapshotView, 1.0f)
                ViewHooks.setScaleY(component.snapshotView, 1.0f)
                ViewHooks.setTranslationX(component.snapshotView, 0.0f)
                ViewHooks.setTranslationY(component.snapshotView, 0.0f)
                val startOffsetFunction: Function2<View, SnapshotFrame, Float> =
                    (component.transitionConfig() as SnapshotTransitionConfig).startOffset
                // Same steps as the experiment branch; only the runnable type differs.
                val startOffset = startOffsetFunction.invoke(component.snapshotView, frame)
                val endOffsetFunction: Function2<View, SnapshotFrame, Float> =
                    (component.transitionConfig() as SnapshotTransitionConfig).endOffset
                val endOffset = endOffsetFunction.invoke(component.targetView, frame)
                ViewOffsets.applyOffset(component.snapshotView, startOffset)
                component.snapshotView.setImageBitmap(frame.bitmap)
                ViewHooks.setVisibility(0, component.snapshotView)
                HandlerHook.viewPost(component.snapshotView,
                    SnapshotAnimation(component, frame, startOffset, endOffset))
            }
            return Unit
        }

        @JvmStatic
        fun runAfterLayout(lambda: CapturedLambda5, value: Any?): Any {
            val action = value as Function0<*>
            // When the component has no view yet, the action is dropped and never runs. Otherwise
            // it is wrapped and runs once, at the view's next layout.
            val view = (lambda.target as SnapshotTransitionComponent).mView
            if (view != null) {
                ViewLayouts.doOnNextLayout(view, CapturedAction(action, 160))
            }
            return Unit
        }

        @JvmStatic
        fun createToolbarComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ComponentApi> = RecordToolbarComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun adjustBottomMargins(lambda: CapturedLambda5, value: Any?): Any {
            val component = lambda.target as BottomBarComponent
            // The early exit needs the insets to be known and to report a navigation bar. With no
            // insets, no bar, or either bar not fitting, the code falls through and sets both
            // margins.
            val insetsInfo: InsetsInfo? = ScreenInsetsState.insetsInfo
            val hasNavigationBar = insetsInfo != null && insetsInfo.hasNavigationBar()
            if (hasNavigationBar) {
                // The three dp amounts are converted and rounded one by one before summing, so the
                // total can differ by a pixel from rounding their sum. The secondary bar is tested
                // against that total plus its own offset.
                val barsHeight = Rounding.roundToInt(DpUtils.dpToPx(56)) + Rounding.roundToInt(DpUtils.dpToPx(110)) +
                    Rounding.roundToInt(DpUtils.dpToPx(18))
                val primaryFits = ViewBounds.fitsAboveBottom(arrayOf<View>(component.primaryBar), barsHeight)
                val secondaryFits = ViewBounds.fitsAboveBottom(arrayOf<View>(component.secondaryBar),
                    component.secondaryBarOffset + barsHeight)
                // Both bars already fit, so the margins stay as they are.
                if (primaryFits && secondaryFits) {
                    return Unit
                }
            }
            // Both margins add the same navigation bar height. For example, with a base margin of
            // 24, a secondary offset of 40 and a bar height of 48, the primary bar gets 72 and the
            // secondary bar gets 112.
            val navigationBarHeight = NavigationBars.height()
            val primaryParams = component.primaryBar.layoutParams as ViewGroup.MarginLayoutParams
            primaryParams.bottomMargin = component.baseBottomMargin + navigationBarHeight
            // The mutated params are set back on the view so the new margin takes effect; changing
            // the params object alone does not trigger a new layout.
            ViewHooks.setLayoutParams(component.primaryBar, primaryParams)
            val secondaryParams = component.secondaryBar.layoutParams as ViewGroup.MarginLayoutParams
            secondaryParams.bottomMargin = component.baseBottomMargin + component.secondaryBarOffset + navigationBarHeight
            ViewHooks.setLayoutParams(component.secondaryBar, secondaryParams)
            return Unit
        }

        @JvmStatic
        fun putEcommerceParam(lambda: CapturedLambda5, value: Any?): Any {
            val isEcommerce = value as String
            (lambda.target as TrackParams).put("is_ecommerce", isEcommerce)
            return Unit
        }

        @JvmStatic
        fun selectEffectFromSlot(lambda: CapturedLambda5, value: Any?): Any {
            val slot = value as NLETrackSlot
            // The holder gives the state reducer and the result callback built later the same
            // reference to the effect being selected.
            val effectRef = ElementRef<Effect>()
            val effect = Effect()
            val isAnimationSlot = NleSlots.isAnimationEffectSlot(slot)
            // Defaults used when an extra is missing: source -1 and an empty index string.
            var source = -1
            var extraIndex = ""
            // Animation slots keep their effect metadata as extras on the slot itself and use the
            // key "ep_anim_effect_id" for the id. Other slots keep it on the main segment under
            // "nleExtraEffectKey", and only that branch fills `designerEncryptedId`.
            if (isAnimationSlot) {
                val effectId = slot.getExtra("ep_anim_effect_id")
                effect.effectId = effectId ?: ""
                val designerId = slot.getExtra("nleExtraEffectDesignerId")
                effect.designerId = designerId ?: ""
                val parsedSource = StringConversions.toIntOrNull(slot.getExtra("nleExtraEffectSource"))
                // A missing source extra, or one the conversion turns into null, leaves the source
                // at -1.
                effect.source = parsedSource ?: source
                val category = slot.getExtra("nleExtraEffectCategory")
                effect.panel = category ?: ""
                val index = slot.getExtra("nleExtraEffectIndex")
                effect.extra = index ?: extraIndex
            } else {
                // The main segment is read again before each field, and a null segment gives each
                // field its default. Here the panel defaults to "0", whereas the animation branch
                // uses "".
                val mainSegment: NLENode? = slot.mainSegment
                effect.effectId = mainSegment?.getExtra("nleExtraEffectKey") ?: ""
                val mainSegment1: NLENode? = slot.mainSegment
                effect.designerId = mainSegment1?.getExtra("nleExtraEffectDesignerId") ?: ""
                val mainSegment2: NLENode? = slot.mainSegment
                effect.designerEncryptedId = mainSegment2?.getExtra("nleExtraEffectDesignerEncryptedId") ?: ""
                val mainSegment3: NLENode? = slot.mainSegment
                if (mainSegment3 != null) {
                    val sourceExtra = mainSegment3.getExtra("nleExtraEffectSource")
                    if (sourceExtra != null) {
                        val parsedSource = StringConversions.toIntOrNull(sourceExtra)
                        // Only a parsed number replaces the -1 default; for example, an extra of
                        // "3" gives 3.
                        if (parsedSource != null) {
                            source = parsedSource
                        }
                    }
                }
                effect.source = source
                val mainSegment4: NLENode? = slot.mainSegment
                effect.panel = mainSegment4?.getExtra("nleExtraEffectCategory") ?: "0"
                val mainSegment5: NLENode? = slot.mainSegment
                if (mainSegment5 != null) {
                    val index = mainSegment5.getExtra("nleExtraEffectIndex")
                    if (index != null) {
                        extraIndex = index
                    }
                }
                effect.extra = extraIndex
            }
            effectRef.element = effect
            (lambda.target as EditEffectComponentV2).setState(CapturedReducer(effectRef, 168))
            // Logs the element's id, designer id and source, read back through the holder.
            AppLog.i("EditEffectComponentV2",
                StringBuilderPool.release(StringBuilderPool.obtain().append("infoSelectedEffect:: ")
                    .append(effectRef.element.id).append(" : ").append(effectRef.element.designerId)
                    .append(" : ").append(effectRef.element.source)))
            val helper: EffectSelectionHelper = (lambda.target as EditEffectComponentV2).effectSelectionHelper()
            val selected: Effect = effectRef.element
            val removedAction = CapturedAction(lambda.target as EditEffectComponentV2, 165)
            val resultCallback = CapturedPairCallback(lambda.target as EditEffectComponentV2, effectRef, 17)
            val editModel: VideoPublishEditModel = helper.editModel
            // The report is built from the helper's edit model and the selected effect, then sent
            // before the callbacks are attached and `select` is called.
            val report: EffectReport = EffectReportParams.build(editModel, selected, 0)
            EventTracker.onEvent("report_and_remove_effect", report.params)
            // Both callbacks are assigned before `select`, so they are in place for whatever
            // `select` triggers. The result callback shares the same effect holder as the reducer.
            helper.onRemoved = removedAction
            helper.onResult = resultCallback
            helper.select(selected)
            return Unit
        }

        @JvmStatic
        fun createGestureComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordGestureApi> = RecordGestureComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createStickerComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordStickerApi> = RecordStickerComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun updateSearchResult(lambda: CapturedLambda5, value: Any?): Any {
            val state = value as EffectDiscoverPanelState
            // Replaces only the search state with the captured result and keeps the empty-search
            // flag, keyword and ui as they were.
            return state.copy(lambda.target as SearchStateResult, state.emptySearchString, state.searchKeyWord, state.ui)
        }

        @JvmStatic
        fun replaceSearchResult(lambda: CapturedLambda5, value: Any?): Any {
            val state = value as EffectDiscoverPanelState
            // Same replacement as the body above.
            return state.copy(lambda.target as SearchStateResult, state.emptySearchString, state.searchKeyWord, state.ui)
        }

        @JvmStatic
        fun setEmptySearchFlag(lambda: CapturedLambda5, value: Any?): Any {
            val state = value as EffectDiscoverPanelState
            // Changes only the empty-search flag and keeps the current search state.
            val emptySearch = lambda.target as Boolean
            return state.copy(state.searchState, emptySearch, state.searchKeyWord, state.ui)
        }

        @JvmStatic
        fun resetSearch(lambda: CapturedLambda5, value: Any?): Any {
            val state = value as EffectDiscoverPanelState
            val emptySearch = lambda.target as Boolean
            // Resets the search state to empty and sets the empty-search flag from the captured
            // value in one copy.
            return state.copy(SearchStateEmpty, emptySearch, state.searchKeyWord, state.ui)
        }

        @JvmStatic
        fun setSearchError(lambda: CapturedLambda5, value: Any?): Any {
            val state = value as EffectDiscoverPanelState
            // Puts the captured error in the search-state slot and keeps the other fields.
            return state.copy(lambda.target as SearchStateError, state.emptySearchString, state.searchKeyWord, state.ui)
        }

        @JvmStatic
        fun restoreSearchResult(lambda: CapturedLambda5, value: Any?): Any {
            val state = value as EffectDiscoverPanelState
            // Same replacement as `updateSearchResult`.
            return state.copy(lambda.target as SearchStateResult, state.emptySearchString, state.searchKeyWord, state.ui)
        }

        @JvmStatic
        fun refreshFilter(lambda: CapturedLambda5, value: Any?): Any {
            // The argument is ignored; each call triggers the same filter update on the captured
            // module with fixed arguments.
            FilterModuleHelper.updateFilter(lambda.target as RecordFilterModule, false, false, false, 6, null)
            return Unit
        }

        @JvmStatic
        fun createFilterPanelComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The panel is built through a factory with a null second argument, not a direct
            // constructor, but it is tracked and started in the usual order.
            val component: BaseComponent<*> = FilterPanelComponents.create(container, null)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createBottomComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ComponentApi> = RecordBottomComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createCameraComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordCameraApi> = RecordCameraComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createFilterComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The flag stays null unless every link from the context down to the page config
            // exists. A null flag is treated like false by the `== true` checks below.
            var nopeMemory: Boolean? = null
            val context = container.get(null, ShortVideoContext::class.java) as ShortVideoContext?
            if (context != null) {
                val creativeModel: CreativeModel? = context.creativeModel
                if (creativeModel != null) {
                    val initialModel: CreativeInitialModel? = creativeModel.initialModel
                    if (initialModel != null) {
                        val recordPageOptionalConfig: RecordPageOptionalConfig? = initialModel.recordPageOptionalConfig
                        if (recordPageOptionalConfig != null) {
                            nopeMemory = recordPageOptionalConfig.nopeMemory
                        }
                    }
                }
            }
            // Both choices test the same flag, so the data source and the selection store always
            // come from the same family: the nope variants when the flag is true, the defaults
            // otherwise.
            val dataSource: FilterDataSource = if (nopeMemory == true) {
                NopeFilterDataSource(NopeFilterRepository())
            } else {
                FilterDataSources.create("VideoRecordNewActivity")
            }
            val selectionStore: FilterSelectionStore = if (nopeMemory == true) {
                NopeFilterSelectionStore(FilterSelectionCache())
            } else {
                FilterSelectionStore(FilterSelectionCache())
            }
            // The shared filter repository from the service provider is combined with the chosen
            // data source and selection store.
            val config = FilterComponentConfig(ServiceProvider.get().filterService().repository(), dataSource,
                selectionStore)
            // The same page-name string is passed for both name parameters, along with a false
            // flag; the component is then tracked and started like the others.
            val component: BaseComponent<FilterApi> = FilterComponent(container, "VideoRecordNewActivity",
                "VideoRecordNewActivity", false, config)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createRecordUiComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordUiApi> = RecordUiComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createEffectComponent(lambda: CapturedLambda5, value: Any?): Any {
            val container = value as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordEffectApi> = RecordEffectComponent(container)
            (lambda.target as ComponentTracker).track(component)
            component.afterInit(uptimeMillis)
            return component
        }
    }
}
