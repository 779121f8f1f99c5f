/*
 * Base for the top-1 nimble card slots: a subclass supplies the card data, and onBind shows or
 * hides the whole container depending on whether that data has content. Container, POV card and
 * search context abilities are found through the ability locator. Each instance uses either lazies
 * or nullable caches, chosen once at construction from AbilityLazyConfig.MODE. Container data from
 * the nimble item model feeds the async-render flag and the item id. Most lifecycle hooks are
 * final no-ops, so subclasses customise only data, content check, layout and onViewCreated.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLazyConfig
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelScopes
import app.ui.CardRenderable
import app.ui.LazyFactory
import app.ui.MapUtils
import app.ui.NimbleItemModel
import app.ui.PowerItemHolder
import app.ui.ViewModelStrategies
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.IPovLandingPageFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.SearchPovCardVM
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

abstract class Top1NimbleBaseAssem<T : CardRenderable> : ReusedUISlotAssem<Top1NimbleBaseAssem<T>>(), AssemBindable {

    /**
     * The caches are filled only when abilityLookupMode is zero or positive. A null lookup result
     * is not stored, so a missing ability is searched for again on every call.
     */
    var searchContextCache: AbilityHost? = null

    var povCardAbilityCache: ISearchPovCardAbility? = null

    var containerAbilityCache: INimbleContainerAbility? = null

    var landingPageAbilityCache: IPovLandingPageFragmentAbility? = null

    // A negative mode resolves abilities through lazies; otherwise they are looked up on first use and cached.
    val abilityLookupMode: Int = AbilityLazyConfig.MODE

    /**
     * Each lazy exists only in negative mode and is null otherwise; the getters below rely on that
     * pairing when they apply !!.
     */
    val containerAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.getHost(this), INimbleContainerAbility::class.java, null)
    } else null

    val landingPageAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.getHost(this), IPovLandingPageFragmentAbility::class.java, null)
    } else null

    val povCardAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.getHost(this), ISearchPovCardAbility::class.java, null)
    } else null

    val searchContextAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.getHost(this), ISearchContextAbility::class.java, null)
    } else null

    /**
     * Delegated view model created by AssemViewModelFactory, with its owner from
     * AssemViewModelScopes.ownerOf and keyed by the SearchPovCardVM class name.
     */
    val povCardVM: SearchPovCardVM by run {
        val config = SAFHelper.viewModelConfig()
        val viewModelClass = SearchPovCardVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelScopes.ownerOf(this, viewModelClass),
            config,
            ViewModelStrategies.DEFAULT,
            { viewModelClass.java.name },
            null,
            {}
        )
    }

    val searchContextLazy = if (abilityLookupMode < 0) LazyFactory.create { AbilityLocator.getHost(this) } else null

    abstract fun getCardData(): T?

    open fun hasContent(data: T?): Boolean = data != null

    /**
     * Visibility depends on getCardData(), not on the data argument. With the default hasContent,
     * a null card hides the container (GONE) and any non-null card shows it.
     */
    open fun onBind(data: T?) {
        val view = containerView
        ViewUtils.setVisibility(if (hasContent(getCardData())) View.VISIBLE else View.GONE, view)
    }

    override fun onBind(data: Any?) {
        // The cast to T? is unchecked because of erasure, so it does not throw here; the typed
        // onBind ignores its argument anyway.
        onBind(data as T?)
    }

    override fun onViewCreated(view: View) {}

    final override fun onAttached() {}

    final override fun unBind() {}

    final override fun onRecycle(item: Any?) {}

    /**
     * Every item is accepted for binding.
     */
    final override fun canBind(data: Any?): Boolean = true

    /**
     * Payloads are ignored, so a partial update binds the holder the same way as a full one.
     */
    final override fun onBind(holder: PowerItemHolder<*>, payloads: MutableList<Any>) {
        (this as AssemBindable).onBind(holder)
    }

    /**
     * True only when container data exists and maps "async_render" to Boolean true. A missing key,
     * a string "true" or no container all give false.
     */
    fun isAsyncRender(): Boolean = (getContainerData()?.let { MapUtils.opt("async_render", it) } as? Boolean) == true

    /**
     * Null when there is no container ability or its model is not a NimbleItemModel.
     */
    fun getContainerData(): Map<String, Any>? = (getContainerAbility()?.getContainerModel() as? NimbleItemModel)?.data

    /**
     * Falls back to an empty string when there is no container data or "item_id" is absent or not
     * a String.
     */
    fun getItemId(): String = getContainerData()?.let { MapUtils.opt("item_id", it) } as? String ?: ""

    /**
     * Returns the ability host itself, not an ISearchContextAbility.
     */
    fun getSearchContext(): AbilityHost? {
        if (abilityLookupMode < 0) {
            return searchContextLazy!!.value as AbilityHost?
        }
        var host = searchContextCache
        if (host == null) {
            host = AbilityLocator.getHost(this)
            searchContextCache = host
        }
        return host
    }

    fun getPovCardAbility(): ISearchPovCardAbility? {
        if (abilityLookupMode < 0) {
            return povCardAbilityLazy!!.value as ISearchPovCardAbility?
        }
        var ability = povCardAbilityCache
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.getHost(this), ISearchPovCardAbility::class.java, null)
            povCardAbilityCache = ability
        }
        return ability
    }

    fun getContainerAbility(): INimbleContainerAbility? {
        if (abilityLookupMode < 0) {
            return containerAbilityLazy!!.value as INimbleContainerAbility?
        }
        var ability = containerAbilityCache
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.getHost(this), INimbleContainerAbility::class.java, null)
            containerAbilityCache = ability
        }
        return ability
    }

}
