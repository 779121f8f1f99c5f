package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.math.ceil
import kotlin.math.floor
import online.lihon.tiktok.R

class ContentAdapter(
    @JvmField val context: Context,
    @JvmField val listener: ItemListener,
    @JvmField val dataSource: DataSource6,
    @JvmField val viewType: Int,
    @JvmField val sharePackage: BaseSharePackage,
    @JvmField val callbacks: DownloadController
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    @JvmField
    val experimentVariant: Int = FeatureFlags.adapterVariant

    @JvmField
    var spanCount: Int? = null

    @JvmField
    var cachedInnerAdapter: InnerAdapter? = null

    @JvmField
    val isLoading: Boolean = false

    @JvmField
    val mode: Int = 0

    @JvmField
    val maxCount: Int = 8

    @JvmField
    val headerState: LazyValue<*>? = if (experimentVariant < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 1184)) else null

    @JvmField
    val footerAdapter: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 866))

    @JvmField
    val lazyInnerAdapter: LazyValue<*>? = if (experimentVariant < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 1183)) else null

    @JvmField
    var items: List<FeedItem6> = emptyList()

    @JvmField
    val headers = ArrayList<ShareChannel>()

    @JvmField
    val footerItems = ArrayList<ShareItem>()

    fun computeSpanCount(): Int {
        val screenWidth = ViewVisibility.screenWidth(this.context)
        val margin = SCREEN_MARGIN.value
        val itemSize = SpacingCalculator.itemSize()
        var spanCount = floor((screenWidth - margin) / (itemSize + MIN_SPAN)).toInt()
        val margin2 = SCREEN_MARGIN.value
        val itemSize2 = SpacingCalculator.itemSize()
        val minSpanCount = floor((screenWidth - margin2) / (itemSize2 + MIN_SPACING)).toInt()
        val intRange = IntRange(MIN_SPAN, MIN_SPACING)
        if (minSpanCount <= spanCount) {
            while (true) {
                val margin3 = SCREEN_MARGIN.value
                val ceilValue = ceil((screenWidth - margin3 - HEADER_HEIGHT) / spanCount.toFloat() - SpacingCalculator.itemSize()).toInt()
                val margin4 = SCREEN_MARGIN.value
                val floorValue = floor((screenWidth - margin4 - ITEM_PADDING) / spanCount.toFloat() - SpacingCalculator.itemSize()).toInt()
                val intRange2 = IntRange(ceilValue, floorValue)
                val max = Math.max(ceilValue, intRange.first)
                if (max <= Math.min(intRange2.last, intRange.last)) {
                    return max
                }
                if (spanCount == minSpanCount) {
                    break
                }
                spanCount--
            }
        }
        return MIN_SPAN
    }

    fun resolveInnerAdapter(): InnerAdapter {
        if (experimentVariant < 0) {
            return this.lazyInnerAdapter!!.value as InnerAdapter
        }
        var it = this.cachedInnerAdapter
        if (it == null) {
            it = InnerAdapter(
                this.context,
                this.listener,
                this.viewType,
                this.isLoading,
                this.mode,
                this.maxCount,
                this.sharePackage
            )
            this.cachedInnerAdapter = it
        }
        return it
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun submitItems(list: List<FeedItem6>) {
        this.items = list
        for (shareItemBase in list) {
            when (shareItemBase) {
                is ShareChannel -> {
                    this.headers.add(shareItemBase)
                    this.footerItems.add(PlaceholderShareItem())
                }
                is ShareItem -> {
                    this.headers.add(PlaceholderShareChannel())
                    this.footerItems.add(shareItemBase)
                }
            }
        }
        resolveInnerAdapter().setData(headers)
        (footerAdapter.value as ListBinder).setData(footerItems)
    }

    override fun getItemViewType(i: Int): Int {
        return if ((ListProtector.get(this.items, i) as FeedItem6).itemType == 101) {
            this.resolveInnerAdapter().getItemViewType(i)
        } else {
            100
        }
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val adapterPosition = viewHolder.adapterPosition
        if (adapterPosition >= 0 && adapterPosition < this.itemCount &&
            (ListProtector.get(this.items, adapterPosition) as FeedItem6).itemType != 101 &&
            (ListProtector.get(this.items, adapterPosition) as FeedItem6).itemType == 100) {
            val viewHolderWrapper = viewHolder as ViewHolderWrapper
            (ListProtector.get(this.items, adapterPosition) as ShareItem).bind(viewHolderWrapper.animView, viewHolderWrapper.itemView, adapterPosition)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        val adapterPosition = viewHolder.adapterPosition
        if (adapterPosition >= 0 && adapterPosition < this.itemCount &&
            (ListProtector.get(this.items, adapterPosition) as FeedItem6).itemType != 101 &&
            (ListProtector.get(this.items, adapterPosition) as FeedItem6).itemType == 100) {
            (viewHolder as ViewHolderWrapper).animView.animation?.cancel()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if ((ListProtector.get(this.items, i) as FeedItem6).itemType == 101) {
            this.resolveInnerAdapter().onBindViewHolder(viewHolder, i)
        } else {
            (this.footerAdapter.value as RecyclerAdapter<RecyclerView.ViewHolder>).onBindViewHolder(viewHolder, i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val createViewHolder = if (i == 100) {
            (footerAdapter.value as RecyclerAdapter<RecyclerView.ViewHolder>).onCreateViewHolder(viewGroup, i)
        } else {
            resolveInnerAdapter().createHolder(i, viewGroup)
        }

        try {
            val view = createViewHolder.itemView
            view?.setTag(R.id.ex3, FragmentFinder.findFragment(viewGroup))
        } catch (unused: Throwable) {
        }
        createViewHolder.itemView.setTag(R.id.zp5, viewGroup.hashCode())
        try {
            if (createViewHolder.itemView.parent != null) {
                var z = true
                try {
                    SettingsManager.LIZLLL()
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (unused2: Exception) {
                }
                if (z) {
                    val sb = StringBuffer()
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ")
                    sb.append(createViewHolder.javaClass.name)
                    sb.append(" parent ")
                    sb.append(viewGroup.javaClass.name)
                    sb.append(" viewType ")
                    sb.append(i)
                    Logger5.log(sb.toString())
                    val parent = createViewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeView(createViewHolder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter3.report(e)
            ThrowableLogger.log(e)
        }
        CrashContext.viewHolderName = createViewHolder.javaClass.name
        return createViewHolder
    }

    companion object {
        @JvmField
        val GRID_SPACING: Int
        @JvmField
        val SPAN_LIMIT: LazyValue<Int>
        @JvmField
        val ITEM_PADDING: Int
        @JvmField
        val HEADER_HEIGHT: Int
        @JvmField
        val MIN_SPACING: Int
        @JvmField
        val MIN_SPAN: Int
        @JvmField
        val SCREEN_MARGIN: LazyValue<Int>
        @JvmField
        val MAX_WIDTH: Int
        @JvmField
        val FLAG_ENABLED: LazyValue<Boolean>

        init {
            GRID_SPACING = DimenUtils.roundToInt(DpConverter.dpToPx(44))
            SPAN_LIMIT = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(183))
            ITEM_PADDING = DimenUtils.roundToInt(DpConverter.dpToPx(4))
            HEADER_HEIGHT = DimenUtils.roundToInt(DpConverter.dpToPx(40))
            MIN_SPACING = DimenUtils.roundToInt(DpConverter.dpToPx(8))
            MIN_SPAN = DimenUtils.roundToInt(DpConverter.dpToPx(3))
            SCREEN_MARGIN = LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(274))
            MAX_WIDTH = DimenUtils.roundToInt(DpConverter.dpToPx(390))
            FLAG_ENABLED = LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(515))
        }
    }
}
