/*
 * Builds the checkout view model from stored demo settings and the incoming intent. Mock settings
 * are read from the key-value service and fed into a transformer that rewrites the intent. The
 * rewritten intent yields both the repository config and the protocol type. The protocol type then
 * chooses which data source and parser back the repository given to the view model.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

class CheckoutViewModelFactory(
    val intent: CheckoutIntent?,
    val session: CheckoutSession?,
    val mode: CheckoutMode = CheckoutMode.FullPageModel,
    val entryContext: UcpEntryContext = UcpEntryContext(
        EntryType.STANDARD, null, null, null, false
    ),
    val tracker: CheckoutTracker? = null,
    val protocolType: Int? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only CheckoutViewModel or one of its supertypes may be requested; anything else throws,
        // which lets the final cast to T hold.
        if (!modelClass.isAssignableFrom(CheckoutViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // 从 KeyValueStore 读取 Mock 配置
        val useMockProduct = RecommendationServiceHolder.getService().getString("ucp_demo.checkout_use_mock_product", "false") == "true"
        val mockVariantIds = if (useMockProduct) {
            val json = RecommendationServiceHolder.getService().getString("ucp_demo.checkout_mock_variant_ids", "")
            // The stored JSON is read as a list of strings; a null parse result becomes an empty
            // list.
            val mockVariantIdItemType = StringListTypeToken().type
            ((JsonParser4.fromJson(json, mockVariantIdItemType) as Iterable<String>?) ?: emptyList()).toList()
        } else emptyList()
        
        val mockMerchantDomain = if (useMockProduct) {
            RecommendationServiceHolder.getService().getString("ucp_demo.checkout_mock_merchant_domain", "")
        } else ""

        val transformer = ShopifyCheckoutTransformer(
            isTestModeEnabled = useMockProduct,
            mockVariantIds = mockVariantIds,
            mockMerchantDomain = mockMerchantDomain
        )
        val transformedIntent = intent?.let { transformer.transform(it) }

        val config = CheckoutIntentFactory2.create(transformedIntent)
        
        // Use initial protocolType if provided, otherwise derive from intent
        val initialProtocolType = protocolType ?: (transformedIntent?.passThrough?.get("protocol_type")?.toIntOrNull() ?: 0)
        
        // With protocolType null and a pass-through "protocol_type" of "1", the value is 1 and the
        // ACP gateway pair is used. A missing or non-numeric value gives 0 and selects the other
        // pair.
        val components: CheckoutSceneComponents = if (initialProtocolType == 1) {
            CheckoutSceneComponents(ACPCheckoutGateway(), CheckoutLegacyMapper())
        } else {
            // Any other protocol type
            CheckoutSceneComponents(CheckoutRepository2(), CheckoutLegacyGateway())
        }

        val repository = CheckoutRepository(
            protocolType = initialProtocolType,
            config = config,
            dataSource = components.checkoutGateway,
            parser = components.mapper
        )

        return CheckoutViewModel(
            transformedIntent,
            session,
            repository,
            transformer,
            mode,
            entryContext,
            tracker,
            initialProtocolType
        ) as T
    }
}
