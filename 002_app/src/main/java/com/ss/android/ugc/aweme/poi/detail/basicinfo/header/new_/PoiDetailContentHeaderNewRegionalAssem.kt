/*
 * Fills the header of a place detail page: a title with the place name, an optional address line,
 * and an action area whose buttons depend on clean mode and on the response's share flag.
 * onViewCreated caches the root, title and action views and sets a combined arrow-and-background
 * drawable on the rse icon. bindData then handles each new response. It calls bindTitle, shows or
 * hides the address, and either binds child assems or writes a click event into shared assem
 * state. bindData uses rootView with !!, so onViewCreated must run before it.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_

import app.ui.AssemLoader
import app.ui.BackgroundBuilder
import app.ui.CleanModeUtils
import app.ui.CollectSource
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.ExperimentHelper
import app.ui.HeaderHelper
import app.ui.IconDrawableBuilder
import app.ui.PoiDetailParams
import app.ui.PoiHeaderCallback
import app.ui.PoiParamsMapper
import app.ui.PoiRouter
import app.ui.PoiShareUtils
import app.ui.TextMeasurer
import app.ui.TitleStyleHelper
import app.ui.ViewSizeUtils
import app.ui.ViewUtils

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusRedBtnCircleAssem
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusRedBtnRegionHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi.PoiDetailResponse
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.util.Collections
import java.util.LinkedHashMap

import kotlin.reflect.KClass

import online.lihon.tiktok.R

class PoiDetailContentHeaderNewRegionalAssem : PoiDetailBaseAssem() {

    /**
     * Set once in onViewCreated and dereferenced with !! in bindTitle, bindData and
     * reportClickButtonEvent, so none of these may run before the view is created.
     */
    var rootView: View? = null
    var titleView: TuxTextView? = null
    var headerActionView: View? = null
    /**
     * Last response bound by bindData; a response equal to it (by !=, so by equals) is skipped, so
     * rebinding with the same data does not redo views or events.
     */
    var lastResponse: PoiDetailResponse? = null

    /**
     * Created on first use and given this assem; bindData calls it for every new response, and
     * bindTitle calls it for the reserved width in clean mode.
     */
    val headerHelper: HeaderHelper by lazy {
        HeaderHelper(this)
    }

    override fun needsDividerWrapper() = false

    // Applies the shown text of a header view as its accessibility description.
    val nameUpdater: (TextView, String?, String?) -> Unit = { view, text, _ ->
        view.contentDescription = text
    }

    /**
     * Used as the first field of every CollectSource event built in this class.
     */
    val pageName: String = "poi_detail"

    /**
     * Makes the rxp group visible, then builds a click_button event from the header callback's
     * params and the response, and stores it in shared state. The key is the id plus the given
     * assem class. A null id becomes "" in both the event and the key. The share field is 1 when
     * the context supports sharing and 0 otherwise.
     */
    fun reportClickButtonEvent(
        id: String?,
        response: PoiDetailResponse,
        context: Context,
        headerCallback: PoiHeaderCallback?,
        assemComponent: KClass<out UISlotAssem>
    ) {
        ViewUtils.setGroupVisibility(View.VISIBLE, rootView!!.findViewById<ViewGroup>(R.id.rxp))
        val event = CollectSource(
            pageName,
            "click_button",
            headerCallback?.clickSource,
            if (PoiShareUtils.run { context.isSupportedShare() }) 1 else 0,
            null, null, null, null, null, null, null,
            id ?: "",
            headerCallback?.poiInfoParams?.poiInfoSource,
            headerCallback?.poiInfoParams?.poiCityCode,
            headerCallback?.poiInfoParams?.poiRegionCode,
            null, null, null, null, null, null, null, null,
            response.isClaimedForMob(),
            response.poiTypeName(),
            headerCallback?.poiInfoParams?.collectInfo,
            LinkedHashMap(),
            headerCallback?.poiInfoParams?.fromGroupId,
            null, null,
            headerCallback?.extraParams,
            LinkedHashMap()
        )
        AssemLoader.withState(
            this, {
                // Plain assignment, so each call replaces any earlier lastEvent; only the latest
                // one is kept.
                it.eventStore.lastEvent = LastEvent(EventId(id.orEmpty(), assemComponent), event)
            }
        )
    }

    /**
     * Returns 0 when the assem has no context. Otherwise it measures one label inside the style
     * bounds, each shrunk by 40, and adds 40dp in pixels. When both labels have equal length the
     * second one is measured. Example: measured width 120 on a screen where 40dp is 120px gives
     * 240.
     */
    fun getTitleReservedWidth(): Int {
        val resources = context?.resources ?: return 0
        val style = TitleStyleHelper.titleStyle
        val firstLabel = resources.getString(2131846030)
        val secondLabel = resources.getString(2131846029)
        // A single pair of fit size and minimum fit size is the only size option passed to the
        // measurer.
        val textSizes = Collections.singletonList(Pair(style.fitTextSize, style.fitMinTextSize))
        // Reserve room for the longer of the two labels.
        val longerLabel = if (firstLabel.length <= secondLabel.length) secondLabel else firstLabel
        return (TextMeasurer.measure(
            style.boundsWidth - 40,
            style.boundsHeight - 40,
            longerLabel,
            textSizes
        ).width + DensityUtils.round(DimensionUtils.dpToPx(40))).toInt()
    }

    /**
     * Both branches set the name, pick RTL text direction for the MN region and LTR otherwise, and
     * finish by setting the title's content description. Only the styled branch unlimits the line
     * count, applies the style's text sizes and caps the width.
     */
    fun bindTitle(poiId: String?, response: PoiDetailResponse) {
        val text = titleView
        // The width cap below is only applied when the assem has a context; without one, the view
        // keeps its earlier maxWidth.
        if (TitleStyleHelper.isEnabled()) {
            val actionContainer = rootView!!.findViewById<View>(R.id.rxp)
            val style = TitleStyleHelper.titleStyle
            ViewSizeUtils.resize(actionContainer, -2)
            text!!.maxLines = Int.MAX_VALUE
            text.text = response.name
            text.textDirection =
                if (ExperimentHelper.isMNRegion(text.context)) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }
            text.textSize = style.textSize
            text.setMinTextSize(style.minTextSize.toFloat())
            val context = context
            if (context != null) {
                // In clean mode the room beside the title comes from headerHelper with argument 0;
                // otherwise it comes from the label measurement.
                val titleReservedWidth =
                    if (CleanModeUtils.isEnabled()) {
                        headerHelper.getReservedWidth(0)
                    } else {
                        getTitleReservedWidth()
                    }
                // Screen width minus 40dp minus the reserved room. Example: 1080px screen, 40dp as
                // 120px, 240 reserved, gives a maxWidth of 720.
                text.maxWidth =
                    DimensionUtils.getScreenWidth(context) - DensityUtils.round(DimensionUtils.dpToPx(40)) - titleReservedWidth
                val paint = Paint().apply {
                    this.textSize = DensityUtils.round(DimensionUtils.dpToPx(style.minTextSize)).toFloat()
                }
                paint.measureText(titleView!!.text?.toString())
            }
            nameUpdater.invoke(text, response.name, poiId)
        } else {
            text!!.text = response.name
            text.textDirection =
                if (ExperimentHelper.isMNRegion(text.context)) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }
            // Only the plain branch calls this with 32f; the styled branch uses the style's sizes
            // instead.
            text.LJJJJL(32f)
            nameUpdater.invoke(text, response.name, poiId)
        }
    }

    override fun bindData(data: BaseComponentData) {
        // Any data that is not a PoiDetailResponse throws ClassCastException here. super.bindData
        // runs before the readiness check, so the base class sees every response, even skipped
        // ones.
        val response = data as PoiDetailResponse
        super.bindData(response)
        if (isViewReady() && lastResponse != response) {
            lastResponse = response
            // uiData must be PoiDetailParams, or the cast throws.
            val id = (uiData as PoiDetailParams).poiId

            bindTitle(id, response)
            val rqp = rootView!!.findViewById<TextView>(R.id.rqp)
            val address = response.address
            // Only null hides the address; an empty string is still shown. Its description joins
            // name and address through the router service.
            if (address != null) {
                ViewUtils.setTextVisibility(View.VISIBLE, rqp)
                rqp!!.text = address
                rqp.textDirection =
                    if (ExperimentHelper.isMNRegion(rqp.context)) {
                        View.TEXT_DIRECTION_RTL
                    } else {
                        View.TEXT_DIRECTION_LTR
                    }
                PoiRouter.getService().combineNameAndAddress(response.name, address).let {
                    nameUpdater.invoke(rqp, it, id)
                }
            } else {
                ViewUtils.setTextVisibility(View.GONE, rqp)
            }
            // Clean mode binds the collect circle and share assems, hides the rxo group, the
            // action view and the rse icon, and passes the response to bindHeader. The other paths
            // pass null instead.
            if (CleanModeUtils.isEnabled()) {
                AssemLoader.bindAssem(this, PoiCollectStatusRedBtnCircleAssem::class, null)
                AssemLoader.bindAssem(this, PoiDetailShareAssem::class, "share_in_header")
                rootView!!.findViewById<ViewGroup>(R.id.rxo)?.let {
                    ViewUtils.setGroupVisibility(View.GONE, it)
                }
                headerActionView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                rootView!!.findViewById<View>(R.id.rse)?.let { ViewUtils.setViewVisibility(View.GONE, it) }

                headerHelper.bindHeader(contentView, response)
            } else {
                val cleanModeHeaderConfig = response.cleanModeHeaderConfig
                // Only a value of exactly 1 counts; a null config or any other value falls to the
                // last branch.
                if (cleanModeHeaderConfig?.shouldShowShare == 1) {
                    headerHelper.bindHeader(contentView, null)
                    val context = contentView.context
                    val headerCallback = PoiParamsMapper.toHeaderCallback(uiData as PoiDetailParams)
                    headerActionView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }

                    // The header callback goes into shared state before the event is built from
                    // the same callback.
                    AssemLoader.withState(
                        this, {
                            it.headerCallback = headerCallback
                        }
                    )

                    // Same fields as in reportClickButtonEvent, but this path does not make rxp
                    // visible. It keys the event by PoiDetailShareAssem instead of a passed class.
                    val event = CollectSource(
                        pageName,
                        "click_button",
                        headerCallback?.clickSource,
                        if (PoiShareUtils.run { context.isSupportedShare() }) 1 else 0,
                        null, null, null, null, null, null, null,
                        id ?: "",
                        headerCallback?.poiInfoParams?.poiInfoSource,
                        headerCallback?.poiInfoParams?.poiCityCode,
                        headerCallback?.poiInfoParams?.poiRegionCode,
                        null, null, null, null, null, null, null, null,
                        response.isClaimedForMob(),
                        response.poiTypeName(),
                        headerCallback?.poiInfoParams?.collectInfo,
                        LinkedHashMap(),
                        headerCallback?.poiInfoParams?.fromGroupId,
                        null, null,
                        headerCallback?.extraParams,
                        LinkedHashMap()
                    )
                    AssemLoader.withState(
                        this, {
                            it.eventStore.lastEvent = LastEvent(EventId(id.orEmpty(), PoiDetailShareAssem::class), event)
                        }
                    )
                } else {
                    // With share off, the event is recorded through reportClickButtonEvent under
                    // the region-header collect button's class.
                    headerHelper.bindHeader(contentView, null)
                    reportClickButtonEvent(
                        id, response, contentView.context,
                        PoiParamsMapper.toHeaderCallback(uiData as PoiDetailParams),
                        PoiCollectStatusRedBtnRegionHeaderAssem::class
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e6c
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootView = contentView
        titleView = contentView.findViewById(R.id.s17)
        headerActionView = contentView.findViewById(R.id.s0i)
        // A missing rse view is skipped; a view with that id that is not a TuxIconView makes this
        // cast throw.
        val rse = contentView.findViewById<View>(R.id.rse) as TuxIconView?
        if (rse != null) {
            // A 20dp icon tinted from a2a, to sit with the 42dp background below.
            val size = DensityUtils.round(DimensionUtils.dpToPx(20))
            val iconDract = IconDrawableBuilder().apply {
                width = size
                height = size
                iconRes = R.raw.icon_arrow_turn_up_right
                tintColorAttr = R.attr.a2a
            }.build(rse.context)


            val backgroundSize = DensityUtils.round(DimensionUtils.dpToPx(42))
            val backgroundDract = BackgroundBuilder().apply {
                width = backgroundSize
                height = backgroundSize
                colorAttr = R.attr.a0q

                // A 200dp radius is far above half of the 42dp side.
                cornerRadius = DensityUtils.round(DimensionUtils.dpToPx(200)).toFloat()
            }.build(rse.context)

            // Icon and background are handed to DrawableUtils.combine in that order, and the
            // result becomes the icon's only image.
            rse.setImageDrawable(
                DrawableUtils.combine(iconDract, backgroundDract)
            )

        }
    }
}
