/*
 * Send-side power cell for generated cards, attaching a send slot assem that hosts
 * AITheaterSocialGeneratedReusedUISlot. Long-press items come from ItemQueryHelper using the
 * slot's long-press helper. When the slot resets, it reports "generate_aitheater_video_success"
 * with code 1 and the conversation ID of the message bound to its content holder.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.ActionEntry;
import app.ui.AssemClass;
import app.ui.AssemHolder;
import app.ui.ChatMessage;
import app.ui.DismissReason;
import app.ui.ItemQueryHelper;
import app.ui.KClassFactory;
import app.ui.KClassRef;
import app.ui.MessageCardMarker;
import app.ui.MessageConverter;
import app.ui.MessageWrapper;
import app.ui.ParamsHolder;
import app.ui.TaskReporter;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend;

import java.util.List;

public final class AITheaterSocialGeneratedSendPowerCell
        extends IMSkeletonLayoutPowerCell<IMSkeletonLayoutReusedUISlotAssemSend, MessageCardMarker> {
    @Override
    public final ReusedUISlotAssem createAssemAttached2Cell() {
        KClassRef assemClass = KClassFactory.create(AITheaterSocialGeneratedReusedUISlot.class);
        return new IMSkeletonLayoutReusedUISlotAssemSend((AssemClass) assemClass) {
            @Override
            public final List<ActionEntry<DismissReason>> queryItems(ChatMessage message) {
                // Long-press items come from the shared helper, unlike the generating cells, which
                // return an empty list.
                return ItemQueryHelper.queryItems(message, getLongPressHelper());
            }

            public final void onSlotReset() {
                AssemHolder holder = contentHolder;
                // When no holder is bound, null is passed to MessageConverter.toChatMessage, and
                // getConversationId is then called on whatever that returns.
                String conversationId = MessageConverter.toChatMessage((MessageWrapper) (holder != null ? ((ParamsHolder) (Object) holder).message : null)).getConversationId();
                // The send cell passes 1 and the receive cell passes 0; that value is the only
                // difference between their reports.
                Integer integer = 1;
                TaskReporter.success(integer, conversationId, "generate_aitheater_video_success");
            }
        };
    }
}
