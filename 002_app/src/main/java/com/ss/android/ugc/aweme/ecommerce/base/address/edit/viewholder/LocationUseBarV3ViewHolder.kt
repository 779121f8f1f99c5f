/*
 * Renders an address-edit row that either asks for location permission or, once permission is
 * granted, offers a location-based address suggestion. onBind reads a CandInputState from the item
 * and shows exactly one of two child layouts, filling in its text and a dark- or light-mode icon.
 * It collapses the whole row through updateItemVisibility when there is nothing to show, and it
 * sends button clicks to the shared AddressEditViewModel. Instance flags limit the page-event
 * reports, the authorization report and the three event subscriptions to one each per holder
 * instance, so rebinding does not repeat them.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import X.AddressInputHelper
import X.AddressItemVO
import X.CandInputState
import X.ColorResolver
import X.GrantLocationLayout
import X.ImageLoader4
import X.LocationGrantEvent
import X.LocationPermissionEvent
import X.LocationSuggestEvent
import X.ScreenUtils2
import X.SearchLogger2
import X.SubscribeUtils
import X.UseLocationLayout
import X.ViewAnimator2
import X.ViewInflater4
import X.ViewUtils
import X.ViewVisibility
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import online.lihon.tiktok.R

/**
 * The fragment is kept only so that the grant button click can pass it to the view model.
 */
class LocationUseBarV3ViewHolder(
    parent: ViewGroup,
    val fragment: AddressEditFragment
) :
    BaseViewHolder(ViewInflater4.inflate(parent.context, R.layout.aji, parent)) {

    companion object {
        const val INITIAL_MODE = 0
    }

    /**
     * The view model is first accessed inside onBind, so it is not looked up while the holder is
     * being constructed.
     */
    val viewModel: AddressEditViewModel by lazy {
        bindSharedViewModel(AddressEditViewModel::class)
    }

    val grantView: GrantLocationLayout = itemView.findViewById(R.id.jlg)
    val useLocationView: UseLocationLayout =
        itemView.findViewById(R.id.use_location_layout)


    /**
     * Set on the first authorized bind, so the "location_authorization" event is reported at most
     * once per holder.
     */
    var hasRequestedAuthorization = false
    /**
     * Without this guard, every rebind would call subscribe again for all three events.
     */
    var listenersRegistered = false

    // Never set in this class; forwarded as the last argument of the location event report.
    var locationEventFlag = false

    override fun onBind(item: AddressItemVO) {
        super.onBind(item)
        // A value that is not a CandInputState becomes null here and is handled by resetContent
        // below.
        val inputState = item.value as? CandInputState
        // Only an explicit true counts as authorized; a null or false value takes the grant
        // branch.
        val isAuthorized = inputState?.permissionGranted == true
        val canUseLocation = withState(viewModel) { it.canInputValid }
        // When canInputValid is false the bind stops before anything is shown, hidden or wired, so
        // the row keeps whatever state an earlier bind left it in.
        if (!canUseLocation) return

        if (inputState == null) {
            resetContent()
            return
        }
        val useLocationBar = inputState.locationBar

        if (useLocationBar == null) {
            resetContent()
            return
        }
        if (isAuthorized) {
            useLocationView.useButtonView?.text = useLocationBar.useButtonText
            val iconWithPermission = useLocationBar.locationIconHasPermission
            if (iconWithPermission != null) {
                // The icon is chosen from the view's context, so it follows the current dark-mode
                // setting on each bind.
                val image = if (ColorResolver.isDarkMode(useLocationView.context)) iconWithPermission.iconDark
                else iconWithPermission.icon
                val request = ImageLoader4.load(image)
                request.into(useLocationView.iconView)
                ViewUtils.display(request)
            }
            ViewVisibility.hide(grantView)
            ScreenUtils2.setVisibility(0, useLocationView)

            val data = inputState.inputData
            val richInfo = data?.richInfo()
            // Both inputData and its richInfo() result are needed; for example, permission granted
            // with no input data yet gives enable=false, which hides the use layout and collapses
            // the row.
            val enable =  data != null && richInfo != null

            // The old visibility is read before the assignment so that the animator receives both
            // the previous and the new value.
            val oldVisibility = useLocationView.visibility
            val newVisibility = if (enable) View.VISIBLE else View.GONE
            useLocationView.visibility = newVisibility
            ViewAnimator2.animateVisibility(oldVisibility, newVisibility, useLocationView)
            updateItemVisibility(enable)

            if (richInfo != null) {
                useLocationView.setCandInputData(richInfo)
                // The suggestion and grant reports use separate one-shot flags, so each is sent
                // once even if binds alternate between the two branches.
                if (shouldTrackSuggestion) {
                    shouldTrackSuggestion = false
                    viewModel.eventReporter.reportPageEvent(
                        AddressInputHelper.buildGpsParams(data = data, autoFill = isAuthorized),
                        viewModel.trackingParams,
                        "location_sug"
                    )
                }
            }

            if (!hasRequestedAuthorization) {
                hasRequestedAuthorization = true
                viewModel.reportLocationEvent(
                    1, itemView.context, "location_authorization", "location_sug", false, locationEventFlag
                )
            }
        } else {
            // Without permission the row is always expanded, even when there is no input data.
            updateItemVisibility(true)

            grantView.iconView?.let { iconView ->
                val image = if (ColorResolver.isDarkMode(grantView.context)) useLocationBar.locationIcon?.iconDark
                else useLocationBar.locationIcon?.icon
                val request = ImageLoader4.load(image)
                request.into(iconView)
                ViewUtils.display(request)
            }
            grantView.grantButtonView?.text = useLocationBar.grantButtonText

            ScreenUtils2.setVisibility(0, grantView)
            ViewVisibility.hide(useLocationView)

            if (shouldTrackGrant) {
                shouldTrackGrant = false
                viewModel.eventReporter.reportPageEvent(
                    AddressInputHelper.buildGpsParams(data = null, autoFill = isAuthorized),
                    viewModel.trackingParams,
                    "location_sug"
                )
            }
        }

        // Subscriptions are made on the first bind that gets past the early returns, whichever
        // branch it took.
        if (!listenersRegistered) {
            listenersRegistered = true
            SubscribeUtils.subscribe(this, viewModel, LocationGrantEvent.INSTANCE) { viewModel.onLocationGrantEvent() }
            SubscribeUtils.subscribe(this, viewModel, LocationSuggestEvent.INSTANCE) { viewModel.onSuggestionChanged() }
            SubscribeUtils.subscribe(this, viewModel, LocationPermissionEvent.INSTANCE) { viewModel.onPermissionChanged() }
        }

        // These values are captured per bind, so the click handlers use this bind's inputData and
        // isAuthorized rather than the state at click time.
        val candInputData = inputState.inputData
        grantView.setGrantBtnClickListener {
            viewModel.onClickLocationUseButton(itemView.context, fragment, candInputData, isAuthorized)
        }

        useLocationView.setUseBtnClickListener {
            viewModel.onLocationConfirm(
                value = candInputData?.richInfo(),
                isAuthorized = isAuthorized
            )
        }
    }

    /**
     * Both flags start true and are cleared after their first report.
     */
    var shouldTrackSuggestion: Boolean = true
    var shouldTrackGrant: Boolean = true

    fun updateItemVisibility(isVisible: Boolean) {
        // Returns early when the row already matches the target; for example, a VISIBLE row with
        // isVisible=true. An INVISIBLE row matches neither target, so it is always adjusted.
        if (itemView.visibility == (if (isVisible) View.VISIBLE else View.GONE)) return

        val layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            // Collapsing to a width and height of 0 keeps the hidden row from taking space in its
            // parent.
            layoutParams.width = if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 0
            layoutParams.height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }

        ViewUtils.applyLayoutParams(itemView, layoutParams)
        ViewUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, itemView)
    }


    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Hides both child layouts and collapses the row; used when the item has no input state or no
     * location bar.
     */
    fun resetContent() {
        ViewVisibility.hide(grantView)
        ViewVisibility.hide(useLocationView)
        updateItemVisibility(false)
        SearchLogger2.log { }
    }

}
