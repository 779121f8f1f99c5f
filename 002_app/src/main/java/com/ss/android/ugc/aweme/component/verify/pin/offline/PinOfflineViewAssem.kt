/*
 * Builds an offline-PIN screen from an OfflinePinParams object. When the content view is created
 * it reports and warns if the PIN token is empty, then copies merchant and session values and a
 * URL built from the token into the view model. It then sets up the nav bar, fills the texts and
 * buttons, may show a hint layer, and subscribes to view-model events. View references are looked
 * up lazily from the container view and cached in nullable fields. offlineData and viewModel are
 * both resolved through lazy factories on first read.
 */
package com.ss.android.ugc.aweme.component.verify.pin.offline

import android.widget.ScrollView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.component.verify.PinApi
import com.ss.android.ugc.aweme.verify.ThemedContextUIContentAssem
import app.ui.ActionButton2
import app.ui.Analytics3
import common.AssemVMLazyFactory
import common.ClearEventKey
import common.DefaultVMScope
import app.ui.DialogBuilder3
import app.ui.DialogHelper6
import app.ui.DialogShower
import app.ui.DispatcherProvider
import common.LoadingDataKey
import common.LoadingKey
import app.ui.Logger5
import common.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import common.OfflineDataFactory
import app.ui.OfflinePinParams
import app.ui.PinTracker
import common.ShowDataKey
import common.ShowKey
import app.ui.StringResolver2
import app.ui.SubscribeHelper
import common.SupervisedLazy
import common.VMStoreProviders
import app.ui.ViewModelFactory2
import common.ViewUtils
import kotlin.jvm.internal.AwS140S0400000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import kotlin.jvm.internal.AwS627S0100000_32_I1
import lambdas.AssemClickListener
import lambdas.ContextClickListener
import lambdas.ViewModelKeyFactory
import online.lihon.tiktok.R

class PinOfflineViewAssem : ThemedContextUIContentAssem() {
    /**
     * Cached view references: each stays null until its first lookup through getContainerView(),
     * and that result is reused afterwards.
     */
    var primaryButtonView: ActionButton2? = null
    var navBar: TuxNavBar? = null
    var scrollView: ScrollView? = null
    var secondaryButtonView: ActionButton2? = null
    var titleText: TuxTextView? = null
    var descText: TuxTextView? = null
    var hintText: TuxTextView? = null
    var footerText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var noteText: TuxTextView? = null
    var contactText: TuxTextView? = null
    /**
     * Set to wall-clock time at the end of bindViews, just before the page-show event is tracked;
     * stays 0 if bindViews returns early.
     */
    var startTimeMillis: Long = 0L
    /**
     * Lazily supplies the OfflinePinParams registered under KEY_OFFLINE_DATA; the rest of the
     * class reads it through offlineData.
     */
    val offlineDataLazy = SupervisedLazy<OfflinePinParams>(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, OfflinePinParams::class.java, "KEY_OFFLINE_DATA")
    )
    /**
     * Created lazily through AssemVMLazyFactory with the default scope and store provider and
     * OfflineDataFactory; the first read in onContentViewCreated triggers creation.
     */
    val viewModel: PinOffineViewModel by run {
        val kClass = PinOffineViewModel::class
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.ownerOf(this, kClass),
            DefaultVMScope,
            VMStoreProviders.DEFAULT,
            ViewModelKeyFactory(kClass, 74),
            OfflineDataFactory,
            null,
            true
        )
    }

    val offlineData: OfflinePinParams
        get() = offlineDataLazy.value

    /**
     * Finds the primary button once and caches it in primaryButtonView, so later reads skip
     * findViewById.
     */
    val primaryButton: ActionButton2
        get() {
            if (primaryButtonView == null) primaryButtonView = getContainerView()?.findViewById(R.id.cae)
            return primaryButtonView as ActionButton2
        }

    val secondaryButton: ActionButton2
        get() {
            if (secondaryButtonView == null) secondaryButtonView = getContainerView()?.findViewById(R.id.cad)
            return secondaryButtonView as ActionButton2
        }

    override fun onContentViewCreated() {
        super.onContentViewCreated()
        // 缺少 pinToken 时上报并弹窗提示
        if (offlineData.pinToken.isEmpty()) {
            // Reports the invalid params under the bnpl_pin_offline label. Setup then continues,
            // so the view model still receives a URL built from the empty token.
            Analytics3.trackInvalidParams(
                offlineData.sessionId,
                "bnpl_pin_offline",
                offlineData.productCode,
                offlineData.eventParam
            )
            val ctx = hostContext
            // The warning dialog appears only when a host context exists; otherwise only the
            // analytics event is sent.
            if (ctx != null) {
                val builder = DialogBuilder3(ctx)
                builder.setMessage(2131835924)
                DialogHelper6.setConfirmAction(builder, AwS566S0100000_32_I1(this, 144))
                DialogShower(builder).show()
            }
        }

        // 初始化数据
        val model = viewModel
        val data = offlineData
        model.offlineParams = data
        model.merchantId = data.pipoMerchantId
        // The request URL combines the PIN token, merchant user id and session id, all taken from
        // the same params object.
        model.url = PinApi.buildUrl(data.pinToken, data.merchantUserId, data.sessionId)

        if (navBar == null) navBar = getContainerView()?.findViewById(R.id.caf)

        // The status-bar height is zeroed and a single leading action is installed: a left chevron
        // whose click handler is bound to this assem.
        navBar!!.setNavActions(NavActionsBuilder().apply {
            setStatusBarHeight(0)

            setLeadingActions(
                arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaultStyle()
                        iconRes = R.raw.icon_chevron_left_offset_ltr
                        setOnClick(AwS535S0100000_32_I1(this@PinOfflineViewAssem, 1158))
                    }
                )
            )
        })
        // 初始化View
        bindViews()

        // 显示 hint 弹层
        val hintMsg = offlineData.hintPageMsg
        // The hint layer shows only when hintPageMsg was parsed and its shouldShow() check passes.
        // Any exception while showing it is logged, so setup still reaches subscribeViewModel.
        if (hintMsg != null && hintMsg.shouldShow()) {
            val context = getContext_2()
            val hintData = offlineData
            val mode = offlineData.mode
            val onConfirm = AwS397S0200000_32_I1(this, hintMsg, 132)
            val showHint = AwS140S0400000_32_I1(context, hintMsg, hintData, mode, onConfirm, 5)
            try {
                showHint.invoke()
            } catch (e: Throwable) {
                Logger5.logError(e)
            }
        }
        // 订阅 ViewModel 事件
        subscribeViewModel()
    }

    /**
     * Button modes are applied before the context check. If getContext_2() returns null, the
     * method returns early, leaving texts, click handlers, startTimeMillis and the page-show event
     * unset.
     */
    fun bindViews() {
        // 初始化视图
        if (scrollView == null) scrollView = getContainerView()?.findViewById(R.id.cag)
        ViewUtils.applyScrollViewMode(scrollView, 0)
        ViewUtils.applyButtonMode(primaryButton, 0)
        ViewUtils.applyButtonMode(secondaryButton, 0)
        primaryButton.setButtonVariant(0)
        val ctx = getContext_2() ?: return

        // 设置文案
        if (titleText == null) titleText = getContainerView()?.findViewById(R.id.caq)
        titleText!!.setText(2131841679)

        if (descText == null) descText = getContainerView()?.findViewById(R.id.caj)
        descText!!.setText(2131841674)

        if (hintText == null) hintText = getContainerView()?.findViewById(R.id.cai)
        hintText!!.setText(2131841673)

        if (footerText == null) footerText = getContainerView()?.findViewById(R.id.cam)
        footerText!!.setText(2131841678)

        if (subtitleText == null) subtitleText = getContainerView()?.findViewById(R.id.cal)
        subtitleText!!.setText(2131841677)

        if (noteText == null) noteText = getContainerView()?.findViewById(R.id.cap)
        noteText!!.setText(2131841676)

        if (contactText == null) contactText = getContainerView()?.findViewById(R.id.cao)
        contactText!!.setText(2131841675)

        // 设置按钮文案
        primaryButton.setText(StringResolver2.getString(2131841667))
        // The primary click listener captures the context obtained above, while the secondary one
        // captures only the assem.
        ViewUtils.setOnClick(primaryButton, ContextClickListener(this, ctx, 3))

        secondaryButton.setText(StringResolver2.getString(2131841668))
        ViewUtils.setOnClick(secondaryButton, AssemClickListener(this, 20))

        startTimeMillis = System.currentTimeMillis()
        // Page show is tracked under bnpl_pin_forgot, with 0L, an empty string and an empty map
        // for the remaining arguments.
        PinTracker.trackPageShow(offlineData.sessionId, "bnpl_pin_forgot", offlineData.host, offlineData.merchantId, offlineData.productCode,
            0L, "", offlineData.previousPageId, offlineData.eventParam, emptyMap())
    }

    /**
     * Sends an offline action event with stage begin. runCatching keeps a tracking failure from
     * reaching the caller, and the captured exception is discarded.
     */
    fun trackBegin(action: String) {
      kotlin.runCatching {
        PinTracker.trackAction(offlineData.sessionId,
          offlineData.eventParam, "offline", action, "begin", "", "", offlineData.host, offlineData.merchantId)
      }.exceptionOrNull()
    }

    /**
     * 订阅 ViewModel 的事件
     */
    private fun subscribeViewModel() {
        // Subscribes to the clear event first, then to the show and loading key pairs. Each
        // selectSubscribe picks its dispatcher from the model's usedInReusedScene flag.
        SubscribeHelper.subscribeEvent(this, viewModel, ClearEventKey, null, AwS597S0100000_32_I1(this, 98), 6)

        val showModel = viewModel
        selectSubscribe(
            showModel,
            ShowKey,
            ShowDataKey,
            DispatcherProvider.forScene(showModel.usedInReusedScene),
            null,
            AwS627S0100000_32_I1(this, 18)
        )

        val loadingModel = viewModel
        selectSubscribe(
            loadingModel,
            LoadingKey,
            LoadingDataKey,
            DispatcherProvider.forScene(loadingModel.usedInReusedScene),
            null,
            AwS627S0100000_32_I1(this, 19)
        )
    }
}
