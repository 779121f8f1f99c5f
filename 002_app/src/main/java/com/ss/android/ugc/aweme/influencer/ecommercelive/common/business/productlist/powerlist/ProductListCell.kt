/*
 * Renders one product row in a list: the image, a title with brand logos, the prices, a click that
 * opens the product detail, and a one-time show event per product. Two view models are reached
 * through AssemVMLazy. The global one supplies the root data (room, author, page). The
 * product-list one handles opening the product and holds the set of product ids already reported.
 * Root data comes either from a dedicated lazy when cellMode is negative, or from a cache filled
 * on first read. Widgets wrap itemView lazily, so they are first built during onBindItemView,
 * after onCreateItemView has produced the view.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.powerlist

import app.ui.ActivityScope
import app.ui.ApplicationScope
import app.ui.AuctionIconType
import app.ui.DarkModeUtils
import app.ui.DefaultScope
import app.ui.DefaultViewModelFactory
import app.ui.EventLogger
import app.ui.FeatureFlags
import app.ui.FragmentScope
import app.ui.ImageUrlBuilder
import app.ui.ImageWidget
import app.ui.ListUtils
import app.ui.LiveFeatureFlags
import app.ui.LogoTitleView
import app.ui.ModuleEventParams
import app.ui.PriceBinder
import app.ui.PriceInfo
import app.ui.ProductListItem
import app.ui.RootDataSettings
import app.ui.TitleWidget
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.viewmodel.ProductListViewModel

import online.lihon.tiktok.R

class ProductListCell : PowerCell<ProductListItem>() {
    // Root data read once from the global view model state and cached here
    var cachedRootData: RootData? = null

    /**
     * Fixed once per cell from RootDataSettings.VALUE. A negative value routes rootData through
     * rootDataLazy; zero or positive uses the cachedRootData path.
     */
    val cellMode: Int = RootDataSettings.VALUE

    /**
     * The scope is the constant ActivityScope, so the first when branch builds the lazy. Every
     * owner producer in that branch returns this cell, and the factory lambda returns its argument
     * unchanged. The key is the view model's class name, so lookups in the same owner share one
     * instance.
     */
    val globalViewModel: BillboardGlobalViewModel by run {
        val scope: Any = ActivityScope
        val viewModelClass = BillboardGlobalViewModel::class
        val keyFactory = { viewModelClass.java.name }
        // Returns the incoming state as is and ignores the second argument.
        val argumentsAcceptor = { state: Any?, _: Any? -> state }
        when {
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@ProductListCell },
                { this@ProductListCell },
                { this@ProductListCell },
                argumentsAcceptor,
                { this@ProductListCell },
                null,
                { this@ProductListCell }
            )
            scope is FragmentScope -> {
                val hostProducer = { this@ProductListCell }
                val ownerProducer = { this@ProductListCell }
                // Resolves the fragment-scoped owner once, on first use, and reuses it for every
                // producer in this branch.
                val scopedOwner = lazy { scope.resolve(hostProducer) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    ownerProducer,
                    argumentsAcceptor,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value }
                )
            }
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@ProductListCell },
                { this@ProductListCell },
                { this@ProductListCell },
                argumentsAcceptor,
                { this@ProductListCell },
                null,
                { this@ProductListCell }
            )
            scope == ApplicationScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@ProductListCell },
                { this@ProductListCell },
                { this@ProductListCell },
                argumentsAcceptor,
                null,
                null,
                { this@ProductListCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * The scope is the constant DefaultScope, so the branch keyed on DefaultScope is chosen, with
     * this cell as owner.
     */
    val vm: ProductListViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = ProductListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: Any?, _: Any? -> state }
        when {
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@ProductListCell },
                { this@ProductListCell },
                { this@ProductListCell },
                argumentsAcceptor,
                { this@ProductListCell },
                null,
                { this@ProductListCell }
            )
            scope is FragmentScope -> {
                val hostProducer = { this@ProductListCell }
                val ownerProducer = { this@ProductListCell }
                val scopedOwner = lazy { scope.resolve(hostProducer) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    ownerProducer,
                    argumentsAcceptor,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value }
                )
            }
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@ProductListCell },
                { this@ProductListCell },
                { this@ProductListCell },
                argumentsAcceptor,
                { this@ProductListCell },
                null,
                { this@ProductListCell }
            )
            scope == ApplicationScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@ProductListCell },
                { this@ProductListCell },
                { this@ProductListCell },
                argumentsAcceptor,
                null,
                null,
                { this@ProductListCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built only when cellMode is negative, and null otherwise. The rootData getter applies the
     * same check before using the non-null assertion, so the two must stay in step.
     */
    private val rootDataLazy: Lazy<RootData>? = if (cellMode < 0) {
        lazy {
            globalViewModel.state.rootData
        }
    } else null

    /**
     * Each widget wraps itemView and is created on first access. It must not be read before
     * onCreateItemView has run.
     */
    private val imageWidget by lazy {
        ImageWidget(itemView)
    }

    private val titleWidget by lazy {
        TitleWidget(itemView)
    }

    private val infoWidget by lazy {
        PriceBinder(itemView)
    }

    /**
     * With cellMode -1, every read returns the lazy value, fetched once. With cellMode 0, the
     * first read copies globalViewModel.state.rootData into cachedRootData, and later reads return
     * that copy even if the global state changes. Setting cachedRootData from outside overrides
     * the fetch.
     */
    val rootData: RootData
        get() {
            // A negative mode takes the root data from its own lazy source instead of the cache
            if (cellMode < 0) {
                return rootDataLazy!!.value
            }
            var data = cachedRootData
            if (data == null) {
                data = globalViewModel.state.rootData
                cachedRootData = data
            }
            return data
        }

    override fun onCreateItemView(parent: ViewGroup): View {
        // If either feature flag is on, the view is inflated through ViewUtils with attachToRoot
        // false. Otherwise PowerCell's own inflateItemView is used. Both paths use the same
        // layout.
        return if (FeatureFlags.isEnabled() || LiveFeatureFlags.isEnabled()) {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.bwx, parent, false)
        } else {
            this.inflateItemView(parent, R.layout.bwx)
        }
    }

    override fun onBindItemView(item: ProductListItem) {
        // Requests a 216 by 216 image of the live product select type. The same url string is
        // later handed to openProductDetail.
        val image = ImageUrlBuilder.buildImageUrl(item.imageUrl, 216, 216, AuctionIconType.LIVE_PRODUCT_IMAGE_SELECT)
        imageWidget.setImage(image, null)
        imageWidget.setImageStyle(5, null, item.imageCount, false)
        val widget = titleWidget
        // Each logo contributes the first url of its dark or light image, depending on the current mode
        (widget.view as LogoTitleView).setTitleWithLogos(item.title, item.logos?.mapNotNull { logo ->
            if (DarkModeUtils.isDarkMode(widget.context)) {
                // ListUtils.getOrNull yields null for an empty url list, and mapNotNull then drops
                // that logo. A logo without urls for the current mode therefore adds nothing to
                // the title.
                logo.darkModeImage?.urls?.let { ListUtils.getOrNull(0, it) }
            } else {
                logo.image?.urls?.let { ListUtils.getOrNull(0, it) }
            }
        }, null)
        (titleWidget.view as TextView).maxLines = 2
        val priceInfo = PriceInfo(item.price, item.originalPrice, item.couponPrice)
        infoWidget.bind(priceInfo)
        // The listener reads rootData when it is tapped, not when it is bound, and opens the
        // detail for this item with its built image url.
        ViewUtils.setOnClickListener(View.OnClickListener {
            vm.openProductDetail(rootData, item, image)
        }, itemView)
        val viewModel = vm
        val data = rootData
        // Report the module show event only once per product
        if (!viewModel.shownProductIds.contains(item.productId)) {
            // The id is recorded before logging. Later binds of the same product against this view
            // model, such as after scrolling, skip the event.
            viewModel.shownProductIds.add(item.productId)
            // The base parameters carry room, author, new-user flag and page name, with
            // "template_product_list" as the last argument. Module name and product id are then
            // added before the show event is logged.
            val params = ModuleEventParams.build(
                data.roomId, null, data.authorId, data.isNewUser, data.getPageName(), "template_product_list"
            )
            params["module_name"] = "template_product"
            params["product_id"] = item.productId
            EventLogger.log("livesdk_tiktokec_module_show", params)
        }
    }

}
