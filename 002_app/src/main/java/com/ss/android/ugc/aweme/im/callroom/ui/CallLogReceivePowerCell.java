/*
 * Renders received call log messages by returning an anonymous receive skeleton assem. The assem
 * builds and releases message actions through MessageActions and takes ChatContext from a view
 * model value for the release step. On view creation it asks IIMMessageBubbleService for a bubble
 * view, which it binds, attaches to this cell and styles.
 */
package com.ss.android.ugc.aweme.im.callroom.ui;

import app.ui.ActionEntry;
import app.ui.AssemClass;
import app.ui.ChatContext;
import app.ChatMessage2;
import app.ui.DismissReason4;
import app.KClassFactory;
import app.ui.KClassRef;
import app.ui.LazyValue3;
import app.MessageActions;
import app.ReceiveMessageWrapper;
import app.ui.ViewModelFactory2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive;

import java.util.List;

public final class CallLogReceivePowerCell extends IMSkeletonLayoutPowerCell<ChatMessage2, ReceiveMessageWrapper>  {
    @Override
    public final ReusedUISlotAssem createAssem() {
        // CallLogReceiveAssem is passed as the assem class reference for the skeleton base.
        final KClassRef<CallLogReceiveAssem> assemRef = KClassFactory.create(CallLogReceiveAssem.class);
        final IMSkeletonLayoutReusedUISlotAssemReceive assem = new IMSkeletonLayoutReusedUISlotAssemReceive((AssemClass) assemRef) {
            // Holds a ChatContext view model factory; releaseMessageActions reads chatSession from
            // its value.
            public final LazyValue3 chatContext = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory2(this, ChatContext.class, null));

            @Override
            public final List<ActionEntry<DismissReason4>> buildMessageActions(ChatMessage2 message) {
                return MessageActions.build(message, getActionContext());
            }

            @Override
            public final void releaseMessageActions() {
                MessageActions.release(((ChatContext) chatContext.getValue()).chatSession);
            }

            @Override
            public final void onViewCreated(View view) {
                super.onViewCreated(view);
                IIMMessageBubbleService service = PluggableExtentionKt.pluggableSpiForReal(IIMMessageBubbleService.class);
                // If the service or its bubble view is missing, the cell is left without a bubble
                // and no error is raised.
                if (service != null) {
                    View bubbleView = service.createBubbleView(view, false);
                    if (bubbleView != null) {
                        IMSkeletonLayoutPowerCell cell = CallLogReceivePowerCell.this;
                        // Binding, attaching to the outer cell and applying the background happen
                        // in this order on the same view.
                        bindBubbleView(bubbleView);
                        cell.attachBubbleView(bubbleView);
                        applyBubbleBackground(bubbleView);
                    }
                }
            }
        };
        return assem;
    }
}
