/*
 * Looks up card BIN details for the entered number, retrying on failure, and applies the outcome
 * to the controller. run makes up to three attempts with growing waits and stops at the first one
 * that process reports as handled. process stores report parameters, then on a success result sets
 * icons, the matched payment method, length and CVV rules, and revalidates; other results reset
 * the controller so the next attempt starts clean.
 */
package app.ui

import com.bytedance.pipo.checkout.api.network.model.response.GetUnifiedBinDetailResponse
import java.util.Collections
import kotlinx.coroutines.delay

internal class CardNumberValueChangeContinuation(
  private val controller: CardNumberController,
  private val cardNumber: String
) {
  private var maxRetries = 0
  private var currentDelay: Long = 0
  private var backoffFactor = 0.0
  private var maxDelay: Long = 0

  suspend fun run() {
    TraceLogger.begin("CardNumberController@eba5.onValueChange\$1\$1")
    try {
      currentDelay = 1000
      maxRetries = 3
      var attempt = 0
      backoffFactor = 1.5
      maxDelay = 10_000

      // Retries the BIN lookup with exponential backoff until it is handled or the attempts run out
      while (attempt < maxRetries) {
        var failed = false
        val result = try {
          controller.queryBinDetail(cardNumber)
        } catch (e: Exception) {
          failed = true
          null
        }
        // A throwing lookup skips process and goes straight to the next attempt without resetting
        // state; a false from process also leads to a retry.
        if (!failed && process(result)) return

        // No wait follows the last attempt. Starting at 1000 with factor 1.5, the waits are 1000
        // then 1500 ms, so the 10000 cap is not reached within three attempts.
        if (attempt != maxRetries - 1) {
          delay(currentDelay)
          var next = (currentDelay * backoffFactor).toLong()
          if (next > maxDelay) next = maxDelay
          currentDelay = next
        }
        attempt++
      }
    } finally {
      TraceLogger.end("CardNumberController@eba5.onValueChange\$1\$1")
    }
  }

  /**
   * Returns true when the response is handled, including card-not-supported outcomes, and false
   * for a missing, failed or non-success response so that run retries; any exception, such as a
   * null selected type at the !! casts, is caught and also yields false.
   */
  private fun process(result: ApiResult<GetUnifiedBinDetailResponse>?): Boolean {
    try {
      val payload = result?.data
      val validateSucc = payload?.validateSucc
      val cardBrand = payload?.cardBrand
      val cardTypeEnum = CardTypeParser.parseCardType(payload?.cardType)
      // Case numbers come from the enum switch mapping shared with the other card type checks
      val cardType = when (CardTypeMapper.cardTypeSwitch[cardTypeEnum.ordinal]) {
        3 -> "CC"
        4 -> "DC"
        else -> "unknown"
      }
      val prepaid = payload?.isPrepaid ?: false
      val isPrepaidStr = if (prepaid) "1" else "0"
      val cardNumLength = controller.cardNumberInput.value.length.toString()
      val issueCountry = payload?.issuerCountryCode
      val supportMethod = controller.supportedPaymentMethods.contains(payload?.paymentMethod)
      val inputType = controller.selectedCardType
      val cardTypeSuggestion = CardTypeParser.parseCardType(payload?.cardType)
      val inputRet = when (CardTypeMapper.cardTypeSwitch[inputType!!.ordinal]) {
        1 -> "1"
        2 -> "0"
        else -> ReportFlag.of(cardTypeSuggestion == inputType)
      }
      val inputPrepaid = controller.selectedPrepaidType
      val apiPrepaid = CardTypeParser.parsePrepaidType(payload?.isPrepaid)
      val prepaidInput = when (CardTypeMapper.prepaidTypeSwitch[inputPrepaid!!.ordinal]) {
        1 -> "1"
        2 -> "0"
        else -> ReportFlag.of(apiPrepaid == inputPrepaid)
      }
      // Report parameters are stored before the status checks, so they are recorded even for a
      // failed lookup, built from null fields.
      controller.binReportParams = CardNumberController.Companion.buildBinReportParams(
        cardBrand,
        cardType,
        isPrepaidStr,
        cardNumLength,
        validateSucc,
        issueCountry,
        inputRet,
        supportMethod,
        prepaidInput
      )

      if (result == null || result.status != ResultStatus.Success) {
        resetState()
        return false
      }

      val resp = result.data
      if (resp?.resultCode != "success") {
        resetState()
        return false
      }

      // Set as soon as the result code is success, even if the card then proves unsupported.
      controller.binQuerySucceeded = true
      val successResp = result.data

      // An invalid card falls back to the default icons; both not-supported branches return true,
      // so no retry follows.
      if (successResp == null || successResp.validateSucc != true) {
        controller.brandIcons.value = controller.defaultBrandIcons
        notSupported()
        return true
      }

      if (!controller.supportedPaymentMethods.contains(successResp.paymentMethod)) {
        notSupported()
        return true
      }

      val methodIcon = controller.paymentMethods.firstOrNull {
        it.paymentMethod.equals(successResp.paymentMethod, true)
      }?.iconUrl
      if (!methodIcon.isNullOrEmpty()) {
        controller.brandIcons.value = Collections.singletonList(methodIcon)
      }

      controller.matchedPaymentMethod = successResp.paymentMethod
      val bankRule = controller.bankCardRules.firstOrNull {
        it.cardBrand?.equals(successResp.cardBrand, true) == true
      }
      // Fallback lengths come from the first bank rule whose brand matches without regard to case,
      // or are empty lists; values from the response win when present.
      val defaultRules = Pair(bankRule?.cardBrandLength ?: emptyList(), bankRule?.cvvLength ?: emptyList())

      controller.cardBrandLengths = successResp.cardBrandLength ?: defaultRules.first
      CvvLengthHolder.cvvLengths = successResp.cvvLength ?: defaultRules.second

      val brandType = CardTypeParser.parseCardType(successResp.cardType)
      val prepaidState = CardTypeParser.parsePrepaidType(successResp.isPrepaid)
      val rules = listOf(
        CardBrandRule(controller, brandType, prepaidState),
        CardLengthRule(controller.cardBrandLengths),
        CvvRule
      )
      // activeRules and binRules end up as the same list: the base rules plus the three rules
      // derived from the BIN.
      controller.activeRules = (controller.baseRules + rules)
        .also { controller.binRules = it }
      controller.revalidate()

      return true
    } catch (e: Exception) {
      return false
    }
  }

  private fun notSupported() {
    val msg = LocalizedStrings.get("pipo_cashier_form_error_card_notsupport")
    controller.errorState.value =
      CardNumberState(false, true, "pipo_cashier_form_error_card_notsupport", msg)
  }

  /**
   * Undoes an earlier successful lookup, so brand rules left over from it stop validating the
   * field while the next attempt runs.
   */
  private fun resetState() {
    controller.binQuerySucceeded = false
    controller.activeRules = controller.initialRules
    controller.revalidate()
    controller.resetCardInfo()
  }
}
