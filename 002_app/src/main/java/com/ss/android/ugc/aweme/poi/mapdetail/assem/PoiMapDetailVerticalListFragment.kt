/*
 * Hosts a vertical list inside the map detail page of a point of interest, with a title row whose
 * visibility and line limit depend on the page scene. The page view model comes from a lazy
 * delegate and is first created when onViewCreated reads its scene. onCreateView attaches the
 * fragment as the lifecycle, view model store and saved state owner of the inflated view tree, and
 * onViewCreated then looks up the title and list and configures them. The overrides at the end
 * report the fragment itself as its own lifecycle owner and receiver, and report no host owner or
 * host receiver.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActualReceiver
import app.ui.AssemVMLazyFactory
import app.ui.BulletinRecyclerView
import app.ui.CustomScope
import app.ui.CustomScopeVMLazy
import app.ui.DefaultVMFactory
import app.ui.LifecycleHolder
import app.ui.OwnerFactoryProducer
import app.ui.OwnerLifecycleProducer
import app.ui.OwnerReceiverProducer
import app.ui.OwnerSavedStateProducer
import app.ui.OwnerStoreProducer
import app.ui.PoiMapScene
import app.ui.ReceiverHolder
import app.ui.RtlUtils
import app.ui.SelfScope
import app.ui.SharedScope
import app.ui.ViewModelHost
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.launchOnLifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageState
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import online.lihon.tiktok.R

class PoiMapDetailVerticalListFragment : BasePage(), ViewModelHost {
    companion object

    // The view model lazy is built according to the scope it lives in.
    private val pageVM: PoiMapDetailPageVM by run {
        // The scope is fixed to SelfScope, so the when below always takes its first branch.
        val scope: Any = SelfScope
        val viewModelClass = PoiMapDetailPageVM::class
        // The key is the fully qualified Java class name, so one store holds at most one instance
        // of this view model under that key.
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = {}
        when {
            // Passing true to every owner producer ties the store, factory, lifecycle, receiver
            // and saved state to this fragment; the SharedScope branch passes false and takes its
            // store and factory from AssemVMLazyFactory instead.
            scope == SelfScope -> AssemVMLazy(
                AssemVMLazyFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                OwnerStoreProducer(this, true),
                OwnerFactoryProducer(this, true),
                { this },
                argumentsAcceptor,
                OwnerLifecycleProducer(this, true),
                OwnerReceiverProducer(this, true),
                OwnerSavedStateProducer(this, true)
            )
            // This is a type check rather than an equality check, so any CustomScope instance
            // matches; it passes null for the last three arguments.
            scope is CustomScope -> CustomScopeVMLazy.create(
                this,
                scope,
                AssemVMLazyFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                { this },
                argumentsAcceptor,
                null,
                null,
                null
            )
            scope == SharedScope -> AssemVMLazy(
                AssemVMLazyFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMLazyFactory.storeProducer(this),
                AssemVMLazyFactory.factoryProducer(this),
                { this },
                argumentsAcceptor,
                OwnerLifecycleProducer(this, false),
                OwnerReceiverProducer(this, false),
                OwnerSavedStateProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }
    /**
     * This stays null until onViewCreated runs, and also if the layout has no view with that id.
     */
    var verticalListContainer: ViewGroup? = null
    var titleTextView: TuxTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast yields null when the inflated result is not a View; the owner setup is
        // then skipped and null is returned.
        val view = ViewUtils.inflate(inflater, R.layout.e_y, container, false) as? View
        // runCatching discards any exception from the owner binding, so the view is still
        // returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Code that looks up the saved state registry owner by this tag id finds the
                // fragment.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verticalListContainer = view.findViewById(R.id.vertical_list_container)
        titleTextView = view.findViewById(R.id.za1)

        // The first read of pageVM here creates the view model through the lazy delegate. In the
        // ACC_NEARBY scene the title is shown with up to two lines; every other scene hides it and
        // caps it at one line.
        if (pageVM.scene == PoiMapScene.ACC_NEARBY) {
            ViewVisibility.show(titleTextView)
            titleTextView?.maxLines = 2
        } else {
            ViewVisibility.hide(titleTextView)
            titleTextView?.maxLines = 1
        }

        val verticalList = view.findViewById<BulletinRecyclerView>(R.id.vertical_list)
        // If the list is missing, its lifecycle owner, layout manager and padding are all skipped.
        if (verticalList != null) {
            verticalList.setLifecycleOwner(this)
            verticalList.layoutManager = LinearLayoutManager(verticalList.context)
            // Only the bottom padding is set, to the height returned by the ScreenUtils helper;
            // the other three sides are zero.
            verticalList.setPadding(
                0,
                0,
                0,
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(verticalList.context)
            )
        }
        selectSubscribe(pageVM, PoiMapDetailPageState::referencePoiStructData) { }

        val context = titleTextView?.context
        // A null context, or an isRtl result that is false or null, leads to the LTR branch, which
        // does nothing when the title is null.
        if (context != null && RtlUtils.isRtl(context) == true) {
            titleTextView?.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            titleTextView?.textDirection = View.TEXT_DIRECTION_LTR
        }
        launchOnLifecycle { }
        launchOnLifecycle { }
        launchOnLifecycle { }
        launchOnLifecycle { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applyPageConfig runs in onCreate, before any view is inflated.
        applyPageConfig { }
    }

    /**
     * Each actual owner, holder and receiver accessor returns the fragment itself.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    /**
     * Returning null here, and in getReceiverForHostVM, means no host lifecycle owner or host
     * receiver is supplied.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this
    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this
    override fun getActualReceiver(): ActualReceiver = this
    override fun getReceiverForHostVM(): ActualReceiver? = null
    override fun getUniqueOnlyDefault(): Boolean = true
}
