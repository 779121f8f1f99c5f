/*
 * Base list cell for action bar items. It gets an ActionBarViewModel for itself, reports its
 * item's binding and window attachment to that view model and to the item's callbacks, and styles
 * its item view once when it is created. onBindItemView sets a click listener that runs the item's
 * action and then reports the binding again. The view model comes from
 * getDefaultViewModelProviderFactory, which builds and caches, once, a factory that pairs the
 * ActionBarViewModel class and a constructor lambda with the superclass factory.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.list

import android.animation.AnimatorInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityBinder
import app.ui.ActionBarModel
import app.ui.AttrResolver
import app.ui.BubbleBackgroundHelper
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ui.HostVMScope
import app.ui.ItemVMScope
import app.ui.StateInitializer
import app.ui.StreakPetEvent
import app.ui.SurfaceType
import app.ui.ViewModelFactoryCache
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import online.lihon.tiktok.R

/**
 * Base class of cells that render action bars.
 *
 * @see ActionBarViewModel
 * @see ActionBarModel
 */
public abstract class ActionBarCell<T : ActionBarModel> : PowerCell<T>() {

    // The view model is looked up according to the scope it is bound to.
    private val actionBarVM: ActionBarViewModel by run {
        // The scope is fixed to DefaultVMScope, so when the cell is constructed the `when` below
        // picks the DefaultVMScope branch. The view model itself is only resolved the first time
        // actionBarVM is read.
        val scope: Any = DefaultVMScope
        val viewModelClass = ActionBarViewModel::class
        // The key is the class name, so each owner holds at most one ActionBarViewModel under that
        // key.
        val keyFactory = { viewModelClass.java.name }
        val hookStateProducer = { null }
        when {
            scope == HostVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@ActionBarCell },
                { this@ActionBarCell },
                { defaultViewModelProviderFactory },
                hookStateProducer,
                { this@ActionBarCell },
                null,
                { this@ActionBarCell }
            )
            scope is CustomVMScope -> {
                val ownerProducer = { this@ActionBarCell }
                val factoryProducer = { defaultViewModelProviderFactory }
                // The custom scope resolves its owner once, lazily, and every owner producer
                // shares that result.
                val scopedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    StateInitializer(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    factoryProducer,
                    hookStateProducer,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value }
                )
            }
            // The cell is the owner in every slot here, and its own cached factory below supplies
            // the instance.
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@ActionBarCell },
                { this@ActionBarCell },
                { defaultViewModelProviderFactory },
                hookStateProducer,
                { this@ActionBarCell },
                null,
                { this@ActionBarCell }
            )
            scope == ItemVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@ActionBarCell },
                { this@ActionBarCell },
                { defaultViewModelProviderFactory },
                hookStateProducer,
                null,
                null,
                { this@ActionBarCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    open fun bindActionItem() {
        // A cell with no item does nothing. Otherwise the view model gets the item and position
        // first, and is then told that binding has finished.
        item?.apply {
            actionBarVM.bindItem(this, bindingAdapterPosition)
            actionBarVM.notifyBound()
            absoluteAdapterPosition
            // The callback is optional. The event bundles the item, its binding position and this
            // cell's view.
            bindCallback?.invoke(
                StreakPetEvent(
                    item = this,
                    position = bindingAdapterPosition,
                    itemView = itemView
                )
            )
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        item?.apply {
            // This runs on every attach to the window, so one binding can report several
            // attachments.
            actionBarVM.attachItem(this, bindingAdapterPosition)
            absoluteAdapterPosition
            attachCallback?.invoke(
                StreakPetEvent(
                    item = this,
                    position = bindingAdapterPosition,
                    itemView = itemView
                )
            )
        }
    }

    override fun onBindItemView(item: T) {
        super.onBindItemView(item)
        // A null action passes a null listener, so items without an action get no click handling
        // from here.
        ViewUtils.setClickListener(
            item.action?.let { action ->
                View.OnClickListener { view ->
                    action.onClick(view)
                    // After the action runs, the binding is reported again, so the view model and
                    // bindCallback also see each click.
                    bindActionItem()
                }
            },
            itemView
        )
    }

    /** Factory built on first use and reused afterwards. */
    @JvmField
    var cachedViewModelFactory: ViewModelFactoryCache? = null

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The superclass factory is fetched on every call because a newly built cache needs it as
        // its fallback.
        val originalFactory = super.getDefaultViewModelProviderFactory()
        // Double-checked: the fast path returns the cached factory. The second check inside the
        // lock stops two threads from each building a factory.
        cachedViewModelFactory?.also { return it }
        return synchronized(this) {
            cachedViewModelFactory?.also { return it }
            ViewModelFactoryCache(
                arrayOf<Any>(ActionBarViewModel::class.java, { ActionBarViewModel() }),
                originalFactory
            ).also { cachedViewModelFactory = it }
        }
    }

    override fun onItemViewCreated() {
        // For example, with the flag off the width is 0 and the colour is 0, so neither branch
        // below adds a stroke.
        val borderWidth = if (FeatureFlags.enabled) 1 else 0
        // An attribute that cannot be resolved falls back to colour 0.
        val borderColor =
            if (borderWidth > 0) AttrResolver.resolveColor(R.attr.a0q, itemView.context) ?: 0 else 0
        // This is null when there is no current fragment, the host has no ChatRoomScope, or the
        // ability found is not an IChatWallpaperAbility.
        val wallpaperAbility = (currentFragment
            ?.let { AbilityBinder.findScope(FragmentUtils.findHost(it, null), ChatRoomScope::class.java) }
            ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility)
        if (wallpaperAbility != null) {
            // With a wallpaper ability, the helper draws the bubble using the same 16 dp corner
            // radius and border as the plain background below.
            BubbleBackgroundHelper.bindBubble(
                itemView,
                wallpaperAbility,
                SurfaceType.INPUT_BUBBLE,
                DpConverter.dpToPx(16),
                borderColor,
                borderWidth
            )
        } else {
            itemView.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a25
                radius = DpConverter.dpToPx(16)
                if (borderWidth > 0) {
                    strokeWidth = borderWidth
                    strokeColorAttr = R.attr.a0q
                }
            }.build(itemView.context)
        }
        // A failure to load the animator is swallowed, which leaves the view's previous
        // stateListAnimator in place.
        runCatching {
            itemView.stateListAnimator = AnimatorInflater.loadStateListAnimator(itemView.context, R.drawable.cak)
        }
    }
}
