/*
 * Holds the selection state for the sub payment list. loadSubPaymentMethods stores the entry
 * params and session id, filters and reorders the parent's subs, picks the current sub and the
 * initial save checkbox value, and publishes them through setState. shouldSaveByDefault decides
 * the checkbox from a feature flag, save text, exception UX, a remembered per-sub choice and the
 * sub's default. applyPaymentInfo, applySaveOption and launchBindSchema prepare a chosen method
 * and start binding, and they read enterParams, so loadSubPaymentMethods must run first.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment

import android.content.Context
import app.ui.BindCallback
import app.ui.BindSchemaTask
import app.ui.BindTask
import app.ui.CacheStore3
import app.ui.CollectionUtils5
import app.ui.CoroutineLauncher2
import app.ui.DefaultCallback
import app.ui.FeatureFlags71
import app.ui.GsonProvider3
import app.ui.ListUtils2
import app.ui.PaymentCommuteUtils
import app.ui.PaymentEntryChecker
import app.ui.PaymentMethodRegistry
import app.ui.PaymentSelectionState
import app.ui.SaveChoiceStore
import app.ui.StringUtils2
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import java.util.HashMap
import java.util.LinkedHashMap

class SubPaymentListViewModel : AssemViewModel<PaymentSelectionState>() {

    override fun defaultState() = PaymentSelectionState()

    private var enterParams: EnterParams? = null

    private var paymentSessionId: String? = null

    private val choiceStore = SaveChoiceStore()

    // 记录用户对每个 sub 方式的保存选择（sub 的唯一 key → saved）
    private val saveChoiceMap = mutableMapOf<String, Boolean>()

    /**
     * Merges resolved payment info only when the entry checker allows it and the entry payment
     * info is valid; a null merge result returns the method unchanged.
     */
    fun applyPaymentInfo(method: PaymentMethod, defaultPaymentMethodId: String?): PaymentMethod {
        return if (PaymentEntryChecker.shouldApply(enterParams) && enterParams?.paymentInfo?.isValid() == true) {
            PaymentMethodRegistry.mergePaymentInfo(
                method,
                PaymentMethodRegistry.resolvePaymentInfo(enterParams?.paymentInfo, paymentSessionId),
                defaultPaymentMethodId,
            ) ?: method
        } else {
            method
        }
    }

    /**
     * Returns false when sub is null, the flag is off, or neither sub nor parent has non-empty
     * save text. After that, exceptionUX forces true, then a remembered choice applies, then
     * defaultSave, with null counting as false. isSet skips the remembered choice, e.g. no
     * exceptionUX, remembered false and defaultSave true gives true when isSet is true and false
     * when it is not.
     */
    fun shouldSaveByDefault(
        sub: PaymentMethod?,
        parentPaymentMethod: PaymentMethod?,
        isSet: Boolean,
    ): Boolean {
        if (sub == null) {
            return false
        }
        if (!FeatureFlags71.isEnabled()) {
            return false
        }
        val saveText = sub.saveDisplayText
            ?: parentPaymentMethod?.saveDisplayText
            ?: return false
        if (saveText.isEmpty()) {
            return false
        }
        val modifying = isSet
        val remembered = if (modifying) false else saveChoiceMap[sub.getUniqueKey()]
        return when {
            sub.exceptionUX != null -> true
            remembered != null -> remembered // 用户在该 sub 上有记忆选择，恢复
            else -> sub.defaultSave ?: false
        }
    }

    fun loadSubPaymentMethods(
        parentPaymentMethod: PaymentMethod,
        savedPMId: String?,
        enterParams: EnterParams,
        isFromHalfScreen: Boolean,
        paymentSessionId: String?,
    ) {
        this.enterParams = enterParams
        this.paymentSessionId = paymentSessionId
        // Unsupported subs are dropped before reordering; a parent with no sub list leaves both
        // the list and the current sub null.
        val subPMs = parentPaymentMethod.subPaymentMethods
            ?.filter { it.isSupported() }
            ?.let { CollectionUtils5.reorder(it) }

        // When no sub matches savedPMId, the first sub is used only in half-screen mode and only
        // if it is available.
        var currentSub = subPMs?.find { it.id == savedPMId }
        // 未命中指定 id 时，按需回退到列表首个可用方式
        if (currentSub == null && isFromHalfScreen && subPMs != null) {
            val firstSub = ListUtils2.firstOrNull(subPMs)
            if (firstSub?.availability?.isAvailable == true) {
                currentSub = firstSub
            }
        }
        // True only when a non-empty saved id actually matched, so a fallback sub never counts as
        // set.
        val selectedIsSet = !savedPMId.isNullOrEmpty() && currentSub?.id == savedPMId
        val initialSaveChecked = shouldSaveByDefault(
            sub = currentSub,
            parentPaymentMethod = parentPaymentMethod,
            isSet = selectedIsSet,
        )
        // 命中指定 sub 时记录其保存选择
        if (selectedIsSet && currentSub != null) {
            // Recorded so later calls with isSet false restore this value.
            saveChoiceMap[currentSub.getUniqueKey()] = initialSaveChecked
        }

        setState {
            copy(
                paymentMethod = parentPaymentMethod,
                paymentSubMethodList = subPMs,
                subPaymentMethod = currentSub,
                saveChecked = initialSaveChecked,
            )
        }
    }

    /**
     * The id is swapped for the save option's paymentMethodId only when the flag is on, that id is
     * non-empty and the save decision is true; a copy is made only when the id changes.
     */
    fun applySaveOption(method: PaymentMethod, parentPaymentMethod: PaymentMethod?): PaymentMethod {
        val saveChecked = shouldSaveByDefault(method, parentPaymentMethod, false)
        // 勾选保存且有保存选项时，改用保存选项里的 paymentMethodId
        val paymentMethodId = if (FeatureFlags71.isEnabled() &&
            !method.bindInfo?.saveOption?.paymentMethodId.isNullOrEmpty() &&
            saveChecked
        ) {
            method.bindInfo?.saveOption?.paymentMethodId ?: method.id
        } else {
            method.id
        }
        return if (paymentMethodId != method.id) method.copy(id = paymentMethodId) else method
    }

    fun launchBindSchema(context: Context, method: PaymentMethod) {
        // Entry track params, or an empty map, are cached as JSON under payment_track_params
        // before binding starts.
        val trackMap: HashMap<String, Any> = enterParams?.trackParams ?: LinkedHashMap()
        val cacheStore = CacheStore3.get(context)
        cacheStore.save(GsonProvider3.toJson(trackMap), "payment_track_params")

        val schemaUrl = method.bindInfo?.schema
        val packageName = method.packageName
        val commuteInfo = method.getCommuteInfo(false)
        val commuteType = commuteInfo?.commuteType
        val callback = BindCallback(context, method, packageName, commuteType, enterParams?.paymentData?.saleRegion)
        // schema 可用时拼接 source、commute_type 与幂等 key 后发起绑定
        if (schemaUrl != null && StringUtils2.isValidSchema(schemaUrl)) {
            // commute_type and idempotency_key are appended only when non-empty, while source is
            // always order_submit.
            val commuteTypeStr = commuteType?.let { PaymentCommuteUtils.toParamValue(it) }
            val uri = UriProtector.parse(schemaUrl).buildUpon()
                .appendQueryParameter("source", "order_submit")
                .apply {
                    if (!commuteTypeStr.isNullOrEmpty()) {
                        appendQueryParameter("commute_type", commuteTypeStr)
                    }
                }
                .apply {
                    val idempotencyKey = method.getIdempotencyKey()
                    if (!idempotencyKey.isNullOrEmpty()) {
                        appendQueryParameter("idempotency_key", idempotencyKey)
                    }
                }
            CoroutineLauncher2.launch(this, DefaultCallback, BindSchemaTask(context, method, this, callback, uri, null))
        } else {
            // Without a valid schema the bind runs through BindTask with no URI.
            CoroutineLauncher2.launch(this, DefaultCallback, BindTask(context, method, this, callback, null))
        }
    }
}
