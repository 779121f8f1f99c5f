/*
 * Runs a pin card slot that refreshes whenever a pin or unpin succeeds. A card callback is reached
 * through a BioStatus looked up from the source registry under the default source key. That
 * BioStatus is cached in pinCardParams, so only the first successful lookup hits the registry.
 * Event registration in onViewCreated and unregistration in onDestroy use the same two names,
 * which keeps the EventBus5 bookkeeping balanced.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemLazyConfigHolder
import app.ui.AssemViewModelFactory
import app.ui.BattleStateListener
import app.ui.BioStatus
import app.ui.EventBus5
import app.ui.JsEvent
import app.ui.KitHost
import app.ui.PinCardEventFilter
import app.ui.PinCardStateCallback
import app.ui.PinCardVmKeyProvider
import app.ui.PinCardVmParamsProvider
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

/**
 * Moderator 置顶卡片槽位。
 *
 *   1. onViewCreated 绑定容器、注册置顶/取消置顶成功事件、订阅 PcsServiceBioVM；
 *   2. 收到 "pcs_pin_card_success" / "pcs_unpin_card_success" 事件 -> 调 callback.refresh()；
 *   3. onDestroy 解绑事件 + 清理子视图。
 */
class PcsServiceBioModeratorPinCardAssem : UISlotAssem(), BattleStateListener {

    /**
     * Cache filled by getPinCardParams. It stays null until the registry returns a source, so each
     * call retries the lookup until then.
     */
    @JvmField
    var pinCardParams: BioStatus? = null

    @JvmField
    var pinCardView: ViewGroup? = null

    @JvmField
    var pinCardHost: KitHost? = null

    val vm: PcsServiceBioVM by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.resolveStoreOwner(this, PcsServiceBioVM::class),
        AssemConfig.DEFAULT,
        AssemLazyConfigHolder.DEFAULT,
        PinCardVmKeyProvider(PcsServiceBioVM::class),
        PinCardVmParamsProvider.INSTANCE,
        null,
        true
    )

    /**
     * Other event names are ignored. A missing BioStatus or callback turns the refresh into a
     * no-op.
     */
    override fun onMessageEvent(event: JsEvent) {
        val name = event.name
        if (name == "pcs_pin_card_success" || name == "pcs_unpin_card_success") {
            getPinCardParams()?.callback?.refresh()
        }
    }

    fun getPinCardParams(): BioStatus? {
        val cached = this.pinCardParams
        if (cached == null) {
            // The lookup goes through the ability locator of this assem. A null result leaves the
            // cache null, so the next call tries again.
            val resolved = SourceRegistry.find(AbilityLocator.locate(this), "source_default_key", BioStatus::class.java, null)
            this.pinCardParams = resolved?.getSource() as BioStatus?
        }
        return this.pinCardParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both names are removed to match the two registrations in onViewCreated. Leaving one
        // registered would keep delivering events to a destroyed assem.
        EventBus5.unregister("pcs_pin_card_success", this)
        EventBus5.unregister("pcs_unpin_card_success", this)
        pinCardHost = null
        val container = pinCardView
        if (container != null) {
            ViewUtils.clearChildren(container)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        pinCardView = view.findViewById(R.id.f16)
        // The container is shown each time the view is created, whatever its earlier visibility.
        pinCardView?.let { ViewUtils4.show(it) }
        EventBus5.register("pcs_pin_card_success", this)
        EventBus5.register("pcs_unpin_card_success", this)
        SubscribeHelper.subscribe(
            this, vm, PinCardEventFilter.INSTANCE, null, PinCardStateCallback(this)
        )
    }

    override fun getLayoutId(): Int = R.layout.g7a
}
