/*
 * Callback that reports a click on a captured board item at a given index by posting
 * BoardItemClickArgs on the owner's data channel under ClickDecorationItemEvent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.ClickDecorationItemEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickBoardItemAtIndex extends LambdaBase implements Function1 {
    public final BoardsDisplayView owner;
    public final BoardItem item;

    public ClickBoardItemAtIndex(BoardsDisplayView owner, BoardItem item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object idx) {
        // The index arrives as a Number and is narrowed to int; if the owner has no data channel,
        // the click is dropped silently.
        int index = ((Number) idx).intValue();
        DataChannel dc = owner.getDataChannel();
        if (dc != null) {
            dc.put(ClickDecorationItemEvent.class, new BoardItemClickArgs(item, index));
        }
        return Unit.INSTANCE;
    }
}
