/*
 * Renders a zipcode entry form inside an address-selection list and keeps it in step with an
 * address view model and a zipcode presenter. onBind inflates a fresh form, fills it from the view
 * model's current location data, binds the input through the presenter and subscribes to address
 * changes. onCreate registers two event-center names, onEvent handles them, and onDestroy
 * unregisters them and then resets the presenter's checking state. The presenter and the text
 * input are looked up on demand and cached in fields, so later calls reuse them.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.ui.AddressRenderItem
import app.ui.AssemHeaderView
import app.ui.BoardEditState2
import app.ui.CheckableView3
import app.ui.EventCenter3
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags52
import app.ui.InputState
import app.ui.JediSubscribeHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.StringUtils4
import app.ui.TypeRefs
import app.ui.UIUtils
import app.ui.ViewVisibility
import app.ui.ZipcodeConfirmData
import app.ui.ZipcodeEventKeys
import app.ui.ZipcodeEventParser
import app.ui.ZipcodePresenter

import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

import ecommerce.clicklisteners.ClickHandler2

import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1

import online.lihon.tiktok.R

class USLogisticSelectByZipcodeVH(group: ViewGroup) : ECJediViewHolder(
    UIUtils.inflate(
        UIUtils.getLayoutInflater(group.context),
        R.layout.b2i, group, false
    )
) {
    /**
     * Filled only when lazyInitMode is not negative; in the negative case presenterLazy supplies
     * the presenter and this field stays null.
     */
    var zipcodePresenter: ZipcodePresenter? = null
    /**
     * Looked up once in onBind and reused on later binds.
     */
    var formLayout: LinearLayout? = null
    /**
     * Cache for textInput(); the view is searched in hostView(), not in itemView.
     */
    var textInputView: BoardEditState2? = null
    /**
     * A new form replaces this reference on every onBind, so onEvent and onDestroy always work on
     * the latest one.
     */
    var formView: View? = null
    /**
     * Read once at construction; its sign decides which of the two presenter paths presenter()
     * takes.
     */
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode
    val parent: ViewGroup = group
    val addressViewModelLazy: LazyValue<*>
    val presenterLazy: LazyValue<*>?

    init {
        val viewModelType = TypeRefs.get(AddressSelectViewModel::class.java)
        addressViewModelLazy =
            LazyFactory.create(AwS238S0300000_16_I1(this, viewModelType, viewModelType, 103))
        // Created only when lazyInitMode is negative, which is the same condition under which
        // presenter() dereferences it with !!.
        presenterLazy =
            if (lazyInitMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1726)) else null
    }

    /**
     * model must be an AddressRenderItem or the cast throws; onEvent later casts renderData the
     * same way.
     */
    override fun onBind(model: Any?) {
        val data = model as AddressRenderItem
        var v = formLayout
        if (v == null) {
            v = itemView.findViewById(R.id.ls)
            formLayout = v
        }

        if (v != null) {
            ViewVisibility.setVisibility(0, v)
        }

        //初始化render
        formView = UIUtils.inflate(UIUtils.getLayoutInflater(parent.context), R.layout.b2g, parent, false)

        // Each bind starts with the checkbox cleared.
        formView?.findViewById<CheckableView3>(R.id.u5d)?.setChecked(false)

        formView?.findViewById<View>(R.id.u5e)?.let {
            UIUtils.setOnClickListener(ClickHandler2(data, this, 67), it)
        }

        formView?.findViewById<View>(R.id.lg)?.let {
            ViewVisibility.setVisibility(0, it)
        }

        // makes sure the presenter exists before its static helper runs
        presenter()
        ZipcodePresenter.applyLocationData(
            formView?.findViewById<AssemHeaderView>(R.id.lg),
            addressViewModel().currentLocationData()
        )

        presenter().bindInput(
            formView?.findViewById<AssemHeaderView>(R.id.lg),
            data,
            AwS550S0100000_16_I1(this, 869)
        )

        textInput()?.apply {
            setFormField(formView)

            // 初始化
            setInputState(InputState.NONE)
            // The title is replaced only when the location data has a non-empty zipcodeTitle;
            // otherwise the layout's own title stays.
            val title = addressViewModel().currentLocationData()?.zipcodeTitle
            if (StringUtils4.isNotEmpty(title)) {
                setTitle(title)
            }
            refresh()
        }

        presenter().attachEditText(formView?.findViewById<AssemHeaderView>(R.id.lg)?.editText)

        // The listener subscribes to ADDRESS_CHANGED on the view model with this holder as the
        // subscriber.
        JediSubscribeHelper.subscribe(
            this,
            addressViewModel(),
            ZipcodeEventKeys.ADDRESS_CHANGED,
            AwS581S0100000_16_I1(this, 288)
        )
    }

    override fun onCreate() {
        // onEvent acts only on these two names, and onDestroy unregisters exactly these.
        EventCenter3.getInstance().register("ec_zipcode_locate_address", this)
        EventCenter3.getInstance().register("ec_zipcode_confirm", this)
    }

    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        EventCenter3.getInstance().unregister("ec_zipcode_locate_address", this)
        EventCenter3.getInstance().unregister("ec_zipcode_confirm", this)
        formView?.findViewById<AssemHeaderView>(R.id.lg)?.let {
            presenter()
            ZipcodePresenter.detachEditText(it.editText)
        }
        // Calling presenter() here creates one if none exists yet. The reset clears the check
        // flag, last zipcode, check count and confirmation, so a later bind starts fresh.
        presenter().apply {
            isChecking = false
            lastZipcode = ""
            checkCount = 0
            isConfirmed = false
        }
    }

    override fun onEvent(event: String?, value: String?) {
        if (event == "ec_zipcode_locate_address") {
            val address = ZipcodeEventParser.parse(value)

            // Type -1 marks the current zipcode as checked when isCheck is true, writes the
            // returned zipcode into the render data and the field, and clears the error. Type 0
            // shows an error instead, and any other type does nothing.
            when (address.type) {
                -1 -> {
                    if (address.isCheck == true) {
                        presenter().onZipcodeChecked((renderData as AddressRenderItem).zipcode, true)
                    }

                    address.zipcode?.let {
                        (renderData as AddressRenderItem).zipcode = it

                        formView?.findViewById<AssemHeaderView>(R.id.lg)?.setInputText(it)

                        // This puts the caret after the last character, for example at 5 for a
                        // five-digit zipcode.
                        formView?.findViewById<AssemHeaderView>(R.id.lg)?.editText?.setSelection(it.length)
                    }

                    // textInput() is forced non-null here, so the host must contain the R.id.a0q
                    // view or this throws.
                    textInput()!!.showError(false)
                    textInput()!!.setErrorText("")
                }
                0 -> {
                    if (address.isCheck == true) {
                        presenter().onZipcodeChecked((renderData as AddressRenderItem).zipcode, false)
                    }

                    // When the event gives a null or empty error, a fixed string resource is shown
                    // instead.
                    val errorText =
                        if (address.error.isNullOrEmpty()) itemView.context.getString(R.string.hwx) else address.error

                    textInput()!!.showError(true)
                    textInput()!!.setErrorText(errorText)

                    formView?.findViewById<AssemHeaderView>(R.id.lg)?.setErrorState(true)
                    formView?.findViewById<AssemHeaderView>(R.id.lg)
                        ?.setLoading(false)
                }
            }
        } else if (event == "ec_zipcode_confirm") {
            presenter().confirmZipcode(
                formView?.findViewById<AssemHeaderView>(R.id.lg),
                renderData as ZipcodeConfirmData
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    fun presenter(): ZipcodePresenter {
        if (lazyInitMode < 0) {
            // The !! holds because presenterLazy is non-null whenever lazyInitMode is negative.
            return presenterLazy!!.value as ZipcodePresenter
        }
        // The first call builds the presenter from the address view model and itemView; every
        // later call returns the stored instance.
        return zipcodePresenter
            ?: ZipcodePresenter(addressViewModel(), itemView).also { zipcodePresenter = it }
    }

    fun addressViewModel(): AddressSelectViewModel =
        addressViewModelLazy.value as AddressSelectViewModel

    /**
     * A null lookup result, or a null hostView(), caches nothing, so the next call searches again.
     */
    fun textInput(): BoardEditState2? =
        textInputView ?: hostView()?.findViewById<BoardEditState2>(R.id.a0q)
            .also { textInputView = it }

}
