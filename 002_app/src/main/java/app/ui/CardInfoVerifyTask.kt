/*
 * Handles the outcome of a card-info verification on the add-card screen by logging tracking
 * events and then passing the result through an ordered chain of checks. The checks run in this
 * order: server failure, holder-name mismatch, prepaid restrictions, risk decisions and
 * server-returned risk fields. The first check that applies either updates the view model state or
 * shows a toast, then returns. Only a result that clears every check builds the order parameters
 * and then starts pre-risk, the add-card flow or card submission. The class mutates shared state
 * through the view model and through `paymentInfo.paymentMethod`, whose `prepaid` and `paymentTip`
 * values are read by whichever step runs later.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCcdcElementsCheckModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip

import kotlin.text.v

class CardInfoVerifyTask(
  val viewModel: CCDCAddCardViewModel,
  val paymentInfo: PaymentInfo,
  val elements: List<PaymentElement>,
  val addCardType: String?,
  val sessionKey: String?,
  val requestConfig: BinDetailRequest
) : BinDetailCallback {

  /**
   * Each branch below ends with `return`, so reordering the checks changes which outcome wins when
   * a result matches more than one of them.
   */
  override fun onVerifyResult(result: OrderSubmitHolder) {
    // This event is logged for every result, before any branch runs. The pre_paid value is 1 only
    // when the bin check is enabled and `isPrePaid` is true; for example, a prepaid result with
    // the check disabled logs 0.
    PaymentTracker3.logEvent("unified_bin_detail", linkedMapOf<String, Any>(
      "payment_method_id" to (paymentInfo.paymentMethod?.id ?: ""),
      "result_code" to (result.resultCode ?: ""),
      "error_code" to (result.errorCode ?: ""),
      "pre_paid" to if (viewModel.isBinCheckEnabled(paymentInfo) && result.isPrePaid == true) 1 else 0,
      "risk_decision" to (result.riskDecision ?: ""),
      "risk_message" to (result.riskMessage ?: ""),
      "decision" to (result.decision ?: "")
    ))
    // Kotlin `==` is case-sensitive here, so a null `resultCode` or one with different casing
    // counts as a failure.
    val isSuccess = result.resultCode == "success"
    val errorCode = result.errorCode
    val validData = result.validData
    val verifyParams = linkedMapOf<String, Any>()
    // The common params go in first, so the per-result keys written afterwards replace any common
    // keys with the same name.
    verifyParams.putAll(PaymentTracker3.commonParams)
    verifyParams["is_success"] = if (isSuccess) 1 else 0
    if (errorCode != null) {
      verifyParams["fail_reason"] = errorCode
    }
    if (validData != null) {
      verifyParams["card_type"] = validData
    }
    verifyParams["page_name"] = "ccdc_card_info"
    PipoTracker.onEvent("pipo_card_info_verify_result", verifyParams)
    // Failures are handled here only when the bin check is enabled. Otherwise a failed result
    // falls through to the later checks and can still reach submission.
    if (result.resultCode != "success" && viewModel.isBinCheckEnabled(paymentInfo)) {
      if (result.errorCode == "CARD_BIN_UNSUPPORTED") {
        val unsupportMsg = result.errorMsg
        // An unsupported card with a blank or null message falls through to the generic error text
        // below.
        if (unsupportMsg != null && BlankChecker.isNotBlank(unsupportMsg)) {
          viewModel.showToast(unsupportMsg)
          return
        }
      }
      // If the resource does not resolve, the error text becomes an empty string rather than null.
      val errorText = viewModel.resolveString(2131833338) ?: ""
      // A showable detail produces an inline error carrying that detail; any other detail produces
      // an error toast with the same text.
      if (ErrorDetailUtils.isShowable(result.errorDetail)) {
        viewModel.setStateImmediate {
          copy(errorMsg = errorText, errorDetail = result.errorDetail)
        }
        return
      } else {
        viewModel.setStateImmediate {
          copy(errorToast = errorText)
        }
        return
      }
    }
    // If the settings lookup returns null, the default model decides whether the name check runs.
    val defaultCheckModel = CcdcElementsCheckSettings.defaultValue
    val checkModel: EcomCcdcElementsCheckModel? = SettingsManager.getInstance().getValue(
      "ecom_ccdc_elements_check",
      EcomCcdcElementsCheckModel::class.java,
      defaultCheckModel
    )
    if ((checkModel ?: defaultCheckModel).nameCheck && result.elementResults != null) {
      // Only the first NAME element that did not pass is used; any later ones are ignored.
      val nameCheckItem = result.elementResults!!.firstOrNull {
        it.elementKey == "NAME" && it.elementResult != "PASS"
      }
      val nameCheckResult = nameCheckItem
      if (nameCheckResult != null) {
        // Fill the name returned by the check into the holder name field
        val newItems = viewModel.getState_2().items.map { listItem ->
          if (listItem is NameFieldItem && listItem.nameField.element.id == "eg_ccdc_global_holder_name") {
            // The field value is changed in place, and only the holder-name item is rewrapped with
            // a fresh payload. All other items pass through unchanged.
            listItem.nameField.value = nameCheckResult.replacementValue
            NameFieldItem.withPayload(listItem, Any())
          } else {
            listItem
          }
        }
        viewModel.updateElementItems(newItems)
        viewModel.setStateImmediate {
          copy(nameCheckFailed = true)
        }
        // Returning here stops submission, so the user must submit again after seeing the replaced
        // name.
        return
      }
    }
    if (viewModel.isBinCheckEnabled(paymentInfo) && result.isPrePaid == true) {
      // A prepaid card is accepted only when enterParams and its paymentData exist, the scene is a
      // bidding scene, and the experiment flag is on. If any of these fails, the toast is shown.
      if (viewModel.enterParams == null
        || viewModel.enterParams!!.paymentData?.isBiddingScene() != true
        || !AbManager.instance().getBooleanValue(31744, "ec_payment_bidding_allow_prepaid_binding", true, false)
      ) {
        viewModel.showToast(viewModel.resolveString(2131833767))
        return
      }
    }
    // The prepaid flag is set whether or not the bin check is enabled, so every later submission
    // path sees it.
    if (result.isPrePaid == true) {
      paymentInfo.paymentMethod?.prepaid = true
    }
    if (viewModel.isRiskDecisionEnabled()) {
      val riskDecision = result.riskDecision
      // `riskDecision` is checked before `decision`, and each uses its own message source for the
      // toast.
      if (riskDecision != null && v.LJIJJLI(riskDecision, "block", true)) {
        viewModel.showToast(result.riskMessage)
        return
      }
    }
    if (viewModel.isRiskDecisionEnabled()) {
      val decision = result.decision
      if (decision != null) {
        if (v.LJIJJLI(decision, "block", true)) {
          viewModel.showToast(result.decisionTip?.message ?: "")
          return
        }
        if (v.LJIJJLI(decision, "slider_review", true)) {
          viewModel.setStateImmediate {
            copy(showSliderReview = true)
          }
          return
        }
        // A warning does not return. It attaches the tip to the payment method, and processing
        // continues toward submission.
        if (v.LJIJJLI(decision, "warning", true)) {
          val tip = result.decisionTip
          paymentInfo.paymentMethod?.paymentTip = PaymentTip(
            tip?.message,
            tip?.subMessage,
            tip?.extraMessage,
            tip?.highlight,
            null,
            null,
            null,
            null
          )
        }
      }
    }
    val riskField = result.riskFields
    // When risk fields are present, this block always returns, even if every field name is empty
    // and nothing is applied. No submission happens in that case.
    if (!riskField.isNullOrEmpty()) {
      val state = viewModel.getState_2()
      val fieldValues = LinkedHashMap<String, String?>()
      for (field in riskField) {
        val name = field.name
        if (!name.isNullOrEmpty()) {
          // If two fields share a name, the later one overwrites the earlier; fields with empty
          // names are skipped.
          fieldValues[name] = field.value
        }
      }
      if (fieldValues.isNotEmpty()) {
        // The first non-null value among the three keys is used. For example, if only
        // expiry_date_month comes back, the date field receives the month value alone.
        val expiryDate = fieldValues["expiration_date"]
          ?: fieldValues["expiry_date_year"]
          ?: fieldValues["expiry_date_month"]
        // Apply the returned values to the matching fields and clear the others
        val newItems = state.items.map { listItem ->
          when (listItem) {
            is TextFieldItem -> {
              val paramName = listItem.textField.element.paramName
              val newValue = if (paramName != null) fieldValues[paramName] else null
              val field = listItem.textField
              if (!newValue.isNullOrEmpty()) {
                field.value = newValue
                field.displayValue = newValue
                TextFieldItem.withPayload(listItem, Any())
              } else if (!field.value.isNullOrEmpty() || !field.displayValue.isNullOrEmpty()) {
                field.value = null
                field.displayValue = null
                TextFieldItem.withPayload(listItem, Any())
              } else {
                listItem
              }
            }
            is DateFieldItem -> {
              val field = listItem.dateField
              if (!expiryDate.isNullOrEmpty()) {
                field.value = expiryDate
                DateFieldItem.withPayload(listItem, Any())
              } else if (!field.value.isNullOrEmpty()) {
                field.value = null
                DateFieldItem.withPayload(listItem, Any())
              } else {
                listItem
              }
            }
            is NameFieldItem -> {
              val paramName = listItem.nameField.element.paramName
              val newValue = if (paramName != null) fieldValues[paramName] else null
              val field = listItem.nameField
              if (!newValue.isNullOrEmpty()) {
                field.value = newValue
                NameFieldItem.withPayload(listItem, Any())
              } else if (!field.value.isNullOrEmpty()) {
                field.value = null
                NameFieldItem.withPayload(listItem, Any())
              } else {
                listItem
              }
            }
            else -> listItem
          }
        }
        viewModel.updateElementItems(newItems)
        viewModel.setStateImmediate {
          copy(riskFieldsUpdated = true)
        }
      }
      return
    }

    var orderParams = n_2()
    if (viewModel.isRiskParamsRequired() || viewModel.isNfcPaymentMethod(paymentInfo.paymentMethod?.id)) {
      // If building the request throws, `orderParams` keeps the value created by `n_2()` and the
      // flow continues with it.
      try {
        val reqBody = viewModel.buildRequestParams(sessionKey, requestConfig.extraParams, elements)
        reqBody.LJJIII("card_type", paymentInfo.paymentMethod?.secondType)
        reqBody.LJJIII("bank_name", result.bankName)
        reqBody.LJJIII("bank_country_code", result.bankCountryCode)
        orderParams = reqBody
      } catch (ex: Throwable) {
        // 静默忽略异常
      }
    }
    if (viewModel.isNfcPaymentMethod(paymentInfo.paymentMethod?.id)) {
      // The NFC flag is written even when the request build above failed.
      orderParams.LJJIFFI(viewModel.isCardNfc, "is_card_nfc")
    }
    // The real pre-risk call passes false and no callback. The logged duration is preRiskTime
    // minus enterTime, in milliseconds.
    if (viewModel.shouldStartPreRisk()) {
      viewModel.setState { copy(preRiskLoading = true) }
      val startTime = System.currentTimeMillis()
      PaymentTracker3.preRiskTime = startTime
      PaymentTracker3.logEvent("start_pre_risk", linkedMapOf<String, Any>(
        "payment_method_id" to (paymentInfo.paymentMethod?.id ?: ""),
        "duration" to (PaymentTracker3.preRiskTime - PaymentTracker3.enterTime)
      ))
      viewModel.startPreRisk(paymentInfo, elements, orderParams, false, null)
      return
    }
    viewModel.setStateImmediate {
      copy(fakeLoading = true)
    }
    val feature = addCardType
    val paymentInfoLocal = paymentInfo
    val elementListLocal = elements
    val paramsLocal = orderParams
    // These three feature values go straight to the add-card flow, ahead of the risk-params check
    // below.
    if (feature != null && feature == "ADD_NEW_CCI_BR"
      || (feature != null && feature == "ADD_NEW_CCI_SEA")
      || (feature != null && feature == "ADD_NEW_CCI_US")
    ) {
      viewModel.startAddCardFlow(paymentInfoLocal, feature, elementListLocal)
      return
    }
    if (viewModel.isRiskParamsRequired() || viewModel.isNfcPaymentMethod(paymentInfoLocal.paymentMethod?.id)) {
      viewModel.setState { copy(preRiskLoading = true) }
      val startTime = System.currentTimeMillis()
      PaymentTracker3.preRiskTime = startTime
      PaymentTracker3.logEvent("start_pre_risk_fake", linkedMapOf<String, Any>(
        "payment_method_id" to (paymentInfoLocal.paymentMethod?.id ?: ""),
        "duration" to (PaymentTracker3.preRiskTime - PaymentTracker3.enterTime)
      ))
      // This pre-risk call passes true together with a callback that submits the card once
      // pre-risk completes.
      viewModel.startPreRisk(paymentInfoLocal, elementListLocal, paramsLocal, true, {
        viewModel.submitCard(paymentInfoLocal, viewModel.isLocalPayment(), elementListLocal, false)
      })
      return
    }
    // At this point `feature` may be null or any value other than the three handled above.
    if (viewModel.isCciFlow(paymentInfo)) {
      viewModel.startAddCardFlow(paymentInfoLocal, feature, elementListLocal)
      return
    }
    // This is the fallback when no earlier branch applied: the card is submitted directly without
    // pre-risk.
    val isLocalPayment = viewModel.isLocalPayment()
    viewModel.submitCard(paymentInfo, isLocalPayment, elements, false)
  }

}
