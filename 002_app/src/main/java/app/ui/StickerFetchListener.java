/*
 * Forwards sticker fetch results to a DataChannel held through a WeakReference, so the listener
 * does not keep the channel alive, and results are dropped once it has been collected. Failure and
 * success write to different channel keys.
 */
package app.ui;

import com.bytedance.android.live.effect.api.RoomStickerFetchSuccessChannel;
import com.bytedance.android.live.effect.api.RoomStickerPanelFailEvent;
import com.bytedance.android.live.effect.api.StickerPropsDataQueryStatus;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 贴纸获取回调监听器，通过 WeakReference 持有 DataChannel，DataChannel 已回收时静默忽略。
 */
public final class StickerFetchListener implements StickerFetchCallback<RoomSticker> {

    public final WeakReference<DataChannel> channelRef;

    public StickerFetchListener(DataChannel channel) {
        this.channelRef = new WeakReference<>(channel);
    }

    @Override
    public final void onFail() {
        // 发送面板失败事件，并把查询状态置为 3
        DataChannel dc = channelRef.get();
        if (dc != null) {
            dc.y53(RoomStickerPanelFailEvent.class);
        }
        // The reference is read again here, so if the channel is collected between the two steps
        // only the first one runs.
        DataChannel dc2 = channelRef.get();
        if (dc2 != null) {
            dc2.k00(StickerPropsDataQueryStatus.class, 3);
        }
    }

    @Override
    public final void onSuccess(List<EffectItem<RoomSticker>> list) {
        DataChannel dc = channelRef.get();
        // Nothing is sent when the channel is gone; the list is handed over under the success key.
        if (dc != null) {
            dc.k00(RoomStickerFetchSuccessChannel.class, list);
        }
    }
}
