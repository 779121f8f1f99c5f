/*
 * Runs the camera record page as a fragment that provides TakoSurfaceScope and serves as its own
 * ability, lifecycle and receiver host for assem view models. Two view models are created lazily
 * in this fragment's own store: the record view model, which TakoSurfaceAssem also uses, and the
 * photo-choose view model. onCreate reads the arguments and passes the picture display count to
 * the photo-choose view model. onCreateView inflates the layout and sets up the view-tree owners.
 * onViewCreated subscribes to record view-model properties and sets hasRecorded, which onDestroy
 * clears.
 */
package com.ss.android.ugc.aweme.tako.camera.record.pageui

import common.AbilityBinder
import app.ui.AbilityHost2
import common.AbilityLoadListener
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import common.BackPressCallback
import common.CustomScope
import common.DefaultScope
import common.DefaultVMFactory
import common.FragmentHostProducer
import common.FragmentLifecycleOwnerProducer
import common.FragmentReceiverProducer
import common.FragmentVMOwnerProducer
import common.FragmentVMStoreProducer
import common.GalleryEntrancePropertyA
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.MobParams
import common.ParentScope
import app.ui.PicSelectUriPropertyA
import common.ReceiverHolder
import app.ui.ScopeChecker
import common.ScopeOwner
import app.ui.ScopeProvider
import common.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.tako.camera.record.TakoSurfaceScope
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel

import online.lihon.tiktok.R

class TakoRecordFragment : BaseFragment(), AbilityHost2, ScopeOwner, ScopeProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9KyQhLDHELIOS0yZjcpKiAhLGs8KCg2PSxiHS44JxcpKiAhLAM+KCg+LSs4"
    }

    /**
     * Declares TakoSurfaceScope as the scope this fragment provides; each call builds a new
     * mutable list.
     */
    override fun getScopes(): List<Class<*>> {
        return mutableListOf(TakoSurfaceScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf(TakoSurfaceScope::class.java)
    }

    /**
     * The fragment also names TakoSurfaceScope as its parent scope, and the check for that scope
     * is handed to ScopeChecker.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, TakoSurfaceScope::class.java)
    }

    /**
     * Assigned in onViewCreated from the view with id srm, so it is null until then.
     */
    var containerLayout: FrameLayout? = null

    /**
     * Read from the arguments in onCreate, with 0 when the key is absent, and then copied into the
     * photo-choose view model.
     */
    var currentPicDisplayItemCount: Int = 0

    /**
     * Read from the hideGalleryEntrance argument in onCreate; it stays false when there are no
     * arguments or no such key.
     */
    var hideGalleryEntrance: Boolean = false

    /**
     * Starts as a MobParams of five empty strings. onCreate replaces it with the serialized
     * mobParams argument and falls back to the same empty value when the key is missing or holds
     * something other than a MobParams.
     */
    var mobParams: MobParams = MobParams("", "", "", "", "")

    // Builds the view-model lazy for the configured scope.
    val recordFragmentVM: TakoRecordFragmentViewModel by run {
        // Because scope is fixed to DefaultScope, the first branch is taken: the view model is
        // keyed by its class name and kept in this fragment's own ViewModel store, with the
        // arguments and this fragment passed in as extra inputs.
        val scope: Any = DefaultScope
        val viewModelClass = TakoRecordFragmentViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            DefaultScope -> AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentVMOwnerProducer(this, true),
                FragmentVMStoreProducer(this, true),
                { arguments },
                { this },
                FragmentLifecycleOwnerProducer(this, true),
                FragmentReceiverProducer(this, true),
                FragmentHostProducer(this, true)
            )
            is CustomScope -> AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                { arguments },
                { this },
                null,
                null,
                null
            )
            // This branch would take the owner and store from the parent through AssemVMFactory
            // and pass false instead of true to the lifecycle, receiver and host producers.
            ParentScope -> AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMFactory.parentOwnerProducer(this),
                AssemVMFactory.parentStoreProducer(this),
                { arguments },
                { this },
                FragmentLifecycleOwnerProducer(this, false),
                FragmentReceiverProducer(this, false),
                FragmentHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Built the same way as recordFragmentVM, through the DefaultScope branch. Its key is
     * TakoPhotoChooseViewModel's class name, so the two view models sit under different keys in
     * the same store.
     */
    private val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = TakoPhotoChooseViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            DefaultScope -> AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentVMOwnerProducer(this, true),
                FragmentVMStoreProducer(this, true),
                { arguments },
                { this },
                FragmentLifecycleOwnerProducer(this, true),
                FragmentReceiverProducer(this, true),
                FragmentHostProducer(this, true)
            )
            is CustomScope -> AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                { arguments },
                { this },
                null,
                null,
                null
            )
            ParentScope -> AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMFactory.parentOwnerProducer(this),
                AssemVMFactory.parentStoreProducer(this),
                { arguments },
                { this },
                FragmentLifecycleOwnerProducer(this, false),
                FragmentReceiverProducer(this, false),
                FragmentHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, the three fields keep their initial values.
        arguments?.let {
            currentPicDisplayItemCount = it.getInt("currentPicDisplayItemCount", 0)
            hideGalleryEntrance = it.getBoolean("hideGalleryEntrance", false)
            mobParams = (it.getSerializable("mobParams") as? MobParams) ?: MobParams("", "", "", "", "")
        }
        // The callback is registered with this fragment as its lifecycle owner, so the dispatcher
        // removes it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        ScopeChecker.attach(this)
        // This must come after the argument read above. Reading the delegate here creates the
        // photo-choose view model before any view exists.
        takoPhotoChooseViewModel.picDisplayItemCount = currentPicDisplayItemCount
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun getAbility(owner: Class<*>): Any? {
        return null
    }

    /**
     * Binding and unbinding go to AbilityBinder with this fragment as the host.
     */
    override fun bindAbility(component: Any, owner: Class<*>) {
        AbilityBinder.bind2(this, component, owner)
    }

    override fun unbindAbility(component: Any, owner: Class<*>) {
        AbilityBinder.unbind(this, component, owner)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    /**
     * The fragment acts as its own lifecycle owner, receiver and holders. The host lifecycle owner
     * and the host-VM receiver getters return null.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without being attached; the returned view is what the fragment
        // displays.
        val view = ViewUtils.inflate(inflater, R.layout.fys, container, false)
        // runCatching catches any exception from the view-tree setup, so the inflated view is
        // returned even if one of these calls throws.
        kotlin.runCatching {
            view?.let {
                // Code under this root can look up its owners from the view tree. The lifecycle
                // owner is the view lifecycle owner, not the fragment's, while the ViewModel store
                // and saved-state owners are the fragment itself.
                ViewTreeLifecycleOwner.set(it, this.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // When the activity is not an ActivityHost, the safe cast passes null.
                ActivityBinder.bind(this.activity as? ActivityHost)
            }
        }
        return view
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that the end of onViewCreated sets.
        recordFragmentVM.hasRecorded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null, leaving containerLayout null, if the inflated layout has no
        // view with id srm.
        containerLayout = view.findViewById(R.id.srm)
        // These subscriptions are tied to this fragment and watch the gallery entrance and picked
        // picture URI properties of the record view model.
        this.selectSubscribe(recordFragmentVM, GalleryEntrancePropertyA) {
        }
        this.selectSubscribe(recordFragmentVM, PicSelectUriPropertyA) {
        }
        LifecycleBinder.bind(this) {
        }
        LifecycleBinder.bind(this) {
        }
        LifecycleBinder.bind(this) {
        }
        // Set last, after the subscriptions and lifecycle bindings above are registered.
        recordFragmentVM.hasRecorded = true
    }
}
