/*
 * Holds a fixed lookup from module keys to the functions that create each module for the US
 * full-screen layout.
 */
package app.ui

object ModuleRegistry2 {

    /**
     * Each value is a function reference that takes one String and returns a Module; a key missing
     * from the map yields null from get.
     */
    val usFullScreenMap: Map<String, (String) -> Module> = mapOf(
        "shipping_address" to ::shippingAddressModule,
        "shop_orders_new" to ::shopOrdersNewModule,
        "addon_order" to ::addonOrderModule,
        "platform_promotion" to ::platformPromotionModule,
        "payment_methods" to ::paymentMethodsModule,
        "privacy_policy_statement" to ::privacyPolicyStatementModule,
        "order_summary" to ::orderSummaryModule,
        "extra_fee_statement" to ::extraFeeStatementModule,
        "email_authorization" to ::emailAuthorizationModule,
        "user_right" to ::userRightModule,
        "refundable_sample_module" to ::refundableSampleModule,
        "bonus_module" to ::bonusModule,
        "age_confirm_module" to ::ageConfirmModule,
        "right_guidance_module" to ::rightGuidanceModule,
        "ineligible_items" to ::ineligibleItemsModule,
    )
}
