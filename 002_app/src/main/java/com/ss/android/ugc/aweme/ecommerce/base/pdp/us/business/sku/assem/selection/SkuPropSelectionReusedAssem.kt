/*
 * A list card that shows SKU property selection and connects it to the surrounding page scopes. It
 * lazily creates a PdpSkuPropSelectionViewModel through a cached factory that builds it with the
 * fragment-scope ability host. When attached to a scope node, vN registers that view model as the
 * ButtonActionCallback of the title scope and as the PropSelectionListener of the value selection
 * scope; hb removes both. Abilities that other code binds onto this card are kept in two fields
 * and also forwarded to AbilityBinder. bindData shifts the content view by the negated vertical
 * padding before handing the item to the base card.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityScopeOwner
import app.ui.AssemUtils
import app.ui.AssemViewModelDefaults
import app.ui.AssemViewModelLazy
import app.ui.AssemViewModelStores
import app.ui.ButtonActionCallback
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.PdpSkuPropSelectionStateDefaults
import app.ui.PropItem
import app.ui.PropSelectionListener
import app.ui.ScopeNode
import app.ui.ScopeUtils
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelScope
import app.ui.ViewOffsetUtils
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.shared.SkuPropTitleActionScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListCardReusedAssem
import online.lihon.tiktok.R

class SkuPropSelectionReusedAssem : PdpBodyListCardReusedAssem(), AbilityScopeOwner, AbilityHost {

    /**
     * The store owner comes from AssemViewModelStores, and the class name serves as key, so
     * repeated lookups from this card reuse one instance that starts from the default initial
     * state.
     */
    val viewHolderVM: PdpSkuPropSelectionViewModel by run {
        val viewModelClass = PdpSkuPropSelectionViewModel::class
        AssemViewModelLazy.create(
            this,
            AssemViewModelStores.ownerOf(this, viewModelClass),
            ViewModelScope,
            AssemViewModelDefaults.ARGUMENTS,
            { viewModelClass.java.name },
            null,
            PdpSkuPropSelectionStateDefaults.INITIAL,
        )
    }

    /**
     * Set in onViewCreated; until then bindData skips the offset calls.
     */
    private var contentView: View? = null
    private var cachedFactory: ViewModelFactoryCache? = null

    private var buttonActionCallback: ButtonActionCallback? = null
    private var propSelectionListener: PropSelectionListener? = null

    /**
     * Both filled on the first fragmentScope call and reused afterwards.
     */
    private var scopeNode: ScopeNode? = null
    private var cachedFragmentScope: AbilityHost? = null

    /**
     * Only the two ability types held in fields are answered; any other class yields null.
     */
    override fun getAbility(clazz: Class<*>): Any? =
        when (clazz) {
            ButtonActionCallback::class.java -> buttonActionCallback
            PropSelectionListener::class.java -> propSelectionListener
            else -> null
        }

    override fun bindAbility(ability: Any?, clazz: Class<*>) {
        when (clazz) {
            ButtonActionCallback::class.java -> buttonActionCallback = ability as ButtonActionCallback?
            PropSelectionListener::class.java -> propSelectionListener = ability as PropSelectionListener?
        }
        AbilityBinder.bind(this, ability, clazz)
    }

    /**
     * Clears the field for that type even if the instance passed differs from the one stored.
     */
    override fun unbindAbility(ability: Any?, clazz: Class<*>) {
        when (clazz) {
            ButtonActionCallback::class.java -> buttonActionCallback = null
            PropSelectionListener::class.java -> propSelectionListener = null
        }
        AbilityBinder.unbind(this, ability, clazz)
    }

    /**
     * Load listeners are ignored; nothing is ever notified.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun bindData(data: Any?) {
        val propItem = data as PropItem
        // Index 3 of the padding list is read as top and index 1 as bottom. For padding [0, 8, 0,
        // 12], the top is 12dp and the bottom is 8dp. Missing entries count as 0.
        val margin = propItem.rendererInfo?.style?.padding
        val paddingTop = DimenUtils.dpToPx(DpConverter.dp(margin?.getOrNull(3) ?: 0f))
        val paddingBottom = DimenUtils.dpToPx(DpConverter.dp(margin?.getOrNull(1) ?: 0f))
        // Offsets are the negated padding, so that example moves the view by -12dp at the top and
        // -8dp at the bottom, in pixels.
        contentView?.let { ViewOffsetUtils.setTopOffset(-paddingTop, it) }
        contentView?.let { ViewOffsetUtils.setBottomOffset(-paddingBottom, it) }
        super.bindData(propItem)
    }

    override fun unbindData(data: Any?) {
        // no-op
    }

    /**
     * Resolves the scope node and the PdpFragmentScope host on first use, then memoizes both.
     */
    fun fragmentScope(): AbilityHost {
        var host = cachedFragmentScope
        if (host == null) {
            var node = scopeNode
            if (node == null) {
                node = ScopeUtils.scopeNodeOf(this)
                scopeNode = node
            }
            host = ScopeUtils.findAbilityHost(node, arrayOf(PdpFragmentScope::class.java))
            cachedFragmentScope = host
        }
        return host
    }

    /**
     * The super factory is fetched on every call, even when a cached factory is returned.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        cachedFactory?.let { return it }
        synchronized(this) {
            // Checked again under the lock so concurrent first callers end up sharing one factory.
            cachedFactory?.let { return it }
            // Pairs the view model class with a constructor lambda that injects fragmentScope(),
            // alongside the default factory.
            return ViewModelFactoryCache(
                arrayOf<Any>(
                    PdpSkuPropSelectionViewModel::class.java,
                    { PdpSkuPropSelectionViewModel(fragmentScope()) }
                ),
                defaultFactory
            ).also { cachedFactory = it }
        }
    }

    /**
     * The scopes this card provides to its children.
     */
    override fun getScopes(): List<Class<*>> {
        return mutableListOf(
            SkuPropTitleActionScope::class.java,
            SkuPropValueSelectionActionScope::class.java
        )
    }

    override fun checkParentScope() {
        ScopeUtils.checkParentScopes(
            this,
            arrayOf(
                PdpFragmentScope::class.java,
                SkuPropTitleActionScope::class.java,
                SkuPropValueSelectionActionScope::class.java
            )
        )
    }

    override fun getParentScopes(): List<Class<*>> {
        // Copies the parent list before appending, so the base class list is not modified.
        return ArrayList<Class<*>>(super.getParentScopes()).also { scopes ->
            scopes.add(PdpFragmentScope::class.java)
            scopes.add(SkuPropTitleActionScope::class.java)
            scopes.add(SkuPropValueSelectionActionScope::class.java)
        }
    }

    override fun vN(scope: ScopeNode) {
        // Both target hosts must exist in the given scope; requireAbilityHost is used for each
        // lookup.
        ScopeUtils.requireAbilityHost(scope, arrayOf(SkuPropTitleActionScope::class.java)).bindAbility(viewHolderVM, ButtonActionCallback::class.java)
        ScopeUtils.requireAbilityHost(scope, arrayOf(SkuPropValueSelectionActionScope::class.java)).bindAbility(viewHolderVM, PropSelectionListener::class.java)
    }

    override fun hb(scope: ScopeNode) {
        // Mirrors vN, unbinding the same view model from the same two scopes.
        ScopeUtils.requireAbilityHost(scope, arrayOf(SkuPropTitleActionScope::class.java)).unbindAbility(viewHolderVM, ButtonActionCallback::class.java)
        ScopeUtils.requireAbilityHost(scope, arrayOf(SkuPropValueSelectionActionScope::class.java)).unbindAbility(viewHolderVM, PropSelectionListener::class.java)
    }

    override fun dr(): Int = R.layout.b0_

    override fun onViewCreated(view: View) {
        contentView = view.findViewById(R.id.wma)
        AssemUtils.attach(this, null) {
        }
    }
}
