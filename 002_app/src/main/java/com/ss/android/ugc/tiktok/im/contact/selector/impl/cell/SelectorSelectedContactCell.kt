package com.ss.android.ugc.tiktok.im.contact.selector.impl.cell

import X.AbilityHost
import X.AbilityHost2
import X.AbilityScopes
import X.ActualReceiver
import X.AssemNode
import X.AttrResolver
import X.AvatarLoadOptions
import X.AvatarLoaderFactory
import X.AvatarView
import X.BackgroundBuilder
import X.ContactItem
import X.ContainerStateProperty
import X.CustomVMScope
import X.DebugFlags
import X.DefaultArgsProvider
import X.DimenUtils
import X.DispatcherProvider
import X.DpConverter
import X.FeatureFlags52
import X.FeatureFlags8
import X.HostVMScope
import X.ItemViewConfig
import X.LifecycleOwnerHolder
import X.ListPosition
import X.OwnVMScope
import X.ReceiverHolder
import X.RtlUtils
import X.ScopeProvider
import X.SelectorContext
import X.SharedVMScope
import X.StateSelector
import X.SubscribeConfig
import X.SubscribeHelper
import X.SubscriptionHandle
import X.TuxIconParams
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.ViewInjector
import X.ViewModelFactoryCache
import X.ViewModelHost
import X.ViewUtils
import X.ViewUtils2

import Y.ACListenerS148S0100000_21_I1
import Y.AObjectS157S0200000_21_I1
import Y.AObjectS86S0100000_21_I1

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSelectedListVM

import clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import viewconfig.AppConfig

class SelectorSelectedContactCell : PowerCell<ContactItem>(), ViewModelHost, ScopeProvider {
    @JvmField
    var cellModel: SelectorContext? = null
    @JvmField
    var topAlignedCache: Boolean? = null
    @JvmField
    var avatarLoader: IDMAvatarLoader? = null
    @JvmField
    var sharedFlag: Boolean = false
    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null
    @JvmField
    var scopeOwner: AbilityHost? = null
    @JvmField
    var parentScope: AbilityHost2? = null

    @JvmField
    val scopeMode: Int = FeatureFlags52.mode

    val selectorSelectedListVM: SelectorSelectedListVM by run {
        val scope = OwnVMScope.instance
        val vmClass = SelectorSelectedListVM::class
        val keyProvider = AwS524S0100000_21_I1(vmClass, 1069)
        val argumentsProvider = AFwS187S0000000_21_I1.`get$arr$`(336)
        if (scope == HostVMScope.instance) {
            AssemVMLazy<SelectorSelectedListVM>(
                AwS524S0100000_21_I1(vmClass, 1061), keyProvider, AFwS142S0000000_21_I1.`get$arr$`(502),
                AwS524S0100000_21_I1(this as AssemNode, 1054), AwS524S0100000_21_I1(this as AssemNode, 1062),
                AObjectS86S0100000_21_I1(this, 511), argumentsProvider, AwS524S0100000_21_I1(this as AssemNode, 1065),
                null, AwS524S0100000_21_I1(this as AssemNode, 1066)
            )
        } else if ((scope as Any) is CustomVMScope) {
            val ownerProvider = AwS524S0100000_21_I1(this as AssemNode, 1051)
            val ownerFactory = AObjectS86S0100000_21_I1(this, 506)
            val customScope = (scope as Any) as CustomVMScope
            val classProvider = AwS524S0100000_21_I1(vmClass, 1055)
            val scopedOwner = lazy(AObjectS157S0200000_21_I1(customScope, ownerProvider, 3))
            AssemVMLazy<SelectorSelectedListVM>(
                classProvider, keyProvider, DefaultArgsProvider(),
                AObjectS86S0100000_21_I1(scopedOwner, 508), AObjectS86S0100000_21_I1(scopedOwner, 509),
                ownerFactory, argumentsProvider, AObjectS86S0100000_21_I1(scopedOwner, 510),
                AObjectS86S0100000_21_I1(scopedOwner, 512), AObjectS86S0100000_21_I1(scopedOwner, 513)
            )
        } else if (scope == OwnVMScope.instance) {
            AssemVMLazy<SelectorSelectedListVM>(
                AwS524S0100000_21_I1(vmClass, 1067), keyProvider, AFwS142S0000000_21_I1.`get$arr$`(507),
                AwS524S0100000_21_I1(this as AssemNode, 1070), AwS524S0100000_21_I1(this as AssemNode, 1071),
                AObjectS86S0100000_21_I1(this, 518), argumentsProvider, AwS524S0100000_21_I1(this as AssemNode, 1030),
                null, AwS524S0100000_21_I1(this as AssemNode, 1031)
            )
        } else {
            if (scope != SharedVMScope.instance) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<SelectorSelectedListVM>(
                AwS524S0100000_21_I1(vmClass, 1033), keyProvider, AFwS142S0000000_21_I1.`get$arr$`(503),
                AwS524S0100000_21_I1(this as AssemNode, 1037), AwS524S0100000_21_I1(this as AssemNode, 1039),
                AwS524S0100000_21_I1(this as AssemNode, 1044), argumentsProvider, null,
                null, AwS524S0100000_21_I1(this as AssemNode, 1045)
            )
        }
    }

    private val selectorContainerVM: SelectorContainerVM by run {
        val scope = OwnVMScope.instance
        val vmClass = SelectorContainerVM::class
        val keyProvider = AwS524S0100000_21_I1(vmClass, 1047)
        val argumentsProvider = AFwS187S0000000_21_I1.`get$arr$`(337)
        if (scope == HostVMScope.instance) {
            AssemVMLazy<SelectorContainerVM>(
                AwS524S0100000_21_I1(vmClass, 1050), keyProvider, AFwS142S0000000_21_I1.`get$arr$`(506),
                AwS524S0100000_21_I1(this as AssemNode, 1053), AwS524S0100000_21_I1(this as AssemNode, 1056),
                AObjectS86S0100000_21_I1(this, 507), argumentsProvider, AwS524S0100000_21_I1(this as AssemNode, 1059),
                null, AwS524S0100000_21_I1(this as AssemNode, 1063)
            )
        } else if ((scope as Any) is CustomVMScope) {
            val ownerProvider = AwS524S0100000_21_I1(this as AssemNode, 1064)
            val ownerFactory = AObjectS86S0100000_21_I1(this, 514)
            val customScope = (scope as Any) as CustomVMScope
            val classProvider = AwS524S0100000_21_I1(vmClass, 1068)
            val scopedOwner = lazy(AObjectS157S0200000_21_I1(customScope, ownerProvider, 4))
            AssemVMLazy<SelectorContainerVM>(
                classProvider, keyProvider, DefaultArgsProvider(),
                AObjectS86S0100000_21_I1(scopedOwner, 515), AObjectS86S0100000_21_I1(scopedOwner, 516),
                ownerFactory, argumentsProvider, AObjectS86S0100000_21_I1(scopedOwner, 517),
                AObjectS86S0100000_21_I1(scopedOwner, 503), AObjectS86S0100000_21_I1(scopedOwner, 504)
            )
        } else if (scope == OwnVMScope.instance) {
            AssemVMLazy<SelectorContainerVM>(
                AwS524S0100000_21_I1(vmClass, 1035), keyProvider, AFwS142S0000000_21_I1.`get$arr$`(504),
                AwS524S0100000_21_I1(this as AssemNode, 1040), AwS524S0100000_21_I1(this as AssemNode, 1042),
                AObjectS86S0100000_21_I1(this, 505), argumentsProvider, AwS524S0100000_21_I1(this as AssemNode, 1046),
                null, AwS524S0100000_21_I1(this as AssemNode, 1048)
            )
        } else {
            if (scope != SharedVMScope.instance) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<SelectorContainerVM>(
                AwS524S0100000_21_I1(vmClass, 1049), keyProvider, AFwS142S0000000_21_I1.`get$arr$`(505),
                AwS524S0100000_21_I1(this as AssemNode, 1052), AwS524S0100000_21_I1(this as AssemNode, 1057),
                AwS524S0100000_21_I1(this as AssemNode, 1058), argumentsProvider, null,
                null, AwS524S0100000_21_I1(this as AssemNode, 1060)
            )
        }
    }

    // These lazies exist only when the mode is negative; otherwise the values are cached in fields.
    @JvmField
    val checkedLazy: Lazy<*>? = if (scopeMode < 0) lazy(AwS524S0100000_21_I1(this, 1038)) else null
    @JvmField
    val clickTargetViewLazy: Lazy<*> = lazy(AwS524S0100000_21_I1(this, 1032))
    @JvmField
    val iconViewLazy: Lazy<*> = lazy(AwS524S0100000_21_I1(this, 1036))
    @JvmField
    val titleTextViewLazy: Lazy<*> = lazy(AwS524S0100000_21_I1(this, 1043))
    @JvmField
    val avatarLoaderFallback: Lazy<*>? = if (scopeMode < 0) lazy(AwS524S0100000_21_I1(this, 1034)) else null
    @JvmField
    val topAlignedFlagLazy: Lazy<*>? = if (scopeMode < 0) lazy(AwS524S0100000_21_I1(this, 1041)) else null

    val selectorScope: AbilityHost2
        get() {
            var scope = parentScope
            if (scope == null) {
                var owner = scopeOwner
                if (owner == null) {
                    owner = AbilityScopes.hostOf(this)
                    scopeOwner = owner
                }
                scope = AbilityScopes.findScope(owner, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
                parentScope = scope
            }
            return scope
        }

    override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.czt

    override fun onBindItemView(item: ContactItem) {
        super.onBindItemView(item)

        val iconParams = TuxIconParams().apply {
            width = DimenUtils.round(
                if (isTopAligned()) {
                    DpConverter.dp(24)
                } else {
                    DpConverter.dp(16)
                }
            )
            height = DimenUtils.round(
                if (isTopAligned()) {
                    DpConverter.dp(24)
                } else {
                    DpConverter.dp(16)
                }
            )
            iconRes = online.lihon.tiktok.R.raw.icon_x_mark_circle_fill
            tintAttr = online.lihon.tiktok.R.attr.a2i
        }

        val iconDrawable: TuxIconDrawable = iconParams.build(itemView.context)
        val layerDrawable: LayerDrawable = BackgroundBuilder().apply {
            width = DimenUtils.round(DpConverter.dp(if (isTopAligned()) 26 else 18))
            height = DimenUtils.round(DpConverter.dp(if (isTopAligned()) 26 else 18))
            colorAttr = online.lihon.tiktok.R.attr.a1z
            cornerRadius = Float.MAX_VALUE
        }.build(itemView.context).let {
            RtlUtils.layerDrawables(iconDrawable, it)
        }
        (iconViewLazy.value as TuxIconView).setImageDrawable(layerDrawable)

        val loader: IDMAvatarLoader
        if (scopeMode < 0) {
            loader = avatarLoaderFallback!!.value as IDMAvatarLoader
        } else {
            loader = avatarLoader ?: AvatarLoaderFactory.getInstance()
                .createLoader(clickTargetViewLazy.value as AvatarView, "select_panel_selected_list")
                .also {
                    avatarLoader = it
                }
        }
        loader.loadAvatar(item.avatarUri, item.fallbackUrls, AvatarLoadOptions())

        (titleTextViewLazy.value as TextView).setText(item.displayName)
    }

    override fun getParentScopes(): MutableList<Class<*>> = mutableListOf(ContactSelectorFragmentScope::class.java)

    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
    }

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        SubscribeHelper.selectSubscribeDefault(
            this,
            selectorContainerVM,
            ContainerStateProperty.INSTANCE,
            DispatcherProvider.mainDispatcher(),
            AwS586S0100000_21_I1(this, 176),
            4
        )

        if (!isTopAligned()) {
            val layoutParams = itemView.layoutParams
            layoutParams.width = DimenUtils.round(DpConverter.dp(52))
            layoutParams.height = DimenUtils.round(DpConverter.dp(71))
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginEnd = DimenUtils.round(DpConverter.dp(16))
            }
            ViewUtils.setItemLayoutParams(itemView, layoutParams)
        }

        val dimen = DimenUtils.round(DpConverter.dp(if (isTopAligned()) 56 else 48))
        val clickTargetView = clickTargetViewLazy.value as View
        val layoutParams = (clickTargetViewLazy.value as View).layoutParams
        layoutParams.width = dimen
        layoutParams.height = dimen
        ViewUtils2.beforeLayoutChange(clickTargetView)
        clickTargetView.layoutParams = layoutParams

        val color = AttrResolver.resolveColor(if (isTopAligned()) online.lihon.tiktok.R.attr.a2a else online.lihon.tiktok.R.attr.a2d, itemView.context)
        if (color != null) {
            (titleTextViewLazy.value as TextView).setTextColor(color)
        }

        val dimen2 = DimenUtils.round(DpConverter.dp(if (isTopAligned()) 26 else 18))
        val iconView = iconViewLazy.value as TuxIconView
        val layoutParams2 = (iconViewLazy.value as View).layoutParams
        layoutParams2.width = dimen2
        layoutParams2.height = dimen2
        ViewUtils.setIconLayoutParams(iconView, layoutParams2)

        val listener: View.OnClickListener = ACListenerS148S0100000_21_I1(this, 85)
        ViewUtils.setIconClickListener(iconViewLazy.value as TuxIconView, listener)
        val avatarView = clickTargetViewLazy.value as View
        val guardedListener: View.OnClickListener = if (FeatureFlags8.enabled) ClickGuardWrapper(listener) else listener
        val listener2 = TrackedClickListener(guardedListener)
        if (DebugFlags.config.isOffline()) {
            ViewInjector.instance.injectViewListener(avatarView)
        }
        avatarView.setOnClickListener(listener2)

        AppConfig.apply(itemView, ItemViewConfig())
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun <S : ViewState, O> AssemViewModel<S>.selectSubscribe(
        selector1: StateSelector<S, out O>,
        config: SubscribeConfig<Tuple1<O>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(O) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe1(this@SelectorSelectedContactCell, this@selectSubscribe, selector1, config, onError, onSuccess)

    override fun <S : ViewState, O> AssemViewModel<S>.selectSubscribeOnAsync(
        selector1: StateSelector<S, out O>,
        config: SubscribeConfig<Tuple1<O>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(O) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeOnAsync(this@SelectorSelectedContactCell, this@selectSubscribeOnAsync, selector1, config, onError, onSuccess)

    override fun <S : ViewState, O1, O2> AssemViewModel<S>.selectSubscribe(
        selector1: StateSelector<S, out O1>,
        selector2: StateSelector<S, out O2>,
        config: SubscribeConfig<Tuple2<O1, O2>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(O1, O2) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe2(this@selectSubscribe, this@SelectorSelectedContactCell, config, onError, onSuccess, selector1, selector2)

    override fun <S : ViewState, O1, O2, O3> AssemViewModel<S>.selectSubscribe(
        selector1: StateSelector<S, out O1>,
        selector2: StateSelector<S, out O2>,
        selector3: StateSelector<S, out O3>,
        config: SubscribeConfig<Tuple3<O1, O2, O3>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(O1, O2, O3) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe3(this@SelectorSelectedContactCell, this@selectSubscribe, selector1, selector2, selector3, config, onError, onSuccess)

    override fun <S : ViewState, O1, O2, O3, O4> AssemViewModel<S>.selectSubscribe(
        selector1: StateSelector<S, out O1>,
        selector2: StateSelector<S, out O2>,
        selector3: StateSelector<S, out O3>,
        selector4: StateSelector<S, out O4>,
        config: SubscribeConfig<Tuple4<O1, O2, O3, O4>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(O1, O2, O3, O4) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe4(this@SelectorSelectedContactCell, this@selectSubscribe, selector1, selector2, selector3, selector4, config, onError, onSuccess)

    override fun <S : ViewState, O1, O2, O3, O4, O5> AssemViewModel<S>.selectSubscribe(
        selector1: StateSelector<S, out O1>,
        selector2: StateSelector<S, out O2>,
        selector3: StateSelector<S, out O3>,
        selector4: StateSelector<S, out O4>,
        selector5: StateSelector<S, out O5>,
        config: SubscribeConfig<Tuple5<O1, O2, O3, O4, O5>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(O1, O2, O3, O4, O5) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe5(this@SelectorSelectedContactCell, this@selectSubscribe, selector1, selector2, selector3, selector4, selector5, config, onError, onSuccess)

    override fun <S : ViewState> AssemViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(S) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribe(this@SelectorSelectedContactCell, this@subscribe, config, onError, onSuccess)

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(
                    SelectorContainerVM::class.java,
                    AObjectS86S0100000_21_I1(this, 519)
                ),
                defaultFactory
            ).also {
                viewModelFactory = it
            }
        }
    }

    fun isTopAligned(): Boolean {
        if (scopeMode < 0) {
            return topAlignedFlagLazy!!.value as Boolean
        }
        return topAlignedCache ?: run {
            selectorSelectedListVM.getViewState().getSelectorConfig().getSelectedListPosition() == ListPosition.TOP
        }.also {
            topAlignedCache = it
        }
    }
}
