/*
 * Briefly reveals the notice when the host account is private and the gift setting check passes.
 * onShow posts the reveal to the content view's message queue. In every case it also schedules
 * hide() on the widget's view 500 ms later, so the notice only stays up for a moment.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.AppSettings4
import app.ui.ServiceLocator7
import app.ui.ViewUtils4
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

/**
 * 主播端私密账号开播时提醒主播内容不可送礼物
 */
class GiftDisableInPrivateAccountPreviewWidget() : PreviewWidget() {
    override fun getLayoutId(): Int = R.layout.gw7

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onShow() {
        if (ServiceLocator7.get(IHostAction::class.java).isPrivateAccount && ViewUtils4.isGiftAllowed(AppSettings4.giftDisabledSetting.get())) {
            contentView?.let { view ->
                HandlerHook.viewPost(view, Runnable {
                    getView()?.let { ViewUtils4.show(it) }
                })
            }
        }
        getView()?.let { ViewUtils4.postDelayed(500L, it) {
            hide()
        }}
    }
}
