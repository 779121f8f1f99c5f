package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AddressInputHelper
import app.ui.CandInputState
import app.ui.GradientDrawableBuilder
import app.ui.InputItemState
import app.ui.JediSubscribeHelper
import app.ui.LayoutParamsUtils
import app.ui.LazyFactory
import app.ui.LocationBarView
import app.ui.PaymentLogger
import app.ui.Reflection
import app.ui.SettingsManager2
import app.ui.UseLocationDataProperty
import app.ui.UseLocationFailedProperty
import app.ui.UseLocationLayout
import app.ui.ViewInflater4
import app.ui.ViewSizeUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityAnimator
import app.ui.dpToPx
import app.ui.hide
import app.ui.toDp
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditLocationSetting
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import kotlin.jvm.internal.AwS94S0210000_30_I1
import online.lihon.tiktok.R

class LocationUseBarV2ViewHolder(viewGroup: ViewGroup, val fragment: AddressEditFragment) :
    BaseViewHolder(ViewInflater4.inflate(viewGroup.context, R.layout.ajh, viewGroup)) {

    val viewModelLazy = Reflection.kotlinClass(AddressEditViewModel::class.java).let { viewModelClass ->
        LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 15))
    }

    val locationLayout: LocationBarView = itemView.findViewById(R.id.jlg)

    val useLocationLayout: UseLocationLayout = itemView.findViewById(R.id.use_location_layout)

    var listenersBound: Boolean = false

    var authorizationRequested: Boolean = false

    var firstInfoBind = true

    var firstBarBind = true

    var locationSugLogged = false

    var firstEmptyBind = false

    val loadingViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 213))

    fun addressEditViewModel(): AddressEditViewModel {
        return viewModelLazy.value as AddressEditViewModel
    }

    fun hideViews() {
        locationLayout.hide()
        useLocationLayout.hide()
    }

    override fun onBind(inputItemState: InputItemState) {
        super.onBind(inputItemState)
        ViewVisibility.setVisibility(0, loadingViewLazy.value as View)
        if (!(withState(addressEditViewModel(), AwS564S0100000_30_I1(this, 199)) as Boolean)) {
            return
        }

        val sectionBackground = GradientDrawableBuilder()
        sectionBackground.bottomStartRadius = 10.toDp()
        sectionBackground.bottomEndRadius = 10.toDp()
        sectionBackground.colorAttr = R.attr.a10
        itemView.background = sectionBackground.build(itemView.context)

        val orignalCandState: CandInputState? =
            inputItemState.value as? CandInputState

        val locationBar = orignalCandState?.locationBar
        if (orignalCandState == null || locationBar == null) {
            hideViews()
            return
        }

        val isLocationSugEnabled = orignalCandState.enabled == true

        if (isLocationSugEnabled) {
            val authStatus = withState(addressEditViewModel(), AFwS203S0000000_30_I1.`get$arr$`(150))

            var preciseLocationMissing = false
            if (!firstEmptyBind) {
                val config = SettingsManager2.getInstance().getValueSafely(
                    AddressEditLocationSetting.AddressEditLocationConfig::class.java,
                    AddressEditLocationSetting.DEFAULT,
                    "ec_address_edit_location",
                    true
                ) as AddressEditLocationSetting.AddressEditLocationConfig?
                preciseLocationMissing = (config ?: AddressEditLocationSetting.DEFAULT).needPreciseLocation == true &&
                    authStatus != true
            }

            if (preciseLocationMissing) {
                PaymentLogger.log(AFwS155S0000000_30_I1.`get$arr$`(196))
                if (!locationSugLogged) {
                    locationSugLogged = true
                    val viewModel = addressEditViewModel()
                    val params = AddressInputHelper.buildParams(null, isLocationSugEnabled)
                    AddressEditViewModel.reportLocationEvent(viewModel, "location_sug", 3, params, null, 44)
                }
                hideViews()
            } else {
                useLocationLayout.useButtonTv?.text = locationBar.useButtonText

                locationLayout.hide()
                ViewUtils.show(0, useLocationLayout)

                val candInputData = orignalCandState.candInputData
                val richInfo = candInputData?.toEcAddress()

                // The panel is only visible when there is an address to offer
                val panelVisibility = if (richInfo != null) View.VISIBLE else View.GONE
                val oldVisibility = useLocationLayout.visibility
                useLocationLayout.visibility = panelVisibility
                VisibilityAnimator.onVisibilityChanged(oldVisibility, panelVisibility, useLocationLayout)

                if (richInfo != null) {
                    useLocationLayout.setCandInputData(richInfo)
                    if (firstInfoBind) {
                        firstInfoBind = false
                        val tracker = addressEditViewModel().tracker
                        val extraParams = addressEditViewModel().extraParams
                        tracker.reportSectionShow(
                            AddressInputHelper.buildParams(candInputData, isLocationSugEnabled),
                            extraParams,
                            "location_sug"
                        )
                    }
                }

                if (!authorizationRequested) {
                    authorizationRequested = true
                    addressEditViewModel().requestAuthorization(
                        0,
                        itemView.context,
                        "location_authorization",
                        "location_sug",
                        false,
                        firstEmptyBind
                    )
                    firstEmptyBind = false
                }
            }
        } else {
            locationLayout.updateBarData(locationBar)

            ViewUtils.show(0, locationLayout)
            useLocationLayout.hide()

            val contentView = locationLayout.findViewById<View>(R.id.f17)
            if (contentView != null) {
                LayoutParamsUtils.updateMarginStart(8.dpToPx(), contentView)
                LayoutParamsUtils.updateMarginEnd(8.dpToPx(), contentView)
            }
            locationLayout.iconView?.let {
                ViewSizeUtils.setWidth(it, 24.dpToPx())
            }
            locationLayout.iconView?.let {
                ViewSizeUtils.setHeight(24.dpToPx(), it)
            }
            val grantButton = locationLayout.grantButton
            if (grantButton != null) {
                val buttonBackground = GradientDrawableBuilder()
                buttonBackground.cornerRadius = 4.toDp()
                buttonBackground.colorAttr = R.attr.ge
                grantButton.background = buttonBackground.build(locationLayout.context)
            }
            locationLayout.grantButton?.setTextColorRes(R.attr.a1c)
            locationLayout.background = null

            if (firstBarBind) {
                firstBarBind = false
                val tracker = addressEditViewModel().tracker
                val extraParams = addressEditViewModel().extraParams
                tracker.reportSectionShow(
                    AddressInputHelper.buildParams(null, isLocationSugEnabled),
                    extraParams,
                    "location_sug"
                )
            }
        }

        if (!listenersBound) {
            listenersBound = true
            JediSubscribeHelper.subscribe(
                this,
                addressEditViewModel(),
                UseLocationDataProperty.INSTANCE,
                AwS595S0100000_30_I1(this, 102)
            )
            JediSubscribeHelper.subscribe(
                this,
                addressEditViewModel(),
                UseLocationFailedProperty.INSTANCE,
                AwS595S0100000_30_I1(this, 103)
            )
        }

        val candInputData = orignalCandState.candInputData
        locationLayout.setGrantBtnClickListener(AwS94S0210000_30_I1(this, candInputData, isLocationSugEnabled, 2))
        useLocationLayout.setUseBtnClickListener(AwS94S0210000_30_I1(this, candInputData, isLocationSugEnabled, 3))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
