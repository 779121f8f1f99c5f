package com.ss.android.ugc.aweme.relation.feed.v4

import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.DeviceConfigHelper
import app.ui.DimensionUtils
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ActivityScope
import app.ui.AbilityLocator
import app.ui.DensityUtils
import app.ui.FragmentFinder
import app.ui.RelationButtonBinder
import app.ui.RelationViewModelHolder
import app.ui.ViewModelFactory
import app.ui.AssemEventBinder
import app.ui.ButtonView
import app.ui.LazyInitConfig
import app.ui.RecSwipePageListener
import app.ui.ButtonsStateSelector
import app.ui.ButtonsVmArgumentsAcceptor
import app.ui.FollowButtonStateSelector
import app.ui.SwipeButtonStateSelector
import app.ui.SecondFollowButtonStateSelector

import Y.ACListenerS153S0100000_26_I1
import Y.AObjectS91S0100000_26_I1

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS452S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

import online.lihon.tiktok.R

class RecSwipeButtonsAssem : ReusedUIContentAssem<RecSwipeButtonsAssem>() {
    var pagerAbility: IViewPagerComponentAbility? = null
    var pageListener: RecSwipePageListener? = null
    var hasAttached = false
    lateinit var swipeButton: ButtonView
    lateinit var followButton: RelationButton
    lateinit var followButton2: RelationButton

    // A negative mode resolves the pager ability through a lazy value
    val lazyMode: Int = LazyInitConfig.mode
    val vmLazy: AssemVMLazy<RecSwipeViewModel>
    val pagerAbilityLazy: LazyValue<*>?

    val vm: RecSwipeViewModel
        get() = vmLazy.value

    init {
        val vmClass = RecSwipeViewModel::class
        vmLazy = AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.resolveStoreOwner(this, vmClass),
            ActivityScope.INSTANCE,
            AssemLazyConfig.DEFAULT,
            AObjectS91S0100000_26_I1(vmClass, 156),
            ButtonsVmArgumentsAcceptor.INSTANCE,
            null,
            true
        )
        pagerAbilityLazy = if (lazyMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 748)) else null
    }

    override fun onViewCreated(contentView: View) {
        val swipeButton = contentView.findViewById<ButtonView>(R.id.c5f)
        swipeButton.setTag(R.id.eur, true)
        AssemEventBinder.selectSubscribe(this, vm, ButtonsStateSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(159), 6)
        AssemEventBinder.selectSubscribe(this, vm, SwipeButtonStateSelector.INSTANCE, null, AwS591S0100000_26_I1(swipeButton, 165), 6)
        ViewUtils.setClickListener(swipeButton, ACListenerS153S0100000_26_I1(this, 146))
        this.swipeButton = swipeButton

        val followButton = contentView.findViewById<RelationButton>(R.id.c5e)
        followButton.setFollowClickListener(AwS591S0100000_26_I1(this, 164))
        followButton.setDataChangeListener(AwS391S0200000_26_I1(this, followButton, 132))
        AssemEventBinder.selectSubscribe(this, vm, FollowButtonStateSelector.INSTANCE, null, AwS452S0200000_26_I1(this, followButton, 27), 6)
        this.followButton = followButton

        val followButton2 = contentView.findViewById<RelationButton>(R.id.c5i)
        followButton2.setFollowClickListener(AwS452S0200000_26_I1(this, followButton2, 28))
        AssemEventBinder.selectSubscribe(this, vm, SecondFollowButtonStateSelector.INSTANCE, null, AwS452S0200000_26_I1(this, followButton2, 29), 6)
        this.followButton2 = followButton2

        RelationButtonBinder.bind(this.swipeButton, RelationViewModelHolder.refSwipeVM.value as ViewModelFactory)
        RelationButtonBinder.bind(this.followButton, RelationViewModelHolder.refHomeVM.value as ViewModelFactory)
        RelationButtonBinder.bind(this.followButton2, RelationViewModelHolder.refTestHomeVM.value as ViewModelFactory)
        val contentSize = DeviceConfigHelper.getScreenSize(FragmentFinder.findHost(this), null)
        val cardWidth = DensityUtils.toPx(DimensionUtils.dp(320))
        if (contentSize.width <= cardWidth) {
            this.swipeButton.setButtonSize(2)
            this.followButton.setButtonSize(2)
            this.followButton2.setButtonSize(2)
        }
    }

    fun detachPageListener() {
        val pageListener = pageListener ?: return
        findPagerAbility()?.removePageChangeListener(pageListener)
        this.pageListener = null
    }

    fun findPagerAbility(): IViewPagerComponentAbility? {
        if (lazyMode < 0) {
            return pagerAbilityLazy!!.value as IViewPagerComponentAbility?
        }
        var ability = pagerAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IViewPagerComponentAbility::class.java, null)
            pagerAbility = ability
        }
        return ability
    }

    override fun LJJI() {
        detachPageListener()
        ViewUtils.setClickListener(swipeButton, null)
        followButton.refresh()
        followButton2.refresh()
    }
}
