/*
 * Runs an add-card form for card payments. The user's input is kept as a list of pay elements, and
 * the card number picks a payment option from the parent option's sub-options. The card bin can be
 * checked remotely and each element verified, and the card is then either bound through a bind
 * manager or stored as a locally added option in the cashier data. Form items are built from form
 * elements, and errors reach the inputs through elementCallbacks, keyed by element type. Most
 * methods return early unless cashierParams, hostActivity or selectedOption are set, and bin
 * results are tied to verifySequence so that only the newest card number updates verifyStatus.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc

import shared.AddCardParams
import shared.AddCardState
import shared.AddCardTracker
import shared.BindCardCallback
import shared.BindCardRequest
import shared.BindResultCallback
import shared.CardBinCheckResult
import shared.CardBinRepository
import shared.CardBinVerifyStatus
import shared.CardBindManager
import app.ui.CardCrypto
import shared.CardNumberFormItem
import shared.CardPageType
import shared.CashierData
import shared.CashierMonitor
import shared.CashierReporter
import shared.DateFormItem
import shared.ElementSearchMode
import app.ui.ElementVerifier
import shared.FlowTracer
import shared.FormElement
import shared.FormElementType
import shared.FormItem
import shared.GuideScene
import shared.HandlerHelper
import shared.HostActivity
import shared.InputFormItem
import shared.JsonParser
import shared.JsonUtils
import shared.LazyModeConfig
import shared.LocalOptionKeys
import shared.PageSourceNames
import shared.PayBizConfigs
import shared.PipoLogger
import shared.PreRiskCheckTask
import shared.RiskInfoHelper
import app.ui.RtlUtils
import shared.SaveCardGuide
import shared.SaveCardGuideCallback
import shared.SecurityCodeFormItem
import shared.TextFormItem
import shared.ValidationError
import shared.ValidationErrorCode
import shared.VerifyFlowKey
import shared.VerifyFlowRegistry
import shared.VerifyRequestIds
import shared.VerifyStep
import shared.VerifyTrigger

import android.content.Context
import android.os.Looper
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ab.PipoCashierElementVerifierSettings
import com.ss.android.ugc.aweme.pipo.cashier.cashier.api.CashierApi
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.api.UnifiedCardBinDetailData
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.api.UnifiedCardBinDetailRequest
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PaymentOptionLocalInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.RawTextAndIcon
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POActionMode
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POPayElement
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.Configuration

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds AddCardState, which starts as AddCardState(0) from defaultState. Loading, the card-added
 * flag, the save choice and the form version are written through setState and setStateImmediate.
 */
class CCDCAddCardViewModel : AssemViewModel<AddCardState>() {

    /**
     * Bind manager cached here when flavorFlag is not negative; buildCardApi and submitCard create
     * it on first need and reuse the same instance afterwards.
     */
    public var cardRepository: CardBindManager? = null
    /**
     * Card-bin repository cached by getApiClient when flavorFlag is not negative.
     */
    public var paymentOperatorHolder: CardBinRepository? = null
    /**
     * Tracker cached by getAddressRequest when flavorFlag is not negative; its page name is fixed
     * when it is created.
     */
    public var cardRequestInfo: AddCardTracker? = null
    public var hostActivity: HostActivity? = null
    public var cashierParams: AddCardParams? = null
    public var elementVerifier: ElementVerifier? = null
    public var selectedOption: PaymentOption? = null
    public var fallbackOption: PaymentOption? = null
    /**
     * Key of the last option recognized for an ATM card in onCardNumberChanged; a different key
     * bumps formVersion so the form is rebuilt.
     */
    public var optionKey: String? = null
    public var adDataFlag: Boolean = false
    public var adDataFlag2: Boolean = false
    public var verifyCallback: ((Boolean) -> Unit)? = null
    public var isRefreshing: Boolean = false
    /**
     * Compared by onVerifyResult before and after the bin request; a result carrying any other
     * value is dropped.
     */
    public var verifySequence: Long = 0L
    public var job: Job? = null
    public var isFlavorFlagSet: Boolean = false
    /**
     * When true, an INVALID bin result still sets verifyStatus but is not pushed to the
     * card-number input.
     */
    public var isRefine: Boolean = false
    public var aimeRepositoryFlag: Boolean = false
    public var isRefinePending: Boolean = false
    /**
     * Read once from LazyModeConfig; when negative, the three getters read the lazy delegates with
     * !!, which are non-null only in that case.
     */
    public val flavorFlag: Int
    /**
     * Form values in insertion order; lookups by element type take the first match, and
     * fillElements and fillAutoFillAddress remove entries of a type before adding one.
     */
    public val payElements: MutableList<POPayElement>
    /**
     * Source list for fillAutoFillAddress; empty until something assigns it.
     */
    public var autoFillElements: List<FormElement>
    public val cardRequestInfoLazy: Lazy<AddCardTracker>?
    public val paymentFlowLazy: Lazy<CardBindManager>?
    public val paymentOperatorLazy: Lazy<CardBinRepository>?
    public val elementCallbacks: MutableMap<FormElementType, (ValidationError) -> Unit>
    /**
     * Starts DISABLED, becomes CHECKING while a bin request runs, then PASSED, REJECTED or
     * TECHNICAL_FAILURE; validateCardNumber reports an error only for REJECTED.
     */
    public var verifyStatus: CardBinVerifyStatus
    public val inFlight: AtomicBoolean

    init {
        val lazyMode = LazyModeConfig.value
        flavorFlag = lazyMode
        payElements = ArrayList()
        autoFillElements = emptyList()
        // A negative mode creates the helpers lazily; otherwise they are created on first use below.
        cardRequestInfoLazy = if (lazyMode < 0) {
            lazy {
                // Evaluated when the tracker is first read, so cashierParams should be set by
                // then; without a page source the page name falls back to an empty string.
                val source = cashierParams?.pageSource()
                val pageName = if (source != null) PageSourceNames.of(source) else ""
                AddCardTracker(cashierParams?.payContext?.payRequestId, pageName, null)
            }
        } else {
            null
        }
        paymentFlowLazy = if (lazyMode < 0) lazy { CardBindManager() } else null
        paymentOperatorLazy = if (lazyMode < 0) lazy { CardBinRepository() } else null
        elementCallbacks = LinkedHashMap()
        verifyStatus = CardBinVerifyStatus.DISABLED
        inFlight = AtomicBoolean(false)
    }

    companion object {
        @JvmStatic
        public fun isValidCardType(cardType: String?): Boolean =
            cardType != null && !cardType.isBlank() && !cardType.trim().equals("ALL", true)
    }

    public fun getCardNumber(): String? =
        payElements.firstOrNull { it.elementType() == FormElementType.CARD_NUMBER }?.paramValue

    public fun findCurrentElement(type: FormElementType): Element? =
        getCurrentOption()?.findElement(type, ElementSearchMode.ELEMENT)

    /**
     * Builds a new list, so payElements keeps plain values; only entries with isEncrypted == true
     * are encrypted, and a null flag counts as not encrypted.
     */
    public fun buildEncryptedElements(): List<POPayElement> {
        val encodedKey = cashierParams?.cashierData?.globalConfiguration?.encodeKey ?: ""
        val entries = payElements.map {
            POPayElement(
                it.id,
                it.paramName,
                if (it.isEncrypted == true) {
                    CardCrypto.encrypt(it.paramValue, encodedKey)
                } else {
                    it.paramValue
                },
                it.isEncrypted
            )
        }
        return ArrayList(entries)
    }

    /**
     * Prefers the host activity as context and falls back to the application context from the
     * service; returns null when neither is available.
     */
    public fun getLocalizedText(): String? {
        val context: Context? = hostActivity
        if (context != null) {
            return context.getString(2131835924)
        }
        val service = pluggableSpi(IAppContextManagerService::class.java)
        return service?.applicationContext?.getString(2131835924)
    }

    public fun getCurrentOption(): PaymentOption? = this.selectedOption ?: this.fallbackOption

    /**
     * Same caching pattern as getAddressRequest: the lazy delegate in lazy mode, otherwise a
     * repository created once and kept in paymentOperatorHolder.
     */
    public fun getApiClient(): CardBinRepository {
        if (flavorFlag < 0) {
            return paymentOperatorLazy!!.value
        }
        val internal = this.paymentOperatorHolder
        if (internal == null) {
            val created = CardBinRepository()
            this.paymentOperatorHolder = created
            return created
        }
        return internal
    }

    /**
     * Gives an error only when the last bin check rejected the card and the value equals the
     * current card number, so a rejection never marks a different number; it is also null when no
     * invalid text is configured.
     */
    public fun validateCardNumber(value: String?): ValidationError? {
        if (verifyStatus != CardBinVerifyStatus.REJECTED || value != getCardNumber()) {
            return null
        }
        val text = getCardNumberInvalidText()
        return if (text != null) {
            ValidationError(text, ValidationErrorCode.UNIFIED_CARD_BIN_INVALID)
        } else {
            null
        }
    }

    /**
     * A missing page type counts as CCDC.
     */
    public fun isAtmCard(): Boolean = (cashierParams?.cardPageType ?: CardPageType.CCDC) == CardPageType.ATM

    /**
     * The option's save config wins when it is checked by default; otherwise the biz config's
     * defaultSaveCard is used, and null means false.
     */
    public fun isCardSaveEnabled(): Boolean {
        if (getCurrentOption()?.saveConfig?.defaultChecked == true) {
            return true
        }
        val isEnabled = cashierParams?.payContext?.bizConfig?.defaultSaveCard
        return isEnabled == true
    }

    /**
     * Without a cashier config the result is false. Example: cardType "CREDIT" and prepaidType
     * "ALL" leave ["CREDIT"], so " credit " matches and null or blank does not. When both types
     * are invalid, any value matches, including null.
     */
    public fun matchesCardType(bindResultType: String?): Boolean {
        val cfg = cashierParams?.cashierData?.globalConfiguration?.cashierConfig ?: return false
        val validCardTypes = listOf(cfg.cardType, cfg.prepaidType).filter { isValidCardType(it) }
        if (validCardTypes.isEmpty()) {
            return true
        }
        if (bindResultType != null) {
            val needle = bindResultType.trim()
            if (needle.length > 0) {
                for (key in validCardTypes) {
                    if (key?.trim().equals(needle, true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    public fun setLoading(loading: Boolean) {
        // Applied with setStateImmediate rather than setState, so the loading flag changes without
        // the deferred update used elsewhere.
        this.setStateImmediate { copy(isLoading = loading) }
    }

    /**
     * Returns silently when the cashier params, cashier data, wallet info or selected option is
     * missing. The request is built before the host activity is checked, so a missing activity
     * drops it without turning loading on.
     */
    public fun buildCardApi(uid: String, service: String, options: List<POPayElement>) {
        val cashier = this.cashierParams ?: return
        val cashierData = cashier.cashierData ?: return
        val walletInfo = cashierData.walletInfo ?: return
        val activeOption = this.selectedOption ?: return
        val data = JsonParser.parseObject(cashier.payContext.bizConfig?.bizExtra ?: "", null)
        // The user-id key is chosen by comparing the raw bizExtra string, not the parsed object.
        if (cashierParams?.payContext?.bizConfig?.bizExtra == "gift_card") {
            data.put("merchant_user_id", walletInfo.userId ?: "")
        } else {
            data.put("wallet_user_id", walletInfo.userId ?: "")
        }
        data.put("verify_request_id", uid)
        // The setting defaults to true when it is absent.
        if (SettingsManager.getInstance().getBooleanValue("pipo_enable_add_ccdc_bind_riskinfo", true)) {
            // Risk info only fills keys that are not set yet; failures are ignored.
            runCatching {
                val risk = RiskInfoHelper.getRiskInfo()
                for ((key, value) in JsonUtils.toMap(JSONObject(risk))) {
                    if (data.isNull(key)) {
                        data.put(key, value)
                    }
                }
            }
        }
        cashierData.appendBindParams(data)
        RiskInfoHelper.appendExtra(data, walletInfo.riskExtra)
        val payRequest = cashierParams?.payContext?.payRequestId ?: ""
        val bindRequest = BindCardRequest(
            cashierData,
            data,
            activeOption,
            payRequest,
            "ccdc_card_info",
            payElements = options
        )
        val activity = this.hostActivity ?: return
        // Loading is turned on only after every early return above, right before the bind is
        // submitted.
        this.setLoading(true)
        // Same manager choice as submitCard, so both paths use one manager instance for a given
        // flavorFlag.
        val repo = if (flavorFlag < 0) {
            paymentFlowLazy!!.value
        } else {
            cardRepository ?: CardBindManager().also { cardRepository = it }
        }
        repo.submitBind(
            activity, service, bindRequest,
            BindResultCallback(this), cashierParams?.payContext?.bizConfig ?: PayBizConfigs.EMPTY
        )
    }

    /**
     * Returns TECHNICAL_FAILURE without a request when wallet info, host or token is missing or
     * blank. A response is judged only when both the HTTP result and the body report success; then
     * the card type decides between VALID and INVALID.
     */
    public suspend fun checkCardBin(cardNumber: String): CardBinCheckResult {
        val walletInfo = cashierParams?.cashierData?.walletInfo ?: return CardBinCheckResult.TECHNICAL_FAILURE
        val host = walletInfo.host?.takeIf { !it.isBlank() } ?: return CardBinCheckResult.TECHNICAL_FAILURE
        val token = walletInfo.token?.takeIf { !it.isBlank() } ?: return CardBinCheckResult.TECHNICAL_FAILURE
        return try {
            val request = UnifiedCardBinDetailRequest(
                cardNumber,
                Configuration().build(),
                walletInfo.merchantId ?: "",
                walletInfo.appId ?: "",
                walletInfo.userId ?: ""
            )
            getApiClient().cardBinService
            val result = CashierApi.create(host).getUnifiedCardBinDetail(token, request)
            val response = result.body
            if (result.isSuccessful() && response.isSuccess()) {
                val data: UnifiedCardBinDetailData? = response.data
                // A null data or card type passes only when no valid card-type restriction is
                // configured, as matchesCardType shows.
                if (matchesCardType(data?.cardType)) {
                    CardBinCheckResult.VALID
                } else {
                    CardBinCheckResult.INVALID
                }
            } else {
                CardBinCheckResult.TECHNICAL_FAILURE
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; every other throwable
            // becomes TECHNICAL_FAILURE.
            throw e
        } catch (e: Throwable) {
            CardBinCheckResult.TECHNICAL_FAILURE
        }
    }

    /**
     * An explicit choice stored in state wins; null falls back to the default from
     * isCardSaveEnabled.
     */
    public fun isSaveChecked(): Boolean = getState_2().saveChecked ?: isCardSaveEnabled()

    /**
     * True only on the CCDC page, with all three verifier switches on and at least one restricting
     * card type; any missing config level gives false.
     */
    public fun shouldVerifyCardBin(): Boolean {
        val cashier = this.cashierParams ?: return false
        val cashierData = cashier.cashierData ?: return false
        val configuration = cashierData.globalConfiguration ?: return false
        val basicInfo = configuration.cashierConfig ?: return false
        val activeOption = cashier.cardPageType ?: CardPageType.CCDC
        return activeOption == CardPageType.CCDC &&
                PipoCashierElementVerifierSettings.get().mainSwitch &&
                PipoCashierElementVerifierSettings.get().cardNumberSwitch &&
                PipoCashierElementVerifierSettings.get().unifiedCardBinDetailSwitch &&
                (isValidCardType(basicInfo.cardType) || isValidCardType(basicInfo.prepaidType))
    }

    public fun updateCardNumber(value: String?) {
        // Null or empty values are ignored, so state keeps the last non-empty number.
        if (value != null && value.length != 0) {
            this.setStateImmediate { copy(cardNumber = value) }
        }
    }

    /**
     * Does nothing unless validateCardNumber returns an error for the current number; the error
     * then goes both onto the card-number form item and to its registered callback.
     */
    public fun notifyCardNumberInvalid() {
        val error = this.validateCardNumber(this.getCardNumber()) ?: return
        val inputAction = this.findInputAction()
        val inputValue = inputAction?.element
        if (inputValue != null) {
            inputValue.error = error
        }
        val function = this.elementCallbacks[FormElementType.CARD_NUMBER]
        if (function != null) {
            function.invoke(error)
        }
    }

    /**
     * With no explicit value, the pool is searched first by a non-empty paramName and then by
     * element type; if both miss, nothing is added. A resolved value is always appended, without
     * checking payElements for that type.
     */
    public fun addElementIfAbsent(
        source: Element,
        pool: List<POPayElement>,
        value: String?
    ) {
        val key = source.paramName?.takeIf { it.length > 0 }
        var datapoint = value
        if (datapoint == null) {
            datapoint = pool.find { key != null && it.paramName == key }?.paramValue
                ?: pool.find { it.elementType() == source.elementType() }?.paramValue
                ?: return
        }
        this.payElements.add(POPayElement(source.id, source.paramName, datapoint, source.needEncrypted))
    }

    /**
     * Picks the first sub-option whose rule regex matches the whole card number; with no match,
     * selectedOption becomes null. Only for ATM cards are pay elements rebuilt for the new option.
     * The pricing-plan callback runs in every case, with null when no option matched.
     */
    public fun onCardNumberChanged(cardNum: String?) {
        val candidates = cashierParams?.parentOption?.subOptions()
        val match = candidates?.find {
            val regex = it.cardRuleRegex
            regex != null && Pattern.matches(regex, cardNum)
        }
        val option = match?.copy()?.copy()
        selectedOption = option
        if (option != null && isAtmCard()) {
            // Snapshot taken before clearing, because addElementIfAbsent reads the previous values
            // from it.
            val pool = payElements.toList()
            payElements.clear()
            option.formInfo?.elements?.forEach {
                // The card number always takes the new value; other elements and their
                // sub-elements reuse earlier values and drop out if there is none.
                addElementIfAbsent(it, pool, if (it.elementType() == FormElementType.CARD_NUMBER) cardNum else null)
                it.subElementList?.forEach { e -> addElementIfAbsent(e, pool, null) }
            }
            // Falls back to the option id when poKey is empty, so two options with empty keys
            // compare by id.
            var key: String = option.poKey
            if (key.length <= 0) {
                key = option.id ?: ""
            }
            if (this.optionKey != key) {
                this.optionKey = key
                this.setState { copy(formVersion = formVersion + 1) }
            }
        }
        cashierParams?.callbacks?.onPricingPlanChanged?.invoke(option?.atomicInfo?.pricingPlanId)
    }

    /**
     * Each entry replaces any existing value of its type; types the current option does not define
     * are skipped.
     */
    public fun fillElements(forSave: Map<FormElementType, String>) {
        for ((key, value) in forSave) {
            val found = getCurrentOption()?.findElement(key, ElementSearchMode.ELEMENT)
            if (found != null) {
                payElements.removeAll { it.elementType() == key }
                payElements.add(POPayElement(found.id, found.paramName, value, found.needEncrypted))
            }
        }
    }

    /**
     * verificationElements lists types to skip, markInvalid sends each error to its callback, and
     * largePayload skips empty values. All elements are checked rather than stopping at the first
     * error, so every invalid field can be marked in one pass. Returns true when nothing failed.
     */
    public fun verifyElements(
        verificationElements: List<FormElementType>,
        markInvalid: Boolean,
        largePayload: Boolean
    ): Boolean {
        if (!PipoCashierElementVerifierSettings.get().mainSwitch) {
            PipoLogger.withTag("Cashier").log(4, "verify succ due to switch off")
            return true
        }
        if (selectedOption == null) {
            PipoLogger.withTag("Cashier").log(4, "verify fail due to no recognized po")
            return false
        }
        var fail = false
        val state = getState_2()
        val verifyTypes = ArrayList<FormElementType>()
        // Only input items shown in the current state are checked; a shown type carries its
        // sub-element types along.
        for (item in state.formItems.filterIsInstance<InputFormItem>()) {
            val type = item.elementType()
            val element = selectedOption?.findElement(type, ElementSearchMode.ELEMENT)
            if (element != null) {
                if (!verificationElements.contains(type)) {
                    verifyTypes.add(type)
                    val subElementList = element.subElementList
                    if (subElementList != null && !subElementList.isEmpty()) {
                        for (subElement in subElementList) {
                            verifyTypes.add(subElement.elementType())
                        }
                    }
                }
                continue
            }
            // Shown inputs that the recognized option doesn't know count as a failure.
            fail = true
        }
        // The composed dates come after payElements, so firstOrNull prefers a stored entry of the
        // same type; month "07" and year "27" become "07/27".
        val allElements = payElements + listOfNotNull(
            buildDateElement(FormElementType.EXPIRATION_DATE, FormElementType.EXPIRATION_DATE_MONTH, FormElementType.EXPIRATION_DATE_YEAR),
            buildDateElement(FormElementType.ISSUE_DATE, FormElementType.ISSUE_DATE_MONTH, FormElementType.ISSUE_DATE_YEAR)
        )
        for (type in verifyTypes) {
            // A missing value is passed to the verifier as an empty string unless largePayload
            // skips it.
            val value = allElements.firstOrNull { it.elementType() == type }?.paramValue ?: ""
            // Empty values are skipped when only filled elements are checked.
            if (!largePayload || value.length != 0) {
                // With no elementVerifier set, result is null and nothing fails here.
                val result = elementVerifier?.verify(type, selectedOption, value, VerifyTrigger.SUBMIT, null)
                if (result != null) {
                    if (markInvalid) {
                        elementCallbacks[type]?.invoke(result)
                    }
                    fail = true
                }
            }
        }
        PipoLogger.withTag("Cashier").log(4, "verify result: $fail")
        return !fail
    }

    override fun defaultState(): AddCardState = AddCardState(0)

    /**
     * Values come from the parent option's address auto-fill map by paramName. Only the first
     * element of each type is tried, because filledTypes records the type even when no value is
     * found. Returns true if at least one value replaced existing entries.
     */
    public fun fillAutoFillAddress(): Boolean {
        val subElementAutoFill = cashierParams?.parentOption?.formInfo?.autoFillInfo?.address?.subElementAutoFill
            ?: emptyMap()
        val filledTypes = LinkedHashSet<FormElementType>()
        var anyFilled = false
        for (element in autoFillElements) {
            val paramName = element.paramName
            if (paramName != null && paramName.length > 0 && filledTypes.add(element.type)) {
                val value = subElementAutoFill[paramName]
                if (value != null) {
                    payElements.removeAll { it.elementType() == element.type }
                    payElements.add(POPayElement(element.id, paramName, value, element.needEncrypted))
                    anyFilled = true
                }
            }
        }
        return anyFilled
    }

    /**
     * Needs selectedOption, cashierParams and cashier data. The local key comes from the legacy
     * method when present; otherwise it joins parent key, poKey, method id and card number with
     * "--", for example "p--k--m--4111111111111111".
     */
    public fun addLocalCard(text: String?) {
        val poForConfig = this.selectedOption ?: return
        val params = this.cashierParams ?: return
        val cashierData = params.cashierData ?: return
        val cardNumber = this.getCardNumber()
        val pim: PIPOPaymentMethod? = poForConfig.legacyPM
        val element = if (pim != null) {
            LocalOptionKeys.fromLegacy(
                pim.groupCode,
                pim.groupType,
                pim.id,
                pim.token,
                pim.cbiModel,
                cardNumber,
                null
            )
        } else {
            listOf(
                poForConfig.parentKey ?: "",
                poForConfig.poKey,
                poForConfig.paymentMethodId() ?: "",
                cardNumber ?: ""
            ).joinToString("--")
        }
        PipoLogger.withTag("Cashier").log(4, "generate local po for: " + CardCrypto.mask(element))
        // For a 16-digit number, substring(12) keeps the last four digits; numbers shorter than
        // four give an empty suffix.
        val plusCardNumber = if (cardNumber != null && cardNumber.length >= 4) {
            cardNumber.substring(cardNumber.length - 1 - 3)
        } else {
            ""
        }
        val insertAddPrtSep = "${poForConfig.displayInfo.name} $plusCardNumber"
        val activity = this.hostActivity
        // In right-to-left layouts the digits go before the option name.
        val format = poForConfig.copyAsLocal(
            element,
            if (activity != null && RtlUtils.isRtl(activity)) {
                "$plusCardNumber ${poForConfig.displayInfo.name}"
            } else {
                insertAddPrtSep
            }
        )
        // A cached option with the same key is removed and the new one is inserted at index 0, so
        // each key appears once and the newest comes first; n36 is the size before the change.
        val existing = cashierData.localCache.localAddedCCDCPOs.firstOrNull { it.poKey == format.poKey }
        val n36 = cashierData.localCache.localAddedCCDCPOs.size
        if (existing != null) {
            cashierData.localCache.localAddedCCDCPOs.remove(existing)
        }
        val con5 = format.poKey
        cashierData.recordAddTime(System.currentTimeMillis(), con5)
        ListProtector.add(cashierData.localCache.localAddedCCDCPOs, 0, format)
        // The cache is saved before the options are refreshed and listeners notified, so both see
        // the new entry.
        cashierData.saveLocalCache(cashierData.localCache, false, "insertLocalAddedCard")
        cashierData.refreshOptions()
        cashierData.notifyOptionsChanged()
        val value = if (existing != null) {
            "replace_existing"
        } else {
            "insert_new"
        }
        CashierMonitor.reportEvent(
            "insert_local_added_card",
            value,
            "local_added_ccdc_pos",
            n36.toString(),
            cashierData.localCache.localAddedCCDCPOs.size.toString(),
            cashierData.buildExtra("poKey" to CashierMonitor.maskKey(format.poKey))
        )
        // Snapshots a copy of payElements and the current save choice; text is the verify request
        // id from bindCard, or null on the direct path.
        val payInfo = PaymentOptionLocalInfo(
            element,
            false,
            ArrayList(this.payElements),
            System.currentTimeMillis(),
            this.isSaveChecked(),
            null,
            null,
            text,
            null,
            null
        )
        // Uses the order-specific list while an order is pending, otherwise the default list; the
        // earlier entry for this key is removed first.
        val mutableListLocal = (if (cashierData.pendingOrder != null) cashierData.orderLocalInfos else null)
            ?: cashierData.defaultLocalInfos
        mutableListLocal.removeAll { it.poKey == element }
        mutableListLocal.add(payInfo)
        // Selects the new local option so the cashier shows it as chosen.
        cashierData.selectOption(format.poKey, true, true)
        val metricsPrep = this.getAddressRequest()
        val isSaveChecked = this.isSaveChecked()
        val source = this.cashierParams?.pageSource()
        val addCard = if (source != null) PageSourceNames.of(source) else null
        val metrics = LinkedHashMap<String, String>()
        metrics["is_saved"] = if (isSaveChecked) "1" else "0"
        metrics["source_page_name"] = addCard ?: ""
        CashierReporter.of(metricsPrep.payRequestId).report("rd_pipo_ccdc_add_result", metrics)
        // Set before the callback below runs, since that callback is only posted.
        this.setStateImmediate { copy(isCardAdded = true) }
        val acceptCallback = this.cashierParams?.onCardAdded
        if (acceptCallback != null) {
            // Posted to a main-looper handler, so onCardAdded runs later on the main thread, after
            // addLocalCard returns.
            val handler = BPEAHandler(Looper.getMainLooper())
            HandlerHelper.post(handler, Runnable { acceptCallback.invoke() })
        }
    }

    /**
     * The first constant of the bind type leads to the pre-risk verify flow. Otherwise the save
     * guide may be shown first, when neither default saving nor the user's choice is on; its
     * callback takes over from there. In every other case the card is bound directly.
     */
    public fun submitCard() {
        val currentOption = this.getCurrentOption()
        val bindType = currentOption?.config?.bindType
        if (bindType != null && bindType.ordinal == 0) {
            val authSession = this.cashierParams?.cashierData?.walletInfo
            val option = this.selectedOption
            val paymentMethodId = option?.paymentMethodId() ?: ""
            val encodedUserId = authSession?.userId ?: ""
            val verifyRequestId = VerifyRequestIds.generate(paymentMethodId, encodedUserId)
            val info = this.cashierParams?.payContext?.payRequestId ?: ""
            val fails = if (flavorFlag < 0) {
                this.paymentFlowLazy!!.value
            } else {
                this.cardRepository ?: CardBindManager().also { this.cardRepository = it }
            }
            // Registers the same manager instance that buildCardApi later picks, under this verify
            // request id.
            VerifyFlowRegistry.register(verifyRequestId, fails)
            val dataMap = CardBindManager.verifyTrackParams
            val valueForMap = HashMap<String, String>()
            valueForMap["payment_method_id"] = option?.paymentMethodId() ?: ""
            valueForMap["payment_method"] = option?.trackInfo?.optionName ?: ""
            valueForMap["page_name"] = "ccdc_card_info"
            valueForMap["pay_request_id"] = info
            // verifyTrackParams is shared through CardBindManager and keyed by verify request id,
            // so the tracking data stays available to later steps of the flow.
            dataMap[verifyRequestId] = valueForMap
            CardBindManager.reportVerifyStart(option, "ccdc_card_info", info, verifyRequestId)
            FlowTracer.tracker(VerifyFlowKey(verifyRequestId)).startStep(VerifyStep.PRE_RISK.stepName, null)
            if (this.selectedOption != null) {
                val auth = this.cashierParams?.cashierData?.walletInfo
                if (auth != null) {
                    // The task is launched in viewModelScope, so it is cancelled with the view
                    // model; without wallet info or an option, none starts.
                    viewModelScope.launch(block = PreRiskCheckTask(this, auth, verifyRequestId))
                }
            }
            return
        }
        if (!this.isCardSaveEnabled() && this.hostActivity != null && !this.isSaveChecked()) {
            if (SaveCardGuide.shouldShow(this.cashierParams?.cashierData, "save_ccdc")) {
                val sign = hashCode().toString()
                val host = this.hostActivity
                val cashier = this.cashierParams
                val presettings = cashier?.cashierData
                val scene = cashier?.guideScene() ?: GuideScene.DEFAULT
                SaveCardGuide.show(sign, host, presettings, scene, SaveCardGuideCallback(this))
                return
            }
        }
        this.bindCard()
    }

    /**
     * The verify request id is built from the payment method id and user id. isNeedPreBindVerify
     * == false stores the card at once and reports result "0". Null or true binds through
     * CardBindManager with encrypted elements and stores the card only in the completion block.
     */
    public fun bindCard() {
        val notMatches = this.selectedOption ?: return
        val apiIdentifier = notMatches.paymentMethodId() ?: ""
        val userId = this.cashierParams?.cashierData?.walletInfo?.userId ?: ""
        val format = VerifyRequestIds.generate(apiIdentifier, userId)
        val isPreBind = notMatches.bindInfo?.isNeedPreBindVerify == false
        if (isPreBind) {
            this.addLocalCard(null)
            CardBindManager.reportVerifyResult(format, "0", null, null)
            return
        }
        val next = { this.addLocalCard(format) }
        val sequenceGen = this.selectedOption
        if (sequenceGen != null) {
            this.setLoading(true)
            CardBindManager.bindCard(
                sequenceGen,
                this.cashierParams?.cashierData,
                this.hostActivity,
                format,
                this.buildEncryptedElements(),
                BindCardCallback(this),
                {
                    // Loading is cleared before addLocalCard so the stored card is shown without a
                    // spinner.
                    this.setLoading(false)
                    next()
                }
            )
        }
    }

    /**
     * Joins the month and year parts with "/"; a missing part becomes empty, so only "07" gives
     * "07/". Returns null when there is no option or it lacks the combined element.
     */
    public fun buildDateElement(
        source: FormElementType,
        formatHour: FormElementType,
        minute: FormElementType
    ): POPayElement? {
        val ds = selectedOption ?: return null
        val srcElement = ds.findElement(source, ElementSearchMode.ELEMENT) ?: return null
        val hour = payElements.find { it.elementType() == formatHour }?.paramValue ?: ""
        val min = payElements.find { it.elementType() == minute }?.paramValue ?: ""
        return POPayElement(
            srcElement.id,
            srcElement.paramName,
            "$hour/$min",
            srcElement.needEncrypted
        )
    }

    /**
     * type carries the card number that checkCardBin sends.
     */
    public suspend fun onVerifyResult(
        signal: Long,
        type: String
    ) {
        // Results of an outdated card number are dropped.
        if (signal != verifySequence) {
            return
        }

        verifyStatus = CardBinVerifyStatus.CHECKING
        val solvability = checkCardBin(type)
        // Checked again after the suspending request, because a newer number may have arrived
        // during it.
        val latest = signal == verifySequence
        if (!latest) {
            return
        }

        verifyStatus = when (solvability) {
            CardBinCheckResult.VALID -> CardBinVerifyStatus.PASSED
            CardBinCheckResult.INVALID -> CardBinVerifyStatus.REJECTED
            CardBinCheckResult.TECHNICAL_FAILURE -> CardBinVerifyStatus.TECHNICAL_FAILURE
        }

        if (solvability == CardBinCheckResult.INVALID && !this.isRefine) {
            notifyCardNumberInvalid()
        }
    }

    /**
     * Maps each element to a form item and ignores unknown types; the result is empty without
     * cashierParams. The lambdas capture the params current at build time. With three elements and
     * forNumber false, only index 2 gets IME_ACTION_DONE.
     */
    public fun buildStateActions(elements: List<FormElement>, forNumber: Boolean): List<FormItem> {
        val built = ArrayList<FormItem>()
        val cashier = this.cashierParams
        if (cashier != null) {
            elements.forEachIndexed { index, value ->
                when (value.type) {
                    FormElementType.FIRST_NAME, FormElementType.LAST_NAME, FormElementType.CARDHOLDER_NAME,
                    FormElementType.ADDRESS_LINE, FormElementType.ADDRESS_LINE2, FormElementType.POST_CODE -> {
                        val styleMark = if (index >= elements.size - 1 && !forNumber) {
                            EditorInfo.IME_ACTION_DONE
                        } else {
                            EditorInfo.IME_ACTION_NEXT
                        }
                        built.add(TextFormItem(value, { cashier }, styleMark))
                    }
                    FormElementType.SEC_CODE -> {
                        built.add(SecurityCodeFormItem(value, { cashier }))
                    }
                    FormElementType.EXPIRATION_DATE, FormElementType.ISSUE_DATE -> {
                        built.add(DateFormItem(value, { cashier }))
                    }
                    FormElementType.CARD_NUMBER -> {
                        built.add(CardNumberFormItem(value, { cashier }))
                    }
                    else -> {
                    }
                }
            }
        }
        return built
    }

    /**
     * Maps the page type, or CCDC when it is missing, to the action mode used to find the matching
     * option.
     */
    public fun resolveCardOption(cashierData: CashierData): PaymentOption? {
        val mode = when (cashierParams?.cardPageType ?: CardPageType.CCDC) {
            CardPageType.CCDC -> POActionMode.JUMP_TO_CCDC_PAGE
            CardPageType.CCI -> POActionMode.JUMP_TO_CCI_PAGE
            CardPageType.ATM -> POActionMode.JUMP_TO_ATMCARD_PAGE
        }
        return cashierData.findOptionByAction(mode)
    }

    /**
     * Skips no types, marks nothing and checks empty values too.
     */
    public fun verifyAllElements(): Boolean = verifyElements(emptyList(), false, false)

    public fun getCardNumberInvalidText(): String? {
        val rawTextAndIcon: RawTextAndIcon = cashierParams?.cashierData?.rawTexts() ?: return null
        // ATM pages fall back to the CCDC text when no ATM text is set.
        val merged = if (isAtmCard()) {
            rawTextAndIcon.atmCardNumInvalid ?: rawTextAndIcon.ccdcCardNumInvalid
        } else {
            rawTextAndIcon.ccdcCardNumInvalid
        }
        return merged
    }

    /**
     * Returns the first card-number item in the current state, or null before the form is built.
     */
    public fun findInputAction(): CardNumberFormItem? =
        getState_2().formItems.filterIsInstance<CardNumberFormItem>().firstOrNull()

    /**
     * Same caching pattern as getApiClient; outside lazy mode the page name is fixed by the
     * cashierParams present on the first call.
     */
    public fun getAddressRequest(): AddCardTracker {
        if (flavorFlag < 0) {
            return cardRequestInfoLazy!!.value
        }
        val internal = this.cardRequestInfo
        if (internal == null) {
            val source = cashierParams?.pageSource()
            val str = if (source != null) {
                PageSourceNames.of(source)
            } else {
                ""
            }
            val created = AddCardTracker(cashierParams?.payContext?.payRequestId, str, null)
            this.cardRequestInfo = created
            return created
        }
        return internal
    }
}
