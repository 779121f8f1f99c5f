package app.ui

import X._04QC
import X._074B
import X._074W
import androidx.compose.runtime.mutableStateOf
import com.bytedance.pipo.checkout.api.network.model.request.GetUnifiedBinDetailRequest
import com.bytedance.pipo.checkout.api.network.model.response.GetUnifiedBinDetailResponse
import com.bytedance.retrofit2.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The checkout server's card API. */
interface CardBinApi {
    @_074B("/pipo/checkout/unified_bin_detail")
    fun getUnifiedBinDetail(@_074W request: GetUnifiedBinDetailRequest): _04QC<GetUnifiedBinDetailResponse>

    companion object {
        val DEFAULT: CardBinApi by lazy { RetrofitFactory.create("localhost", CardBinApi::class.java) }
    }
}

/** A payment method that the checkout offers, and its brand icon. */
class PaymentMethodInfo(val paymentMethod: String, val iconUrl: String?)

/** A card brand's number and CVV lengths, for when the BIN lookup gives none. */
class BankCardRule(val cardBrand: String?, val cardBrandLength: List<Int>?, val cvvLength: List<Int>?)

/** The card number's check: valid, whether to show the error, and the error's key and text. */
data class CardNumberState(val isValid: Boolean, val showError: Boolean, val errorCode: String?, val errorMessage: String?)

/** A rule of the card entry: the error that a card number breaks, or null. */
fun interface CardRule {
    fun check(number: String): CardNumberState?
}

private fun error(show: Boolean, key: String) = CardNumberState(false, show, key, LocalizedStrings.get(key))

/** The Luhn check digit. */
object LuhnRule : CardRule {
    override fun check(number: String): CardNumberState? {
        val sum = number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum()
        return if (number.isNotEmpty() && sum % 10 == 0) null else error(false, "pipo_cashier_form_error_card_invalid")
    }
}

/** The number's length is one of the brand's; past the longest the error shows. */
class CardLengthRule(private val lengths: List<Int>) : CardRule {
    override fun check(number: String): CardNumberState? =
        if (lengths.isEmpty() || number.length in lengths) null
        else error(number.length >= lengths.max(), "pipo_cashier_form_error_card_invalid")
}

/** The card's type and prepaid state are those that the form asks for. */
class CardBrandRule(private val controller: CardNumberController, private val type: PaymentCardType, private val prepaid: PrepaidType) : CardRule {
    override fun check(number: String): CardNumberState? {
        val wantedType = controller.selectedCardType
        val wantedPrepaid = controller.selectedPrepaidType
        val typeOk = wantedType == null || wantedType == PaymentCardType.ALL || type == wantedType
        val prepaidOk = wantedPrepaid == null || wantedPrepaid == PrepaidType.ALL || prepaid == wantedPrepaid
        return if (typeOk && prepaidOk) null else error(true, "pipo_cashier_form_error_card_notsupport")
    }
}

/** The CVV lengths of the card's brand, and the CVV entered. */
object CvvLengthHolder {
    var cvvLengths: List<Int> = emptyList()
    var cvv: String = ""
}

/** The CVV entered has one of the brand's CVV lengths. */
object CvvRule : CardRule {
    override fun check(number: String): CardNumberState? {
        val cvv = CvvLengthHolder.cvv
        val lengths = CvvLengthHolder.cvvLengths
        return if (cvv.isEmpty() || lengths.isEmpty() || cvv.length in lengths) null else error(true, "pipo_cashier_form_error_cvv_invalid")
    }
}

/**
 * The checkout's card number entry: checks the number as it is typed, and once its BIN (first six
 * digits) changes, asks the checkout server for the card's brand and takes on the brand's rules.
 */
class CardNumberController(
    private val scope: CoroutineScope,
    val paymentMethods: List<PaymentMethodInfo>,
    val bankCardRules: List<BankCardRule>,
    var selectedCardType: PaymentCardType? = PaymentCardType.ALL,
    var selectedPrepaidType: PrepaidType? = PrepaidType.ALL,
    private val api: CardBinApi = CardBinApi.DEFAULT,
) {
    val cardNumberInput = mutableStateOf("")
    val supportedPaymentMethods: List<String> = paymentMethods.map { it.paymentMethod }
    val defaultBrandIcons: List<String> = paymentMethods.mapNotNull { it.iconUrl }
    val brandIcons = mutableStateOf(defaultBrandIcons)
    val errorState = mutableStateOf<CardNumberState?>(null)
    var binReportParams: Map<String, String?> = emptyMap()
    var binQuerySucceeded = false
    var matchedPaymentMethod: String? = null
    var cardBrandLengths: List<Int> = emptyList()
    val baseRules: List<CardRule> = listOf(LuhnRule)
    val initialRules: List<CardRule> = baseRules + CardLengthRule((12..19).toList())
    var activeRules: List<CardRule> = initialRules
    var binRules: List<CardRule> = emptyList()
    private var queriedBin: String? = null
    private var job: Job? = null

    fun onValueChange(text: String) {
        val number = text.filter { it.isDigit() }
        cardNumberInput.value = number
        val bin = number.take(BIN_LENGTH)
        if (bin.length < BIN_LENGTH) {
            job?.cancel()
            queriedBin = null
            binQuerySucceeded = false
            activeRules = initialRules
            resetCardInfo()
        } else if (bin != queriedBin) {
            queriedBin = bin
            job?.cancel()
            job = scope.launch { CardNumberValueChangeContinuation(this@CardNumberController, number).run() }
        }
        revalidate()
    }

    suspend fun queryBinDetail(cardNumber: String): ApiResult<GetUnifiedBinDetailResponse> = withContext(Dispatchers.IO) {
        val body = api.getUnifiedBinDetail(GetUnifiedBinDetailRequest(cardNumber)).execute().LIZIZ
        ApiResult(if (body != null) ResultStatus.Success else ResultStatus.Failure, body)
    }

    fun revalidate() {
        errorState.value = activeRules.firstNotNullOfOrNull { it.check(cardNumberInput.value) } ?: CardNumberState(true, false, null, null)
    }

    fun resetCardInfo() {
        matchedPaymentMethod = null
        brandIcons.value = defaultBrandIcons
        cardBrandLengths = emptyList()
        CvvLengthHolder.cvvLengths = emptyList()
    }

    companion object {
        const val BIN_LENGTH = 6

        fun buildBinReportParams(
            cardBrand: String?,
            cardType: String,
            isPrepaid: String,
            cardNumLength: String,
            validateSucc: Boolean?,
            issueCountry: String?,
            inputRet: String,
            supportMethod: Boolean,
            prepaidInput: String,
        ): Map<String, String?> = mapOf(
            "card_brand" to cardBrand,
            "card_type" to cardType,
            "is_prepaid" to isPrepaid,
            "card_num_length" to cardNumLength,
            "validate_succ" to validateSucc?.let { ReportFlag.of(it) },
            "issue_country" to issueCountry,
            "input_ret" to inputRet,
            "support_method" to ReportFlag.of(supportMethod),
            "prepaid_input" to prepaidInput,
        )
    }
}
