/*
 * Binds one transport row on the map detail page: a cover image, POI name, category, a distance
 * label and a transport icon, all read from the bound TransportCellItem's card. onItemViewCreated
 * looks the views up once and caches them in nullable fields, and onBindItemView reads those
 * fields on every bind, so view creation must run first. The page ViewModel is resolved lazily
 * through AssemVMLazy, with the scope fixed to DefaultVMScope. The cover is loaded by building an
 * image request, sizing it to the cover view's layout params and submitting it at high priority.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.cell

import app.ui.CurrentVMScope
import app.ui.DefaultVMScope
import app.ui.DependentStateProvider
import app.ui.DependentVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DynamicIconToken
import app.ui.ImageDisplayConfig
import app.ui.ImageFallback
import app.ui.ImagePriority
import app.ui.ImageRequestFactory
import app.ui.ImageRoundingConfig
import app.ui.ImageSizeBinder
import app.ui.ListItem2
import app.ui.NumberUtils
import app.ui.RootVMScope
import app.ui.TransportCellItem
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewDelegateUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.view.View

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM

import online.lihon.tiktok.R

class PoiMapDetailTransportVerticalCell : PowerCell() {
    // 按 VMScope 创建页面 ViewModel
    val pageVM: PoiMapDetailPageVM by run {
        // The scope is fixed here, so the when below always takes its DefaultVMScope branch.
        val scope: Any = DefaultVMScope
        val kClass = PoiMapDetailPageVM::class
        val keyFactory = { kClass.java.name }
        val argumentsAcquirer = { args: Any? -> args }
        when {
            scope == DefaultVMScope -> AssemVMLazy(
                { kClass }, keyFactory, { state: Any? -> state },
                { this }, { this }, { this }, argumentsAcquirer, { this }, null, { this }
            )
            scope is DependentVMScope -> {
                val ownerProducer = { this }
                val hierarchyProducer = { this }
                // In the dependent branch the scope/owner pair is built lazily once, and every
                // producer lambda shares that same pair.
                val parentOwner = lazy { scope to ownerProducer() }
                AssemVMLazy(
                    { kClass }, keyFactory, DependentStateProvider(),
                    { parentOwner.value }, { parentOwner.value }, hierarchyProducer, argumentsAcquirer,
                    { parentOwner.value }, { parentOwner.value }, { parentOwner.value }
                )
            }
            scope == CurrentVMScope -> AssemVMLazy(
                { kClass }, keyFactory, { state: Any? -> state },
                { this }, { this }, { this }, argumentsAcquirer, { this }, null, { this }
            )
            else -> {
                // Only RootVMScope gets past this check; any other unknown scope throws
                // IllegalArgumentException.
                if (scope != RootVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // The root branch passes null for two producers where the default branch passes
                // this.
                AssemVMLazy(
                    { kClass }, keyFactory, { state: Any? -> state },
                    { this }, { this }, { this }, argumentsAcquirer, null, null, { this }
                )
            }
        }
    }

    /**
     * These stay null until onItemViewCreated, and every use goes through ?., so a view that was
     * not found is skipped rather than causing a crash.
     */
    var coverImage: SmartImageView? = null
    var transportIcon: TuxIconView? = null
    var distanceText: TuxTextView? = null
    var poiNameText: TuxTextView? = null
    var categoryText: TuxTextView? = null

    override fun getLayoutId(): Int = R.layout.ea5

    override fun onBindItemView(item: ListItem2) {
        // The unchecked cast throws ClassCastException for any other item type, before super is
        // called.
        val cellItem = item as TransportCellItem
        super.onBindItemView(cellItem)

        val requestFactory = ImageRequestFactory(
            "poi_detail", "poi_map_detail_transport_cover",
            ImageDisplayConfig(
                itemView.context, ImageFallback.FALLBACK_13_PX,
                ImageRoundingConfig(DpConverter.dp(8)), null
            )
        )

        val card = cellItem.card
        val builder = requestFactory.load(UrlModelConverter.toUrlModel(card?.coverImg))
        builder.config.bindContext(itemView.context)
        // If the cover view or its context is null, the whole image load is skipped and nothing is
        // submitted.
        coverImage?.context?.let { ctx ->
            ImageSizeBinder.bind(
                builder, ctx,
                NumberUtils.orZero(coverImage?.layoutParams?.width),
                NumberUtils.orZero(coverImage?.layoutParams?.height),
                DimenUtils.toPx(DpConverter.dp(13)), DimenUtils.toPx(DpConverter.dp(13))
            )
            // Width and height fall back to 0 when the cover has no layout params.
            builder.resize(
                coverImage?.layoutParams?.width ?: 0,
                coverImage?.layoutParams?.height ?: 0
            )
            // Priority and target are both set before submit, so the request goes out already
            // configured.
            builder.config.priority = ImagePriority.HIGH
            builder.into(coverImage)
            builder.submit()
        }

        poiNameText?.text = cellItem.card?.poiName
        categoryText?.text = cellItem.card?.categoryName

        val distanceContent = cellItem.card?.addressInfo?.distanceContent
        // The label is shown again explicitly on each bind, because an earlier bind may have
        // hidden it.
        if (distanceContent != null) {
            distanceText?.text = distanceContent
            distanceText?.let { ViewVisibility.show(it) }
        } else {
            // 4 = View.INVISIBLE
            distanceText?.let { ViewUtils.setVisibility(4, it) }
        }

        // 读取 distanceIcon 并绑定到 tuxIconView
        val card2 = cellItem.card
        // The icon is only replaced when both distanceIcon and its parsed token exist; otherwise
        // the icon set by an earlier bind stays.
        card2?.addressInfo?.distanceIcon?.let { dynamicIcon: DynamicIcon ->
            val ctx = itemView.context
            dynamicIcon.parseDynamicToken(ctx)?.let { token: DynamicIconToken ->
                transportIcon?.setTuxIcon(TuxIconParams().apply {
                    tuxToken = token.tuxToken
                    mediaToken = token.mediaToken
                })
            }
        }

    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverImage = itemView.findViewById(R.id.s0o)
        itemView.findViewById<View>(R.id.s0n)
        transportIcon = itemView.findViewById(R.id.s0m)
        distanceText = itemView.findViewById(R.id.s0l)
        poiNameText = itemView.findViewById(R.id.s0r)
        categoryText = itemView.findViewById(R.id.s0q)

        ViewDelegateUtils.attach(itemView) { }

    }
}
