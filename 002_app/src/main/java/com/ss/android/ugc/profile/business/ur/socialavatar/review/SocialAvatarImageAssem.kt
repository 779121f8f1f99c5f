/*
 * Sets up a read-only avatar display. When the view is created, it finds the avatar view and sizes
 * it from the current context. It then pushes the edited config back to the view, turns off touch
 * and click handling, and subscribes to avatar events from the edit view model. The view model and
 * page state are resolved lazily through delegates, so neither is created until it is first read.
 * The subscription at the end of onViewCreated reads the view model.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar.review

import app.ui.AssemAbilityProvider
import app.ui.AssemVMFactories
import app.ui.AssemViewModels
import app.ui.AvatarEventKey
import app.ui.AvatarLoadKey
import app.ui.AvatarPageState
import app.ui.AvatarStorage
import app.ui.DefaultVMScope
import app.ui.SubscribeHelper
import app.ui.SupervisorLazy

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.avatar.AvatarComponentView

import kotlin.jvm.internal.AwS104S0101000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import online.lihon.tiktok.R

class SocialAvatarImageAssem : UIContentAssem() {

    lateinit var avatarView: AvatarComponentView
    var startTime: Long? = null
    var isClickable: Boolean = true
    var isTouchEnabled: Boolean = true
    var isAvatarVisible: Boolean = true
    var isLoading: Boolean = true

    val vm: SocialAvatarEditViewModel by run {
        val vmClass = SocialAvatarEditViewModel::class
        AssemViewModels.lazyViewModel(
            this,
            AssemViewModels.defaultOwner(this, vmClass),
            DefaultVMScope,
            AssemVMFactories.DEFAULT,
            { vmClass.java.name },
            AvatarLoadKey,
            null,
            true
        )
    }
    val avatarState: AvatarPageState? by SupervisorLazy<AvatarPageState?>(
        checkSupervisorPrepared(),
        AssemAbilityProvider(this, AvatarPageState::class.java, null)
    )
    private val hostViewLazy = lazy(AwS524S0100000_21_I1(this, 930))
    private val contentViewLazy = lazy(AwS524S0100000_21_I1(this, 929))

    override fun onViewCreated(view: View) {
        avatarView = view.findViewById(R.id.mu2)
        // computeWidth runs only when the assem has a context; with no context the width falls
        // back to 280.
        val width = context?.run {
            AvatarStorage.computeWidth(this)
        } ?: 280
        val config = avatarView.config
        // Apply the computed width to the avatar's config
        AwS104S0101000_21_I1(width, this, 6).invoke(config.params)
        // The view's config is passed back to applyConfig after its params went through the width
        // setter above, so the new width reaches the view.
        avatarView.applyConfig(avatarView.config)
        // Clearing the touch listener and disabling clicks keeps this avatar display-only, so taps
        // on it do nothing here.
        avatarView.setOnTouchListener(null)
        avatarView.isClickable = false
        SubscribeHelper.selectSubscribe(this, vm, AvatarEventKey, null, AwS586S0100000_21_I1(this, 166))
    }

}
