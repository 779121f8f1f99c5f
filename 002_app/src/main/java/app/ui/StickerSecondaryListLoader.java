/*
 * A one-argument lambda for a loaded secondary sticker list. It stores the list in StickerCache
 * and appends it to the widget's secondary list. It then sets StickerPropsDataQueryStatus to 2 on
 * the widget's channel when any item has entries.
 */
package app.ui;

import com.bytedance.android.live.effect.api.StickerPropsDataQueryStatus;
import com.bytedance.android.livesdk.chatroom.viewmodule.RoomStickerWrapperWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerSecondaryListLoader extends Lambda implements Function1 {
    public StickerSecondaryListLoader(RoomStickerWrapperWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        // Unlike the primary loader, this one neither clears the selection nor refreshes the
        // cache.
        StickerCache.secondaryStickers = list;
        ((ArrayList) this.widget.secondaryStickers).addAll(list);

        // Report the props as loaded once any item carries entries
        for (Object obj : list) {
            // Empty items are skipped. The status is set once, at the first item with entries, and
            // not at all when there is none or the list is empty.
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
