/*
 * Shows or hides a jump-to-top capsule slot from the shared feed list view model. On tap, it asks
 * FriendsV3FeedListAbility to move the feed to position 0. capsuleMode chooses how that ability is
 * found: a negative mode uses a lazy built with the assem, and any other mode looks it up on the
 * first tap and caches it in feedListAbility. onDestroy cancels running animators and removes
 * removeCallback from the slot view.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.animation.AnimatorSet
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AssemVMHolders
import app.ui.AssemVMScope
import app.ui.BackgroundBuilder
import app.ui.CapsuleSubscribeConfig
import app.ui.CapsuleViewModelConfig
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FriendsLogger
import app.ui.RtlUtils
import app.ui.ShadowDrawableBuilder
import app.ui.SubscribeHelper
import app.ui.UnsafeLazyFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import online.lihon.tiktok.R

class FriendsV3JumpToTopCapsuleAssem : UISlotAssem() {
    val capsuleMode = FeatureFlags52.MODE
    val feedViewModel: FriendsV3FeedListViewModel by run {
        val viewModelClass = FriendsV3FeedListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.getOwner(this, viewModelClass),
            AssemVMScope.INSTANCE,
            AssemVMHolders.DEFAULT,
            { viewModelClass.java.name },
            CapsuleViewModelConfig.INSTANCE,
            null,
            true
        )
    }

    var feedListAbility: FriendsV3FeedListAbility? = null
    var refreshAbility: IFriendsV3RefreshAbility? = null
    /**
     * Null until the first view model emission. After that it holds the last visibility applied by
     * the subscription or by removeCallback.
     */
    @Volatile
    var capsuleVisible: Boolean? = null
    var showAnimator: AnimatorSet? = null
    var hideAnimator: AnimatorSet? = null

    // Only looked up lazily when capsuleMode is negative
    val feedListAbilityLazy = if (capsuleMode < 0) {
        UnsafeLazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null)
        }
    } else {
        null
    }

    val refreshAbilityLazy = if (capsuleMode < 0) {
        UnsafeLazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), IFriendsV3RefreshAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * Created on first access; it marks the capsule as not visible and sets the slot to GONE.
     * onDestroy removes it from the slot view's queue, which also creates it if nothing has asked
     * for it yet.
     */
    val removeCallback = UnsafeLazyFactory.create {
        Runnable {
            capsuleVisible = false
            slotView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    override fun getLayoutId(): Int = R.layout.ced

    /**
     * Each animator is cancelled only if it is running, and is then dropped, so a later pass finds
     * nothing to cancel.
     */
    override fun onDestroy() {
        super.onDestroy()

        showAnimator?.let {
            if (it.isRunning) {
                FriendsLogger.info("capsule", "Cancelling show animator")
                it.cancel()
            }
            showAnimator = null
        }

        hideAnimator?.let {
            if (it.isRunning) {
                FriendsLogger.info("capsule", "Cancelling hide animator")
                it.cancel()
            }
            hideAnimator = null
        }
        slotView?.let {
            HandlerHook.viewRemoveCallbacks(it, removeCallback.value as Runnable)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The background is a 200dp-radius pill with a 24dp shadow layered under it.
        val backgroundDrawable = BackgroundBuilder().apply {
            solidColor = R.attr.a00
            cornerRadius = DpConverter.dpToPx(200)
        }.build(view.context)
        view.background = RtlUtils.createLayerDrawable(backgroundDrawable, ShadowDrawableBuilder().apply {
            shadowColor = R.attr.pd
            cornerRadius = DpConverter.dpToPx(200)
            shadowRadius = DpConverter.dpToPx(24)
        }.build(view.context))

        ViewUtils.setClickListener(View.OnClickListener {
            // With a non-negative mode, a failed lookup leaves feedListAbility null, so the next
            // tap searches again. The tap does nothing while no ability is found.
            val ability = if (capsuleMode < 0) {
                feedListAbilityLazy?.value as FriendsV3FeedListAbility?
            } else {
                feedListAbility
                    ?: AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null)
                        .also { feedListAbility = it }
            }
            ability?.updateFeedPosition(0)
        }, view)
        // An emission of true sets the capsule to VISIBLE, and false sets it to GONE so it frees
        // its layout space. capsuleVisible records the value.
        SubscribeHelper.subscribe(
            this,
            feedViewModel,
            CapsuleSubscribeConfig.INSTANCE,
            DispatcherProvider.getDefault()
        ) { visible, _ ->
            capsuleVisible = visible
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, view)
        }
    }
}
