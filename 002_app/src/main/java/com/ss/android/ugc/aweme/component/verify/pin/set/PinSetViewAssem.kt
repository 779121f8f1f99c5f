package com.ss.android.ugc.aweme.component.verify.pin.set

import common.AgeDialogNegativeHelper
import app.ui.Analytics3
import common.AssemEventBinder
import common.AssemLazyValue
import common.AssemViewModelFactory
import app.ui.BenefitGroupChecker
import common.ContactSelectionCallback
import common.DialogBuilder2
import common.DialogPresenter
import common.EmptyCallback
import common.FragmentFinder
import common.NavAction
import common.NavActions
import common.NavBarIconConfig
import app.ui.PinInputView
import app.ui.PinMode
import common.PinSetBenefitSelector
import common.PinSetInputCallback
import app.ui.PinSetParams
import common.PinSetStateSelector
import common.PinSetViewModelInitializer
import app.ui.PinTracker
import common.PropertyRef
import common.PropertyRefImpl
import common.ReflectionBridge
import common.StateProviderFactory
import app.ui.StringUtils11
import common.ViewAnimator2
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import common.ViewUtils

import Y.ACListenerS159S0100000_32_I1
import Y.AObjectS97S0100000_32_I1
import Y.ARunnableS128S0100000_32_I1

import android.view.View

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.component.verify.pin.BasePinUIAssem

import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.jvm.internal.AFwS249S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class PinSetViewAssem : BasePinUIAssem() {

    companion object {
        @JvmField
        val viewModelProperties: Array<PropertyRef<*>> = arrayOf(
            PropertyRefImpl(PinSetViewAssem::class.java, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/component/verify/pin/set/PinSetViewModel;", 0)
        )
    }

    @JvmField
    var navBar: TuxNavBar? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var subtitleView: TuxTextView? = null

    @JvmField
    var pinInputView: PinInputView? = null

    @JvmField
    var hintContainer: android.view.View? = null

    @JvmField
    var hintView: TuxTextView? = null

    @JvmField
    var skipView: TuxTextView? = null

    @JvmField
    var errorContainer: android.view.View? = null

    @JvmField
    var errorText: TuxTextView? = null

    @JvmField
    var pageStartTime: Long = 0

    @JvmField
    val viewModelLazy = run {
        val classRef = ReflectionBridge.classRefOf(PinSetViewModel::class.java)
        val keyFactory = AObjectS97S0100000_32_I1(classRef, 77)
        val initializer = PinSetViewModelInitializer.INSTANCE
        val function = AssemViewModelFactory.createKeyProducer(this, classRef)
        val lazy = AssemVMLazy(
            function,
            keyFactory,
            EmptyCallback(),
            AssemViewModelFactory.createArgumentsProducer(this),
            AssemViewModelFactory.createContainerProducer(this),
            AObjectS97S0100000_32_I1(this, 78),
            initializer,
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            ContactSelectionCallback(this)
        )
        AssemViewModelFactory.registerLazy(this, function, lazy)
        lazy
    }

    public fun getTitleView(): TuxTextView? {
        val v = titleView
        if (v != null) {
            return v
        } else {
            val root = this.getRootView()
            val res = root?.findViewById<android.view.View>(R.id.caz)
            titleView = res as TuxTextView?
            return titleView
        }
    }

    @JvmField
    val argsLazy = AssemLazyValue(
        checkSupervisorPrepared(), 
        StateProviderFactory(this, PinSetParams::class.java, "KEY_SET_DATA")
    )

    val params: PinSetParams
        get() = argsLazy.value as PinSetParams

    @JvmField
    var cachedText = ""

    val viewModel: PinSetViewModel
        get() = viewModelLazy.value as PinSetViewModel

    // "1" when the PIN is being reset (forgot or change flow)
    val resetFlag: String
        get() = if (params.mode != PinMode.FORGOT) {
            if (params.mode != PinMode.CHANGE) {
                "0"
            } else {
                "1"
            }
        } else {
            "1"
        }

    fun applyInputText(input: String?) {
        getPinInputView()!!.setMessage(input ?: "")
        getPinInputView()!!.clearInput()
        getPinInputView()!!.shake(800L, true)
    }

    override fun onCreate() {
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            val window = activity.getWindow()
            if (window != null) {
                // SOFT_INPUT_ADJUST_RESIZE
                window.setSoftInputMode(16)
            }
        }
        super.onCreate()
    }

    override fun onViewCreated(view: android.view.View) {
        super.onViewCreated(view)
        if (params.token.length == 0) {
            Analytics3.logEvent(
                params.trackSource,
                "bnpl_pin_set",
                params.trackScene,
                params.trackExtra
            )
            val context = view.context
            val builder = DialogBuilder2(context)
            builder.setMessage(2131835924)
            AgeDialogNegativeHelper.setNegativeAction(builder, AwS566S0100000_32_I1(this, 150))
            DialogPresenter(builder).show()
        }
        AssemEventBinder.subscribe(this,
            this.viewModel,
            PinSetStateSelector.INSTANCE,
            null,
            AwS597S0100000_32_I1(this, 100),
            6
        )
        if (BenefitGroupChecker.isEnabled(this.params.benefitGroup)) {
            AssemEventBinder.subscribe(this,
                this.viewModel,
                PinSetBenefitSelector.INSTANCE,
                null,
                AFwS249S0000000_32_I1.`get$arr$`(31),
                6
            )
        }
        var barView = navBar
        if (barView == null) {
            val root = getRootView()
            barView = root?.findViewById<android.view.View>(R.id.cau) as TuxNavBar?
            navBar = barView
        }
        ViewUtils.prepareNavBar(barView, 0)
        ViewUtils.prepareTextView(getTitleView(), 0)
        ViewUtils.prepareTextView(getSubtitleView(), 0)
        val inputView = getPinInputView()!!
        val visibility = inputView.getVisibility()
        inputView.setVisibility(0)
        ViewAnimator2.onVisibilityChanged(visibility, 0, inputView)
        val error = params.errorMessage
        if (b0.LJJJJIZL(error)) {
            var cont = errorContainer
            if (cont == null) {
                val root = getRootView()
                cont = root?.findViewById(R.id.rbe)
                errorContainer = cont
            }
            ViewUtils.setViewVisibility(8, cont)
        } else {
            var cont = errorContainer
            if (cont == null) {
                val root = getRootView()
                cont = root?.findViewById(R.id.rbe)
                errorContainer = cont
            }
            ViewUtils.setViewVisibility(0, cont)
            var text = errorText
            if (text == null) {
                val root = getRootView()
                text = root?.findViewById<android.view.View>(R.id.rbf) as TuxTextView?
                errorText = text
            }
            text!!.setText(error)
        }
        var navView = navBar
        if (navView == null) {
            val root = getRootView()
            navView = root?.findViewById<android.view.View>(R.id.cau) as TuxNavBar?
            navBar = navView
        }
        val bar = navView
        val nav = NavActions()
        nav.setStyle(0)
        val backIcon = NavBarIconConfig()
        backIcon.applyDefaults()
        backIcon.iconRes = R.raw.icon_chevron_left_ltr
        backIcon.setOnClick(AwS535S0100000_32_I1(this, 1164))
        nav.setStartActions(arrayOf<NavAction>(backIcon))
        nav.setStyle(0)
        nav.showDivider = false
        if (StringUtils11.hasText(params.helpLink)) {
            val helpIcon = NavBarIconConfig()
            helpIcon.applyDefaults()
            helpIcon.iconRes = R.raw.icon_question_mark_circle_ltr
            helpIcon.setOnClick(AwS535S0100000_32_I1(this, 1165))
            nav.setEndActions(arrayOf<NavAction>(helpIcon))
        }
        bar!!.setNavActions(nav)
        if (StringUtils11.hasText(params.title)) {
            val tv = getTitleView()
            tv!!.text = params.title
        } else {
            val tv = getTitleView()
            tv!!.setText(2131841774)
        }
        if (StringUtils11.hasText(params.subtitle)) {
            val sv = getSubtitleView()
            sv!!.text = params.subtitle
        } else {
            val sv = getSubtitleView()
            sv!!.setText(2131841764)
        }
        if (StringUtils11.hasText(params.hint)) {
            var hc = hintContainer
            if (hc == null) {
                val root = getRootView()
                hc = root?.findViewById(R.id.c_k)
                hintContainer = hc
            }
            ViewUtils.setViewVisibility(0, hc)
            var hv = hintView
            if (hv == null) {
                val root = getRootView()
                hv = root?.findViewById<android.view.View>(R.id.rbd) as TuxTextView?
                hintView = hv
            }
            hv!!.setText(params.hint)
        }
        getPinInputView()!!.setInputCallback(PinSetInputCallback(this))
        val pinRunnable = ARunnableS128S0100000_32_I1(this, 89)
        HandlerHook.viewPost(getPinInputView(), pinRunnable)
        getPinInputView()!!.setDimOnComplete(false)
        if (BenefitGroupChecker.isEnabled(params.benefitGroup)) {
            var tv = skipView
            if (tv == null) {
                val root = getRootView()
                tv = root?.findViewById<android.view.View>(R.id.cb1) as TuxTextView?
                skipView = tv
            }
            ViewUtils.prepareTextView(skipView, 0)
            var st = skipView
            if (st == null) {
                val root = getRootView()
                st = root?.findViewById<android.view.View>(R.id.cb1) as TuxTextView?
                skipView = st
            }
            ViewUtils.setClickListener(skipView, ACListenerS159S0100000_32_I1(this, 100))
        }
        pageStartTime = System.currentTimeMillis()
        val rawParams = BtmSDK.createReportParams("a2270.b87466", PageFinder.via(FragmentFinder.findFragment(this)))
        val mapRaw = LinkedHashMap<String, String>()
        for (p in rawParams.entries) {
            mapRaw.put(p.key, p.value?.toString() ?: "")
        }
        mapRaw.put("is_reset", resetFlag)
        PinTracker.trackPageShow(
            params.trackSource,
            "bnpl_pin_set",
            params.trackPage,
            params.trackModule,
            params.trackScene,
            0L,
            "set_pin_first",
            params.trackEntrance,
            params.trackExtra,
            mapRaw
        )
    }

    fun buildReportParams(eleName: String?): HashMap<String, String> {
        val rawParams = BtmSDK.createReportParams("a2270.b87466", PageFinder.via(FragmentFinder.findFragment(this)))
        val extMap = HashMap<String, String>()
        rawParams.forEach { (k, v) ->
            extMap.put(k, v?.toString() ?: "")
        }
        extMap.put("is_reset", resetFlag)
        return extMap
    }

    fun getPinInputView(): PinInputView? {
        var view = pinInputView
        if (view == null) {
            val root = getRootView()
            view = root?.findViewById<android.view.View>(R.id.car) as PinInputView?
            pinInputView = view
        }
        return view
    }

    public fun getSubtitleView(): TuxTextView? {
        var view = subtitleView
        if (view == null) {
            val root = getRootView()
            view = root?.findViewById<android.view.View>(R.id.cat) as TuxTextView?
            subtitleView = view
        }
        return view
    }
}
