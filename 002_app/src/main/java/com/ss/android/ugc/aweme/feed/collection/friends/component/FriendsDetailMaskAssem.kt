/*
 * Exposes a mask reset ability for a friends-detail video cell by applying reset() to the state of
 * a lazily created TUCMaskViewModel. It offers itself to AbilityLocator once its parent is set and
 * answers ability lookups for a single key. Binding does nothing.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.Ability
import app.AbilityLocator
import app.ui.AbilityProvider
import app.AssemViewModelFactory
import app.DefaultParams
import app.TucMaskVMInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope

import com.ss.android.ugc.aweme.feed.assem.tns.mask.TUCMaskViewModel
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailMaskAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class FriendsDetailMaskAssem :
    BaseCellLogicComponent<VideoItemParams>(), FriendsDetailMaskAbility, AbilityProvider {

    /**
     * Built on first use, which is the first resetMask call, and keyed by the view model class
     * name.
     */
    private val tucMaskVM: TUCMaskViewModel
            by TUCMaskViewModel::class.let { vmClass ->
                ViewModelLazyFactory.create(
                    this,
                    ViewModelScope.ownerOf(this, vmClass),
                    AssemViewModelFactory.INSTANCE,
                    DefaultParams.EMPTY,
                    { vmClass.java.name },
                    null,
                    TucMaskVMInitializer.INSTANCE
                )
            }

    override fun onBind(contentModel: VideoItemParams) {
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.provide(this)
    }

    override fun resetMask() {
        tucMaskVM.setState { reset() }
    }

    override fun bindContent() {
    }

    override fun provideAbility(key: String): Ability? {
        // Any key whose hash differs from the constant gets null; the matching key gets this
        // component.
        if (key.hashCode() != -1210784679) {
            return null
        }
        return this
    }
}
