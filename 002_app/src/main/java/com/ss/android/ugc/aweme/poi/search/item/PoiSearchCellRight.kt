/*
 * Binds one POI search result row: the name, the address when it adds anything beyond the name,
 * and an optional distance, and it emits a result click through the shared PoiSearchVM.
 * onCreateItemView builds the row and caches three text views, and onBindItemView dereferences
 * them with !!, so creation must come before any bind. The name is styled in one of two ways,
 * chosen by whether the view model state's featureEnabledCache is non-empty.
 */
package com.ss.android.ugc.aweme.poi.search.item

import ali.PoiListHolder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.ui.AssemVMFactory
import app.ui.CellClickListener
import app.ui.ListItem2
import app.ui.PoiNameTextHelper
import app.ui.PoiSearchItem
import app.ui.StringBuilderUtils
import app.ui.ViewClickBinder
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeProvider
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import online.lihon.tiktok.R

class PoiSearchCellRight : PowerCell() {

    /**
     * Resolved lazily through ViewModelLazy2, with the PoiSearchVM class name as the key.
     */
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

    /**
     * Set in onCreateItemView; until then it is null, and onBindItemView would throw on its !!
     * use.
     */
    var nameView: TuxTextView? = null
    var addressView: TuxTextView? = null
    var distanceView: TuxTextView? = null


    override fun onBindItemView(item: ListItem2?) {
        val power = item as PoiSearchItem
        super.onBindItemView(power)
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiSearchCellRight ").append(power.poiData?.name))


        val poiData = power.poiData
        val name = poiData?.name
        // The name shows only when both poiData and its name exist; otherwise it is made INVISIBLE
        // rather than GONE, so the row keeps its space.
        if (poiData != null && name != null) {

            // The cast assumes the view model state is a PoiListHolder; any other state type
            // throws ClassCastException here.
            val featureEnabledCache = (viewModel.state as PoiListHolder).featureEnabledCache
            if (featureEnabledCache != null && featureEnabledCache.isNotEmpty()) {
                nameView!!.setTuxFont(101)
                PoiNameTextHelper.highlight(nameView, name, power.highlightInfo, power.highlightColor)
            } else {
                nameView!!.apply {
                    setTuxFont(102)
                    text = name
                }
            }

            ViewUtils.setVisibility(nameView, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(nameView, View.INVISIBLE)
        }

        if (poiData != null) {
            val address = poiData.address
            // The address is hidden when null, empty or equal to the name; for example, name
            // "Cafe" with address "Cafe" shows only the name.
            if (address == null || address == poiData.name || address.isEmpty()) {
                ViewUtils.setVisibility(addressView, View.GONE)
            } else {
                addressView!!.text = address
                ViewUtils.setVisibility(addressView, View.VISIBLE)
            }
        } else {
            ViewUtils.setVisibility(addressView, View.GONE)
        }

        // Reset before the check because cells are rebound; without it a row could keep the
        // previous item's distance. The distance then shows only when shouldUseDarkTextColor is
        // true and the string is non-empty.
        distanceView!!.text = ""
        ViewUtils.setVisibility(distanceView, View.GONE)
        if (poiData != null && viewModel.shouldUseDarkTextColor) {
            val searchData: String? = poiData.distance
            if (!TextUtils.isEmpty(searchData)) {
                distanceView!!.text = searchData
                ViewUtils.setVisibility(distanceView, View.VISIBLE)
            }
        }

        ViewUtils.setOnClickListener(View.OnClickListener { viewModel.emitPoiResultClick(power) }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Uses the view model's configured view factory if there is one; a null config, factory or
        // created view falls back to inflating the same layout into the parent.
        val viewFactory = viewModel.itemViewConfig?.viewFactory
        val itemView = viewFactory?.createView(R.layout.eg1)
            ?: ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.eg1, parent, false)

        nameView = itemView.findViewById(R.id.tv_poi_name)
        addressView = itemView.findViewById(R.id.tv_poi_address)
        distanceView = itemView.findViewById(R.id.tv_poi_distance)
        itemView.findViewById<View>(R.id.e6e)

        return itemView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewClickBinder.bind(itemView, CellClickListener(this))
    }
}
