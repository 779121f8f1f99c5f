package com.ss.android.ugc.aweme.im.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FragmentHost
import app.ui.HostEventDispatcher
import app.ui.LifecycleCallback
import app.ui.LifecycleHolder
import app.ui.LoadingView
import app.ui.ModeSelector
import app.ui.NavIconAction
import app.ui.NewListFactory
import app.ui.PageAnnotation
import app.ui.PowerListView
import app.ui.ReceiverHolder
import app.ui.ResultsSelector
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.TitleSelector
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import app.ui.ViewUtils
import X._02qe
import X._02qf
import X._02qg
import X._02qh
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.im.ui.cell.IMNewSearchCommonCell
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

@PageAnnotation
class IMSearchDetailFragment : BaseFragment(), ViewModelHost, FragmentHost {
    lateinit var commonCellList: PowerListView
    lateinit var navBar: TuxNavBar
    lateinit var resultView: LoadingView

    // region ViewModel Declaration
    val viewModelHolder = ViewModelLazy2(
        IMSearchDetailVM::class,
        null,
        NewListFactory(),
        AssemVMFactory.fragmentKeyFactory(this),
        ViewModelOwnerProvider.ownerOf(this),
        AFwS177S0000000_15_I1.`get$arr$`(78),
        FeedVmFactoryC(this, false),
        FeedVmFactoryD(this, true),
        LifecycleCallback(this)
    )
    // endregion

    // region Lifecycle Override
    // 生命周期钩子函数：组件创建
    override fun onCreate(savedInstanceState: Bundle?) {
        registerHostCallback(AFwS177S0000000_15_I1.`get$arr$`(77))
        super.onCreate(savedInstanceState)
    }

    // 生命周期钩子函数：创建视图
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 设置内容视图
        val view = when (val result = ViewUtils.inflate(inflater, R.layout.cky, container, false)) {
            is View -> result
            else -> null
        }
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    // 生命周期钩子函数：视图创建完成
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navBar = view.findViewById(R.id.prm)
        navBar.setStartAction(NavIconAction().also {
            it.applyDefaults()
            it.iconRes = R.raw.icon_chevron_left_offset_ltr
            it.autoMirrored = true
            it.setOnClick(AwS518S0100000_15_I1(this, 225))
        })
        commonCellList = view.findViewById(R.id.vc5)
        commonCellList.registerCell(IMNewSearchCommonCell::class.java)

        resultView = view.findViewById(R.id.od2)

        SubscribeHelper.selectSubscribeDefault(this, viewModelHolder.value as AssemViewModel<*>, TitleSelector, null,
                AwS580S0100000_15_I1(this, 40), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModelHolder.value as AssemViewModel<*>, ModeSelector, null,
                AwS580S0100000_15_I1(this, 41), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModelHolder.value as AssemViewModel<*>, ResultsSelector, null,
                AwS580S0100000_15_I1(this, 42), 6)
    }

    // endregion

    override fun onHostCreated(bundle: Bundle?) {

    }

    override fun onHostWindowFocusChanged(hasFocus: Boolean) {

    }

    override fun onHostAttached(hostActivity: Activity) {

    }

    override fun onHostDestroyed() {
        HostEventDispatcher.dispatchDestroy(this)
    }

    override fun onHostResumed() {

    }

    override fun onHostNewIntent(intent: Intent) {

    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        HostEventDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun onActivityFinish() {

    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig2<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: _02qh<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig2<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: _02qg<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig2<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: _02qf<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig2<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: _02qe<in ActualReceiver, in A, in B, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 =
        SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription2 =
        SubscribeHelper.subscribe(this, model, config, onError, subscriber)


    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhHELIOSZzo6ZgwBGioyOiYkDSonKSwgDz0yLygpJzs="
    }
}
