/*
 * Serves bridge calls and UI callbacks for several features. Each companion function receives the
 * bound instance as `$this` plus two arguments, and casts `$this`.target to the one handler or
 * assem type it serves. The keyboard and text-input functions first check for a released handler.
 * They then build an ImeHelper with optional callbacks, report the real outcome later through a
 * callback object, and return an empty success result at once. The guide, contacts and assem-state
 * functions change views or post runnables to the UI thread and return Unit. The publish-event,
 * safe-area and console functions build bridge results, while onComposerState pushes one
 * ComposerState into the hint, prefill, suggestion, span and action-bar views, in that order.
 */
package kotlin.jvm.internal

import X.AssemActivityUtils
import X.AssemEvent
import X.AssemHost
import X.AsyncBridgeContext
import X.BridgeErrors
import X.BridgeResults
import X.CanvasEditText
import X.CanvasGateConfig
import X.CanvasImageSpan
import X.CanvasInputUtils
import X.CanvasLogger
import X.CollectionUtils
import X.CommonExt
import X.ComposerController
import X.ComposerState
import X.ComposerSurface
import X.ConsoleHandler
import X.EditTextUtils
import X.EditorState
import X.EmptyList
import X.EncodedText
import X.FragmentFinder
import X.HideKeyboardHandler
import X.ImeHelper
import X.KeyboardCallback
import X.LambdaBase
import X.ListUtils
import X.LogConfig
import X.MinisErrorCode
import X.MinisLogger
import X.PrefillRenderer
import X.PublishEventHandler
import X.RenderMode
import X.ResultFailure
import X.ResultSupport
import X.SafeAreaHandler
import X.ShowInputCallback
import X.ShowInputHandler
import X.ShowInputRunnable
import X.SpanUtils
import X.StartEvent
import X.StopEvent
import X.StringBuilderUtils
import X.SuggestionCandidate
import X.SuggestionItem
import X.ViewVisibility
import Y.ActivityRunnable
import Y.AssemRunnable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateGuideAssem
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelSocialAvatarRootAssem
import com.ss.android.ugc.aweme.minis.model.SafeArea
import java.util.Collections
import kotlin.text.v
import org.json.JSONObject

// Excerpt of a larger class. This part holds the bodies of the lambdas that handle
// keyboard, guide, contact, publish-event, safe-area, console and composer events,
// as companion functions.
// Used here, declared in other parts:
//   public fun invoke(o: Any?, o1: Any?): Any?
public class BoundLambda3(arity: Int) : LambdaBase(arity), Function2<Any?, Any?, Any?> {
    /**
     * Object that every companion function casts to its own handler type, so it must hold that
     * type before the function runs on this instance, or the cast throws ClassCastException.
     */
    @JvmField
    public var target: Any? = null

    /**
     * Every function takes the instance explicitly as `$this` and reads target from it; first and
     * second are the two invoke arguments, each cast as that function needs.
     */
    public companion object {
        @JvmStatic
        public fun hideSoftInput(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            // The number is passed on to the released error, the callback lambdas and the result
            // callback, tying each reply to this call.
            val number = second as Number
            val handler = `$this`.target as HideKeyboardHandler
            // A released handler gets the onReleased result straight away, and no view or keyboard
            // work happens.
            if (handler.released) {
                return BridgeErrors.onReleased(handler, number)
            }
            var text: EditText? = null
            val enabled = handler.callbacksEnabled
            // All three callbacks exist only while callbacksEnabled is true, and it is re-read for
            // the second and third, so a change between reads would give a mixed set.
            val helper = ImeHelper(
                enabled,
                if (enabled) ObjectBoundLambda(handler, 1093) else null,
                if (handler.callbacksEnabled) ObjectBoundLambda(handler, 1094) else null,
                if (handler.callbacksEnabled) PairBoundLambda(handler, number, 91) else null
            )
            // Success or failure of the hide is reported only through this callback; the value
            // returned at the end is the same empty success either way.
            val callback = KeyboardCallback(handler, number)
            val activity = helper.findActivity()
            if (activity == null) {
                callback.onFailed("Can't get recent minis container ")
            } else {
                // text stays null when no input view is found, and hideSoftInput then receives
                // null.
                val inputView = ImeHelper.findInputView(activity)
                if (inputView != null) {
                    text = inputView.editText
                }
                if (inputView != null) {
                    // Any queued hideRunnable is removed from the input view and pendingShow is
                    // cleared before the hide is attempted.
                    HandlerHook.viewRemoveCallbacks(inputView, helper.hideRunnable)
                    inputView.pendingShow = false
                }
                val fragment = helper.findGameFragment()
                // A found game fragment with keyboardHeight 0 or less counts as already hidden:
                // with keyboardHeight 0, onSuccess(0) is sent and hideSoftInput is never called.
                if (fragment != null && fragment.keyboardHeight <= 0) {
                    callback.onSuccess(0)
                } else if (helper.hideSoftInput(activity, text)) {
                    callback.onSuccess(0)
                } else {
                    callback.onFailed("Failed to hide soft input from window.")
                }
            }
            // Returned whatever the path above took; the caller learns the outcome through
            // callback.
            return BridgeResults.success(JSONObject())
        }

        @JvmStatic
        public fun showTextInput(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            val params = first as JSONObject?
            val number = second as Number
            val handler = `$this`.target as ShowInputHandler
            if (handler.released) {
                return BridgeErrors.onReleased(handler, number)
            }
            // Each option falls back to its default when params is null, the key is missing or the
            // value has another type. For example, confirmType 5 gives "done" and a missing
            // multiple gives false.
            val confirmHold = params?.opt("confirmHold") as? Boolean ?: false
            val confirmType = params?.opt("confirmType") as? String ?: "done"
            val defaultValue = params?.opt("defaultValue") as? String ?: ""
            // Only a value held as Int passes this cast; a value held as another numeric type
            // gives null. maxLength 0, -3 or missing becomes Int.MAX_VALUE, while 140 stays 140.
            val maxLengthValue = params?.opt("maxLength") as? Int
            val maxLength = if (maxLengthValue == null || maxLengthValue <= 0) Int.MAX_VALUE else maxLengthValue
            val multiple = params?.opt("multiple") as? Boolean ?: false
            val keyboardType = params?.opt("keyboardType") as? String ?: "text"
            val enabled = handler.callbacksEnabled
            val focusCallback = if (enabled) ObjectBoundLambda(handler, 1095) else null
            val blurCallback = if (handler.callbacksEnabled) ObjectBoundLambda(handler, 1096) else null
            // inputCallback exists only when callbacks are enabled and the context is an
            // AsyncBridgeContext; it is built from handler.methodName and number.
            val inputCallback = if (handler.callbacksEnabled) {
                val context = handler.context
                if (context is AsyncBridgeContext) {
                    context.createCallback(handler.methodName, number, false)
                } else {
                    null
                }
            } else {
                null
            }
            val confirmCallback = if (handler.callbacksEnabled) PairBoundLambda(handler, number, 92) else null
            val helper = ImeHelper(enabled, focusCallback, blurCallback, inputCallback, confirmCallback)
            val callback = ShowInputCallback(handler, number)
            val activity = helper.findActivity()
            if (activity == null) {
                callback.onFailed("Can't get activity.")
            } else {
                // All view work happens later in ShowInputRunnable on the UI thread, which gets
                // every parsed option and the callback, so this function returns before the input
                // is shown.
                activity.runOnUiThread(
                    ShowInputRunnable(helper, activity, confirmHold, confirmType, defaultValue, maxLength, multiple, keyboardType, callback)
                )
            }
            return BridgeResults.success(JSONObject())
        }

        @JvmStatic
        public fun hideGuide(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            val assem = first as UIAssem
            // toInt truncates, so 1.7 counts as 1 and shows the view. Any other value hides it and
            // stops a playing alpha animation.
            if ((second as Number).toInt() == 1) {
                val view: View? = assem.getContainerView().findViewById(online.lihon.tiktok.R.id.jug)
                if (view != null) {
                    ViewVisibility.setVisible(view)
                }
            } else {
                val view: View? = assem.getContainerView().findViewById(online.lihon.tiktok.R.id.jug)
                if (view != null) {
                    ViewVisibility.setGone(view)
                }
                // The player is stopped and detached from its controller, and alphaPlaying is
                // cleared, only when alphaPlaying was true, so a second call does nothing more.
                val guide = `$this`.target as IMBotCreateGuideAssem
                if (guide.alphaPlaying) {
                    guide.alphaPlayerView?.stop()
                    val playerView = guide.alphaPlayerView
                    if (playerView != null) {
                        playerView.playerController?.detachAlphaView(playerView)
                    }
                    guide.alphaPlaying = false
                }
            }
            return Unit
        }

        @JvmStatic
        public fun onAssemState(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            val host = first as AssemHost
            val event = second as AssemEvent
            // StartEvent posts ActivityRunnable with the event only while no alpha animation
            // plays, using the activity found from host. StopEvent posts AssemRunnable using the
            // activity found from the guide itself. With no activity found, nothing is posted, and
            // any other event type is ignored.
            if (event is StartEvent) {
                if (!(`$this`.target as IMBotCreateGuideAssem).alphaPlaying) {
                    val activity = AssemActivityUtils.findActivity(host)
                    activity?.runOnUiThread(ActivityRunnable(`$this`.target as IMBotCreateGuideAssem, event, 32))
                }
            } else if (event is StopEvent) {
                val guide = `$this`.target as IMBotCreateGuideAssem
                val activity = AssemActivityUtils.findActivity(guide)
                activity?.runOnUiThread(AssemRunnable(guide, 87))
            }
            return Unit
        }

        @JvmStatic
        public fun onContactsLoaded(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            // avatarUsers is filled only once: while it is still null and the list is non-null and
            // non-empty. The first argument is unused.
            val list = second as List<*>?
            if ((`$this`.target as SharePanelSocialAvatarRootAssem).avatarUsers == null && list != null && !list.isEmpty()) {
                (`$this`.target as SharePanelSocialAvatarRootAssem).avatarUsers = ListUtils.take(list, 3)
                val assem = `$this`.target as SharePanelSocialAvatarRootAssem
                // refreshAvatars runs only when viewBound is true; otherwise the users are only
                // stored here.
                if (assem.viewBound) {
                    assem.refreshAvatars()
                }
            }
            return Unit
        }

        @JvmStatic
        public fun onPublishEvent(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            val params = first as JSONObject?
            val eventName: String?
            val data: Any
            // With null params, eventName is null and data is "", so neither branch below matches
            // and the call returns success.
            if (params != null) {
                eventName = params.optString("eventName")
                // optJSONObject gives null for a missing or non-object value, and then data
                // becomes "".
                data = params.optJSONObject("data") ?: ""
            } else {
                eventName = null
                data = ""
            }
            // error_msg holds the data's text; for data {"a":1} it is the string {"a":1}.
            val map: HashMap<String, String> = LinkedHashMap()
            map["error_msg"] = data.toString()
            // Only downloadPackageFailed (code 1010) and jsExecutionError (code 1007) are logged
            // and reported; any other name returns success without reporting.
            if (eventName == "downloadPackageFailed") {
                val logLevel = LogConfig.level
                MinisLogger.log(
                    "PublishEventJSBMethodNative",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("publishEvent: downloadPackageFailed, data: ").append(data))
                )
                // If reportError returns false, the call fails with code -1 and "exact owner
                // unavailable" instead of succeeding.
                if (!(`$this`.target as PublishEventHandler).reportError(
                        MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 1010, map,
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("downloadPackageFailed: ").append(data))
                    )
                ) {
                    return BridgeResults.failure(-1, null, "exact owner unavailable", JSONObject())
                }
            } else if (eventName == "jsExecutionError") {
                val logLevel = LogConfig.level
                MinisLogger.log(
                    "PublishEventJSBMethodNative",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("publishEvent: jsExecutionError, data: ").append(data))
                )
                if (!(`$this`.target as PublishEventHandler).reportError(
                        MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 1007, map,
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("jsExecutionError: ").append(data))
                    )
                ) {
                    return BridgeResults.failure(-1, null, "exact owner unavailable", JSONObject())
                }
            }
            return BridgeResults.success(JSONObject())
        }

        @JvmStatic
        public fun currentSafeArea(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            // The provider is tried first, and its result is used whenever it is non-null.
            val provider = (`$this`.target as SafeAreaHandler).safeAreaProvider
            var area: SafeArea? = provider?.invoke()
            if (area == null) {
                val handler = `$this`.target as SafeAreaHandler
                // Fall back to the current fragment's safe area only when no provider or owner is set
                area = if (handler.safeAreaProvider == null && handler.findOwner() == null) {
                    FragmentFinder.currentFragment()?.safeAreaHolder?.safeArea
                } else {
                    null
                }
            }
            // When area is null, each put gets a null value, and org.json removes the key for a
            // null value, so the result is an empty object.
            val result = JSONObject()
            result.put("width", area?.width)
            result.put("height", area?.height)
            result.put("left", area?.left)
            result.put("top", area?.top)
            result.put("right", area?.right)
            result.put("bottom", area?.bottom)
            return BridgeResults.success(result)
        }

        @JvmStatic
        public fun onConsoleEvent(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            var params = first as JSONObject?
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("!!!! JSB, minis.console: ")
                    .append(if (params != null) CommonExt.toLogString(params) else null)
            )
            val handler = `$this`.target as ConsoleHandler
            // A null params is replaced with an empty JSONObject, so the interceptor, recorder,
            // dispatcher and host always receive a non-null object.
            if (params == null) {
                params = JSONObject()
            }
            val interceptor = handler.eventInterceptor
            // With an interceptor, the call succeeds only if the interceptor returns true; false
            // falls through to the failure result at the end.
            if (interceptor != null) {
                if (interceptor.invoke("minis.console", params)) {
                    return BridgeResults.success(JSONObject())
                }
                val logLevel = LogConfig.level
            } else {
                // Without an interceptor, the event reaches the current fragment's recorder and
                // dispatcher and the current host only when findOwner() is null. When an owner
                // exists, the call returns the failure result.
                if (handler.findOwner() == null) {
                    val fragment = FragmentFinder.currentFragment()
                    if (fragment != null) {
                        fragment.consoleRecorder?.record(params)
                        fragment.consoleDispatcher?.dispatch("minis.console", params)
                    }
                    FragmentFinder.currentHost()?.sendEvent("minis.console", params)
                    val logLevel = LogConfig.level
                    return BridgeResults.success(JSONObject())
                }
                val logLevel = LogConfig.level
            }
            return BridgeResults.failure(-1, null, "exact owner unavailable", JSONObject())
        }

        @JvmStatic
        public fun onComposerState(`$this`: BoundLambda3, first: Any?, second: Any?): Any? {
            val state = second as ComposerState
            val controller = `$this`.target as ComposerController
            val binder = controller.binder
            var placeholders: List<*> = state.placeholders
            // Empty placeholders become one text entry from a string resource on the COMPOSER
            // surface, and an empty list on any other surface.
            if (placeholders.isEmpty()) {
                placeholders = if (binder.session.surface == ComposerSurface.COMPOSER) {
                    Collections.singletonList(
                        AiCanvasInput.Text(binder.input.editText.context.getString(2131831443), false)
                    )
                } else {
                    EmptyList.INSTANCE
                }
            }
            val hintEditText = binder.input.editText
            // The hint is rebuilt only for a CanvasEditText: the prefix comes from the state's
            // inputs and the text from the renderer in HINT mode. hintLayout is cleared, and
            // invalidate makes the view redraw.
            if (hintEditText is CanvasEditText) {
                val prefix = CanvasInputUtils.toText(state.inputs)
                val renderer = binder.prefillRenderer
                val hintTarget = binder.input.editText
                val mode = RenderMode.HINT
                val builder: SpannableStringBuilder = renderer.spanBuilder.invoke(placeholders, hintTarget, mode)
                hintEditText.hintPrefix = prefix
                hintEditText.hintText = builder
                hintEditText.hintLayout = null
                hintEditText.invalidate()
            }
            val input = binder.input
            // The locked prefix is the inputs' text only when hasLockedPrefix() is true, otherwise
            // "". Its length goes to a CanvasEditText, for example 3 for "abc" and 0 for "".
            val lockedPrefix = if (state.hasLockedPrefix()) {
                CanvasInputUtils.toText(state.inputs)
            } else {
                ""
            }
            input.lockedPrefix = lockedPrefix
            val inputEditText = input.editText
            if (inputEditText is CanvasEditText) {
                inputEditText.setLockedPrefixLength(lockedPrefix.length)
            }
            val renderer = binder.prefillRenderer
            val inputs: List<AiCanvasInput> = state.inputs
            val userEdited = state.userEdited
            // Prefill runs only when the user has not edited and inputs is non-empty.
            // return@prefill leaves just this block, so the suggestion, span and action steps
            // still run.
            run prefill@{
                if (!userEdited && !inputs.isEmpty()) {
                    val editable: Editable? = EditTextUtils.getEditableText(
                        renderer.input.editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LddFWcgSgso6t/S4yfZ0TCFdtjyma83vXZtQTTmoIQtttlfOAFqzTOKlETEZxC5FQCzCSNgxksUag05pNkx9gqPeT8wpfdJeGu3zkEPTmhwQ==",
                            null
                        )
                    )
                    // For rich content, an editable that already has rich spans is left untouched;
                    // otherwise its spans are reset before new content is set.
                    if (PrefillRenderer.containsRichContent(inputs)) {
                        if (editable != null) {
                            if (PrefillRenderer.hasRichSpans(editable)) {
                                return@prefill
                            }
                            PrefillRenderer.resetSpans(editable, "renderPrefill")
                        }
                    } else {
                        // For plain content, the prefill is skipped when v.LJJIIZI returns true
                        // for the current text and the prefill text with false. A null editable
                        // never skips it.
                        val prefillText = CanvasInputUtils.toText(inputs)
                        if (editable != null) {
                            val current = editable.toString()
                            if (v.LJJIIZI(current, prefillText, false)) {
                                return@prefill
                            }
                        }
                    }
                    // After the content is set, the session's inputs are updated, then the
                    // renderer, then the binder's listeners are notified, in this order.
                    val prefillInput = renderer.input
                    prefillInput.setContent(renderer.buildText(prefillInput.editText, inputs))
                    binder.session.updateInputs(state.inputs)
                    binder.prefillRenderer.onPrefillRendered()
                    binder.notifyInputsChanged()
                }
            }
            val suggestionBar = binder.suggestionBar
            // With the gate off, a visible bar is hidden once (8 is View.GONE) and its stored
            // suggestions are cleared; later calls find visible false and do nothing.
            if (!CanvasGateConfig.isEnabled()) {
                if (suggestionBar.visible) {
                    CommonExt.setVisibility(8, suggestionBar.listView)
                    suggestionBar.visible = false
                    suggestionBar.suggestions = null
                }
            } else if (state.showSuggestions != suggestionBar.visible || state.suggestions != suggestionBar.suggestions) {
                val wasVisible = suggestionBar.visible
                val suggestions: List<SuggestionCandidate> = state.suggestions
                val nowVisible = state.showSuggestions
                suggestionBar.visible = nowVisible
                suggestionBar.suggestions = suggestions
                // Hiding resets the bar, sets GONE and submits an empty list. Showing resets the
                // bar only if it was hidden before, sets it VISIBLE (0) and submits one
                // SuggestionItem per candidate, each sharing itemListener.
                if (!nowVisible) {
                    suggestionBar.reset()
                    CommonExt.setVisibility(8, suggestionBar.listView)
                    suggestionBar.listView.state?.submitList(EmptyList.INSTANCE, null)
                } else {
                    if (!wasVisible) {
                        suggestionBar.reset()
                    }
                    CommonExt.setVisibility(0, suggestionBar.listView)
                    val listState = suggestionBar.listView.state
                    if (listState != null) {
                        val items = ArrayList<SuggestionItem>(CollectionUtils.collectionSizeOrDefault(suggestions, 10))
                        for (candidate in suggestions) {
                            items.add(SuggestionItem(candidate, suggestionBar.itemListener))
                        }
                        listState.submitList(items, null)
                    }
                }
            }
            // A new spanState refreshes every CanvasImageSpan in the text. When there are no such
            // spans, or the text is not Spannable, the EditText is invalidated instead.
            if (state.spanState != binder.appliedSpanState) {
                binder.appliedSpanState = state.spanState
                val spanInput = binder.input
                val spanEditText = spanInput.editText
                val content = spanEditText.text
                if (content is Spannable) {
                    val spans = content.getSpans(0, content.length, CanvasImageSpan::class.java)
                    for (span in spans) {
                        SpanUtils.refresh(spanEditText, span)
                    }
                    if (spans.size == 0) {
                        spanInput.editText.invalidate()
                    }
                } else {
                    spanInput.editText.invalidate()
                }
            }
            val actionBar = controller.actionBar
            // Every action that has a view gets the same EditorState.
            val editorState = EditorState(state.hasContent(), state.sending)
            for (action in actionBar.actions) {
                val view = actionBar.actionViews[action]
                if (view != null) {
                    // Any Throwable from one action is caught into a ResultFailure and logged with
                    // the action's class name and message, so the loop goes on to the remaining
                    // actions.
                    val result: Any = try {
                        action.onEditorStateChanged(view, editorState)
                        Unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    val error = ResultSupport.exceptionOrNull_impl(result)
                    if (error != null) {
                        val message = StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("ComposerAction.onEditorStateChanged failed: ")
                                .append(action.javaClass.name).append(", ").append(error.message)
                        )
                        CanvasLogger.error("ComposerActionBar", message)
                    }
                }
            }
            return Unit
        }
    }
}
