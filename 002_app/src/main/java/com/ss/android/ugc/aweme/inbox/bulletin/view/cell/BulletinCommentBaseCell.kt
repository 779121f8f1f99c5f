/*
 * Base cell for bulletin comment rows that gives subclasses the fragment-scoped common and comment
 * abilities, a creator flag and a view-model owner. Each value is resolved on first use, either
 * through a lazy delegate or through a nullable cache field. lazyMode is read once at construction
 * and decides which. Abilities are looked up by class in the cell's fragment scope, and the scope
 * checks expect that scope to sit under the bulletin fragment and emoji-cell scopes.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.BulletinCommentItem
import app.ui.CellHostProvider
import app.ui.CellViewModelLazy
import app.ui.FeatureFlags
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewModelOwnerProvider
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinEmojiCellScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import scopes.FragmentScopes

internal open class BulletinCommentBaseCell<T : BulletinCommentItem> : PowerCell<T>(),
    ScopedCell,
    ScopeProvider {
    var cachedCommonAbility: BulletinCommonAbility? = null
    var cachedCommentAbility: BulletinCommentAbility? = null
    var viewModelStore: ViewModelStore? = null
    var cachedCommonFlagEnabled: Boolean? = null

    // A negative mode resolves values through lazy delegates; otherwise they are cached in plain fields
    val lazyMode = FeatureFlags.lazyInitMode
    val viewModelStoreLazy: Lazy<ViewModelStore>? =
        if (lazyMode < 0) lazy { ViewModelStore() } else null
    /**
     * The item view's context is cast, so it has to implement ViewModelStoreOwner, or the first
     * read throws ClassCastException.
     */
    val viewModelStoreOwnerLazy = lazy { itemView.context as ViewModelStoreOwner }
    val commonAbilityLazy: Lazy<BulletinCommonAbility?>? = if (lazyMode < 0) lazy {
        FragmentScopes.scopeOf(this)?.let { AbilityLocator.find(it, BulletinCommonAbility::class.java, null) }
    } else null
    val commentAbilityLazy: Lazy<BulletinCommentAbility?>? = if (lazyMode < 0) lazy {
        FragmentScopes.scopeOf(this)?.let { AbilityLocator.find(it, BulletinCommentAbility::class.java, null) }
    } else null
    /**
     * Resolved through viewModelStoreOwner, so it depends on the same context cast.
     */
    private val viewModel: BulletinProfileViewModel by CellViewModelLazy(
        BulletinProfileViewModel::class,
        { viewModelStoreOwner },
        AssemVMFactory(),
        ViewModelOwnerProvider.from(this),
        CellHostProvider.from(this),
        { },
        null,
        null,
        null
    )
    val commonFlagEnabledLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        commonAbility?.isCreator == true
    } else null

    final override val scope: AbilityHost?
        get() = FragmentScopes.scopeOf(this)

    final override val parentScopes: List<Class<out AbilityHost?>?>
        get() = arrayListOf(BulletinFragmentScope::class.java, BulletinEmojiCellScope::class.java)

    final override val viewModelStoreOwner: ViewModelStoreOwner
        get() = viewModelStoreOwnerLazy.value

    /**
     * In the field branch a null result is not cached, so a missing ability is searched for again
     * on the next read. The lazy branch keeps its first result, null included.
     */
    val commonAbility: BulletinCommonAbility?
        get() {
            if (lazyMode < 0) {
                return commonAbilityLazy!!.value
            }
            var ability = cachedCommonAbility
            if (ability == null) {
                val host = FragmentScopes.scopeOf(this)
                ability = host?.let { AbilityLocator.find(it, BulletinCommonAbility::class.java, null) }
                cachedCommonAbility = ability
            }
            return ability
        }

    val commentAbility: BulletinCommentAbility?
        get() {
            if (lazyMode < 0) {
                return commentAbilityLazy!!.value
            }
            var ability = cachedCommentAbility
            if (ability == null) {
                val host = FragmentScopes.scopeOf(this)
                ability = host?.let { AbilityLocator.find(it, BulletinCommentAbility::class.java, null) }
                cachedCommentAbility = ability
            }
            return ability
        }

    /**
     * False whenever no common ability is found. In the field branch the first computed value,
     * false included, is kept from then on, so an ability that appears later does not change it.
     */
    val isCommonFlagEnabled: Boolean
        get() {
            if (lazyMode < 0) {
                return commonFlagEnabledLazy!!.value
            }
            var enabled = cachedCommonFlagEnabled
            if (enabled == null) {
                enabled = commonAbility?.isCreator == true
                cachedCommonFlagEnabled = enabled
            }
            return enabled
        }

    /**
     * Checks against the same two scope classes listed in parentScopes, so the two lists have to
     * change together.
     */
    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(BulletinFragmentScope::class.java, BulletinEmojiCellScope::class.java))
    }

}
