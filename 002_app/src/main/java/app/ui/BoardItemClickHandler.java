/*
 * Turns a numeric callback on a board item into a ClickDecorationItemEvent posted on the display
 * view's data channel, carrying the stored item and -1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.ClickDecorationItemEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemClickHandler extends LambdaBase implements Function1 {
    public final BoardItem item;
    public final BoardsDisplayView renderer;

    public BoardItemClickHandler(BoardsDisplayView boardsDisplayView, BoardItem boardItem) {
        super(1);
        this.renderer = boardsDisplayView;
        this.item = boardItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // The channel is read at call time, so a view without one makes the click a silent no-op;
        // a non-Number argument throws ClassCastException.
        DataChannel dataChannel = this.renderer.getDataChannel();
        if (dataChannel != null) {
            dataChannel.post(ClickDecorationItemEvent.class, new BoardItemClickArgs(this.item, -1));
        }
        return Unit.INSTANCE;
    }
}
