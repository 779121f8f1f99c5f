package com.ss.android.ugc.aweme.relation.label.sheet

import app.ui.ActivityBinder
import common.ActivityLifecycleOwnerProvider
import common.ActivityStoreOwnerProvider
import common.ActivityVMScope
import app.ui.ActualReceiver
import common.AppContext
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import common.AssemVMUtils
import common.AttrResolver
import common.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DisableChangeItemAnimator
import app.ui.DispatcherProvider
import app.ui.DpConverter
import common.FiveArgFunction
import common.FourArgFunction
import common.FragmentVMScope
import common.HostActivity
import common.HostVMScope
import common.LazyFactory
import common.LazyInitConfig
import app.ui.LifecycleOwnerHolder
import app.ui.ListUtils
import common.LoadMutualFriendsCoroutine
import common.MutualRelationAdapter
import common.MutualRelationStateFactory
import common.NavAction
import common.NavActionItem
import common.NavBarConfig
import app.ui.NavBarProvider
import app.ui.NavTitle
import app.ui.PowerListView
import common.ReceiverHolder
import app.ui.SixArgFunction
import app.ui.StateSelector
import common.StatusView
import common.SubscribeConfig
import common.SubscribeConfigs
import app.ui.SubscribeHelper
import common.Subscription
import common.ThreeArgFunction
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import common.VMHostReceiverProvider
import common.VMReceiverProvider
import common.VMSavedStateProvider
import app.ui.ViewModelHost
import app.ui.ViewState
import common.ViewUtils
import lambdas.ViewModelLambda
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

class MutualRelationSheetFragment : BaseFragment(), ViewModelHost, NavBarProvider {

    var cachedAdapter: MutualRelationAdapter? = null

    val adapterInitMode: Int = LazyInitConfig.mode

    val adapterLazy = if (adapterInitMode < 0) LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(244)) else null

    val mutualRelationVM: MutualRelationSheetViewModel by run {
        val scope: Any = FragmentVMScope
        val vmClass = MutualRelationSheetViewModel::class
        val keyFactory = ViewModelLambda(vmClass, 334)
        val stateFactory = MutualRelationStateFactory
        val vmLazy: AssemVMLazy<MutualRelationSheetViewModel>
        if (scope == ActivityVMScope) {
            vmLazy = AssemVMLazy(
                AssemVMUtils.keyProvider(this, vmClass), keyFactory, AssemVMFactory(),
                ActivityStoreOwnerProvider(this, true), ActivityLifecycleOwnerProvider(this, true),
                ViewModelLambda(this, 335), stateFactory,
                VMReceiverProvider(this, true), VMHostReceiverProvider(this, true), VMSavedStateProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostFactory = ViewModelLambda(this, 336)
            vmLazy = AssemVMLazyFactory.create(
                this, scope, AssemVMUtils.keyProvider(this, vmClass), keyFactory, hostFactory, stateFactory,
                null, null, null
            )
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            vmLazy = AssemVMLazy(
                AssemVMUtils.keyProvider(this, vmClass), keyFactory, AssemVMFactory(),
                AssemVMUtils.storeOwnerProvider(this), AssemVMUtils.lifecycleOwnerProvider(this),
                ViewModelLambda(this, 337), stateFactory,
                VMReceiverProvider(this, false), VMHostReceiverProvider(this, false), VMSavedStateProvider(this, false)
            )
        }
        vmLazy
    }

    // Taken from the lazy holder when lazy init is enabled, otherwise created once and cached.
    val adapter: MutualRelationAdapter
        get() {
            if (adapterInitMode < 0) {
                return adapterLazy!!.value as MutualRelationAdapter
            }
            var current = cachedAdapter
            if (current == null) {
                current = MutualRelationAdapter()
                cachedAdapter = current
            }
            return current
        }

    var statusView: StatusView? = null
    var matchedFriendStruct: MatchedFriendStruct? = null

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    fun obtainListView(): PowerListView? {
        var listView = recyclerView
        if (listView == null) {
            listView = view?.findViewById(R.id.sn9)
            recyclerView = listView
        }
        return listView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val serializable = arguments.getSerializable("maf_struct")
            matchedFriendStruct = serializable as? MatchedFriendStruct
        }
        val model = mutualRelationVM
        subscribe(model, SubscribeConfigs.create(model.usedInReusedScene), null, AwS580S0100000_15_I1(this, 3))

        val struct = matchedFriendStruct
        if (struct != null) {
            val viewModel = mutualRelationVM
            viewModel.setState(AwS380S0200000_15_I1(viewModel, struct, 3))
            val users = struct.mMutualStruct?.userList
                ?.let { ListUtils.toNonNullList(it) }
                ?.filter { user ->
                    !user.uid.isNullOrEmpty() &&
                        !user.secUid.isNullOrEmpty()
                } ?: emptyList()

            if (users.isNotEmpty()) {
                CoroutineLauncher.launch(
                    viewModel.assemVMScope,
                    DispatcherProvider.background,
                    block = LoadMutualFriendsCoroutine(users, viewModel, struct, null)
                )
            } else {
                viewModel.setState(AwS380S0200000_15_I1(viewModel, struct, 1))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dxa, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@MutualRelationSheetFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@MutualRelationSheetFragment)
                val activity = activity
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    var recyclerView: PowerListView? = null
    var gradientShadowView: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        gradientShadowView = null
        statusView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statusView = view.findViewById(R.id.x73)
        val listView = obtainListView()!!
        listView.setItemAdapter(adapter)

        val animator = (listView.itemAnimator as? DisableChangeItemAnimator)
        animator?.changeAnimationsEnabled = false

        val userList = matchedFriendStruct?.mMutualStruct?.userList
        if (userList != null && userList.isNotEmpty()) {
            val itemCount = userList.count { it != null }
            if (itemCount > 0) {
                val paddingH = itemCount * DimenUtils.roundToInt(DpConverter.dpToPx(72))
                val headerHeight = matchedFriendStruct?.let { mutualRelationVM.headerText(it) }?.let { text ->
                    val headerView = ViewUtils.inflate(ViewUtils.inflaterFrom(listView.context), R.layout.dxj, listView, false)
                    (headerView as? TuxTextView)?.let { tv ->
                        tv.text = text
                        val lp = tv.layoutParams
                        val hMargin = if (lp is ViewGroup.MarginLayoutParams) {
                            lp.marginStart + lp.marginEnd
                        } else 0
                        val vMargin = if (lp is ViewGroup.MarginLayoutParams) {
                            lp.topMargin
                        } else 0

                        val widthSpec = listView.context.resources.displayMetrics.widthPixels - hMargin
                        tv.measure(
                            android.view.View.MeasureSpec.makeMeasureSpec(if (widthSpec < 0) 0 else widthSpec, android.view.View.MeasureSpec.EXACTLY),
                            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
                        )
                        vMargin + tv.measuredHeight
                    }
                } ?: 0

                listView.minimumHeight = paddingH + headerHeight + listView.paddingBottom
            }
        }

        val shadowView = view.findViewById<View>(R.id.zks)
        if (shadowView != null) {
            val bgColor = AttrResolver.resolveColor(R.attr.a1z, view.context)
            if (bgColor != null) {
                shadowView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(bgColor, android.graphics.Color.TRANSPARENT))
                gradientShadowView = shadowView

                listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        updateShadowVisibility(recyclerView)
                    }
                })
                listView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    updateShadowVisibility(listView)
                }

                HandlerHook.viewPost(listView) {
                    updateShadowVisibility(listView)
                }
            }
        }
    }

    // Shows the shadow only once the list is scrolled away from its top.
    fun updateShadowVisibility(recyclerView: RecyclerView) {
        val shadow = gradientShadowView ?: return
        val layoutManager = recyclerView.layoutManager
        val firstVisibleChild = if (layoutManager != null && layoutManager.childCount != 0) {
            layoutManager.getChildAt(0)
        } else {
            null
        }

        val shouldShow = layoutManager != null &&
            layoutManager.childCount != 0 &&
            firstVisibleChild != null &&
            (layoutManager.getPosition(firstVisibleChild) > 0 || layoutManager.getDecoratedTop(firstVisibleChild) < recyclerView.paddingTop - 2)

        ViewUtils.setVisibility(
            if (shouldShow) View.VISIBLE else View.GONE,
            shadow
        )
    }

    override fun buildNavBar(): NavBarConfig {
        val navBar = NavBarConfig()
        navBar.initDefaults()
        val title = NavTitle()
        val struct = matchedFriendStruct
        var quantityString = ""
        if (struct != null) {
            // Accessing the view model initializes it if needed.
            mutualRelationVM
            val mutualStruct = struct.mMutualStruct
            if (mutualStruct != null) {
                val total = mutualStruct.total
                val mutualType = mutualStruct.mutualType
                if (mutualType != null) {
                    quantityString = when (mutualType) {
                        1 -> AppContext.application.resources.getQuantityString(2131755360, total, total)
                        2 -> AppContext.application.resources.getQuantityString(2131755358, total, total)
                        3 -> AppContext.application.resources.getQuantityString(2131755359, total, total)
                        else -> ""
                    } ?: ""
                }
            }
        }
        title.text = quantityString
        navBar.title = title
        val actionItem = NavActionItem()
        actionItem.enabled = true
        actionItem.setOnClick(AwS518S0100000_15_I1(this, 900))
        navBar.setActions(arrayOf<NavAction>(actionItem))
        navBar.showDivider = false
        return navBar
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: FiveArgFunction<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: FourArgFunction<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: ThreeArgFunction<in ActualReceiver, in A, in B, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Function2<in ActualReceiver, in A, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Function2<in ActualReceiver, in A, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: Function1<in Throwable, Unit>?,
        subscriber: Function2<in ActualReceiver, in S, Unit>
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiZyMyKiHELIOSAgZzw7LSA4ZwImPDAtJR02JCQ4ICA9Gy0pLDsVOiQrJCo9PA=="
    }
}
