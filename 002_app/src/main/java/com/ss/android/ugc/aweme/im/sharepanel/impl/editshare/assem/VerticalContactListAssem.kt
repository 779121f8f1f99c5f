/*
 * Hosts the edit-share contact list as a UI slot whose root view is expected to be a
 * BulletinRecyclerView. In onViewCreated it registers itself as the EditShareProtocol for its
 * ability scope, and it unregisters on ON_DESTROY. The same method then sets up the list: an item
 * decoration, side margins that depend on the search mode, a header container handed to
 * AssemLoader, EditShareSelectCell rows and hiding the keyboard on drag. Finally it subscribes to
 * ContactSelectVM so that selection changes rebind or redecorate the rows, and a scroll event
 * jumps back to the top. ListEmpty undoes the header and decoration, and it does nothing until
 * contactListView has been set.
 */
package com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem

import ui.AbilityLocator
import ui.AssemContextProvider
import ui.AssemEventBinder
import ui.AssemLazyValue
import ui.AssemLoader
import ui.AssemScopes
import ui.AssemViewModelFactory
import ui.BulletinRecyclerView
import ui.ConfigurationFactory
import ui.ContactItemDecoration
import ui.DensityUtils
import ui.DimensionUtils
import ui.FeatureFlags9
import app.ui.ItemDecoration
import app.ui.LifecycleBinder
import ui.ScrollEvent
import ui.SearchMode
import ui.SelectEvent
import ui.SelectSubscribeEvent
import ui.SelectSubscribeFilter
import ui.ShareSearchState
import ui.StateProviderFactory
import ui.SubscribeConfigs
import ui.SupervisorConfig
import ui.ViewHooks
import ui.ViewModelDelegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.item.EditShareSelectCell
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.util.EditShareProtocol
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM

import online.lihon.tiktok.R

class VerticalContactListAssem : UISlotAssem(), EditShareProtocol {

    /**
     * Per-view decoration used when featureFlag is zero or positive. It is created on first need
     * by either onViewCreated or ListEmpty and then reused, so ListEmpty removes the same instance
     * that was added.
     */
    var itemDecoration: ContactItemDecoration? = null

    var contactListView: BulletinRecyclerView? = null

    /**
     * Read once at construction. Every branch below tests the same value, so the decoration that
     * is added and the one that is removed always come from the same source.
     */
    val featureFlag = FeatureFlags9.value

    val searchStateProperty = AssemLazyValue(checkSupervisorPrepared(), StateProviderFactory(this, ShareSearchState::class.java, null))

    /**
     * Builds the ContactSelectVM delegate with this assem as both store owner and scope owner. The
     * arguments pass through unchanged.
     */
    val viewModelDelegate = run {
        val vmClass = ContactSelectVM::class
        val ownerProducer = { this }
        val argumentsAcceptor = { it }
        val storeOwnerProducer = { ownerProducer() }
        val scopeOwnerProducer = { this }
        ViewModelDelegate(
            vmClass,
            storeOwnerProducer,
            AssemViewModelFactory(),
            AssemContextProvider.of(this),
            AssemScopes.of(this),
            argumentsAcceptor,
            scopeOwnerProducer,
            SupervisorConfig(this, true, true),
            LifecycleBinder(this)
        )
    }

    /**
     * Pixel insets of 12, 12, 0 and 0 dp are computed on first access. LazyThreadSafetyMode.NONE
     * means they are not synchronized and must be read from one thread.
     */
    val lazyLeft = lazy(LazyThreadSafetyMode.NONE) {
        DensityUtils.roundToPx(DimensionUtils.dpToPx(12))
    }

    val lazyRight = lazy(LazyThreadSafetyMode.NONE) {
        DensityUtils.roundToPx(DimensionUtils.dpToPx(12))
    }

    val lazyBottom = lazy(LazyThreadSafetyMode.NONE) {
        DensityUtils.roundToPx(DimensionUtils.dpToPx(0))
    }

    val lazyTop = lazy(LazyThreadSafetyMode.NONE) {
        DensityUtils.roundToPx(DimensionUtils.dpToPx(0))
    }

    // Only created when the flag selects the shared decoration instead of a per-view one
    val lazyDecoration = if (featureFlag < 0) {
        // When featureFlag is zero or positive this field is null, and the !! where it is used
        // sits only on the negative branch.
        lazy(LazyThreadSafetyMode.NONE) {
            ContactItemDecoration(this)
        }
    } else null

    public override fun getLayoutId(): Int {
        return R.layout.vertical_contact_list
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val abilityScope = AbilityLocator.locate(this)
        // The registration is keyed by the abilityScope captured here, and the ON_DESTROY observer
        // below reuses that same scope to unregister.
        ConfigurationFactory.register(abilityScope, EditShareProtocol::class.java, listOf<EditShareProtocol>(this))
        val lifecycle = (this as LifecycleOwner).lifecycle
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ConfigurationFactory.unregister(abilityScope, EditShareProtocol::class.java, this@VerticalContactListAssem)
                }
            }
        })

        // If the root is not a BulletinRecyclerView, contactListView stays null and this setup is
        // skipped. The subscriptions below still register, but their callbacks do nothing through
        // the safe calls.
        contactListView = (view as? BulletinRecyclerView)?.apply {
            addItemDecoration(if (featureFlag < 0) {
                lazyDecoration!!.value as ItemDecoration
            } else {
                itemDecoration ?: ContactItemDecoration(this@VerticalContactListAssem).also { itemDecoration = it }
            })

            val context = context
            if (context == null) {
                "Required value was null.".toString()
                throw IllegalArgumentException("Required value was null.")
            }
            // Header container with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
            val optionLayoutId = LinearLayout(context)
            ViewHooks.applyLayoutParams(optionLayoutId, ViewGroup.LayoutParams(-1, -2))
            // This cast throws ClassCastException if the parent supplied layout params without
            // margins.
            val marginParams = layoutParams as ViewGroup.MarginLayoutParams
            // Start and end margins are 4 dp in SEARCH mode and 12 dp otherwise, and the search
            // state is read only this once.
            val margin = DensityUtils.roundToPx(DimensionUtils.dpToPx(if ((searchStateProperty.value as ShareSearchState).searchMode == SearchMode.SEARCH) 4 else 12))

            marginParams.setMarginStart(margin)
            marginParams.setMarginEnd(margin)
            ViewHooks.updateLayoutParams(this, marginParams)
            AssemLoader.load(this@VerticalContactListAssem) { optionLayoutId }
            // The container is handed to AssemLoader and inserted as header 0. ListEmpty reverses
            // this by unloading EditShareTopOptionAssem and removing all headers.
            addHeaderView(0, optionLayoutId)
            registerCell(EditShareSelectCell::class.java)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hide the soft keyboard once the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            })
            // Without an item animator, rebinding and decoration changes are drawn without item
            // animations.
            itemAnimator = null
        }

        // A SelectEvent rebinds every row.
        AssemEventBinder.subscribe(this, viewModelDelegate.value as AssemViewModel<*>, SelectEvent.INSTANCE, SubscribeConfigs.defaultConfig(), {
            contactListView?.adapter?.notifyDataSetChanged()
        }, 4)
        val viewModel = viewModelDelegate.value as AssemViewModel<*>
        // This selection subscription redraws only the decorations and leaves the row bindings
        // alone.
        selectSubscribe(viewModel, SelectSubscribeFilter.INSTANCE, SelectSubscribeEvent.INSTANCE, SubscribeConfigs.forReusedScene(viewModel.usedInReusedScene), null, { _, _ ->
            contactListView?.invalidateItemDecorations()
        })
        AssemEventBinder.subscribe(this, viewModelDelegate.value as AssemViewModel<*>, ScrollEvent.INSTANCE, SubscribeConfigs.defaultConfig(), {
            contactListView?.scrollToPosition(0)
        }, 4)
    }

    /**
     * Returns early when called before onViewCreated or when the root was not a
     * BulletinRecyclerView.
     */
    override fun ListEmpty() {
        val listView = contactListView
        if (listView == null) {
            return
        }

        listView.scrollToPosition(0)
        AssemLoader.unload(this, EditShareTopOptionAssem::class, null)
        listView.removeAllHeaderViews()

        // Resolves the decoration the same way onViewCreated did, so the instance that was added
        // is the one removed.
        val decoration = if (featureFlag < 0) {
            lazyDecoration!!.value as ItemDecoration
        } else {
            itemDecoration ?: ContactItemDecoration(this@VerticalContactListAssem).also { itemDecoration = it }
        }
        listView.removeItemDecoration(decoration)
    }
}
