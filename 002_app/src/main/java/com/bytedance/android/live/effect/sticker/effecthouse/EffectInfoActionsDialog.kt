package com.bytedance.android.live.effect.sticker.effecthouse

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.listeners.ActionClickListener
import app.ui.CollectionStateSync
import app.ui.ColorUtils3
import app.ui.CoroutineLauncher
import app.ui.DialogParams2
import app.ui.EventFactory
import app.ui.PendingActionState
import app.ui.ResourceUtils
import app.ui.ViewAccessibility
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.jvm.internal.AFwS232S0000000_17_I1
import online.lihon.tiktok.R

/**
 * 特效贴纸 action sheet
 */
class EffectInfoActionsDialog : LiveDialogFragment() {

    var panelView: View? = null

    var firstActionView: View? = null
    var secondActionView: View? = null

    var effect: LiveEffect? = null

    var stickerViewModel: StickerEffectViewModel? = null
    var pendingAction: PendingActionState? = null

    var effectInCollection = false
    var hasPendingUpdate = false

    var panelContainer: ViewGroup? = null

    override fun isSheet() = true

    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gmy).apply {
            styleRes = R.style.ahn
            windowFlags = 0
            gravity = Gravity.BOTTOM
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        panelView = null

        firstActionView = null
        secondActionView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineLauncher.launch(stickerViewModel!!.viewModelScope, null, null, CollectionStateSync(this, null), 3)
        // 根据最新的收藏状态刷新状态
        val effects = stickerViewModel!!.effectState.snapshot().items
        effectInCollection = effects.contains(effect)
        // 状态 UI 初始化
        panelContainer = getView()?.findViewById(R.id.i68)
        refreshStateViews(effectInCollection)

        // panel UI 初始化
        if (panelView == null) {
            panelView = getView()?.findViewById(R.id.i68)
        }
        panelView!!.let {
            ViewUtils4.prepareView(it.findViewById(R.id.pam))
            ViewUtils.bindClickListener(ActionClickListener(this, 27), it)
        }

        panelContainer?.let { ViewAccessibility.configure(it, AFwS232S0000000_17_I1.`get$arr$`(37)) }

        if (firstActionView == null) {
            firstActionView = getView()?.findViewById(R.id.u_u)
        }
        firstActionView!!.apply {
            val firstIcon: LiveIconView = findViewById(R.id.kfs)
            firstIcon.setIcon(ResourceUtils.resolveAttrIcon(R.attr.dw0, context))
            firstIcon.setIconTint(ResourceUtils.resolveAttrColor(R.attr.f2x, context))
            findViewById<TextView>(R.id.title).setText(2131842804)
            findViewById<TextView>(R.id.title).setTextColor(ColorUtils3.getColor(R.color.a51))
            ViewUtils.bindClickListener(ActionClickListener(this@EffectInfoActionsDialog, 364), this)
            ViewAccessibility.configure(this, AFwS232S0000000_17_I1.`get$arr$`(39))
        }

        if (secondActionView == null) {
            secondActionView = getView()?.findViewById(R.id.u8d)
        }
        secondActionView!!.apply {
            val secondIcon: LiveIconView = findViewById(R.id.kfs)
            secondIcon.setIcon(ResourceUtils.resolveAttrIcon(R.attr.d17, context))
            secondIcon.setIconTint(ResourceUtils.resolveAttrColor(R.attr.f1q, context))
            findViewById<TextView>(R.id.title).setText(2131842802)
            ViewUtils.bindClickListener(ActionClickListener(this@EffectInfoActionsDialog, 363), this)
            ViewAccessibility.configure(this, AFwS232S0000000_17_I1.`get$arr$`(38))
        }
    }

    fun reportRemoveConfirm(isRemove: Boolean) {
        EventFactory.create("livesdk_live_sticker_remove_confirm_click").apply {
            withDataChannel(dataChannel)
            withDataChannel(dataChannel)
            put(effect!!.effectId, "sticker_id")
            put(effect!!.resourceId, "resource_id")
            put(effect!!.name, "sticker_name")
            put(effect!!.source, "source")
            put("panel", "method")
            put(if (isRemove) 1 else 0, "is_remove")
        }.report()
    }

    fun refreshStateViews(inCollection: Boolean) {
        panelContainer?.let { container ->
            container.findViewById<LiveIconView>(R.id.kfs).apply {
                if (inCollection) {
                    setIcon(ResourceUtils.resolveAttrIcon(R.attr.c8y, container.context))
                    setIconTint(ResourceUtils.resolveAttrColor(R.attr.f1p, container.context))
                } else {
                    setIcon(ResourceUtils.resolveAttrIcon(R.attr.c8y, container.context))
                    setIconTint(ResourceUtils.resolveAttrColor(R.attr.f1q, container.context))
                }
            }
        }
        panelContainer?.findViewById<TextView>(R.id.title)!!.setText(if (inCollection) 2131842797 else 2131842796)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4ZzwnISYnHELIOSLD19LSMqLCwnICo5Oip9DSMqLCwnASsqJg4wPCwjJzwXISQgJig="
    }
}
