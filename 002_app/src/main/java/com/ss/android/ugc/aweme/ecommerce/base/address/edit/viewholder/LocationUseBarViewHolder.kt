/*
 * Binds an address-edit row that holds a location grant bar and a location-based suggestion
 * layout, both filled from the item's CandInputState. onBind fills both child views on every bind.
 * The grant bar is shown only without permission, and the suggestion layout only when inputData
 * exists. Button clicks go to the shared AddressEditViewModel. One-shot flags limit each report
 * and the single subscription to the first bind that reaches them, and a missing state or location
 * bar collapses the row.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import X.AddressItemVO
import X.CandInputState
import X.ColorResolver
import X.DensityUtils
import X.DimensionUtils
import X.ImageLoader4
import X.InputItemVOListPropertyCopy
import X.LocationBarView
import X.ScreenUtils2
import X.SubscribeUtils
import X.UseLocationLayoutV2
import X.ViewAnimator2
import X.ViewInflater4
import X.ViewUtils
import X.ViewVisibility
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import online.lihon.tiktok.R

class LocationUseBarViewHolder(
    parent: ViewGroup,
    val fragment: AddressEditFragment
) :
    BaseViewHolder(ViewInflater4.inflate(parent.context, R.layout.ajg, parent)) {

    val viewModel: AddressEditViewModel by lazy {
        bindSharedViewModel(AddressEditViewModel::class)
    }

    val grantView: LocationBarView = itemView.findViewById(R.id.jlg)
    val useLocationView: UseLocationLayoutV2 =
        itemView.findViewById(R.id.use_location_layout)

    override fun onBind(item: AddressItemVO) {
        super.onBind(item)

        val inputState = item.value as? CandInputState
        val useLocationBar = inputState?.locationBar

        // On this path the child views keep their previous content; only the row is collapsed.
        if (inputState == null || useLocationBar == null) {
            updateItemVisibility(false)
            return
        }

        // Text and icon are set whether or not permission is granted; only the visibility depends
        // on permission below.
        grantView.bindLocationUseBar(useLocationBar)
        useLocationView.titleView?.let { view ->
            view.text = useLocationBar.title
        }

        useLocationView.iconView?.run {
            val image = (if (ColorResolver.isDarkMode(useLocationView.context)) useLocationBar.locationIcon?.iconDark else useLocationBar.locationIcon?.icon)
            val request = ImageLoader4.load(image)
            request.into(this)
            ViewUtils.display(request)
        }

        useLocationView.useButtonView?.apply {
            text = useLocationBar.useButtonText
        }

        // Only an explicit true counts as authorized.
        val isAuthorized = inputState.permissionGranted == true
        if (isAuthorized) {
            ViewVisibility.hide(grantView)
            // hasTrackedSuggestion limits this location event to the first authorized bind of the
            // holder.
            if (!hasTrackedSuggestion) {
                hasTrackedSuggestion = true
                viewModel.reportLocationEvent(0, itemView.context, null, null, false, false)
            }
        } else {
            ScreenUtils2.setVisibility(0, grantView)
            // The "address_grant" event is sent once, on the first unauthorized bind.
            if (shouldTrackGrant) {
                viewModel.eventReporter.reportPageEvent(
                    null, viewModel.trackingParams, "address_grant"
                )
                shouldTrackGrant = false
            }
        }

        val data = inputState.inputData
        val oldVisibility = useLocationView.visibility
        // The suggestion's visibility depends only on inputData, not on permission; a granted user
        // with no data sees neither child layout.
        val newVisibility = if (data == null) View.GONE else View.VISIBLE
        useLocationView.visibility = newVisibility
        ViewAnimator2.animateVisibility(oldVisibility, newVisibility, useLocationView)
        if (data != null) {
            useLocationView.setCandInputData(data)
            // The "address_rec" event is sent once, the first time data is available.
            if (shouldTrackRec) {
                viewModel.eventReporter.reportPageEvent(
                    null, viewModel.trackingParams, "address_rec"
                )
                shouldTrackRec = false
            }
        }

        // shouldTrackSuggestion starts false and flips to true here, so it records that the
        // subscription was made, and the subscription happens once per holder.
        if (!shouldTrackSuggestion) {
            shouldTrackSuggestion = true
            SubscribeUtils.subscribe(this, viewModel, InputItemVOListPropertyCopy.INSTANCE) {
                viewModel.onSuggestionChanged()
            }
        }

        // Both click listeners are set again on every bind.
        grantView.setGrantBtnClickListener {
            viewModel.onClickLocationUseButton(itemView.context, fragment)
        }
        useLocationView.setUseBtnClickListener {
            viewModel.onLocationConfirm()
        }
    }

    /**
     * The three report flags and the subscription flag keep their values for the life of the
     * holder.
     */
    var shouldTrackSuggestion: Boolean = false
    var shouldTrackGrant: Boolean = true
    var shouldTrackRec: Boolean = true
    var hasTrackedSuggestion: Boolean = false

    fun updateItemVisibility(isVisible: Boolean) {
        // This parses as (itemView.visibility == View.VISIBLE) == isVisible; for example, a GONE
        // row with isVisible=false gives false == false and returns, and an INVISIBLE row does the
        // same.
        if (itemView.visibility == View.VISIBLE == isVisible) return

        val layoutParams = itemView.layoutParams
        val zeroSize = 0
        if (layoutParams != null) {
            // A hidden row gets a size computed from zeroSize, that is 0 dp, in place of
            // MATCH_PARENT or WRAP_CONTENT.
            layoutParams.width = if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtils.roundToPx(DimensionUtils.dpToPx(zeroSize))
            layoutParams.height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else DensityUtils.roundToPx(DimensionUtils.dpToPx(zeroSize))
        }

        ViewUtils.applyLayoutParams(itemView, layoutParams)
        ViewUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, itemView)
    }


    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

}
