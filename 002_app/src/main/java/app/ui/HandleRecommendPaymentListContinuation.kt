/*
 * Re-checks whether the given payment info is still usable after a new payment-method list
 * arrives, then rebuilds the view model's display list and selection to match. It first builds a
 * candidate list, restoring each candidate's original availability and, when a setting is on,
 * putting the getAllMethods(true) list in front. It then computes isCurrAvailable in a labeled run
 * block, which may call resetUserPaymentInfo along the way. After logging and caching, it takes
 * one of three paths: a newly recommended info shows its group's recommendations, an available
 * update reselects methods and merges installment data, and anything else falls back to the
 * candidate list. The view model's displayMethods, lastTargetMethods, lastCandidateMethods and
 * autoSelectFlag are shared state read and written across these steps, and state reaches the UI
 * only when notifyState is set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoOspSecondRefreshConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsRecommendTargetPaymentMethodSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * isPrimary picks which stored info of the view model, primary or fallback, counts as the previous
 * one; skipUpdate turns off the reselection path; secondRefresh can override autoSelectFlag in the
 * non-recommended path; notifyState controls the final UI update.
 */
fun handleRecommendPaymentListContinuation(
    info: PaymentInfo?,
    isPrimary: Boolean,
    viewModel: OrderSubmitAssemViewModel,
    notifyState: Boolean,
    skipUpdate: Boolean,
    secondRefresh: Boolean,
) {
    // Paired with the end call at the bottom; the labeled returns below only leave the run block,
    // so both calls run unless something throws.
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList\$3")
    // targetInfo is compared with info further down to tell whether the recommended state was
    // entered or left.
    val targetInfo = if (isPrimary) {
        viewModel.primaryPaymentInfo
    } else {
        viewModel.fallbackPaymentInfo
    }
    val allMethods = viewModel.billInfo?.paymentMethods?.getAllMethods(true)
    // With no bill info or no candidates this starts as an empty list.
    var methods: List<PaymentMethod> = viewModel.billInfo?.paymentMethods?.candidateMethods ?: emptyList()
    // Restore each candidate's availability from its original copy
    for (method in methods) {
        val originalAvailability = method.originalAvailability
        if (originalAvailability != null) {
            // Candidates without an originalAvailability keep whatever availability they already
            // have.
            method.availability = originalAvailability.copy(
                originalAvailability.isAvailable,
                originalAvailability.unavailableCode,
                originalAvailability.unavailableReason,
                originalAvailability.unavailablePopupTitle,
                originalAvailability.statusCode
            )
        }
    }
    if (PaymentSettings2.getSettings().enable) {
        // listOfNotNull drops a null allMethods, so the result is allMethods followed by the
        // candidates; nothing removes methods that appear in both lists.
        methods = listOfNotNull(allMethods, methods).flatten()
    }
    // Read once, before the check block runs; it is used later both as the display list and as the
    // installment source for recommended info.
    val recommendMethods = viewModel.billInfo?.paymentMethods?.recommendMethod?.group?.recommendMethods

    // The result is false for null info, and also false after every resetUserPaymentInfo call
    // inside the block; true comes only from the ccdc shortcut, an available installment match, or
    // a match among the known methods.
    val isCurrAvailable = run check@{
        if (info == null) {
            return@check false
        }
        // The cache checks apply only when the current method is present and available; if it is
        // null or unavailable, control falls through to the general checks below.
        if (CashierDisplayMapper.isCccPaymentMethod(info.paymentMethodInfo?.id)) {
            val currentPaymentMethod = info.paymentMethod
            if (currentPaymentMethod != null && currentPaymentMethod.isAvailable) {
                val cccCacheInfo = PaymentCacheHelper.getUserPaymentInfo(currentPaymentMethod.code)
                if (cccCacheInfo == null) {
                    viewModel.resetUserPaymentInfo(
                        null,
                        false,
                        false,
                        "reset user payment info for cci unavailable",
                        false,
                        false,
                        false
                    )
                    return@check false
                }
                val cacheMethod = cccCacheInfo.paymentMethod
                if (cacheMethod == null) {
                    viewModel.resetUserPaymentInfo(
                        null,
                        false,
                        false,
                        "reset user payment info for cci unavailable",
                        false,
                        false,
                        false
                    )
                    return@check false
                }
                // A null availability counts as unavailable here, unlike the stored-method scan
                // below, where null counts as available.
                val available = cacheMethod.availability?.isAvailable == true
                if (!available) {
                    viewModel.resetUserPaymentInfo(
                        null,
                        false,
                        false,
                        "reset user payment info for cci unavailable",
                        false,
                        false,
                        false
                    )
                    return@check false
                }
            }
        }
        val currentPITypeId = info.paymentMethodInfo?.id
        val currentPaymentMethod = info.paymentMethod
        val isCcdcRecommend = currentPITypeId?.equals("ccdc", ignoreCase = true) ?: false
        // Because ignoreCase is set, "CCDC" also matches. An available, non-recommended method of
        // that type counts as usable without scanning any lists.
        if (isCcdcRecommend && currentPaymentMethod != null && currentPaymentMethod.isAvailable && !info.isRecommended) {
            return@check true
        }
        // Unavailable methods
        val dst = ArrayList<PaymentMethod>()
        // All known methods
        val dst2 = ArrayList<PaymentMethod>()
        val isRecommend = info.isRecommended
        val recommendMethod = viewModel.billInfo?.paymentMethods?.recommendMethod
        // Recommended info is checked against the recommend group's stored methods, and other info
        // against the bill's top-level stored methods.
        if (isRecommend) {
            recommendMethod?.group?.storedMethods
        } else {
            viewModel.billInfo?.paymentMethods?.storedMethods
        }?.let { counterpartMethods ->
            for (method in counterpartMethods) {
                // A stored method whose availability is null or true goes into dst only when its
                // bind button text has text; one that is explicitly unavailable always goes in.
                // Sub-methods go in only when explicitly unavailable, and every stored method goes
                // into dst2.
                if (method.availability?.isAvailable != false) {
                    if (StringUtils4.hasText(method.bindInfo?.buttonText)) {
                        dst.add(method)
                    }
                } else {
                    dst.add(method)
                }
                val currentVar = method.subPaymentMethods
                if (currentVar != null) {
                    for (subMethod in currentVar) {
                        if (subMethod.availability?.isAvailable == false) {
                            dst.add(subMethod)
                        }
                    }
                }
                dst2.add(method)
            }
        }
        if (isRecommend) {
            recommendMethod?.group?.methods
        } else {
            viewModel.billInfo?.paymentMethods?.paymentMethods
        }?.let { counterpartMethods ->
            for (method in counterpartMethods) {
                // Plain methods enter dst only when isAvailable is exactly false.
                if (method.availability?.isAvailable == false) {
                    dst.add(method)
                }
                val currentVar = method.subPaymentMethods
                if (currentVar != null) {
                    for (subMethod in currentVar) {
                        if (subMethod.availability?.isAvailable == false) {
                            dst.add(subMethod)
                        }
                    }
                }
                dst2.add(method)
            }
        }
        // The credit method is checked whether or not the info is recommended.
        viewModel.billInfo?.paymentMethods?.creditInfo?.creditPaymentMethod?.also { currentMethod ->
            if (currentMethod.availability?.isAvailable == false) {
                dst.add(currentMethod)
            }
            currentMethod.subPaymentMethods?.also {
                for (method in it) {
                    if (method.availability?.isAvailable == false) {
                        dst.add(method)
                    }
                }
            }
            dst2.add(currentMethod)
        }
        // These methods count as known, so dst2 can hold the same method twice; it is only
        // searched, so repeats do not change the result.
        viewModel.billInfo?.paymentMethods?.getAllMethods(true)?.also {
            dst2.addAll(it)
        }
        // The first unavailable method that matches the current one resets the user info to null
        // and ends the check.
        for (method in dst) {
            if (info.paymentMethod.isSameMethod(method)) {
                viewModel.resetUserPaymentInfo(
                    null,
                    false,
                    false,
                    "reset user payment info for unavailable",
                    false,
                    false,
                    false
                )
                return@check false
            }
        }
        // The secondary method wins when present; otherwise the current method is used, or the
        // default method when there is no current one.
        val preferredMethod = if (info.hasSecondaryMethod) {
            info.secondaryMethod
        } else {
            info.paymentMethod ?: info.defaultMethod
        }
        val isCurrentInList = info.paymentMethod?.isInList(dst2) == true
        // Only when the current method is found in dst2 is the preferred method swapped for its
        // matching dst2 entry, so availability is read from the fresh list. For example, if the
        // current method is listed and the secondary method matches entry X in dst2,
        // selectedMethod is X; if nothing matches, preferredMethod is kept.
        val selectedMethod = (if (isCurrentInList) {
            dst2.firstOrNull { it.matchesMethod(preferredMethod) }
        } else {
            null
        }) ?: preferredMethod
        // An installment lookup is tried only for an available selected method, and only an
        // available result counts as usable.
        val matchedMethod = if (selectedMethod != null && selectedMethod.isAvailable) {
            InstallmentPlanResolver.findInstallment(selectedMethod, dst2)
        } else {
            null
        }
        if (matchedMethod?.availability?.isAvailable == true) {
            return@check true
        }
        // Otherwise any known method equal to selectedMethod is enough, whatever its availability.
        if (dst2.firstOrNull { it.isSameMethod(selectedMethod) } != null) {
            return@check true
        }
        // The replacement info is built only for recommended info whose recommend method is
        // available, has isChooseRecommend set, and belongs to a group of type "balance"; in every
        // other case the info is reset to null.
        viewModel.resetUserPaymentInfo(
            if (isRecommend && recommendMethod != null && recommendMethod.availability?.isAvailable == true &&
                recommendMethod.isChooseRecommend == true && recommendMethod.group?.type == "balance"
            ) {
                viewModel.createPaymentInfo(recommendMethod)
            } else {
                null
            },
            false,
            false,
            "reset user payment info for unavailable 2",
            false,
            false,
            false
        )
        false
    }

    val logMessage = StringBuilder().append("handleRecommendPaymentList, isCurrAvailable: ").append(isCurrAvailable).toString()
    PaymentLogger.log(logMessage)
    // Caching runs on every call, whatever isCurrAvailable is. Because the check runs first, the
    // cache lookup in the CCC branch sees the cache as it was before this call's save.
    PaymentCacheHelper.saveInfoToCache(info, viewModel.billInfo?.paymentMethods, false, false)
    PaymentCacheHelper.saveMethodsToCache(viewModel.billInfo?.paymentMethods, info, false)

    // The info became recommended, or a recommended info lost its payment method
    if (info != null && info.isRecommended &&
        (targetInfo == null || !targetInfo.isRecommended || info.paymentMethod == null)
    ) {
        // If the default method has no group, the display list stays empty after the clear; the
        // info is applied only when it carries a payment method.
        viewModel.displayMethods.clear()
        info.defaultMethod?.group?.let { group ->
            viewModel.displayMethods.addAll(group.recommendMethods ?: emptyList())
        }
        if (info.paymentMethod != null) {
            viewModel.applyPaymentInfo(info)
        }
    } else {
        // True when the previous info was recommended and the new one is not or is null; it blocks
        // reselection and makes the fallback branch apply the info.
        val hasRecommended = targetInfo != null && targetInfo.isRecommended && (info == null || !info.isRecommended)
        // Reselection needs all of these: the update is not skipped, the current info passed the
        // check, info is non-null, no request is in flight, and the recommended state is not being
        // left.
        if (!skipUpdate && isCurrAvailable && info != null && !viewModel.isRequesting.get() && !hasRecommended) {
            // dst3 collects what the info's own source offers, stored methods first and then plain
            // ones, taken from the recommend group for recommended info.
            val dst3 = ArrayList<PaymentMethod>()
            if (info.isRecommended) {
                viewModel.billInfo?.paymentMethods?.recommendMethod?.group?.storedMethods?.let {
                    dst3.addAll(it)
                }
                viewModel.billInfo?.paymentMethods?.recommendMethod?.group?.methods?.let {
                    dst3.addAll(it)
                }
                // When autoSelectFlag is null, a matching entry already on display is preferred,
                // so the displayed object stays selected; otherwise, or when none matches, the
                // first match in dst3 is used.
                val availableDisplayMethod = (if (viewModel.autoSelectFlag == null) {
                    viewModel.displayMethods.firstOrNull {
                        it.matchesMethod(info.paymentMethod)
                    }
                } else {
                    null
                })
                    ?: dst3.firstOrNull {
                        it.matchesMethod(info.paymentMethod)
                    }
                val newRecommendMethods = viewModel.billInfo?.paymentMethods?.recommendMethod?.group?.recommendMethods
                val lastTargetMethods = viewModel.lastTargetMethods
                // The first call, when lastTargetMethods is null, always counts as a changed list.
                // The new list is stored before branching, so the next call compares against this
                // one.
                val useRecommend = lastTargetMethods != null && newRecommendMethods == lastTargetMethods
                viewModel.lastTargetMethods = newRecommendMethods
                if (useRecommend) {
                    // With an unchanged list, the display is kept and the method is reselected
                    // only when autoSelectFlag is not true. If the current method is in dst3, the
                    // matching entry is selected, or nothing when no entry matched; otherwise the
                    // info's own method is selected.
                    if (viewModel.autoSelectFlag != true) {
                        val isAvailableMethod = info.paymentMethod?.isInList(dst3)
                        if (info.paymentMethod != null) {
                            if (isAvailableMethod == true) {
                                if (availableDisplayMethod != null) {
                                    viewModel.selectPaymentMethod(availableDisplayMethod)
                                }
                            } else {
                                viewModel.selectPaymentMethod(info.paymentMethod)
                            }
                        }
                    }
                } else {
                    // With a changed list, the display shows the recommendations read at the top,
                    // and selection is reapplied whatever autoSelectFlag holds.
                    viewModel.displayMethods.clear()
                    viewModel.displayMethods.addAll(recommendMethods ?: emptyList())
                    val isAvailableMethod = info.paymentMethod?.isInList(dst3)
                    if (info.paymentMethod != null) {
                        if (isAvailableMethod == true) {
                            if (availableDisplayMethod != null) {
                                viewModel.selectPaymentMethod(availableDisplayMethod)
                            }
                        } else {
                            viewModel.selectPaymentMethod(info.paymentMethod)
                        }
                    }
                }
            } else {
                viewModel.billInfo?.paymentMethods?.storedMethods?.let {
                    dst3.addAll(it)
                }
                viewModel.billInfo?.paymentMethods?.paymentMethods?.let {
                    dst3.addAll(it)
                }
                val availableDisplayMethod = (if (viewModel.autoSelectFlag == null) {
                    viewModel.displayMethods.firstOrNull {
                        it.matchesMethod(info.paymentMethod)
                    }
                } else {
                    null
                })
                    ?: dst3.firstOrNull {
                        it.matchesMethod(info.paymentMethod)
                    }
                // Built the same way as methods, but under a different setting. It is null when
                // there are no candidates, which makes the next call treat the list as changed.
                val newCandidateMethods = viewModel.billInfo?.paymentMethods?.candidateMethods?.let {
                    if (PaymentSettings2.getSettings().checkAnchorMethodsForUpdate) {
                        listOfNotNull(viewModel.billInfo?.paymentMethods?.getAllMethods(true), it).flatten()
                    } else {
                        it
                    }
                }
                val lastCandidateMethods = viewModel.lastCandidateMethods
                val useRecommend = lastCandidateMethods != null && newCandidateMethods == lastCandidateMethods
                viewModel.lastCandidateMethods = newCandidateMethods
                if (useRecommend) {
                    // A second refresh with its config enabled overrides autoSelectFlag being
                    // true. The secondary method is selected after the primary one, so it is the
                    // last selectPaymentMethod call.
                    if (viewModel.autoSelectFlag != true || (secondRefresh && PipoOspSecondRefreshConfigSettings.isEnabled())) {
                        val isAvailableMethod = info.paymentMethod?.isInList(dst3)
                        if (info.paymentMethod != null) {
                            if (isAvailableMethod == true) {
                                if (availableDisplayMethod != null) {
                                    viewModel.selectPaymentMethod(availableDisplayMethod)
                                }
                            } else {
                                viewModel.selectPaymentMethod(info.paymentMethod)
                            }
                        }
                        if (info.hasSecondaryMethod) {
                            viewModel.selectPaymentMethod(info.secondaryMethod)
                        }
                    }
                } else {
                    viewModel.displayMethods.clear()
                    // methods is the candidate list built at the top, possibly with the
                    // all-methods list in front.
                    viewModel.displayMethods.addAll(methods)
                    val isAvailableMethod = info.paymentMethod?.isInList(dst3)
                    if (info.paymentMethod != null) {
                        if (isAvailableMethod == true) {
                            if (availableDisplayMethod != null) {
                                viewModel.selectPaymentMethod(availableDisplayMethod)
                            }
                        } else {
                            viewModel.selectPaymentMethod(info.paymentMethod)
                        }
                    }
                    if (info.hasSecondaryMethod) {
                        viewModel.selectPaymentMethod(info.secondaryMethod)
                    }
                }
            }
            // Fresh installment data keyed by method code. A later method with the same code and
            // non-null data overwrites an earlier one; for example, a code present both in the
            // all-methods prefix and among the candidates keeps the candidate's data.
            val dst5 = mutableMapOf<String, InstallmentInfo>()
            val dst6 = mutableMapOf<String, List<InstallmentInfo>>()
            (if (info.isRecommended) recommendMethods else methods)?.forEach {
                it.installmentInfo?.also { installmentInfo ->
                    dst5[it.code] = installmentInfo
                }
                it.installmentInfoList?.also { installmentInfoList ->
                    dst6[it.code] = installmentInfoList
                }
            }
            // Only displayed methods that already carry installment data and have an id are
            // compared; lists are compared after ListUtils3.normalize, and data is applied only
            // when at least one fresh value exists and something differs.
            viewModel.displayMethods.forEach { currentMethod ->
                if (currentMethod.installmentInfo != null || currentMethod.installmentInfoList != null) {
                    val id = currentMethod.id
                    if (id != null) {
                        val newInstallmentInfo = dst5[currentMethod.code]
                        val newInstallmentInfoList = dst6[currentMethod.code]
                        if (newInstallmentInfo != null || newInstallmentInfoList != null) {
                            if (currentMethod.installmentInfo != newInstallmentInfo ||
                                currentMethod.installmentInfoList?.let { ListUtils3.normalize(it) } !=
                                newInstallmentInfoList?.let { ListUtils3.normalize(it) }
                            ) {
                                InstallmentPlanResolver.applyInstallment(
                                    currentMethod,
                                    newInstallmentInfo,
                                    newInstallmentInfoList,
                                    viewModel.billInfo?.paymentMethods?.cciCashierDisplayType,
                                    false
                                )
                                // When the updated method is the selected one, its tenure fields
                                // are cleared and the info is re-applied through
                                // resetUserPaymentInfo, except in the primary slot for
                                // special-type or settings-targeted methods.
                                if (currentMethod.isSameMethod(info.paymentMethod) && (!isPrimary || (!currentMethod.isSpecialType() && !PipoTtsRecommendTargetPaymentMethodSettings.isTarget(currentMethod.id)))) {
                                    info.paymentMethodInfo?.setTenure(null)
                                    info.paymentMethodInfo?.setTenureCycle(null)
                                    info.paymentMethodInfo?.setInstallmentPlanId(null)
                                    viewModel.resetUserPaymentInfo(
                                        info,
                                        false,
                                        false,
                                        "reset tenure as null",
                                        false,
                                        false,
                                        false
                                    )
                                    // The tracking event fires only for this one method id.
                                    if (currentMethod.id == "pm_pi_ins_pipobnpl_c_d") {
                                        BillCalculator.trackEvent(
                                            "reset tenure as null",
                                            "osp handle recommend list"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for every displayed method, whether or not its installment data changed.
                InstallmentPlanResolver.updateInstallmentState(currentMethod, dst3, info)
            }
        } else {
            // info can be null here, since hasRecommended also holds when info is null.
            viewModel.displayMethods.clear()
            viewModel.displayMethods.addAll(methods)
            if (hasRecommended) {
                viewModel.applyPaymentInfo(info)
            }
        }
    }
    if (notifyState) {
        // The UI is told about the new display list only when the caller asks for it; the update
        // reads the current state through withState.
        viewModel.withState { viewModel.updateDisplayMethod(it) }
    }
    TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList\$3")
}
