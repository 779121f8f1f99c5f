/*
 * Scroll control for photo slides in a collection, built on PhotoScrollControlComponent and bound
 * to PhotoSlideScope. It creates a PhotoScrollController tied to its own lifecycleScope. Once a
 * parent is set, it registers itself as ability provider, and provideAbility answers only one key
 * with this component.
 */
package com.ss.android.ugc.aweme.ui.feed.collection

import androidx.lifecycle.lifecycleScope
import X.AbilityProvider
import X.AbilityProviders
import X.AbilityRegistry
import X.PhotoScrollController
import X.ProvidedAbility
import X.ScopeAbilities
import X.ScrollDelegate
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoScrollControlComponent
import kotlin.jvm.internal.AwS529S0100000_26_I1

class PhotoScrollControlInCollectionComponent : PhotoScrollControlComponent(), AbilityProvider {
    init {
        AbilityProviders.optional(AwS529S0100000_26_I1(this, 1163))
    }

    override fun createScrollController(): PhotoScrollController {
        return PhotoScrollController(
            lifecycleScope,
            ScrollDelegate(this)
        )
    }

    override fun checkParentScope() {
        ScopeAbilities.checkParentScope(this, arrayOf<Class<*>>(PhotoSlideScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        // The parent's scopes are kept and PhotoSlideScope is appended to them.
        val list = ArrayList<Class<*>>(super.getParentScopes())
        list.add(PhotoSlideScope::class.java)
        return list
    }

    override fun onParentSet() {
        super.onParentSet()
        // Makes this component's provideAbility reachable through the registry once it has a
        // parent.
        AbilityRegistry.registerProvidedAbilities(this)
    }

    override fun provideAbility(name: String): ProvidedAbility? {
        // Only the ability key with this hash is served by this component
        if (name.hashCode() != 1032212285) {
            return null
        }
        // Any other key yields null, leaving it to other providers.
        return this
    }

}
