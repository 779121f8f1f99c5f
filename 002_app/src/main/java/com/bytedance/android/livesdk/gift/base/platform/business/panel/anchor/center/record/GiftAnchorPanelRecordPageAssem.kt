package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record

import Y.AObjectS84S0100000_18_I1

import android.view.View

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelRecordPageScope
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterViewModel
import com.bytedance.assem.arch.view.UISlotAssem

import kotlin.jvm.internal.AFwS233S0000000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

import online.lihon.tiktok.R

import shared.AbilityBinder
import shared.AbilityLoadListener
import app.ui.AssemVMFactory
import shared.BaseScopeEntry
import shared.BaseScopeExit
import app.ui.DslBuilderHolder
import app.ui.LifecycleBinder
import app.ui.NoopComponentMarker
import shared.RecordListEvent
import shared.RecordPageStateKey
import app.ui.ScopeChecker
import app.ui.SubscribeHelper

class GiftAnchorPanelRecordPageAssem : UISlotAssem(), BaseScopeEntry, BaseScopeExit {

    private val centerVM: GiftAnchorPanelCenterViewModel by run {
        val viewModelClass = GiftAnchorPanelCenterViewModel::class
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.defaultKey(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            AObjectS84S0100000_18_I1(viewModelClass, 33),
            RecordPageStateKey,
            null,
            true
        )
    }

    override fun ur(): Int = R.layout.h5j

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LifecycleBinder.observeLifeState(this, AwS552S0100000_18_I1(this, 435))
        SubscribeHelper.subscribe(
            this,
            centerVM,
            RecordListEvent,
            subscriber = AFwS233S0000000_18_I1.`get$arr$`(6)
        )
    }

    override fun <T> bindAbility(ability: T, clazz: Class<T>) {
        AbilityBinder.bindAbility(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(GiftAnchorPanelRecordPageScope::class.java))
    }

    override fun <T> getAbility(clazz: Class<T>): T? = null

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(GiftAnchorPanelRecordPageScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(GiftAnchorPanelRecordPageScope::class.java)
        return list
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun <T> unbindAbility(ability: T, clazz: Class<T>) {
        AbilityBinder.unbindAbility(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
