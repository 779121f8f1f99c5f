/*
 * Feeds a RecyclerView of wallet recharge rows from the items list, where each item's style is its
 * view type and so picks the holder class. onCreateViewHolder builds a holder for each type, with
 * some types choosing between two holder classes by feature switches. It then tags the new item
 * view and detaches it if it already has a parent. The payload overload of onBindViewHolder does
 * all binding: it tests the holder's class in a fixed order, casts the item at that position to
 * the matching type and fills views, click listeners and accessibility text. Items is a public var
 * that callers swap, and binding casts without checking, so each item's class must match the
 * holder its style selects.
 */
package app.ui

import Y.FiveCaptureObserver
import Y.OneCaptureClickListener
import Y.TwoCaptureClickListener

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelKycVoucherRefactoringSetting
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS134S0101000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

import viewcompat.AccessibilityCompat

/**
 * Constructor arguments are only stored in the fields below; none of them are used during
 * construction.
 */
class WalletTabAdapter(
    statusViewModel: StatusViewModel,
    listener: WalletTabClickListener,
    service: IWalletService,
) : BaseListAdapter() {
    /**
     * Passed to StatusIconViewHolder when type 4 builds that holder; binding later reads the
     * holder's own viewModel, not this field.
     */
    @JvmField
    val statusViewModel: StatusViewModel = statusViewModel

    /**
     * Handed to most holders at creation, and told of each full bind through onItemBind.
     */
    @JvmField
    val clickListener: WalletClickListener = listener

    /**
     * Asked for the picker holder on every onCreateViewHolder call and given to each
     * WalletSectionViewHolder, which checks isV3Phase2 on it.
     */
    @JvmField
    val walletService: IWalletService = service

    /**
     * Source for the count, the view types and every bind; positions index straight into it, so
     * holders bound after a swap read the new list.
     */
    @JvmField
    var items: List<RechargeItem> = EmptyItemList

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A style value that has no explicit branch in onCreateViewHolder, including 0, falls into its
     * else branch and gets a WalletSectionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return (ListProtector.get(items, position) as RechargeItem).style
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The service is asked for a picker holder on every call, but the result is used only when
        // viewType is 6 and it is non-null; a null result for type 6 falls through to the else
        // branch.
        val walletTabPickerViewHolder = walletService.getWalletTabPickerViewHolder(group)
        val holder: RecyclerView.ViewHolder = if (walletTabPickerViewHolder == null || viewType != 6) {
            when (viewType) {
                -2, -1 -> if (ExchangeFeatureFlag.isEnabled()) {
                    VoucherViewHolder(group, clickListener, AwS525S0100000_22_I1(this, 438))
                } else {
                    ExchangeBannerViewHolder(group, clickListener, AwS525S0100000_22_I1(this, 439))
                }
                3 -> WalletActivityHolder(group)
                // Type 4 likewise switches holder class on an experiment; only
                // StatusIconViewHolder gets the status view model.
                4 -> if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
                    PaymentHintViewHolder(group, clickListener)
                } else {
                    StatusIconViewHolder(group, statusViewModel)
                }
                // Inflated with attachToRoot false, so the view is not added to the group here.
                7 -> WalletPlainHolder(
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.i6x, group, false)
                )
                8 -> WalletHeaderHolder(group, clickListener)
                9 -> ActionBannerViewHolder(group, clickListener)
                10 -> CustomOptionBannerViewHolder(group, clickListener)
                11 -> WalletTitleHolder(group)
                12 -> LinkTextViewHolder(group, clickListener)
                13 -> DiamondBalanceViewHolder(group, clickListener)
                14 -> WalletInfoHolder(group, clickListener)
                else -> {
                    // Default branch: section rows get a touch listener plus a click listener
                    // built from the adapter and this holder.
                    val sectionHolder = WalletSectionViewHolder(group, walletService)
                    val onItemClick = AwS556S0100000_22_I1(this, 320)
                    sectionHolder.itemView.setOnTouchListener(ItemTouchListener())
                    val itemView = sectionHolder.itemView
                    ViewUtils.bindClickListener(TwoCaptureClickListener(onItemClick, sectionHolder, 32), itemView)
                    // The animated price layout is inflated only when the phase check passes, and
                    // starts hidden; binding shows it only while a price change animates.
                    if (sectionHolder.walletService.isV3Phase2(0)) {
                        sectionHolder.animPriceLayout = ServiceLocator.get(IWalletService::class.java)
                            .inflateAnimPriceLayout(sectionHolder.animPriceStub.value)
                        ViewVisibilityUtils.hide(sectionHolder.animPriceLayout)
                    }
                    sectionHolder
                }
            }
        } else {
            walletTabPickerViewHolder
        }
        // Tagging with the owning fragment is best effort: any throwable from the lookup is
        // swallowed so holder creation still succeeds.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, FragmentFinder.findFragment(group))
            }
        } catch (e: Throwable) {
        }
        // Records which parent group created this view, by that group's hash code.
        holder.itemView.setTag(R.id.zp5, group.hashCode())
        try {
            // A new item view is expected to have no parent; RecyclerView rejects attaching a view
            // that already has one, so when a parent is found it is logged and the view removed
            // from it.
            if (holder.itemView.parent != null) {
                // Defaults to true and stays true if reading the setting throws, so the view is
                // detached unless the setting turns this off.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ")
                            .append(group.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    // Detach the item view from its old parent so RecyclerView can attach it
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in this repair path are reported and logged but not rethrown, so the holder
            // is still returned.
            CrashReporter.report(e)
            ErrorLogger.log(e)
        }
        // Keeps the class name of the most recently created holder for crash context.
        CrashContext.lastViewHolderName = holder.javaClass.name
        return holder
    }

    /**
     * Each holder check returns after handling its row, so only the first matching class is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The listener hears only full binds, not partial payload rebinds; the item may be null,
        // as the nullable cast of getOrNull's result allows.
        if (payloads.isEmpty()) {
            clickListener.onItemBind(ListUtils.getOrNull(position, items) as RechargeItem?, position)
        }
        // Section rows bind only IapItem values; any other item leaves the holder untouched.
        if (holder is WalletSectionViewHolder) {
            val item = ListUtils.getOrNull(position, items)
            if (item is IapItem) {
                // Selection-only payloads just refresh the background
                if (payloads.isNotEmpty() && payloads.all { it is SelectionPayload }) {
                    holder.contentView.value.background =
                        if (item.selected) holder.selectedBackground.value else holder.normalBackground.value
                    return
                }
                holder.titleView.value.text = item.title
                val icon = holder.coinIcon.value
                if (icon != null) {
                    // setCompoundDrawables takes left, top, right, bottom, so in RTL the icon goes
                    // on the right to stay at the start of the title.
                    if (ResUtils.isRtl()) {
                        holder.titleView.value.setCompoundDrawables(null, null, icon, null)
                    } else {
                        holder.titleView.value.setCompoundDrawables(icon, null, null, null)
                    }
                }
                // The badge shows only when the item has a tag and that tag is enabled.
                ViewVisibilityUtils.setVisible(holder.badgeView.value, item.hasTag && item.tagEnabled)
                val label = holder.labelView.value
                if (label != null) {
                    ViewVisibilityUtils.show(label)
                }
                // Hidden on every full bind so a recycled holder does not keep an old price
                // animation; it is shown again only when a new animation starts below.
                ViewVisibilityUtils.hide(holder.animPriceLayout)
                val labelText = holder.labelView.value
                if (labelText != null) {
                    labelText.text = item.label
                }
                holder.contentView.value.background =
                    if (item.selected) holder.selectedBackground.value else holder.normalBackground.value
                val enabled = item.enabled
                // Disabled items are drawn at half opacity and their item view stops taking
                // clicks.
                ViewUtils.setAlpha(if (enabled) 1.0f else 0.5f, holder.contentView.value)
                holder.itemView.isEnabled = enabled
                val description = item.contentDescription
                val selected = item.selected
                holder.itemView.contentDescription = description
                // The delegate carries the selected state so accessibility services can report it
                // along with the description.
                AccessibilityCompat.setDelegate(holder.itemView, SelectedStateAccessibilityDelegate(selected))
                if (holder.walletService.isV3Phase2(0)) {
                    val previous = item.previous
                    // Animate when only the price changed for the same coins and currency
                    if (previous != null && previous.coinCount == item.coinCount && previous.price != item.price &&
                        previous.currency == item.currency
                    ) {
                        ViewVisibilityUtils.show(holder.animPriceLayout)
                        ServiceLocator.get(IWalletService::class.java)
                            .runPriceAnim(holder.animPriceLayout, item, item.previous, AwS525S0100000_22_I1(holder, 444))
                        // Returning here leaves the animated layout visible while it runs; the
                        // path below returns with it hidden.
                        return
                    }
                }
                return
            }
            return
        }
        // Exchange banners branch on the item's type: -1 reads the balance struct, -2 reads the
        // wallet struct, and any other type hides the whole row.
        if (holder is ExchangeBannerViewHolder) {
            val exchangeItem = ListProtector.get(items, position) as ExchangeItem
            // Runs on every bind before the type checks, including binds that hide the row or
            // return without binding.
            holder.onBindCallback.invoke()
            val type = exchangeItem.type
            var symbol = ""
            if (type != -2) {
                if (type != -1) {
                    ViewVisibilityUtils.hide(holder.itemView)
                    return
                }
                val balance = ServiceLocator.get(IWalletService::class.java).walletCenter().getBalanceStruct()
                // All three parts must be present; otherwise the method returns without binding
                // the item, setting a click listener or setting a description.
                if (balance != null && balance.exchangeInfo != null && balance.userBalance != null) {
                    holder.bindItem(exchangeItem)
                    val itemView = holder.itemView
                    ViewUtils.bindClickListener(TwoCaptureClickListener(holder, exchangeItem, 28), itemView)
                    val descriptionView = holder.itemView
                    val exchangeInfo = balance.exchangeInfo
                    val coins = if (exchangeInfo != null) exchangeInfo.coins.toInt() else 0
                    val args = arrayOfNulls<Any>(3)
                    val builder = StringBuilderPool.obtain()
                    val userBalance = balance.userBalance
                    // The first format argument is the balance, a space and the currency symbol,
                    // e.g. 1200 and "$" give "1200 $"; a missing balance prints 0 and a missing
                    // symbol leaves a trailing space.
                    val balanceText = builder.append(if (userBalance != null) userBalance.balance else 0L).append(' ')
                    val symbolInfo = balance.exchangeInfo
                    if (symbolInfo != null) {
                        val currencyInfo = symbolInfo.currencyInfo
                        if (currencyInfo != null) {
                            val currencySymbol = currencyInfo.symbol
                            if (currencySymbol != null) {
                                symbol = currencySymbol
                            }
                        }
                    }
                    args[0] = StringBuilderPool.release(balanceText.append(symbol))
                    args[1] = ExchangeBannerViewHolder.highlightColor(-1)
                    val coinsInfo = balance.exchangeInfo
                    args[2] = if (coinsInfo != null) coinsInfo.coins.toInt() else 0
                    // The coin count picks the plural form and is also the third format argument;
                    // the second is the highlight color for the -1 banner.
                    descriptionView.contentDescription = ResUtils.getQuantityString(2131755844, coins, *args)
                    return
                }
            } else {
                // Same steps as the -1 path, but balance comes from revenue, coins and symbol from
                // extra, and the highlight color is the -2 one.
                val struct = ServiceLocator.get(IWalletService::class.java).walletCenter().getWalletStruct()
                if (struct != null && struct.extra != null) {
                    holder.bindItem(exchangeItem)
                    val itemView = holder.itemView
                    ViewUtils.bindClickListener(TwoCaptureClickListener(holder, exchangeItem, 29), itemView)
                    val descriptionView = holder.itemView
                    val extra = struct.extra
                    val coins = if (extra != null) extra.coins.toInt() else 0
                    val args = arrayOfNulls<Any>(3)
                    val builder = StringBuilderPool.obtain()
                    val revenue = struct.revenue
                    val balanceText = builder.append(if (revenue != null) revenue.balance else 0L).append(' ')
                    val symbolInfo = struct.extra
                    if (symbolInfo != null) {
                        val currencyInfo = symbolInfo.currencyInfo
                        if (currencyInfo != null) {
                            val currencySymbol = currencyInfo.symbol
                            if (currencySymbol != null) {
                                symbol = currencySymbol
                            }
                        }
                    }
                    args[0] = StringBuilderPool.release(balanceText.append(symbol))
                    args[1] = ExchangeBannerViewHolder.highlightColor(-2)
                    val coinsInfo = struct.extra
                    args[2] = if (coinsInfo != null) coinsInfo.coins.toInt() else 0
                    descriptionView.contentDescription = ResUtils.getQuantityString(2131755844, coins, *args)
                    return
                }
            }
            return
        }
        // Voucher rows copy the item's enabled flag onto title, subtitle and icon so their
        // enabled-state styling follows it, and set the click listener again on each bind.
        if (holder is VoucherViewHolder) {
            val exchangeItem = ListProtector.get(items, position) as ExchangeItem
            holder.onBindCallback.invoke()
            holder.titleView.text = exchangeItem.title
            holder.subtitleView.text = exchangeItem.subtitle
            holder.titleView.isEnabled = exchangeItem.enabled
            holder.subtitleView.isEnabled = exchangeItem.enabled
            holder.iconView.isEnabled = exchangeItem.enabled
            holder.itemView.contentDescription = exchangeItem.contentDescription
            val styleRes = exchangeItem.styleRes
            ViewStyler.applyStyle(holder.itemView, styleRes)
            val itemView = holder.itemView
            ViewUtils.bindClickListener(TwoCaptureClickListener(holder, exchangeItem, 91), itemView)
            return
        }
        if (holder is WalletHeaderHolder) {
            holder.bind(ListProtector.get(items, position) as WebBannerGuideData)
            return
        }
        // Custom banners receive the payload list so they can update partially; items that are not
        // CustomBanner are skipped.
        if (holder is CustomOptionBannerViewHolder) {
            val item = ListProtector.get(items, position)
            if (item is CustomBanner) {
                holder.bind(item, payloads)
                return
            }
            return
        }
        if (holder is ActionBannerViewHolder) {
            holder.bind(ListProtector.get(items, position) as ActionBannerItem)
            return
        }
        if (holder is WalletInfoHolder) {
            val infoItem = ListProtector.get(items, position) as WalletInfoItem
            // 4 and 0 match View.INVISIBLE and View.VISIBLE, so the placeholder keeps its space
            // while the content shows.
            ViewVisibility.setVisibility(4, holder.placeholderView)
            ViewVisibility.setVisibility(0, holder.contentView)
            // The title needs the item view's context to become text; actionText is used as it is.
            holder.titleView.text = infoItem.title.resolve(holder.itemView.context)
            holder.actionView.text = infoItem.actionText
            ViewUtils.setClickListener(holder.actionView, OneCaptureClickListener(holder, 304))
            return
        }
        if (holder is WalletTitleHolder) {
            val titleItem = ListProtector.get(items, position) as TitleItem
            holder.titleView.text = titleItem.title
            return
        }
        if (holder is LinkTextViewHolder) {
            val tipItem = ListProtector.get(items, position) as TipItem
            holder.titleView.text = tipItem.title
            // Content, two spaces, link text, two spaces: content "Fees apply" and link "Learn
            // more" give a 24-character string with the link from 12 to 22.
            val text = StringBuilderPool.release(
                StringBuilderPool.obtain().append(tipItem.content).append("  ").append(tipItem.linkText).append("  ")
            )
            val spannable = SpannableString(text)
            // indexOf returns the first match, so if the content already contains the link text
            // the spans land on that earlier copy.
            val start = text.indexOf(tipItem.linkText)
            val end = tipItem.linkText.length + start
            val boldSpan = holder.boldSpan
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; each setSpan is wrapped so a bad range
                // drops only that span.
                spannable.setSpan(boldSpan, start, end, 33)
            } catch (e: Throwable) {
            }
            val colorSpan = holder.colorSpan
            try {
                spannable.setSpan(colorSpan, start, end, 33)
            } catch (e: Throwable) {
            }
            val iconSpan = holder.iconSpan
            // The icon covers the last trailing space, 23 to 24 in the example above.
            val iconStart = text.length - 1
            val iconEnd = text.length
            try {
                spannable.setSpan(iconSpan, iconStart, iconEnd, 33)
            } catch (e: Throwable) {
            }
            val clickSpan = holder.clickSpan
            val clickEnd = text.length
            try {
                // The click span runs from the link start to the end of the text, so tapping the
                // icon also triggers it.
                spannable.setSpan(clickSpan, start, clickEnd, 33)
            } catch (e: Throwable) {
            }
            holder.contentView.text = spannable
            return
        }
        if (holder is DiamondBalanceViewHolder) {
            val balanceItem = ListProtector.get(items, position) as DiamondBalanceItem
            // With no payloads everything is rebound; otherwise BalanceTextPayload entries only
            // set the balance text, and the first payload of any other kind triggers a full bind
            // and ends the loop.
            if (payloads.isEmpty()) {
                holder.bind(balanceItem)
                return
            }
            for (payload in payloads) {
                if (payload is BalanceTextPayload) {
                    holder.balanceView.text = payload.balanceText
                    continue
                }
                holder.bind(balanceItem)
                return
            }
            return
        }
        if (holder is WalletPayHolder) {
            val item = ListUtils.getOrNull(position, items)
            if (item is NoticeItem) {
                item.channel == "tiktok"
                AwS556S0100000_22_I1(this, 319)
                holder.bind()
                return
            }
            return
        }
        if (holder is PaymentHintViewHolder) {
            val hintItem = ListProtector.get(items, position) as PaymentHintItem
            holder.titleView.text = hintItem.title
            val description = SpannableStringBuilder(hintItem.description)
            // The info icon is added only if the holder has one and the item asks for it. Example:
            // "Pay later" has 9 characters; after the space iconStart is 10, two more spaces make
            // 12, and the image and click spans cover 10 to 12.
            if (holder.infoIcon != null && hintItem.showInfoIcon) {
                val clickAction = PaymentHintClickAction(holder, hintItem)
                description.append(" ")
                val iconStart = description.length
                description.append("  ")
                val spanBuilder = SpanBuilder()
                spanBuilder.add(CenterImageSpan(holder.infoIcon))
                spanBuilder.add(clickAction)
                spanBuilder.start = iconStart
                spanBuilder.end = iconStart + 2
                spanBuilder.applyTo(description)
            }
            // Disabled items share one color attribute for title and description, switch the title
            // style and disable the checkbox; enabled items use separate color attributes.
            if (hintItem.disabled) {
                holder.titleView.setTextColor(ThemeUtils.resolveColor(R.attr.f1q, holder.itemView.context))
                val descriptionView = holder.descriptionView
                if (descriptionView != null) {
                    descriptionView.setTextColor(ThemeUtils.resolveColor(R.attr.f1q, holder.itemView.context))
                }
                TextStyler.applyStyle(holder.titleView, holder.disabledStyle)
                holder.checkBox.isEnabled = false
            } else {
                holder.titleView.setTextColor(ThemeUtils.resolveColor(R.attr.f1p, holder.itemView.context))
                val descriptionView = holder.descriptionView
                if (descriptionView != null) {
                    descriptionView.setTextColor(ThemeUtils.resolveColor(R.attr.f1y, holder.itemView.context))
                }
                TextStyler.applyStyle(holder.titleView, holder.enabledStyle)
                holder.checkBox.isEnabled = true
            }
            val descriptionView = holder.descriptionView
            if (descriptionView != null) {
                descriptionView.text = description
            }
            // A disabled item never shows as checked, even when its checked flag is set.
            holder.checkBox.isChecked = hintItem.checked && !hintItem.disabled
            ViewUtils.setViewClickListener(holder.checkBox, TwoCaptureClickListener(holder, hintItem, 31))
            return
        }
        if (holder is StatusIconViewHolder) {
            ListProtector.get(items, position)
            val viewModel = holder.viewModel
            if (viewModel != null) {
                val activity = ContextUtils.findActivity(holder.itemView.context)
                val owner: LifecycleOwner? = if (activity is LifecycleOwner) {
                    activity
                } else {
                    null
                }
                val statusButton = holder.itemView.findViewById<StatusActionView>(R.id.dp7)
                val titleView = holder.itemView.findViewById<TextView>(R.id.dp9)
                val subtitleView = holder.itemView.findViewById<TextView>(R.id.dp8)
                // Refresh runs on every bind. Observers for the owner are removed before the new
                // one is added, so rebinding does not stack observers on the activity's lifecycle;
                // if the activity is not a LifecycleOwner, status is not observed.
                viewModel.refresh()
                if (owner != null) {
                    viewModel.status.removeObservers(owner)
                    viewModel.status.observe(
                        owner,
                        FiveCaptureObserver(titleView, holder, subtitleView, statusButton, viewModel, 0)
                    )
                }
                // The status button click goes to the view model whether or not observation was
                // set up.
                ViewUtils.setViewClickListener(statusButton, OneCaptureClickListener(viewModel, 145))
                return
            }
            return
        }
        if (holder is WalletActivityHolder) {
            val activityItem = ListProtector.get(items, position) as WalletActivityItem
            val info = activityItem.activityInfo
            if (info != null) {
                val activityList = info.activityList
                if (activityList != null) {
                    // Only the activity with this fixed id is shown; when the info, the list or
                    // that entry is missing, the row is hidden.
                    val detail = activityList.firstOrNull { it.activityId == "kyc_incentive_001" }
                    if (detail != null) {
                        val activityViews = holder.activityViews
                        // Views are cached per activity id on the holder, so rebinding reuses the
                        // same view instead of building another.
                        var activityView: WalletActivityView? = activityViews[detail.activityId]
                        if (activityView == null) {
                            val activityId = detail.activityId
                            val parent = holder.parentGroup
                            activityView = (if (activityId == "kyc_incentive_001") ActivityHolder(parent) else null)
                                ?: run {
                                    ViewHider.hide(holder.itemView)
                                    return
                                }
                        }
                        holder.activityViews[detail.activityId] = activityView
                        ViewVisibility.setVisibility(0, holder.itemView)
                        // Children are cleared before the cached view is added, so the row holds
                        // exactly one activity view.
                        ViewUtils.clearChildren(holder.itemView as ViewGroup)
                        (holder.itemView as ViewGroup).addView(activityView.itemView)
                        activityView.bind(detail)
                        return
                    }
                }
            }
            ViewHider.hide(holder.itemView)
            return
        }
        if (holder is WalletGooglePayHolder) {
            val item = ListUtils.getOrNull(position, items)
            if (item is PlaceholderItem) {
                // The boolean is true only when the item's channel equals the literal checked
                // here; the position is passed along with the adapter.
                holder.bind(item.channel == "google_play", AwS134S0101000_22_I1(this, position, 5))
                return
            }
            return
        }
    }

    /**
     * Left empty because all binding is done by the payload overload above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    companion object {
        /**
         * 0 has no explicit branch in onCreateViewHolder, so this view type gets a
         * WalletSectionViewHolder.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
