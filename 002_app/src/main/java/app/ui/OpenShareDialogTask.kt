/*
 * Builds the product share payload for a product detail page and opens the host share dialog. It
 * first awaits a page-link chain-key request on the IO dispatcher. It then builds two links: an
 * in-app product link from the page's request and track params, and an outward deep link. The
 * outward link comes from the response's affiliate schema, or else the share info's deep link, and
 * is tagged with allowlisted track params, account identifiers and optional og text. Price, sales
 * count, cover and seller avatar are formatted next and packed into a ShareProductInfo, which is
 * handed to the share service with a callback. Each of the four dependency services is resolved
 * the same way: through the plugin factory with load-time reporting when the plugin flag is on,
 * otherwise from the registry after initialization.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PageLinkInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.share.PdpShareLogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPdpPageDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPdpPageDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.share.IShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Suspends at the await below, so it must run inside a coroutine. The product id for the page-link
 * request comes from viewModel, while all other product, seller and tracking data come from
 * logicAssem's view model.
 */
suspend fun openShareDialogTask(
    viewModel: PdpViewModel,
    logicAssem: PdpShareLogicAssem,
    topActivity: Activity,
    pdpShareInfo: ShareInfo?
) {
    TraceLogger.beginSection("PdpShareLogicAssem@7870.openShareDialog\$1")
    // A missing product struct yields an empty product id, not a skipped request.
    val pageLinkInfo = PageLinkInfo(PdpInfo(viewModel.productPackStruct?.productId.orEmpty()), null)
    // The awaited result is cast to the chain-key response. Its data block may be null, so every
    // read below goes through safe calls.
    val response = CoroutineLauncher.async(
        CoroutineScopeFactory.create(Dispatchers2.io),
        null,
        null,
        GenPageLinkCoroutine(pageLinkInfo, null),
        3
    ).await() as GenPageLinkChainKeyResponse
    // The same page-link info sent in the request is serialized and forwarded as deepLinkJson in
    // the share payload.
    val shareDeepLinkJson = JsonUtils3.toJson(pageLinkInfo)
    val shareDeepLinkChainKey = response.data?.chainKey
    val shareNeedCards = response.data?.needCards
    // This is a var because, when the response carries no affiliate schema, it falls back to the
    // share info's deep link further down.
    var shareDeepLink = response.data?.affiliateSchema
    val pdpViewModel = logicAssem.getPdpViewModel()
    val productInfo = pdpViewModel?.productPackStruct
    // An explicitly passed share info takes precedence over the one stored on the product.
    val shareInfo = pdpShareInfo ?: productInfo?.shareInfo
    val shareProductId = productInfo?.productId.orEmpty()
    val shareProductTitle = productInfo?.baseInfo?.title.orEmpty()
    // In the plugin branch, the time taken by the factory call is reported along with the service
    // class name and a success flag (service != null). The cast below requires a non-null service
    // of the search interface.
    val searchService: IECommerceHostService? = if (FeatureFlags6.isMonsterPluginEnabled()) {
        ServiceLocator6.initializer.ensureInitialized()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val service = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false)
        ServiceLoadMonitor.report(
            elapsedRealtime,
            1,
            IEcomSearchDependencyService::class.java.name,
            service?.javaClass?.name,
            service != null
        )
        service
    } else {
        ServiceLocator6.initializer.ensureInitialized()
        ServiceLocator6.registry.getService(IEcomSearchDependencyService::class.java)
    }
    val ecomSearchShareService = (searchService as IEcomSearchDependencyService)
        .buildPdpShareParams(pdpViewModel?.enterParam?.trackParams, shareProductId)
    // An empty params map becomes null, so neither link gets an ec_search_share_params query
    // parameter.
    val shareEventExtra = if (ecomSearchShareService.isNotEmpty()) JsonUtils3.toJson(ecomSearchShareService) else null
    // This value is shared by both page_show_type assignments, so the two links report full screen
    // the same way.
    val skuFullScreen = "full_screen"
    val paramWrapper = pdpViewModel?.enterParam
    // The in-app link is empty unless both the view model and its enter params exist.
    val productDeeplink = if (pdpViewModel != null && paramWrapper != null) {
        val trackParamsForDp = paramWrapper.trackParams
        // Copying keeps the view model's own track params unchanged. LinkedHashMap preserves key
        // order in the serialized JSON, and an empty HashMap is used when there are none.
        val reportTrackParamsCopy =
            if (trackParamsForDp != null) LinkedHashMap(trackParamsForDp)
            else HashMap<String, Any>()

        reportTrackParamsCopy["EVENT_ORIGIN_FEATURE"] = "TEMAI"
        reportTrackParamsCopy["page_name"] = pdpViewModel.resolvePageName(pdpViewModel.currentScene())
        reportTrackParamsCopy["page_show_type"] =
            if (pdpViewModel.isFullScreen) skuFullScreen else "half_screen"
        productInfo?.logistic?.deliveryOption?.let { deliveryOption ->
            reportTrackParamsCopy["delivery_option"] = deliveryOption
        }
        // entrance_info is dropped before the params are serialized into the link.
        reportTrackParamsCopy.remove("entrance_info")
        // The builder has no scheme or path, so the result is only a query string. For example,
        // biz type 1 with no optional values gives
        // ?biz_type=1&requestParams=…&trackParams=…&fullScreen=true.
        val builder = Uri.Builder()
        pdpViewModel.bizType()?.let { businessType ->
            builder.appendQueryParameter("biz_type", businessType.toString())
        }
        builder.appendQueryParameter("requestParams", JsonUtils3.toJson(paramWrapper.requestParams))
        builder.appendQueryParameter("trackParams", JsonUtils3.toJson(reportTrackParamsCopy))
        shareDeepLinkChainKey?.let { shareDeepLinkChainKey ->
            builder.appendQueryParameter("chain_key", shareDeepLinkChainKey)
        }
        paramWrapper.orderRequestParams?.let { orderRequestParams ->
            builder.appendQueryParameter(
                "orderRequestParams",
                JsonUtils3.toJson(orderRequestParams)
            )
        }
        paramWrapper.pipeParams?.let { pipeParams ->
            builder.appendQueryParameter("pdp_pipe_params", pipeParams)
        }
        paramWrapper.visitReportParams?.let { visitReportParams ->
            builder.appendQueryParameter(
                "visitReportParams",
                JsonUtils3.toJson(visitReportParams)
            )
        }
        shareEventExtra?.let { searchShareParams ->
            builder.appendQueryParameter(
                "ec_search_share_params",
                searchShareParams
            )
        }
        // This is always "true" here, even though page_show_type above reflects the actual screen
        // mode.
        builder.appendQueryParameter("fullScreen", "true")
        builder.toString()
    } else {
        ""
    }
    // The affiliate schema from the response wins; the share info's deep link is used only when
    // the schema is absent.
    if (shareDeepLink == null) {
        shareDeepLink = shareInfo?.deepLink
    }
    // This whole block runs only when some deep link exists. Otherwise the outward link is an
    // empty string.
    val shareDpTrackParams = shareDeepLink?.let { deepLink ->
        val trackParamsForDp = pdpViewModel?.enterParam?.trackParams
        // This second copy differs from the in-app one: page_name is fixed, source_page_type and
        // entrance_form are blanked, enter_from_info marks an outside share, and author_id is
        // removed. It is null when the view model or its track params are missing.
        val dpTrackParams =
            if (pdpViewModel != null && trackParamsForDp != null) {
                val reportTrackParamsCopy =
                    LinkedHashMap(trackParamsForDp)

                reportTrackParamsCopy["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                reportTrackParamsCopy["page_name"] = "product_detail"
                reportTrackParamsCopy["source_page_type"] = ""
                reportTrackParamsCopy["entrance_form"] = ""
                reportTrackParamsCopy["enter_from_info"] = "product_share_outside"
                reportTrackParamsCopy["page_show_type"] =
                    if (pdpViewModel.isFullScreen) skuFullScreen else "half_screen"
                productInfo?.logistic?.deliveryOption?.let { deliveryOption ->
                    reportTrackParamsCopy["delivery_option"] = deliveryOption
                }
                reportTrackParamsCopy.remove("author_id")
                reportTrackParamsCopy.remove("entrance_info")
                reportTrackParamsCopy
            } else {
                null
            }

        // Only keys on the remote allowlist are forwarded; an empty list keeps all of them
        val defaultAllowedKeys = ShareParamsAllowlist.defaultKeys
        // The remote setting falls back to the defaults both as its default argument and when it
        // returns null.
        val allowedDpTrackParamKeys =
            SettingsManager.LIZLLL().LJIIIIZZ(
                "ecom_h5_share_params_allowlist",
                Array<String>::class.java,
                defaultAllowedKeys
            ) as Array<String>? ?: defaultAllowedKeys
        // With allowlist ["page_name"] and params {page_name, delivery_option}, only page_name is
        // kept. A null params map stays null, and an empty allowlist passes everything through.
        val filteredDpTrackParams =
            if (allowedDpTrackParamKeys.isNotEmpty() && dpTrackParams != null) {
                LinkedHashMap(
                    dpTrackParams.filterKeys { key ->
                        allowedDpTrackParamKeys.indexOf(key) >= 0
                    }
                )
            } else {
                dpTrackParams
            }

        // Resolved only on this path, so no ECUG service is loaded when there is no deep link.
        val ecugService: IECommerceHostService? = if (FeatureFlags6.isMonsterPluginEnabled()) {
            ServiceLocator6.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = ECUgPdpPageDependencyService.createIECUgPdpPageDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IECUgPdpPageDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator6.initializer.ensureInitialized()
            ServiceLocator6.registry.getService(IECUgPdpPageDependencyService::class.java)
        }
        // Receives the title, the first cover URL and the filtered params. The returned text
        // becomes og_info only if it is not blank.
        val handledShareText = (ecugService as IECUgPdpPageDependencyService).handlePdpShareInfo(
            shareProductTitle,
            shareInfo?.cover?.urls?.firstElement(),
            filteredDpTrackParams
        )

        val accountHostService: IECommerceHostService? = if (FeatureFlags6.isMonsterPluginEnabled()) {
            ServiceLocator6.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator6.initializer.ensureInitialized()
            ServiceLocator6.registry.getService(IAccountDependencyService::class.java)
        }
        val accountService = accountHostService as IAccountDependencyService
        // Parsing and calling buildUpon keeps the deep link's existing query parameters and
        // appends these after them. trackParams becomes "{}" when the filtered params are null,
        // and the user id is passed through UserCodeEncoder before it is appended.
        val shareDeepLinkWithUserData = UriProtector.parse(deepLink).buildUpon()
            .appendQueryParameter("trackParams", filteredDpTrackParams?.let { JsonUtils3.toJson(it) } ?: "{}")
            .appendQueryParameter("unique_id", accountService.getUniqueId())
            .appendQueryParameter("u_code", UserCodeEncoder.encode(accountService.getUserId()))
        shareEventExtra?.let { searchShareParams ->
            shareDeepLinkWithUserData.appendQueryParameter("ec_search_share_params", searchShareParams)
        }
        if (handledShareText.isNotBlank()) {
            shareDeepLinkWithUserData.appendQueryParameter("og_info", handledShareText)
        }
        shareDeepLinkWithUserData.toString().orEmpty()
    }.orEmpty()
    // An empty price shows "--", while a missing price yields an empty string.
    val shareFormatSoldPrice = productInfo?.baseInfo?.priceInfo?.realPrice?.let { soldPrice ->
        if (soldPrice.isEmpty()) {
            "--"
        } else {
            val priceBuilder = PriceTextBuilder()
            priceBuilder.append(soldPrice)
            priceBuilder.content.toString()
        }
    }.orEmpty()
    // Sales that fail to parse, or are below 10, give an empty string. For example, "25" is
    // formatted by CountFormatter6 into the string resource, while "9" shows nothing.
    val shareFormatSoldCount = productInfo?.baseInfo?.sales?.toLongSafely()?.takeIf { it >= 10L }?.let { soldCount ->
        topActivity.resources.getString(2131833371, CountFormatter6.format(soldCount))
    }.orEmpty()
    // An empty model is still passed when there is no cover. The cover URI fills both the URI and
    // the URL key, and missing dimensions become 0.
    val shareProductThumbUrlModel = UrlModel()
    shareInfo?.cover?.let { cover ->
        shareProductThumbUrlModel.setUri(cover.uri)
        shareProductThumbUrlModel.setUrlKey(cover.uri)
        shareProductThumbUrlModel.setUrlList(cover.urls)
        shareProductThumbUrlModel.setWidth(cover.width ?: 0)
        shareProductThumbUrlModel.setHeight(cover.height ?: 0)
    }
    val shareSellerId = productInfo?.sellerInfo?.sellerId.orEmpty()
    val shareSellerName = productInfo?.sellerInfo?.name.orEmpty()
    // Built the same way as the cover model, and also left empty when the seller has no avatar.
    val shareSellerAvatarUrlModel = UrlModel()
    productInfo?.sellerInfo?.avatar?.let { avatar ->
        shareSellerAvatarUrlModel.setUri(avatar.uri)
        shareSellerAvatarUrlModel.setUrlKey(avatar.uri)
        shareSellerAvatarUrlModel.setUrlList(avatar.urls)
        shareSellerAvatarUrlModel.setWidth(avatar.width ?: 0)
        shareSellerAvatarUrlModel.setHeight(avatar.height ?: 0)
    }
    // skuDetailShareLink receives the in-app query link, while skuDetailDeepLink receives the
    // outward link. needCards is true only when the response explicitly says true.
    val shareProductInfo = ShareProductInfo(
        productId = shareProductId,
        skuDetailTitle = shareProductTitle,
        skuDetailShareLink = productDeeplink,
        skuDetailDeepLink = shareDpTrackParams,
        skuFormatSoldPrice = shareFormatSoldPrice,
        skuFormatSoldCount = shareFormatSoldCount,
        skuShareUrlModel = shareProductThumbUrlModel,
        sellerId = shareSellerId,
        sellerName = shareSellerName,
        sellerAvatarUrlModel = shareSellerAvatarUrlModel,
        deepLinkJson = shareDeepLinkJson,
        needCards = shareNeedCards == true
    )
    // The callback receives both the page view model and the chain-key response that was awaited
    // above.
    val shareDialogCallback = ShareCallback3(viewModel, response)
    val shareDialogDsProps = PdpShareDsProps()
    // Resolved last, after the payload is complete, using the same plugin-or-registry pattern as
    // the other services.
    val shareHostService: IECommerceHostService? = if (FeatureFlags6.isMonsterPluginEnabled()) {
        ServiceLocator6.initializer.ensureInitialized()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val service = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
        ServiceLoadMonitor.report(
            elapsedRealtime,
            1,
            IShareDependencyService::class.java.name,
            service?.javaClass?.name,
            service != null
        )
        service
    } else {
        ServiceLocator6.initializer.ensureInitialized()
        ServiceLocator6.registry.getService(IShareDependencyService::class.java)
    }
    (shareHostService as IShareDependencyService)
        .shareProduct(topActivity, shareProductInfo, shareDialogCallback, shareDialogDsProps, null)
    // Closes the trace section opened at the start, using the same section name.
    TraceLogger.endSection("PdpShareLogicAssem@7870.openShareDialog\$1")
}
