package com.ss.android.ugc.aweme.component.verify.pin.set

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.ActionButton
import app.ui.AssemActivityFinder
import app.ui.AssemContextProducer
import app.ui.AssemLifecycleProducer
import app.ui.AssemStoreOwnerProducer
import app.ui.AssemSubscriber
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.ErrorEvent
import app.ui.HintEvent
import app.ui.LazyValue
import app.ui.LoadPinDataJob
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NewListFactory
import app.ui.PinConfirmData
import app.ui.PinConfirmStateFactory
import app.ui.PinInputCallback
import app.ui.PinInputView
import app.ui.PinMode
import app.ui.PinTracker
import app.ui.ResultEvent
import app.ui.StringResolver
import app.ui.SubmitEvent
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.isBenefitGroupOptimized
import app.ui.isValid
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.component.verify.pin.BasePinUIAssem
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import kotlin.jvm.internal.AFwS230S0000000_15_I1
import kotlin.jvm.internal.AFwS249S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import lambdas.ClickListenerLambda
import lambdas.ObjectLambda
import lambdas.RunnableLambda
import online.lihon.tiktok.R

class PinConfirmViewAssem : BasePinUIAssem() {

    var navBar: TuxNavBar? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var pinInputView: PinInputView? = null
    var actionButton: ActionButton? = null
    var inputMethodManager: InputMethodManager? = null
    var startTimeMillis: Long = 0
    var hintView: View? = null
    var errorTextView: TuxTextView? = null

    var linkView: TuxTextView? = null

    val viewModel: PinConfirmViewModel by run {
        val viewModelClass = PinConfirmViewModel::class
        val keyProducer = ObjectLambda(viewModelClass, 75)
        val ownerProducer = AssemVMFactory.ownerProducer(this, viewModelClass)
        val lazy = AssemVMLazy(
            ownerProducer,
            keyProducer,
            NewListFactory(),
            AssemVMFactory.argumentsProducer(this),
            AssemVMFactory.storeProducer(this),
            ObjectLambda(this, 76),
            PinConfirmStateFactory,
            AssemContextProducer(this),
            AssemLifecycleProducer(this),
            AssemStoreOwnerProducer(this),
        )
        AssemVMFactory.registerLazy(this, ownerProducer, lazy)
        lazy
    }

    // Confirm data passed to this assem under "KEY_CONFIRM_DATA".
    val confirmDataLazy = LazyValue(
        checkSupervisorPrepared(),
        ViewModelFactory(
            this,
            PinConfirmData::class.java,
            "KEY_CONFIRM_DATA",
        ),
    )
    var pinCode: String = ""

    val confirmData: PinConfirmData
        get() = confirmDataLazy.value as PinConfirmData

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        AssemSubscriber.bindEvent(this, viewModel, ResultEvent, null, AwS597S0100000_32_I1(this, 99), 6)
        AssemSubscriber.bindEvent(this, viewModel, ErrorEvent, null, AFwS230S0000000_15_I1.`get$arr$`(51), 6)
        AssemSubscriber.bindEvent(this, viewModel, SubmitEvent, null, AFwS249S0000000_32_I1.`get$arr$`(29), 6)
        if (confirmData.darkTextColors.isBenefitGroupOptimized()) {
            AssemSubscriber.bindEvent(this, viewModel, HintEvent, null, AFwS249S0000000_32_I1.`get$arr$`(30), 6)
        }

        startTimeMillis = System.currentTimeMillis()
        ViewUtils.setNavBarVisibility(navBar ?: assemRootView?.findViewById<TuxNavBar>(R.id.cau).also { navBar = it }, View.VISIBLE)
        ViewUtils.setTextVisibility(findTitleView(), View.VISIBLE)
        ViewUtils.setTextVisibility(findSubtitleView(), View.VISIBLE)
        findPinInputView().also { view ->
            val oldVisibility = view.visibility
            view.visibility = View.VISIBLE
            VisibilityAnimator.animate(oldVisibility, View.VISIBLE, view)
        }

        findActionButton()?.let { button ->
            ViewUtils.setButtonVisibility(button, View.VISIBLE)
        }
        findActionButton()!!.setButtonVariant(0)

        (navBar ?: assemRootView?.findViewById<TuxNavBar>(R.id.cau).also { navBar = it })!!.setNavActions(
            NavActionsBuilder().apply {
                setStyle(0)
                setLeftActions(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_chevron_left_ltr
                        setClickAction(AwS535S0100000_32_I1(this@PinConfirmViewAssem, 1162))
                    },
                )
                setStyle(0)
                useShadow = false
                if (confirmData.cardTypeColors.isValid()) {
                    setRightActions(
                        NavIconAction().apply {
                            applyDefaults()
                            iconRes = R.raw.icon_question_mark_circle_ltr
                            setClickAction(AwS535S0100000_32_I1(this@PinConfirmViewAssem, 1163))
                        },
                    )
                }
            },
        )
        findPinInputView().apply {
            setDimOnComplete(false)
            setInputCallback(PinInputCallback(this@PinConfirmViewAssem))
        }
        if (confirmData.creationVmLazy.isValid()) {
            findTitleView().text = confirmData.creationVmLazy
        } else {
            findTitleView().setText(2131841747)
        }
        if (confirmData.debugMatcherView.isValid()) {
            findSubtitleView().text = confirmData.debugMatcherView
        } else {
            findSubtitleView().setText(2131841745)
        }
        if (confirmData.debugScoreView.isValid()) {
            ViewUtils.setViewVisibility(View.VISIBLE, hintView ?: assemRootView?.findViewById<View>(R.id.c_k).also { hintView = it })
            (errorTextView ?: assemRootView?.findViewById<TuxTextView>(R.id.rbd).also { errorTextView = it })!!.text = confirmData.debugScoreView
        }
        if (confirmData.debugMatchByView.isValid()) {
            findActionButton()?.text = confirmData.debugMatchByView
        } else {
            findActionButton()?.text = StringResolver.resolve(2131841744)
        }
        findActionButton()?.let { button ->
            ViewUtils.setButtonClickListener(button, ClickListenerLambda(this, 101))
        }

        HandlerHook.viewPost(findPinInputView(), RunnableLambda(this, 88))
        if (confirmData.darkTextColors.isBenefitGroupOptimized()) {
            ViewUtils.setTextVisibility(linkView ?: assemRootView?.findViewById<TuxTextView>(R.id.cb1).also { linkView = it }, View.VISIBLE)
            ViewUtils.setTextClickListener(linkView ?: assemRootView?.findViewById<TuxTextView>(R.id.cb1).also { linkView = it }, ClickListenerLambda(this, 102))
        }

        PinTracker.trackEvent(
            confirmData.scene,
            "bnpl_pin_set",
            confirmData.merchantId,
            confirmData.merchantUserId,
            confirmData.previousPageId,
            0L,
            "confirm_pin_second",
            confirmData.enterFrom,
            confirmData.eventParam,
            mapOf("is_reset" to getResetFlag()),
        )
    }

    override fun onCreate() {
        super.onCreate()
        val hostActivity: Activity? = AssemActivityFinder.findActivity(this)
        hostActivity?.window?.setSoftInputMode(0x10)
        val service = AssemActivityFinder.findActivity(this)?.let { ViewUtils.getSystemService(it, "input_method") }
        inputMethodManager = service as? InputMethodManager
    }

    override fun bindViewModel() {
        super.bindViewModel()
        val model = viewModel
        val data = confirmData
        model.confirmData = data
        model.diContainer = PipoAccountApi.create(data.accountId)
        val loadingModel = viewModel
        val aiLivePhotoApi = confirmData.aiLivePhotoApi
        val api = loadingModel.diContainer
        if (api != null) {
            CoroutineLauncher.launch(loadingModel.assemVMScope, null, null, LoadPinDataJob(loadingModel, api, aiLivePhotoApi, null), 3)
        }
    }

    fun getResetFlag(): String {
        return if (confirmData.pinMode == PinMode.FORGOT || confirmData.pinMode == PinMode.CHANGE) {
            "1"
        } else {
            "0"
        }
    }

    fun findTitleView(): TuxTextView {
        var view: View? = titleView
        if (view == null) {
            view = assemRootView?.findViewById<View>(R.id.caz)
            titleView = view as TuxTextView?
        }
        return view as TuxTextView
    }

    fun findSubtitleView(): TuxTextView {
        var view: View? = subtitleView
        if (view == null) {
            view = assemRootView?.findViewById<View>(R.id.cat)
            subtitleView = view as TuxTextView?
        }
        return view as TuxTextView
    }

    fun findPinInputView(): PinInputView {
        var view: View? = pinInputView
        if (view == null) {
            view = assemRootView?.findViewById<View>(R.id.car)
            pinInputView = view as PinInputView?
        }
        return view as PinInputView
    }

    fun findActionButton(): ActionButton? {
        var view: View? = actionButton
        if (view == null) {
            view = assemRootView?.findViewById<View>(R.id.cav)
            actionButton = view as ActionButton?
        }
        return view as ActionButton?
    }
}
