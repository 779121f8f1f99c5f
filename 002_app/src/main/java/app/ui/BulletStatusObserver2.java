/*
 * Consumer that reacts to a bullet status emission for one board item. When enabled, it sets the
 * item's type to 7, then posts a click event for it followed by a true DecorationBulletEditEvent
 * on the renderer's data channel. The emitted value itself is ignored. All work runs inside a
 * trace section.
 */
package app.ui;

import com.bytedance.android.live.DecorationBulletEditEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.ClickDecorationItemEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BulletStatusObserver2<T> implements Consumer2 {
    public final boolean enabled;
    public final BoardItem item;
    public final BulletBoardRenderer presenter;

    public BulletStatusObserver2(boolean z, BoardItem boardItem, BulletBoardRenderer bulletBoardRenderer) {
        this.enabled = z;
        this.item = boardItem;
        this.presenter = bulletBoardRenderer;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("BulletBoardRenderer@cfbb.observeBulletStatus$1");
        if (this.enabled) {
            BoardItem boardItem = this.item;
            // The item is changed in place before posting, so the click event and every other
            // holder of this item see type 7.
            boardItem.boardItemType = 7;
            DataChannel dataChannel = this.presenter.dataChannel;
            if (dataChannel != null) {
                dataChannel.post(ClickDecorationItemEvent.class, new BoardItemClickArgs(boardItem, -1));
            }
            DataChannel dataChannel2 = this.presenter.dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.post(DecorationBulletEditEvent.class, Boolean.TRUE);
            }
        }
        // The section closes whether or not the flag was set; an exception thrown by post would
        // skip this call.
        TraceLogger.endSection("BulletBoardRenderer@cfbb.observeBulletStatus$1");
    }
}
