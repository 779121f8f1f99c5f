/*
 * Hosts the free-gift page as a fragment. onCreateView inflates the layout and attaches the
 * lifecycle, view model store and saved-state owners to its root so views inside it can locate
 * them. onViewCreated then sets the background, sets the title from tracking lane params and
 * builds the close button. The close button and the back press both pop this fragment off the
 * parent back stack. createTimeMillis, set in onCreate, lets onDestroy report how long the page
 * lived.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityVMScope
import app.ui.AssemVMLazyFactory
import app.ui.AttrResolver
import app.ui.DefaultVMFactory
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.FragmentArgumentsProvider
import app.ui.FragmentContextProvider
import app.ui.FragmentLifecycleProvider
import app.ui.FragmentOwnerProvider
import app.ui.FragmentStoreProvider
import app.ui.GradientDrawableBuilder
import app.ui.HostActivity
import app.ui.HostActivityBinder
import app.ui.HostScopeLazies
import app.ui.HostVMScope
import app.ui.LaneParamsReader
import app.ui.PageCreateTracker
import app.ui.PageDestroyTracker
import app.ui.PageShowTracker
import app.ui.TrackLaneBuilder
import app.ui.TrackLanes
import app.ui.TuxIconParams
import app.ui.registerBackPress
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import online.lihon.tiktok.R

class SeaOneStepGiftFragment : ECBaseFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgOGshHELIOSJismJCBiOioyJyspOjs2OGsrICknZhYpKAA9LRY4LD8UISM4Dz0yLygpJzs="
    }

    override fun getPageName() = "order_submit"

    /**
     * Zero until onCreate runs; onDestroy subtracts it from the current time, so a page created at
     * 1000 ms and destroyed at 4500 ms reports 3500.
     */
    private var createTimeMillis = 0L

    /**
     * Scope is DefaultVMScope, so the first branch is taken. It builds a DefaultVMFactory whose
     * owner, store, lifecycle, arguments and context providers all come from this fragment, keyed
     * by the view model's class name.
     */
    private val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: Any? -> state }
        // The lazy is built differently for every view model scope
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                AssemVMLazyFactory.vmClassProvider(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentOwnerProvider(this, true),
                FragmentStoreProvider(this, true),
                { this },
                argumentsAcceptor,
                FragmentLifecycleProvider(this, true),
                FragmentArgumentsProvider(this, true),
                FragmentContextProvider(this, true)
            )
            is HostVMScope -> {
                val hostProvider = { this }
                HostScopeLazies.create(
                    this,
                    scope,
                    AssemVMLazyFactory.vmClassProvider(this, viewModelClass),
                    keyFactory,
                    hostProvider,
                    argumentsAcceptor,
                    null,
                    null,
                    null
                )
            }
            ActivityVMScope -> AssemVMLazy(
                AssemVMLazyFactory.vmClassProvider(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMLazyFactory.ownerProvider(this),
                AssemVMLazyFactory.storeOwnerProvider(this),
                { this },
                argumentsAcceptor,
                FragmentLifecycleProvider(this, false),
                FragmentArgumentsProvider(this, false),
                FragmentContextProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    override fun registerTrackLanes(builder: TrackLaneBuilder) {
        // The lane value comes from a lambda, so returnLabel is read when the lane is queried
        // rather than at registration.
        TrackLanes.addLane(builder, "lib_track_builtin_lane_business") { returnLabel }
    }

    private val returnLabel = "return"


    override fun onDestroy() {
        PageDestroyTracker().track(this) { System.currentTimeMillis() - createTimeMillis }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTimeMillis = System.currentTimeMillis()
        PageCreateTracker().track(this) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.context?.let {
            // Applied only when the theme attribute resolves; otherwise the layout's own
            // background stays.
            val background = AttrResolver.resolveColor(R.attr.a27, it)
            if (background != null) {
                view.setBackgroundColor(background)
            }
        }
        view.findViewById<TextView>(R.id.v7x)?.let {
            // Uses the same lane name registered in registerTrackLanes; a missing host, lane map
            // or sea_one_step_free_gift_title key falls back to "Free gift".
            it.text = pageHost?.let { host -> LaneParamsReader.read(host, "lib_track_builtin_lane_business") }
                ?.get("sea_one_step_free_gift_title")?.toString() ?: "Free gift"
        }
        view.findViewById<TuxIconView>(R.id.v7w)?.let {
            context?.let { ctx ->
                val grey = AttrResolver.resolveColor(R.attr.a2c, ctx)
                val icon = TuxIconParams().apply {
                    width = DimenUtils.roundToPx(DpConverter.dpToPx(20))
                    height = DimenUtils.roundToPx(DpConverter.dpToPx(20))
                    iconRes = R.raw.icon_x_mark_small
                    tintColor = grey
                    tintColorAttrRes = R.attr.a2c
                }.build(ctx)
                val backgroundDrawable = GradientDrawableBuilder().apply {
                    width = DimenUtils.roundToPx(DpConverter.dpToPx(28))
                    height = DimenUtils.roundToPx(DpConverter.dpToPx(28))
                    solidColorAttr = R.attr.a0p
                    cornerRadius = DpConverter.dpToPx(200)
                }.build(ctx)

                // The 20dp icon and the 28dp background are merged into one drawable, so the view
                // holds a single image.
                val layerDrawable = DrawableUtils.combine(icon, backgroundDrawable)
                it.setImageDrawable(layerDrawable)
            }
            // The click listener is set even when context is null and no icon could be built.
            it.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        PageShowTracker().track(this) { }
        // Returning true marks the back press as handled; like the close button, it pops this
        // fragment.
        registerBackPress {
            parentFragmentManager.popBackStack()
            true
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.awe, container, false) as? View
        // Owner setup is wrapped in runCatching, so any failure here is swallowed and the inflated
        // view is still returned.
        runCatching {
            if (view != null) {
                // These tags let views inside the layout find the lifecycle, view model store and
                // saved-state owner by walking up the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                HostActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }
}
