/*
 * Binds a POI search result that may carry alliance details: name, address, an optional score,
 * distance and a row of tags. onBindItemView clears the tag id lists, then runs bindName,
 * bindAddressAndScore, bindDistanceName and bindTags in that order, and it reports any exception
 * instead of throwing. Tag views are built later through a post on the tag layout, and addTagViews
 * fills the row from left to right until the width runs out. tagIdList holds every non-null tag id
 * of the item, and tagIdBuffer holds only the ids of tags that were actually added.
 */
package com.ss.android.ugc.aweme.poi.search.item

import ali.PoiListHolder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AssemVMFactory
import app.ui.BooleanUtils
import app.ui.ColorResolver
import app.ui.CreatorClickListener
import app.ui.DpConverter
import app.ui.ErrorCategory
import app.ui.ErrorReporter
import app.ui.GradientDrawableBuilder
import app.ui.LayoutUtils
import app.ui.ListItem2
import app.ui.MathUtils2
import app.ui.PoiNameTextHelper
import app.ui.PoiSearchItem
import app.ui.PoiTagView
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ViewClickBinder
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeProvider
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.PoiAllianceBaseInfo
import com.ss.android.ugc.aweme.poi.PoiAllianceTag
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import online.lihon.tiktok.R

class PoiSearchCreatorCell : PowerCell() {

    var scoreLayout: LinearLayout? = null
    var scoreView: TuxTextView? = null
    var nameView: TuxTextView? = null
    var addressView: TuxTextView? = null
    var distanceView: TuxTextView? = null
    var tagLayout: LinearLayout? = null

    /**
     * All non-null tag ids of the bound item, filled in bindTags.
     */
    val tagIdList = mutableListOf<String>()
    /**
     * Ids of the tags that fit and were added to tagLayout, filled in addTagViews.
     */
    val tagIdBuffer = mutableListOf<String>()

    val viewModel: PoiSearchVM by ViewModelLazy2(
        PoiSearchVM::class,
        { PoiSearchVM::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        ViewModelScopeProvider.of(this),
        { it },
        null,
        null,
        null
    )

    override fun onBindItemView(item: ListItem2?) {
        // The cast sits outside the try, so a non-PoiSearchItem throws ClassCastException rather
        // than being reported.
        item as PoiSearchItem
        super.onBindItemView(item)
        try {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("PoiSearchCreatorCell ").append(this).append(' ')
                    .append(item.poiData?.name)
            )
            // Cleared on every bind because the cell is reused; otherwise ids from earlier items
            // would pile up.
            tagIdList.clear()
            tagIdBuffer.clear()
            val poiData = item.poiData
            bindName(item)
            bindAddressAndScore(poiData)
            // Runs after bindAddressAndScore, which may already have shown the distance; this
            // reset and its shouldUseDarkTextColor check decide what is finally shown.
            bindDistanceName(poiData)
            bindTags(poiData)
            ViewUtils.setOnClickListener(View.OnClickListener { viewModel.emitPoiResultClick(item) }, itemView)
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCategory.POI_CREATOR_STRENGTH_FEAT, "poi_creator_cell", null, e)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.efz, parent, false)

        scoreLayout = itemView.findViewById(R.id.sah)
        scoreView = itemView.findViewById(R.id.sak)
        nameView = itemView.findViewById(R.id.sag)
        addressView = itemView.findViewById(R.id.sae)
        distanceView = itemView.findViewById(R.id.saf)
        itemView.findViewById<View>(R.id.e6f)
        tagLayout = itemView.findViewById(R.id.sam)

        return itemView
    }

    override fun onDestroy() {
        super.onDestroy()
        tagIdList.clear()
        tagIdBuffer.clear()
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewClickBinder.bind(itemView, CreatorClickListener(this))
    }

    fun bindName(item: PoiSearchItem) {
        nameView?.run {
            item.poiData?.name?.let {
                val featureEnabledCache = (viewModel.state as PoiListHolder).featureEnabledCache
                if (featureEnabledCache != null && featureEnabledCache.isNotEmpty()) {
                    setTuxFont(101)
                    PoiNameTextHelper.highlight(this, it, item.highlightInfo, item.highlightColor)
                } else {
                    setTuxFont(102)
                    text = it
                }
                // A null name makes the view INVISIBLE; if nameView itself is null, nothing is
                // touched.
                ViewUtils2.show(this)
            } ?: ViewUtils.setVisibility(this, View.INVISIBLE)
        }
    }

    private fun bindDistanceName(poiData: PoiData?) {
        distanceView?.run {
            text = ""
            ViewUtils2.hide(this)
            if (poiData != null && viewModel.shouldUseDarkTextColor) {
                val poiDistance = poiData.distance
                if (!poiDistance.isNullOrEmpty()) {
                    text = poiDistance
                    ViewUtils2.show(this)
                }
            }
        }
    }

    /**
     * 地址 + 评分
     */
    fun bindAddressAndScore(poiData: PoiData?) {
        var allianceBaseInfo: PoiAllianceBaseInfo? = null
        var shouldShowScore: Boolean? = null
        addressView?.run {
            // Same rule as the plain cell: the address is hidden when it is null, empty or the
            // same as the name.
            if (poiData == null || poiData.address.isNullOrEmpty() || poiData.address == poiData.name) {
                ViewUtils2.hide(this)
            } else {
                text = poiData.address
                ViewUtils2.show(this)
            }
        }
        // Any null along poiData, poiAllianceDetail and baseInfo leaves shouldShowScore null, and
        // the score text is only set in the shown branch.
        poiData?.apply {
            allianceBaseInfo = poiAllianceDetail?.baseInfo
            shouldShowScore = allianceBaseInfo?.shouldShowScore()
        }
        if (BooleanUtils.isTrue(shouldShowScore)) {
            ViewUtils2.show(scoreLayout)
            scoreView?.text = allianceBaseInfo?.score
        } else {
            ViewUtils2.hide(scoreLayout)
        }
        distanceView?.run {
            // Shows the distance whenever it is non-empty; the inline run makes this return exit
            // bindAddressAndScore.
            if (!StringUtils4.isNotEmpty(poiData?.distance)) {
                ViewUtils2.hide(this)
                return
            }
            ViewUtils2.show(this)
            text = poiData?.distance
        }
    }

    fun bindTags(poiData: PoiData?) {
        val tags: List<PoiAllianceTag>? = poiData?.poiAllianceDetail?.tags
        // A null poiData or an empty tag list hides the whole tag row and posts nothing.
        if (poiData == null || tags.isNullOrEmpty()) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(poiData?.name).append(" tags is null"))
            ViewUtils2.hide(tagLayout)
            return
        }
        ViewUtils2.show(tagLayout)

        // 记录当前cell中所有的标签id
        tagIdList.addAll(tags.mapNotNull { it.tagId })
        tagLayout?.let {
            // Deferred through a post on the tag layout, so the width is read later rather than
            // during bind, when it may still be 0.
            HandlerHook.viewPost(it, Runnable { addTagViews(tags, poiData) })
        }
    }

    fun addTagViews(tags: List<PoiAllianceTag>, poiData: PoiData) {
        // The posted work can run after the cell lost its context or layout; in that case it adds
        // nothing.
        val ctx = context ?: return
        val targetLayout = tagLayout ?: return

        ViewUtils.forceLayout(targetLayout)

        // 获取布局整个可用宽度
        val targetViewWidth = targetLayout.width
        val childrenWidth = (0 until targetLayout.childCount)
            .fold(0) { acc, index -> acc + targetLayout.getChildAt(index).measuredWidth }
        // Space already taken by existing children is subtracted, so new tags only use what is
        // left.
        var availableWidth = targetViewWidth - childrenWidth

        val margin = MathUtils2.roundToInt(DpConverter.dp2px(4))
        var leftMarginPx: Int
        tags.forEachIndexed { index, poiAllianceTag ->
            val tagView = PoiTagView(ctx)
            // Captures this tag and poiData for the click event; it is attached only when clickUrl
            // is non-empty.
            val onTagClick = { viewModel.emitCreatorTagClick(poiAllianceTag, poiData) }
            // Styling failures are reported, but the tag is still measured and may still be added
            // with default looks.
            try {
                tagView.textView.text = poiAllianceTag.text
                PoiTagView.loadIcon(tagView.context, tagView.leftIconView, poiAllianceTag.leftIconUrl)
                PoiTagView.loadIcon(tagView.context, tagView.rightIconView, poiAllianceTag.rightIconUrl)
                // A null resolved color leaves the text view's default color unchanged.
                ColorResolver.resolveColor(tagView.context, R.attr.a2p, poiAllianceTag.textColor)?.let {
                    tagView.textView.setTextColor(it)
                }
                ColorResolver.resolveColor(tagView.context, R.attr.a1w, poiAllianceTag.backgroundColor)?.let {
                    val drawableBuilder = GradientDrawableBuilder()
                    drawableBuilder.color = it
                    drawableBuilder.cornerRadius = ViewUtils2.dpToPx(4)
                    tagView.container.background = drawableBuilder.build(tagView.context)
                }
                if (StringUtils4.isNotEmpty(poiAllianceTag.clickUrl)) {
                    ViewUtils.setOnClickListener(View.OnClickListener { onTagClick() }, tagView.container)
                }
            } catch (e: Exception) {
                ErrorReporter.report(ErrorCategory.POI_CREATOR_STRENGTH_FEAT, "poi_creator_tag_view", null, e)
            }

            // Width is UNSPECIFIED so the tag takes its natural width; height is fixed to the
            // row's height.
            tagView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(targetLayout.height, View.MeasureSpec.EXACTLY)
            )

            leftMarginPx = margin
            // 预留margin距离
            val viewOccupyWidth = if (index == 0) 0 + tagView.measuredWidth else leftMarginPx + tagView.measuredWidth
            // 可用宽度满足
            if (viewOccupyWidth < availableWidth) {
                // 设置margin
                if (index != 0) {
                    val lpTemp = tagView.layoutParams
                    val lp = if (lpTemp is LinearLayout.LayoutParams) lpTemp else LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.marginStart = leftMarginPx
                    LayoutUtils.resetLayout(tagView)
                    tagView.layoutParams = lp
                }
                // Only tags that were actually placed are recorded in the buffer.
                poiAllianceTag.tagId?.let { tagIdBuffer.add(it) }
                targetLayout.addView(tagView)
                availableWidth -= viewOccupyWidth
            }
        }
    }
}
