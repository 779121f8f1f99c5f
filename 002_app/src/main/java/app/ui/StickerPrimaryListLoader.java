/*
 * A one-argument lambda that takes a loaded primary sticker list. It stores the list in
 * StickerCache, clears the cached selection, appends the list to the widget's primary list, and
 * refreshes the cache. It then sets the widget channel's StickerPropsDataQueryStatus to 2 when the
 * list has an item with entries.
 */
package app.ui;

import com.bytedance.android.live.effect.api.StickerPropsDataQueryStatus;
import com.bytedance.android.livesdk.chatroom.viewmodule.RoomStickerWrapperWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerPrimaryListLoader extends Lambda implements Function1 {
    public StickerPrimaryListLoader(RoomStickerWrapperWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        StickerCache.primaryStickers = list;
        // The selection is cleared before the refresh, so the refresh never sees a selection from
        // the old list.
        StickerCache.selectedSticker = null;
        ((ArrayList) this.widget.primaryStickers).addAll(list);

        // Runs after both the cache and the widget hold the new list.
        StickerCache.refresh();

        // Report the props as loaded once any item carries entries
        for (Object obj : list) {
            // Items with no entries are skipped. The status is set at most once, for the first
            // item with entries. An empty list, or one whose items are all empty, leaves the
            // status unchanged.
            if (((EffectItem) obj).items.isEmpty()) {
                continue;
            }
            DataChannel dataChannel = this.widget.dataChannel;
            if (dataChannel != null) {
                dataChannel.setValue(StickerPropsDataQueryStatus.class, 2);
            }
            break;
        }
        return Unit.INSTANCE;
    }

    public final RoomStickerWrapperWidget widget;
}
