package com.ss.android.ugc.aweme.component.phone.change.setting

import android.view.View
import app.ui.AssemViewModels
import app.ui.ButtonView
import app.ui.CharSequenceUtils
import app.ui.ConfirmDialogBuilder
import app.ui.DefaultVMScope
import app.ui.EventTracker
import app.ui.InitialStateProvider
import app.ui.LazyValue
import app.ui.MenuItem
import app.ui.MenuPanelBuilder
import app.ui.ModelDataEquality
import app.ui.ModelDataErrorSelector
import app.ui.ModelDataHandler
import app.ui.ModelDataSelector
import app.ui.ModelDataSubscriber
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.PhoneSettingData
import app.ui.RetrofitServices
import app.ui.SheetClose
import app.ui.SheetItem
import app.ui.SourceDataProvider
import app.ui.StateEquality
import app.ui.StateHandler
import app.ui.StateSelector
import app.ui.StateSubscriber
import app.ui.StringValidator
import app.ui.SubscribeConfig
import app.ui.ToastEquality
import app.ui.ToastHandler
import app.ui.ToastSelector
import app.ui.VMFactories
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.component.phone.PhoneApi
import com.ss.android.ugc.aweme.component.phone.change.ChangePhoneManager
import com.ss.android.ugc.aweme.foundation.network.interceptor.CommonParamInterceptor
import com.ss.android.ugc.aweme.foundation.network.interceptor.NetworkMonitorHandler
import com.ss.android.ugc.aweme.foundation.network.interceptor.RiskInfoInterceptor
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionExpiredHandler
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import lambdas.ClickListenerLambda
import lambdas.VMKeyLambda
import online.lihon.tiktok.R

class PhoneSettingAssem : UIContentAssem() {
    /** 标题容器 **/
    @JvmField
    var navBar: TuxNavBar? = null
    @JvmField
    var actionView: ButtonView? = null
    @JvmField
    var thirdTextView: TuxTextView? = null
    @JvmField
    var secondTextView: TuxTextView? = null
    @JvmField
    var firstTextView: TuxTextView? = null

    @JvmField
    var changePhoneManager: ChangePhoneManager? = null
    /** 选择通道四方弹窗 **/
    @JvmField
    var sheet: BaseSheet? = null
    @JvmField
    var changeSettings: PhoneApi.PhoneChangeSettings? = null

    @JvmField
    val sourceDataLazy = LazyValue(
        checkSupervisorPrepared(),
        SourceDataProvider(this, PhoneSettingData::class.java, "SOURCE_DATA")
    )

    val vm: PhoneSettingViewModel by run {
        val vmClass = PhoneSettingViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.keyOf(this, vmClass),
            DefaultVMScope.INSTANCE,
            VMFactories.DEFAULT,
            VMKeyLambda(vmClass, 66),
            InitialStateProvider.INSTANCE,
            null,
            true
        )
    }

    fun getFirstTextView(): TuxTextView? {
        if (firstTextView == null) {
            firstTextView = rootView?.findViewById(R.id.r4c)
        }
        return firstTextView
    }

    fun getSecondTextView(): TuxTextView? {
        if (secondTextView == null) {
            secondTextView = rootView?.findViewById(R.id.r4g)
        }
        return secondTextView
    }

    fun getThirdTextView(): TuxTextView? {
        if (thirdTextView == null) {
            thirdTextView = rootView?.findViewById(R.id.r4i)
        }
        return thirdTextView
    }

    fun hideTextViews() {
        ViewUtils.setTextVisibility(getThirdTextView(), HIDE)
        ViewUtils.setTextVisibility(getSecondTextView(), HIDE)
        ViewUtils.setButtonVisibility(getActionView(), HIDE)
        ViewUtils.setTextVisibility(getFirstTextView(), HIDE)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        /** --------------------- 标题控件 Start ----------------**/
        val backAction = NavIconAction().apply {
            applyDefaults()
            iconRes = R.raw.icon_chevron_left_ltr
            setOnClick(AwS535S0100000_32_I1(this@PhoneSettingAssem, 305))
        }
        if (navBar == null) {
            navBar = rootView?.findViewById(R.id.r4h)
        }
        navBar!!.setDividerVisible(false)
        if (navBar == null) {
            navBar = rootView?.findViewById(R.id.r4h)
        }
        navBar!!.setNavActions(NavActionsBuilder().apply {
            setStartAction(backAction)
            setEndIcon(0)
            useDefaultBack = false
        })
        /** --------------------- 标题控件 End ----------------**/
        ViewUtils.setOnClick(getActionView(), ClickListenerLambda(this, 17))
        val model = vm
        selectSubscribe(
            model,
            ModelDataSelector.INSTANCE,
            ModelDataEquality.INSTANCE,
            ModelDataHandler.INSTANCE,
            ModelDataErrorSelector.INSTANCE,
            SubscribeConfig.of(model.usedInReusedScene),
            null,
            ModelDataSubscriber(this)
        )
        val stateModel = vm
        selectSubscribe(
            stateModel,
            StateSelector.INSTANCE,
            StateEquality.INSTANCE,
            StateHandler.INSTANCE,
            SubscribeConfig.of(stateModel.usedInReusedScene),
            null,
            StateSubscriber(this, 2)
        )
        val toastModel = vm
        selectSubscribe(
            toastModel,
            ToastSelector.INSTANCE,
            ToastEquality.INSTANCE,
            ToastHandler.INSTANCE,
            SubscribeConfig.of(toastModel.usedInReusedScene),
            null,
            StateSubscriber(this, 3)
        )
        val viewModel = vm
        val data = getSourceData()
        viewModel.sourceData = data
        if (StringValidator.isValid(data.host)) {
            val host = data.host
            val scene = data.scene
            val builder = RetrofitServices.getFactory().createBuilder(host)
            builder.addInterceptor(RiskInfoInterceptor(scene))
            builder.addInterceptor(CommonParamInterceptor())
            builder.addHandler(SessionExpiredHandler(scene))
            builder.addHandler(NetworkMonitorHandler())
            viewModel.api = builder.build().create(PhoneApi::class.java)
        } else {
            viewModel.setState(AFwS205S0000000_32_I1.`get$arr$`(471))
            EventTracker.track("pa_phone_setting_error", mapOf("scene" to data.scene))
        }
        vm.loadSettings()
    }

    /**四方弹窗**/
    fun showSelectSheet() {
        sheet = MenuPanelBuilder().apply {
            setTitle(R.string.pipo_change_mobile_select_title)
            setItems(
                arrayOf(
                    MenuItem().apply {
                        setText(R.string.pipo_change_mobile_select_send_button)
                        setOnClick(AwS566S0100000_32_I1(this@PhoneSettingAssem, 107))
                    }, MenuItem().apply {
                        setText(R.string.pipo_change_mobile_select_another_way_button)
                        setOnClick(AwS566S0100000_32_I1(this@PhoneSettingAssem, 108))
                    })
            )
        }.build()
        // 有 starlings 文案时改用确认弹窗
        changeSettings?.starlings?.let { starlings ->
            if (starlings.isNotEmpty()) {
                sheet = ConfirmDialogBuilder().apply {
                    title = changeSettings?.starlings?.get("pipo_change_mobile_select_title").orEmpty()
                    setContents(
                        mutableListOf(
                            SheetItem(
                                changeSettings?.starlings?.get("pipo_change_mobile_select_copywriting")
                                    .orEmpty() + changeSettings?.maskedMobileNo,
                                true
                            ),
                            SheetItem(
                                changeSettings?.starlings?.get("pipo_change_mobile_select_inform_copywriting")
                                    .orEmpty(),
                                true
                            )
                        ).apply {
                            if (CharSequenceUtils.isNotEmpty(changeSettings?.starlings?.get("cooling_off_notice"))) {
                                add(
                                    SheetItem(
                                        changeSettings?.starlings?.get("cooling_off_notice").orEmpty(), true
                                    )
                                )
                            }
                        })
                    stackedButtons = true
                    setPrimaryButton(
                        changeSettings?.starlings?.get("pipo_change_mobile_select_send_button"),
                        AwS566S0100000_32_I1(this@PhoneSettingAssem, 109)
                    )
                    setSecondaryButton(
                        changeSettings?.starlings?.get("pipo_change_mobile_select_another_way_button"),
                        AwS566S0100000_32_I1(this@PhoneSettingAssem, 110)
                    )
                    showCloseButton = true
                }.build().sheet.apply {
                    cancelable = false
                    closeListener = SheetClose(this@PhoneSettingAssem)
                }
            }
        }
    }

    fun getActionView(): ButtonView? {
        if (actionView == null) {
            actionView = rootView?.findViewById(R.id.a3z)
        }
        return actionView
    }

    fun getSourceData(): PhoneSettingData = sourceDataLazy.value as PhoneSettingData

    companion object {
        /** 隐藏（View.GONE） **/
        private const val HIDE = 8
    }
}
