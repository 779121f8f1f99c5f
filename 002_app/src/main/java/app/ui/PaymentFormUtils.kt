/*
 * Turns a payment method into a narrow checkout form description, then checks submitted payment
 * elements against it. buildFormSpec yields a CheckoutContext with editable field specs and at
 * most one constant id_type element. isPaymentInfoValid and fillPaymentInfo compare PaymentInfo
 * elements to that context through matchesElementValue and elementsMatch. fillPaymentInfo also
 * merges the accepted patch into a new PaymentInfo. showFormError records a failed submit and
 * shows a load-error toast. The object keeps no state between calls.
 */
package app.ui

import android.content.Context
import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

import kotlin.text.Regex

object PaymentFormUtils {
    fun showFormError(
        context: Context?,
        previewView: View?,
        scene: String,
        code: String,
        message: String
    ): ActionResult {
        // The failure is tracked before any toast, so it is recorded even when neither a view nor
        // an activity can be found.
        PaymentEventTracker.trackPaymentSubmit(scene, "fail", message, code)
        // The preview view is preferred. The context is used only when that view is null, and only
        // if an activity can be found from it. The result is PAYMENT_METHOD_FORM in every case.
        when {
            previewView != null -> {
                ToastBuilder(previewView).apply {
                    setMessage(R.string.osp_payment_form_load_error)
                    show()
                }
            }

            context != null -> {
                ContextUtils.findActivity(context)?.let { activity ->
                    ToastBuilder(activity).apply {
                        setMessage(R.string.osp_payment_form_load_error)
                        show()
                    }
                }
            }
        }
        return ActionResult.PAYMENT_METHOD_FORM
    }

    fun buildFormSpec(
        context: Context?,
        method: PaymentMethod,
        displayTitle: String?
    ): CheckoutContext? {
        // A null pciSensitive counts as sensitive, so only an explicit false goes on.
        if (context == null || method.pciSensitive != false) return null
        val methodId = method.id ?: return null
        // neededElementDTOS is used only when elementDTOS is null. An empty elementDTOS list does
        // not fall back and ends in null two lines later.
        val formElementDtos = (method.elementDTOS ?: method.neededElementDTOS).orEmpty()
            .flatMap { it.flatten() }
        if (formElementDtos.isEmpty()) return null
        // Every element needs an id and a param name, and each must be unique. For example, two
        // elements both named identity make the size check fail, and the result is null.
        if (formElementDtos.any { it.id.isNullOrBlank() || it.paramName.isNullOrBlank() }) return null
        if (formElementDtos.mapNotNull { it.id }.distinct().size != formElementDtos.size) return null
        if (formElementDtos.mapNotNull { it.paramName }.distinct().size != formElementDtos.size) return null

        // Only a holder name + identity form with an optional fixed CPF id_type is supported.
        val supportedParams = setOf("id_type", "holder_name", "identity")
        if (formElementDtos.any { it.paramName !in supportedParams }) return null

        val fieldDtos = formElementDtos.filter { it.paramName != "id_type" }
        // The editable fields must be exactly holder_name and identity. Uniqueness means each
        // appears once.
        if (fieldDtos.mapNotNull { it.paramName }.toSet() != setOf("holder_name", "identity")) return null
        val idTypeDtos = formElementDtos.filter { it.paramName == "id_type" }
        val constantFieldElements = when (idTypeDtos.size) {
            0 -> emptyList<PaymentElement>()
            1 -> {
                val element = idTypeDtos.single()
                // The id_type element must offer exactly one option, keyed id_type with value CPF,
                // and must be encrypted. That option's value becomes the constant element's value.
                val option = element.optionList?.singleOrNull() ?: return null
                if (element.paramName != "id_type" ||
                    element.needEncryption != true ||
                    option.key != "id_type" ||
                    option.value != "CPF"
                ) {
                    return null
                }
                listOf(
                    PaymentElement(
                        element.id,
                        element.paramName,
                        option.value,
                        element.needEncryption,
                        false
                    )
                )
            }
            else -> return null
        }
        // Each return null inside this inline map leaves buildFormSpec itself, so one bad field
        // discards the whole form.
        val fields = fieldDtos.map { element ->
            if (element.needEncryption != true) return null
            // holder_name becomes a text field checked by the PIPO SDK. identity becomes a CPF
            // field checked by OSP_CPF.
            val (type, validationSource) = when (element.paramName) {
                "holder_name" -> FieldType.TEXT to ValidationSource.PIPO_SDK
                "identity" -> FieldType.CPF to ValidationSource.OSP_CPF
                else -> return null
            }
            // Rules are read only for locally validated fields. An unknown rule type, a regex rule
            // without a value, or a pattern that fails to compile aborts the build.
            val rules = if (validationSource == ValidationSource.LOCAL) {
                (element.frontendRuleList ?: emptyList()).map { rule ->
                    val ruleType = when (rule.type?.lowercase()) {
                        "required" -> RuleType.REQUIRED
                        "regex" -> RuleType.REGEX
                        else -> return null
                    }
                    if (ruleType == RuleType.REGEX) {
                        val pattern = rule.value ?: return null
                        runCatching { Regex(pattern) }.getOrElse { return null }
                    }
                    FormRule(
                        type = ruleType,
                        value = rule.value,
                        errorMessage = rule.errorMsg.takeIf { !it.isNullOrBlank() }
                    )
                }
            } else {
                emptyList()
            }
            // A field is required only when displayTag is exactly "R". A blank display name
            // rejects the whole form.
            FormFieldSpec(
                elementId = element.id ?: return null,
                paramName = element.paramName ?: return null,
                sdkValidationElementId = "eg_ccdc_global_holder_name"
                    .takeIf { validationSource == ValidationSource.PIPO_SDK },
                isRequired = element.displayTag == "R",
                displayName = element.displayName.takeIf { !it.isNullOrBlank() } ?: return null,
                placeholder = when (type) {
                    // CPF fields always take the placeholder from resources and ignore the
                    // placeholder the element supplies.
                    FieldType.CPF ->
                        context.getString(R.string.osp_payment_cpf_placeholder)
                    else ->
                        element.placeholderDisplayName.takeIf { !it.isNullOrBlank() }
                },
                type = type,
                validationSource = validationSource,
                maxLength = element.configuration?.maxLength,
                prefix = element.configuration?.prefix,
                rules = rules
            )
        }
        val defaultTitle = context.getString(R.string.osp_payment_method_default_title)
        // The title falls back to the default string when the method name is blank. Clarification
        // text is set only for methodId pm_pi_bap_smartpix_c_d: the method's own text if it is not
        // blank, else the default resource. Every other method gets null.
        return CheckoutContext(
            titleText = method.displayName
                .takeIf { !it.isNullOrBlank() }
                ?: defaultTitle,
            methodId = methodId,
            nextType = displayTitle,
            clarificationText = method.additionalClarification
                .takeIf { methodId == "pm_pi_bap_smartpix_c_d" && !it.isNullOrBlank() }
                ?: context.getString(R.string.osp_payment_smartpix_additional_clarification_default)
                    .takeIf { methodId == "pm_pi_bap_smartpix_c_d" },
            formFieldSpecs = fields,
            formConstantFieldElements = constantFieldElements
        )
    }

    fun elementsMatch(
        actualElements: List<PaymentElement>,
        expectedElements: List<PaymentElement>
    ): Boolean {
        // Each expected element needs exactly one actual element with the same param name. None or
        // duplicates give false. An empty expected list gives true, and actual elements with other
        // names are ignored.
        return expectedElements.all { expected ->
            val actual = actualElements.singleOrNull { it.paramName == expected.paramName } ?: return false
            actual.element == expected.element &&
                actual.paramValue == expected.paramValue &&
                actual.needEncryption == expected.needEncryption
        }
    }

    fun matchesElementValue(value: String, field: FormFieldSpec, element: PaymentElement): Boolean {
        val paramValue = element.paramValue.orEmpty()
        val prefix = field.prefix.orEmpty()
        // With prefix "ID-", a paramValue of "ID-42" is stripped to "42", while "42" alone fails
        // here.
        if (prefix.isNotEmpty() && !paramValue.startsWith(prefix)) return false
        val rawValue = paramValue.removePrefix(prefix)
        val formattedRawValue = when (field.type) {
            FieldType.TEXT -> rawValue
            FieldType.CPF -> PaymentFormValidator.normalizeCpf(rawValue)
        }
        // The match holds when PaymentFormValidator.validate returns no error message for this
        // field.
        return PaymentFormValidator.validate(field, value, formattedRawValue, "", "").errorMessage == null
    }

    fun isPaymentInfoValid(
        paymentInfo: PaymentInfo,
        formValues: CheckoutContext
    ): Boolean {
        // isValid must be exactly true; null fails.
        if (paymentInfo.isValid != true) return false
        val paymentMethodInfo = paymentInfo.paymentMethodInfo
        val paymentElements = paymentMethodInfo?.paymentElements.orEmpty()
        // Each field spec needs exactly one element with its param name, the same element id and
        // the same encryption flag. Only then is the value checked.
        val formValuesMatch = formValues.formFieldSpecs.all { field ->
            val element = paymentElements.singleOrNull { it.paramName == field.paramName }
            if (element == null || element.element != field.elementId || element.needEncryption != field.needEncryption) {
                false
            } else {
                matchesElementValue(formValues.methodId, field, element)
            }
        }
        // Constant elements such as the CPF id_type must match as well. Extra unrelated elements
        // do not cause a failure.
        return formValuesMatch &&
            elementsMatch(paymentElements, formValues.formConstantFieldElements)
    }

    fun fillPaymentInfo(
        paymentInfo: PaymentInfo,
        patchWrapper: PaymentElementWrapper,
        formValues: CheckoutContext
    ): PaymentInfo? {
        val paymentMethodInfo = paymentInfo.paymentMethodInfo ?: return null
        // The patch must hold exactly the form's elements: for example, two fields plus one
        // id_type means three elements. With the per-name checks below, this leaves no room for
        // extras.
        if (patchWrapper.paymentElements.size != formValues.formFieldSpecs.size + formValues.formConstantFieldElements.size) return null
        val formValuesMatch = formValues.formFieldSpecs.all { field ->
            val element = patchWrapper.paymentElements.singleOrNull { it.paramName == field.paramName }
            if (element == null || element.element != field.elementId || element.needEncryption != field.needEncryption) {
                false
            } else {
                matchesElementValue(formValues.methodId, field, element)
            }
        }
        if (!formValuesMatch || !elementsMatch(patchWrapper.paymentElements, formValues.formConstantFieldElements)) return null
        // Existing elements that share an element id or param name with the patch are replaced by it.
        val checkoutElementIds = patchWrapper.paymentElements.mapNotNull { it.element }.toSet()
        val checkoutParamNames = patchWrapper.paymentElements.mapNotNull { it.paramName }.toSet()
        // Old entries matching the patch by id or by name are dropped, and the patch is appended
        // at the end. The result is built through copy and marked as added and valid.
        return paymentInfo.copy(
            paymentMethodInfo = paymentMethodInfo.copy(
                paymentElements = paymentMethodInfo.paymentElements.orEmpty()
                    .filterNot { it.element in checkoutElementIds || it.paramName in checkoutParamNames }
                    .plus(patchWrapper.paymentElements),
                addPaymentSuccess = true
            ),
            isValid = true
        )
    }
}
