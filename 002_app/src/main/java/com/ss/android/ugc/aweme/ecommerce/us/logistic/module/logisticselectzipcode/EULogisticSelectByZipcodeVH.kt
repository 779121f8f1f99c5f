package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.ZipcodeClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.event.ZipcodeLocateAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ChangeLocationData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import app.ui.AddressAuthState
import app.ui.AnimationEffectTypeA
import app.ui.AssemHeaderView
import helpers.AttrResolver
import helpers.BoardEditMode
import app.ui.BoardEditState2
import app.ui.CheckableView3
import app.ui.CollectionUtils6
import helpers.ConfirmSignal
import app.ui.EventCenter3
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags52
import app.ui.JediSubscribeHelper
import helpers.KClassFactory
import helpers.LazyFactory
import helpers.LocateSignal
import app.ui.StringUtils4
import app.ui.ViewBinder6
import app.ui.ViewHider3
import helpers.ViewUtils
import helpers.ViewVisibility
import helpers.ZipcodeConfirmable
import helpers.ZipcodeFormState
import helpers.ZipcodeLocateParser
import helpers.ZipcodePresenter
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS58S0210000_16_I1
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ClickHandler2
import java.util.Collections

class EULogisticSelectByZipcodeVH(
    parent: ViewGroup
) : ECJediViewHolder(
    ViewUtils.inflate(
        ViewUtils.getLayoutInflater(parent.getContext()),
        R.layout.b2i,
        parent,
        false
    )
) {
    @JvmField
    var zipcodeContainer: LinearLayout? = null

    @JvmField
    val addressViewModel =
        KClassFactory.kClassOf(AddressSelectViewModel::class.java).let { viewModelClass ->
            LazyFactory.create(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 102))
        }

    @JvmField
    var formField: BoardEditState2? = null

    @JvmField
    var zipcodePresenter: ZipcodePresenter? = null

    @JvmField
    val presenterFlag: Int = FeatureFlags52.value

    @JvmField
    val container: ViewGroup = parent

    @JvmField
    val presenterLazy =
        if (presenterFlag < 0)
            LazyFactory.create(AwS519S0100000_16_I1(this, 1724))
        else
            null

    @JvmField
    val rootViewLazy = LazyFactory.create(AwS519S0100000_16_I1(this, 1725))

    override fun onBind(item: Any) {
        val holder = item as ZipcodeFormState
        if (zipcodeContainer == null) {
            zipcodeContainer = (
                if (itemView != null)
                    itemView.findViewById<View?>(R.id.adl) as LinearLayout?
                else
                    null
                )
        }
        val container = zipcodeContainer
        run { if (container != null) ViewVisibility.setVisibility(0, container) }
        run {
            val header = getRootView().findViewById<View?>(R.id.bm7)
            ViewHider3.hide(if (header != null) header.findViewById<View?>(R.id.vu3) else null)
            val locateTxt = getRootView().findViewById<TuxTextView?>(R.id.u59)
            locateTxt?.let { textView ->
                ViewUtils.setOnClickListener(textView, ZipcodeClickListener(this, 33))
            }
            val locateLayout = getRootView().findViewById<View?>(R.id.jkp)
            val deliveryData: DeliveryData? = getAddressViewModel().deliveryData
            ViewUtils.setVisibility(
                if (CollectionUtils6.isNotEmpty(
                        (
                            if (deliveryData != null)
                                deliveryData.changeLocationSelections
                            else
                                null
                            )
                    )
                ) 0 else 8,
                locateLayout
            )
            if (getRootView().findViewById<View>(R.id.jkp)
                    .getVisibility() == 0
            ) {
                ViewBinder6.bind(
                    itemView,
                    AnimationEffectTypeA(),
                    AFwS179S0000000_16_I1.`get$arr$`(649)
                )
            }
            val checkbox = getRootView().findViewById<CheckableView3?>(R.id.u58)
            checkbox?.setChecked(false)
            val submitBtn = getRootView().findViewById<View?>(R.id.tow)
            submitBtn?.let { button ->
                ViewUtils.bindClickListener(
                    ClickHandler2(
                        this,
                        holder,
                        66
                    ),
                    button
                )
            }
        }
        val locationData = getAddressViewModel().currentChangeLocation()
        val location =
            locationData ?: getAddressViewModel().deliveryData?.changeLocationData
        bindChangeLocation(location, false)
        val presenter = getZipcodePresenter()
        val header = getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
        presenter.bindHeader(header, holder, AwS550S0100000_16_I1(this, 868))
        val editPresenter = getZipcodePresenter()
        val editHeader = getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
        val editText = (
            if (editHeader != null)
                editHeader.getEditText()
            else
                null
            )
        editPresenter.attachEditText(editText)
        JediSubscribeHelper.subscribe(
            this,
            getAddressViewModel(),
            LocateSignal.INSTANCE,
            AwS581S0100000_16_I1(this, 287)
        )
    }

    override fun onCreate() {
        EventCenter3.instance()
            .register("ec_zipcode_locate_address", this)
        EventCenter3.instance()
            .register("ec_zipcode_confirm", this)
        JediSubscribeHelper.subscribe(
            this,
            getAddressViewModel(),
            ConfirmSignal.INSTANCE,
            AwS581S0100000_16_I1(this, 108)
        )
    }

    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        EventCenter3.instance()
            .unregister("ec_zipcode_locate_address", this)
        EventCenter3.instance()
            .unregister("ec_zipcode_confirm", this)
        val header = getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
        if (header != null) {
            getZipcodePresenter()
            val editText = header.getEditText()
            ZipcodePresenter.detachEditText(editText)
        }
        val presenter = getZipcodePresenter()
        presenter.isFocused = false
        presenter.currentZipcode = ""
        presenter.state = 0
        presenter.isLocating = false
    }

    override fun onEvent(channel: String?, data: String?) {
        when (channel) {
            "ec_zipcode_locate_address" -> {
                val result: ZipcodeLocateAddress =
                    ZipcodeLocateParser.parse(data)
                val locateType = result.type
                if (locateType != null) {
                    when (locateType) {
                        0 -> {
                            if (result.isCheck == true) {
                                getZipcodePresenter().updateCheckResult(
                                    (item as ZipcodeFormState).zipcode,
                                    false
                                )
                            }
                            val retrievedMsg = result.error
                            val msg = if (retrievedMsg == null || retrievedMsg.isEmpty())
                                itemView.getContext().getString(2131833669)
                            else
                                retrievedMsg
                            getFormField()!!.setError(true)
                            getFormField()!!.setErrorMessage(msg)
                            updateBackgroundColor(true)
                            val header =
                                getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
                            if (header != null) header.setErrorVisible(false)
                        }
                        -1 -> {
                            val check2 = result.isCheck
                            if (check2 == true) {
                                getZipcodePresenter().updateCheckResult(
                                    (item as ZipcodeFormState).zipcode,
                                    true
                                )
                            }
                            val zipQ = result.zipcode
                            zipQ?.let { zipcode ->
                                (item as ZipcodeFormState).zipcode = zipcode
                                val header =
                                    getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
                                if (header != null) header.setText(zipcode)
                                val header2 =
                                    getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
                                if (header2 != null) {
                                    val editText: EditText? = header2.getEditText()
                                    editText?.setSelection(zipcode.length)
                                }
                            }
                            getFormField()!!.setError(false)
                            updateBackgroundColor(false)
                            getFormField()!!.setErrorMessage("")
                        }
                    }
                }
            }
            "ec_zipcode_confirm" -> {
                val retrievedLocation = getAddressViewModel().currentChangeLocation()
                if (AddressAuthState.isValid(if (retrievedLocation != null) retrievedLocation.region else null)) {
                    val retrieved2 = getAddressViewModel().currentChangeLocation()
                    run {
                        val region2: Region? = (
                            if (retrieved2 != null)
                                retrieved2.region
                            else
                                null
                            )
                        region2?.let { region ->
                            getAddressViewModel().selectRegion(
                                "",
                                Collections.singletonList(region)
                            )
                        }
                    }
                } else {
                    getZipcodePresenter().confirmZipcode(
                        getRootView().findViewById<AssemHeaderView?>(R.id.bm7),
                        item as ZipcodeConfirmable
                    )
                }
            }
        }
    }

    override fun onStateChanged(
        lifecycle: LifecycleOwner?,
        event: Lifecycle.Event?
    ) {
        super.onStateChanged(lifecycle, event)
    }

    // A negative flag uses the lazily created presenter; otherwise one is created on first use
    fun getZipcodePresenter(): ZipcodePresenter {
        if (presenterFlag < 0) {
            return presenterLazy!!.getValue() as ZipcodePresenter
        }
        return zipcodePresenter
            ?: run {
                val created = ZipcodePresenter(
                    getAddressViewModel(),
                    itemView
                )
                zipcodePresenter = created
                created
            }
    }

    fun getRootView(): View {
        return rootViewLazy.getValue() as View
    }

    fun getAddressViewModel(): AddressSelectViewModel {
        return addressViewModel.getValue() as AddressSelectViewModel
    }

    fun getFormField(): BoardEditState2? {
        val root = containerView
        return formField ?: run {
            val field = if (root != null) root.findViewById<View?>(R.id.bm9) as BoardEditState2? else null
            formField = field
            field
        }
    }

    fun updateBackgroundColor(isError: Boolean) {
        val color: Int? = if (isError) {
            AttrResolver.resolveColor(
                R.attr.a0f,
                itemView.getContext()
            )
        } else {
            AttrResolver.resolveColor(
                R.attr.a0o,
                itemView.getContext()
            )
        }
        run {
            color?.let { resolved ->
                getRootView().findViewById<View>(R.id.vu4)
                    .setBackgroundColor(resolved)
            }
        }
    }

    fun bindChangeLocation(data: ChangeLocationData?, retry: Boolean) {
        withState(
            getAddressViewModel(),
            AwS58S0210000_16_I1(
                data,
                this,
                retry,
                8
            )
        )
        val locationText = getRootView().findViewById<TextView>(R.id.u59)
        val region: Region? = if (data != null) data.region else null
        locationText.setText(
            if (region != null)
                region.getDisplayName()
            else
                null
        )
        getZipcodePresenter()
        val header = getRootView().findViewById<AssemHeaderView?>(R.id.bm7)
        ZipcodePresenter.bindLocation(
            header,
            data
        )
        val locationTextRetry = getRootView().findViewById<TextView>(R.id.u59)
        run {
            val retrievedData = getAddressViewModel().currentChangeLocation()
            val retrievedRegion: Region? = (
                if (retrievedData != null)
                    retrievedData.region
                else
                    null
                )
            locationTextRetry.setText(
                if (retrievedRegion != null)
                    retrievedRegion.getDisplayName()
                else
                    null
            )
        }
        val field = getFormField()
        if (field != null) {
            field.setFormField(getRootView())
            field.setMode(BoardEditMode.NONE)
            val locationTitle = if (data != null) data.zipcodeTitle else null
            if (StringUtils4.isNotEmpty(locationTitle)) {
                field.setTitle(locationTitle)
            }
            field.refresh()
        }
    }
}
