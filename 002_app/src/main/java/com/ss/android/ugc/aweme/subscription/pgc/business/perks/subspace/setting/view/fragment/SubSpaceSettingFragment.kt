/*
 * Hosts the subscription space settings screen. On view creation it shows a spinner, requests the
 * settings from the API and has a helper bind the view. Once inflated, the view tree is tied to
 * this fragment's lifecycle, view model store and saved-state registry. The request is tracked,
 * subscribed on the computation scheduler, mapped, observed on the IO scheduler and bound to this
 * fragment's lifecycle. Success and error go to two callback objects built from this fragment.
 * Which view-model lazy and which helper holder are used is fixed when the instance is
 * constructed.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.view.fragment

import X.ApiClient
import X.AssemVMLazyFactory
import X.CustomVMScope
import X.DefaultVMFactory
import X.DefaultVMScope
import X.FragmentArgumentsProducer
import X.FragmentContextProducer
import X.FragmentEventHelper
import X.FragmentLifecycleOwnerProducer
import X.FragmentStateOwnerProducer
import X.FragmentStoreOwnerProducer
import X.HostActivity
import X.HostActivityHelper
import X.IoScheduler
import X.LifecycleBoundSource
import X.ParentVMScope
import X.ProgressIndicatorView
import X.RequestTracker
import X.RequestType
import X.ResourceUtils
import X.ResponseMapper
import X.SchedulerProvider
import X.SharedVMLazyFactory
import X.SubSpaceSettingHelper
import X.ViewHolderConfig
import X.ViewUtils
import X._0oi9

import Y.AObjectS87S0100000_22_I1
import Y.AfS179S0100000_22_I1

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.common.fragment.SubSpaceBaseFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.vm.SubSpaceSettingVM

import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class SubSpaceSettingFragment : SubSpaceBaseFragment() {
    /**
     * Read once per instance: a negative value makes getHelper use helperLazy, and any other value
     * uses the nullable helper field.
     */
    private val mode: Int = ViewHolderConfig.mode

    /**
     * Runs eagerly during construction. The scope is fixed to DefaultVMScope, so the branch taken
     * depends only on how that object compares with ParentVMScope and CustomVMScope.
     */
    private val vmLazy: AssemVMLazy<SubSpaceSettingVM> = run {
        val scope: Any = DefaultVMScope
        val vmClass = SubSpaceSettingVM::class
        val keyFactory = AObjectS87S0100000_22_I1(vmClass, 146)
        val argumentsAcceptor = _0oi9.LL
        if (scope == ParentVMScope) {
            AssemVMLazy(
                AssemVMLazyFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentStoreOwnerProducer(this, true),
                FragmentLifecycleOwnerProducer(this, true),
                AObjectS87S0100000_22_I1(this, 147),
                argumentsAcceptor,
                FragmentStateOwnerProducer(this, true),
                FragmentContextProducer(this, true),
                FragmentArgumentsProducer(this, true)
            )
        } else if (scope is CustomVMScope) {
            SharedVMLazyFactory.create(
                this,
                scope,
                AssemVMLazyFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                AObjectS87S0100000_22_I1(this, 148),
                argumentsAcceptor,
                null,
                null,
                null
            )
        } else {
            // An unsupported scope throws here, while the fragment is still being constructed.
            if (scope != DefaultVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMLazyFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMLazyFactory.storeOwnerProducer(this),
                AssemVMLazyFactory.lifecycleOwnerProducer(this),
                AObjectS87S0100000_22_I1(this, 149),
                argumentsAcceptor,
                FragmentStateOwnerProducer(this, false),
                FragmentContextProducer(this, false),
                FragmentArgumentsProducer(this, false)
            )
        }
    }
    private var helper: SubSpaceSettingHelper? = null
    /**
     * Non-null only when mode < 0, which is the only case where getHelper dereferences it with !!.
     */
    private val helperLazy: Lazy<SubSpaceSettingHelper>? =
        if (mode < 0) lazy { SubSpaceSettingHelper() } else null
    private var constraintLayout: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var loadingContainer: FrameLayout? = null

    override fun getTitle(): String {
        return ResourceUtils.getString(2131840746)
    }

    /**
     * Either path creates at most one helper per instance, on the first call, and returns that
     * same instance afterwards.
     */
    fun getHelper(): SubSpaceSettingHelper {
        if (mode >= 0) {
            return helper ?: SubSpaceSettingHelper().also { helper = it }
        }
        return helperLazy!!.value
    }

    /**
     * Called from onDestroyView so the fragment holds no references into the destroyed view
     * hierarchy.
     */
    override fun clearFromXmlViewCache() {
        cachedView = null
        constraintLayout = null
        titleView = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(
            inflater,
            R.layout.fmo,
            container,
            false
        ) as? View
        // A failure inside runCatching is swallowed and the inflated view is still returned. A
        // null inflate result skips the registration and returns null.
        runCatching {
            if (view != null) {
                // These owners let code under this view find the lifecycle, view model store and
                // saved-state registry through the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@SubSpaceSettingFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@SubSpaceSettingFragment)
                HostActivityHelper.attach(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        val loadingView: FrameLayout? = view.findViewById(R.id.ob0)
        loadingContainer = loadingView
        FragmentEventHelper.observe(
            this,
            false,
            null,
            AwS556S0100000_22_I1(this, 388)
        )
        // The request is subscribed before getHelper().bind runs, so the spinner is already
        // visible while the helper binds the view.
        fetchSpaceSettings()
        getHelper().bind(
            view,
            AwS525S0100000_22_I1(this, 426)
        )
    }

    /**
     * Safe to call again. The spinner is only added while the container is empty, so repeated
     * calls reuse it and just show the container. Without a context the spinner step is skipped,
     * but the request still runs.
     */
    fun fetchSpaceSettings() {
        val context = context
        if (context != null) {
            loadingContainer?.apply {
                // The size is 36 dp in pixels, truncated by toInt; for example, density 2.75 gives
                // 99 px and density 3 gives 108 px.
                if (childCount == 0) {
                    (context.resources.displayMetrics.density * 36).toInt().let { size ->
                        val params = FrameLayout.LayoutParams(
                            size,
                            size
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        addView(
                            ProgressIndicatorView(context).apply {
                                ViewUtils.setLayoutParams(this, params)
                                start()
                            },
                            params
                        )
                    }
                }
                ViewUtils.setLayoutVisibility(0, this)
            }
        }

        // Every stage uses ?., so a null from getSpaceSettings or from track ends the chain
        // without subscribing.
        ApiClient.instance().getSpaceSettings()
            ?.let {
                // The value track returns replaces the original source, so all later stages work
                // on it.
                RequestTracker.track(
                    it,
                    RequestType.GENERAL,
                    "SubSpaceSettingFragment",
                    "sub/space/settings",
                    null
                )
            }
            ?.subscribeOn(SchedulerProvider.computation())
            ?.map(ResponseMapper())
            ?.observeOn(IoScheduler.instance())
            ?.bindLifecycle(LifecycleBoundSource(this))
            ?.subscribe(
                AfS179S0100000_22_I1(
                    this,
                    87
                ), AfS179S0100000_22_I1(
                    this,
                    88
                )
            )
    }

    override fun bindCloseButton(view: ImageView?) {
        // Visibility 8 is View.GONE, so this screen shows no close button.
        ViewUtils.setImageVisibility(8, view)
    }

    companion object {
        private const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzHELIOSZiOjoxOzUtKip9OyA4PSY9L2s6ICokZiM+KCg+LSs4ZxwmKhY8KCw2GyA4PSY9LwM+KCg+LSs4"
    }
}
