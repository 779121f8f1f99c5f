package com.ss.android.ugc.aweme.aime

import adapters.ViewModelLambda
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.ui.Ability2
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AimeLoadAction
import app.ui.AimeSubscribeEvents
import app.ui.AimeVmDefaults
import app.ui.AssemConfig
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.AwemeListController
import app.ui.BoolFragmentAction
import app.ui.CoroutineLauncher
import app.ui.EmptyCallback
import app.ui.EventLogger21
import app.ui.ExperimentFlags20
import app.ui.FeedVmFactoryA
import app.ui.FeedVmFactoryE
import app.ui.FragmentScope
import app.ui.FragmentUtils
import app.ui.StickerTracker2
import app.ui.TrueFragmentAction
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.aime.model.FragmentInitParam
import com.ss.android.ugc.aweme.detail.base.DetailBaseFragment
import com.ss.android.ugc.aweme.detail.prefab.ability.DetailPageNameAbility
import com.ss.android.ugc.aweme.prefab.ability.RefreshAbility
import java.lang.reflect.Proxy
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class AIMEDetailFragment : DetailBaseFragment(), RefreshAbility, AwemeListController {

    @JvmField
    val viewModelLazy: AssemVMLazy<AIMEDetailViewModel>

    @JvmField
    var initParam: FragmentInitParam? = null

    @JvmField
    var isInitialized: Boolean = false

    init {
        val scope: Any = AssemConfig
        val kClass = AIMEDetailViewModel::class
        val viewModelLambda = ViewModelLambda(kClass, 0)
        val featureCache = AimeVmDefaults.featureEnabledCache

        // Pick the view model owners that match the scope
        viewModelLazy = if (scope == ActivityScope) {
            AssemVMLazy(
                AssemViewModelFactory.keyProvider(this, kClass),
                viewModelLambda,
                EmptyCallback(),
                FeedVmFactoryA(this, true),
                ViewModelStoreProvider(this, true),
                ViewModelLambda(this, 1),
                featureCache,
                BoolFragmentAction(this, true),
                TrueFragmentAction(this, true),
                FeedVmFactoryE(this, true)
            )
        } else if (scope is FragmentScope) {
            val bridge = ViewModelLambda(this, 2)
            ViewModelLazyFactory.create(
                this, scope, AssemViewModelFactory.keyProvider(this, kClass),
                viewModelLambda, bridge, featureCache, null, null, null
            )
        } else {
            if (scope != AssemConfig) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemViewModelFactory.keyProvider(this, kClass),
                viewModelLambda,
                EmptyCallback(),
                AssemViewModelFactory.factoryProvider(this),
                AssemViewModelFactory.viewOwnerProvider(this),
                ViewModelLambda(this, 3),
                featureCache,
                BoolFragmentAction(this, false),
                TrueFragmentAction(this, false),
                FeedVmFactoryE(this, false)
            )
        }
    }

    @JvmField
    val lazyHelper: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 60))

    fun getAimeDetailVM(): AIMEDetailViewModel {
        return viewModelLazy.value
    }

    override fun onRefreshed() {
    }

    override fun getPageName(): String {
        return "aime_detial"
    }

    override fun onPageShow() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventLogger21.startPage("aime_detial")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: FrameLayout? = try {
            val adaptiveNav: FrameLayout = FrameLayout(requireContext())
            adaptiveNav.setFitsSystemWindows(false)

            val parentScenePlaceholder: FrameLayout = FrameLayout(requireContext())
            ViewUtils.setLayoutParams(parentScenePlaceholder, ViewGroup.LayoutParams(-1, -2))
            parentScenePlaceholder.setId(R.id.f5z)
            adaptiveNav.addView(parentScenePlaceholder)

            // vertical LinearLayout content
            val verticalLayout: LinearLayout = LinearLayout(requireContext())
            verticalLayout.setOrientation(LinearLayout.VERTICAL)

            val shareStub: Space = Space(requireContext())
            shareStub.setId(R.id.x5o)
            verticalLayout.addView(shareStub)

            val headerStub: FrameLayout = FrameLayout(requireContext())
            headerStub.setFitsSystemWindows(true)
            headerStub.setId(R.id.f7f)
            verticalLayout.addView(headerStub)

            adaptiveNav.addView(verticalLayout)
            adaptiveNav
        } catch (exception: IllegalStateException) {
            null
        }

        // Attach the view tree owners; failures here are ignored
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)

                val host = activity
                ActivityHostBinder.bind(host as? ActivityHost)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ability system - handle DetailPageNameAbility
        val abilityHost1 = FragmentUtils.abilityHostOf(this, null)

        val existingAbility1 = AbilityLocator.find(abilityHost1, DetailPageNameAbility::class.java, null)

        if (existingAbility1 == null) {
            AbilityLocator.register(
                abilityHost1,
                this,
                DetailPageNameAbility::class.java,
                null,
                null
            )
        } else {
            try {
                val handler = Proxy.getInvocationHandler(existingAbility1)
                if (handler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (handler as AbilityInvokeHandler<Ability2>).receivers.add(this)
            } catch (e: IllegalArgumentException) {
                // Create new proxy with this + existing ability
                val proxy = Proxy.newProxyInstance(
                    DetailPageNameAbility::class.java.classLoader,
                    arrayOf<Class<*>>(DetailPageNameAbility::class.java),
                    AbilityInvokeHandler<Ability2>().apply {
                        receivers.add(this@AIMEDetailFragment)
                        receivers.add(existingAbility1)
                    }
                ) as DetailPageNameAbility
                AbilityLocator.register(
                    abilityHost1,
                    proxy,
                    DetailPageNameAbility::class.java,
                    null,
                    null
                )
            }
        }

        // Second ability (RefreshAbility) - similar pattern
        val abilityHost2 = FragmentUtils.abilityHostOf(this, null)

        val existingAbility2 = AbilityLocator.find(abilityHost2, RefreshAbility::class.java, null)

        if (existingAbility2 == null) {
            AbilityLocator.register(
                abilityHost2,
                this,
                RefreshAbility::class.java,
                null,
                null
            )
        } else {
            try {
                val handler = Proxy.getInvocationHandler(existingAbility2)
                if (handler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (handler as AbilityInvokeHandler<Ability2>).receivers.add(this)
            } catch (e: IllegalArgumentException) {
                val proxy = Proxy.newProxyInstance(
                    RefreshAbility::class.java.classLoader,
                    arrayOf<Class<*>>(RefreshAbility::class.java),
                    AbilityInvokeHandler<Ability2>().apply {
                        receivers.add(this@AIMEDetailFragment)
                        receivers.add(existingAbility2)
                    }
                ) as RefreshAbility
                AbilityLocator.register(
                    abilityHost2,
                    proxy,
                    RefreshAbility::class.java,
                    null,
                    null
                )
            }
        }

        val serializable: FragmentInitParam? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(initParamKey, FragmentInitParam::class.java)
        } else {
            arguments?.getSerializable(initParamKey) as? FragmentInitParam
        }
        initParam = serializable
        if (serializable == null) {
            return
        }

        getAimeDetailVM().styleId = serializable.styleId

        getAimeDetailVM()
        AssemLoader.observe(this, false, null, AwS558S0100000_24_I1(this, 882), 3)

        getAimeDetailVM().asyncSubscribe(
            AimeSubscribeEvents.featureAwemeList,
            null,
            AwS554S0100000_20_I1(this, 57),
            AwS523S0100000_20_I1(this, 61),
            AwS558S0100000_24_I1(this, 66)
        )

        val vm = getAimeDetailVM()
        vm.setState(AFwS185S0000000_20_I1.`get$arr$`(434))
        CoroutineLauncher.launch(vm.viewModelScope, null, null, AimeLoadAction(vm, false, null), 3)

        if (ExperimentFlags20.isEnabled()) {
            StickerTracker2.track()
        }
    }

    override fun refresh() {
        val vm = getAimeDetailVM()
        vm.setState(AFwS185S0000000_20_I1.`get$arr$`(434))
        val scope = vm.viewModelScope
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            AimeLoadAction(vm, true, null),
            3
        )
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZiQlJCp9CQwBDAs2PCQlJQkhKSIhLCEn"

        @JvmField
        val initParamKey: String = "aime_detail_fragment_init_param"
    }
}
