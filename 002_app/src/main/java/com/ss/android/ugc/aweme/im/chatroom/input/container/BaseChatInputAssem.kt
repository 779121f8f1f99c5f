/*
 * Serves as the base for chat input containers, sharing PanelStateViewModel and ChatLongPressVM
 * with subclasses. When the view is created it makes the container wrap its content height and
 * registers a ChatroomInputViewAbility on the hosting fragment if none exists. It then binds long
 * press to the container and launches InputCoroutine. onDestroy removes the IMInputViewUIAbility
 * from the same fragment's host, pairing with that registration. The lazy wrappers exist only when
 * LAZY_INIT_MODE is below 0.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.container

import shared.AbilityHosts
import shared.AbilityLocator
import shared.AssemViewModelFactory
import shared.ChatLongPressBinder
import shared.DefaultViewModelScope
import shared.FeatureFlags
import shared.FragmentFinder
import app.ui.InputCoroutine
import shared.ViewModelFactories

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMInputViewUIAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

import kotlinx.coroutines.launch

abstract class BaseChatInputAssem : IMInputAssem() {

    /**
     * Protected so subclasses reach the same store-owned PanelStateViewModel instance.
     */
    protected val panelStateVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwner(this, PanelStateViewModel::class),
        DefaultViewModelScope,
        ViewModelFactories.DEFAULT,
        { PanelStateViewModel::class.java.name },
        {},
        null,
        true,
    )

    private val longPressVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwner(this, ChatLongPressVM::class),
        DefaultViewModelScope,
        ViewModelFactories.DEFAULT,
        { ChatLongPressVM::class.java.name },
        {},
        null,
        true,
    )

    private val featureFlag = FeatureFlags.LAZY_INIT_MODE

    /**
     * Null when featureFlag >= 0. Otherwise it defers to the delegated panelStateVM on first
     * access and adds no separate instance.
     */
    val panelStateLazy = if (featureFlag >= 0) {
        null
    } else {
        lazy {
            panelStateVM
        }
    }

    val longPressLazy = if (featureFlag >= 0) {
        null
    } else {
        lazy {
            longPressVM
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A no-op when no fragment is found for this assem.
        FragmentFinder.findFragment(this)?.let { fragment ->
            AbilityLocator.removeAbility(AbilityHosts.of(fragment, null), IMInputViewUIAbility::class.java, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Force the input container to wrap its content
        if (getContainerView().getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            getContainerView().apply {
                // Requires the container to already have layout params. Reassigning layoutParams
                // makes the view pick up the new height.
                val lp = layoutParams as ViewGroup.LayoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
            }
        }
        FragmentFinder.findFragment(this)?.let { fragment ->
            val abilityHost = AbilityHosts.of(fragment, null)
            // Registers only when none exists, so an ability already on this fragment is kept.
            // inputPanelSizeLazy is forced here when registration happens.
            if (AbilityLocator.getAbility(abilityHost, IMInputViewUIAbility::class.java, null) == null) {
                AbilityLocator.registerAbility(
                    abilityHost,
                    ChatroomInputViewAbility(
                        getContainerView(),
                        inputPanelSizeLazy.value
                    ),
                    IMInputViewUIAbility::class.java,
                    null,
                    null
                )
            }
        }
        // Uses longPressVM directly rather than longPressLazy, so the delegate is resolved during
        // view creation whatever featureFlag is.
        ChatLongPressBinder.bind(getContainerView(), this, longPressVM.longPressSub)
        // Launched last, after the ability and long-press binding are in place, and cancelled with
        // the lifecycle.
        lifecycleScope.launch(block = InputCoroutine(this, null))
    }

}
