/*
 * Hosts the mixed category view and acts as the IMixCategoryAbility that sibling components look
 * up on the fragment's ability host. On view creation it registers itself and loads its content.
 * It then puts the shared GameDrawerCategoryViewModel into display mode 1, binds category
 * tracking, and tells any IDrawerCategoryFragmentAbility that the category is visible. Other
 * components can add click listeners, which notifyClick calls in insertion order. They can also
 * ask it to save the display state, which is forwarded to IMixedDisplayAbility, or to reset
 * scrolling. onDestroy clears subscriptions and unregisters the ability, so the ability is
 * findable only between view creation and destruction.
 */
package com.bytedance.android.livesdk.game.chatroom.drawer.category.assem

import app.ui.ViewUtils
import app.ui.DisposableBag
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ActivityScope
import app.ui.AbilityLocator
import app.ui.AssemLoader
import app.ui.Logger
import app.ui.AssemEventBinder
import app.ui.ThemeHelper
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.FeedClickListener
import app.ui.FilterSubject
import app.ui.CateTrackProperty
import app.ui.MixedCategoryStateInitializer

import adapters.AssemEventListener
import adapters.ViewModelKeyFactory
import adapters.EventConsumer

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.livesdk.game.chatroom.drawer.category.GameDrawerCategoryViewModel
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IDrawerCategoryFragmentAbility
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IMixCategoryAbility
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IMixedDisplayAbility
import com.bytedance.assem.arch.view.UISlotAssem

import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

class GameDrawerCategoryMixedAssem : UISlotAssem(), IMixCategoryAbility {
    /**
     * Created lazily with ActivityScope, so the instance is tied to the activity rather than to
     * this assem. Its initial state comes from MixedCategoryStateInitializer.
     */
    private val categoryViewModel: GameDrawerCategoryViewModel by run {
        val viewModelClass = GameDrawerCategoryViewModel::class
        AssemViewModelFactory.createLazy(
            this,
            AssemViewModelFactory.resolveOwner(this, viewModelClass),
            ActivityScope,
            AssemLazyConfig.DEFAULT,
            ViewModelKeyFactory(viewModelClass, 7),
            MixedCategoryStateInitializer,
            null,
            true
        )
    }
    /**
     * Kept in insertion order with duplicates allowed, so a listener added twice is called twice
     * per click.
     */
    private val clickListeners = mutableListOf<View.OnClickListener>()
    /**
     * Collects the subscriptions made in bindEvents so that onDestroy can clear them together.
     */
    private val compositeDisposable = DisposableBag()
    val clickListener = AssemEventListener(this, 91)

    override fun ur(): Int = R.layout.guq

    override fun vr(context: Context): Context =
        ContextThemeWrapper(context, ThemeHelper.getCurrentThemeRes())

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // 注册能力，供同一 Fragment 下的其他组件查找
        FragmentFinder.findFragment(this)?.apply {
            AbilityLocator.register(FragmentUtils.getAbilityHost(this, null),
                this@GameDrawerCategoryMixedAssem, IMixCategoryAbility::class.java, null, null)
        }

        AssemLoader.load(this, AwS562S0100000_28_I1(this, 311))
        categoryViewModel.setDisplayMode(1)
        AssemEventBinder.bindEvent(this, categoryViewModel, CateTrackProperty, null,
            AwS593S0100000_28_I1(this, 47), 6)
        // If no IDrawerCategoryFragmentAbility is registered on the host, find yields null and the
        // visibility callback is skipped.
        AbilityLocator.find(AbilityLocator.hostOf(this), IDrawerCategoryFragmentAbility::class.java, null)
            ?.onCategoryVisible()
    }

    override fun bindEvents(events: FilterSubject) {
        // Each subscription goes into the bag; without this, it would outlive the assem after
        // onDestroy.
        events.subscribe(EventConsumer(this, 179)).also { compositeDisposable.add(it) }
    }

    override fun saveDisplayState() {
        // Does nothing when no IMixedDisplayAbility is registered, for example after the mixed
        // display assem has unregistered in its onDestroy.
        AbilityLocator.find(AbilityLocator.hostOf(this), IMixedDisplayAbility::class.java, null)
            ?.saveLayoutState()
    }

    override fun addClickListener(listener: FeedClickListener) {
        clickListeners += listener
    }

    override fun notifyClick(v: View) {
        clickListeners.forEach { it.onClick(v) }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        // Unregistering by interface type frees the slot, so later lookups for IMixCategoryAbility
        // no longer return this destroyed assem.
        FragmentFinder.findFragment(this)?.apply {
            AbilityLocator.unregister(FragmentUtils.getAbilityHost(this, null),
                IMixCategoryAbility::class.java, null)
        }
    }

    override fun resetScroll() {
        // Any exception from the view lookup or the load is logged instead of thrown, so a reset
        // never propagates a failure to its caller.
        try {
            val p = LJJIZ().findViewById<ViewGroup>(R.id.j7e)
            // The container's visibility is changed only when it exists and holds at least one
            // child; an empty or missing container is left as it is.
            if (p != null && p.childCount >= 1) {
                ViewUtils.setVisibility(0, p)
            }
            AssemLoader.load(this, AwS562S0100000_28_I1(this, 684))
        } catch (e: Exception) {
            Logger.error("GameDrawerCategoryMixedAssem", e)
        }
    }
}
