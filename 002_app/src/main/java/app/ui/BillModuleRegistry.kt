/*
 * Maps each bill module key to a builder that wraps the bill data in a BusinessObject. Every
 * builder receives the data and the list-creation context. Only some of them, such as shipping
 * address, payment, order summary, logistics and insurance, pass the context on; the rest use the
 * data alone.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

class BillModuleRegistry {

    /**
     * Because mapOf keeps insertion order, iterating this map follows the listing below. A
     * repeated key would silently replace the earlier entry, and a lookup of an unknown key
     * returns null.
     */
    val factories: Map<String, (BillInfoData, OspListCreationContext) -> BusinessObject> = mapOf(

        "shipping_address" to { data, ctx -> ShippingAddress2BO(data, ctx) },
        "shop_orders_new" to { data, _ -> ShopOrdersNewBO(data) },
        "platform_promotion" to { data, ctx -> PlatformPromotionBO(data, ctx) },
        "payment_methods" to { data, ctx -> PaymentBO(data, ctx) },
        "privacy_policy_statement" to { data, _ -> PrivacyPolicyBO(data) },
        "order_summary" to { data, ctx -> OrderSummaryBO(data, ctx) },
        "ineligible_items" to { data, ctx -> IneligibleItemsBO(data, ctx) },

        "addon_order" to { data, _ -> AddonOrderBO(data) },
        "extra_fee_statement" to { data, _ -> ExtraFeeHintBO(data) },
        "cpf" to { data, ctx -> CpfBO(data, ctx) },
        "email_authorization" to { data, _ -> EmailAuthorizationBO(data) },
        "add_note_statement" to { data, _ -> AddNoteStatementBO(data) },
        "user_right" to { data, _ -> UserRightBO(data) },

        "product_safety_module" to { data, _ -> ProductSafetyModuleBO(data) },
        "bonus_module" to { data, _ -> BonusModuleBO(data) },
        "refundable_sample_module" to { data, _ -> RefundableSampleBO(data) },
        "age_confirm_module" to { data, _ -> AgeConfirmBO(data) },
        "right_guidance_module" to { data, _ -> RightGuidanceBO(data) },
        "quantity" to { data, _ -> QuantityBO(data) },
        "free_gift" to { data, _ -> FreeGiftBO(data) },
        "logistics_module" to { data, ctx -> LogisticsModuleBO(data, ctx) },
        "sku_selector" to { data, _ -> SkuSelectorBO(data) },
        "user_virtual_info" to { data, _ -> UserVirtualInfoBO(data) },
        "digital_delivery" to { data, _ -> DigitalDeliveryBO(data) },
        "waist_banner" to { data, _ -> WaistBannerBO(data) },

        "sns_module" to { data, _ -> SnsModuleBO(data) },
        "insurance_module" to { data, ctx -> InsuranceModuleBO(data, ctx) },
        "pod_info" to { data, _ -> PodInfoBO(data) }
    )
}
