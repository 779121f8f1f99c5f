/*
 * Holds a fixed, read-only table of ten section type keys, each paired with a factory that passes
 * its single string argument to the matching section constructor.
 */
package app.ui

object SectionRegistry {

    // 区块类型键 -> 区块工厂
    @JvmField
    val seaCombinedSkuMap: Map<String, (String) -> SectionModule> = mapOf(
        "waist_banner" to { c: String -> WaistBannerSection(c) },
        "sku_selector" to { c: String -> SkuSelectorSection(c) },
        "free_gift" to { c: String -> FreeGiftSection(c) },
        "add_note_statement" to { c: String -> AddNoteStatementSection(c) },
        "bonus_module" to { c: String -> BonusModuleSection(c) },
        "platform_promotion" to { c: String -> PlatformPromotionSection(c) },
        "payment_methods" to { c: String -> PaymentMethodsSection(c) },
        "order_summary" to { c: String -> OrderSummarySection(c) },
        "privacy_policy_statement" to { c: String -> PrivacyPolicyStatementSection(c) },
        "extra_fee_statement" to { c: String -> ExtraFeeStatementSection(c) }
    )
}
