/*
 * Backs a list of series collections. updateData replaces the rows and selection from a
 * CollectionData, redraws, then asks the pricing service for prices and redraws again once they
 * arrive. onBindViewHolder reads the shared state (collections, selectedIds, loadingIds,
 * selectedCollectionId and priceMap) through the holder's adapter to set each row's cover, price
 * labels, info line, buttons and highlight. updateSelection changes one id's selected state and
 * rebinds only that row. onCreateViewHolder inflates the row, tags it with its parent, and
 * detaches the view if it already has a parent and a setting allows it.
 */
package app.ui

import Y.ACListenerS105S0200000_24_I1

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.service.ISeriesPricingService

import online.lihon.tiktok.R

class SeriesCollectionAdapter(
    val adapterState: AdapterState,
    val lifecycleOwner: LifecycleOwner,
    val context: Context
) : BaseListAdapter<CollectionViewHolder>() {
    /**
     * Read once at construction; its sign picks how the pricing service is obtained in updateData.
     */
    val serviceMode = ServiceLookupConfig.mode
    val collections = mutableListOf<CollectionDetailModel>()
    /**
     * A list rather than a set, so adding the same id twice keeps two entries and one removal in
     * updateSelection still leaves the row shown as selected.
     */
    val selectedIds = mutableListOf<Long>()
    /**
     * Ids whose row button shows a loading state during binding; updateSelection clears an id's
     * entry once its selection is settled.
     */
    val loadingIds = mutableSetOf<Long>()
    /**
     * The single highlighted collection, compared against each row in onBindViewHolder; null means
     * no row is highlighted.
     */
    var selectedCollectionId: Long? = null
    /**
     * Filled only by the price query in updateData; a row with no entry hides its voucher and
     * struck-through original price.
     */
    val priceMap = mutableMapOf<Long, SeriesPricingInfo>()

    // A negative mode resolves the pricing service lazily instead of caching a direct lookup
    val pricingServiceLazy = if (serviceMode < 0) lazy<ISeriesPricingService> {
        ServiceManager.get().getService(ISeriesPricingService::class.java)
    } else null
    /**
     * Only used when serviceMode is zero or more; looked up on the first updateData call and
     * reused afterwards.
     */
    var pricingService: ISeriesPricingService? = null

    override fun getItemCount(): Int = collections.size

    /**
     * Rows are redrawn twice: once right away without fresh prices, and again when the price
     * result arrives through lifecycleOwner.
     */
    fun updateData(data: CollectionData) {
        selectedCollectionId = data.selectedId
        collections.clear()
        collections.addAll(data.items)
        selectedIds.clear()
        selectedIds.addAll(data.ids)
        notifyDataSetChanged()
        // Models with no priceInfo are left out of the query, so they never get a priceMap entry.
        val priceItems = data.items.mapNotNull { model ->
            val priceInfo = model.priceInfo ?: return@mapNotNull null
            CollectionPriceItem(
                collectionId = model.collectionId,
                priceInfo = priceInfo,
                discountedPriceInfo = model.discountedPriceInfo,
                singleVideoPriceInfo = model.singleVideoPriceInfo
            )
        }
        // Either path yields the same service type; the non-negative path caches it in
        // pricingService.
        val service = if (serviceMode < 0) {
            pricingServiceLazy!!.value
        } else {
            if (pricingService == null) {
                pricingService = ServiceManager.get().getService(ISeriesPricingService::class.java)
            }
            pricingService!!
        }
        service.queryPriceInfo(context, priceItems).observe(lifecycleOwner) { prices ->
            priceMap.clear()
            priceMap.putAll(prices)
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds just the matching row instead of the whole list.
     */
    fun updateSelection(collectionId: Long, selected: Boolean) {
        if (selected) {
            selectedIds.add(collectionId)
        } else {
            selectedIds.remove(collectionId)
        }
        loadingIds.remove(collectionId)
        val index = collections.indexOfFirst { it.collectionId == collectionId }
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val model = ListProtector.get(collections, position)
        val isSelected = selectedIds.contains(model.collectionId)
        val coverUrl = model.collectionCover?.urlList?.getOrNull(0) ?: ""
        val coverRequest = ImageLoader.request(coverUrl)
        coverRequest.into(holder.coverView)
        ViewUtils.loadImage(coverRequest)
        holder.nameView.text = model.collectionName
        val collectionId = model.collectionId
        // Read through the holder's adapter. Before the price query answers this is null, so the
        // voucher and original-price views stay gone.
        val priceInfo = holder.adapter.priceMap[collectionId]
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The voucher shows only for a priced,
        // unpurchased, not-limited-free collection with a non-blank tag.
        ViewUtils.setVisibility(
            if (priceInfo != null && !priceInfo.purchased && StringUtils.isNotBlank(model.voucherTag) && !model.isLimitedFree) 0 else 8,
            holder.voucherView
        )
        holder.voucherView.text = model.voucherTag
        ViewUtils.setVisibility(
            if (priceInfo != null && !priceInfo.purchased && model.discountedPriceInfo != null && !model.isLimitedFree) 0 else 8,
            holder.originalPriceView
        )
        // OR-ing the flag keeps strike-through stable when a recycled view is bound again.
        holder.originalPriceView.paintFlags = holder.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.originalPriceView.text = priceInfo?.originalPriceText
        if (model.isLimitedFree) {
            ViewUtils.setVisibility(8, holder.priceView)
        }
        // Falls back to the original price when the discounted text is blank, e.g. a discounted
        // text of "" shows the original price instead.
        holder.priceView.text = if (StringUtils.isNotBlank(priceInfo?.discountedPriceText)) priceInfo?.discountedPriceText else priceInfo?.originalPriceText
        holder.priceView.setTextColorRes(holder.adapter.adapterState.textColorRes)
        // Builds "video count | duration", each part with its own theme colour span; an unresolved
        // attribute gives colour 0.
        val infoSpannable = SpannableStringBuilder()
        val videoColor = AttrResolver.resolve(R.attr.a2d, holder.adapter.context) ?: 0
        val videoSpan = ForegroundColorSpan(videoColor)
        val videoStart = infoSpannable.length
        val videoCountText = holder.itemView.resources.getQuantityString(2131755750, model.collectionVideoNum, model.collectionVideoNum)
        infoSpannable.append(videoCountText)
        val videoEnd = infoSpannable.length
        // A failed setSpan is swallowed, so the text is still shown, just without that colour.
        try { infoSpannable.setSpan(videoSpan, videoStart, videoEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (_: Throwable) {}
        val separatorColor = AttrResolver.resolve(R.attr.nt, holder.adapter.context) ?: 0
        val separatorSpan = ForegroundColorSpan(separatorColor)
        val separatorStart = infoSpannable.length
        infoSpannable.append(" | ")
        val separatorEnd = infoSpannable.length
        try { infoSpannable.setSpan(separatorSpan, separatorStart, separatorEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (_: Throwable) {}
        val durationColor = AttrResolver.resolve(R.attr.a2d, holder.adapter.context) ?: 0
        val durationSpan = ForegroundColorSpan(durationColor)
        val durationStart = infoSpannable.length
        val durationText = DurationFormatter.format(model.collectionTotalDuration, holder.itemView.resources)
        infoSpannable.append(durationText)
        val durationEnd = infoSpannable.length
        try { infoSpannable.setSpan(durationSpan, durationStart, durationEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (_: Throwable) {}
        holder.infoView.text = infoSpannable
        if (holder.adapter.adapterState.selectionMode) {
            ViewUtils.setVisibility(0, holder.indexBadge)
            // One-based position padded to two digits: the third collection shows "03", the
            // twelfth "12".
            val indexNumber = holder.adapter.collections.indexOf(model) + 1
            holder.indexView.text = indexNumber.toString().padStart(2, '0')
        } else {
            ViewUtils.setVisibility(8, holder.indexBadge)
        }
        // This branch runs after the selection-mode badge step, so it hides the badge even in
        // selection mode, hides every button and sets the cover to a scaled 108dp square.
        if (holder.adapter.adapterState.buttonStyle == ButtonStyle.NOBUTTON) {
            ViewUtils.setVisibility(8, holder.actionButton)
            holder.actionButton.setLoading(false)
            val coverParams = holder.coverView.layoutParams
            val coverSize = DimenUtils.scale(DpConverter.dpToPx(108))
            coverParams.height = coverSize
            coverParams.width = coverSize
            holder.priceView.setTextColorRes(R.attr.a2a)
            ViewUtils.setVisibility(8, holder.borderlessView)
            ViewUtils.setVisibility(8, holder.secondaryButton)
            ViewUtils.setVisibility(8, holder.indexBadge)
        } else {
            // Selected rows swap the main action button for the style's selected label. Styles
            // other than SECONDARY and BORDERLESS show no button at all.
            if (isSelected) {
                val selectedText = holder.cardView.resources.getString(holder.adapter.adapterState.selectedLabelRes)
                ViewUtils.setVisibility(8, holder.actionButton)
                holder.actionButton.setLoading(false)
                when (holder.adapter.adapterState.buttonStyle) {
                    ButtonStyle.SECONDARY -> {
                        holder.secondaryButton.text = selectedText
                        ViewUtils.setVisibility(0, holder.secondaryButton)
                        ViewUtils.setVisibility(8, holder.borderlessView)
                        ViewUtils.setOnClick(holder.secondaryButton, ACListenerS105S0200000_24_I1(holder.adapter, model, 62))
                        holder.secondaryButton.setLoading(holder.adapter.loadingIds.contains(model.collectionId))
                    }
                    ButtonStyle.BORDERLESS -> {
                        holder.borderlessView.text = selectedText
                        ViewUtils.setVisibility(0, holder.borderlessView)
                        ViewUtils.setVisibility(8, holder.secondaryButton)
                    }
                    else -> {}
                }
            } else {
                ViewUtils.setVisibility(8, holder.secondaryButton)
                ViewUtils.setVisibility(8, holder.borderlessView)
                // The mini-drama label is used only for MINI_DRAMA collections when the state
                // provides one; otherwise the default label is used.
                val buttonText = if (model.category == SeriesCategory.MINI_DRAMA && holder.adapter.adapterState.miniDramaLabelRes != null) {
                    holder.cardView.resources.getString(holder.adapter.adapterState.miniDramaLabelRes) ?: holder.cardView.resources.getString(holder.adapter.adapterState.defaultLabelRes)
                } else {
                    holder.cardView.resources.getString(holder.adapter.adapterState.defaultLabelRes)
                }
                holder.actionButton.text = buttonText
                ViewUtils.setVisibility(0, holder.actionButton)
                ViewUtils.setOnClick(holder.actionButton, ACListenerS105S0200000_24_I1(holder.adapter, model, 63))
                // Views are recycled, so a loading state left on the secondary button from another
                // row is cleared here.
                holder.secondaryButton.setLoading(false)
                holder.actionButton.setLoading(holder.adapter.loadingIds.contains(model.collectionId))
            }
        }
        // The card click listener is bound on every row, whatever the button style or selection.
        ViewUtils.bindClickListener(ACListenerS105S0200000_24_I1(holder.adapter, model, 61), holder.cardView)
        val currentSelectedId = holder.adapter.selectedCollectionId
        if (currentSelectedId != null && collectionId == currentSelectedId) {
            // Overlay drawn at 0xCC (204 of 255) alpha and the background tint at 0x0F (15 of
            // 255). If the attribute does not resolve, the background keeps the colour from the
            // view's previous binding.
            holder.selectedOverlay.background.setAlpha(0xCC)
            ViewUtils.setVisibility(0, holder.selectedOverlay)
            AttrResolver.resolve(R.attr.a0r, holder.adapter.context)?.let { bgColor ->
                holder.backgroundView.setBackgroundColor(bgColor)
                holder.backgroundView.background.setAlpha(0x0F)
            }
        } else {
            ViewUtils.setVisibility(8, holder.selectedOverlay)
            // Non-highlighted rows restore full alpha so a recycled, previously highlighted view
            // does not stay faded.
            AttrResolver.resolve(R.attr.bx, holder.adapter.context)?.let { bgColor ->
                holder.backgroundView.setBackgroundColor(bgColor)
                holder.backgroundView.background.setAlpha(0xFF)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        // Inflated without attaching to parent, so normally the view has no parent yet.
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.bic, parent, false)
        val holder = CollectionViewHolder(this, view)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, ViewHolderTags.parentTag(parent))
            }
        } catch (_: Throwable) {}
        // Stores the parent's hash code on the view alongside the parent tag set above.
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A freshly created item view must not already be attached; detach it when the setting allows
            if (holder.itemView.parent != null) {
                // Defaults to detaching. The setting is read only when the view already has a
                // parent, and the default stays in place if reading the setting throws.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {}
                if (catchCrash) {
                    CrashHookLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(CollectionViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                        .append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        // Records which holder class was created last before handing the holder back.
        ViewHolderTracker.lastCreatedHolder = CollectionViewHolder::class.java.name
        return holder
    }
}
