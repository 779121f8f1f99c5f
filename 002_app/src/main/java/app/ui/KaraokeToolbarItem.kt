/*
 * Provides the karaoke toolbar entry. bindView stores the view and channel and sets the view's
 * alpha from the karaoke permission through IBroadcastService. onShow reports one show event that
 * uses that alpha as its clickable status. onClick and onMenuAction ask the same service again
 * with the channel and title, and either open karaoke or report an unusable click. onDetach
 * removes this item's observers from the stored channel.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.KaraokeTriggerEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWidgetLazyInit
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

class KaraokeToolbarItem : KaraokeToolbarCallbacks {
    var view: View? = null
    var shown: Boolean = false
    var channel: DataChannel? = null

    override fun getLayoutAttr(): Int {
        // Uses dg8 when v1 is off and either v2 is on or line-based interaction panel optimization
        // is off; otherwise e87.
        return if (!LiveHostSettingsUIConfig.v1() && (LiveHostSettingsUIConfig.v2() || !LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()))  R.attr.dg8 else R.attr.e87
    }

    override fun onShow() {
        // shown is never reset in this class, so the show event is reported at most once per
        // instance.
        if (!this.shown) {
            this.shown = true
            val builder: HashMap<String, String> = HashMap()
            ServiceLocator7.getService(IInteractService::class.java)
                .updateLinkExtras(builder)
            // Alpha 1.0 means bindView received ON; the dimmed 0.34 alpha reports as unclickable.
            val status = if (this.view?.alpha == 1.0f) "clickable" else "unclickable"
            val eventBuilder3 = EventFactory.newEvent("livesdk_live_karaoke_show")
            eventBuilder3.withChannel(this.channel)
            eventBuilder3.appendParams(builder as Map<*, *>)
            eventBuilder3.appendParam(status, "status")
            eventBuilder3.report()
        }
    }

    override fun onHide() {
    }

    override fun onDetach(channel: DataChannel?) {
        // The cast to BaseDataChannel exposes removeObservers for this item.
        val baseDataChannel = this.channel as BaseDataChannel?
        baseDataChannel?.removeObservers(this)
    }

    fun enableKaraoke() {
        // When anchor widget lazy init is on, the trigger flag is put into the channel before
        // karaoke is opened.
        if (LiveAnchorWidgetLazyInit.enable()) {
            this.channel?.put(
                KaraokeTriggerEvent::class.java, true
            )
        }
        // If the module is null, opening is skipped, but the click is still reported and the
        // toolbar popup is dismissed.
        val karaokeModule = ServiceLocator7.getService(
            IEffectService::class.java
        ).getKaraokeModule()
        (karaokeModule as KaraokeModuleImpl?)?.openKaraoke(false, false, this.channel)
        reportKaraokeClick(true)
        this.channel?.emit(DismissToolbarPopEvent::class.java)
    }

    override fun bindView(view: View?, lifecycleOwner: LifecycleOwner?, channel: DataChannel?) {
        this.channel = channel
        this.view = view
        // No channel is passed here; the callback sets alpha 1.0 for ON and 0.34 otherwise.
        ServiceLocator7.getService(IBroadcastService::class.java)
            .disableFunctionAccordingLevel(
                null,
                { permission: AnchorLevelPermission -> ToggleState2.fromValue(permission.karaoke) },
                { state: ToggleState2 -> view?.setAlpha(if (state == ToggleState2.ON) 1.0f else 0.34f) },
                null, null, null
            )
    }

    /**
     * Adds link extras from IInteractService and a clickable or unclickable status to a karaoke
     * click event.
     */
    fun reportKaraokeClick(isUsable: Boolean) {
        val builder: HashMap<String, String> = HashMap()
        ServiceLocator7.getService(IInteractService::class.java)
            .updateLinkExtras(builder)
        val status = if (isUsable) "clickable" else "unclickable"
        val eventBuilder3 = EventFactory.newEvent("livesdk_live_karaoke_click")
        eventBuilder3.withChannel(this.channel)
        eventBuilder3.appendParams(builder as Map<*, *>)
        eventBuilder3.appendParam(status, "status")
        eventBuilder3.report()
    }

    override fun getTitleResId(): Int {
        return 2131841940
    }

    /**
     * ON opens karaoke through enableKaraoke; any other state reports an unclickable click. The
     * title and the final true are passed with the request.
     */
    override fun onClick(view: View?) {
        ServiceLocator7.getService(
            IBroadcastService::class.java
        ).disableFunctionAccordingLevel(
            channel,
            { permission: AnchorLevelPermission -> ToggleState2.fromValue(permission.karaoke) },
            { state: ToggleState2 -> if (state == ToggleState2.ON) enableKaraoke() else reportKaraokeClick(false) },
            { event: EventBuilder3 -> event }, ResourceUtils.getString(
                2131841940
            ), true
        )
    }

    override fun onMenuAction(
        view: View?,
        title: String?,
        page: WeakReference<LinkMicPage>?,
        channel: DataChannel?,
        isPK: Boolean,
        guestType: Int
    ) {
        // Menu actions behave exactly like a click and ignore the other arguments.
        onClick(view)
    }
}
