/*
 * Drives the after-payment bind-retain guide. buildMaterial turns the action JSON into a
 * PostPaymentGuideModel. The primary action sends a bind-retain request over a new EventCenter5,
 * then waits for a matching result event or a 30-second timeout. Both paths report through
 * RefundRetainHelper.finishOnce with the same shared state, and the BindResult they produce picks
 * the success or the fail coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.postpayment.impl.PipoPostPaymentGuideFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PostPaymentGuideHandler : PostPaymentGuidePresenter {
    private val retainHelper = RefundRetainHelper()

    override fun buildMaterial(
        actionType: String,
        actionDataStr: String,
    ): PostPaymentGuideModel {
        // Each lookup below uses opt calls with orEmpty or ifBlank, so a missing retain block,
        // header or button array gives empty strings, an empty body list or null fields instead of
        // an exception.
        val actionData = PaymentGuideUtils.parseJsonOrEmpty(actionDataStr)
        val retainDisplay = actionData.optJSONObject("common_retain_display_info")
        val header = retainDisplay?.optJSONObject("header")
        val buttons = retainDisplay?.optJSONArray("dialog_button")
        val title = header?.optString("title").orEmpty()
        val subTitle = header?.optString("sub_title").orEmpty()
        val bodyRows = retainDisplay
            ?.optJSONArray("content")
            ?.let { contentArray ->
                buildList {
                    for (idx in 0 until contentArray.length()) {
                        // Entries that are not JSON objects are skipped, so there can be fewer
                        // rows than the array has entries.
                        val item = contentArray.optJSONObject(idx) ?: continue
                        val text = item.optString("text")
                        val prefixIcon = item.optJSONObject("prefix_icon")
                        val iconUri = prefixIcon?.optJSONObject("icon")?.optString("uri")?.ifBlank { null }
                        val darkIconUri = prefixIcon?.optJSONObject("icon_dark")?.optString("uri")?.ifBlank { null }
                        // An icon is built when either uri is non-blank; for example, an empty
                        // light uri with a set dark uri gives GuideItemIcon(uri = null, darkUri =
                        // that dark uri).
                        val icon = if (iconUri != null || darkIconUri != null) {
                            GuideItemIcon(uri = iconUri, darkUri = darkIconUri)
                        } else {
                            null
                        }
                        add(GuideItem(text = text, icon = icon))
                    }
                }
            }
            .orEmpty()
        // Buttons are matched by position: index 0 is the primary label and index 1 the skip
        // label, so a one-button array leaves skipButton empty.
        val primaryButton = buttons?.optJSONObject(0)?.optString("text").orEmpty()
        val skipButton = buttons?.optJSONObject(1)?.optString("text").orEmpty()
        val successToast = retainDisplay?.optString("common_success_toast").orEmpty()
        val failToast = retainDisplay?.optString("common_fail_toast").orEmpty()
        return PostPaymentGuideModel(
            actionType = actionType,
            title = title,
            subTitle = subTitle,
            bodyRows = bodyRows,
            primaryButton = primaryButton,
            skipButton = skipButton,
            successToast = successToast,
            failToast = failToast,
            host = actionData.optString("after_payment_host").ifBlank { null },
            token = actionData.optString("after_payment_token").ifBlank { null },
            merchantId = actionData.optString("after_payment_merchant_id").ifBlank { null },
            merchantUserId = actionData.optString("after_payment_merchant_user_id").ifBlank { null },
            layout = PaymentGuideUtils.defaultLayout,
        )
    }

    override fun validate(host: PostPaymentGuideHost) {
        // The setFlag return value is ignored here, so validate only records that the state is
        // missing.
        if (host.state == null) {
            host.setFlag("missing_post_payment_context", false)
        }
    }

    override fun onPrimaryAction(
        host: PipoPostPaymentGuideFragment,
        material: PostPaymentGuideModel,
    ) {
        val state = host.state
        // With no state, the flag is set and the method returns before the button is disabled or
        // loading is shown.
        if (state == null) {
            host.setFlag("missing_post_payment_context", false)
            return
        }
        host.disableActionButton()
        host.setLoading(true)
        // The activity is read when the result arrives, not when the button is pressed.
        val onResult: (BindResult) -> Unit = { result ->
            if (result.allowed) {
                val activity = host.getActivity()
                CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.io, null, BindRetainSuccessCoroutine(material, host, activity, null), 2)
            } else {
                CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.io, null, BindRetainFailCoroutine(material, host, result, null), 2)
            }
        }
        val actionSessionId = state.actionSessionId
        // A null or blank session id skips the event wait and falls through to an immediate
        // not-allowed result.
        if (!actionSessionId.isNullOrBlank()) {
            val eventBus = EventCenter5()
            val finished = AtomicBoolean(false)
            val listenerRef = Ref.ObjectRef<PipoEventListener>()
            val timeoutTask = Ref.ObjectRef<Runnable>()
            val listener = PostPaymentBindRetainListener(actionSessionId, finished, timeoutTask, listenerRef, onResult, eventBus)
            // The reference is filled before registration so that finishOnce, whichever path calls
            // it, can reach this listener.
            listenerRef.element = listener
            RefundRetainHelper.activeListeners.add(listener)
            eventBus.addListener("pipo_post_payment_bind_retain_result", listener)
            // Ends the wait when no bind result arrives in time.
            val timeout = Runnable {
                RefundRetainHelper.finishOnce(
                    finished = finished,
                    timeoutTask = timeoutTask,
                    listenerRef = listenerRef,
                    resultCallback = onResult,
                    eventBus = eventBus,
                    allowed = false,
                    status = "timeout",
                )
            }
            // Stored before posting so that a result arriving before the timeout can pass this
            // runnable to finishOnce.
            timeoutTask.element = timeout
            PlatformCalls.postDelayed(30000L, RefundRetainHelper.timeoutHandler, timeout)
            val request = JSONObject()
            request.put("action_session_id", actionSessionId)
            request.put("action_type", "AFTER_PAYMENT_BIND_RETAIN")
            request.put("result", true)
            request.put("status", "requested")
            // Sent last, after the listener is registered and the timeout posted, so a reply
            // raised during sendEvent is still caught.
            eventBus.sendEvent("pipo_post_payment_bind_retain_request", PlatformCalls.jsonToString(request))
            return
        }
        onResult(BindResult(false, "missing_action_session_id"))
    }

    override fun onSkipAction(
        host: PipoPostPaymentGuideFragment,
        material: PostPaymentGuideModel,
    ) {
        // A false return from setFlag ends the skip without launching the coroutine.
        if (!host.setFlag("user_skip", true)) {
            return
        }
        CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.io, null, BindRetainSkipCoroutine(material, host, null), 2)
    }
}
