/*
 * Binds a bulletin emoji detail item to a list row: it loads the user's avatar, fills the nickname
 * and label, and shows or hides a removal control and the label based on item flags and whether
 * the profile view model reports an active subscription. Click handlers set up in
 * onItemViewCreated send avatar taps to the profile view model, row taps to removeItem and label
 * taps to the select emoji sheet ability. removeItem drops the item from the list view model's
 * list and then opens the sheet through the fragment's ability host. All view models resolve
 * against one store owner whose store is created on first use.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ActivityVMScope
import app.ui.AssemVMFactory
import app.ui.BulletinEmojiDetailItem
import app.ui.CustomVMScope
import app.ui.DefaultArgumentsProvider
import app.ui.DefaultVMScope
import app.ui.EmojiDetailListState
import app.ui.EmptyArgumentsProvider
import app.ui.ImageLoader
import app.ui.ImageTarget
import app.ui.ItemRemovedCallback
import app.ui.LazyAbilityConfig
import app.ui.LifecycleResolver
import app.ui.OwnerResolver
import app.ui.ParentVMScope
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ScopedViewModelLazy
import app.ui.UrlModelConverter
import app.ui.ViewHelper
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinSelectEmojiSheetScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinSelectEmojiSheetAbility

import online.lihon.tiktok.R

import scopes.FragmentScopes

/**
 * A cell showing a user's avatar, nickname and emoji label in the bulletin emoji detail list.
 */
class BulletinEmojiDetailContentCell : PowerCell<BulletinEmojiDetailItem>(), ScopedCell, ScopeProvider {
    /**
     * Filled by getSelectEmojiSheetAbility when lazyMode is not negative; a null lookup is stored
     * as null, so the lookup runs again on the next call.
     */
    var cachedAbility: BulletinSelectEmojiSheetAbility? = null
    /**
     * Stays null until storeOwner is first read, then holds the one store shared by every view
     * model of this cell.
     */
    var cellViewModelStore: ViewModelStore? = null
    /**
     * Set once, under the cell's lock, by getDefaultViewModelProviderFactory.
     */
    var viewModelFactory: AssemVMFactory? = null
    var cachedAbilityHost: AbilityHost? = null
    var scopeNode: ScopeNode? = null

    // A negative mode resolves abilities through the lazies below instead of the cached field.
    val lazyMode: Int = LazyAbilityConfig.mode

    val emptyLazy: Lazy<Any?>? = if (lazyMode < 0) lazy { null } else null

    val storeOwnerLazy: Lazy<ViewModelStoreOwner> = lazy {
        // The owner reads the field each time it is asked, so the store it creates is reused for
        // the cell's whole life.
        ViewModelStoreOwner { cellViewModelStore ?: ViewModelStore().also { cellViewModelStore = it } }
    }

    /**
     * The scope is fixed to DefaultVMScope, so the third branch is taken. The other branches show
     * how ParentVMScope, CustomVMScope and ActivityVMScope are handled, and any other scope
     * throws.
     */
    private val vm: BulletinEmojiDetailListViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = BulletinEmojiDetailListViewModel::class
        // The key is the fully qualified class name, so every lookup in the same store returns the
        // same instance.
        val keyFactory: () -> String = { viewModelClass.java.name }
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when {
            scope == ParentVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { null },
                { storeOwner }, { this }, { defaultViewModelProviderFactory },
                argumentsAcceptor, { this }, null, { this },
            )
            scope is CustomVMScope -> {
                val ownerProvider = { storeOwner }
                val factoryProvider = { defaultViewModelProviderFactory }
                val customScope = scope
                val classProvider = { viewModelClass }
                // A custom scope resolves its owner once from storeOwner, and every provider
                // reuses that owner.
                val scopedOwner = lazy { customScope.getOwner(ownerProvider()) }
                AssemVMLazy(
                    classProvider, keyFactory, EmptyArgumentsProvider(),
                    { scopedOwner.value }, { scopedOwner.value }, factoryProvider,
                    argumentsAcceptor, { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value },
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { null },
                { storeOwner }, { this }, { defaultViewModelProviderFactory },
                argumentsAcceptor, { this }, null, { this },
            )
            else -> {
                if (scope != ActivityVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, { null },
                    { storeOwner }, { this }, { defaultViewModelProviderFactory },
                    argumentsAcceptor, null, null, { this },
                )
            }
        }
    }

    /**
     * Only built in negative lazy mode. It reads abilityHostLazy, which is declared below it, so
     * its value must not be read during construction.
     */
    val selectEmojiSheetAbilityLazy: Lazy<BulletinSelectEmojiSheetAbility?>? = if (lazyMode < 0) lazy {
        abilityHostLazy?.value?.let { AbilityLocator.find(it, BulletinSelectEmojiSheetAbility::class.java, null) }
    } else null

    val abilityHostLazy: Lazy<AbilityHost?>? = if (lazyMode < 0) lazy { FragmentScopes.getAbilityHost(this) } else null

    /**
     * Both scoped lazies take storeOwner, so these view models also live in the cell's own store.
     */
    val profileViewModelLazy = ScopedViewModelLazy(
        BulletinProfileViewModel::class, { storeOwner }, DefaultArgumentsProvider(),
        OwnerResolver.resolve(this), LifecycleResolver.resolve(this), { it }, null, null, null,
    )

    val emojiDetailViewModelLazy = ScopedViewModelLazy(
        BulletinEmojiDetailViewModel::class, { storeOwner }, DefaultArgumentsProvider(),
        OwnerResolver.resolve(this), LifecycleResolver.resolve(this), { it }, null, null, null,
    )

    /**
     * Looks up the host anew on each call, with no caching.
     */
    override fun getAbilityHost(): AbilityHost? = FragmentScopes.getAbilityHost(this)

    override val storeOwner: ViewModelStoreOwner
        get() = storeOwnerLazy.value

    // Removes the current item from the list and hands its emoji to the select emoji sheet ability.
    fun removeItem() {
        val currentItem = item
        // The same condition that makes the d7n control visible in onBindItemView, so removal only
        // works when that control is shown.
        if (currentItem != null && currentItem.removable && profileViewModelLazy.value.isActiveSubscription()) {
            val itemToRemove = item
            if (itemToRemove != null) {
                val listViewModel = vm
                // The cast requires the list view model's state to be an EmojiDetailListState,
                // otherwise it throws ClassCastException.
                val state = listViewModel.getState_2() as EmojiDetailListState
                val items = state.listState.list
                if (items != null) {
                    // A copy keeps the old state's list unchanged; remove drops the first equal
                    // element, so removing B from [A, B, C] leaves [A, C].
                    val newItems = ArrayList(items)
                    newItems.remove(itemToRemove)
                    // The new list goes both to listSetItems and into listState, so the two hold
                    // the same contents.
                    listViewModel.listSetItems(newItems)
                    listViewModel.setState { copy(listState = listState.copy(list = newItems)) }
                }
                // The sheet is still offered when the list was null, and the host is looked up
                // here directly rather than through getSelectEmojiSheetAbility.
                val host = FragmentScopes.getAbilityHost(this)
                if (host != null) {
                    val ability = AbilityLocator.find(host, BulletinSelectEmojiSheetAbility::class.java, null)
                    ability?.showSelectEmojiSheet(itemToRemove.label, ItemRemovedCallback(this, itemToRemove))
                }
            }
        }
    }

    fun getSelectEmojiSheetAbility(): BulletinSelectEmojiSheetAbility? {
        // Negative mode reads the shared lazy; here the !! relies on the lazy being built whenever
        // lazyMode is below zero.
        if (lazyMode < 0) {
            return selectEmojiSheetAbilityLazy!!.value
        }
        var ability = cachedAbility
        if (ability == null) {
            val host = FragmentScopes.getAbilityHost(this)
            ability = null
            if (host != null) {
                ability = AbilityLocator.find(host, BulletinSelectEmojiSheetAbility::class.java, null)
            }
            cachedAbility = ability
        }
        return ability
    }

    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(BulletinSelectEmojiSheetScope::class.java, BulletinFragmentScope::class.java),
        )
    }

    /**
     * Double-checked creation: the first factory built is stored and returned by every later call.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    // Pairs the list view model class with its constructor and passes the
                    // superclass factory along with it.
                    val creators = arrayOf<Any>(
                        BulletinEmojiDetailListViewModel::class.java,
                        { BulletinEmojiDetailListViewModel() },
                    )
                    return AssemVMFactory(creators, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        // Not null here, because the field was read as non-null either before or inside the lock.
        return factory!!
    }

    override val layoutId: Int
        get() = R.layout.a72

    /**
     * Lists the same two scope classes that checkParentScope verifies.
     */
    override fun getParentScopes(): MutableList<Class<*>> =
        mutableListOf(BulletinSelectEmojiSheetScope::class.java, BulletinFragmentScope::class.java)

    override fun onBindItemView(item: BulletinEmojiDetailItem) {
        super.onBindItemView(item)
        // Everything below depends on avatarThumb, so a null avatar leaves the nickname, label and
        // visibility from a previous bind in place.
        val avatarThumb: UrlModel? = item.user.avatarThumb
        if (avatarThumb != null) {
            val request = ImageLoader.load(UrlModelConverter.convert(avatarThumb))
            request.into(itemView.findViewById<ImageTarget>(R.id.d7m))
            ViewHelper.display(request)
            val nicknameView = itemView.findViewById<TextView>(R.id.d7p)
            val nickname = item.user.nickname
            // A null nickname is shown as empty text.
            nicknameView.text = nickname ?: ""
            itemView.findViewById<TextView>(R.id.d7o).text = item.label
            // Visibility 0 is View.VISIBLE; the control appears only for removable items under an
            // active subscription.
            if (item.removable && profileViewModelLazy.value.isActiveSubscription()) {
                ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.d7n))
            } else {
                ViewUtils.hide(itemView.findViewById<View>(R.id.d7n))
            }
            // A hidden label returns early; otherwise the label is shown again, which undoes a
            // hide from an earlier bind.
            if (!item.showLabel) {
                ViewUtils.hide(itemView.findViewById<View>(R.id.d7o))
                return
            }
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.d7o))
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Each view is null-checked, so a layout without one of these ids simply gets no listener.
        val avatarView = itemView.findViewById<SmartAvatarImageView>(R.id.d7m)
        if (avatarView != null) {
            // Listeners are set once per view but read item when clicked, so they follow whatever
            // item was bound last.
            ViewHelper.setAvatarClickListener(avatarView) {
                profileViewModelLazy.value.startActiveFriendsProfilePage()
            }
        }
        val contentLayout = itemView.findViewById<LinearLayout>(R.id.d7q)
        if (contentLayout != null) {
            ViewHelper.setLayoutClickListener(contentLayout) {
                removeItem()
            }
        }
        val labelView = itemView.findViewById<TuxTextView>(R.id.d7o)
        if (labelView != null) {
            // A label tap opens the sheet without removing the item and without checking removable
            // or the subscription.
            ViewHelper.setTextClickListener(labelView) {
                val currentItem = item
                if (currentItem != null) {
                    getSelectEmojiSheetAbility()?.showSelectEmojiSheet(
                        currentItem.label,
                        ItemRemovedCallback(this, currentItem),
                    )
                }
            }
        }
    }
}
