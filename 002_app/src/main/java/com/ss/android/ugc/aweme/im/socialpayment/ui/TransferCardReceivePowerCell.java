/*
 * Supplies the UI assembly attached to each received transfer-card cell.
 * TransferCardReusedUISlot's class is converted to the framework's class form and passed to the
 * receive-side skeleton assem. The action list is overridden to come from SkeletonSlotHelper,
 * which is given the message and the slot's context.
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
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive;

import java.util.List;

public final class TransferCardReceivePowerCell extends IMSkeletonLayoutPowerCell {

    @Override
    public ReusedUISlotAssem createAssemAttached2Cell() {
        // A fresh anonymous assem is built on every call, so no instance is shared between cells.
        IMSkeletonLayoutReusedUISlotAssemReceive assem = new IMSkeletonLayoutReusedUISlotAssemReceive((AssemClass) KClassResolver.toKClass(TransferCardReusedUISlot.class)){
            @Override
            public List<ActionEntry<DismissReason4>> getActionEntries(ChatMessage2 data) {
                // getSlotContext is read each time entries are requested, so the actions use
                // whatever context the slot holds at that moment.
                return SkeletonSlotHelper.buildActionEntries(data, getSlotContext());
            }
        };
        return assem;
    }
}
