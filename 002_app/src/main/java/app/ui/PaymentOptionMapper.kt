/*
 * Maps cashier recommendation data into a payment option source. The recommended and the full
 * section lists each become a list of areas, one per section, whose options are built from that
 * section's payment method groups. resolveType then looks at such areas to choose between the
 * normal and express display modes.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentOptionArea
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentOptionSource
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CashierBasicInfoData
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CustomizedInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.RawTextAndIcon
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.RecInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.SectionInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POFormAutoFillInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption

object PaymentOptionMapper {
    /**
     * Returns null only when no recommendation info is given. Otherwise both area lists are built
     * from the same bank, bill account, billing, customized and autofill inputs, and a null
     * country becomes an empty string.
     */
    @JvmStatic
    fun buildSource(
        cashier: RecInfo?,
        autoFillInfo: POFormAutoFillInfo?,
        tcc: List<*>?,
        bankList: List<*>?,
        billAccountList: List<*>?,
        billingInfo: CashierBasicInfoData?,
        country: String?,
        customizedInfo: CustomizedInfo?,
        countryNCity: String?
    ): PIPOPaymentOptionSource? {
        if (cashier == null) {
            return null
        }
        val recArea = buildAreas(country, cashier.recSectionList, bankList, billAccountList, tcc, billingInfo, customizedInfo, countryNCity, autoFillInfo)
        val allArea = buildAreas(country, cashier.allSectionList, bankList, billAccountList, tcc, billingInfo, customizedInfo, countryNCity, autoFillInfo)
        return PIPOPaymentOptionSource(
            country.orEmpty(),
            tcc,
            recommendArea = recArea,
            allMethodArea = allArea
        )
    }

    /**
     * Builds one area per section, in order, with a new option builder for each section; a null
     * section list yields an empty list. A group with a non-empty group code adds at most one
     * option, since a null from buildOption is dropped. A group without a code adds options from
     * each of its sort items.
     */
    @JvmStatic
    fun buildAreas(
        country: String?,
        sectionList: List<SectionInfo>?,
        bankList: List<*>?,
        billAccountList: List<*>?,
        tcc: List<*>?,
        billingInfo: CashierBasicInfoData?,
        customizedInfo: CustomizedInfo?,
        countryNCity: String?,
        autoFillInfo: POFormAutoFillInfo?
    ): List<PIPOPaymentOptionArea> {
        val result = ArrayList<PIPOPaymentOptionArea>()
        sectionList?.forEach { sectionInfo ->
            val groupList = sectionInfo.groupList
            val builder = PIPOPaymentMethodOptionBuilder(country, groupList, tcc, bankList, billAccountList, billingInfo, customizedInfo, countryNCity, autoFillInfo)
            val areaType = sectionInfo.code
            val title = sectionInfo.title
            val subtitle = sectionInfo.displayAmount
            val options = ArrayList<PaymentOption>()
            groupList?.forEach { groupInfo ->
                    if (StringUtils2.isNotEmpty(groupInfo.paymentMethodGroupCode)) {
                        when {
                            // This type check runs first, so a display_in_single_pm group gets
                            // NORMAL_SUB even when its code is the bank transfer code.
                            groupInfo.paymentMethodGroupType == "display_in_single_pm" -> {
                                val key = PaymentKeyUtils.buildKey(
                                    groupInfo.paymentMethodGroupCode,
                                    groupInfo.paymentMethodGroupType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                builder.buildOption(key) {
                                    builder.generateCbiPaymentOptionList(groupInfo, key, PaymentOptionType.NORMAL_SUB)
                                }?.let(options::add)
                            }
                            // The bank transfer group is keyed with its fixed code and uses the
                            // bank transfer template type.
                            groupInfo.paymentMethodGroupCode == "pm_pi_bt_banktransfer_c_d" -> {
                                val key = PaymentKeyUtils.buildKey(
                                    "pm_pi_bt_banktransfer_c_d",
                                    groupInfo.paymentMethodGroupType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                builder.buildOption(key) {
                                    builder.generateCbiPaymentOptionList(groupInfo, key, PaymentOptionType.BANK_TRANSFER_TEMPLATE)
                                }?.let(options::add)
                            }
                            else -> {
                                val key = PaymentKeyUtils.buildKey(
                                    groupInfo.paymentMethodGroupCode,
                                    groupInfo.paymentMethodGroupType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                // Only the pm_pi_ccdc_all group uses CCDC_TEMPLATE; every other
                                // coded group falls back to NORMAL_SUB.
                                val t = if (groupInfo.paymentMethodGroupCode == "pm_pi_ccdc_all") {
                                    PaymentOptionType.CCDC_TEMPLATE
                                } else {
                                    PaymentOptionType.NORMAL_SUB
                                }
                                builder.buildOption(key) {
                                    builder.generateCbiPaymentOptionList(groupInfo, key, t)
                                }?.let(options::add)
                            }
                        }

                    } else {
                        // Groups without a code are flattened, and each sort item may add any
                        // number of NORMAL options through the callback.
                        groupInfo.sortList?.forEach { sortItem ->
                            builder.addSortItemOptions(
                                sortItem,
                                PaymentOptionType.NORMAL,
                                null,
                                null,
                                null
                            ) { options.add(it) }
                        }
                    }
                }
            // The area is added even when it ends up with no options; its fourth field is always
            // null here.
            result.add(
                PIPOPaymentOptionArea(
                    areaType,
                    title,
                    subtitle,
                    null,
                    options
                )
            )
        }
        return result
    }

    /**
     * A non-empty show-more-methods title forces NORMAL. Otherwise EXPRESS is returned only if
     * every area that has options holds exactly one, and that option's legacy method is default or
     * has a default sub method. For example, areas [empty, one default option] give EXPRESS, one
     * area with two options gives NORMAL, and no areas at all give EXPRESS.
     */
    @JvmStatic
    fun resolveType(
        areas: List<PIPOPaymentOptionArea>,
        rawText: RawTextAndIcon?,
    ): CashierDisplayMode {
        if (rawText?.showMoreMethodsTitle.isNullOrEmpty().not()) {
            return CashierDisplayMode.NORMAL
        }
        if (areas.isNotEmpty()) {
            for (area in areas) {
                if (area.paymentOptions.isEmpty()) {
                    continue
                }
                if (area.paymentOptions.size == 1) {
                    val pm = area.paymentOptions[0].legacyPM
                    if (pm != null) {
                        if (pm.isDefault == true) {
                            continue
                        }
                        if (!pm.subPaymentMethods.isNullOrEmpty()) {
                            val subDefault = pm.subPaymentMethods?.firstOrNull { it.isDefault == true }
                            if (subDefault != null) {
                                continue
                            }
                        }
                    }
                }
                // Reached for an area with two or more options, or for a single option whose
                // legacy method is null or has no default at any level.
                return CashierDisplayMode.NORMAL
            }
        }
        return CashierDisplayMode.EXPRESS
    }
}
