/*
 * Builds the progress panel of the AI-bot creation flow on IMAIBotCreationVM. On bind it sets a
 * badge drawable from SmartReplyService and shows its container only at step 2. It also wires the
 * close and cancel buttons and redraws the teaser avatar on each AvatarEvent. A background
 * animation is picked by dark mode and played from the Gecko cache, or loaded in a coroutine when
 * not cached.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.creation

import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.AvatarEvent
import app.ui.BackgroundAnimationView
import app.ui.BadgeStyle
import app.ui.BehaviorForegroundTarget
import app.ui.CreationDoneEvent
import app.ui.CreationStartEvent
import app.ui.DslBuilderHolder
import app.ui.ErrorStepEvent
import app.ui.GeckoCache
import app.ui.GeckoResourceIdentity
import app.ui.LabelSource
import app.ui.NoopComponentMarker
import app.ui.ProgressVmKey
import app.ui.SmartReplyService
import app.ui.bindAction
import app.ui.bindClick
import app.ui.hide
import app.ui.isDarkMode
import app.ui.show
import app.ui.subscribe

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class IMBotCreateProgressAssem : UISlotAssem() {

    val vmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.createKey(this, IMAIBotCreationVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { IMAIBotCreationVM::class.java.name },
        ProgressVmKey,
        null,
        true
    )
    val vm: IMAIBotCreationVM get() = vmLazy.value as IMAIBotCreationVM

    /**
     * The badge target is created on first use in onBindView. Its style is set before its
     * drawable.
     */
    val badgeLazy = lazy { BehaviorForegroundTarget(this) }

    override fun getLayoutRes() = R.layout.ch1

    override fun onBindView() {
        super.onBindView()
        badgeLazy.value.setBadgeStyle(BadgeStyle(0f, 7))
        badgeLazy.value.setBadgeDrawable(
            SmartReplyService.buildReplyPanel(LabelSource.CREATION_PROGRESS_AVATAR_LABEL, null, null).drawable
        )
        // The step is read once at bind, and only step 2 makes this view visible.
        rootView.findViewById<View>(R.id.t8c)?.let {
            val step = vm.getState().step
            if (step == 2) show(it) else hide(it)
        }

        rootView.findViewById<TuxIconView>(R.id.bsg)?.let { imageView ->
            imageView.bindClick {
                vm.close()
            }
        }

        rootView.findViewById<ActionButton2>(R.id.e_e)?.let {
            // cancel is called before close, so the view model gets both calls in that order.
            it.bindAction {
                vm.cancel()
                vm.close()
            }
        }

        subscribe(vm, CreationStartEvent) { }

        subscribe(vm, CreationDoneEvent) { }

        subscribe(vm, ErrorStepEvent) { _ -> }

        // Each AvatarEvent loads its teaser URL into the avatar image if that view exists.
        subscribe(vm, AvatarEvent) { avatarEvent ->
            val avatarUrl = avatarEvent.teaserAvatarUrl
            rootView.findViewById<com.bytedance.lighten.core.LightenImageView>(R.id.aig)?.let { imageView ->
                avatarUrl.display(imageView)
            }
        }

        rootView.findViewById<BackgroundAnimationView>(R.id.c2_)?.let {
            val mIsDarkMode = it.context.isDarkMode()
            // Dark and light modes use different animation resources.
            val identity = if (mIsDarkMode) {
                GeckoResourceIdentity("im_aireply_bg_dark_lottie.json")
            } else {
                GeckoResourceIdentity("im_aireply_bg_light_lottie.json")
            }
            // Both the cached and the freshly loaded paths share this callback, so either one
            // starts the same looping animation.
            val onLoaded = { _: Any ->
                it.loop(true)
                it.playAnimation()
            }

            // Use the cached resource if present, otherwise load it asynchronously
            val cached = GeckoCache.cache[identity]
            // On a cache miss the load runs in GeckoCache.scope, and playback starts only if it
            // returns non-null. On a hit the animation starts at once.
            if (cached == null) {
                GeckoCache.scope.launch {
                    GeckoCache.load(identity)?.let(onLoaded)
                }
            } else {
                onLoaded(cached)
            }
        }
    }
}
