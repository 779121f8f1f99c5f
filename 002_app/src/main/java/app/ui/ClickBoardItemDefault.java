/*
 * Reports a click on a captured board item that has no index by posting click args under
 * ClickDecorationItemEvent on the owner's data channel.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.ClickDecorationItemEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickBoardItemDefault extends LambdaBase implements Function0 {
    public final BoardsDisplayView owner;
    public final BoardItem item;

    public ClickBoardItemDefault(BoardsDisplayView owner, BoardItem item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        DataChannel dc = owner.getDataChannel();
        if (dc != null) {
            // Index -1 marks the missing index, and BoardItemClickNavigator clamps it to 0; with
            // no channel, no event is sent.
            dc.put(ClickDecorationItemEvent.class, new BoardItemClickArgs(item, -1));
        }
        return Unit.INSTANCE;
    }
}
