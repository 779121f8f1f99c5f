/*
 * Renders a price breakdown card: header, title, an optional description, then one freshly
 * inflated row per price line, with the sign, colour and strike-through chosen by the line's
 * showing type. When the view is attached to the window, it reports one "show_price_detail" event
 * built from the item's state. `priceLogged` links the two callbacks. Each bind clears it, and the
 * first attach that finds a state sets it. So each bound item is reported at most once, however
 * often the recycled view is attached again.
 */
package com.ss.android.ugc.aweme.poi.onsite.cell

import android.view.View
import android.widget.TextView
import app.ui.AttrResolver
import app.ui.BtmTokenBuilder
import app.ui.EventReporter
import app.ui.JsonUtils
import app.ui.MapFactory
import app.ui.OrderSubmitUtils
import app.ui.PageFinderHolder
import app.ui.PoiHotelOrderSubmitPriceBreakdownCellBinding
import app.ui.PriceBreakdownItem
import app.ui.PriceShowingType
import app.ui.StringBuilderUtils
import app.ui.ViewBindingDelegate
import app.ui.ViewFinder
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R
import org.json.JSONObject

class PoiHotelOrderSubmitPriceBreakdownCell : PowerCell<PriceBreakdownItem>() {

    val binding by ViewBindingDelegate { PoiHotelOrderSubmitPriceBreakdownCellBinding.bind(itemView) }

    override val layoutId: Int
        get() = R.layout.e80
    /**
     * Cleared on every bind and set only once an event is about to be reported. Repeated attach
     * callbacks for the same bound item therefore send nothing.
     */
    private var priceLogged = false

    override fun onBindItemView(item: PriceBreakdownItem) {
        super.onBindItemView(item)
        // Clearing this here lets a recycled cell that is rebound to a new item report again on
        // its next attach.
        priceLogged = false

        // The header is only written when it is non-null. A null header leaves whatever text the
        // recycled view showed from its previous item.
        item.header?.let { binding.emailView.text = it }

        // title
        binding.phoneView.text = item.title.orEmpty()

        // description, hidden when blank
        val desc = item.description.orEmpty()
        binding.nameView.apply {
            text = desc
            // A description made only of whitespace counts as blank, so the view is removed from
            // layout rather than showing empty space.
            ViewUtils.setVisibility(this, if (desc.isNotBlank()) View.VISIBLE else View.GONE)
        }

        // lines
        val lines = item.lines
        val container = binding.linesLayout
        // Rows are added below on every bind, so without this clear a recycled cell would pile up
        // rows from earlier items.
        ViewUtils.removeAllViews(container)
        val ctx = container.context
        // Both colours are resolved once per bind from theme attributes and shared by all rows. If
        // an attribute does not resolve, the colour int 0 is used.
        val negColor = AttrResolver.resolveColor(R.attr.a2k, ctx) ?: 0
        val dimColor = AttrResolver.resolveColor(R.attr.a2a, ctx) ?: 0
        val inflater = ViewUtils.getLayoutInflater(ctx)
        lines.forEach { line ->
            val row = ViewUtils.inflate(inflater, R.layout.e81, container, false)
            // If the row layout lacks either expected child, this throws at once and names the
            // missing resource, instead of failing later on a null view.
            val nameV = ViewFinder.findChildViewById(R.id.su7, row) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(R.id.su7))
            val priceV = ViewFinder.findChildViewById(R.id.su8, row) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(R.id.su8))

            nameV.text = line.name.orEmpty()

            // The line's showingType is matched against each PriceShowingType's type value. For
            // example, RED_MINUS with a display price of "12.00" shows "-12.00" in the negative
            // colour. An unknown type is rendered the same way as BLACK.
            when (line.showingType) {
                PriceShowingType.RED_MINUS.type -> {
                    priceV.text = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append('-').append(line.displayPrice().orEmpty()))
                    priceV.setTextColor(negColor)
                }
                PriceShowingType.BLACK_PLUS.type -> {
                    priceV.text = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append('+').append(line.displayPrice().orEmpty()))
                    priceV.setTextColor(dimColor)
                }
                PriceShowingType.LINE_THROUGH.type -> {
                    priceV.text = line.displayPrice().orEmpty()
                    // The strike-through flag is ORed onto the existing paint flags. Each row is
                    // inflated fresh, so the flag never carries over to a row of another type.
                    priceV.paintFlags = priceV.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    priceV.setTextColor(AttrResolver.resolveColor(R.attr.a2d, ctx) ?: 0)
                }
                PriceShowingType.BLACK.type -> {
                    priceV.text = line.displayPrice().orEmpty()
                    priceV.setTextColor(dimColor)
                }
                else -> {
                    priceV.text = line.displayPrice().orEmpty()
                    priceV.setTextColor(dimColor)
                }
            }

            container.addView(row)
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // If there is no item or no state, this returns before setting the flag, so a later attach
        // that does find a state can still report.
        if (priceLogged) return
        val state = item?.state ?: return
        priceLogged = true

        val poiId = state.poiId.orEmpty()
        val checkIn = state.checkInDate
        val checkOut = state.checkOutDate
        val adultNum = state.adultNum
        val passThrough = state.passThroughInfo
        val trackInfo = state.trackInfo

        // compute bcm chain before creating finder wrapper
        val bcmChain = BtmTokenBuilder.buildBcmChain(
            PageFinder.via(itemView),
            "a4257.b8216.c0.d0",
            null,
        )
        val payRequestId = state.payRequestId.orEmpty()
        val finder = PageFinder.via(itemView)
        val extraParams = MapFactory.newLinkedHashMap(3)
        val params = JSONObject()
        for ((key, value) in extraParams) {
            JsonUtils.putString(key, value, params)
        }
        // append pass_through fields + track_info
        passThrough.forEach { JsonUtils.putString(it.key, it.value?.toString(), params) }
        trackInfo.forEach {
            JsonUtils.putString(it.key, it.value?.toString(), params)
        }
        // JSONObject.put replaces existing keys, so these fixed fields win over any same-named key
        // copied from pass-through or track info.
        params.put("poi_id", poiId)
        params.put("pay_request_id", payRequestId)
        params.put("current_page", "ttls_osp_page")
        params.put("product_bizline", "open_loop")
        JsonUtils.putString("check_in_date", OrderSubmitUtils.formatDate(checkIn), params)
        JsonUtils.putString("check_out_date", OrderSubmitUtils.formatDate(checkOut), params)
        JsonUtils.putString("adult_num", adultNum?.toString(), params)
        JsonUtils.putString("bcm_chain", bcmChain, params)
        // The page finder is wrapped so the event is tied to the page that hosts this cell.
        EventReporter.report("show_price_detail", params, PageFinderHolder(finder))
    }
}
