/*
 * Runs one bind pass for a payment method row as a two-argument SuspendLambda. invoke builds a
 * fresh copy through create and calls invokeSuspend, which has no suspension point and returns
 * Unit. invokeSuspend reads the checked methods from paymentState and searches the view model's
 * retain infos for a discounted offer tied to a payment method that is still listed. It then
 * passes that action, the full retainInfos and a wrapped onComplete to binder.bind, all between
 * TraceLogger.begin and TraceLogger.end.
 */
package app.ui

import app.payment.view.PaymentMethodView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CreditInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import lambdas.IndexedComparator

class PaymentMethodBindLambda(
    private val binder: PaymentMethodBinder,
    private val view: PaymentMethodView,
    private val paymentState: PaymentState,
    private val methodWrapper: PaymentItemWrapper,
    private val holder: PaymentMethodViewHolder,
    private val onComplete: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("PaymentMethodViewHolder@c5cb.onBind\$1\$3\$1\$1\$1")
        val context = view.getContext()
        val checkedPaymentMethod = paymentState.checkedPaymentMethod
        val method = methodWrapper.method
        val data = holder.getPaymentViewModel().aimeRepository
        val retainInfos = data?.retainInfos
        val completeAction = AwS519S0100000_16_I1(onComplete, 1819)
        val checkedCreditMethod = paymentState.checkedCreditMethod
        val checkedAnchorPaymentMethod = paymentState.checkedAnchorPaymentMethod
        // Picks the first discounted retain offer whose payment method is still available.
        val retainAction = run findRetainAction@{
            // The search runs only when no credit method is checked or the checked one is not a
            // credit method, and not when anchor-combine payment is on with an anchor method
            // checked. In every other case retainAction is null.
            if ((checkedCreditMethod == null || !checkedCreditMethod.isCreditMethod()) &&
                (!PaymentEntryChecker.isAnchorCombinePayment(holder.getPaymentViewModel().debugMatchByView) || checkedAnchorPaymentMethod == null)
            ) {
                // Only offers with scene switch_payment_method and type
                // reverse_retain_with_discount are kept, then sorted by IndexedComparator(7). A
                // null repository or null retainInfos skips the search.
                val sortedRetainInfos = holder.getPaymentViewModel().aimeRepository?.retainInfos
                    ?.filter {
                        it.scene == "switch_payment_method" &&
                                it.type == "reverse_retain_with_discount"
                    }
                    ?.sortedWith(IndexedComparator(7))
                if (sortedRetainInfos != null) {
                    val methodsData = holder.getPaymentViewModel().aimeRepository
                    val list: List<PaymentMethod> = if (methodsData == null) {
                        emptyList()
                    } else if (checkedCreditMethod != null && checkedCreditMethod.isCreditMethod()) {
                        val creditGroup = checkedCreditMethod.creditGroup
                        listOfNotNull(creditGroup?.storedMethods, creditGroup?.paymentMethods).flatten()
                    } else if (PaymentEntryChecker.isAnchorCombinePayment(holder.getPaymentViewModel().debugMatchByView) && checkedAnchorPaymentMethod != null) {
                        val findCreditInfo: CreditInfo? = methodsData.findCreditInfo(checkedAnchorPaymentMethod)
                        if (findCreditInfo != null) {
                            listOfNotNull(findCreditInfo.storedMethods, findCreditInfo.paymentMethods).flatten()
                        } else {
                            emptyList()
                        }
                    } else {
                        // Candidates come in this order: the checked credit method and the anchor
                        // method when they are non-null, then stored methods, then payment
                        // methods. Null lists are dropped before flattening.
                        listOfNotNull(
                            listOfNotNull(checkedCreditMethod, checkedAnchorPaymentMethod),
                            methodsData.storedMethods,
                            methodsData.paymentMethods
                        ).flatten()
                    }
                    // The first offer in sorted order that finds a method wins. Offers with no
                    // payment_method_id, or with no matching method, are skipped.
                    for (info in sortedRetainInfos) {
                        val id = info.params?.get("payment_method_id") ?: continue
                        val token = info.params?.get("payment_method_token")
                        // An exact id and token match is tried first, with a null token treated as
                        // an empty string, and then a match on id alone. For id a with a null
                        // token, a method with id a and a null or empty token matches at once,
                        // while one with token x matches only through the fallback.
                        val matched = list.firstOrNull { it.id == id && (it.token ?: "") == (token ?: "") }
                            ?: list.firstOrNull { it.id == id }
                            ?: continue
                        return@findRetainAction AwS412S0200000_16_I1(matched, holder, 93)
                    }
                }
            }
            null
        }
        // retainInfos is the unfiltered list read at the start, not sortedRetainInfos.
        binder.bind(
            context,
            checkedPaymentMethod,
            method,
            retainInfos,
            completeAction,
            null,
            retainAction,
            PaymentMethodNoopCallback()
        )
        val unit = Unit

        TraceLogger.end("PaymentMethodViewHolder@c5cb.onBind\$1\$3\$1\$1\$1")
        return unit
    }

    override fun invoke(obj: Any?, continuation: Any?): Any? {
        // Each call runs on a new instance tied to the given continuation, and obj is ignored.
        return (create(obj, continuation as Continuation<*>) as PaymentMethodBindLambda).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return PaymentMethodBindLambda(
            binder,
            view,
            paymentState,
            methodWrapper,
            holder,
            onComplete,
            continuation as Continuation<Any?>
        ) as Continuation<Unit>
    }
}
