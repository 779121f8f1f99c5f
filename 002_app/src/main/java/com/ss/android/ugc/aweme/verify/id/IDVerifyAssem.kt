/*
 * Drives an ID-number verification screen whose texts come from the verify context in
 * IDVerifyData. onCreate fills the nav bar, content text and field title, disables submit and
 * starts fetching config on a background coroutine. onStart attaches an IDInputListener to the
 * input layout. onViewCreated subscribes to the view model so the submit button follows
 * SubmitEnabledProperty and each status or message change reaches onVerifyResult. onVerifyResult
 * logs the outcome, notifies the host fragment and router, then closes the whole host or only the
 * sheet depending on the panel style; views are looked up once from the root view and cached in
 * the underscore fields.
 */
package com.ss.android.ugc.aweme.verify.id

import X.AppDispatchers
import X.AssemDataKeyProvider
import X.AssemOwnerProducers
import X.AssemStoreProducers
import X.AssemSubscriber
import X.AssemVMLazyFactory
import X.DismissReason
import X.FragmentFinder
import X.IDInputListener
import X.IDVerifyData
import X.InputMessageView
import X.LazyTrackerConfig
import X.MessageIcon
import X.NavActionsConfig
import X.NavBarIconConfig
import X.NavBarItemModel
import X.PanelStyle
import X.SheetDismisser
import X.SubmitButton
import X.SubmitEnabledProperty
import X.SubscribeConfigHelper
import X.SupervisorDataLazy
import X.VerifyCountDownTimer
import X.VerifyErrorMessageProperty
import X.VerifyInputLayout
import X.VerifyResultExtraProperty
import X.VerifyStatusProperty
import X.VerifyTracker
import X.VerifyUtils
import X.ViewExtensions

import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment
import com.ss.android.ugc.aweme.verify.ThemedContextUIContentAssem
import com.ss.android.ugc.aweme.verify.ab.PipoVerificationRetentionPopupSettings

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class IDVerifyAssem : ThemedContextUIContentAssem() {

    /**
     * Cached tracker for getTracker when mode is not negative; stays null until vm.tracker returns
     * a non-null value.
     */
    var _tracker: VerifyTracker? = null

    /**
     * This and the view fields below start null and are filled on first findViewById on the root
     * view; a lookup that finds nothing leaves the field null, so the next call searches again.
     */
    var _pageContainer: VerifyInputLayout? = null

    var _submitButton: SubmitButton? = null

    var _messageView: InputMessageView? = null

    var _navBar: TuxNavBar? = null

    var _navTitle: TuxTextView? = null

    var _contentText: TuxTextView? = null

    var _textFieldTitleView: TuxTextView? = null

    /**
     * Set once in onCreate; chooses the nav bar layout and how onVerifyResult closes the page.
     */
    var _isHalfPage: Boolean = false

    var _hasStarted = false

    var _countDownTimer: VerifyCountDownTimer? = null

    /**
     * A negative mode makes getTracker use trackerLazy; any other value uses the _tracker cache.
     */
    val mode: Int = LazyTrackerConfig.mode

    /**
     * The view model is resolved through the default owner and store producers, keyed by the
     * IDVerifyVM class name.
     */
    val vm: IDVerifyVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.resolveViewModelClass(this, IDVerifyVM::class),
        AssemOwnerProducers.DEFAULT,
        AssemStoreProducers.DEFAULT,
        { IDVerifyVM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Provides IDVerifyData stored under the key "id_verify_data"; getVerifyData reads its value.
     */
    val verifyDataHolder: SupervisorDataLazy<IDVerifyData> =
        SupervisorDataLazy(checkSupervisorPrepared(), AssemDataKeyProvider<IDVerifyAssem, IDVerifyData>(this, IDVerifyData::class.java, "id_verify_data"))

    // mode < 0 时延迟获取埋点对象
    val trackerLazy: Lazy<VerifyTracker?>? = if (mode < 0) lazy { vm.tracker } else null

    fun getPageContainer(): VerifyInputLayout? {
        var view = _pageContainer
        if (view == null) {
            view = getRootView()?.findViewById<VerifyInputLayout>(R.id.rbv)
            _pageContainer = view
        }
        return view
    }

    fun getMessageView(): InputMessageView? {
        var view = _messageView
        if (view == null) {
            view = getRootView()?.findViewById<InputMessageView>(R.id.rbw)
            _messageView = view
        }
        return view
    }

    fun getSubmitButton(): SubmitButton? {
        var view = _submitButton
        if (view == null) {
            view = getRootView()?.findViewById<SubmitButton>(R.id.rc0)
            _submitButton = view
        }
        return view
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        // A null context or any other panel style gives false, so the full-page layout is the
        // default.
        _isHalfPage = getVerifyData().ctx?.getPanelStyle() == PanelStyle.HALF_PAGE

        // 设置 NavBar
        val navActions = NavActionsConfig()
        navActions.setStyle(0)
        navActions.showDivider = false
        // Close and back icons share one handler that calls the verify fragment's onBackClick, so
        // both report a CANCEL result the same way.
        val click: (view: View) -> Unit = {
            VerifyUtils.findVerifyFragment(this)?.onBackClick()
        }
        val closeIcon = NavBarIconConfig()
        closeIcon.useDefaultSize()
        closeIcon.iconRes = R.raw.icon_x_mark_small
        closeIcon.setOnClick(click)
        val backIcon = NavBarIconConfig()
        backIcon.useDefaultSize()
        backIcon.iconRes = R.raw.icon_chevron_left_ltr
        backIcon.setOnClick(click)

        // Falls back to an empty title when the context, verify info or detail is missing.
        val title = getVerifyData().ctx?.getVerifyInfo()?.verifyDetail?.title ?: ""
        // 更新 NavBar
        var navBar = _navBar
        if (navBar == null) {
            navBar = getRootView()?.findViewById<TuxNavBar>(R.id.rbz)
            _navBar = navBar
        }
        if (navBar != null) {
            // In half-page mode the in-page title is hidden (8 is View.GONE), the title is shown
            // in the nav bar and a close icon goes left; otherwise the in-page title shows the
            // text and a back chevron goes right.
            if (_isHalfPage) {
                // 半页模式隐藏页面标题，标题显示在导航栏中
                var navTitle = _navTitle
                if (navTitle == null) {
                    navTitle = getRootView()?.findViewById<TuxTextView>(R.id.rc1)
                    _navTitle = navTitle
                }
                ViewExtensions.setVisibilityCompat(navTitle, 8)
                val titleItem = NavBarItemModel()
                titleItem.titleText = title
                navActions.title = titleItem
                navActions.setLeft(closeIcon)
            } else {
                var navTitle = _navTitle
                if (navTitle == null) {
                    navTitle = getRootView()?.findViewById<TuxTextView>(R.id.rc1)
                    _navTitle = navTitle
                }
                // Requires the rc1 view to be present in the layout; if it is absent this throws.
                navTitle!!.text = title
                navActions.setRight(backIcon)
            }
            navBar.setNavActions(navActions)
        }

        var contentView = _contentText
        if (contentView == null) {
            contentView = getRootView()?.findViewById<TuxTextView>(R.id.rby)
            _contentText = contentView
        }
        contentView!!.text = getVerifyData().ctx?.getVerifyDetail()?.content

        var textFieldTitleView = _textFieldTitleView
        if (textFieldTitleView == null) {
            textFieldTitleView = getRootView()?.findViewById<TuxTextView>(R.id.rbx)
            _textFieldTitleView = textFieldTitleView
        }
        textFieldTitleView!!.text = getVerifyData().ctx?.getVerifyInfo()?.verifyDetail?.textFieldTitle

        // 默认禁用提交按钮
        getSubmitButton()!!.setEnabled(false)

        // The message view starts visible (0 is View.VISIBLE) with the default icon, fade-in
        // enabled and empty text.
        getMessageView()?.setMessageIcon(MessageIcon.DEFAULT)
        getMessageView()?.setFadeInMessage(true)
        getMessageView()?.let { ViewExtensions.updateVisibility(it, 0) }
        getMessageView()?.setMessage("")
        // A safe-click listener sends every submit through the view model.
        ViewExtensions.setOnSafeClickListener(getSubmitButton(), View.OnClickListener {
            vm.submitVerify()
        })
        // 启动协程
        val viewModel = vm
        // Runs in the view model's lifecycle scope on the background dispatcher; errors go to the
        // view model's exception handler.
        viewModel.lifecycleScope.launch(AppDispatchers.background + viewModel.exceptionHandler) {
            viewModel.fetchVerifyConfig()
        }
    }

    // 停止倒计时
    override fun onDestroy() {
        super.onDestroy()
        // Cancels after super.onDestroy; a timer that was never created is skipped.
        _countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val input = getPageContainer()
        // Focus is requested 200 ms after each resume through a posted runnable; a null container
        // makes the runnable do nothing.
        HandlerHook.viewPostDelay(input, Runnable { input?.requestFocus() }, 200L)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the start event and a new input listener are applied again each
        // time the page returns.
        getTracker()?.trackStart(null)
        getPageContainer()!!.setInputListener(IDInputListener(this))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemSubscriber.subscribe(this, vm, SubmitEnabledProperty.INSTANCE, null, { enabled: Boolean ->
            getSubmitButton()?.setEnabled(enabled)
        }, 6)
        // Status, message and extra are watched together; the extra value is ignored and each
        // emission calls onVerifyResult.
        selectSubscribe(
            vm,
            VerifyStatusProperty.INSTANCE,
            VerifyErrorMessageProperty.INSTANCE,
            VerifyResultExtraProperty.INSTANCE,
            SubscribeConfigHelper.create(vm.usedInReusedScene),
            null
        ) { status: String?, message: String?, _: Any? ->
            onVerifyResult(status, message)
        }
        // 初始化计时点
        vm.pageShowTime = System.currentTimeMillis()
        // 展示事件
        VerifyUtils.findVerifyFragment(this)?.also {
            // The show event always reports a return cost of "0".
            it.getTrackerPage()?.logEvent("fp_sdk_bnpl_idc_show", mapOf(
                "interface_return_cost" to "0"
            ))
        }
        getTracker()?.trackShow(null)
    }

    fun onVerifyResult(result: String?, errorMsg: String?) {
        // 验证结果事件
        if (result == "PASS") {
            getTracker()?.trackAction("verify_success")
        } else if (result == "REJECT") {
            getTracker()?.trackAction("verify_failed")
        }

        // Nothing below runs when no enclosing fragment is found.
        FragmentFinder.findFragment(this)?.also {
            val target = FragmentFinder.findFragment(this@IDVerifyAssem)
            if (target is BaseVerifyFragment) {
                target.finishVerify(result)
            }
            getVerifyData().ctx?.router?.let { router ->
                VerifyUtils.notifyResult(
                    router,
                    it,
                    result,
                    "bnpl_idc_verify",
                    errorMsg,
                    null,
                    48
                )
            }
            // Full page finishes the host with the result; half page dismisses through
            // SheetDismisser, or through the fragment's verifySheet when the retention popup
            // setting is enabled, and that cast throws if the fragment is not a
            // BaseVerifyFragment.
            if (!_isHalfPage) {
                VerifyUtils.finishWithResult(FragmentFinder.findHost(this), getVerifyData().ctx, result)
            } else {
                if (!PipoVerificationRetentionPopupSettings.getInstance().isEnabled()) {
                    SheetDismisser.dismiss(it, DismissReason.DEFAULT)
                } else {
                    (FragmentFinder.findFragment(this@IDVerifyAssem) as BaseVerifyFragment).verifySheet?.dismissSheet()
                }
            }
        }
    }

    /**
     * With a negative mode the lazy reads vm.tracker once and keeps it even if null; otherwise
     * vm.tracker is read again while the cache is null, so a tracker assigned later is picked up.
     */
    fun getTracker(): VerifyTracker? = when {
        mode < 0 -> trackerLazy?.value
        else -> {
            _tracker = _tracker ?: vm.tracker
            _tracker
        }
    }

    fun getVerifyData(): IDVerifyData = verifyDataHolder.value
}
