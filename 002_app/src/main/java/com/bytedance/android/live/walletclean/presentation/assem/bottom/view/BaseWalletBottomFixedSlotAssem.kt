/*
 * Provides the shared base for slot components in the recharge panel's fixed bottom area. All
 * slots resolve a WalletBottomFixedBodyViewModel through a factory that is created once per
 * instance. In onViewCreated it binds views first, then subscribes twice to the view model. One
 * subscription pairs body data with the shown slots to set visibility and call render. The other
 * pairs click data with the clicked slots to call onConfirm. Subclasses supply slotType, bindViews
 * and render, and may override onConfirm and onVisibilityChanged.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.view

import ui.ActionEvent
import ui.AssemViewModelLazies
import app.ui.AssetData
import ui.BodyDataProperty
import ui.CachedViewModelFactory
import ui.ClickDataProperty
import ui.ClickSlotsProperty
import ui.DefaultBodyStateFactory
import ui.DefaultVMScope
import ui.EventBus
import app.ui.ScopeChecker
import app.ui.Show
import ui.ShownSlotsProperty
import app.ui.SlotComponentType
import ui.SlotState
import ui.SubscribeConfig
import ui.VMStoreDefaults
import ui.ViewModelFactoryProvider
import ui.WalletRechargePanelTracking
import ui.WalletRechargePanelTrackingImpl
import ui.WalletRouter

import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.assem.arch.view.UISlotAssem

/**
 * 通用器材组件基类，用于处理共用的方法
 */
abstract class BaseWalletBottomFixedSlotAssem<DATA : AssetData> : UISlotAssem(), ViewModelFactoryProvider {

    /**
     * 本槽位的类型
     */
    abstract val slotType: SlotComponentType

    /**
     * 本槽位器材 view
     */
    var rootView: View? = null

    @Volatile
    var walletRouter: WalletRouter? = null

    /**
     * 缓存的 viewModel 工厂
     */
    var viewModelFactory: CachedViewModelFactory? = null

    /**
     * 充值面板埋点
     */
    val tracking: WalletRechargePanelTracking by lazy {
        // Created on first use, then reused by this instance.
        WalletRechargePanelTrackingImpl()
    }

    /**
     * 槽位所属的 viewModel
     */
    val assemVM: WalletBottomFixedBodyViewModel by run {
        // The view model is not built here: AssemViewModelLazies resolves it using an owner found
        // for this class and a lambda returning the class name.
        val viewModelClass = WalletBottomFixedBodyViewModel::class
        AssemViewModelLazies.create(
            this,
            AssemViewModelLazies.ownerOf(this, viewModelClass),
            DefaultVMScope.INSTANCE,
            VMStoreDefaults.DEFAULT,
            { viewModelClass.java.name },
            DefaultBodyStateFactory.INSTANCE,
            null,
            true
        )
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    /**
     * Marked final so every slot gets the same factory. It uses double-checked creation: the field
     * is read, then read again under the lock on this, and created only if still null.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    // The constructor lambda passes this assem to WalletBottomFixedBodyViewModel,
                    // and the default factory is the second argument.
                    factory = CachedViewModelFactory(
                        arrayOf(WalletBottomFixedBodyViewModel::class.java, { WalletBottomFixedBodyViewModel(this) }),
                        defaultFactory
                    )
                    viewModelFactory = factory
                }
            }
        }
        // The value is non-null here because both paths assign it.
        return factory!!
    }

    /**
     * Returns a fresh list on each call, containing only the panel scope.
     */
    override fun getParentScopes() = ArrayList<Class<WalletRechargePanelScope>>().apply {
        add(WalletRechargePanelScope::class.java)
    }

    /**
     * 该槽位是否在给定的槽位集合中且处于展示状态
     */
    fun isShownIn(state: SlotState<*>, slotTypes: Set<SlotComponentType>): Boolean {
        // Both conditions must hold: a slot listed in the set whose state is not Show yields
        // false.
        return slotTypes.contains(slotType) && state is Show<*>
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootView = contentView
        // Throws if contentView is null. Views are bound before the subscriptions below, so render
        // always finds them.
        bindViews(rootView!!)
        selectSubscribe(assemVM, BodyDataProperty.INSTANCE, ShownSlotsProperty.INSTANCE,
            SubscribeConfig<Any?>().apply { uniqueOf = { it } }, null) { state, shownSlots ->
            val shown = isShownIn(state, shownSlots)
            // Every emission sets visibility, including when the slot is hidden.
            rootView?.visibility = if (shown) View.VISIBLE else View.GONE
            if (shown) {
                // The cast is unchecked because DATA is erased. Data of the wrong type would fail
                // only inside the subclass's render.
                @Suppress("UNCHECKED_CAST")
                render((state as Show<DATA>).data)
            }
            // Called after every emission with the current result, not only when the value
            // changes.
            onVisibilityChanged(shown)
        }

        // A click reaches onConfirm only while this slot is in the clicked set and the click data
        // is a Show.
        selectSubscribe(assemVM, ClickDataProperty.INSTANCE, ClickSlotsProperty.INSTANCE,
            SubscribeConfig<Any?>().apply { uniqueOf = { it } }, null) { state, clickedSlots ->
            if (isShownIn(state, clickedSlots)) {
                @Suppress("UNCHECKED_CAST")
                onConfirm((state as Show<DATA>).data)
            }
        }
    }

    /**
     * Called once from onViewCreated, before any render or onConfirm.
     */
    abstract fun bindViews(view: View)

    /**
     * 槽位确认时回调
     */
    open fun onConfirm(data: DATA) {}

    /**
     * Ignores the passed context and returns LJJIZ().context.
     */
    final override fun vr(context: Context): Context = LJJIZ().context

    open fun onVisibilityChanged(isVisible: Boolean) {}

    /**
     * Called only while the slot is shown, with that Show's data.
     */
    abstract fun render(data: DATA)

    companion object {

        /**
         * 发送面板事件
         */
        fun dismissPanel() {
            // Any failure while dispatching the event is discarded.
            runCatching {
                EventBus.wire().dispatch(ActionEvent(1))
            }
        }
    }

}
