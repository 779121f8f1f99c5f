/*
 * Abstract header for a POI detail page that shows the place name, its address, an optional
 * expandable regional intro and an action area. onViewCreated must run first: it applies the
 * subclass's bottom padding, caches the divider view and builds the round jump icon. bindData then
 * works only when the view is ready and the response differs from lastResponse. It binds the
 * title, address and intro, and then, depending on CleanModeGate, either loads the subclass's
 * action assem with click-tracking data or unloads the action assems and hides their views.
 * Subclasses supply the action assem class, the bottom padding, color preparation and the host
 * context.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_

import X.AssemLoader
import X.AttrResolver
import X.BackgroundBuilder
import X.CleanModeGate
import X.ColorConfigHolder
import X.DensityUtils
import X.DimensionUtils
import X.DrawableUtils
import X.ExpandableTextView2
import X.ExperimentHelper
import X.HeaderCallback2
import X.HeaderIntroBinder
import X.IconDrawableBuilder
import X.PoiCollectMobData
import X.PoiDetailParams2
import X.PoiParamsMapper
import X.PoiRouter
import X.PoiShareUtils
import X.TextFitter
import X.TextLayoutBuilder
import X.TextLayoutView
import X.ViewClickBinder
import X.ViewUtils

import android.content.Context
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusRedBtnCircleAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import kotlin.reflect.KClass

import online.lihon.tiktok.R

public abstract class PoiDetailContentHeaderRegionalWithIntroAssemBase : PoiDetailBaseAssem() {
    /**
     * Divider between the header and its actions, looked up in onViewCreated and null before that;
     * bindData shows it on the action path and hides it on the CleanModeGate path, skipping both
     * when it is null.
     */
    public var dividerView: View? = null
    /**
     * Last response bound, compared with equality in bindData so that handing over an equal
     * response again does not rebind the views or reload assems.
     */
    public var lastResponse: PoiListApi.PoiDetailResponse? = null
    public val pageName: String = "poi_detail"
    /**
     * Created on first access and then shared by bindTitle and bindData, so both work against the
     * same binder instance.
     */
    public val introBinder: Lazy<HeaderIntroBinder> = lazy { HeaderIntroBinder(this) }
    /**
     * Sets only the accessibility description from the second argument; the third argument, the
     * POI id at every call site here, is ignored.
     */
    public val headerTextBinder: (View, String?, String?) -> Unit = { view, text, _ ->
        view.contentDescription = text
    }

    final override fun getNeedsDividerWrapper(): Boolean {
        return false
    }

    /**
     * Action assem loaded by the non-clean-mode paths of bindData and unloaded on the clean-mode
     * path.
     */
    public abstract fun getActionAssemClass(): KClass<out UISlotAssem>

    /**
     * Applied once in onViewCreated as the bottom padding of the header content view.
     */
    public abstract fun getBottomPadding(): Int

    /**
     * Called before each text color resolution in bindData, once for the address and once for the
     * intro.
     */
    public abstract fun prepareColors()

    /**
     * Null makes getActionAreaWidth return 0 and bindTitle return without setting a title layout.
     */
    public abstract fun getHostContext(): Context?

    // Width reserved for the header actions, sized to fit the longer of the two action labels
    public fun getActionAreaWidth(): Int {
        // Returns 0 when there is no context or resources.
        val context = getHostContext() ?: return 0
        val resources = context.resources ?: return 0
        // Without color config the width is a fixed 124 dp rounded to pixels.
        if (!ColorConfigHolder.isEnabled()) {
            return DensityUtils.roundToInt(DimensionUtils.dpToPx(124))
        }
        val config = ColorConfigHolder.config
        val actionText = resources.getString(2131846030)
        val alternateActionText = resources.getString(2131846029)
        val sizeOptions = listOf(Pair(config.actionTextSize, config.actionLineHeight))
        // Measures the longer label against the config's bounds, each reduced by 40, then adds 40
        // dp back. A tie picks the alternate label. For example, if the fit is 80 px wide and 40
        // dp is 120 px, the result is 200.
        return (TextFitter.measure(
            config.actionMaxWidth - 40,
            config.actionMinWidth - 40,
            if (actionText.length <= alternateActionText.length) alternateActionText else actionText,
            sizeOptions
        ).width + DensityUtils.roundToInt(DimensionUtils.dpToPx(40))).toInt()
    }

    /**
     * Shows the action area, builds click_button tracking data from the header callback's anchor
     * data and the response, and loads the given assem with it.
     */
    public fun reportClickButton(
        poiId: String?,
        response: PoiListApi.PoiDetailResponse,
        context: Context,
        headerCallback: HeaderCallback2?,
        assemClass: KClass<out UISlotAssem>
    ) {
        // 0 is View.VISIBLE, so the action area is shown before its assem is loaded.
        ViewUtils.setGroupVisibility(0, getContentView().findViewById<ViewGroup>(R.id.rxp))
        // A null POI id is reported as an empty string; other missing callback fields stay null.
        val poiIdText = poiId ?: ""
        val poiInfoSource = headerCallback?.anchorData?.poiInfoSource
        val poiCityCode = headerCallback?.anchorData?.poiCityCode
        val poiRegionCode = headerCallback?.anchorData?.poiRegionCode
        // Tracking gets 1 when sharing is enabled for this context, otherwise 0.
        val shareFlag = if (PoiShareUtils.isShareEnabled(context)) 1 else 0
        val enterFrom = headerCallback?.enterFrom
        val fromGroupId = headerCallback?.anchorData?.fromGroupId
        val collectInfo = headerCallback?.anchorData?.collectInfo
        val poiTypeName = response.poiTypeName()
        val claimedForMob = response.isClaimedForMob()
        val extraParams = headerCallback?.extraParams
        val mobData = PoiCollectMobData(
            pageName, "click_button", enterFrom, shareFlag, null, null, null, null, null, null, null, poiIdText,
            poiInfoSource, poiCityCode, poiRegionCode, null, null, null, null, null, null, null, null,
            claimedForMob, poiTypeName, collectInfo, LinkedHashMap(), fromGroupId, null, null, extraParams,
            LinkedHashMap()
        )
        AssemLoader.withSlot(this) {
            AssemLoader.loadAssem(this, assemClass, poiId, response, mobData)
        }
    }

    /**
     * Builds a pre-laid-out title sized to leave room for the action area, then copies the name
     * into the content description.
     */
    public fun bindTitle(poiId: String?, response: PoiListApi.PoiDetailResponse) {
        val titleView = getContentView().findViewById<TextLayoutView>(R.id.s17)
        // The title view is looked up first, but nothing is set on it when no context exists.
        val context = getHostContext() ?: return
        if (!ColorConfigHolder.isEnabled()) {
            val padding = DensityUtils.roundToInt(DimensionUtils.dpToPx(40))
            // Clean mode asks the intro binder for its action width; otherwise the measured action
            // area width is used.
            val actionWidth = if (CleanModeGate.isEnabled()) introBinder.value.getActionWidth(0) else getActionAreaWidth()
            val builder = TextLayoutBuilder()
            builder.setText(response.name)
            // The text width is the screen minus 40 dp and the action width. For example, 1080 px
            // less 120 less 372 leaves 588 px.
            builder.params.width = DimensionUtils.getScreenWidth(context) - padding - actionWidth
            builder.setMaxLines(2)
            val params = builder.params
            params.textDirection = TextDirectionHeuristics.LOCALE
            params.ellipsize = TextUtils.TruncateAt.END
            builder.setTextSize(13)
            val color = AttrResolver.resolveColor(R.attr.a2a, context)
            if (color != null) {
                builder.setTextColor(color)
            }
            // Up to two lines, ellipsized at the end, fitted from the first size pair down to the
            // second.
            titleView.setTextLayout(builder.buildFitted(sizeOptions = listOf(Pair(28, 32), Pair(24, 28))))
            headerTextBinder.invoke(titleView, response.name, poiId)
            return
        }
        val actionArea = getContentView().findViewById<View>(R.id.rxp)
        if (actionArea != null) {
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, passed as the action area's
            // width.
            ViewClickBinder.setWidth(actionArea, -2)
        }
        val padding = DensityUtils.roundToInt(DimensionUtils.dpToPx(40))
        val name = response.name
        val config = ColorConfigHolder.config
        val actionWidth = if (CleanModeGate.isEnabled()) introBinder.value.getActionWidth(0) else getActionAreaWidth()
        val builder = TextLayoutBuilder()
        builder.setText(name)
        builder.params.textDirection = TextDirectionHeuristics.LOCALE
        builder.setTextSize(13)
        builder.params.width = DimensionUtils.getScreenWidth(context) - actionWidth - padding
        val color = AttrResolver.resolveColor(R.attr.a2a, context)
        if (color != null) {
            builder.setTextColor(color)
        }
        // The first layout uses size 13 with no line limit and no ellipsis, so it is refitted only
        // when the name wraps.
        var layout: Layout = builder.build()
        if (layout.lineCount > 1) {
            // Titles that wrap fall back to the configured size and line height
            layout = builder.buildFitted(sizeOptions = listOf(Pair(config.titleTextSize, config.titleLineHeight)))
        }
        titleView.setTextLayout(layout)
        headerTextBinder.invoke(titleView, response.name, poiId)
    }

    /**
     * The cast throws if the data is not a POI detail response, and the base class is always told
     * about the data even when nothing is rebound here.
     */
    final override fun bindData(data: BaseComponentData) {
        val poiDetailResponse = data as PoiListApi.PoiDetailResponse
        super.bindData(poiDetailResponse)
        // Skips all view work before the view exists or when the response equals the one already
        // shown.
        if (isViewReady() && lastResponse != poiDetailResponse) {
            lastResponse = poiDetailResponse
            val poiId = (getUiData() as PoiDetailParams2).poiId
            bindTitle(poiId, poiDetailResponse)
            val addressText = getContentView().findViewById<TextView>(R.id.rqp)
            val address = poiDetailResponse.address
            // A null address hides the address view (8 is View.GONE).
            if (address != null) {
                val context = getHostContext()
                if (context != null) {
                    prepareColors()
                    val color = AttrResolver.resolveColor(R.attr.a2c, context)
                    if (color != null) {
                        addressText.setTextColor(color)
                    }
                }
                ViewUtils.setTextVisibility(0, addressText)
                addressText.text = address
                // 4 and 3 are View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR, chosen by the
                // experiment helper's RTL check on the view's context.
                addressText.textDirection = if (ExperimentHelper.isRtl(addressText.context)) 4 else 3
                // The spoken description combines the place name and address through the router
                // rather than using the address alone.
                headerTextBinder.invoke(addressText, PoiRouter.getInstance().buildAddressText(poiDetailResponse.name, address), poiId)
            } else {
                ViewUtils.setTextVisibility(8, addressText)
            }
            val regionalIntroArea = getContentView().findViewById<ViewGroup>(R.id.rzq)
            val regionalIntroText = getContentView().findViewById<ExpandableTextView2>(R.id.rzr)
            val regionalIntroDivider = getContentView().findViewById<View>(R.id.rzp)
            val poiIntro = poiDetailResponse.poiIntro
            // Without an intro the whole regional intro group is hidden.
            if (poiIntro != null) {
                ViewUtils.setGroupVisibility(0, regionalIntroArea)
                val context = getHostContext()
                if (context != null) {
                    prepareColors()
                    val color = AttrResolver.resolveColor(R.attr.a2c, context)
                    if (color != null) {
                        regionalIntroText.setTextColor(color)
                    }
                }
                val actionContext = getHostContext()
                if (actionContext != null) {
                    val color = AttrResolver.resolveColor(R.attr.a2a, actionContext)
                    if (color != null) {
                        regionalIntroText.setExpandActionColor(color)
                    }
                }
                // Expand-action styling is applied before the text is set.
                regionalIntroText.setExpandActionSize(62)
                regionalIntroText.setOriginalText(poiIntro)
                // The divider is visible only while the intro overflows and is collapsed, so its
                // visibility records the collapsed state.
                regionalIntroText.setOnExpandableSet { isContentOverflowed: Boolean, isContentExpanded: Boolean ->
                    ViewUtils.setVisibility(if (isContentOverflowed && !isContentExpanded) 0 else 8, regionalIntroDivider)
                }
                ViewUtils.setOnClick(regionalIntroText) {
                    // On each click the expand action text is picked from whether the divider is
                    // currently visible.
                    regionalIntroText.setExpandActionText(if (regionalIntroDivider.visibility == 0) 2131828742 else 2131828743)
                }
            } else {
                ViewUtils.setGroupVisibility(8, regionalIntroArea)
            }
            // Not in clean mode, a header config whose shouldShowShare equals 1 loads the action
            // assem directly; any other value goes through reportClickButton.
            if (!CleanModeGate.isEnabled()) {
                val shouldShowShare = poiDetailResponse.cleanModeHeaderConfig?.shouldShowShare == 1
                if (shouldShowShare) {
                    // The intro binder gets a null response on both non-clean paths and the full
                    // response only on the clean-mode path.
                    introBinder.value.bind(getContentView(), null)
                    val context = getContentView().context
                    val headerCallback2 = PoiParamsMapper.toHeaderCallback(getUiData() as PoiDetailParams2)
                    val divider = dividerView
                    if (divider != null) {
                        ViewUtils.setVisibility(0, divider)
                    }
                    // The header callback is bound to the slot before the action assem is loaded,
                    // and the load then receives the tracking data built below.
                    AssemLoader.withSlot(this) {
                        AssemLoader.bindCallback(this, headerCallback2)
                    }
                    // The tracking data matches the one reportClickButton builds, but here the
                    // divider is shown and the action area's visibility is left as it is.
                    val poiIdText = poiId ?: ""
                    val poiInfoSource = headerCallback2?.anchorData?.poiInfoSource
                    val poiCityCode = headerCallback2?.anchorData?.poiCityCode
                    val poiRegionCode = headerCallback2?.anchorData?.poiRegionCode
                    val shareFlag = if (PoiShareUtils.isShareEnabled(context)) 1 else 0
                    val enterFrom = headerCallback2?.enterFrom
                    val fromGroupId = headerCallback2?.anchorData?.fromGroupId
                    val collectInfo = headerCallback2?.anchorData?.collectInfo
                    val poiTypeName = poiDetailResponse.poiTypeName()
                    val claimedForMob = poiDetailResponse.isClaimedForMob()
                    val extraParams = headerCallback2?.extraParams
                    val mobData = PoiCollectMobData(
                        pageName, "click_button", enterFrom, shareFlag, null, null, null, null, null, null, null,
                        poiIdText, poiInfoSource, poiCityCode, poiRegionCode, null, null, null, null, null, null,
                        null, null, claimedForMob, poiTypeName, collectInfo, LinkedHashMap(), fromGroupId, null,
                        null, extraParams, LinkedHashMap()
                    )
                    AssemLoader.withSlot(this) {
                        AssemLoader.loadAssem(this, getActionAssemClass(), poiId, poiDetailResponse, mobData)
                    }
                    return
                }
                introBinder.value.bind(getContentView(), null)
                reportClickButton(poiId, poiDetailResponse, getContentView().context, PoiParamsMapper.toHeaderCallback(getUiData() as PoiDetailParams2), getActionAssemClass())
                return
            }
            // Clean mode unloads the action assem, the collect button assem and the header share
            // assem. The share assem is unloaded under its share_in_header key.
            AssemLoader.unloadAssem(this, getActionAssemClass(), null)
            AssemLoader.unloadAssem(this, PoiCollectStatusRedBtnCircleAssem::class, null)
            AssemLoader.unloadAssem(this, PoiDetailShareAssem::class, "share_in_header")
            // Each of these views is hidden only if it exists in the layout.
            val actionGroup = getContentView().findViewById<ViewGroup>(R.id.rxo)
            if (actionGroup != null) {
                ViewUtils.setGroupVisibility(8, actionGroup)
            }
            val divider = dividerView
            if (divider != null) {
                ViewUtils.setVisibility(8, divider)
            }
            val jumpClickArea = getContentView().findViewById<View>(R.id.rse)
            if (jumpClickArea != null) {
                ViewUtils.setVisibility(8, jumpClickArea)
            }
            introBinder.value.bind(getContentView(), poiDetailResponse)
        }
    }

    /**
     * Must finish before bindData rebinds, since it caches dividerView and sets the padding that
     * bindData relies on.
     */
    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val headerContent = getContentView().findViewById<View>(R.id.ryp)
        val bottomPadding = getBottomPadding()
        // Only the bottom padding is replaced; the other three sides keep the layout's values.
        headerContent.setPadding(headerContent.paddingLeft, headerContent.paddingTop, headerContent.paddingRight, bottomPadding)
        dividerView = getContentView().findViewById(R.id.s0i)
        // The same id is hidden as the jump click area in clean mode; when present, it gets a 20
        // dp tinted arrow layered with a 42 dp background.
        val tuxIconView = getContentView().findViewById<TuxIconView>(R.id.rse)
        if (tuxIconView != null) {
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.width = DensityUtils.roundToInt(DimensionUtils.dpToPx(20))
            iconBuilder.height = DensityUtils.roundToInt(DimensionUtils.dpToPx(20))
            iconBuilder.iconRes = R.raw.icon_arrow_turn_up_right
            iconBuilder.tintColorAttr = R.attr.a2a
            val tuxIconDrawable = iconBuilder.build(tuxIconView.context)
            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.height = DensityUtils.roundToInt(DimensionUtils.dpToPx(42))
            backgroundBuilder.width = DensityUtils.roundToInt(DimensionUtils.dpToPx(42))
            backgroundBuilder.colorAttr = R.attr.a0q
            // The 200 dp radius is far larger than half of the 42 dp side.
            backgroundBuilder.cornerRadius = DensityUtils.roundToInt(DimensionUtils.dpToPx(200)).toFloat()
            tuxIconView.setImageDrawable(DrawableUtils.layer(tuxIconDrawable, backgroundBuilder.build(tuxIconView.context)))
        }
    }

    final override fun getLayoutRes(): Int {
        return R.layout.e6d
    }
}
