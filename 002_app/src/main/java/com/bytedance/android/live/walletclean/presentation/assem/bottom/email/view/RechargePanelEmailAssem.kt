/*
 * Shows the recharge panel's email slot, an envelope icon over a description text, and claims the
 * email when the slot is confirmed. The base class calls bindViews and then render as body data
 * arrives. render rebuilds the icon only when the envelope type changes, and it updates the text
 * every time. Tapping the description only reports a slot click to the shared view model. The base
 * class's click subscription then routes that click back as onConfirm, which launches
 * receiveEmail. A separate subscription disables the description while the email state reports
 * loading.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.email.view

import ui.ColorUtils
import app.ui.EmailFooterItem
import ui.EmailStateProperty
import app.ui.EnvelopeType
import app.ui.ScopeChecker
import app.ui.SlotComponentType
import ui.SubscribeConfigs
import app.ui.SubscribeHelper
import ui.ViewUtils

import android.view.View
import android.widget.TextView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem
import com.bytedance.tux.drawable.TuxIconDrawable

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 充值信箱器材组件
 */
class RechargePanelEmailAssem : BaseWalletBottomFixedSlotAssem<EmailFooterItem>() {

    /**
     * 器材图标视图，信封图标或者币信封图标
     */
    var iconView: LiveIconView? = null

    /**
     * 器材文案视图
     */
    var descriptionView: TextView? = null

    /**
     * 当前已设置的图标类型，类型不变时不重复设置图标
     */
    var iconType: EnvelopeType? = null

    /**
     * Matched by the base class against the shown and clicked slot sets, and also sent with each
     * click.
     */
    override val slotType = SlotComponentType.EMAIL_INCENTIVE

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    /**
     * Copies the base list into a new one and appends the panel scope, so the base list is not
     * modified.
     */
    override fun getParentScopes() = ArrayList(super.getParentScopes()).apply {
        add(WalletRechargePanelScope::class.java)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A disabled TextView does not deliver clicks, so further taps are ignored while loading
        // is true.
        SubscribeHelper.subscribe(this, assemVM, EmailStateProperty.INSTANCE, SubscribeConfigs.defaultConfig()) { loading: Boolean ->
            descriptionView?.isEnabled = !loading
        }
    }

    override fun bindViews(view: View) {
        iconView = view.findViewById(R.id.hc6)
        // findViewById may return null, and then the safe call skips attaching the listener.
        descriptionView = view.findViewById<TextView>(R.id.hc7)?.apply {
            ViewUtils.setClickListener(this, View.OnClickListener {
                // No work happens here; onConfirm runs only if the base class's click subscription
                // later sees this slot among the clicked slots.
                assemVM.onSlotClick(slotType)
            })
        }
    }

    /**
     * Layout resource for this slot's content.
     */
    override fun ur(): Int {
        return R.layout.hu5
    }

    override fun onConfirm(data: EmailFooterItem) {
        // The launch uses the view model's scope, so the claim's lifetime follows the view model
        // rather than this view.
        assemVM.assemVMScope.launch {
            assemVM.receiveEmail(data)
        }
    }

    override fun render(data: EmailFooterItem) {
        val type = data.type
        // For example, two renders with INCENTIVE_COIN set up the icon once, and the second only
        // updates the text.
        if (iconType != type) {
            iconView?.run {
                val ctx = this.getContext()
                when (type) {
                    EnvelopeType.INCENTIVE_COIN -> {
                        LJ()
                        this.setIcon(TuxIconDrawable(ctx, R.drawable.fkf))
                        // 32f / 36f is about 0.889 of the view's size.
                        this.setIconWidthRatio(32f / 36f)
                        this.setIconHeightRatio(32f / 36f)
                    }
                    EnvelopeType.PLAIN_ENVELOPE -> {
                        this.setIcon(TuxIconDrawable(ctx, R.raw.icon_envelpoe_fill))
                        this.setIconTint(ColorUtils.getColor(R.attr.ezh, this.context))
                        // 50f / 72f is about 0.694 of the view's size.
                        this.setIconWidthRatio(50f / 72f)
                        this.setIconHeightRatio(50f / 72f)
                    }
                }
                // Recorded inside run, so a missing iconView leaves iconType unchanged and the
                // next render tries again.
                iconType = type
            }
        }
        descriptionView?.text = data.description
    }
}
