package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage

import X.AbilityContext
import X.AbilityHost
import X.AssemSubscriptions
import X.AssemViewModelLazies
import X.DefaultVMArguments
import X.LoadingSpinnerAbility
import X.ScopeChecker
import X.ScopeProvider
import X.SpinnerStateInitializer
import X.SpinnerStateSelector
import X.VMStoreDefaults

import Y.ViewModelKeyHolder

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope

import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1

import online.lihon.tiktok.R

class ChatroomLoadingSpinnerAssem : UISlotAssem(), LoadingSpinnerAbility, AbilityHost, ScopeProvider {
    private val loadingSpinnerViewModel: ChatroomLoadingSpinnerViewModel by run {
        val viewModelClass = ChatroomLoadingSpinnerViewModel::class
        AssemViewModelLazies.createLazy(
            this,
            AssemViewModelLazies.ownerProducer(this, viewModelClass),
            DefaultVMArguments.INSTANCE,
            VMStoreDefaults.DEFAULT,
            ViewModelKeyHolder(viewModelClass, 16),
            SpinnerStateInitializer.INSTANCE,
            null,
            true
        )
    }

    override val parentScopes: List<Class<*>>
        get() {
            val list = ArrayList<Class<*>>()
            list.add(ChatRoomScope::class.java)
            return list
        }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getLayoutId(): Int = R.layout.ckh

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val group = view.findViewById<ViewGroup>(R.id.oc1)
        // Keeps the spinner container in sync with the view model's state.
        AssemSubscriptions.selectSubscribe(
            this,
            loadingSpinnerViewModel,
            SpinnerStateSelector.INSTANCE,
            null,
            AwS585S0100000_20_I1(group, 17),
            6
        )
    }

    override fun show() {
        loadingSpinnerViewModel.setState(AFwS185S0000000_20_I1.`get$arr$`(12))
    }

    override fun hide() {
        loadingSpinnerViewModel.setState(AFwS185S0000000_20_I1.`get$arr$`(13))
    }

    override fun bindAbilities(context: AbilityContext) {
        ScopeChecker.findScope(context, arrayOf<Class<*>>(ChatRoomScope::class.java))
            .bindAbility(this, LoadingSpinnerAbility::class.java)
    }

    override fun unbindAbilities(context: AbilityContext) {
        ScopeChecker.findScope(context, arrayOf<Class<*>>(ChatRoomScope::class.java))
            .unbindAbility(this, LoadingSpinnerAbility::class.java)
    }
}
