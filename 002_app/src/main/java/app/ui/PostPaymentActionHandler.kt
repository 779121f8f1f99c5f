/*
 * Base class for post-payment action handlers. A subclass supplies actionType() and launchAction.
 * For each handle call, a new PostPaymentEventListener is created, registered on a fresh
 * ActionEventCenter for "pipo_post_payment_action_complete", and kept in activeHandlers before the
 * action is launched. completeAction is where both the listener and a launch failure finish. A
 * shared AtomicBoolean lets it deliver one result per call: it unregisters and forgets the
 * listener, then notifies the callback. openActionHost routes to the action host page with the
 * action and session details as parameters.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

abstract class PostPaymentActionHandler : PostPaymentHandler {
    companion object {
        @JvmField
        val activeHandlers: MutableSet<PipoEventListener> = Collections.synchronizedSet(LinkedHashSet<PipoEventListener>())

        @JvmStatic
        fun completeAction(
            handled: AtomicBoolean,
            handlerRef: Ref.ObjectRef<PipoEventListener?>,
            callback: ResultCallback,
            eventCenter: ActionEventCenter,
            result: ActionResult,
        ) {
            // The first caller wins. For example, if the launch throws and the completion event
            // arrives later, the second call returns here.
            if (!handled.compareAndSet(false, true)) return

            val handler = handlerRef.element
            if (handler != null) {
                eventCenter.unregisterListener("pipo_post_payment_action_complete", handler)
                activeHandlers.remove(handler)
            }

            callback.onResult(result)
        }

        @JvmStatic
        fun openActionHost(
            context: Context,
            action: PostPaymentAction,
            session: PostPaymentSession,
            actionType: String,
        ) {
            // Optional parameters are added only when they are non-null.
            val request = SmartRouter.buildRoute(context, "//pipo/post_payment/action_host")
            request.withParam("action_type", actionType)

            val materialContent = action.materialContent
            if (materialContent != null) {
                request.withParam("material_content", materialContent)
            }

            val actionSessionId = session.actionSessionId
            if (actionSessionId != null) {
                request.withParam("action_session_id", actionSessionId)
            }

            val pageName = session.pageName
            if (pageName != null) {
                request.withParam("page_name", pageName)
            }

            request.open()
        }
    }

    final override fun matches(action: PostPaymentAction): Boolean {
        // Both sides are compared in upper case, so actionType() must return an upper-case name.
        // For example, "qr" matches "QR".
        return action.actionType?.uppercase(Locale.ROOT) == actionType()
    }

    final override fun handle(
        context: Context?,
        action: PostPaymentAction,
        session: PostPaymentSession,
        callback: ActionCallback,
    ) {
        // Without a caller context, the application context from the app-context SPI is used.
        val resolvedContext = context ?: pluggableSpi(IAppContextManagerService::class.java)?.applicationContext
        if (resolvedContext == null) {
            // This result is reported directly, without registering a listener or touching
            // activeHandlers.
            callback.onResult(
                ActionResult(
                    final_ = false,
                    res = true,
                    status = "missing_route_context",
                )
            )
            return
        }

        // A missing action type becomes "".
        val actionType = action.actionType?.uppercase(Locale.ROOT) ?: ""
        val handled = AtomicBoolean(false)
        val eventCenter = ActionEventCenter()
        // The listener needs a way to find itself for unregistering, so the ref is filled right
        // after the listener is built.
        val handlerRef = Ref.ObjectRef<PipoEventListener?>()
        val handler = PostPaymentEventListener(actionType, session, handled, handlerRef, callback, eventCenter)
        handlerRef.element = handler
        // The listener is registered before launching, so a completion event fired during
        // launchAction is not missed.
        activeHandlers.add(handler)
        eventCenter.registerListener("pipo_post_payment_action_complete", handler)

        try {
            launchAction(resolvedContext, action, session, actionType)
        } catch (throwable: Throwable) {
            // A launch failure ends the call with a final failure, unless the event has already
            // completed it.
            completeAction(
                handled,
                handlerRef,
                callback,
                eventCenter,
                ActionResult(
                    final_ = true,
                    res = false,
                    status = "open_action_failed",
                ),
            )
        }
    }

    abstract fun actionType(): String

    abstract fun launchAction(
        context: Context,
        action: PostPaymentAction,
        session: PostPaymentSession,
        actionType: String,
    )
}
