/*
 * A list item view holder that shows a district or zip code form field built from a chain of
 * regions. On each bind it inflates a fresh field view, sets its hint and the zipcode title label
 * from the address select view model's change-location data, fills its text from the bound
 * regions, and places the field into a TextFieldBox taken from the item layout. The view model is
 * resolved lazily through viewModelLazy the first time getAddressSelectViewModel is called, and
 * onBind then subscribes this holder to that view model's state.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticdistrict

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CheckableView
import app.ui.DistrictSubscribeState
import app.ui.InputStatus
import app.ui.JediSubscribeHelper
import app.ui.RegionListHolder
import app.ui.StringChecks
import app.ui.TextFieldBox
import app.ui.ViewHider3
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import ecommerce.clicklisteners.ClickHandler2
import ecommerce.clicklisteners.ViewClickDispatcher
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R

class USLogisticSelectByDistrictVH(
    val container: ViewGroup,
    val fragmentManager: FragmentManager
) : ECJediViewHolder(
    ViewUtils.inflate(ViewUtils.getLayoutInflater(container.context), R.layout.b2h, container, false)
) {

    /**
     * Looked up from itemView on the first bind only, so later binds reuse the same box and
     * replace the field view inside it.
     */
    var formField: TextFieldBox? = null
    /**
     * Replaced by a newly inflated view on every bind; the box only shows it after setFormField
     * and refreshFormField.
     */
    var inflatedView: View? = null
    val viewModelLazy: Lazy<Any?>

    init {
        val viewModelClass = AddressSelectViewModel::class
        // Lazy, so the view model is created on first access rather than when the holder is built.
        viewModelLazy = lazy(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 99))
    }

    override fun onBind(data: Any?) {
        // Any bound item that is not a RegionListHolder fails here with a ClassCastException.
        val holder = data as RegionListHolder
        inflatedView =
            ViewUtils.inflate(ViewUtils.getLayoutInflater(container.context), R.layout.b2g, container, false)
        inflatedView?.findViewById<TextView>(R.id.u5i)?.hint =
            getAddressSelectViewModel().getChangeLocationData()?.zipcodePlaceHolderHint
        inflatedView?.findViewById<CheckableView>(R.id.u5d)?.setChecked(false)
        inflatedView?.findViewById<View>(R.id.u5e)
            ?.let { ViewUtils.setClickListener(ClickHandler2(holder, this, 56), it) }
        ViewHider3.hide(inflatedView?.findViewById<View>(R.id.u5b))
        inflatedView?.findViewById<View>(R.id.u5b)
            ?.let { ViewUtils.setClickListener(ViewClickDispatcher(this, 92), it) }
        // When regions is null the text is left empty, so the hint set above is what shows.
        holder.regions?.let {
            inflatedView?.findViewById<TextView>(R.id.u5i)?.text = buildRegionText(it)
        }
        // The form field view is looked up once and cached.
        if (formField == null) {
            formField = itemView.findViewById(R.id.u5g)
        }
        formField?.let {
            it.setFormField(inflatedView)
            it.setInputStatus(InputStatus.NONE)
            val title = getAddressSelectViewModel().getChangeLocationData()?.zipcodeTitle
            // A null or empty title keeps the box's existing label.
            if (StringChecks.isNotNullOrEmpty(title)) {
                it.setTextFormFieldLabelText(title)
            }
            // Runs after the field view, input status and label are set, so the refresh reflects
            // all three.
            it.refreshFormField()
        }
        // The subscription is made again on every bind.
        JediSubscribeHelper.subscribe(
            this,
            getAddressSelectViewModel(),
            DistrictSubscribeState.INSTANCE,
            AwS581S0100000_16_I1(this, 275)
        )
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Throws if the lazy value is not an AddressSelectViewModel.
     */
    fun getAddressSelectViewModel(): AddressSelectViewModel =
        viewModelLazy.value as AddressSelectViewModel

    companion object {
        /**
         * Joins the codes (or names) of the regions between the first and the last one in
         * reverse order, followed by a space and the name of the last region.
         */
        @JvmStatic
        fun buildRegionText(regions: List<Region>): String =
            StringBuilder()
                .apply {
                    // Example: for regions [A, B, C, D] the middle part is [B, C] reversed, giving
                    // "C, B D" (codes preferred over names). With [A, B] it gives " B", with one
                    // region " A", and with an empty list a single space. The first region never
                    // appears.
                    val countryRegion = regions.lastOrNull()
                    regions.takeIf { it.size >= 2 }?.let {
                        regions.subList(1, regions.size).dropLast(1).asReversed()
                            .let { cityRegions ->
                                cityRegions.forEachIndexed { index, region ->
                                    append(
                                        if (index == cityRegions.size - 1) {
                                            region.code ?: region.name
                                        } else {
                                            "${region.code ?: region.name}, "
                                        }
                                    )
                                }
                            }
                    }
                    // The space is added even when no middle regions were written, so the result
                    // can begin with a space.
                    append(" ")
                    countryRegion?.let {
                        append(it.name)
                    }
                }
                .toString()
    }
}
