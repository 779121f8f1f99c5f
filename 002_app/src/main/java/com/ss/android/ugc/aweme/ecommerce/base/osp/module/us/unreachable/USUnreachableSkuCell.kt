/*
 * Binds a list row for a packed SKU that cannot be delivered, filling the image, title, sale
 * properties, price and an unavailability notice from item.originPackedSku. The row reads
 * OrderSubmitAssemViewModel for card colors, container value and extra params, and uses them to
 * build a PurchaseNoticeHelper that the cell keeps and reuses across rebinds. If the SKU's
 * quantity is editable, a QuantityCounterView is shown and sends changes back through the view
 * model. Otherwise a read-only quantity text is shown. A card-style branch replaces the price with
 * a discount label.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActivityVMScope
import app.ui.BackgroundBuilder
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DensityUtils
import app.ui.DiscountLabelView
import app.ui.HostVMScope
import app.ui.ImageLoadTracker
import app.ui.ImageLoader
import app.ui.ImagePriority
import app.ui.ImageTarget
import app.ui.ItemClickTracker
import app.ui.ItemExposeTracker
import app.ui.ListItem
import app.ui.NoticeHelperConfig
import app.ui.ParentVMScope
import app.ui.ProductTitleView
import app.ui.PurchaseNoticeHelper
import app.ui.PurchaseNoticeHelperImpl
import app.ui.QuantityCounterView
import app.ui.RtlUtils
import app.ui.ThemeColors
import app.ui.ViewInflater
import app.ui.ViewUtils
import app.ui.bind
import app.ui.bindEvent
import app.ui.collapse
import app.ui.hide
import app.ui.show
import app.ui.summarize
import app.ui.toSkuInfo
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.USPackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class USUnreachableSkuCell : ECPowerCell() {

    // per-cell notice helper, created on first bind
    private var debugBitmaskView: PurchaseNoticeHelperImpl? = null

    /**
     * Set on the first bind that has an editable quantity, so the counter's click trackers are
     * attached once for the life of this cell, even when it is later rebound to other items.
     */
    private var debugMatchByView = false

    /**
     * Read once at construction. A negative value selects the lazy helper below and any other
     * value selects debugBitmaskView. Both checks in onBindItemView read this same fixed value.
     */
    private val creationVmLazy: Int = NoticeHelperConfig.mode

    val viewModel: OrderSubmitAssemViewModel by run {
        // With scope fixed to DefaultVMScope, the first branch builds the delegate, keyed by the
        // view model's class name, from this cell's host fragment, store owner, lifecycle owner,
        // activity and view.
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcquirer: () -> Unit = { }
        when {
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { },
                { hostFragment() },
                { hostViewModelStoreOwner() },
                { hostLifecycleOwner() },
                argumentsAcquirer,
                { hostActivity() },
                null,
                { hostView() },
            )
            // Finds the parent owner lazily through the host fragment and takes fragment, store
            // owner, activity and view from it, while keeping this cell's own lifecycle owner.
            scope is ParentVMScope -> {
                val fragmentProvider = { hostFragment() }
                val parentOwner = lazy { scope.findOwner(fragmentProvider) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { parentOwner.value.hostFragment() },
                    { parentOwner.value.hostViewModelStoreOwner() },
                    { hostLifecycleOwner() },
                    argumentsAcquirer,
                    { parentOwner.value.hostActivity() },
                    { parentOwner.value.hostLifecycleOwner() },
                    { parentOwner.value.hostView() },
                )
            }
            scope == HostVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { },
                { hostFragment() },
                { hostViewModelStoreOwner() },
                { hostLifecycleOwner() },
                argumentsAcquirer,
                { hostActivity() },
                null,
                { hostView() },
            )
            else -> {
                // Any scope other than the four handled kinds is rejected. The activity branch
                // passes hostActivity() where the other branches pass the lifecycle owner.
                if (scope != ActivityVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    { },
                    { hostFragment() },
                    { hostViewModelStoreOwner() },
                    { hostActivity() },
                    argumentsAcquirer,
                    null,
                    null,
                    { hostView() },
                )
            }
        }
    }

    // shared notice helper, only used when the configured mode is negative
    private val debugScoreView: Lazy<PurchaseNoticeHelper>? = if (creationVmLazy < 0) lazy {
        // Built with the same four view-model values as the fallback in onBindItemView, so both
        // paths configure the helper the same way.
        PurchaseNoticeHelperImpl(
            darkNoticeStyle = viewModel.darkCardColors,
            buildContainer = viewModel.diContainer,
            audienceEndFragment = viewModel.audienceEndFragment,
            extraInfo = viewModel.extraParams,
        )
    } else null

    override fun onBindItemView(item: ListItem) {
        item as USPackedSku

        // us package sku
        val skuInfo = item.originPackedSku
        // The tracker lambdas capture exposedSku, so exposure is keyed on its hashCode and reports
        // its unavailable flag for the SKU of this bind.
        val exposedSku = skuInfo.toSkuInfo()
        itemView.findViewById<View>(R.id.us_unreachable_counter).bind(
            ItemExposeTracker(),
            { exposedSku.hashCode() },
            { exposedSku.hasIsUnavailable() },
        )
        val productImage = skuInfo.image
        // product image
        val imageUrlModel = productImage?.toImageUrlModel()
        if (imageUrlModel != null) {
            // The start time is stored on the shared ImageLoadTracker before the request is
            // submitted, so each bind that has an image overwrites it.
            ImageLoadTracker.imageLoadStartTime = SystemClock.elapsedRealtime()
            val requestBuilder = ImageLoader.load(imageUrlModel)
            requestBuilder.priority = ImagePriority.HIGH
            requestBuilder.tag("product_image_tag")
            requestBuilder.into(itemView.findViewById<ImageTarget>(R.id.sz0))
            ViewUtils.submit(requestBuilder)
            // Load tracking fires only when diContainer is 0 or 2 and extraParams is non-null. It
            // reports 1 for a non-empty URL model and 0 otherwise, e.g. an empty model with
            // diContainer 2 reports 0.
            if (viewModel.diContainer == 0 ||
                viewModel.diContainer == 2
            ) {
                val props = viewModel.extraParams
                if (props != null) {
                    ImageLoadTracker.trackImageLoad(if (!imageUrlModel.isEmpty()) 1 else 0, props)
                }
            }
        }

        // product name
        val productNameView = itemView.findViewById<ProductTitleView>(R.id.t0z)
        productNameView.bindTitle(
            productName = skuInfo.productName,
            promotionLogos = skuInfo.promotionLogos
        )

        // sku properties
        itemView.findViewById<TextView>(R.id.t0m).text = skuInfo.salePropsStr

        // sku price
        itemView.findViewById<TextView>(R.id.stn).text = skuInfo.price?.realPrice?.priceStr

        // A fresh conversion of the same packed SKU is passed to the notice, both as its data and
        // as the source of noticeText().
        val oldFlagValue = skuInfo.toSkuInfo()
        val componentInstance: PurchaseNoticeHelper = if (creationVmLazy < 0) {
            // Non-null here because the lazy was created under the same negative check on the
            // fixed creationVmLazy.
            debugScoreView!!.value
        } else {
            // Created on the first bind and stored, so later binds of this cell reuse the same
            // helper.
            debugBitmaskView ?: PurchaseNoticeHelperImpl(
                darkNoticeStyle = viewModel.darkCardColors,
                buildContainer = viewModel.diContainer,
                audienceEndFragment = viewModel.audienceEndFragment,
                extraInfo = viewModel.extraParams,
            ).also { debugBitmaskView = it }
        }
        // unreachable notice
        componentInstance.bindNotice(
            itemView.findViewById<TuxTextView>(R.id.us_unreachable_notice_text),
            oldFlagValue, oldFlagValue.noticeText(), null, null)

        // A null quantityControlInfo counts as not editable and takes the read-only branch.
        if (skuInfo.quantityControlInfo?.quantityEditable == true) {
            val packedSku = item.originPackedSku
            itemView.findViewById<View>(R.id.lpw)?.hide()

            val counterView = itemView.findViewById<QuantityCounterView>(R.id.us_unreachable_counter)
            val noticeTextView =
                itemView.findViewById<View>(R.id.us_unreachable_notice_text)
            if (counterView != null) {
                counterView.show()
                val counterSku = packedSku.toSkuInfo()
                val extraInfo = viewModel.buildExtras(false)

                // tracking events are registered only once per cell
                if (!debugMatchByView) {
                    debugMatchByView = true
                    counterView.bindEvent(ItemClickTracker()) {
                        this.skuInfo = counterSku
                        this.extraInfo = extraInfo
                    }
                    counterView.bindEvent(ItemClickTracker()) {
                        this.skuInfo = counterSku
                        this.extraInfo = extraInfo
                    }
                }
                // These setters run on every bind, so a recycled cell takes the new item's SKU,
                // limit and quantity even though the trackers were attached only once.
                counterView.skuId = counterSku.skuId ?: ""
                counterView.extraInfo = extraInfo
                counterView.quantityLimit = counterSku.quantityLimit
                counterView.quantity = counterSku.quantity
                counterView.sku = counterSku
                counterView.counterStyle = true
                counterView.counterBg = noticeTextView?.visibility == View.VISIBLE
                // Captures this bind's packedSku, and assigning replaces the previous listener, so
                // quantity updates go to the item currently shown.
                counterView.quantityChangeListener = { prevQuantity, currentQuantity ->
                    viewModel.updateQuantity(packedSku, prevQuantity, currentQuantity)
                }
                counterView.clickListener = {
                    viewModel.onCounterClick()
                }
            }

            itemView.findViewById<ConstraintLayout>(R.id.sz6).apply {
                // The counter layout uses a 53dp minimum height, compared with 85dp for the
                // read-only layout below.
                minHeight = DensityUtils.dp2px(53)
            }
        } else {
            itemView.findViewById<View>(R.id.lpw)?.show()
            itemView.findViewById<View>(R.id.us_unreachable_counter)?.hide()

            // Example: if summarize() returns "2", left-to-right layouts show "x 2" and
            // right-to-left layouts show "2 x".
            itemView.findViewById<TextView>(R.id.lpw)?.text =
                if (RtlUtils.isRtl(itemView.context)) "${item.originPackedSku.summarize()} x"
                else "x ${item.originPackedSku.summarize()}"

            itemView.findViewById<ConstraintLayout>(R.id.sz6).apply {
                minHeight = DensityUtils.dp2px(85)
            }
        }

        if (item.originPackedSku.hasCardStyle()) {
            // If the context, style info or light text is missing, the method returns here and
            // leaves the price and label visibility as an earlier bind set them.
            val context = itemView.context ?: return
            val cardStyleInfo = item.originPackedSku.skuCardStyleInfo ?: return
            val lightText = cardStyleInfo.titleLightText ?: return
            // The price view is collapsed and the label is shown, so the label's light text takes
            // the place of the price.
            itemView.findViewById<View>(R.id.stn)?.collapse()
            itemView.findViewById<View>(R.id.jgy)?.show()

            itemView.findViewById<DiscountLabelView>(R.id.jgy)?.apply {
                usLabelContentFromXml.text = lightText

                // The label background is a 1dp stroke in the theme color that R.attr.a0r resolves
                // to in this context.
                val defaultLabelContentBackground = BackgroundBuilder().apply {
                    strokeWidth = DensityUtils.dp2px(1)
                    strokeColor = ThemeColors.getColor(R.attr.a0r, context)
                }.build(context)
                setBackground(defaultLabelContentBackground)
            }
        } else {
            // Without a card style the price is shown and the label hidden, which undoes the other
            // branch on a recycled row.
            itemView.findViewById<View>(R.id.stn)?.show()
            itemView.findViewById<View>(R.id.jgy)?.hide()
        }
    }

    /**
     * Inflates R.layout.b4j with parent's context. onBindItemView looks up every view id it binds
     * inside this layout.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        ViewInflater.inflate(parent.context, R.layout.b4j, parent, false)
}
