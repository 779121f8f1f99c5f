/*
 * Validates payment form input against the rules attached to a payment option's element, plus
 * locally registered `rules`, behind remote config switches. `verifyElement` checks the main
 * switch and the per-type switch, collects backend rules, appends matching local rules, orders
 * them by `ErrorCode8` ordinal and runs them until one fails. The first failure comes back as a
 * `TaggedValue`. `getMaxLength` uses the same backend-rule mapping to read a MAX_LEN value.
 * `selections` only grows through `addSelection` here, and `rules` is read by every
 * `verifyElement` call.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ab.PipoCashierElementVerifierSettings
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import java.time.LocalDate
import java.util.regex.Pattern

class ElementVerifier(
    val presenter: DialogController3,
    val definitions: ElementDefinitions
) {
    /**
     * Local rules, matched by `elementType`, that `verifyElement` appends only when the option
     * supplies a backend rule list.
     */
    val rules = ArrayList<VerifyRule>()
    /**
     * Kept in insertion order; `addSelection` may drop equal entries before appending.
     */
    val selections = ArrayList<PaymentSelection2>()

    /**
     * Retrieves the backend-defined maximum length for a specific element field.
     */
    fun getMaxLength(type: ElementType2, option: PaymentOption?): Int? {
        // Only the first MAX_LEN rule counts. A missing option, element or rule list yields null,
        // and any exception thrown during lookup or parsing also yields null.
        return try {
            option?.getElement(type, definitions)
                ?.backendRuleList?.map { VerifyRule(type, it, null, null) }
                ?.firstOrNull { it.ruleType == ErrorCode8.MAX_LEN }
                ?.rule?.value?.let { CastIntegerProtector.parseInt(it) }
        } catch (e: Throwable) {
            null
        }
    }

    fun addSelection(selection: PaymentSelection2, clearExisting: Boolean) {
        if (clearExisting) {
            // `removeAll` compares with `equals`, so with `clearExisting` every equal entry goes
            // and exactly one copy ends up last. Without it, duplicates accumulate.
            this.selections.removeAll { it == selection }
        }
        this.selections.add(selection)
    }

    /**
     * Core verification engine: Runs validation rules.
     * Returns null if valid, or the failed rule's message and type if validation fails.
     */
    fun verifyElement(
        type: ElementType2,
        option: PaymentOption?,
        input: String?,
        scene: SceneType3?,
        results: List<ErrorCode8>?
    ): TaggedValue? {
        // 1. Config Switch Check
        val isEnabled = PipoCashierElementVerifierSettings.getConfig().mainSwitch

        // Both the main switch and the type's own switch must be on. Date types share one date
        // switch, NORMAL depends only on the main switch, BILLING_COUNTRY_REGION is always off,
        // and any other type throws.
        val switchOn = isEnabled && when (type) {
            ElementType2.CARD_NUMBER -> {
                val cardSettings = PipoCashierElementVerifierSettings.getConfig()
                cardSettings.cardNumberSwitch
            }
            ElementType2.CVV -> {
                val cardSettings = PipoCashierElementVerifierSettings.getConfig()
                cardSettings.cvvSwitch
            }
            ElementType2.HOLDER_NAME -> {
                val cardSettings = PipoCashierElementVerifierSettings.getConfig()
                cardSettings.cardHolderSwitch
            }
            ElementType2.ISSUE_DATE,
            ElementType2.ISSUE_DATE_YEAR,
            ElementType2.ISSUE_DATE_MONTH,
            ElementType2.EXPIRATION_DATE,
            ElementType2.EXPIRATION_DATE_YEAR,
            ElementType2.EXPIRATION_DATE_MONTH -> {
                val dateSettings = PipoCashierElementVerifierSettings.isDateSwitchOn()
                dateSettings
            }
            ElementType2.NORMAL -> PipoCashierElementVerifierSettings.getConfig().mainSwitch
            ElementType2.BILLING_CITY -> {
                val details = PipoCashierElementVerifierSettings.getConfig()
                details.billingCitySwitch
            }
            ElementType2.BILLING_STREET -> {
                val details = PipoCashierElementVerifierSettings.getConfig()
                details.billingStreetSwitch
            }
            ElementType2.BILLING_STATE -> {
                val details = PipoCashierElementVerifierSettings.getConfig()
                details.billingStateSwitch
            }
            ElementType2.BILLING_POSTAL_CODE -> {
                val details = PipoCashierElementVerifierSettings.getConfig()
                details.billingPostalCodeSwitch
            }
            ElementType2.BILLING_COUNTRY_REGION -> false
            else -> throw UnknownStateException()
        }

        // A switched-off type returns null, the same value as a passing check.
        if (!switchOn) {
            CashierLogger.forTag("Cashier").log(
                Log.INFO,
                "verifyElement returns due to switch off: $type"
            )
            return null
        }

        // 2. Retrieve Rules
        val backendRules = option?.getElement(type, definitions)
            ?.backendRuleList?.map { VerifyRule(type, it, null, null) }

        // Local rules are only added when the backend provides a rule list
        val activeRules = backendRules?.filter { !it.ruleType.local }?.toMutableList()
            ?.apply { addAll(rules.filter { it.elementType == type }) }
        // Ordinal order sets check priority. UNSUPPORTED rules are removed, and a non-empty
        // `results` keeps only the listed types: for example, `results = [REGEX]` runs only regex
        // rules.
        val sortedRules = activeRules?.sortedWith(compareBy<VerifyRule> { it.ruleType.ordinal })?.filter {
            it.ruleType != ErrorCode8.UNSUPPORTED && (results.isNullOrEmpty() || results.contains(it.ruleType))
        }

        CashierLogger.forTag("Cashier").log(
            Log.INFO,
            "Available verifier len: ${sortedRules?.size}, target value len: ${input?.length}"
        )

        // 3. Execution Phase: Priority Check (First Failure Breaks Chain)
        // Returns the error message of a rule, or null when the rule passes or does not apply
        fun checkRule(vr: VerifyRule): String? {
            // A rule applies only when its type lists this `scene` (which may be null) and
            // `supportContent` is true. Local rules delegate to `transform`, whose non-null result
            // is the error message.
            if (!(vr.ruleType.supportedScenes.contains(scene) && vr.ruleType.supportContent)) {
                return null
            }
            return if (vr.ruleType.local) {
                vr.transform?.invoke(input)
            } else {
                when (vr.ruleType) {
                    ErrorCode8.REQUIRED -> {
                        CashierLogger.forTag("Cashier").log(
                            Log.INFO,
                            "verifyRequired"
                        )
                        when {
                            // Null or blank input fails the required rule.
                            input != null && StringUtils4.isNotBlank(input) -> null
                            else -> vr.rule?.errorMsg
                        }
                    }

                    ErrorCode8.LEN_LIST -> {
                        // The value is a comma-separated list of allowed lengths, and null input
                        // counts as length 0. With "16,19", length 16 passes and 15 returns
                        // `errorMsg`. Any exception while parsing makes the rule pass.
                        runCatching {
                            CashierLogger.forTag("Cashier").log(
                                Log.INFO,
                                "verifyLenList"
                            )
                            val lenList = vr.rule?.value?.split(",")?.map { CastIntegerProtector.parseInt(it) }
                            val length = input?.length ?: 0
                            when {
                                lenList?.contains(length) == true -> null
                                else -> vr.rule?.errorMsg
                            }
                        }.getOrNull()
                    }

                    ErrorCode8.REGEX -> {
                        CashierLogger.forTag("Cashier")
                            .log(Log.INFO, "verifyRegex")
                        val pattern = vr.rule?.value ?: ""
                        // `Pattern.matches` requires the whole input to match, not just a
                        // substring.
                        if (Pattern.matches(pattern, input ?: "")) {
                            null
                        } else {
                            vr.rule?.errorMsg
                        }
                    }

                    ErrorCode8.MAX_YEAR_LEN -> {
                        CashierLogger.forTag("Cashier")
                            .log(Log.INFO, "verifyExpirationYear")
                        // Null input passes the year rule, because `return null` leaves
                        // `checkRule`.
                        input
                            ?: return null
                        runCatching {
                            val currentYear = LocalDate.now().year
                            val futureYears = vr.rule?.value?.let { CastIntegerProtector.parseInt(it) }
                                ?.let {
                                    // Two-digit codes of the current year and the following years
                                    val shortCodeSet = LinkedHashSet<String>()
                                    // Collects the last two digits of the current year through the
                                    // current year plus N, inclusive. If the year ends in 98 and N
                                    // is 3, the set is {98, 99, 00, 01}. The "00" prefix
                                    // guarantees at least two characters, and a negative N leaves
                                    // the set empty.
                                    if (it >= 0) {
                                        var tempYear = 0
                                        while (true) {
                                            val paddedYear = "00${currentYear + tempYear}"
                                            val twoDigits = paddedYear.substring(
                                                paddedYear.length - 2
                                            )
                                            shortCodeSet.add(twoDigits)
                                            if (tempYear == it) break
                                            tempYear++
                                        }
                                    }
                                    shortCodeSet
                                }
                                ?: return null
                            // An empty set passes. Input is compared as text, so "5" fails where
                            // "05" would match.
                            if (futureYears.isNotEmpty() && input !in futureYears) {
                                vr.rule?.errorMsg
                            } else {
                                null
                            }
                        }.getOrNull()
                    }

                    else -> null
                }
            }
        }

        // Iterate through rules, finding the first failure
        var errorMsg: String? = null
        var failedRule: VerifyRule? = null
        // The first applicable rule returning a non-blank message wins, and later rules are not
        // run. Blank messages count as passes.
        sortedRules?.let {
            for (verifyRule in it) {
                val message = checkRule(verifyRule)
                if (message != null && StringUtils4.isNotBlank(message)) {
                    errorMsg = message
                    failedRule = verifyRule
                    break
                }
            }
        }

        // 4. Log failure and return it
        val message = errorMsg ?: return null
        if (StringUtils4.isNotBlank(message)) {
            CashierLogger.forTag("Cashier").log(
                Log.INFO, "verify fail: $failedRule; Element string: $message; Element type: $type"
            )
        }

        val rule = failedRule
        // Pairs the message with the failed rule's type so callers know which check tripped.
        return if (StringUtils4.isNotBlank(message) && rule != null) {
            TaggedValue(message, rule.ruleType)
        } else {
            null
        }
    }
}
