/*
 * Decides whether the fans club gift banner shows and, as a side effect of canShow, may start a
 * coroutine that syncs fans club data into the banner view. The banner shows only when the
 * requested gift id matches the fans club gift and the current room from the global data channel
 * has an owner username. createView only returns the lazily cast view.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * 礼物面板通用 banner。
 */
internal class FansClubBanner(view: View) : BannerItem {
    override val bannerType: BannerType = BannerType.DEFAULT_GENERIC

    private val lazyView = lazy { view as GiftBannerView }

    override val isDismissible: Boolean = true

    override val isSticky: Boolean = false

    override val view: BannerView get() = lazyView.value

    override fun canShow(request: BannerRequest): Boolean {
        // The palette is applied on every check, even when the result turns out false.
        lazyView.value.setPalette(request.palette)
        var isShow = false
        val giftId = request.giftId
        if (GiftService.INSTANCE.getFansClubGift()?.id == giftId) {
            (DataChannelGlobal.INSTANCE
                .get(RoomDataKey::class.java) as? Room)?.owner?.username?.also {
                    val taskGroup = RevenueStrategyHolder.service.taskManager.getTaskGroup(14)
                    // The sync is launched only for an enabled task group for which
                    // TASK_ENTER.beforeStatus holds; otherwise the banner still shows without it.
                    if (taskGroup != null && taskGroup.isEnabled()
                        && TaskEventType.TASK_ENTER.beforeStatus(taskGroup.status())
                    ) {
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(Dispatchers2.main),
                            null,
                            null,
                            FansClubSyncAction(lazyView.value, it, null),
                            3
                        )
                    }
                    // This is set inside also, so a null room, owner or username leaves the result
                    // false.
                    isShow = true
                }
        }
        return isShow
    }

    override fun createView(request: BannerRequest, bindInfo: BannerBindInfo, bindOptions: BannerBindOptions): View {
        return lazyView.value
    }

    override fun onBannerChanged(previous: BannerItem, itemView: View, request: BannerRequest) {}

    override fun onHide() {}

    override fun onShow() {}

    override fun onDestroy() {}
}
