/*
 * Builds and fills a purchase panel for paid content: a title, a cover image, a two-column grid of
 * purchase options, a customer-service line with colored text, and an action button. onViewCreated
 * looks up the views, applies larger sizes when BottomMarginConfig.isLargeLayout is set, and wires
 * the grid's layout manager, spacing and adapter. bindData must run after it, because it writes
 * into the views and adapter stored there. bindData reads the collection, aweme and purchase
 * options from the panel ability, builds one ItemEntry per option with a price label, replaces the
 * adapter's items, observes live prices and logs an event.
 */
package com.ss.android.ugc.aweme.series.commonfeed.overlay

import Y.AObserverS206S0100000_18_I1
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionButton2
import app.ui.ActivityTracker
import common.AssemHost
import common.AttrResolver
import app.ui.BottomMarginConfig
import common.ClickableMovement
import app.ui.CollectionEventLogger
import common.CollectionUtils
import app.ui.ConstraintGuideline
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ImageLoader
import app.ui.ItemEntry
import app.ui.ItemListHolder3
import common.ItemSpacing
import app.ui.ListUtils3
import app.ui.PaidOverlayBase
import common.PricingServiceLocator
import app.ui.PurchaseSourceInfo
import common.SpanSizeProvider
import common.StringBuilderUtils
import common.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.PriceInfo
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R
import app.listeners.AxS654S0100000_18_I1
import app.listeners.AxS657S0100000_22_I1

class PaidContentOverlayV1(tl: AssemHost) : PaidOverlayBase(tl) {
    
    /**
     * These view and adapter fields stay null until onViewCreated sets them, and later calls reach
     * them through safe calls, so binding before view creation leaves the views untouched.
     */
    var titleView: TuxTextView? = null
    var coverImage: SmartImageView? = null
    var adapter: ItemListHolder3? = null
    var actionButton: ActionButton2? = null
    /**
     * Holds the panel option read by the latest bindData; it is null when the panel ability gives
     * none.
     */
    var purchaseInfo: PurchaseSourceInfo? = null

    override fun getLayoutId(): Int = R.layout.biu

    override fun onViewCreated(view: View) {
        debugMatchByView = view
        
        titleView = view.findViewById(R.id.qr7)
        val subtitleView = view.findViewById<TextView>(R.id.qr6)
        val customServiceView = view.findViewById<TextView>(R.id.qqz)
        coverImage = view.findViewById(R.id.qqy)
        val recyclerView = view.findViewById<RecyclerView>(R.id.qr1)
        actionButton = view.findViewById(R.id.qr0)
        val spaceView = view.findViewById<View>(R.id.qr3)

        // Only the large layout changes the guideline (to 15%), the cover size (90 by 120 dp), the
        // button size and two top margins; otherwise the layout's own values stay.
        val isLargeLayout = BottomMarginConfig.isLargeLayout
        if (isLargeLayout) {
            val guideline = view.findViewById<ConstraintGuideline>(R.id.qr2)
            guideline.setGuidelinePercent(0.15f)
            
            coverImage?.layoutParams?.width = DimenUtils.toPixels(DpConverter.dp(90))
            coverImage?.layoutParams?.height = DimenUtils.toPixels(DpConverter.dp(120))
            actionButton?.setButtonSize(2)
            
            (titleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DimenUtils.toPixels(DpConverter.dp(12))
            (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DimenUtils.toPixels(DpConverter.dp(24))
        }
        
        // The subtitle is two string resources joined by " · ".
        subtitleView.setText(StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(
                subtitleView.context.getString(2131849035)
            ).append(" · ").append(
                subtitleView.context.getString(2131849038)
            )
        ))

        ViewUtils.setOnClickListener(AxS657S0100000_22_I1(this, 0), spaceView)

        val prefixText = customServiceView.context.getString(2131849043)
        // prefixText is passed as a format argument, so indexOf finds where it landed in the full
        // text; if it is not found, indexOf gives -1, setSpan throws, the empty catch swallows it
        // and the text stays uncolored.
        val fullText = customServiceView.context.getString(2131849044, prefixText)
        val startIndex = fullText.indexOf(prefixText)
        val spannable = SpannableStringBuilder(fullText)
        // The span color comes from a theme attribute; with no context the color int is 0.
        val primaryColor = view.context?.let { AttrResolver.resolveAttr(R.attr.er, it) } ?: 0
        val foregroundSpan = object : ForegroundColorSpan(primaryColor) {}
        try {
            val endIndex = startIndex + prefixText.length
            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            spannable.setSpan(foregroundSpan, startIndex, endIndex, 34)
        } catch (e: Throwable) {
        }

        // A highlight color of 0 keeps the movement method from drawing a visible highlight when
        // the text is pressed.
        customServiceView.highlightColor = 0
        customServiceView.setText(spannable)
        customServiceView.movementMethod = ClickableMovement.getInstance()
        ViewUtils.setOnClickListener(AxS654S0100000_18_I1(view, 0), customServiceView)

        val itemSpacing = run {
            // Grid cells are spaced 8 dp apart in the large layout and 12 dp otherwise.
            val rawDp = if (isLargeLayout) 8 else 12.0f
            DimenUtils.toPixels(DpConverter.dp(rawDp))
        }
        
        recyclerView?.let { rv ->
            val layoutManager = GridLayoutManager(rv.context, 2).apply {
                spanSizeLookup = SpanSizeProvider(this@PaidContentOverlayV1)
            }
            rv.layoutManager = layoutManager
            rv.addItemDecoration(ItemSpacing(itemSpacing))
        }

        // The adapter is kept in a field so that bindData can replace its items later.
        val holder = ItemListHolder3(R.drawable.bgw, AwS583S0100000_18_I1(this, 107))
        adapter = holder
        recyclerView?.adapter = holder

        actionButton?.let { ViewUtils.setOnClickListener(AxS657S0100000_22_I1(this, 1), it) }
    }

    /**
     * Bind data to views
     */
    override fun bindData() {
        val collectionDetail = getPanelAbility()?.getCollectionDetail()
        // Loads the first cover URL; when the collection, the cover or its URL list is missing, an
        // empty string is passed to the image loader instead.
        val coverImageRequest = collectionDetail?.collectionCover?.getUrlList()?.let { ListUtils3.getFirstUrl(it) } ?: ""
        
        val imageRequest = ImageLoader.load(coverImageRequest)
        imageRequest.into(coverImage)
        ViewUtils.bindImageRequest(imageRequest)

        val aweme = getAweme()
        val collectionId = aweme?.mPaidContentInfo?.getPaidCollectionId() ?: 0L
        val isPanelShowing = getPanelAbility()?.isPanelShowing() == true
        // buildTitle gets the paid collection id (0 when absent) and whether the panel is showing.
        val titleText = buildTitle(isPanelShowing, collectionId)
        
        titleView?.let { tv ->
            val format = tv.context?.getString(2131838381)
            // Replaces the "{miniDrama_title}" placeholder with the title, or with an empty string
            // when the title is null.
            val formattedTitle = format?.replace("{miniDrama_title}", titleText ?: "")
            tv.setText(formattedTitle)
        }

        val initialPosition = getPanelAbility()?.getPanelPosition() ?: 0
        val purchaseOptions = getPanelAbility()?.getPurchaseOption()
        // Clamps the preselected index: with two options, a stored position of 3 or -1 becomes 0,
        // and so does any position when the options are null.
        val safePosition = if (initialPosition < 0 || purchaseOptions == null || initialPosition >= purchaseOptions.size) 0 else initialPosition

        // 1. 计算价格文案映射
        val pricingService = PricingServiceLocator.getService()
        // The price map is keyed by iapId and built from each option's discounted price, or else
        // its full price; options with neither are skipped. Without a pricing service the map is
        // empty, so every label uses the dollar fallback.
        val priceTextMap = if (pricingService != null) {
            val options = getPanelAbility()?.getPurchaseOption()
            val itemsList = options?.run {
                ArrayList<PriceInfo>().apply {
                    forEach { item ->
                        val v = item.discountedPrice ?: item.price
                        if (v != null) add(v)
                    }
                }
            }
            pricingService.getPriceMap(itemsList) ?: mapOf()
        } else mapOf()

        // 2. 预构建列表数据并添加到 Grid
        val purchaseItems = getPanelAbility()?.getPurchaseOption()?.let { list ->
            val result = ArrayList<ItemEntry>(CollectionUtils.capacityOf(list, 10))
            var idx = 0
            list.forEach { opt ->
                val isSelected = (idx++ == safePosition)
                val pInfo = opt.discountedPrice
                // The lookup uses the discounted price's iapId when there is a discounted price,
                // and the regular price's otherwise. On a miss the label is "$" plus priceInUsd;
                // for example, a price of 1.99 missing from the map shows "$1.99".
                val price = if (pInfo != null) {
                    priceTextMap[pInfo.iapId] ?: StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append('$').append(opt.discountedPrice?.priceInUsd)
                    )
                } else {
                    opt.price?.let { priceTextMap[it.iapId] } ?: StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append('$').append(opt.price?.priceInUsd)
                    )
                }
                result.add(ItemEntry(opt, isSelected, price))
            }
            result
        }
        adapter?.let { a ->
            (a.items as ArrayList<ItemEntry>).clear()
            if (purchaseItems != null) (a.items as ArrayList<ItemEntry>).addAll(purchaseItems)
            a.notifyDataSetChanged()
        }

        // A price LiveData observer is tied to the current activity's lifecycle owner; nothing is
        // observed when the context, the options, the activity or the pricing service is missing.
        val context = aiLivePhotoApi.getContext()
        context?.let { ctx ->
            getPanelAbility()?.getPurchaseOption()?.let { options ->
                ArrayList<PriceInfo>().apply {
                    options.forEach { item ->
                        val v = item.discountedPrice ?: item.price
                        if (v != null) add(v)
                    }
                }.let { iapIds ->
                    ActivityTracker.getCurrent()?.getLifecycleOwner()?.let { lifecycle ->
                        PricingServiceLocator.getService()?.getPriceLiveData(ctx, iapIds)
                            ?.observe(lifecycle, AObserverS206S0100000_18_I1(this, 15))
                    }
                }
            }
        }

        // The click event carries the panel option's fields, "1" when any option has a discountId
        // (else "0"), the collection's category and the fixed value "full".
        val purchaseSourceInfo = getPanelAbility()?.getPanelOption()
        this.purchaseInfo = purchaseSourceInfo
        purchaseSourceInfo?.let { info ->
            CollectionEventLogger.logPaidContentClick(
                getPanelAbility()?.getCollectionDetail(),
                info.fromAnchor, info.fromSearch, info.fromSeries, info.fromPanel,
                info.enterFrom, info.sourceWay.key, info.sourceIndex,
                info.isAutoTriggered, info.groupId,
                if (getPanelAbility()?.getPurchaseOption()?.any { it.discountId != null } == true) "1" else "0",
                getPanelAbility()?.getCollectionDetail()?.category, info.anchorInfo,
                info.hasVoucher, info.isHotZone, info.extraKey, info.sourceInfo,
                getPanelAbility()?.getSeriesEnterEntrance(), "full", null, info.trackingParams
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, the button also stops being clickable, so taps on it are ignored until
        // loading ends.
        actionButton?.setLoading(isLoading)
        actionButton?.setClickable(!isLoading)
    }
}
