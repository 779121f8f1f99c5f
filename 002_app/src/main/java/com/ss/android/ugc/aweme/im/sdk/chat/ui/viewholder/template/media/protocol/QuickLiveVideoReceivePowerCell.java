/*
 * Renders received quick live video cards by attaching a receive slot assem built around the quick
 * live reaction video assem. The slot's action list depends on the message's state. The item-view
 * create and bind hooks defer to the base cell and report how many milliseconds that base call
 * took, under one metric for creation and one for binding.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol;

import X.ActionEntry;
import X.ChatMessage2;
import X.ClassRef;
import X.ClassRefFactory;
import X.ClassRefImpl;
import X.GameActionType;
import X.ListItem2;
import X.MessageUtils;
import X.MessageWrapper4;
import X.PerfReporter;
import X.QuickLiveVideoReceiveAssemData;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive;

import java.util.List;

public final class QuickLiveVideoReceivePowerCell extends IMSkeletonLayoutPowerCell {
    @Override
    public final ReusedUISlotAssem createAssemAttached2Cell() {
        // The slot receives a class reference to the content assem rather than an instance.
        ClassRefImpl assemClass = ClassRefFactory.create(QuickLiveReactionVideoReceiveAssem.class);
        return new IMSkeletonLayoutReusedUISlotAssemReceive((ClassRef) assemClass) {
            @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive
            public final List<ActionEntry<GameActionType>> queryItems(ChatMessage2 chatMessage2) {
                // Action items are offered as available only when the message succeeded and media
                // actions are allowed for it; if either is false, the flag passed is false.
                return queryAbilityItems(chatMessage2, chatMessage2.isSuccessStatus() && MessageUtils.isMediaActionAllowed(chatMessage2));
            }
        };
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        // The cast throws if the item is not receive data for this card, and it happens before the
        // timer starts, so it is not counted in the metric.
        QuickLiveVideoReceiveAssemData data = (QuickLiveVideoReceiveAssemData) item;
        // Elapsed time is measured around the super call only, so a bind that takes 12 ms reports
        // 12.
        long currentTimeMillis = System.currentTimeMillis();
        super.onBindItemView(data);
        PerfReporter.report("im_power_cell_on_bind_item_view", System.currentTimeMillis() - currentTimeMillis);
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        View onCreateItemView = super.onCreateItemView(viewGroup);
        PerfReporter.report("im_power_cell_on_create_item_view", System.currentTimeMillis() - currentTimeMillis);
        return onCreateItemView;
    }

    /**
     * This overload reports under the same bind metric as the ListItem2 overload but skips the
     * cast.
     */
    @Override
    public final void onBindItemView(MessageWrapper4 messageWrapper4) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBindItemView(messageWrapper4);
        PerfReporter.report("im_power_cell_on_bind_item_view", System.currentTimeMillis() - currentTimeMillis);
    }
}
