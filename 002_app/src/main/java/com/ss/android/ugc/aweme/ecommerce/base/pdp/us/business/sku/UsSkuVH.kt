/*
 * Binds the SKU section of the product page, and onBind rebuilds it from scratch on every bind.
 * Sale props with one value go into a single text line. Each multi-value prop that passes the
 * image/colour filter and is not a top SKU gets its own SkuItemView. Props that the filter leaves
 * out are summarised in one tips row. SkuItemViews are returned to skuItemPool at the start of
 * each bind and reused before new ones are created. Clicks, selections, scrolls and size-guide
 * taps on those views come back through the SpecListener callbacks, which forward to the shared
 * PdpViewModel and to the preload service.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku

import app.ui.AttrResolver
import app.ui.ButtonShowEvent
import app.ui.CharSequenceUtils2
import app.ui.ClickEvent2
import app.ui.CompactImageSkuTile
import app.ui.DensityUtils2
import app.ui.DimenUtils
import app.ui.ExperimentManager
import app.ui.ExposureConfig
import app.ui.ExtendedLayoutParams
import app.ui.ImageSkuTile
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.MainImageSkuTile
import app.ui.MathUtils
import app.ui.PaddingUtils
import app.ui.PdpStyleConfig
import app.ui.PreloadServiceHolder
import app.ui.PropValueClickEvent
import app.ui.RichTextSkuTile
import app.ui.SalePropType
import app.ui.ScrollDirection
import app.ui.ScrollRangeEvent
import app.ui.SizeGuideBuilder
import app.ui.SizeStyleHolder
import app.ui.SkuEntrance
import app.ui.SkuItem2
import app.ui.SkuItemView
import app.ui.SkuKind
import app.ui.SkuListBuilder
import app.ui.SkuRenderConfig
import app.ui.SkuUtils
import app.ui.SpanTextBuilder
import app.ui.SpecListener
import app.ui.SpecScrollEvent
import app.ui.SpecSectionConfig
import app.ui.SpecTile
import app.ui.ThemeColors
import app.ui.TryOnEntranceBuilder
import app.ui.TryOnParamsBuilder
import app.ui.UsSkuData
import app.ui.ViewBinder6
import app.ui.ViewHider
import app.ui.ViewTreeUtils
import app.ui.ViewUtils

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuFlowLayoutManager

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.text.b0

import online.lihon.tiktok.R

import skustyle.SpecSectionStyle
import skustyle.SpecTileStyle
import tilestyle.AlternateTileStyle
import tilestyle.DefaultTileStyle

import java.util.LinkedList
import java.util.concurrent.CancellationException

/**
 * Implements SpecListener, and every SkuItemView bound here is given this holder through
 * setSpecListener, so its callbacks land in the overrides below.
 */
class UsSkuVH(view: View, val fragmentRef: ECBaseFragment) :
    PdpHolder(R.layout.b4d, view, true), SpecListener {
    /**
     * Read once at construction. A negative value makes resolveTileStyle use wordLazy; otherwise
     * it uses the cached skuGroup.
     */
    val mode = PdpStyleConfig.styleMode

    /**
     * The view model is scoped to fragmentRef, so every holder on the same fragment gets the same
     * PdpViewModel instance.
     */
    val viewModelLazy = LazyFactory.create {
        ViewModelProvider(fragmentRef).get(PdpViewModel::class.java)
    }

    fun viewModel(): PdpViewModel {
        return viewModelLazy.getValue()
    }
    /**
     * Holds SkuItemViews taken out of the container at the start of onBind; the per-prop loop
     * polls from here before it constructs a new view.
     */
    val skuItemPool = LinkedList<SkuItemView>()
    /**
     * Counts the shown rows: the single-value props, one per spec list, and one for the summary
     * row. It is reset to 0 at each bind.
     */
    var skuCount = 0

    /**
     * Makes the ScrollRangeEvent preload fire once for the whole life of this holder. onBind never
     * resets it, so only the first spec list ever bound triggers it.
     */
    var preloaded: Boolean = false
    /**
     * Group index of the last size property that received SizeStyleHolder styling; it stays -1
     * until such a prop is found.
     */
    var lastIndex: Int = -1

    /**
     * Limits the try-on show report to a single send per holder, whatever the number of binds or
     * props.
     */
    var tryOnReported = false

    /**
     * Built the first time a bottom size guide is needed, then re-added to ttv_size_guide on later
     * binds after that parent's children are cleared.
     */
    var sizeGuideView: View? = null

    /**
     * Exists only when mode is negative. Otherwise it is null, and resolveTileStyle never
     * dereferences it in that case.
     */
    val wordLazy = if (mode >= 0) null else LazyFactory.create {
        DefaultTileStyle()
    }
    /**
     * Chosen on the first resolveTileStyle call in non-negative mode and kept afterwards, even if
     * productPack changes later.
     */
    var skuGroup: DefaultTileStyle? = null
    /**
     * Default section style shared by every spec list. It is built with requireContext, so the
     * fragment must have a context the first time it is read.
     */
    val lazyAttrs = LazyFactory.create {
        SkuRenderConfig(
            fragmentRef.requireContext()
        )
    }

    /**
     * Both collections are cleared and refilled in each onBind. The map is keyed by the prop's
     * index in data.saleProps, and LinkedHashMap keeps the display order. A prop with a null or
     * empty value list goes into neither.
     */
    val singleValueProps: MutableList<SaleProp> = ArrayList()
    val multiValueProps: MutableMap<Int, SaleProp> = LinkedHashMap()

    /**
     * Returns the tile style used for size properties. The first non-negative-mode call picks
     * AlternateTileStyle when productPack reports usesAlternateStyle, or DefaultTileStyle when it
     * does not or productPack is null.
     */
    fun resolveTileStyle(): SpecTileStyle {
        if (mode < 0) {
            return wordLazy!!.getValue() as SpecTileStyle
        }
        return skuGroup ?: run {
            val group = if (viewModel().productPack?.usesAlternateStyle() == true) AlternateTileStyle() else DefaultTileStyle()
            skuGroup = group
            group
        }
    }

    /**
     * A null or unavailable item is ignored. Otherwise the item goes to the selection observer and
     * to the progress tracker. When the visible list is given, a PropValueClickEvent with the
     * product id and both indices is also queued for preloading.
     */
    override fun onSpecItemClick(
        i: Int,
        skuItem2: SkuItem2?,
        list: List<SkuItem2>?,
        i2: Int,
    ) {
        if (skuItem2 == null || !skuItem2.isAvailable()) return
        viewModel().selectionObserver?.onSkuClicked(skuItem2)
        viewModel().skuProgressTracker().recordSelect(skuItem2)
        if (list != null) {
            PreloadServiceHolder.get().preload(
                viewModel().preloadScope,
                PropValueClickEvent(viewModel().resolveProductId(viewModel().platformProductId()), i, list, i2)
            )
        }
    }

    /**
     * Works out the kind of tap. It is null when there is no panel state. It is cancel when the
     * checked id at this index equals the tapped value id; a null item with no checked id there
     * also counts as cancel. It is select when the value id is in the default selection, and
     * reselect otherwise, including a null value id. For example, with checkedIds [a, b], index 1
     * and tapped b, the result is cancel.
     */
    override fun onSpecSelected(index: Int, valueIndex: Int, skuItem2: SkuItem2?) {
        val checkedIds = viewModel().currentSkuPanelState()?.checkedSkuIds
        val selectType = if (checkedIds == null) null else {
            if (checkedIds.getOrNull(index) == skuItem2?.skuValueId) "cancel" else {
                val valueId = skuItem2?.skuValueId
                if (valueId == null) "reselect" else {
                    if (viewModel().productPack?.defaultSelection?.selectedProps?.contains(valueId) == true) "select" else "reselect"
                }
            }
        }

        // Tapping the already-checked value of an SKC item returns early, so an SKC choice cannot
        // be cleared from here.
        if (skuItem2 != null && skuItem2.isSkc && selectType == "cancel") {
            return
        }

        if (index == lastIndex) {
            viewModel()
        }

        ExposureConfig().report(this.fragmentRef) { skuItem2 }

        // Image data is built only for an available item that has an image. On a cancel it carries
        // -1 instead of valueIndex.
        var imageData: ImageSelectData? = null
        if (skuItem2 != null && skuItem2.isAvailable()) {
            val image = skuItem2.image
            if (image != null) {
                imageData = ImageSelectData(
                    image,
                    SkuEntrance.SKU_ENTRANCE,
                    if (skuItem2.isSkc) SkuKind.SKC else SkuKind.SKU,
                    if (selectType != "cancel") valueIndex else -1
                )
            }
        }
        val skcId = skuItem2?.skuValueId ?: ""
        // The selection is always delegated to the view model, even when imageData stays null; a
        // missing value id is sent as an empty id.
        viewModel().selectSku(index, valueIndex, skcId, imageData, itemView) { }
    }

    /**
     * Shared by the single-prop guide link, the per-list guides (which reach it through
     * specListener) and the bottom size guide; all of them open the guide through the view model.
     */
    override fun onSizeGuideClick(guide: SizeGuide) {
        viewModel().showSizeGuide(fragmentRef, guide)
    }

    /**
     * A null list means there is nothing to preload. Otherwise a SpecScrollEvent with the scroll
     * direction and both indices is queued.
     */
    override fun onSpecScrolled(index: Int, valueIndex: Int, direction: ScrollDirection?, list: List<SkuItem2>?) {
        if (list == null) return
        PreloadServiceHolder.get().preload(
            viewModel().preloadScope,
            SpecScrollEvent(viewModel().resolveProductId(viewModel().platformProductId()), list, direction, index, valueIndex)
        )
    }

    override fun onSpecReady() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * obj must be a UsSkuData; any other type throws ClassCastException. The order matters: old
     * views go to the pool first, then the counters and prop groups are reset, so nothing from the
     * previous item carries over.
     */
    override fun onBind(obj: Any?) {
        val data = obj as UsSkuData
        // Touches the view model so that it exists before the rest of the bind runs.
        viewModel()

        val container = itemView.findViewById<ViewGroup>(R.id.x16)

        // Return previously bound spec views to the pool for reuse
        val pool = skuItemPool
        // Always removes child 0 until none are left, so the loop never skips a child as indices
        // shift. Children that are not SkuItemView are dropped rather than pooled.
        while (container.childCount > 0) {
            val child = container.getChildAt(0)
            ViewUtils.removeChild(child, container)
            if (child is SkuItemView) {
                pool.add(child)
            }
        }

        // The single-prop row and the summary row both start hidden; the code below shows each one
        // only when it has content.
        ViewHider.hide(itemView.findViewById(R.id.e7b))
        ViewHider.hide(itemView.findViewById(R.id.e79))
        skuCount = 0

        singleValueProps.clear()
        multiValueProps.clear()

        // Split the sale props into single-value and multi-value groups
        data.saleProps?.forEachIndexed { index: Int, saleProp: SaleProp ->
            val values = saleProp.salePropValueList
            when {
                values?.size == 1 -> {
                    singleValueProps.add(saleProp)
                }
                values != null && values.size > 1 -> {
                    multiValueProps[index] = saleProp
                }
            }
        }

        // All single-value props share one text line. Its size-guide link appears only when
        // data.sizeGuide names one of these props through showSalePropId.
        if (singleValueProps.size >= 1) {
            skuCount += singleValueProps.size
            val saleProps = singleValueProps
            ViewHider.show(itemView.findViewById(R.id.e7b))
            val skuNameTv = itemView.findViewById<TextView>(R.id.ttv_singleSku)

            skuNameTv.text = SkuUtils.formatSingleProps(itemView.context, saleProps)

            if (data.sizeGuide != null && hasSizeGuideFor(data, saleProps)) {
                val sizeTv = itemView.findViewById<TuxTextView>(R.id.ttv_single_size_guide)
                sizeTv.setTuxFont(52)
                ViewHider.show(itemView.findViewById(R.id.ttv_single_size_guide))
                itemView.findViewById<TextView>(R.id.ttv_single_size_guide).text =
                    data.sizeGuide?.skuSizeGuideTitle
                ViewUtils.setOnClick(View.OnClickListener {
                    data.sizeGuide?.let { onSizeGuideClick(it) }
                }, itemView.findViewById(R.id.ttv_single_size_guide))

                ViewBinder6.bind(itemView, ButtonShowEvent(), { }, { })
            } else {
                ViewHider.hide(itemView.findViewById(R.id.ttv_single_size_guide))
            }
        }

        // With no multi-value props the bind ends here. The spec lists, the summary row, the
        // bottom size guide and the entry click handler below are all skipped.
        if (multiValueProps.isEmpty()) {
            return
        }

        val propMap = multiValueProps
        // Set to 1 once any shown spec list has images. The click-event binding at the end of
        // onBind reads it through a lambda.
        var hasImageFlag = 0

        // When the setting is on, only props with images or colour props are shown as spec lists
        val filteredMap: Map<Int, SaleProp> =
            if (SettingsManager.getInstance().getBooleanValue("ecom_sku_select_settings", true)) {
                val result = LinkedHashMap<Int, SaleProp>()
                for ((key, v) in propMap) {
                    if (v.hasImage == true || v.salePropType == SalePropType.COLOR.value) {
                        result[key] = v
                    }
                }
                result
            } else {
                propMap
            }

        // Props flagged isTopSku are dropped from the spec lists. Because they passed the
        // image/colour filter, the summary row leaves them out as well.
        val baseTopSkuMap = LinkedHashMap<Int, SaleProp>()
        for ((key, v) in filteredMap) {
            if (v.isTopSku != true) {
                baseTopSkuMap[key] = v
            }
        }

        // Counts only the spec lists actually added. Only the first one gets TOP_MARGIN_PX; every
        // one gets BOTTOM_MARGIN_PX.
        var index = 0
        for ((groupIndex, saleProp) in baseTopSkuMap) {
            skuCount++
            if (saleProp.hasImage == true) {
                hasImageFlag = 1
            }
            // Takes a pooled view when one is available. The detach call below makes sure the view
            // has no parent before it is added again; the layout params are MATCH_PARENT by
            // WRAP_CONTENT.
            val skuItemView = ListUtils.pollFirst(skuItemPool) ?: SkuItemView(itemView.context)
            val params: LinearLayout.LayoutParams = ExtendedLayoutParams(-1, -2)
            if (index == 0) {
                params.topMargin = TOP_MARGIN_PX.toInt()
                params.bottomMargin = BOTTOM_MARGIN_PX.toInt()
            } else {
                params.bottomMargin = BOTTOM_MARGIN_PX.toInt()
            }
            ViewTreeUtils.detach(skuItemView)
            skuItemView.layoutParams = params

            val list = data.selectedSkuIds
            // Builds the item data for this prop from the selected ids, the SKU list and the SKC
            // info. groupIndex is the prop's position in data.saleProps.
            val skuItems = SkuListBuilder.buildSpecItems(
                groupIndex,
                saleProp,
                list?.toTypedArray(),
                data.skus,
                data.skcInfo,
                null,
                viewModel().skuDisplayConfig()
            )
            // A per-list size guide is attached only to the prop that data.sizeGuide names through
            // showSalePropId.
            val sizeGuide = if (data.sizeGuide?.showSalePropId == saleProp.propId) data.sizeGuide else null
            var currentStyle: SpecSectionStyle = lazyAttrs.getValue()
            val currentSaleProp: SaleProp

            // When the SKU manager supports size style, a prop counts as a size prop if its type
            // is SIZE or if the b0.LJJIJIIJI check of propName against "Size" passes. A size prop
            // gets SizeStyleHolder styling and is recorded in lastIndex. Every prop in this
            // branch, size or not, is shown through a copyWithDefaults copy.
            val ability = viewModel().skuManagerAbility
            if (ability != null && ability.supportsSizeStyle()) {
                val isSizeProperty = saleProp.salePropType == SalePropType.SIZE.value ||
                    saleProp.propName?.let { b0.LJJIJIIJI(it, "Size", false) } == true
                if (isSizeProperty) {
                    lastIndex = groupIndex
                    currentStyle = SizeStyleHolder(data, resolveTileStyle()).style
                }
                currentSaleProp = SaleProp.copyWithDefaults(saleProp, null, 2, 4063)
            } else {
                currentSaleProp = saleProp
            }

            // Preloads around the position of the selected item, using the same items that the
            // list will display.
            if (!this.preloaded) {
                val service = PreloadServiceHolder.get()
                val scope = viewModel().preloadScope
                val productId = viewModel().resolveProductId(viewModel().platformProductId())
                val position = SkuUtils.findSelectedPosition(saleProp, currentStyle, skuItems)
                service.preload(scope, ScrollRangeEvent(productId, skuItems, position))
                this.preloaded = true
            }

            // True when this prop is the SKC property. It switches flow-layout spacing to a fixed
            // 16 dp further down.
            val isSkcProperty = data.skcInfo?.skcPropertyId == saleProp.propId
            // The flow-layout flag is read from lazyAttrs, not from currentStyle, even when
            // currentStyle is the size style.
            val useFlowLayout = lazyAttrs.getValue().useFlowLayout()
            lazyAttrs.getValue().prepare()
            val config = SpecSectionConfig(currentStyle, isSkcProperty, useFlowLayout, false)

            val tryOnBuilder = TryOnEntranceBuilder(
                data.tryOnData,
                viewModel().trackParams,
                viewModel(),
                viewModel().tryOnContext,
                null,
                "c88919.d49471",
                itemView.context,
                null,
                fragmentRef,
                "try_on_clolors_pdp"
            )
            // A null view means this prop shows no try-on entry. Otherwise the entry is wired
            // here, and later placed in the guide container if there is no size guide.
            val tryOnView = tryOnBuilder.createEntranceView(
                currentSaleProp,
                ExperimentManager.getInstance().getBooleanValue(31744, "ec_tryon_entrance_pdp", true, false)
            )
            if (tryOnView != null) {
                val tryOnData = tryOnBuilder.tryOnData
                val trackMap = if (tryOnData != null) TryOnParamsBuilder.build(tryOnData) else null
                if (!tryOnReported) {
                    tryOnReported = true
                    tryOnBuilder.reportShow(trackMap, tryOnBuilder.viewModel?.trackState?.extraParams)
                }
                // The click listener captures trackMap, so a click uses the same params as the
                // show report.
                ViewUtils.setOnClick(View.OnClickListener { tryOnBuilder.openTryOn(trackMap) }, tryOnView)
            }

            skuItemView.specItems = skuItems
            // lastSelectedIndex is given the group index. currentIndex is reset to -1 until the
            // loop below finds the selected item.
            skuItemView.lastSelectedIndex = groupIndex
            skuItemView.currentIndex = -1
            skuItemView.isScrolling = config.showImages == true

            // The split header (name, dot, value) is the default. The full-text view stays hidden
            // unless an item carries a tag description.
            ViewUtils.setVisibility(View.VISIBLE, skuItemView.getSpecNameTextFromXml())
            ViewUtils.setVisibility(View.VISIBLE, skuItemView.getSpecNameDotFromXml())
            ViewUtils.setVisibility(View.VISIBLE, skuItemView.getSpecNameTextValueFromXml())
            ViewUtils.setVisibility(View.VISIBLE, skuItemView.getSpecNameTextLayoutFromXml())
            ViewUtils.setVisibility(View.GONE, skuItemView.getSpecNameFullTextFromXml())

            skuItemView.getSpecNameTextFromXml().text = currentSaleProp.propName
            skuItemView.getSpecNameTextFromXml().setTuxFont(currentStyle.nameFont())
            skuItemView.getSpecNameTextFromXml().setTextColorRes(currentStyle.nameColorRes())
            skuItemView.getSpecNameDotFromXml().setTextColorRes(currentStyle.nameColorRes())

            // Starts as a string resource shown when nothing is selected. If several items are
            // selected, the last one sets both currentIndex and the name.
            var currentName = skuItemView.context.getString(2131852615)
            skuItems.forEachIndexed { position, item ->
                if (item.isSelected) {
                    skuItemView.currentIndex = position
                    currentName = item.valueName
                }
            }
            currentStyle.onHeaderUpdate()
            ViewUtils.setMarginStart(skuItemView.getSpecNameTextValueFromXml(), 0)
            ViewUtils.setMarginStart(skuItemView.getSpecNameDotFromXml(), 0)
            skuItemView.getSpecNameTextValueFromXml().text = currentName
            skuItemView.getSpecNameTextValueFromXml().setTuxFont(currentStyle.valueFont())
            skuItemView.getSpecNameTextValueFromXml().setTextColorRes(currentStyle.valueColorRes())

            // True when at least one item's tag has a non-empty plain description, even if that
            // item is not the selected one.
            val hasDescription = skuItems.any { !it.tag?.descriptionTextPlain.isNullOrEmpty() }
            currentStyle.onHeaderUpdate()
            // With a tag description the header is drawn as one multi-line text
            if (hasDescription) {
                val nameView = skuItemView.getSpecNameTextFromXml()
                val dotView: TextView = skuItemView.getSpecNameDotFromXml()
                val valueView: TextView = skuItemView.getSpecNameTextValueFromXml()
                val size = skuItems.size
                val selected = skuItemView.currentIndex
                // The bounds check keeps -1 (no selection) from indexing the list. In that case
                // the full text is built with no description.
                val description = if (selected >= 0 && selected < size) {
                    ListProtector.get(skuItems, selected).tag?.descriptionTextPlain
                } else {
                    null
                }
                val nameText = nameView.text?.toString()
                // If the colour cannot be resolved, 0 is passed in its place.
                val descriptionColor = AttrResolver.resolveColor(R.attr.a2d, skuItemView.context)
                val fullText = SpanTextBuilder.buildFullSpecText(
                    nameText,
                    nameView.currentTextColor,
                    currentStyle.nameFont(),
                    ":",
                    dotView.currentTextColor,
                    currentName,
                    valueView.currentTextColor,
                    description,
                    descriptionColor ?: 0,
                    41,
                    currentStyle.valueFont()
                )
                val fullView = skuItemView.getSpecNameFullTextFromXml()
                // Lets the combined header wrap onto as many lines as it needs.
                fullView.setSingleLine(false)
                fullView.maxLines = Int.MAX_VALUE
                fullView.text = fullText
                ViewUtils.setVisibility(View.VISIBLE, fullView)
                ViewUtils.setVisibility(View.GONE, skuItemView.getSpecNameTextFromXml())
                ViewUtils.setVisibility(View.GONE, skuItemView.getSpecNameDotFromXml())
                ViewUtils.setVisibility(View.GONE, skuItemView.getSpecNameTextValueFromXml())
                ViewUtils.setVisibility(View.GONE, skuItemView.getSpecNameTextLayoutFromXml())
            }

            // showType 1 or a flow config gets SkuFlowLayoutManager; anything else gets a
            // horizontal ScrollTopLinearLayoutManager. The type checks keep a reused view's
            // current manager when it already matches, so a pooled view only gets a new manager
            // when the kind changes.
            if (currentSaleProp.showType != 1 && !config.useFlowLayout) {
                if (skuItemView.getSpecListFromXml().layoutManager !is ScrollTopLinearLayoutManager) {
                    val manager: LinearLayoutManager = ScrollTopLinearLayoutManager(skuItemView.context)
                    manager.orientation = LinearLayoutManager.HORIZONTAL
                    skuItemView.getSpecListFromXml().layoutManager = manager
                }
            } else if (skuItemView.getSpecListFromXml().layoutManager !is SkuFlowLayoutManager) {
                val manager = SkuFlowLayoutManager()
                if (config.isSkcProperty) {
                    // SKC props use 16 dp rounded to an int. Other props take the style's
                    // flowItemSpacing.
                    manager.itemSpacing = MathUtils.roundToInt(DimenUtils.dp(16))
                } else {
                    manager.itemSpacing = currentStyle.flowItemSpacing()
                }
                skuItemView.getSpecListFromXml().layoutManager = manager
            }

            // The list, the header row and the full-text header get the same start and end
            // padding, so their contents line up.
            PaddingUtils.setPaddingStart(currentStyle.getPaddingStart(), skuItemView.getSpecListFromXml())
            PaddingUtils.setPaddingEnd(currentStyle.getPaddingEnd(), skuItemView.getSpecListFromXml())
            PaddingUtils.setPaddingTop(currentStyle.getPaddingTop(), skuItemView.getSpecListFromXml())
            skuItemView.getSpecNameTextLayoutFromXml()
                .setPadding(currentStyle.getPaddingStart(), 0, currentStyle.getPaddingEnd(), 0)
            skuItemView.getSpecNameFullTextFromXml()
                .setPadding(currentStyle.getPaddingStart(), 0, currentStyle.getPaddingEnd(), 0)
            ViewUtils.setVisibility(
                if (currentStyle.showDivider()) View.VISIBLE else View.GONE,
                skuItemView.getDivideLineViewFromXml()
            )

            // The container shows the size guide when this prop has one, else the try-on entry,
            // else it is hidden, so the size guide wins when both exist. It is cleared first
            // because a pooled view may still hold children from an earlier bind.
            if (sizeGuide != null) {
                ViewUtils.setVisibility(View.VISIBLE, skuItemView.getCommerceSizeGuideContainerFromXml())
                ViewUtils.removeAllChildren(skuItemView.getCommerceSizeGuideContainerFromXml())
                val guideView = currentStyle.createSizeGuideView(
                    skuItemView.getCommerceSizeGuideContainerFromXml(),
                    sizeGuide
                )
                if (guideView != null) {
                    ViewUtils.applyLayoutParams(guideView, ViewGroup.LayoutParams(-2, -2))
                    ViewBinder6.bind(guideView, ClickEvent2(), { }, { })
                    ViewUtils.setOnClick(View.OnClickListener {
                        // specListener is this holder once setSpecListener runs further down, so a
                        // later tap reaches onSizeGuideClick here.
                        skuItemView.specListener?.onSizeGuideClick(sizeGuide)
                    }, guideView)
                    skuItemView.getCommerceSizeGuideContainerFromXml().addView(guideView)
                }
            } else if (tryOnView != null) {
                ViewUtils.setVisibility(View.VISIBLE, skuItemView.getCommerceSizeGuideContainerFromXml())
                ViewUtils.removeAllChildren(skuItemView.getCommerceSizeGuideContainerFromXml())
                ViewUtils.applyLayoutParams(tryOnView, ViewGroup.LayoutParams(-2, -2))
                skuItemView.getCommerceSizeGuideContainerFromXml().addView(tryOnView)
            } else {
                ViewUtils.setVisibility(View.GONE, skuItemView.getCommerceSizeGuideContainerFromXml())
            }
            currentStyle.onBindFinished()

            val arrowIcon = skuItemView.arrowIcon
            if (arrowIcon != null) {
                ViewUtils.setVisibility(View.GONE, arrowIcon)
            }

            val selectedIndex = skuItemView.currentIndex
            val items = skuItemView.specItems
            if (items != null) {
                // Picks a tile per item. MainImageSkuTile is used when images are shown or the
                // item is SKC, and the item has an image. Other items with an image get
                // CompactImageSkuTile when compactLargeList is set and there are more than 6 items
                // (7 qualifies, 6 does not), else ImageSkuTile. Items without an image get
                // RichTextSkuTile.
                val tiles = items.mapIndexed { position, item ->
                    val image = item.image
                    val tile: SpecTile = if ((config.showImages == true || item.isSkc) && image != null) {
                        MainImageSkuTile(
                            image,
                            item.valueDesc,
                            item.isHighlighted,
                            position == selectedIndex,
                            item.tag,
                            config.showImages,
                            item.valueName
                        )
                    } else if (item.image != null) {
                        val allItems = skuItemView.specItems
                        if (config.compactLargeList && allItems != null && allItems.size > 6) {
                            CompactImageSkuTile(
                                item.image,
                                item.valueName,
                                item.isHighlighted,
                                position == selectedIndex,
                                item.tag
                            )
                        } else {
                            ImageSkuTile(
                                item.image,
                                item.valueName,
                                item.valueDesc,
                                item.isHighlighted,
                                position == selectedIndex,
                                item.tag
                            )
                        }
                    } else {
                        RichTextSkuTile(
                            item.valueName,
                            item.valueDesc,
                            item.isHighlighted,
                            position == selectedIndex,
                            item.tag,
                            null,
                            item.richText
                        )
                    }
                    // config.style is currentStyle, so size props get their tile style from
                    // SizeStyleHolder.
                    tile.applyStyle(config.style.tileStyle())
                    tile.prepare()
                    tile
                }
                // Once the tiles are set, the list scrolls to the selected item; -1 means nothing
                // is selected, so it does not scroll.
                skuItemView.specAdapter.setTiles(tiles, Runnable {
                    if (selectedIndex >= 0) {
                        skuItemView.getSpecListFromXml().scrollToPosition(selectedIndex)
                    }
                })
            }
            skuItemView.specAdapter.hostView = skuItemView
            // If pendingReady is set, onSpecReady is sent now and the flag is cleared, so it fires
            // only once.
            if (skuItemView.pendingReady) {
                skuItemView.specListener?.onSpecReady()
                skuItemView.pendingReady = false
            }
            skuItemView.initialPosition =
                SkuUtils.findSelectedPosition(currentSaleProp, config.style, skuItemView.specItems)
            // The view is added back to the container looked up by id. The top of the next bind
            // removes it again and returns it to the pool.
            itemView.findViewById<ViewGroup>(R.id.x16).addView(skuItemView)
            skuItemView.setSpecListener(this)
            index++
        }

        // Props that are not shown as spec lists are summarised in one line
        if (propMap.isNotEmpty() && propMap.size > filteredMap.size) {
            ViewHider.show(itemView.findViewById(R.id.e79))

            val tips = ArrayList<CharSequence>()
            val first = SpannableStringBuilder()
            val fallback = ""
            // Walks all of data.saleProps, not just the multi-value ones, so a single-value prop
            // without image or colour type also appears in this row.
            data.saleProps?.forEachIndexed { propIndex, saleProp ->
                if (saleProp.hasImage != true && saleProp.salePropType != SalePropType.COLOR.value) {
                    val list = data.selectedSkuIds
                    val skuItems = SkuListBuilder.buildSpecItems(
                        propIndex,
                        saleProp,
                        list?.toTypedArray(),
                        data.skus,
                        data.skcInfo,
                        null,
                        viewModel().skuDisplayConfig()
                    )
                    // Uses the selected value's name, styled as a price when it is highlighted.
                    // With no selection, the prop name is used below, unhighlighted.
                    var selected: SpannableString? =
                        skuItems.firstOrNull { it.isSelected }?.let { styledText(it.valueName, it.isHighlighted) }
                    var propName = saleProp.propName ?: ""

                    val productInfo = viewModel().productPack
                    // When any SKC has link properties, up to two linked value names joined by " &
                    // " are merged into the prop name. For example, "Size(M)" with "Red & Blue"
                    // becomes "Size(M · Red & Blue)". Other errors are swallowed and leave
                    // propName as it was, but CancellationException is rethrown so cancellation
                    // still propagates.
                    if (productInfo?.skcInfo?.skcList?.any { it.productLinkProperties != null } == true) {
                        val skc = SkuListBuilder.findSkc(
                            data.saleProps,
                            data.selectedSkuIds?.toTypedArray(),
                            data.skcInfo
                        )
                        val linkText = skc?.productLinkProperties?.propertyValues
                            ?.take(2)
                            ?.map { it.valueName }
                            ?.joinToString(" & ")
                        if (linkText != null) {
                            try {
                                propName = formatSizeName(propName, linkText)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                            }
                        }
                    }

                    if (selected == null) {
                        selected = styledText(propName, false)
                    }
                    // A " · " separator goes only between two parts that both have text.
                    if (CharSequenceUtils2.hasText(first) && CharSequenceUtils2.hasText(selected)) {
                        first.append(" · ")
                    }
                    first.append(selected)
                }
            }
            tips.add(first)

            val second = SpannableStringBuilder()
            if (CharSequenceUtils2.hasText(first)) {
                second.append(" · ")
            }
            // The quality part uses qualityValue, highlighted, when it is present, and a string
            // resource, unhighlighted, otherwise. The separator before it depends only on whether
            // the first part has text.
            var qualityText = fragmentRef.context?.resources?.getString(2131833367) ?: ""
            val qualityValue = data.qualityValue
            val highlightQuality: Boolean
            if (qualityValue != null) {
                highlightQuality = true
                qualityText = qualityValue.toString()
            } else {
                highlightQuality = false
            }
            second.append(styledText(qualityText, highlightQuality))
            tips.add(second)

            val third = SpannableStringBuilder()
            val insuranceInfo = data.insuranceInfo
            // The insurance part appears only when insuranceInfo exists. The price is merged
            // through formatSizeName, so "Protection" with "2.00" gives "Protection(2.00)", while
            // a blank name is returned unchanged with no price.
            if (insuranceInfo != null) {
                if (CharSequenceUtils2.hasText(first) || CharSequenceUtils2.hasText(second)) {
                    third.append(" · ")
                }
                val insuranceName = insuranceInfo.insuranceProductNameLocale ?: ""
                third.append(styledText(formatSizeName(insuranceName, insuranceInfo.insurancePrice ?: fallback), true))
            }
            tips.add(third)

            // Exactly three parts are added above, even when some are empty, so all three indices
            // exist.
            itemView.findViewById<TextView>(R.id.ttv_attr).text = ListProtector.get(tips, 0)
            itemView.findViewById<TextView>(R.id.ttv_attr_quality).text = ListProtector.get(tips, 1)
            itemView.findViewById<TextView>(R.id.ttv_attr_insurance).text = ListProtector.get(tips, 2)

            // The whole summary row counts as one row, however many props it covers.
            skuCount++

            ViewBinder6.bind(itemView.findViewById(R.id.bd_), ButtonShowEvent(), { }, { })
            val dot = itemView.findViewById<View>(R.id.bd_)
            dot?.background = itemView.context.getDrawable(R.drawable.b5h)
        }

        if (data.sizeGuide != null) {
            // Checks every multi-value prop, including ones dropped by the filters, so the bottom
            // guide can show for a prop that has no spec list.
            if (hasSizeGuideFor(data, ArrayList(propMap.values))) {
                val sizeGuideParent = itemView.findViewById<FrameLayout>(R.id.ttv_size_guide)
                ViewUtils.setVisibility(View.VISIBLE, sizeGuideParent)
                ViewUtils.removeAllChildren(sizeGuideParent)
                // Built only on the first bind that needs it. Later binds re-add this same view
                // rather than building a new one.
                if (sizeGuideView == null) {
                    sizeGuideView = SizeGuideBuilder.createView(
                        itemView.findViewById<ViewGroup>(R.id.ttv_size_guide),
                        data.sizeGuide,
                        51
                    )
                }
                val guideView = sizeGuideView
                if (guideView != null) {
                    ViewUtils.applyLayoutParams(guideView, ViewGroup.LayoutParams(-2, -2))
                    sizeGuideParent.addView(guideView)
                }

                ViewBinder6.bind(itemView.findViewById(R.id.ttv_size_guide), ButtonShowEvent(), { }, { })
                ViewBinder6.bind(itemView.findViewById(R.id.ttv_size_guide), ClickEvent2(), { }, { })

                ViewUtils.setOnClick(View.OnClickListener {
                    data.sizeGuide?.let { onSizeGuideClick(it) }
                }, itemView.findViewById(R.id.ttv_size_guide))
            } else {
                ViewHider.hide(itemView.findViewById(R.id.ttv_size_guide))
            }
        } else {
            ViewHider.hide(itemView.findViewById(R.id.ttv_size_guide))
        }

        // By this point hasImageFlag holds its final value for this bind, and the lambda reports
        // that value.
        ViewBinder6.bind(itemView, ClickEvent2(), { }, { hasImageFlag })

        // Clicks on the entry are ignored within CLICK_INTERVAL_MS of the previous one
        val interval = CLICK_INTERVAL_MS
        // lastClickTime belongs to this bind's listener, so every bind starts at 0 and the first
        // click always passes. For example, with clicks at 5000 and 5600 ms, the second is ignored
        // because 600 < 1000.
        var lastClickTime = 0L
        ViewUtils.setOnClick(View.OnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                viewModel().showSkuPanel(fragmentRef)
            }
        }, itemView.findViewById(R.id.bd_))
    }

    /**
     * Passes the product's SKUs and the panel's checked ids to SkuUtils.isSkuAvailable; either may
     * be null. styledText uses the result to decide on strikethrough.
     */
    fun hasCheckedSkus(): Boolean {
        val checkedIds = viewModel().currentSkuPanelState()?.checkedSkuIds
        val skus = viewModel().productPack?.skus
        return SkuUtils.isSkuAvailable(skus, checkedIds)
    }

    /**
     * Strikes through the whole text when hasCheckedSkus is false. Otherwise it colours the text
     * with the a2a theme attribute, but only when isPrice is true. Errors from setting the span
     * are ignored and the text is returned plain.
     */
    fun styledText(value: String, isPrice: Boolean): SpannableString {
        val spanStr = SpannableString(value)
        if (!hasCheckedSkus()) {
            try {
                spanStr.setSpan(StrikethroughSpan(), 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        } else if (isPrice) {
            val span = ForegroundColorSpan(ThemeColors.resolve(R.attr.a2a, itemView.context))
            try {
                spanStr.setSpan(span, 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
        return spanStr
    }

    /**
     * Registers show-event binding for the item's view, when there is one, and reports the item as
     * shown to the selection observer.
     */
    override fun onSpecItemBind(view: View?, skcId: Int, skuIdx: Int, skuItem: SkuItem2?) {
        if (view != null) {
            ViewBinder6.bind(view, ButtonShowEvent(), { skuItem }, { })
        }
        if (skuItem != null) {
            viewModel().selectionObserver?.onSkuShown(skuItem)
        }
    }

    companion object {
        /**
         * Pixel values are computed once when the companion is initialised; the top margin is 0
         * dp.
         */
        val TOP_MARGIN_PX = DensityUtils2.dpToPx(0f)
        val BOTTOM_MARGIN_PX = DensityUtils2.dpToPx(16f)
        const val CLICK_INTERVAL_MS = 1000L

        // Puts the extra text inside the existing parentheses, or appends it in new ones
        fun formatSizeName(text: String, extra: String): String {
            // Only the first '(' is used, and ')' is searched from its position. So "Size (US)"
            // with "Red" becomes "Size (US · Red)", while "Size" becomes "Size(Red)".
            if (text.isBlank()) {
                return text
            }
            val open = text.indexOf('(')
            val close = text.indexOf(')', open)
            if (open != -1 && close != -1) {
                val start = open + 1
                val inner = text.substring(start, close)
                val merged = "$inner · $extra"
                return "${text.substring(0, start)}$merged${text.substring(close)}"
            }
            return "$text($extra)"
        }

        /**
         * An empty list gives false. Both callers in onBind first check that data.sizeGuide is
         * non-null.
         */
        fun hasSizeGuideFor(data: UsSkuData, props: List<SaleProp>): Boolean {
            for (prop in props) {
                if (data.sizeGuide?.showSalePropId == prop.propId) {
                    return true
                }
            }
            return false
        }

        /**
         * Scans props in order and returns the first tag name found among their values. A null
         * list, or no tagged value, gives null.
         */
        fun findFirstTagName(list: List<SaleProp>?): String? {
            if (list != null) {
                for (prop in list) {
                    val tagName = prop.salePropValueList
                        ?.firstOrNull { it.salePropTag?.tagName != null }
                        ?.salePropTag
                        ?.tagName
                    if (tagName != null) {
                        return tagName
                    }
                }
            }
            return null
        }
    }
}
