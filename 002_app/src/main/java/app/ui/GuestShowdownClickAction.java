/*
 * Handles a tap on the guest showdown entry. When the play-widget lazy-load setting is on, it
 * first asks the room's play manager loader to start the "guest_showdown" loader. It then posts a
 * GuestShowdownEntranceClickEvent with play-panel params on the view model's data channel. A null
 * manager or loader skips only the loading step, not the event post.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.RoomPlayBaseManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownEntranceClickEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 嘉宾对决入口点击事件处理
 */
public final class GuestShowdownClickAction extends LambdaBase implements Function0 {

    public final PlayToolListViewModel member;

    public GuestShowdownClickAction(PlayToolListViewModel member) {
        super(0);
        this.member = member;
    }

    @Override
    public Object invoke() {
        // 检查是否启用了玩法组件懒加载
        PlayWidgetLazyLoadEnableSetting enableSetting = PlayWidgetLazyLoadEnableSetting.INSTANCE;
        // With lazy loading off nothing is started here, and only the click event is posted.
        if (enableSetting.enable()) {
            // 获取房间播放管理器
            RoomPlayBaseManager baseManager = RoomPlayManagers.getManager(member.dataChannel);
            if (baseManager != null) {
                // 获取插件加载管理器
                PlayLoaderManager loaderManager = baseManager.loaderManager;
                if (loaderManager != null) {
                    // 加载嘉宾对决玩法
                    loaderManager.startLoader("guest_showdown");
                }
            }
        }

        // 获取数据通道
        DataChannel dataChannel = member.dataChannel;
        if (dataChannel != null) {
            // 触发嘉宾对决入口点击事件
            BannerParams params = new BannerParams(
                "play_panel",
                EventTracker13.getTracker(),
                2
            );
            // The source "play_panel", the tracker and 2 are passed to BannerParams as they stand.
            // No event is posted when the data channel is null.
            dataChannel.post(GuestShowdownEntranceClickEvent.class, params);
        }

        // Returns Unit to satisfy the Kotlin Function0 contract.
        return Unit.INSTANCE;
    }
}
