/*
 * Supplies the UI assembly for sent transfer-card cells, mirroring the receive cell but built on
 * the send-side skeleton assem. The assem wraps TransferCardReusedUISlot, and its actions are
 * built by SkeletonSlotHelper from the message and the slot context.
 */
package com.ss.android.ugc.aweme.im.socialpayment.ui;

import app.ui.ActionEntry;
import app.ui.AssemClass;
import app.ui.ChatMessage2;
import app.ui.DismissReason4;
import app.ui.KClassResolver;
import app.ui.SkeletonSlotHelper;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend;

import java.util.List;

public final class TransferCardSendPowerCell extends IMSkeletonLayoutPowerCell {

    @Override
    public ReusedUISlotAssem createAssemAttached2Cell() {
        // Each call creates a new assem, so cells never share one.
        IMSkeletonLayoutReusedUISlotAssemSend send = new IMSkeletonLayoutReusedUISlotAssemSend((AssemClass) KClassResolver.toKClass(TransferCardReusedUISlot.class)){
            @Override
            public List<ActionEntry<DismissReason4>> getActionEntries(ChatMessage2 data) {
                // The context is fetched at call time rather than captured when the assem is
                // created.
                return SkeletonSlotHelper.buildActionEntries(data, getSlotContext());
            }
        };
        return send;
    }

}
