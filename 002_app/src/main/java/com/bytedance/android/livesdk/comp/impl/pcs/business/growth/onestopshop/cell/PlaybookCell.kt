/*
 * Shows one playbook as a row with a cover image, a title and a description, and makes the whole
 * row clickable. onCreateItemView inflates the layout once and keeps its three child views in
 * fields. onBindItemView runs for each item the list gives this cell: it sets the image to a fixed
 * 60 by 80 dp box, loads the cover into that box with rounded corners, fills in both texts and
 * attaches the click listener. A OneStopPageVM delegate is built through AssemVMLazy when the cell
 * is created, using providers chosen by scope.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell

import X.ActivityScope
import X.AssemConfig
import X.DefaultScope
import X.DefaultViewModelFactory
import X.DimensionUtils
import X.DimensionUtils2
import X.FragmentScope
import X.ImageLoader3
import X.ItemClickListener
import X.PlaybookActivityVmClass
import X.PlaybookActivityVmFactory
import X.PlaybookActivityVmHost
import X.PlaybookActivityVmLifecycle
import X.PlaybookActivityVmOwner
import X.PlaybookActivityVmState
import X.PlaybookActivityVmStore
import X.PlaybookConfigVmClass
import X.PlaybookConfigVmFactory
import X.PlaybookConfigVmHost
import X.PlaybookConfigVmLifecycle
import X.PlaybookConfigVmOwner
import X.PlaybookConfigVmState
import X.PlaybookConfigVmStore
import X.PlaybookDefaultVmClass
import X.PlaybookDefaultVmHost
import X.PlaybookDefaultVmLifecycle
import X.PlaybookDefaultVmOwner
import X.PlaybookDefaultVmState
import X.PlaybookDefaultVmStore
import X.PlaybookFragmentLookup
import X.PlaybookFragmentOwnerInitializer
import X.PlaybookFragmentVmClass
import X.PlaybookFragmentVmExtras
import X.PlaybookFragmentVmFactory
import X.PlaybookFragmentVmHost
import X.PlaybookFragmentVmLifecycle
import X.PlaybookFragmentVmOwner
import X.PlaybookFragmentVmStore
import X.PlaybookItem
import X.PlaybookVmArgumentsProvider
import X.PlaybookVmKeyProvider
import X.StyledTextView
import X.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class PlaybookCell : PowerCell<PlaybookItem>() {

    // The view model lazy is built for the configured scope; unsupported scopes are rejected.
    private val vm: OneStopPageVM by run {
        // The key provider and the arguments provider are built once and every branch shares them;
        // only the class, state, owner, store, lifecycle, factory and host providers change with
        // the scope.
        val scope: Any = AssemConfig
        val vmClass = OneStopPageVM::class
        val keyProvider = PlaybookVmKeyProvider(vmClass)
        val argumentsProvider = PlaybookVmArgumentsProvider()
        when {
            scope == ActivityScope -> AssemVMLazy(
                PlaybookActivityVmClass(vmClass), keyProvider, PlaybookActivityVmState(),
                PlaybookActivityVmOwner(this), PlaybookActivityVmStore(this), PlaybookActivityVmLifecycle(this),
                argumentsProvider, PlaybookActivityVmFactory(this), null, PlaybookActivityVmHost(this)
            )
            scope is FragmentScope -> {
                val fragmentLookup = PlaybookFragmentLookup(this)
                val lifecycle = PlaybookFragmentVmLifecycle(this)
                val fragmentVmClass = PlaybookFragmentVmClass(vmClass)
                // All five fragment providers share this Kotlin lazy, so the fragment lookup runs
                // once, when any of them first needs the owner, and not while the delegate is
                // being built.
                val owner = lazy(PlaybookFragmentOwnerInitializer(scope, fragmentLookup))
                val ownerProvider = PlaybookFragmentVmOwner(owner)
                val storeProvider = PlaybookFragmentVmStore(owner)
                val factoryProvider = PlaybookFragmentVmFactory(owner)
                val extrasProvider = PlaybookFragmentVmExtras(owner)
                val hostProvider = PlaybookFragmentVmHost(owner)
                // This is the only branch that passes a DefaultViewModelFactory in the third slot
                // and a non-null extras provider.
                AssemVMLazy(
                    fragmentVmClass, keyProvider, DefaultViewModelFactory(), ownerProvider, storeProvider,
                    lifecycle, argumentsProvider, factoryProvider, extrasProvider, hostProvider
                )
            }
            scope == AssemConfig -> AssemVMLazy(
                PlaybookConfigVmClass(vmClass), keyProvider, PlaybookConfigVmState(),
                PlaybookConfigVmOwner(this), PlaybookConfigVmStore(this), PlaybookConfigVmLifecycle(this),
                argumentsProvider, PlaybookConfigVmFactory(this), null, PlaybookConfigVmHost(this)
            )
            else -> {
                // The run block is evaluated while the cell is being initialised to produce the
                // delegate, so an unsupported scope throws when the cell is constructed, not when
                // vm is first read.
                if (scope != DefaultScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // The default scope passes null for both the factory provider and the extras
                // provider.
                AssemVMLazy(
                    PlaybookDefaultVmClass(vmClass), keyProvider, PlaybookDefaultVmState(),
                    PlaybookDefaultVmOwner(this), PlaybookDefaultVmStore(this), PlaybookDefaultVmLifecycle(this),
                    argumentsProvider, null, null, PlaybookDefaultVmHost(this)
                )
            }
        }
    }

    /**
     * These are assigned once in onCreateItemView and reused on every bind; findViewById returns
     * null when an id is missing, and the null-safe calls in onBindItemView then skip that view.
     */
    var imageView: ImageView? = null
    var titleView: StyledTextView? = null
    var subtitleView: StyledTextView? = null

    /**
     * Inflates the row and looks up its child views once, so each bind only reuses the stored
     * references.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val view = inflateItemView(parent, R.layout.h21)
        titleView = view.findViewById(R.id.rlc)
        imageView = view.findViewById(R.id.rlb)
        subtitleView = view.findViewById(R.id.rla)
        return view
    }

    override fun onBindItemView(item: PlaybookItem) {
        super.onBindItemView(item)

        // The same pixel sizes go to the view's layout params and to the image request, so the
        // request asks for exactly the box the view fills.
        val width = DimensionUtils2.dpToPx(60)
        val height = DimensionUtils2.dpToPx(80)

        // The existing layout params are changed in place and then passed back through
        // ViewUtils.applyLayoutParams.
        val layoutParams = imageView?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width
            layoutParams.height = height
        }
        imageView?.let { ViewUtils.applyLayoutParams(it, layoutParams) }

        val itemView = this.itemView
        // The cover URL is wrapped in an ImageModel for the loader, and the corner radius of 8 dp
        // is converted to pixels before it is set.
        val request = ImageLoader3.get().load(ImageModel.genBy(item.coverUrl))
        request.roundCorners(DimensionUtils.toPx(8))
        request.width = width
        request.height = height
        request.resizeEnabled = true
        request.into(imageView)
        // Both texts are replaced on every bind, so a reused cell does not keep the previous
        // item's title or description.
        titleView?.text = item.title
        subtitleView?.text = item.description
        // The listener is created again on each bind with the current item and this cell, and it
        // covers the whole item view.
        ViewUtils.setOnClick(ItemClickListener(item, this), itemView)
    }
}
