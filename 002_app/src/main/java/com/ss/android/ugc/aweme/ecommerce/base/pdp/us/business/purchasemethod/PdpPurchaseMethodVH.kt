/*
 * Binds a product-page card that lets the buyer pick a purchase method. It shows a title, one
 * tappable row per option and, when the experiment flag is on and subscription is selected, a
 * horizontal period picker. onBind first moves the old row views into recycleQueue. It then maps
 * the item's options to PurchaseMethodRow values and fills one reused or newly inflated row per
 * value: text, price, background, check mark, an optional subscribe-period line and a click
 * handler. Row taps and picker selections go to the fragment-scoped PdpViewModel, and picker
 * callbacks arrive through the SizeGuideClickListener methods. Container views are looked up once
 * and cached in nullable fields.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.purchasemethod

import X.ActionData
import X.AnimationEffectTypeA
import X.ButtonClickEvent
import X.CheckableSize
import X.CheckableView
import X.ExtendedLayoutParams
import X.LazyFactory
import X.ListUtils2
import X.MapUtils2
import X.PdpResourcePreloader
import X.PurchaseMethod
import X.PurchaseMethodExperiment
import X.PurchaseMethodItem2
import X.PurchaseMethodRow
import X.RangePriceView
import X.RichTextBinder
import X.SettingsManager2
import X.SinglePriceView
import X.SizeGuideClickListener
import X.SizeGuideHost
import X.ViewBinder6
import X.ViewHider
import X.ViewUtils
import X.ViewUtils2
import X.ViewVisibility

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

import online.lihon.tiktok.R

import xlb.SizeGuideParams

/**
 * The item view is viewHolder when given; otherwise the card layout is inflated against group2
 * without being attached. fragment scopes the view model and is passed to the period picker.
 */
class PdpPurchaseMethodVH(
    group2: ViewGroup,
    val fragment: ECBaseFragment,
    viewHolder: View?,
) : AbsFullSpanVH(
    viewHolder
        ?: PdpResourcePreloader.inflate(
            group2.context,
            R.layout.atu,
            group2,
            false
        )
), SizeGuideClickListener {
    /**
     * Filled by listContainer on the first successful lookup. It stays null, and the lookup is
     * retried, while containerView lacks the view.
     */
    private var list: LinearLayout? = null

    private var title: TuxTextView? = null

    /**
     * Filled lazily by subscribeContainer, with the same retry-on-null rule as list.
     */
    private var subscribePeriodContainer: LinearLayout? = null

    // Row views removed on rebind, reused for the next bind
    private val recycleQueue = LinkedList<ConstraintLayout>()

    /**
     * ViewModelProvider(fragment) returns the fragment-scoped instance, so holders built with the
     * same fragment share one PdpViewModel.
     */
    private val pdpViewModelLazy = LazyFactory.create {
        ViewModelProvider(fragment).get(PdpViewModel::class.java)
    }

    val pdpViewModel: PdpViewModel
        get() = pdpViewModelLazy.value as PdpViewModel

    override fun onBind(item: Any?) {

        // Unchecked cast: any item of another type throws ClassCastException here.
        item as PurchaseMethodItem2

        title = title
            ?: itemView.findViewById(R.id.ttv_purchase_method_title)
        // A null title from the item is shown as an empty string.
        title!!.text = item.purchaseMethodInfo.title ?: ""

        // The !! throws if the card layout has no list container.
        val list = listContainer()!!
        // Removes index 0 until the list is empty. Only ConstraintLayout children are queued for
        // reuse; any other child is dropped.
        while (list.childCount > 0) {
            val remove = list.getChildAt(0)
            ViewUtils.removeChild(remove, list)
            if (remove is ConstraintLayout) {
                recycleQueue.add(remove)
            }
        }

        // One row value per option, in itemList order. For example, with options of type 0 and 1
        // and selectedPurchaseMethodType 1, only the second row is selected. price is null when
        // originPriceMap or its entry for the type is missing, and then the price block below is
        // skipped.
        val purchaseMethodRows = item.purchaseMethodInfo.itemList.map {
            val title = it.title
            val expandSubtitle = it.expandSubtitle
            val collapseSubtitle = it.collapseSubtitle
            val price = item.originPriceMap?.get(it.purchaseMethodType)
            val purchaseMethodType = it.purchaseMethodType
            val thisPurchaseMethodSelected = (it.purchaseMethodType == item.selectedPurchaseMethodType)

            PurchaseMethodRow(
                title,
                expandSubtitle,
                collapseSubtitle,
                price,
                purchaseMethodType,
                thisPurchaseMethodSelected,
            )
        }

        purchaseMethodRows.forEachIndexed { _, purchaseMethodRow ->
            val list2 = listContainer()!!
            // Takes a recycled row first and inflates only when the queue is empty. The null
            // parent means layout params come from addView at the end.
            val viewGroup = ListUtils2.removeFirstOrNull(recycleQueue)
                ?: PdpResourcePreloader.inflate(
                    itemView.context,
                    R.layout.atv,
                    null,
                    false
                )
            purchaseMethodRow.title?.let {
                val ttv = viewGroup.findViewById<TextView>(R.id.ttv_purchase_method_item_title)
                val realSelected = purchaseMethodRow.selected
                if (ttv != null) {
                    // The rich text is built rather than bound directly, so the bold span can be
                    // applied before it is set on the view.
                    val richText = RichTextBinder.buildRichText(
                        ttv,
                        it,
                        "pdp_purchase_method_view",
                        investigate = false,
                    )

                    // The selected option's title is shown in bold
                    if (realSelected && richText != null) {
                        // A failing setSpan is swallowed, so the title still shows without bold.
                        try {
                            richText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                richText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (_: Throwable) {
                        }
                    }
                    ttv.text = richText

                    ViewVisibility.setVisibility(0, ttv)
                }
            }
            // Hidden first so a recycled row never keeps an old subtitle when this row's chosen
            // subtitle is null.
            val tts = viewGroup.findViewById<TextView>(R.id.ttv_purchase_method_item_sub_title)
            ViewHider.hide(tts)
            // The selected row shows expandSubtitle on multiple lines. Other rows show
            // collapseSubtitle on one line, cut with an ellipsis at the end.
            if (purchaseMethodRow.selected) {
                val needShowSubTitle = purchaseMethodRow.expandSubtitle
                needShowSubTitle?.let {
                    tts.isSingleLine = false
                    tts.ellipsize = null
                    RichTextBinder.bindRichText(
                        tts,
                        it,
                        "pdp_purchase_method_view",
                        null,
                    )
                    ViewVisibility.setVisibility(0, tts)
                    // Layout is requested again because the line mode and text changed on a
                    // possibly reused view.
                    tts.requestLayout()
                }
            } else {
                val needShowSubTitle = purchaseMethodRow.collapseSubtitle
                needShowSubTitle?.let {
                    tts.isSingleLine = true
                    tts.ellipsize = TextUtils.TruncateAt.END
                    RichTextBinder.bindRichText(
                        tts,
                        it,
                        "pdp_purchase_method_view",
                        null,
                    )
                    ViewVisibility.setVisibility(0, tts)
                    tts.requestLayout()
                }
            }

            val subscribePeriodRow = viewGroup.findViewById<View>(R.id.o8q)
            val subscribePeriodDivider = viewGroup.findViewById<View>(R.id.v_subscribe_period_divider)
            // Shows or hides the subscribe-period line inside this row. It is visible only on the
            // selected subscribe row.
            bindSubscribePeriod(item, purchaseMethodRow, subscribePeriodRow, subscribePeriodDivider)

            // The selected row and the others use different background drawables.
            if (purchaseMethodRow.selected) {
                viewGroup.setBackgroundResource(R.drawable.b8t)
            } else {
                viewGroup.setBackgroundResource(R.drawable.b8s)
            }

            purchaseMethodRow.priceType?.let { price ->
                val priceContainer =
                    viewGroup.findViewById<FrameLayout>(R.id.sut)
                // Cleared because a recycled row may still hold the previous bind's price view.
                ViewUtils.removeAllChildren(priceContainer)

                // A Range price gets a RangePriceView and a Single price gets a SinglePriceView,
                // so each bind creates a new price view.
                val priceView = when (price) {
                    is PriceType.Range -> {
                        RangePriceView(itemView.context)
                    }

                    is PriceType.Single -> {
                        SinglePriceView(itemView.context)
                    }
                }
                priceView.setPrice(price, 43)

                viewGroup.findViewById<ViewGroup>(R.id.sut).addView(
                    priceView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                // The price is set a second time after the view is attached. With the experiment
                // on, the selected row uses 42 and the others 41; with it off, 43 is kept.
                val priceSize = if (PurchaseMethodExperiment.isEnabled()) if (purchaseMethodRow.selected) 42 else 41 else 43
                priceView.setPrice(price, priceSize)
            }
            // Tapping the row hands its type to the view model. A row with a null type keeps
            // whatever listener it had before.
            purchaseMethodRow.purchaseMethodType?.let { purchaseMethod ->
                ViewUtils.setOnClick(View.OnClickListener {
                    pdpViewModel.updatePurchaseMethod(purchaseMethod)
                }, viewGroup)
            }
            val checkView = viewGroup.findViewById<CheckableView>(R.id.zou)
            // The check mark is shown, small and ticked on the selected row, only when the
            // experiment is on; otherwise it is hidden.
            if (PurchaseMethodExperiment.isEnabled()) {
                ViewVisibility.setVisibility(0, checkView)
                checkView.size = CheckableSize.Small
                checkView.checked = purchaseMethodRow.selected
            } else {
                ViewHider.hide(checkView)
            }
            list2.addView(viewGroup)
        }

        // The period picker block runs only when the experiment is on and subscription is the
        // selected method; otherwise the container is hidden.
        if (PurchaseMethodExperiment.isEnabled() && item.selectedPurchaseMethodType == PurchaseMethod.SUBSCRIBE.value) {

            // Reuse the period selector already in the container, if any
            val sizeGuideHost: SizeGuideHost =
                subscribeContainer()?.getChildAt(0) as? SizeGuideHost
                    ?: SizeGuideHost(
                        itemView.context,
                        fragment,
                        SizeGuideParams()
                    ).apply {
                        ViewUtils2.setup(this)
                        this.layoutParams =
                            ExtendedLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        this.initView()
                        this.layoutManager =
                            ScrollTopLinearLayoutManager(itemView.context).apply {
                                orientation = LinearLayoutManager.HORIZONTAL
                            }
                    }

            val selectItem = item.purchaseMethodInfo.itemList.firstOrNull {
                it.purchaseMethodType == PurchaseMethod.SUBSCRIBE.value
            }
            selectItem?.periodInfo?.let { subscribePeriodInfo ->
                subscribePeriodInfo.periodInfoList?.let { periodList ->
                    val selectPeriod = item.subscribePeriod
                    // Periods without periodText are skipped. Each ActionData carries the text and
                    // is selected when it equals item.subscribePeriod. For example, with periods
                    // "1" and "2" and subscribePeriod "2", only the second is marked.
                    val lstSelectableItemForSizeGuide = periodList.mapNotNull { periodInfo ->
                        periodInfo.periodText?.let {
                            ActionData(it, it, null, null, false, null).apply {
                                selected = it == selectPeriod
                            }
                        }
                    }

                    sizeGuideHost.bindData(
                        "Get it every",
                        lstSelectableItemForSizeGuide,
                        0,
                        null,
                        "subscribe_frequency",
                        true,
                        null,
                        null,
                    )
                    // The host is added and given this holder as listener only while the container
                    // is empty. A reused host keeps both from its first bind.
                    if (subscribeContainer()?.childCount == 0) {
                        subscribeContainer()?.addView(sizeGuideHost)
                        sizeGuideHost.setClickListener(this@PdpPurchaseMethodVH)
                    }
                }
            }
            // The container is made visible even when no period list was found.
            subscribeContainer()?.let { ViewVisibility.setVisibility(0, it) }
        } else {
            subscribeContainer()?.let { ViewHider.hide(it) }
        }

        // A purchase_method event is logged on every bind, carrying a copy of the tracking
        // parameters.
        pdpViewModel.tracker?.trackEvent(
            "purchase_method",
            extMap = MapUtils2.copyOf(buildTrackParams(item, item.selectedPurchaseMethodType))
        )
    }

    fun buildTrackParams(item: PurchaseMethodItem2, selectedPurchaseMethodType: Int): Map<String, Any> {
        // The discount comes from the first SUBSCRIBE option only, whichever option is selected.
        val discountPercentage = item.purchaseMethodInfo.itemList.firstOrNull {
            it.purchaseMethodType == PurchaseMethod.SUBSCRIBE.value
        }?.discountPercentage
        val params = LinkedHashMap<String, Any>()
        // Type 1 logs "subscribe" and any other value logs "one-time purchase". For example,
        // selected type 1 with a subscribe discount of 10 yields purchase_method=subscribe and
        // discount_percentage=10.
        params["purchase_method"] = if (selectedPurchaseMethodType == 1) "subscribe" else "one-time purchase"
        if (discountPercentage != null) {
            params["discount_percentage"] = discountPercentage
        }
        return params
    }

    private fun bindSubscribePeriod(
        item: PurchaseMethodItem2,
        purchaseMethodRow: PurchaseMethodRow,
        subscribePeriodRow: View?,
        subscribePeriodDivider: View?,
    ) {
        // Three conditions must all hold: the remote setting (default true), this row being the
        // subscribe option, and this row being selected.
        val shouldShowSubscribePeriod =
            SettingsManager2.getInstance().getBoolean(31744, "ec_pdp_sns_period_selection", true, true) &&
                purchaseMethodRow.purchaseMethodType == PurchaseMethod.SUBSCRIBE.value && purchaseMethodRow.selected

        if (!shouldShowSubscribePeriod) {
            subscribePeriodRow?.let { ViewHider.hide(it) }
            subscribePeriodDivider?.let { ViewHider.hide(it) }
            return
        }
        // Rows whose layout lacks the period view are left untouched.
        if (subscribePeriodRow == null) {
            return
        }

        val subscribeItem = item.purchaseMethodInfo.itemList.firstOrNull {
            it.purchaseMethodType == PurchaseMethod.SUBSCRIBE.value
        }
        bindPeriodContent(item, subscribeItem, subscribePeriodRow, subscribePeriodDivider)
    }

    private fun bindPeriodContent(
        item: PurchaseMethodItem2,
        subscribeItem: PurchaseMethodItem?,
        subscribePeriodRow: View,
        subscribePeriodDivider: View?,
    ) {
        // Period info on the item takes precedence over the subscribe option's own period info.
        val resolvedPeriodInfo = item.subscribePeriodInfo ?: subscribeItem?.periodInfo
        if (resolvedPeriodInfo == null) {
            hideBoth(subscribePeriodRow, subscribePeriodDivider)
            return
        }

        // Uses the period matching the view model's selection, else the default period.
        val selectedSnsPeriod = resolvedPeriodInfo.periodInfoList?.firstOrNull {
            it.matchesPeriod(item.selectedSnsPeriod)
        } ?: resolvedPeriodInfo.defaultPeriod()

        val title = subscribeItem?.pdpCycleTitle
        val periodText = selectedSnsPeriod?.pdpSelectedPeriodRichText
        val deepLink = periodText?.resolveLink()
        // Any of the four values missing hides the line and divider, so a partial line is never
        // shown.
        if (selectedSnsPeriod == null || title == null || periodText == null || deepLink == null) {
            hideBoth(subscribePeriodRow, subscribePeriodDivider)
            return
        }

        val titleView = subscribePeriodRow.findViewById<TextView>(R.id.ttv_subscribe_period_prefix)
        val valueView = subscribePeriodRow.findViewById<TextView>(R.id.ttv_subscribe_period_value)

        if (titleView != null) {
            RichTextBinder.bindRichText(
                titleView,
                title,
                "pdp_purchase_method_view",
                null,
            )
        }
        if (valueView != null) {
            RichTextBinder.bindRichText(
                valueView,
                periodText,
                "pdp_purchase_method_view",
            ) {
                // Tapping the value text opens deepLink with a generic ACTION_VIEW intent.
                itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            }
        }
        ViewVisibility.setVisibility(0, subscribePeriodRow)
        subscribePeriodDivider?.let { ViewVisibility.setVisibility(0, it) }
        // An sns_period event is logged each time the line is shown, including on every rebind.
        pdpViewModel.tracker?.trackEvent("sns_period")
    }

    private fun hideBoth(row: View, divider: View?) {
        ViewHider.hide(row)
        divider?.let { ViewHider.hide(it) }
    }

    // First non-blank link among the arguments, else the text's own link
    private fun ECRichText.resolveLink(): String? {
        // Arguments are checked in the iteration order of their map's values, before the text's
        // own attribute.
        this.arguments?.values?.forEach { argument ->
            argument?.textAttribute?.link?.takeIf { it.isNotBlank() }?.let {
                return it
            }
        }
        this.textAttribute?.link?.takeIf { it.isNotBlank() }?.let {
            return it
        }
        return null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onItemClick(groupIndex: Int, itemIndex: Int, actionData: ActionData?) {
        // Only picker group 0 has a page name; other groups report null.
        val pageName = when (groupIndex) {
            0 -> "subscribe_frequency"
            else -> null
        }
        // A null actionData or actionParam becomes the string "null" here.
        val value = actionData?.actionParam.toString()
        ButtonClickEvent().send(fragment) { event ->
            event.pageName = pageName
            event.buttonName = value
            event.actionData = actionData
        }
        // The raw actionParam, possibly null, is passed on as the chosen period.
        pdpViewModel.selectSubscribePeriod(actionData?.actionParam)
    }

    override fun onGuideViewShow(parent: View) {

    }

    override fun onItemShow(parent: View?, groupIndex: Int, itemIndex: Int, actionData: ActionData?) {
        val pageName = when (groupIndex) {
            0 -> "subscribe_frequency"
            else -> null
        }
        val value = actionData?.actionParam.toString()
        // Without a parent view, no show event is bound.
        if (parent != null) {
            ViewBinder6.bindShowEvent(
                parent,
                AnimationEffectTypeA(),
                { event -> event.buttonName = value },
                { event ->
                    event.pageName = pageName
                    event.buttonName = value
                    event.actionData = actionData
                }
            )
        }
    }

    override fun onSizeGuideClick(sizeGuide: SizeGuide) {

    }

    /**
     * Returns null while containerView or the view is missing, so callers use safe calls.
     */
    fun subscribeContainer(): LinearLayout? {
        if (subscribePeriodContainer == null) {
            subscribePeriodContainer = containerView?.findViewById(R.id.o8p)
                ?: return null
        }
        return subscribePeriodContainer
    }

    private fun listContainer(): LinearLayout? {
        if (list == null) {
            list = containerView?.findViewById(R.id.o76)
                ?: return null
        }
        return list
    }

}
