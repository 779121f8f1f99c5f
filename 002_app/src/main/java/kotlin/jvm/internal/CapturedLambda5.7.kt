/*
 * Holds the bodies of many small callbacks that all work on one captured object. Each static
 * method casts the field `captured` to the type it needs and casts its one argument the same way.
 * It then acts on both and returns Unit, a computed value or a new state object. The bodies cover
 * several areas: effect draft list updates and submission, binding and reporting an AI portrait
 * detail header, turning errors into maps, toasts or subscriber calls, shoot and record callbacks,
 * and effect panel category, cell and icon lookups. Apart from `captured`, no state is shared, so
 * `captured` must hold the right type before a method runs.
 */
package kotlin.jvm.internal

import X.AbilityContext
import X.AbilityFinder
import X.ApiException
import X.ApiServerException
import X.AppLogger
import X.CellViewFactory
import X.CollectionSizes
import X.CoroutineLauncher
import X.DefaultCategoryConfig
import X.DraftDetailState
import X.DraftItem
import X.DraftItemList
import X.DraftRepositoryTask
import X.EffectCellHolder
import X.EffectGridAdapter
import X.EffectIconStore
import X.EffectListAdapter
import X.EmptyStringSet
import X.EnterSource
import X.EventBuilder
import X.EventParamsBuilder
import X.FavoriteCategoryConfig
import X.FetchProfileStatusTask
import X.FinishedStatus
import X.GenerationTriggerType
import X.HeaderState
import X.ImageRequests
import X.ImageScaleType
import X.ListState
import X.LoadPayload
import X.LoadedValue
import X.MergedLambdaBase
import X.NavigateFailureHandler
import X.NoticeToast
import X.PanelMode
import X.ParamTypes
import X.PendingAction
import X.PhotoShootPanel
import X.PromptSourceType
import X.RecordCaptureHelper
import X.ReleasableSession
import X.RequestException
import X.SceneViewModels
import X.SelectionResult
import X.ShootEvent
import X.ShootStateEvent
import X.SourceTracker
import X.StringBuilderPool
import X.TemplateSourceType
import X.TextLookup
import X.ThrowableFormatter
import X.ViewHelpers
import X.WrappedValue
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aime.AIMEDetailFragment
import com.ss.android.ugc.aweme.aiportrait.detail.AIPortraitDetailFragment
import com.ss.android.ugc.aweme.aiportrait.detail.model.AIPortraitDetailHeaderModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.portrait.model.RefImageType
import com.ss.android.ugc.aweme.prefab.ability.RefreshErrorSubscriber
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.sticker.types.game.GameResultViewModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import sticker.panel.EffectSelector
import java.util.Locale
import jbo.ShootConfig
import jqk.ShootSession
import online.lihon.tiktok.R

// One section of a larger merged-lambda class: each static member below is the body of one
// lambda and works on the captured object. The dispatching invoke is declared in another section.
open class CapturedLambda5 : MergedLambdaBase, Function1<Any?, Any?> {
    /**
     * The one object every method below reads. Its expected type differs from method to method,
     * and the casts are unchecked, so a wrong type throws ClassCastException. Null also fails
     * every non-nullable cast; only lookupText and putErrorInfo cast it to a nullable type.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Each body takes the lambda instance as its first parameter so that it can read `captured`,
     * and takes the callback's single argument as the second.
     */
    companion object {
        /**
         * The argument is ignored; the fixed action "keep" is always forwarded to the captured
         * draft assem.
         */
        @JvmStatic
        fun keepEffectDraft(lambda: CapturedLambda5, arg: Any?): Any? {
            (lambda.captured as EffectDraftDetailAssem).onDraftAction("keep")
            return Unit
        }

        @JvmStatic
        fun handleNavigateError(lambda: CapturedLambda5, arg: Any?): Any? {
            // The cast comes first, so an argument that is not a Throwable fails before the
            // failure handler or the logger runs.
            val throwable = arg as Throwable
            // The captured object must be a Context; the failure handler runs before the error is
            // logged with its tag and message.
            NavigateFailureHandler.onNavigateFailed(lambda.captured as Context)
            AppLogger.instance.logError("NavigateServiceImpl", "navigatePost exceptionHandler", throwable)
            return Unit
        }

        /**
         * Returns a new DraftDetailState in which every DraftItem whose id equals the captured
         * item's id is replaced by the captured item. Positions and non-draft entries stay as they
         * were. Example: [A(id "1"), header, B(id "2")] with a captured B'(id "2") gives [A,
         * header, B']. If no id matches, the result holds the same items in a new list. If several
         * items share the id, all of them are replaced.
         */
        @JvmStatic
        fun replaceDraftItem(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as DraftDetailState
            val items: List<Any?> = state.itemList.items
            val updated = lambda.captured as DraftItem
            // The size argument only presizes the new list; entries are still added one by one in
            // the loop.
            val newItems = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
            for (item in items) {
                var current = item
                if (current is DraftItem && current.id == updated.id) {
                    current = updated
                }
                newItems.add(current)
            }
            // The incoming state is copied rather than changed, so the caller gets a new state
            // object that carries the rebuilt item list.
            return DraftDetailState.copyWithDefaults(state, null, null, DraftItemList(newItems), null, null, 27)
        }

        /**
         * Keeps only DraftItems with a FinishedStatus, takes their ids, drops empty ids, and hands
         * the rest to the repository as a coroutine task. Example: drafts ("a", finished), ("",
         * finished) and ("b", pending) give ["a"]. The task is launched even when this list is
         * empty.
         */
        @JvmStatic
        fun submitFinishedDrafts(lambda: CapturedLambda5, arg: Any?): Any? {
            val items: List<Any?> = (arg as DraftDetailState).itemList.items
            val draftItems = ArrayList<Any?>()
            for (item in items) {
                if (item is DraftItem) {
                    draftItems.add(item)
                }
            }
            val finishedItems = ArrayList<Any?>()
            for (item in draftItems) {
                if ((item as DraftItem).status is FinishedStatus) {
                    finishedItems.add(item)
                }
            }
            val ids = ArrayList<Any?>(CollectionSizes.sizeOrDefault(finishedItems, 10))
            for (item in finishedItems) {
                ids.add((item as DraftItem).id)
            }
            val nonEmptyIds = ArrayList<Any?>()
            for (id in ids) {
                // Each id is cast to String, so a null id fails here instead of being skipped.
                if ((id as String).length > 0) {
                    nonEmptyIds.add(id)
                }
            }
            val viewModel = lambda.captured as EffectDraftDetailViewModel
            val repository = viewModel.draftRepository()
            // The callback is built with the same id list that the repository task receives, so
            // both see the same ids.
            val callback = PairCaptureLambda(viewModel, nonEmptyIds, 94)
            // The task runs in the repository's own scope, which is taken from its provider at the
            // time of the call.
            CoroutineLauncher.launch(repository.scopeProvider.invoke(), null, null,
                    DraftRepositoryTask(callback, nonEmptyIds, repository, null), 3)
            return Unit
        }

        /**
         * Stores the header model on the fragment, loads the cover, shows or hides the post count
         * view, and reports a page-enter event. It then either starts a profile status fetch and
         * reports the edit-profile entrance, or reports the entrance show, depending on whether
         * the fragment is in its entrance scene.
         */
        @JvmStatic
        fun bindHeaderModel(lambda: CapturedLambda5, arg: Any?): Any? {
            val model = arg as AIPortraitDetailHeaderModel
            val fragment = lambda.captured as AIPortraitDetailFragment
            // The model is stored first, so code that reads the fragment's header model sees the
            // new value even if the view lookups below find nothing.
            fragment.headerModel = model
            // A null cover is treated as empty and skips image loading entirely.
            val templateCover = model.templateCover ?: ""
            if (templateCover.length != 0) {
                val view = fragment.view
                if (view != null) {
                    val coverView = view.findViewById<SmartImageView>(R.id.blf)
                    if (coverView != null) {
                        // The same scale type is set on the view and on the request, so the image
                        // is loaded and displayed with one consistent crop.
                        val scaleType = ImageScaleType.CENTER_CROP
                        coverView.setActualImageScaleType(scaleType)
                        val request = ImageRequests.load(templateCover)
                        request.scaleType = scaleType
                        coverView.LIZ(request.build())
                    }
                }
            }
            // A null count stays 0 and a negative count is clamped to 0. Example: -3 becomes 0, so
            // the view is set to 8 (View.GONE); 5 sets it to 0 (View.VISIBLE).
            val postCount = model.postCount
            var visibleCount = 0
            if (postCount != null) {
                visibleCount = postCount.toInt()
                if (visibleCount < 0) {
                    visibleCount = 0
                }
            }
            val view = fragment.view
            if (view != null) {
                val countView = view.findViewById<View>(R.id.ngm)
                if (countView != null) {
                    ViewHelpers.setVisibility(if (visibleCount > 0) 0 else 8, countView)
                }
            }
            // No event is built when the event service is unavailable; the profile logic further
            // down still runs.
            val eventService = AIPortraitDetailFragment.eventService()
            if (eventService != null) {
                val entranceInfo = fragment.entranceInfo(null, null)
                val pageSource = fragment.pageSource()
                val templateId = fragment.templateId
                // The template counts as UGC when the model has an author and as OFFICIAL
                // otherwise.
                val sourceType = if (model.author != null) TemplateSourceType.UGC else TemplateSourceType.OFFICIAL
                // The same enter source fills two parameters of the report call.
                val enterSource = EnterSource.FOLLOW_ANCHOR
                val refImg = model.isRefImg
                // Maps the integer isRefImg to a RefImageType by comparing it with each constant's
                // value. A value that matches no constant stays NONE, and a null value yields
                // null.
                val refImageType: RefImageType?
                if (refImg != null) {
                    val intValue: Int = refImg
                    var matched = RefImageType.NONE
                    if (intValue != matched.value) {
                        val userUpload = RefImageType.USER_UPLOAD
                        if (intValue != userUpload.value) {
                            val preset = RefImageType.PRESET
                            if (intValue == preset.value) {
                                matched = preset
                            }
                        } else {
                            matched = userUpload
                        }
                    }
                    refImageType = matched
                } else {
                    refImageType = null
                }
                val promptSource = model.promptSource
                val promptSourceType: PromptSourceType?
                if (promptSource != null) {
                    // The source is trimmed and lowercased with Locale.ROOT before comparison, so
                    // surrounding spaces and upper case in the model are ignored as long as the
                    // enum values are lowercase. A non-null text that matches nothing gives
                    // UNKNOWN.
                    val normalized = promptSource.trim().lowercase(Locale.ROOT)
                    promptSourceType = if (normalized == PromptSourceType.PRESET.value) {
                        PromptSourceType.PRESET
                    } else if (normalized == PromptSourceType.MANUAL.value) {
                        PromptSourceType.MANUAL
                    } else if (normalized == PromptSourceType.PRESET_MODIFIED.value) {
                        PromptSourceType.PRESET_MODIFIED
                    } else {
                        PromptSourceType.UNKNOWN
                    }
                } else {
                    promptSourceType = null
                }
                // The prompt length is null when there is no prompt, and the task id is null when
                // the aweme or its portrait info is missing.
                val promptLength = model.prompt?.length
                val taskId = fragment.aweme?.aiPortraitInfo?.taskId
                eventService.reportTemplateDetailPageEnter(entranceInfo, pageSource, templateId, sourceType,
                        enterSource, enterSource, refImageType, promptSourceType, promptLength, taskId)
            }
            // Outside the entrance scene, a profile status fetch is started only if no earlier job
            // is still active. This keeps repeated binds from launching duplicate fetches. The new
            // job is stored on the view model for that check.
            if (!fragment.isEntranceScene()) {
                val viewModel = fragment.detailViewModel()
                val job = viewModel.profileStatusJob
                if (job == null || !job.isActive) {
                    val theaterService = pluggableSpi(AITheaterProfileService::class.java)
                    if (theaterService != null) {
                        val statusSource = theaterService.profileStatusSource()
                        if (statusSource != null) {
                            // The fetch needs both the pluggable theater service and its status
                            // source; if either is missing, no job is created and the old job
                            // reference is kept.
                            viewModel.profileStatusJob = CoroutineLauncher.launch(viewModel.viewModelScope, null, null,
                                    FetchProfileStatusTask(statusSource, viewModel, null), 3)
                        }
                    }
                }
                val service = AIPortraitDetailFragment.eventService()
                service?.reportEditProfileEntranceShow(fragment.editProfileEntranceInfo(null))
            } else {
                val service = AIPortraitDetailFragment.eventService()
                service?.reportEntranceShow(fragment.entranceShowInfo(null, null, fragment.pageSource()))
            }
            return Unit
        }

        /**
         * Forwards the clicked effect to the captured selector and returns whatever
         * onEffectClicked returns.
         */
        @JvmStatic
        fun selectEffect(lambda: CapturedLambda5, arg: Any?): Any? {
            val effect = arg as Effect
            return EffectSelector.onEffectClicked(lambda.captured as EffectSelector, effect)
        }

        /**
         * Has the same body as selectEffect: the effect goes to the same onEffectClicked entry
         * point.
         */
        @JvmStatic
        fun selectPreviewEffect(lambda: CapturedLambda5, arg: Any?): Any? {
            val effect = arg as Effect
            return EffectSelector.onEffectClicked(lambda.captured as EffectSelector, effect)
        }

        /**
         * A null captured lookup yields null instead of failing the cast, so callers must accept a
         * missing text.
         */
        @JvmStatic
        fun lookupText(lambda: CapturedLambda5, arg: Any?): Any? {
            val key = arg as String
            val textLookup = lambda.captured as TextLookup?
            if (textLookup != null) {
                return textLookup.lookup(key)
            }
            return null
        }

        /**
         * The captured Function0 runs only when the argument is true, and its result is discarded.
         * Example: false returns Unit without calling it.
         */
        @JvmStatic
        fun invokeIfTrue(lambda: CapturedLambda5, arg: Any?): Any? {
            if (arg as Boolean) {
                (lambda.captured as Function0<*>).invoke()
            }
            return Unit
        }

        /**
         * The argument is ignored; the captured list is wrapped in a result with a true flag.
         */
        @JvmStatic
        fun buildSelectionResult(lambda: CapturedLambda5, arg: Any?): Any? {
            val list = lambda.captured as List<Any?>
            return SelectionResult(true, list)
        }

        /**
         * Appends the argument under the fixed key is_ecommerce to the captured event parameter
         * builder.
         */
        @JvmStatic
        fun putEcommerceFlag(lambda: CapturedLambda5, arg: Any?): Any? {
            val value = arg as String
            (lambda.captured as EventParamsBuilder).append("is_ecommerce", value)
            return Unit
        }

        /**
         * Fills the given map with two error keys taken from the captured exception. Each key
         * falls back to "unknown fail": the simple message when the exception or its message is
         * null, and the detailed trace when the exception is null or the formatter returns null.
         */
        @JvmStatic
        fun putErrorInfo(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a mutable map, because both keys are written into it in place.
            val map = arg as MutableMap<Any?, Any?>
            val exception = lambda.captured as Exception?
            var detailed = "unknown fail"
            val message = exception?.message ?: "unknown fail"
            map["simple_error_msg"] = message
            val failure = lambda.captured as Exception?
            if (failure != null) {
                val trace = ThrowableFormatter.stackTraceOf(failure)
                if (trace != null) {
                    detailed = trace
                }
            }
            map["detailed_error_msg"] = detailed
            return Unit
        }

        /**
         * Only a RequestException whose inner error is an ApiServerException with code 2049 shows
         * a toast and closes the page. Every other throwable, including a bare ApiServerException,
         * goes to a RefreshErrorSubscriber found through the fragment's ability context.
         */
        @JvmStatic
        fun handleDetailError(lambda: CapturedLambda5, arg: Any?): Any? {
            val throwable = arg as Throwable
            val cause: Throwable? = if (throwable is RequestException) throwable.e else null
            if (cause is ApiServerException && (cause as ApiException).errorCode == 2049) {
                val fragment = lambda.captured as AIMEDetailFragment
                val activity = fragment.activity
                // Without an attached activity, the 2049 case does nothing at all; it does not
                // fall back to the subscriber.
                if (activity != null) {
                    val toast = NoticeToast(activity)
                    toast.setMessage(fragment.resources.getString(2131834555))
                    // The toast is shown before closePage, so the message outlives the page.
                    toast.setAutoDismiss(true)
                    toast.show()
                    fragment.closePage()
                }
            } else {
                val subscriber = AbilityFinder.find(AbilityContext.of(lambda.captured as AIMEDetailFragment, null),
                        RefreshErrorSubscriber::class.java, null)
                // If no subscriber is registered, the error is dropped silently.
                subscriber?.onRefreshError(throwable)
            }
            return Unit
        }

        /**
         * Like putErrorInfo, except that the captured exception must be a non-null
         * IllegalArgumentException. The detailed entry is stored exactly as the formatter returns
         * it, with no fallback text.
         */
        @JvmStatic
        fun putIllegalArgumentInfo(lambda: CapturedLambda5, arg: Any?): Any? {
            val map = arg as MutableMap<Any?, Any?>
            val message = (lambda.captured as IllegalArgumentException).message
            map["simple_error_msg"] = message ?: "unknown fail"
            map["detailed_error_msg"] = ThrowableFormatter.stackTraceOf(lambda.captured as IllegalArgumentException)
            return Unit
        }

        /**
         * Any throwable from close is swallowed, so the caller always gets Unit and its cleanup
         * continues.
         */
        @JvmStatic
        fun closeSession(lambda: CapturedLambda5, arg: Any?): Any? {
            try {
                (lambda.captured as ReleasableSession).close()
            } catch (e: Throwable) {
                // Failures while closing are ignored.
            }
            return Unit
        }

        @JvmStatic
        fun gameResultOf(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument is only cast to Boolean and is otherwise unused. The result is the
            // current game result of the GameResultViewModel scoped to the captured Scene.
            arg as Boolean
            return SceneViewModels.of(lambda.captured as Scene, null, null, 6)
                    .get(GameResultViewModel::class.java).gameResult
        }

        /**
         * Fills the model with the fixed id "0" and key "category:ttep". The name comes from the
         * config's categoryName value, which must be a String.
         */
        @JvmStatic
        fun fillDefaultCategory(lambda: CapturedLambda5, arg: Any?): Any? {
            val model = arg as EffectCategoryModel
            model.id = "0"
            model.key = "category:ttep"
            model.name = (lambda.captured as DefaultCategoryConfig).categoryName.value as String
            return Unit
        }

        /**
         * Always clears the capturing flag and marks the generation trigger as click-to-record.
         */
        @JvmStatic
        fun onClickToRecord(lambda: CapturedLambda5, arg: Any?): Any? {
            (lambda.captured as RecordCaptureHelper).contextViewModel.setCapturing(false)
            (lambda.captured as RecordCaptureHelper).contextViewModel.shortVideoContext.creativeModel
                    .aigcMetadataModel.generationTriggerType = GenerationTriggerType.CLICK_TO_RECORD.type
            // Only a Boolean false sets the record controller idle; true or null leaves it
            // unchanged.
            if (arg == false) {
                (lambda.captured as RecordCaptureHelper).recordController.setIdle(true)
            }
            return Unit
        }

        @JvmStatic
        fun reportPhotoShoot(lambda: CapturedLambda5, arg: Any?): Any? {
            // The panel is reset to default mode and tab 1 before the event is reported. The
            // capture is finished only after reporting.
            val panel = arg as PhotoShootPanel
            panel.setMode(PanelMode.DEFAULT)
            panel.selectTab(1, true)
            // shoot_way comes from the captured config's shoot context, and shoot_type is always
            // "photo_shoot".
            val shootWay = (lambda.captured as ShootConfig).shootContext().shootWay
            val event: EventBuilder = ShootEvent()
            val paramType = ParamTypes.DEFAULT
            event.put("shoot_way", shootWay, paramType)
            event.put("shoot_type", "photo_shoot", paramType)
            event.report()
            panel.finishCapture(false, false)
            return Unit
        }

        @JvmStatic
        fun onPhotoToken(lambda: CapturedLambda5, arg: Any?): Any? {
            // Capturing is always cleared. Only a failed token then dispatches a state event with
            // code 3.
            val succeeded = arg as Boolean
            val contextViewModel = (lambda.captured as ShootSession).contextViewModel
            // The double-bang operators throw NullPointerException if the session lacks its
            // context view model, config or dispatcher.
            contextViewModel!!.setCapturing(false)
            if (!succeeded) {
                val shootConfig = (lambda.captured as ShootSession).shootConfig
                val dispatcher = shootConfig!!.stateDispatcher
                val event = ShootStateEvent("on photo token")
                event.code = 3
                dispatcher!!.dispatch(event)
            }
            return Unit
        }

        /**
         * Passes the token to the session's handler if one exists. It returns true whether or not
         * a handler was present.
         */
        @JvmStatic
        fun handlePhotoToken(lambda: CapturedLambda5, arg: Any?): Any? {
            val token = arg as String
            val handler = (lambda.captured as ShootSession).photoTokenHandler
            handler?.handleToken(token)
            return true
        }

        /**
         * The tracker records the source "api" only when the flag is false; true leaves it
         * untouched.
         */
        @JvmStatic
        fun markApiSourceIfDisabled(lambda: CapturedLambda5, arg: Any?): Any? {
            val enabled = arg as Boolean
            val tracker = lambda.captured as SourceTracker
            if (!enabled) {
                tracker.markSource("api")
            }
            return Unit
        }

        /**
         * Converts any Number to Int and returns it. Example: 3L gives 3 and 2.9 gives 2.
         */
        @JvmStatic
        fun passThroughIndex(lambda: CapturedLambda5, arg: Any?): Any? {
            val intValue = (arg as Number).toInt()
            return intValue
        }

        /**
         * The argument is ignored; the captured header model is wrapped as a loaded value inside a
         * new HeaderState.
         */
        @JvmStatic
        fun buildHeaderState(lambda: CapturedLambda5, arg: Any?): Any? {
            val value = LoadedValue(lambda.captured as AIPortraitDetailHeaderModel)
            return HeaderState(value)
        }

        /**
         * The argument is ignored; the captured action runs each time this is called.
         */
        @JvmStatic
        fun runPendingAction(lambda: CapturedLambda5, arg: Any?): Any? {
            (lambda.captured as PendingAction).execute()
            return Unit
        }

        /**
         * Fills the model with the fixed id "1", the favorite key and a localized name from the
         * config's context. An icon is attached only when the config's showIcon is set.
         */
        @JvmStatic
        fun fillFavoriteCategory(lambda: CapturedLambda5, arg: Any?): Any? {
            val model = arg as EffectCategoryModel
            model.id = "1"
            model.key = "sticker_category:favorite"
            model.name = (lambda.captured as FavoriteCategoryConfig).context.getString(2131850501)
            if ((lambda.captured as FavoriteCategoryConfig).showIcon) {
                // A shared callback from StaticLambdaPool fills a freshly built, empty UrlModel
                // before that model is assigned as the icon.
                val iconFiller = StaticLambdaPool.ofIndex(303)
                val iconUrl = UrlModel(ArrayList(), null, null, null, null)
                iconFiller.invoke(iconUrl)
                model.icon = iconUrl
            }
            return Unit
        }

        /**
         * Returns a copy of the incoming ListState that carries the captured payload wrapped in a
         * WrappedValue. The original state is left unchanged.
         */
        @JvmStatic
        fun withPayload(lambda: CapturedLambda5, arg: Any?): Any? {
            return ListState.copyWithDefaults(arg as ListState, WrappedValue(lambda.captured as LoadPayload), null, null, 6)
        }

        /**
         * True only when the adapter has an effect at that index and its name is exactly
         * "related_title". A missing effect yields false.
         */
        @JvmStatic
        fun isRelatedTitle(lambda: CapturedLambda5, arg: Any?): Any? {
            val intValue = (arg as Number).toInt()
            val effect = (lambda.captured as EffectListAdapter).effectAt(intValue) as Effect?
            val related: Boolean
            if (effect != null) {
                related = effect.name == "related_title"
            } else {
                related = false
            }
            return related
        }

        /**
         * Converts the numeric index to Int and returns the captured grid adapter's item at that
         * position.
         */
        @JvmStatic
        fun gridItemAt(lambda: CapturedLambda5, arg: Any?): Any? {
            val intValue = (arg as Number).toInt()
            return (lambda.captured as EffectGridAdapter).itemAt(intValue)
        }

        /**
         * Creates the cell views for the adapter's configured cell style, using the context of the
         * given parent view. It wraps them in a holder that shares the adapter's click, exposure,
         * lifecycle and report settings.
         */
        @JvmStatic
        fun createEffectCell(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as View
            val adapter = lambda.captured as EffectGridAdapter
            val context = view.context
            val pair = CellViewFactory.createCell(adapter.layoutConfig.cellStyle, context)
            val first: View = pair.first
            val second = pair.second
            val holder = EffectCellHolder(first, second, adapter.clickHandler, adapter.exposureHandler,
                    adapter.lifecycleOwner, adapter.reportParams)
            // The selection and download handlers are not constructor parameters, so they are set
            // on the holder after it is built.
            holder.selectionHandler = adapter.selectionHandler
            holder.downloadHandler = adapter.downloadHandler
            return holder
        }

        /**
         * Builds the preferences key "aime_effect_icon_" plus the panel key. Example: panel key
         * "p" gives "aime_effect_icon_p". It then checks whether the argument is in the string set
         * stored under that key.
         */
        @JvmStatic
        fun isIconShown(lambda: CapturedLambda5, arg: Any?): Any? {
            val store = EffectIconStore()
            val panelKey = (lambda.captured as EffectGridAdapter).panelConfig.panelKey
            val key = StringBuilderPool.release(StringBuilderPool.acquire().append("aime_effect_icon_").append(panelKey))
            // A missing key falls back to EmptyStringSet, so the result is false until a set has
            // been saved. A new EffectIconStore is created on every call.
            return (store.prefs.getStringSet(key, EmptyStringSet) as Set<Any?>).contains(arg)
        }
    }
}
