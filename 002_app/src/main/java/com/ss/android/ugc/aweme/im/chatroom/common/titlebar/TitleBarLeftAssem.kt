/*
 * Shows the chat room title bar's left icon and keeps its icon and title in a view model that
 * other components can drive through the ability interface. Once a parent is set, the assem
 * registers itself with the ability locator. When its view is created, it binds the icon view and
 * subscribes to the icon and title selectors. Calls to updateTitle write new state into the same
 * view model, and that state reaches the view through the subscription.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import android.view.View
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemLifecycleSupplier
import app.ui.AssemParentSupplier
import app.ui.AssemStoreSupplier
import app.ui.AssemVMFactory
import app.ui.ClickHandler
import app.ui.DefaultViewModelFactory
import app.ui.RtlUtils
import app.ui.StringResolver3
import app.ui.SubscriptionConfigs
import app.ui.TitleBarIconSelector
import app.ui.TitleBarLeftDefaultState
import app.ui.TitleBarLeftStateUpdate
import app.ui.TitleBarTitleSelector
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS630S0100000_35_I1
import lambdas.ChatroomLambdas
import online.lihon.tiktok.R
import viewutils.ViewClickUtils

class TitleBarLeftAssem : UISlotAssem(), TitleBarLeftAbility, AbilityProvider {

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleIcon: TuxIconView

    /**
     * The lazy holder is tied to this assem's lifecycle before it is returned, and the view model
     * is only built on first access to vm.
     */
    private val vm: TitleBarLeftViewModel by run {
        val viewModelClass = TitleBarLeftViewModel::class
        val keyProvider = ChatroomLambdas(viewModelClass, 94)
        val defaultState = TitleBarLeftDefaultState
        val viewModelStoreOwner = AssemVMFactory.viewModelStoreOwner(this, viewModelClass)
        val lazy = AssemVMLazy<TitleBarLeftViewModel>(
            viewModelStoreOwner,
            keyProvider,
            DefaultViewModelFactory(),
            AssemVMFactory.argumentsProvider(this),
            AssemVMFactory.scopeProvider(this),
            ChatroomLambdas(this, 95),
            defaultState,
            AssemStoreSupplier(this),
            AssemLifecycleSupplier(this),
            AssemParentSupplier(this),
        )
        AssemVMFactory.bindLifecycle(this, viewModelStoreOwner, lazy)
        lazy
    }

    override fun onParentSet() {
        AbilityLocator.register(this)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.cui

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        RtlUtils.applyDefaults(view, null, null, 0, null, 27)
        // Assigned before the subscription below is set up, because that subscription's callback
        // receives this assem.
        titleIcon = view.findViewById(R.id.psk)
        titleIcon.setTintColor(StringResolver3.resolveColor(R.attr.a2a))
        ViewClickUtils.setClickHandler(view, ClickHandler())

        val viewModel = vm
        // Watches the icon and title selectors together and hands their values to the callback;
        // the subscription config depends on whether the view model is used in a reused scene.
        selectSubscribe(
            viewModel,
            TitleBarIconSelector,
            TitleBarTitleSelector,
            SubscriptionConfigs.create(viewModel.usedInReusedScene),
            null,
            AwS630S0100000_35_I1(this, 3),
        )
    }

    override fun updateTitle(icon: Int, title: String) {
        // The update is built with title first and icon second, which is the reverse of this
        // method's parameter order.
        vm.setState(TitleBarLeftStateUpdate(title, icon))
    }

    override fun provideAbility(type: String): Ability? {
        // The requested ability type is matched by its hash code only
        if (type.hashCode() != -309746845) {
            // Any other type gets null; on a match the assem itself is returned as the ability.
            return null
        }
        return this
    }
}
