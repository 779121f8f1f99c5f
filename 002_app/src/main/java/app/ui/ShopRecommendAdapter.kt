package app.ui

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import bind.SplitBindRunnable

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS10S0302000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import ecommerce.clicklisteners.ProductClickListener

import provider.PdpCallback
import provider.PdpDataProvider

class ShopRecommendAdapter(viewModel: PdpViewModel, fragment: ECBaseFragment, callback: PdpCallback):
    RecyclerAdapter<RecyclerView.ViewHolder>() {
    val fragment: ECBaseFragment = fragment
    val dataProvider: PdpDataProvider = callback
    val viewModel = viewModel
    val feeds = mutableListOf<Feed>()
    var pendingFeeds: List<Feed> = emptyList()
    var pageSource = ""
    var splitBindPending: Boolean = false
    var pendingBindIndex = 0

    override fun getItemCount() = feeds.size + 1

    override fun getItemViewType(position: Int) =
        if (position == itemCount - 1) {
            VIEW_TYPE_LOAD_MORE
        } else {
            VIEW_TYPE_PRODUCT
        }

    companion object {
        private const val VIEW_TYPE_PRODUCT = 0
        private const val VIEW_TYPE_LOAD_MORE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_TYPE_LOAD_MORE -> LoadMoreViewHolder(
                PdpResourcePreloader.inflate(parent.context, R.layout.azl, parent, false),
                this
            )
            else -> ShopProductViewHolder(parent, viewModel, pageSource, fragment, dataProvider)
        }
        run {
            try {
                holder.itemView.setTag(R.id.ex3, FragmentFinder.find(parent))
            } catch (e: Throwable) {
            }
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                val dest = StringBuffer("onCreateViewHolder getParent() != null crash hook, ")
                dest.append("holder ")
                dest.append(holder.javaClass.name)
                dest.append(" parent ")
                dest.append(parent.javaClass.name)
                dest.append(" viewType ")
                dest.append(viewType)
                var report = true
                try {
                    report = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (report) {
                    Logger.error(dest.toString())
                    // 已挂在其他父布局上时先移除，避免 addView 崩溃
                    val p = holder.itemView.parent as ViewGroup?
                    if (p != null) {
                        ViewExtensions.removeChild(holder.itemView, p)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            ErrorReporter.report(e)
        }
        DebugGuide.lastViewHolderName = holder.javaClass.name
        return holder
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ShopProductViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.koe)?.let{ tx ->
                tx.text = viewModel.shopRecommendResponse?.data?.title ?: ""
            }
            ExposureTracker.track(holder.itemView, TextFadeEffect(), AFwS137S0000000_16_I1.`get$arr$`(716),
                AwS550S0100000_16_I1(this, 1202))
            return
        }else{
            if(itemCount >= 1) {
                // 获取真实索引
                val realPosition = position % itemCount

                ListProtector.get(feeds, realPosition)?.let { feed ->
                    val shopProduct = feed.shopProduct
                    val coverImage = shopProduct?.cover?.image
                    val coverRequest = ImageLoader.load(coverImage).apply {
                        actualScaleType = ScaleType.FIT_CENTER
                        placeholderRes = R.drawable.b7_
                        placeholderScaleType = ScaleType.CENTER
                        callerId("ShopPhaseTwoRecommendProductVH")
                        loadOptions = holder.dataProvider.getImageLoadOptions()
                    }
                    coverRequest.into(holder.imageView)
                    ViewExtensions.displayImage(coverRequest)
                    UiUtils.setSize(holder.imageView, holder.dataProvider.getImageSize(),
                        holder.dataProvider.getImageSize())

                    // 设置标题字体和颜色
                    feed.shopProduct?.title?.title?.let {
                        holder.titleView.text = feed.shopProduct?.title?.title
                        holder.titleView.setTuxFont(61)
                        holder.titleView.setTextColorRes(R.attr.a2a)
                    }

                    // 物流标签（placement 3），优先使用配置了样式的标签
                    val placementLabels = feed.shopProduct?.placementLabels
                    val logisticsLayout = holder.itemView.findViewById<LinearLayout>(R.id.of5)
                    val logisticsIcon = holder.itemView.findViewById<SmartImageView>(R.id.of4)
                    val logisticsText = holder.itemView.findViewById<TuxTextView>(R.id.of6)
                    val tagStyles = SettingsManager.getInstance().getValue(
                        "ec_pdp_store_recommend_logistics_tag_style",
                        LogisticsTagStyleMap::class.java,
                        LogisticsTagStyleSetting.DEFAULT_VALUE
                    ) ?: LogisticsTagStyleSetting.DEFAULT_VALUE
                    val logisticsLabels = placementLabels?.firstOrNull { it.placement == 3 }?.promotionLabels
                    val styledLabel = logisticsLabels?.firstOrNull {
                        it.text != null && tagStyles[it.type.toString()] != null
                    }
                    if (styledLabel != null) {
                        LogisticsTagBinder.bindLogisticsTag(logisticsLayout, logisticsIcon, logisticsText, styledLabel,
                            tagStyles[styledLabel.type.toString()])
                    } else if (logisticsLabels != null) {
                        val supportedLabel = logisticsLabels.firstOrNull {
                            it.text != null && LogisticsTagBinder.supportedLabelTypes.contains(it.type)
                        }
                        if (supportedLabel != null) {
                            LogisticsTagBinder.bindLogisticsTag(logisticsLayout, logisticsIcon, logisticsText,
                                supportedLabel, null)
                        } else {
                            ViewExtensions.setLayoutVisibility(View.GONE, logisticsLayout)
                        }
                    } else {
                        ViewExtensions.setLayoutVisibility(View.GONE, logisticsLayout)
                    }

                    val hasLogisticsTag = feed.shopProduct?.placementLabels
                        ?.let{ !it.isNullOrEmpty() && it.any{pl ->
                            pl.placement == 1 &&
                                    (pl.promotionLabels?.any{
                                        it.type in listOf(70,57,29,26,4,55,7,1,6,18)
                                    } ?: false)
                        }
                        } ?: false
                    if (hasLogisticsTag) {
                        val itemView = holder.itemView
                        val labels = feed.shopProduct?.placementLabels
                        val promotionText = itemView.findViewById<TuxTextView>(R.id.tan)
                        val tagIcon = itemView.findViewById<TuxIconView>(R.id.x2p)
                        val secondaryTagText = itemView.findViewById<TuxTextView>(R.id.v24)
                        val primaryTagText = itemView.findViewById<TuxTextView>(R.id.ts4)
                        val primaryTagExtraText = itemView.findViewById<TuxTextView>(R.id.uj6)
                        val tagDivider = itemView.findViewById<View>(R.id.gaq)
                        ViewExtensions.setTextVisibility(promotionText, View.VISIBLE)
                        ViewExtensions.setTextVisibility(primaryTagText, View.GONE)
                        ViewExtensions.setIconVisibility(tagIcon, View.GONE)
                        ViewExtensions.setTextVisibility(primaryTagExtraText, View.GONE)
                        ViewExtensions.setViewVisibility(View.GONE, tagDivider)
                        ViewExtensions.setTextVisibility(secondaryTagText, View.GONE)
                        val promotionLabel = labels?.firstOrNull { it.placement == 1 }?.promotionLabels?.firstOrNull {
                            it.text != null && listOf(70, 57, 29, 26, 4, 55, 7, 1, 6, 18).contains(it.type)
                        }
                        if (promotionLabel != null) {
                            if (promotionLabel.type == 4) {
                                itemView.findViewById<TextView>(R.id.tan).text = promotionLabel.text
                                val promotionIcon = itemView.findViewById<SmartImageView>(R.id.ta5)
                                val isDark = UiUtils.isDarkMode(itemView.context, null)
                                val icon = promotionLabel.icon
                                if (icon == null) {
                                    ViewVisibility.gone(promotionIcon)
                                } else {
                                    val iconImage = if (isDark) icon.darkIcon else icon.lightIcon
                                    if (iconImage != null) {
                                        ViewVisibility.visible(promotionIcon)
                                        val iconRequest = ImageLoader.load(iconImage)
                                        iconRequest.into(promotionIcon)
                                        iconRequest.display()
                                    } else {
                                        ViewVisibility.gone(promotionIcon)
                                    }
                                }
                            } else {
                                promotionText.text = promotionLabel.text
                                ViewExtensions.setImageVisibility(View.GONE,
                                    itemView.findViewById<SmartImageView>(R.id.ta5))
                            }
                        }
                    } else {
                        val itemView = holder.itemView
                        val tagList = feed.shopProduct?.tagList
                        val tagIcon = itemView.findViewById<TuxIconView>(R.id.x2p)
                        val secondaryTagText = itemView.findViewById<TuxTextView>(R.id.v24)
                        val primaryTagText = itemView.findViewById<TuxTextView>(R.id.ts4)
                        val primaryTagExtraText = itemView.findViewById<TuxTextView>(R.id.uj6)
                        val tagDivider = itemView.findViewById<View>(R.id.gaq)
                        val promotionIcon = itemView.findViewById<SmartImageView>(R.id.ta5)
                        ViewExtensions.setTextVisibility(primaryTagText, View.VISIBLE)
                        ViewExtensions.setIconVisibility(tagIcon, View.VISIBLE)
                        ViewExtensions.setTextVisibility(primaryTagExtraText, View.VISIBLE)
                        ViewExtensions.setViewVisibility(View.VISIBLE, tagDivider)
                        ViewExtensions.setTextVisibility(secondaryTagText, View.VISIBLE)
                        ViewExtensions.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.tan), View.GONE)
                        ViewExtensions.setImageVisibility(View.GONE, promotionIcon)
                        val primaryTag = tagList?.firstOrNull { it.tagType == 302 }
                        val hasPrimaryTag = primaryTag != null && !primaryTag.extraText.isNullOrEmpty()
                                && !primaryTag.text.isNullOrEmpty()
                        val secondaryTag = tagList?.firstOrNull { it.tagType == 301 }
                        val hasSecondaryTag = secondaryTag != null && !secondaryTag.text.isNullOrEmpty()
                        if (hasPrimaryTag) {
                            primaryTagExtraText.text = "(${primaryTag?.extraText})"
                            primaryTagExtraText.setTuxFont(71)
                            primaryTagExtraText.setTextColorRes(R.attr.a2a)
                            primaryTagText.text = primaryTag?.text
                            primaryTagText.setTuxFont(72)
                            primaryTagText.setTextColorRes(R.attr.a2a)
                        } else {
                            ViewExtensions.setTextVisibility(primaryTagText, View.GONE)
                            ViewExtensions.setIconVisibility(tagIcon, View.GONE)
                            ViewExtensions.setTextVisibility(primaryTagExtraText, View.GONE)
                            ViewExtensions.setViewVisibility(View.GONE, tagDivider)
                        }
                        if (hasSecondaryTag) {
                            secondaryTagText.text = secondaryTag?.text
                            secondaryTagText.setTuxFont(71)
                            secondaryTagText.setTextColorRes(R.attr.a2a)
                        }
                    }

                    // 售价：前缀 + 货币符号、整数部分、小数部分分别使用不同字号
                    val priceView = holder.itemView
                    val priceProduct = feed.shopProduct
                    if (priceProduct != null) {
                        val price = priceProduct.price
                        val salePriceDecimal = price?.salePriceDecimal
                        if (price != null && salePriceDecimal != null
                            && price.salePriceFormat != null && price.currencySymbol != null) {
                            val builder = SpannableStringBuilder()
                            if (TextHelper.hasText(price.pricePrefix)) {
                                builder.append(price.pricePrefix).append(" ")
                            }
                            builder.append(price.currencySymbol)
                            val currencySpan = TuxFontSpan(82, false)
                            val currencyEnd = builder.length
                            try {
                                builder.setSpan(currencySpan, 0, currencyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                            val integerPart = price.salePriceIntegerPartFormat
                                ?: salePriceDecimal.substringBefore('.', salePriceDecimal)
                            builder.append(integerPart)
                            val integerSpan = TuxFontSpan(22, false)
                            val integerStart = builder.length - integerPart.length
                            val integerEnd = builder.length
                            try {
                                builder.setSpan(integerSpan, integerStart, integerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                            val decimalPart = "${price.decimalPointSymbol}${price.salePriceDecimalPartFormat}"
                            builder.append(decimalPart)
                            val decimalSpan = TuxFontSpan(82, false)
                            val decimalStart = builder.length - decimalPart.length
                            val decimalEnd = builder.length
                            try {
                                builder.setSpan(decimalSpan, decimalStart, decimalEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                            priceView.findViewById<TextView>(R.id.t0c).text = builder
                        }
                    }

                    // 原价（删除线）与折扣
                    val originPriceGroup = priceView.findViewById<View>(R.id.t04)
                    val originPriceText = priceView.findViewById<TextView>(R.id.t06)
                    val discountText = priceView.findViewById<TextView>(R.id.syn)
                    val originProduct = feed.shopProduct
                    if (originProduct != null) {
                        val originPriceFormat = originProduct.price?.originPriceFormat
                        val discountFormat = originProduct.price?.discountFormat
                        if (originPriceFormat != null && !originPriceFormat.isBlank()
                            && discountFormat != null && !discountFormat.isBlank()) {
                            ViewVisibility.visible(originPriceGroup)
                            originPriceText.text = originPriceFormat
                            originPriceText.paintFlags = originPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            discountText.text = "-$discountFormat"
                        } else {
                            ViewVisibility.gone(originPriceGroup)
                        }
                    } else {
                        ViewVisibility.gone(originPriceGroup)
                    }

                    val productId = feed.shopProduct?.id
                    val logExtraStr = feed.shopProduct?.logExtra
                    var logExtra: Map<*, *>? = null
                    try {
                        val type = if (IMobileConfigKeyA.getConfig()?.useReflectType == true) {
                            typeOf<Map<String, Any?>>().javaType
                        } else {
                            object: TypeToken<Map<String, Any>>() {}.type
                        }
                        val parsed: Any? = GsonProtectorUtils.fromJson(GsonProvider.getGson(), logExtraStr, type)
                        logExtra = parsed as? Map<*, *>
                    } catch (e: s) {
                        logExtra = null
                    }

                    // check the first placement-3 label with type = 8
                    val hasSpecialPlacement = feed.shopProduct?.placementLabels
                        ?.firstOrNull { it.placement == 3 }
                        ?.promotionLabels?.firstOrNull()?.type == 8

                    // 设置点击事件
                    ViewExtensions.setOnClick(ProductClickListener(holder, feed,
                        position, hasSpecialPlacement, logExtra, 1), holder.imageView)

                    val skuNum = shopProduct?.skuIds?.size ?: 0
                    if (feed.shopProduct?.addToCartButton?.status == 1
                        && feed.shopProduct?.id != null
                    ) {
                        ViewExtensions.setIconVisibility(holder.iconView, View.VISIBLE)
                        val cartIcon = holder.iconView
                        val showLogger: ViewLogger = AddToCartShowLogger()
                        val asyncLog = FeatureSwitches.enabled && FeatureSwitches.config.asyncViewLog
                        val onShow = AwS10S0302000_16_I1(position, skuNum, feed, holder, logExtra, 3)
                        if (!asyncLog) {
                            showLogger.logShow(cartIcon, onShow, null, null)
                        } else {
                            val owner = ViewTreeLifecycleOwner.get(cartIcon)
                            if (owner != null) {
                                owner.lifecycleScope.launch(AppDispatchers.background) {
                                    showLogger.logShow(cartIcon, onShow, null, null)
                                }
                            } else {
                                showLogger.logShow(cartIcon, onShow, null, null)
                            }
                        }

                        // ---- add expose track ---- //
                        ExposureTracker.track(holder.itemView, ViewTrackerTimerLog(),
                            AFwS137S0000000_16_I1.`get$arr$`(718), AwS381S0200000_16_I1(feed, holder, 412))
                    }

                    ViewExtensions.setOnClick(ExposureRunnable(
                        holder = holder, feed = feed, position = position, logExtra = logExtra, skuNum = skuNum,
                        specialTab = hasSpecialPlacement
                    ), holder.iconView)

                    // 每个商品只上报一次展示
                    if (productId != null && !holder.viewModel.shownProductIds.contains(productId)) {
                        holder.viewModel.shownProductIds.add(productId)
                        if (holder.viewModel.tracker != null) {
                            PdpTracker.submit(false,
                                ProductShowTask(hasSpecialPlacement, position, feed, holder, logExtra))
                        }
                    }
                }

            }
            if(FeatureSwitches.enabled && FeatureSwitches.config.splitSameShopBindTask) {
                val view = holder.itemView
                if(position == feeds.lastIndex && feeds.size < pendingFeeds.size && !splitBindPending) {
                    splitBindPending = true
                    view.postOnAnimation(SplitBindRunnable(pendingBindIndex, this, 4))
                }
            }
        }
    }
}
