package com.ss.android.ugc.aweme.rss.link.ui

import adapters.ClassKeyProvider
import adapters.DelayedRunnable
import adapters.ViewClickListener
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ArticleModeStore
import app.ui.AssemConfigs
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemParamProvider
import app.ui.AssemSubscriptions
import app.ui.AssemViewModelFactory
import app.ui.ButtonView
import app.ui.EditModeSelector
import app.ui.ErrorSelector
import app.ui.InputEditText
import app.ui.InputTextSelector
import app.ui.KeyboardSelector
import app.ui.LinkEditMode
import app.ui.LinkIconAction
import app.ui.QuickReplyPresenter
import app.ui.RssLinkAssemViewModelInit
import app.ui.StringUtils
import app.ui.SubmitRequestSelector
import app.ui.SwitchingTextWatcher
import app.ui.ToastSelector
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.rss.link.models.RssLinkParam
import com.ss.android.ugc.aweme.rss.link.viewmodel.RssLinkViewModel
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

class RssLinkAssem : UISlotAssem() {

    // Binding
    @JvmField
    var cachedInputView: QuickReplyPresenter? = null

    @JvmField
    var container: FrameLayout? = null

    @JvmField
    var cachedLoadingView: ButtonView? = null

    // State Management
    @JvmField
    val param = AssemLazyValue<RssLinkParam>(
        checkSupervisorPrepared(),
        AssemParamProvider(this, RssLinkParam::class.java, null)
    )

    @JvmField
    val viewModelLazy: AssemVMLazy<RssLinkViewModel> = AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, RssLinkViewModel::class),
        AssemLazyConfig.INSTANCE,
        AssemConfigs.DEFAULT,
        ClassKeyProvider(RssLinkViewModel::class, 347),
        RssLinkAssemViewModelInit.INSTANCE,
        AwS518S0100000_15_I1(this, 908),
        true
    )

    @JvmField
    val iconView: Lazy<*> = lazy(AwS518S0100000_15_I1(this, 907))

    fun setLoading(loading: Boolean) {
        if (loading) {
            loadingView?.setLoading(true)
            inputView?.findViewById<TextView>(R.id.h5f)?.isEnabled = false
            ViewUtils.setClickAction(iconView.value as TuxIconView, LinkIconAction.INSTANCE)
        } else {
            loadingView?.setLoading(false)
            inputView?.findViewById<TextView>(R.id.h5f)?.isEnabled = true
            ViewUtils.setClickAction(iconView.value as TuxIconView, ViewClickListener(this, 111))
        }
    }

    val loadingView: ButtonView?
        get() {
            var view: View? = cachedLoadingView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.ux6)
                cachedLoadingView = view as ButtonView?
            }
            return view as ButtonView?
        }

    val inputView: QuickReplyPresenter?
        get() {
            var view: View? = cachedInputView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.ux7)
                cachedInputView = view as QuickReplyPresenter?
            }
            return view as QuickReplyPresenter?
        }

    val viewModel: RssLinkViewModel
        get() = viewModelLazy.value

    fun requestFocusDelayed() {
        val input = inputView ?: return
        val editText = input.findViewById<InputEditText>(R.id.h5f) ?: return
        HandlerHook.viewPostDelay(editText, DelayedRunnable(this, editText, 19), 200L)
    }

    override fun onViewCreated(rootView: View) {
        // 已有 RSS 地址时进入编辑模式，否则为新建
        val mode = if (StringUtils.isNotEmpty(param.value.rssFeedUrl)) LinkEditMode.EDIT else LinkEditMode.NEW
        viewModel.setState(AwS549S0100000_15_I1(mode, 691))

        val input = inputView
        if (input != null) {
            input.setAutoLink(false)
            input.setMaxLines(1)
            input.findViewById<TextView>(R.id.h5f)?.setSingleLine(true)
            var containerView: View? = container
            if (containerView == null) {
                containerView = LJJIZ()?.findViewById(R.id.hj0)
                container = containerView as FrameLayout?
            }
            (containerView!!.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END or Gravity.BOTTOM
            if (ArticleModeStore.isShowFeature()) requestFocusDelayed()
            input.addTextWatcher(SwitchingTextWatcher(this, 13))
        }

        val button = loadingView
        if (button != null) {
            ViewUtils.setOnClick(button, ViewClickListener(this, 174))
        }

        viewModel.asyncSubscribe(
            SubmitRequestSelector.INSTANCE,
            onError = AwS549S0100000_15_I1(this, 675),
            onLoading = AwS518S0100000_15_I1(this, 1269),
            onSuccess = AwS549S0100000_15_I1(this, 676)
        )
        AssemSubscriptions.subscribe(this, viewModel, EditModeSelector.INSTANCE, null, AFwS226S0000000_13_I1.`get$arr$`(36), 6)
        AssemSubscriptions.subscribe(this, viewModel, InputTextSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 215), 6)
        AssemSubscriptions.subscribe(this, viewModel, ErrorSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 217), 6)
        AssemSubscriptions.subscribe(this, viewModel, KeyboardSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 218), 6)
        AssemSubscriptions.subscribe(this, viewModel, ToastSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 219), 6)
    }

    override fun ur(): Int = R.layout.et3
}
