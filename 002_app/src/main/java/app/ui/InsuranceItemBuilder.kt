/*
 * Turns an InsuranceNode into exactly one InsuranceRenderItem for the insurance section, taking
 * the title and text from the node's module and the prices, status and selection state from its
 * optional info.
 */
package app.ui

class InsuranceItemBuilder(
    key: String,
    name: String
) : ModuleBuilder(InsuranceSection::class.java, key, name) {

    override fun build(
        context: ModuleContext,
        node: ModuleNode
    ): List<BaseItem> {
        val insuranceNode = node as InsuranceNode
        // Without a module no item is built and the section renders nothing.
        val module = insuranceNode.module ?: return emptyList()
        val info = insuranceNode.info

        // The reason appears only while the info is unavailable; a null info still shows the radio
        // button, stays unchecked and reports "unselected".
        val item = InsuranceRenderItem(
            key = key,
            name = name,
            title = module.title.orEmpty(),
            description = module.defaultText,
            reason = info?.abnormalDescription?.takeIf { info.isUnavailable },
            productName = info?.insuranceProductNameLocale,
            productPrice = info?.insurancePremiumPayment?.getPriceStr(),
            productPriceBeforePromotion = info?.insurancePremiumBeforePromotion
                ?.getPriceStr()
                ?.takeIf {
                    // The pre-promotion price survives only if it is non-blank and differs from
                    // the paid price string, so equal prices such as "5.00" and "5.00" drop it.
                    it.isNotBlank()
                            && it != info.insurancePremiumPayment?.getPriceStr()
                },
            selectStatus = info?.selectInsuranceStatus(true) ?: "unselected",
            showRadioButton = info?.isUnavailable != true,
            checked = info?.checkInsurance() == true,
        )
        item.layoutConfig = context.layoutConfig
        return listOf(item)
    }
}
