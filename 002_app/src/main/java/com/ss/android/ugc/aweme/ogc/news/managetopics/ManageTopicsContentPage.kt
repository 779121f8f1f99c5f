package com.ss.android.ugc.aweme.ogc.news.managetopics

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActualReceiver
import app.ui.AppBarLayoutHost
import app.ui.ArgsEvent
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ButtonStyle
import app.ui.ClickableSpanImpl
import app.ui.CloseEvent
import app.ui.DialogBuilder
import app.ui.DialogHelper
import app.ui.DialogShower
import app.ui.EmptyStateView
import app.ui.ErrorSignal
import app.ui.EventPoster
import app.ui.FlagNode
import app.ui.FragmentHost
import app.ui.LayoutChangeListener
import app.ui.LazyFieldConfig
import app.ui.LifecycleOwnerHolder
import app.ui.LinkMovementHelper
import app.ui.ManageTopicsContentVMState
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavTitle
import app.ui.NewListFactory
import app.ui.PageAnnotation
import app.ui.PageState
import app.ui.PowerHostDispatcher
import app.ui.PowerListView
import app.ui.ReceiverHolder
import app.ui.RefreshEvent
import app.ui.ReloadEvent
import app.ui.RequestIdle
import app.ui.RequestLoading
import app.ui.RequestSuccess
import app.ui.RichText
import app.ui.ShowEmptyEvent
import app.ui.ShowErrorEvent
import app.ui.ShowLoadingEvent
import app.ui.StateSelector
import app.ui.StateSubscription
import app.ui.StatusView
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VmStateInitializer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ogc.news.managetopics.cell.SeekBarCell

import Y.ObjectLambda

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1

import online.lihon.tiktok.R

@PageAnnotation
class ManageTopicsContentPage : BaseFragment(), FragmentHost, ViewModelHost {
    var pageStateCache: PageState? = null
    var whyThisVideoCache: Boolean? = null
    // A negative mode keeps these values in lazy delegates; otherwise they are cached by hand.
    val lazyFieldMode = LazyFieldConfig.mode
    val viewModel: ManageTopicsContentVM by AssemVMLazy(AssemVMFactory.viewModelClass(this, ManageTopicsContentVM::class), ObjectLambda(ManageTopicsContentVM::class, 64), NewListFactory(), AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.factoryProducer(this), ObjectLambda(this, 65), VmStateInitializer.INSTANCE)
    val pageStateLazy = if (lazyFieldMode < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(394)) else null
    val pageLazyValue = lazy(AwS533S0100000_30_I1(this, 668))
    val whyThisVideoLazy = if (lazyFieldMode < 0) lazy(AwS533S0100000_30_I1(this, 667)) else null
    override val actualReceiver: ActualReceiver
        get() = this
    override fun onVisibilityChanged(value: Boolean) {
    }
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiverForHostVM: ActualReceiver?
        get() = null
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true
    fun pageState(): PageState {
        if (lazyFieldMode < 0) {
            return pageStateLazy!!.value as PageState
        }
        var state = pageStateCache
        if (state == null) {
            state = PageState()
            pageStateCache = state
        }
        return state
    }
    override fun onBackPressed() {
        val currentContext = context
        if (currentContext != null) {
            showExitDialog(currentContext)
        }
    }
    override fun onDestroy() {
        val whyThisVideo: Boolean
        if (lazyFieldMode < 0) {
            whyThisVideo = whyThisVideoLazy!!.value as Boolean
        } else {
            var cached = whyThisVideoCache
            if (cached == null) {
                cached = arguments?.getString("enter_from") == "why_this_video"
                whyThisVideoCache = cached
            }
            whyThisVideo = cached
        }
        if (whyThisVideo) {
            EventPoster.post(CloseEvent(false))
        }
        super.onDestroy()
    }
    override fun onDestroyView() {
        val ps = pageState()
        val appBar = ps.appBar
        if (appBar != null) {
            appBar.removeListener(ps)
        }
        super.onDestroyView()
    }
    override fun onActivityFinish() {
    }
    override fun onActivityReady() {
    }
    override fun dispatchActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data);
    }
    override fun onActivityKeyDown(keyCode:Int, event:KeyEvent?):Boolean? {
        return null;
    }
    override fun onActivityKeyLongPress(keyCode:Int, event:KeyEvent?):Boolean? {
        return null;
    }
    override fun onActivityKeyUp(keyCode:Int, event:KeyEvent?):Boolean? {
        return null;
    }
    // Asks for confirmation before leaving unless the page is done or its request is idle, loading or finished with false.
    fun showExitDialog(context:Context) {
        val vm = viewModel
        if (!vm.isDone) {
            val loadState = (vm.currentState as ManageTopicsContentVMState).loadState
            if (loadState !is RequestIdle && loadState !is RequestLoading && (loadState !is RequestSuccess<*> || loadState.value as Boolean)) {
                val builder = DialogBuilder(context)
                builder.setTitle(context.getString(2131835338))
                DialogHelper.addActions(builder, AwS395S0200000_30_I1(context, this, 83))
                builder.setOnDismiss(AwS564S0100000_30_I1(this, 282))
                DialogShower(builder).show()
                return
            }
        }
        activity?.finish()
    }
    override fun onPageRestore(savedInstanceState:Bundle?) {
    }
    override fun onAttach(context:Context) {
        super.onAttach(context)
        viewModel.handleAction(ArgsEvent(arguments))
    }
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        activityConfiguration(AFwS203S0000000_30_I1.`get$arr$`(212));
        pageConfiguration(AFwS203S0000000_30_I1.`get$arr$`(213));
        viewModel.lastClickSource = arguments?.getString("enter_from")
    }
    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        val ps = pageState()
        ps.onInit = AwS426S0200000_30_I1(this, view, 44)
        ps.onRetry = AwS533S0100000_30_I1(this, 670)
        pageState().onDismiss = AwS533S0100000_30_I1(this, 671)
        viewModel.asyncSubscribe(ShowErrorEvent.INSTANCE, this, onError = AwS564S0100000_30_I1(this, 382), onLoading = AwS533S0100000_30_I1(this, 855), onSuccess = AwS564S0100000_30_I1(this, 385))
        viewModel.asyncSubscribe(ErrorSignal.INSTANCE, this, onError = AwS564S0100000_30_I1(this, 386), onLoading = AwS533S0100000_30_I1(this, 856), onSuccess = AwS564S0100000_30_I1(this, 387))
        SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, ReloadEvent.INSTANCE, null, AwS595S0100000_30_I1(this, 88), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, RefreshEvent.INSTANCE, null, AwS595S0100000_30_I1(this, 89), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, ShowEmptyEvent.INSTANCE, null, AwS582S0100000_17_I1(this, 30), 6)
        SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, ShowLoadingEvent.INSTANCE, null, AwS579S0100000_14_I1(this, 23), 6)
    }
    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
        val ps = pageState()
        val view = ViewUtils.inflate(inflater, R.layout.dyn, container, false)
        if (view.isLaidOut && !view.isLayoutRequested) {
            ViewVisibility.update(view)
        }
        else {
            view.addOnLayoutChangeListener(LayoutChangeListener())
        }
        ps.statusView = view.findViewById<StatusView>(R.id.x73)
        ps.placeholderStub = view.findViewById<ViewStub>(2131402350)
        ps.iconView = view.findViewById<TuxIconView>(R.id.mb0)
        val backgroundColor = AttrResolver.resolveColor(R.attr.a0_, view.context)
        if (backgroundColor != null) {
            view.setBackgroundColor(backgroundColor)
            val navBar = view.findViewById<TuxNavBar>(R.id.drq)
            val navActions = NavActionsBuilder()
            val startActions = arrayOfNulls<NavAction>(1)
            val startButton = FlagNode()
            startButton.text = navBar.context.getString(R.string.efq)
            startButton.style = ButtonStyle.SECONDARY
            startButton.setOnClick(AwS533S0100000_30_I1(ps, 857))
            startActions[0] = startButton
            navActions.setStartActions(startActions)
            val navTitle = NavTitle()
            navTitle.tag = "title"
            navTitle.text = navBar.context.getString(2131835344)
            navActions.title = navTitle
            val endActions = arrayOfNulls<NavAction>(1)
            val saveButton = FlagNode()
            saveButton.text = navBar.context.getString(R.string.tkj)
            saveButton.tag = "save"
            saveButton.enabled = false
            saveButton.setOnClick(AwS533S0100000_30_I1(ps, 858))
            endActions[0] = saveButton
            navActions.setEndActions(endActions)
            navActions.hasDivider = false
            navBar.setNavActions(navActions)
            navBar.setNavBackground(backgroundColor)
            val titleActionView = navBar.findActionView("title")
            if (titleActionView != null) {
                ViewUtils.setAlpha(titleActionView, 0.0f)
            }
            ps.navBar = navBar
        }
        ps.appBar = (view.findViewById<AppBarLayoutHost>(R.id.b9r))
        ps.emptyView = (view.findViewById<EmptyStateView>(R.id.eds))
        val appBar = ps.appBar
        if (appBar != null) {
            appBar.addListener(ps)
        }
        val emptyView = ps.emptyView
        if (emptyView != null) {
            emptyView.setMinimumHeight(PageState.emptyViewMinHeight)
        }
        val titleView = view.findViewById<TuxTextView>(R.id.tv_title)
        val descView = view.findViewById<TextView>(R.id.tv_desc)
        val descContext = descView.context
        val titleContext = titleView.context
        val settingsManager = SettingsManager.getInstance()
        var defaultModel: ManageTopicsConfig.ManageTopicsTitleModel? = ManageTopicsConfig.DEFAULT
        var titleModel = settingsManager.getValue("manage_topics_config", ManageTopicsConfig.ManageTopicsTitleModel::class.java, defaultModel) as ManageTopicsConfig.ManageTopicsTitleModel?
        if (titleModel == null) {
            titleModel = defaultModel
        }
        val title = titleModel?.title ?: titleContext.getString(2131835335)
        titleView.setText(title)
        titleView.setFontSize(28f)
        val descModel = SettingsManager.getInstance().getValue("manage_topics_config", ManageTopicsConfig.ManageTopicsTitleModel::class.java, defaultModel) as ManageTopicsConfig.ManageTopicsTitleModel?
        if (descModel != null) {
            defaultModel = descModel
        }
        val desc = defaultModel?.desc ?: descContext.getString(2131835343)
        val linkText = descContext.getString (2131837482)
        val fullText = "$desc $linkText "
        val powerText = RichText(fullText)
        powerText.applyStyle(51)
        val linkSpan = ClickableSpanImpl(ps, descContext)
        val spanStart = desc.length
        val textLength = fullText.length
        try {
            powerText.setSpan(linkSpan, spanStart, textLength - 1, 0x12)
        }
        catch (e:Throwable) {
            // The description is still shown without the link span.
        }
        descView.setText(powerText)
        descView.setMovementMethod(LinkMovementHelper.instance)
        val listView = view.findViewById<PowerListView>(R.id.vnc)
        ps.powerList = (listView)
        if (listView != null) {
            listView.layoutManager = LinearLayoutManager(listView.context)
            listView.registerCells(SeekBarCell::class.java)
        }
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val hostActivity = activity
            ActivityBinder.bind(hostActivity as? ActivityHost)
        }
        return view
    }
    override fun <S:ViewState>subscribe(viewModel:AssemViewModel<S>, config:SubscribeConfig<S>, onError:Function1<in Throwable, Unit>?, onResult:Function2<in ActualReceiver, S, Unit>):StateSubscription {
        return SubscribeHelper.subscribe(this, viewModel, config, onError, onResult)
    }
    override fun <S:ViewState, A>selectSubscribe(viewModel:AssemViewModel<S>, select:StateSelector<S, A>, config:SubscribeConfig<Tuple1<A>>, onError:Function1<in Throwable, Unit>?, onResult:Function2<in ActualReceiver, A, Unit>):StateSubscription {
        return SubscribeHelper.selectSubscribe(this, viewModel, select, config, onError, onResult)
    }
    override fun <S:ViewState, A>selectSubscribeOnAsync(viewModel:AssemViewModel<S>, select:StateSelector<S, A>, config:SubscribeConfig<Tuple1<A>>, onError:Function1<in Throwable, Unit>?, onResult:Function2<in ActualReceiver, A, Unit>):StateSubscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, viewModel, select, config, onError, onResult)
    }
    override fun <S:ViewState, A, B>selectSubscribe(viewModel:AssemViewModel<S>, selectA:StateSelector<S, A>, selectB:StateSelector<S, B>, config:SubscribeConfig<Tuple2<A?, B?>>, onError:Function1<in Throwable, Unit>?, onResult:(ActualReceiver, A, B) -> Unit):StateSubscription {
        return SubscribeHelper.selectSubscribe(viewModel, this, config, onError, onResult, selectA, selectB)
    }
    override fun <S:ViewState, A, B, C>selectSubscribe(viewModel:AssemViewModel<S>, selectA:StateSelector<S, A>, selectB:StateSelector<S, B>, selectC:StateSelector<S, C>, config:SubscribeConfig<Tuple3<A?, B?, C?>>, onError:Function1<in Throwable, Unit>?, onResult:(ActualReceiver, A, B, C) -> Unit):StateSubscription {
        return SubscribeHelper.selectSubscribe(this, viewModel, selectA, selectB, selectC, config, onError, onResult)
    }
    override fun <S:ViewState, A, B, C, D>selectSubscribe(viewModel:AssemViewModel<S>, selectA:StateSelector<S, A>, selectB:StateSelector<S, B>, selectC:StateSelector<S, C>, selectD:StateSelector<S, D>, config:SubscribeConfig<Tuple4<A?, B?, C?, D?>>, onError:Function1<in Throwable, Unit>?, onResult:(ActualReceiver, A, B, C, D) -> Unit):StateSubscription {
        return SubscribeHelper.selectSubscribe(this, viewModel, selectA, selectB, selectC, selectD, config, onError, onResult)
    }
    override fun <S:ViewState, A, B, C, D, E>selectSubscribe(viewModel:AssemViewModel<S>, selectA:StateSelector<S, A>, selectB:StateSelector<S, B>, selectC:StateSelector<S, C>, selectD:StateSelector<S, D>, selectE:StateSelector<S, E>, config:SubscribeConfig<Tuple5<A?, B?, C?, D?, E?>>, onError:Function1<in Throwable, Unit>?, onResult:(ActualReceiver, A, B, C, D, E) -> Unit):StateSubscription {
        return SubscribeHelper.selectSubscribe(this, viewModel, selectA, selectB, selectC, selectD, selectE, config, onError, onResult)
    }
    override fun onNewIntent(intent:Intent?) {
    }
    override fun onActivityAttached(activity:Activity?) {
    }
    companion object{
        const val _pnsPageId:String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiorKmE9LTI/ZyIyHELIOSJiQrLDs8OCwvOmEeKSstLioHJzUlKjwQJys4LCEnGCQrLA=="}
}
