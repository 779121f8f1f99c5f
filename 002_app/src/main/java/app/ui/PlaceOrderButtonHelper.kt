/*
 * Decides which place-order payment button applies to the order being submitted, and which payment
 * method and installment plan back it. resolvePlaceOrderButton picks the button source and a
 * request type (GET, RENDER or NONE). buildButtonParams turns the button data into ButtonParams.
 * findButtonParams and resolveButtonMatch then pair those params with the user's payment info or
 * with candidate methods, using matchesButton, matchesPlan, matchesTenure and matchesPriceVersion.
 * The remaining functions derive the button mode, tracking parameters, event name and an error
 * message from the same view model.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentPlaceOrderButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentPlaceOrderButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspUnifiedDualButtonSettings
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object PlaceOrderButtonHelper {

    /**
     * Returns the first ButtonParams, in button list order, that fits the user's chosen payment
     * info, or null. A direct match on the info's own method and extracted plan is tried first.
     * The retry through the rendered method list can only succeed for RENDER, because for other
     * types methods is empty.
     */
    fun findButtonParams(
        button: PaymentPlaceOrderButton,
        model: OrderSubmitAssemViewModel,
        info: PaymentInfo?,
        type: ButtonRequestType
    ): ButtonParams? {
        val methods = if (type == ButtonRequestType.RENDER) getPaymentMethodList(model) else emptyList()
        // Each PaymentPlaceOrderButtonInfo may yield several params, and the sequence stops at the
        // first accepted one. Null, BNPL or combined info rejects every candidate, so the result
        // is then null.
        return button.paymentPlaceOrderButtonList.orEmpty().asSequence()
            .flatMap { buildButtonParams(it) }
            .firstOrNull { buttonParams ->
                if (isBnplOrCombined(info) || info == null) return@firstOrNull false

                val paymentMethod = info.paymentMethod ?: return@firstOrNull false
                val secondaryType = InstallmentPlanResolver.extract(info)

                if (matchesButton(buttonParams, paymentMethod, secondaryType) && matchesPlan(buttonParams, secondaryType)) {
                    return@firstOrNull true
                }

                // Retry with the rendered method and the plan picked in the payment method info
                val matchingMethod = methods.firstOrNull { isSameMethod(paymentMethod, it) } ?: return@firstOrNull false
                // The retry needs the plan selection stored in the info's method-level data;
                // without a plan id, option id or tenure there is nothing to look up.
                val paymentMethodInfo = info.paymentMethodInfo ?: return@firstOrNull false
                val hasPlanKey = !paymentMethodInfo.installmentPlanId.isNullOrEmpty() ||
                        !paymentMethodInfo.installmentOptionId.isNullOrEmpty()
                if (!hasPlanKey && paymentMethodInfo.tenure.isNullOrEmpty()) return@firstOrNull false

                // Plans come from installmentInfo, else from the first installmentInfoList entry,
                // else none, which fails the button.
                val plans = matchingMethod.installmentInfo?.installmentPlans
                    ?: matchingMethod.installmentInfoList?.firstOrNull()?.installmentPlans
                    ?: emptyList()
                val installmentInfoPlan = plans.firstOrNull { candidate ->
                    val planIdMatch = (!paymentMethodInfo.installmentPlanId.isNullOrEmpty() &&
                            paymentMethodInfo.installmentPlanId == candidate.id) ||
                            (!paymentMethodInfo.installmentOptionId.isNullOrEmpty() &&
                                    paymentMethodInfo.installmentOptionId == candidate.installmentOptionId)

                    // An empty tenure in the info accepts any plan tenure. Example: info tenure
                    // "6" with plan id "p1" selects only a plan with id "p1" and tenure "6"; with
                    // no id keys, the first plan with tenure "6" wins.
                    val matchesPlanTotal = matchesTenure(paymentMethodInfo.tenure, candidate.tenure)

                    matchesPlanTotal && (!hasPlanKey || planIdMatch)
                }

                if (installmentInfoPlan == null || !matchesButton(buttonParams, paymentMethod, installmentInfoPlan)) {
                    return@firstOrNull false
                }

                matchesPlan(buttonParams, installmentInfoPlan)
            }
    }

    /**
     * For an installment button, returns the method's first plan that passes matchesPlan. For
     * other buttons, a plan is returned only when the button's price version is set and differs
     * from the method's own. An equal price version means the method itself carries that price, so
     * the result is null.
     */
    fun findInstallmentPlan(
        button: ButtonParams,
        method: PaymentMethod?
    ): InstallmentPlan? {
        val data = method?.installmentInfo?.installmentPlans
            ?: method?.installmentInfoList?.firstOrNull()?.installmentPlans

        if (button.isInstallment()) {
            return data.orEmpty().firstOrNull { matchesPlan(button, it) }
        }
        val priceVersionId = button.paymentPriceVersionId()
        if (priceVersionId.isNullOrEmpty()) return null
        if (priceVersionId == method?.paymentPriceVersionId) return null
        return data.orEmpty().firstOrNull { plan ->
            priceVersionId == plan.paymentPriceVersionId
        }
    }

    /**
     * Finds the method, and plan, a button refers to. Candidates are the bill's methods (combined
     * ones for GET, the plain list otherwise), followed by methods from cached payment infos.
     * Non-RENDER types take the first non-strict match. RENDER searches the rendered list
     * strictly, falls back to the non-strict search, and then merges the rendered match into the
     * matching candidate.
     */
    fun resolveButtonMatch(
        button: ButtonParams,
        t: OrderSubmitAssemViewModel,
        id: ButtonRequestType
    ): MethodMatchResult? {
        val paymentMethodsData = t.billInfo?.paymentMethods
        val paymentMethodList = if (id == ButtonRequestType.GET) {
            paymentMethodsData?.getCombinedMethods() ?: emptyList()
        } else {
            paymentMethodsData?.getPaymentMethodsList() ?: emptyList()
        }
        val existingEntries = PaymentCacheHelper.getCachedPaymentInfos(null).mapNotNull { it.paymentMethod }

        val entries = paymentMethodList + existingEntries

        if (id != ButtonRequestType.RENDER) {
            return findMatchingMethod(entries, button, false)
        }

        val matchedPlace = findMatchingMethod(getPaymentMethodList(t), button, true)
            ?: return findMatchingMethod(entries, button, false)
        val matchedMethod = matchedPlace.method
        val id2 = button.token()
        // With a button token, the candidate with that exact token wins. Failing that, a
        // same-method candidate is used only when the rendered match has a token of its own.
        // Without a button token, the first candidate for which isSameMethod holds is taken.
        val id3 = if (!id2.isNullOrEmpty()) {
            entries.firstOrNull { id2 == getPaymentMethodToken(it) }
                ?: if (getPaymentMethodToken(matchedMethod).isNullOrEmpty()) null
                else entries.firstOrNull { isSameMethod(it, matchedMethod) }
        } else {
            entries.firstOrNull { isSameMethod(it, matchedMethod) }
        }

        if (id3 != null) {
            val ext1 = id3.tokenFallback
            val ext2 = id3.ext1
            val ext3 = id3.ext2
            val currentMethod = id3.copy()
            // Carry the token and extra fields of the found method over to the copy
            currentMethod.tokenFallback = ext1
            currentMethod.ext1 = ext2
            currentMethod.ext2 = ext3
            // Details from the rendered match win where they are set
            currentMethod.installmentInfo = matchedMethod.installmentInfo ?: currentMethod.installmentInfo
            currentMethod.installmentInfoList = matchedMethod.installmentInfoList ?: currentMethod.installmentInfoList
            currentMethod.paymentServiceFeeInfo = matchedMethod.paymentServiceFeeInfo ?: currentMethod.paymentServiceFeeInfo
            currentMethod.promotionInfo = matchedMethod.promotionInfo ?: currentMethod.promotionInfo
            currentMethod.isInstallment = matchedMethod.isInstallment ?: currentMethod.isInstallment
            currentMethod.hybridPaymentInfo = matchedMethod.hybridPaymentInfo ?: currentMethod.hybridPaymentInfo
            currentMethod.anchoredPaymentInfo = matchedMethod.anchoredPaymentInfo ?: currentMethod.anchoredPaymentInfo
            val paymentUnitId = matchedMethod.paymentUnitId
            currentMethod.paymentUnitId =
                if (paymentUnitId.isNullOrEmpty()) currentMethod.paymentUnitId else paymentUnitId
            val paymentPriceVersionId = matchedMethod.paymentPriceVersionId
            currentMethod.paymentPriceVersionId =
                if (paymentPriceVersionId.isNullOrEmpty()) currentMethod.paymentPriceVersionId else paymentPriceVersionId

            // The plan is looked up again on the merged method, whose plan lists may now differ;
            // the strict match's plan is the fallback.
            val plan = findInstallmentPlan(button, currentMethod) ?: matchedPlace.plan
            return MethodMatchResult(plan, currentMethod)
        }

        val token = button.token()
        // A token-bearing button can only reach a token-less rendered method through the strict
        // price version path. With no candidate to supply the token, no match is reported.
        if (!token.isNullOrEmpty() && getPaymentMethodToken(matchedPlace.method).isNullOrEmpty()) {
            return null
        }
        return matchedPlace
    }

    /**
     * Methods are the same when their ids are equal and their effective tokens are equal, with
     * null and empty counted as equal. Example: same id with tokens "a" and "a" is true; "a" and
     * null is false; null and "" is true.
     */
    fun isSameMethod(method: PaymentMethod, other: PaymentMethod) =
        if (method.id != other.id) false
        else {
            val paymentMethodToken = getPaymentMethodToken(method)
            val paymentMethodToken2 = getPaymentMethodToken(other)

            when (true) {
                else -> paymentMethodToken.isNullOrEmpty().not()
            }.let {
                if (!it) paymentMethodToken2.isNullOrEmpty().not().let { flag ->
                    if (!flag) true
                    else paymentMethodToken == paymentMethodToken2
                }
                else paymentMethodToken == paymentMethodToken2
            }
        }

    /**
     * False whenever the button has no token, so two token-less sides never match here.
     */
    fun matchesTokenId(button: ButtonParams, method: PaymentMethod): Boolean {
        val token = button.token()
        return !token.isNullOrEmpty() && button.token() == getPaymentMethodToken(method)
    }

    /**
     * tokenFallback is used only when token is null or empty.
     */
    fun getPaymentMethodToken(method: PaymentMethod): String? =
        if (method.token.isNullOrEmpty()) method.tokenFallback
        else method.token

    /**
     * Prefers a non-empty list from the render data's paymentMethodsData, then the render data's
     * own paymentMethods. It is empty when the bill or render data is missing, or when both lists
     * are empty.
     */
    fun getPaymentMethodList(model: OrderSubmitAssemViewModel): List<PaymentMethod> {
        val paymentMethods = model.billInfo?.paymentMethods ?: return emptyList()
        val paymentMethodsData = paymentMethods.renderData?.paymentMethodsData
        if (paymentMethodsData != null) {
            val list = paymentMethodsData.getPaymentMethodsList()
            if (list.isNotEmpty()) return list
        }
        val renderMethods = paymentMethods.renderData?.paymentMethods
        if (!renderMethods.isNullOrEmpty()) return renderMethods
        return emptyList()
    }

    /**
     * When the duo button setting and the independent price setting are both on, and some
     * available method or one of its sub methods needs independent pricing, the render data's
     * button is used with RENDER, or NONE when that button is absent. Otherwise the bill's OSP
     * button is used with GET, even when it is null.
     */
    fun resolvePlaceOrderButton(model: OrderSubmitAssemViewModel): PlaceOrderButtonResult {
        val paymentMethods = model.billInfo?.paymentMethods
        val paymentPlaceOrderButton = paymentMethods?.renderData?.paymentPlaceOrderButton

        if (EcomOspInstallmentRecomendDuoButtonSettings.getConfig().enableDuoButton) {
            val methods = PaymentMethodHelper.getAvailableMethods(paymentMethods, false, null)
            for (method in methods) {
                // The price setting is read for each method; when it is off, no method ends the
                // loop and the GET path follows.
                if (EcPaymentIndependentPriceConfigSettings.isEnabled() && method != null) {
                    // The method or one of its sub methods needs its own price
                    val needsIndependentPricing = method.needsIndependentPricing == true ||
                            method.subPaymentMethods?.any { it.needsIndependentPricing == true } == true
                    if (!needsIndependentPricing) continue

                    return if (paymentPlaceOrderButton == null) {
                        PlaceOrderButtonResult(null, ButtonRequestType.NONE)
                    } else {
                        PlaceOrderButtonResult(paymentPlaceOrderButton, ButtonRequestType.RENDER)
                    }
                }
            }
        }

        val button = model.billInfo?.ospPlaceOrderButton?.paymentPlaceOrderButton
        return PlaceOrderButtonResult(button, ButtonRequestType.GET)
    }

    /**
     * False for null info. Otherwise true when isBnpl() is true; when it is false, the result is
     * whether isCombined() is true.
     */
    fun isBnplOrCombined(any: PaymentInfo?) =
        when (true) {
            else -> any?.isBnpl()
        }?.let { flag ->
            if (flag != false) true
            else when (true) {
                else -> any?.isCombined()
            }.let {
                when (true) {
                    else -> it == true
                }
            }
        } ?: false

    /**
     * With the unified model setting on and a non-empty paymentButtonList, each entry becomes
     * UnifiedButtonParams. Otherwise each installmentButtonList entry becomes
     * InstallmentButtonState. Null data or empty lists add no candidates.
     */
    fun buildButtonParams(payData: PaymentPlaceOrderButtonInfo?): List<ButtonParams> {
        if (payData == null) return emptyList()

        if (EcomOspUnifiedDualButtonSettings.getConfig().enableUnifiedModel) {
            val list = payData.paymentButtonList
            if (!list.isNullOrEmpty()) {
                return list.map { item -> UnifiedButtonParams(payData, item) }
            }
        }

        return payData.installmentButtonList.orEmpty().map { item ->
            InstallmentButtonState(payData, item)
        }
    }

    /**
     * Non-installment buttons accept any plan, even null. An installment button needs a plan whose
     * tenure fits. When the button has a plan id or option id, at least one of them must also
     * equal the plan's. Example: a button with plan id "p1" and tenure "6" passes a plan "p1"/"6"
     * and fails a plan "p1"/"3".
     */
    fun matchesPlan(model: ButtonParams, card: InstallmentPlan?): Boolean {
        if (!model.isInstallment()) return true
        val planId = model.installmentPlanId()

        val hasPlanKey = !planId.isNullOrEmpty() || !model.installmentOptionId().isNullOrEmpty()

        if (card == null) return false

        val installmentPlanId = model.installmentPlanId()
        val installmentOptionId = model.installmentOptionId()
        val planMatched = (!installmentPlanId.isNullOrEmpty() && model.installmentPlanId() == card.id) ||
                (!installmentOptionId.isNullOrEmpty() && model.installmentOptionId() == card.installmentOptionId)

        return matchesTenure(model.tenure(), card.tenure) && (!hasPlanKey || planMatched)
    }

    /**
     * True only when the button's price version is set and equals the method's, or else the
     * plan's; a null plan then gives false.
     */
    fun matchesPriceVersion(
        policy: ButtonParams,
        model: PaymentMethod,
        card: InstallmentPlan?
    ): Boolean {
        val paymentPriceVersionId = policy.paymentPriceVersionId()
        if (paymentPriceVersionId.isNullOrEmpty()) return false
        if (paymentPriceVersionId == model.paymentPriceVersionId) return true
        if (card == null) return false
        return paymentPriceVersionId == card.paymentPriceVersionId
    }

    /**
     * Returns a string resource, or null. The lookup happens when the chosen method is a card with
     * a merged promotion. Otherwise it happens only when methodMap maps the chosen method's id to
     * its bind-and-pay method's id. A missing info, map or entry returns null.
     */
    fun getPaymentErrorMessage(t: OrderSubmitAssemViewModel): String? {
        val isCard = t.paymentInfo?.let { info ->
            CardTypeChecker.isCard(info.paymentMethod)
        } ?: false

        val paymentMethod = t.paymentInfo?.paymentMethod

        if (!isCard || paymentMethod?.isPromotionMerged != true) {
            val info = t.paymentInfo ?: return null
            val methodMap = info.methodMap ?: return null
            val mapped = methodMap[info.paymentMethod?.id] ?: return null
            if (mapped != t.paymentInfo?.paymentMethod?.bindAndPay?.paymentMethod?.id) return null
        }

        // Both branches initialise the host locator first. The flagged branch goes through
        // ServiceManager and reports the start time, the class names and whether a service was
        // found. A missing service ends in a NullPointerException from !!.
        val service: IApplicationDependencyService?
        if (FeatureFlags6.isEnabled()) {
            HostServiceLocator.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLoadMonitor.onServiceLoaded(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceLocator.ensureInitialized()
            service = HostServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }

        val resources = service!!.application.resources
        return resources?.getString(2131841460)
    }

    /**
     * Checks run in order. A combined payment that is not BNPL-only gives COMBINED_PAYMENT. Next
     * comes BNPL_ACTIVATE, when the activation matches, or when an activation exists and
     * forceDefault is off. Otherwise the result is DEFAULT.
     */
    fun resolveButtonMode(callback: OrderSubmitAssemViewModel): PayButtonMode {
        val userPaymentInfo = callback.state.userPaymentInfo
        if (userPaymentInfo == null || !userPaymentInfo.isBnplOnly()) {
            if (callback.state.userPaymentInfo?.isCombined() == true) {
                return PayButtonMode.COMBINED_PAYMENT
            }
        }

        val paymentM = callback.billInfo?.paymentMethods
        val paymentMethod = callback.state.userPaymentInfo?.paymentMethod
        if (!ActivateHelper.matchesActivation(paymentMethod, paymentM)) {
            val paymentMethods = callback.billInfo?.paymentMethods
            val currentMethod = callback.state.userPaymentInfo?.paymentMethod
            if (!ActivateHelper.hasActivation(currentMethod, paymentMethods) || callback.forceDefault) {
                return PayButtonMode.DEFAULT
            }
        }
        return PayButtonMode.BNPL_ACTIVATE
    }

    /**
     * Starts with tag_text from the bottom view model, then merges the parsed daInfo of the place
     * order button, then the button's daInfoJson. Later maps overwrite earlier keys, so the button
     * JSON wins. A null parse result is skipped, and an empty map comes back as null.
     */
    fun buildTrackingMap(
        info: ButtonParams,
        tracking: OspBottomViewModel): Map<String, Any>? {
        val map = mutableMapOf<String, Any>()

        tracking.eventParams["tag_text"]?.let {
            map["tag_text"] = it.toString()
        }

        info.placeOrderButton()?.daInfo?.let {
            JsonUtils3.parseMap(it)
                ?.let { result ->
                    map.putAll(result)
                }
        }

        info.daInfoJson()?.let {
            JsonUtils3.parseMap(it)
                ?.let { result ->
                    map.putAll(result)
                }
        }

        return when(true) {
            else -> map.isEmpty()
        }.let {
            if (it) null else map
        }
    }

    /**
     * Walks the methods in order. In strict mode, a method failing matchesButton may still pass on
     * a price version match, provided the button has a token, the method has none, the button is
     * an installment and a plan was found. Installment buttons are only returned with a plan.
     */
    fun findMatchingMethod(methods: List<PaymentMethod>,
                           button: ButtonParams,
                           strict: Boolean): MethodMatchResult? {
        for (method in methods.asSequence()) {
            val plan = findInstallmentPlan(button, method)
            if (!matchesButton(button, method, plan)) {
                // In strict mode a price version match may stand in for a token-less method
                if (!strict || !matchesPriceVersion(button, method, plan)) continue
                val token = button.token()
                if (token.isNullOrEmpty()) continue
                val tokenId = getPaymentMethodToken(method)
                if (!tokenId.isNullOrEmpty() || !button.isInstallment() || plan == null) continue
            }
            if (!button.isInstallment() || plan != null) {
                return MethodMatchResult(plan, method)
            }
        }
        return null
    }

    /**
     * True when the first tenure is null or empty, or equals the plan tenure. Example: "6"/"6" is
     * true, ""/"3" is true, "6"/null is false.
     */
    fun matchesTenure(tenure: String?, plan: String?) = tenure.isNullOrEmpty()?.let { flag ->
        when (true) {
            else -> flag || tenure == plan
        }
    } != false

    /**
     * A null method never matches. Unified buttons under the token-required setting need price
     * version, token and tenure to match together; a null plan only passes a button without
     * tenure. Otherwise the button's first present identifier decides alone: token, else price
     * version, else, for installment buttons, the fixed method id string.
     */
    fun matchesButton(
        paymentInfo: ButtonParams,
        paymentMethod: PaymentMethod?,
        installmentPlan: InstallmentPlan?
    ): Boolean {
        return when {
            paymentMethod == null -> false
            paymentInfo is UnifiedButtonParams && EcomOspUnifiedDualButtonSettings.getConfig().enableTokenRequiredMatch ->
                matchesPriceVersion(paymentInfo, paymentMethod, installmentPlan) &&
                        matchesTokenId(paymentInfo, paymentMethod) &&
                        matchesTenure(paymentInfo.tenure(), installmentPlan?.tenure)
            else -> paymentInfo.let { whenState ->
                val token = whenState.token()
                when {
                    !token.isNullOrEmpty() -> matchesTokenId(paymentInfo, paymentMethod)
                    else -> paymentInfo.paymentPriceVersionId().let { priceVersionId ->
                        when {
                            priceVersionId.isNullOrEmpty().not() -> matchesPriceVersion(paymentInfo, paymentMethod, installmentPlan)
                            paymentInfo is InstallmentButtonState ->
                                paymentInfo.methodId == "pm_pi_ins_pipobnpl_c_d" && paymentInfo.methodId == paymentMethod.id
                            else -> false
                        }
                    }
                }
            }
        }
    }

    /**
     * GET gives "pay_later" for the fixed method id, else "cci_free_pay" or "cci_free_info" by the
     * bnpl flag. Any other type, including null, gives "bnpl_pay" for the fixed id. Installment
     * buttons get the "cci" pair. Unified buttons get the "ccdc" pair when their own bnpl is false
     * and the "cci" pair when it is true. In each pair the flag picks "_pay" or "_info". Other
     * ButtonParams types throw UnknownStateException.
     */
    fun buildEventName(state: ButtonParams,
                       string: ButtonRequestType?,
                       bnpl: Boolean): String {
        fun isBnpl(): Boolean = when(true) {
            else -> state.paymentMethodId()
        } == "pm_pi_ins_pipobnpl_c_d"

        return when(string) {
            ButtonRequestType.GET -> {
                when(true) {
                    else -> isBnpl()
                }.let {
                    val flag = it

                    when(true) {
                        else -> if (flag) "pay_later" else {
                            when(true) {
                                else -> bnpl
                            }.let {
                                enabled ->
                                    if (enabled) "cci_free_pay" else "cci_free_info"
                            }
                        }
                    }
                }
            }
            else -> isBnpl().let {
                if (it) "bnpl_pay" else when (state) {
                    is InstallmentButtonState -> return if (bnpl) "cci_pay" else "cci_info"
                    is UnifiedButtonParams -> if (!state.bnpl) return if (bnpl) "ccdc_pay" else "ccdc_info" else return if (bnpl) "cci_pay" else "cci_info"
                    else -> throw UnknownStateException()
                }
            }
        }
    }
}
