/*
 * Draws one toolkit entry as a rounded tile with an icon and a name, and tapping it opens the
 * entry's schema as an ACTION_VIEW intent. It uses the same per-cell store setup as the profile
 * cell, where AbilityLookupConfig.MODE chooses between lazies and cached fields.
 * getBulletinViewModel exposes a BulletinProfileViewModel from that store, and a
 * PanelStateViewModel delegate is built for the host scope. The background and accessibility role
 * are set once per created view, while the icon, name and click target are set on each bind.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import abilityhost.AbilityHosts
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinToolkitModel
import common.AbilityHost
import common.AbilityLocator
import common.AbilityLookupConfig
import common.AccessibilityHelper
import common.AssemOwners
import common.AssemReceivers
import common.AssemScopeProvider
import common.AssemScopedCell
import common.CustomScopeVMFactory
import common.CustomVMScope
import common.DefaultVMFactory
import common.GlobalVMScope
import app.ui.GradientDrawableBuilder
import common.HostVMScope
import common.IconImageLoader
import app.ui.ScopeChecker
import common.ScopedViewModelLazy
import common.SelfVMScope
import common.UnitConverter
import common.ViewUtils
import online.lihon.tiktok.R

class BulletinProfileToolkitCell : PowerCell<BulletinToolkitModel>(), AssemScopedCell,
    AssemScopeProvider {

    /**
     * Used only when the mode is not negative.
     */
    var ability: BulletinCommonAbility? = null
    var cachedViewModelStore: ViewModelStore? = null

    // A negative mode resolves the ability and the store through lazies instead of the cached fields.
    val abilityLookupMode: Int = AbilityLookupConfig.MODE
    /**
     * Non-null only for a negative mode, and in that case the owner returns it instead of the
     * cached field.
     */
    val viewModelStoreLazy: Lazy<ViewModelStore>? =
        if (abilityLookupMode < 0) lazy { ViewModelStore() } else null
    val viewModelStoreOwnerLazy: Lazy<ViewModelStoreOwner> = lazy {
        object : ViewModelStoreOwner {
            override fun getViewModelStore(): ViewModelStore {
                viewModelStoreLazy?.let { return it.value }
                // Creates the store once and caches it, so repeated calls share one store.
                return cachedViewModelStore ?: ViewModelStore().also { cachedViewModelStore = it }
            }
        }
    }
    /**
     * Resolves the ability once for a negative mode and caches even a null result.
     */
    val abilityLazy: Lazy<BulletinCommonAbility?>? =
        if (abilityLookupMode < 0) {
            lazy {
                AbilityHosts.of(this)?.let {
                    AbilityLocator.find(it, BulletinCommonAbility::class.java, null)
                }
            }
        } else {
            null
        }

    /**
     * The store is chosen when the lazy is first read, through the owner lambda.
     */
    val bulletinViewModelLazy = ScopedViewModelLazy(
        BulletinProfileViewModel::class,
        { getScopeViewModelStoreOwner() },
        DefaultVMFactory(),
        AssemOwners.viewModelOwnerOf(this),
        AssemReceivers.receiverOf(this),
        { it },
        null,
        null,
        null
    )

    /**
     * The run block picks one AssemVMLazy based on the fixed scope, and the property delegates to
     * it, so the view model is created on first access.
     */
    private val panelStateVM: PanelStateViewModel by run {
        val vmScope: Any = HostVMScope
        val viewModelClass = PanelStateViewModel::class
        // The key is the class name, which gives one instance per class within a store.
        val viewModelKey = { viewModelClass.java.name }
        val viewModelLazy: AssemVMLazy<PanelStateViewModel>
        // Self scope: the cell's scoped store, with the cell acting as lifecycle owner, receiver,
        // host and scope.
        if (vmScope == SelfVMScope) {
            viewModelLazy = AssemVMLazy(
                { viewModelClass }, viewModelKey, { null },
                { getScopeViewModelStoreOwner() }, { this }, { this }, { it },
                { this }, null, { this }
            )
        } else if (vmScope is CustomVMScope) {
            // Custom scope: the real owner is resolved once from the cell's store owner.
            val ownerProvider = { getScopeViewModelStoreOwner() }
            val receiverProvider = { this }
            val customScope = vmScope
            val customClassProvider = { viewModelClass }
            // Every owner role below uses this single resolved owner.
            val ownerLazy = lazy { customScope.resolveOwner(ownerProvider()) }
            val storeOwnerProvider = { ownerLazy.value }
            val lifecycleOwnerProvider = { ownerLazy.value }
            val hostProvider = { ownerLazy.value }
            val parentProvider = { ownerLazy.value }
            val scopeProvider = { ownerLazy.value }
            viewModelLazy = AssemVMLazy(
                customClassProvider, viewModelKey, CustomScopeVMFactory(),
                storeOwnerProvider, lifecycleOwnerProvider, receiverProvider, { it },
                hostProvider, parentProvider, scopeProvider
            )
        } else if (vmScope == vmScope) {
            // Takes the same arguments as the Self branch.
            viewModelLazy = AssemVMLazy(
                { viewModelClass }, viewModelKey, { null },
                { getScopeViewModelStoreOwner() }, { this }, { this }, { it },
                { this }, null, { this }
            )
        } else {
            // Any scope other than Global fails while the delegate is being set up, which happens
            // when the cell is constructed.
            if (vmScope != GlobalVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
            }
            // The Global branch passes null for both the host and parent providers.
            viewModelLazy = AssemVMLazy(
                { viewModelClass }, viewModelKey, { null },
                { getScopeViewModelStoreOwner() }, { this }, { this }, { it },
                null, null, { this }
            )
        }
        viewModelLazy
    }

    val backgroundView by lazy { itemView.findViewById<View>(R.id.background) }
    val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.icon) }
    val nameView by lazy { itemView.findViewById<TextView>(R.id.name) }

    override fun getAbilityHost(): AbilityHost? = AbilityHosts.of(this)

    override fun getScopeViewModelStoreOwner(): ViewModelStoreOwner = viewModelStoreOwnerLazy.value

    /**
     * The first call creates the view model in the cell's own store.
     */
    fun getBulletinViewModel(): BulletinProfileViewModel = bulletinViewModelLazy.value

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Built once per created view rather than on each bind. The fill comes from the
        // toolkitItemBackground theme attribute.
        backgroundView.background = GradientDrawableBuilder().apply {
            fillColorRes = R.attr.toolkitItemBackground
            // A radius of 22 dp is converted to pixels before the drawable is built.
            cornerRadius = UnitConverter.dp(22)
        }.build(itemView.context)
        // Accessibility services announce the tile as a button.
        AccessibilityHelper.setNodeInfo(itemView) { it.className = Button::class.java.name }
    }

    override fun onBindItemView(item: BulletinToolkitModel) {
        super.onBindItemView(item)
        // The icon and name are refreshed on each bind, because recycled cells show different
        // entries.
        IconImageLoader.load(iconView, item.iconUrlModel, null)
        nameView.text = item.name
        // The tap uses the schema of the last bound item and the item view's context.
        ViewUtils.setClickListener(View.OnClickListener {
            itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.schema)))
        }, itemView)
    }

    /**
     * Checks against the same single scope that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun getLayoutId(): Int = R.layout.bulletin_profile_toolkit_cell

    /**
     * Builds a new one-element list on every call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

}
