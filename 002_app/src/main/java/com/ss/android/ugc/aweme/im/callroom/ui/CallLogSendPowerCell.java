/*
 * Renders sent call log messages with an anonymous send skeleton assem that mirrors the receive
 * cell. Message actions go through MessageActions, and a bubble view from IIMMessageBubbleService
 * is bound and attached on view creation. The cell also answers getBackgroundView from the bubble
 * item's content type, creating and caching a bubble view for default-colour content. It
 * implements BubbleScaleListener with an empty onScale.
 */
package com.ss.android.ugc.aweme.im.callroom.ui;

import app.ui.ActionEntry;
import app.ui.AssemClass;
import app.ui.BubbleMessageItem;
import app.BubbleScaleListener;
import app.ui.ChatContext;
import app.ChatMessage2;
import app.ui.ContextColorContent;
import app.ui.DefaultColorContent;
import app.ui.DismissReason4;
import app.KClassFactory;
import app.ui.KClassRef;
import app.ui.LazyValue3;
import app.MessageActions;
import app.ui.MessageContent2;
import app.ui.ResourceBubbleContent;
import app.SendMessageWrapper;
import app.ui.StaticColorContent;
import app.ui.UnknownStateException;
import app.ui.ViewModelFactory2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend;

import java.util.List;

public final class CallLogSendPowerCell extends IMSkeletonLayoutPowerCell<ChatMessage2, SendMessageWrapper> implements BubbleScaleListener {
    /**
     * Cache used only by getBackgroundView; it stays null until the first default-colour lookup
     * succeeds.
     */
    public View bubbleView;

    @Override
    public final ReusedUISlotAssem createAssem() {
        final KClassRef<CallLogSendAssem> assemRef = KClassFactory.create(CallLogSendAssem.class);
        final IMSkeletonLayoutReusedUISlotAssemSend assem = new IMSkeletonLayoutReusedUISlotAssemSend((AssemClass) assemRef) {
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
                if (service != null) {
                    View createdView = service.createBubbleView(view, false);
                    // This view is not stored in bubbleView; getBackgroundView creates and caches
                    // its own from the item view.
                    if (createdView != null) {
                        IMSkeletonLayoutPowerCell cell = CallLogSendPowerCell.this;
                        bindBubbleView(createdView);
                        cell.attachBubbleView(createdView);
                        applyBubbleBackground(createdView);
                    }
                }
            }
        };
        return assem;
    }

    @Override
    public final View getBackgroundView() {
        SendMessageWrapper item = (SendMessageWrapper) getItem();
        View view = null;
        BubbleMessageItem bubbleMessageItem;
        MessageContent2 messageContent;
        // A missing item or bubble item is treated like null content.
        if (item != null && (bubbleMessageItem = item.bubbleItem) != null) {
            messageContent = bubbleMessageItem.content;
        } else {
            messageContent = null;
        }
        // Default-colour content needs a real bubble view, so the cached one is reused and
        // otherwise one is created from the item view.
        if (messageContent instanceof DefaultColorContent) {
            View it = this.bubbleView;
            if (it != null) {
                return it;
            }
            IIMMessageBubbleService service = (IIMMessageBubbleService) PluggableExtentionKt.pluggableSpiForReal(IIMMessageBubbleService.class);
            if (service != null) {
                // Without the service, view stays null and is cached as null, so the next call
                // tries to create it again.
                view = service.createBubbleView(getItemView(), false);
            }
            this.bubbleView = view;
        } else if (!(messageContent instanceof StaticColorContent) && !(messageContent instanceof ContextColorContent) && !(messageContent instanceof ResourceBubbleContent) && messageContent != null) {
            // Any other content type is an unexpected state.
            throw new UnknownStateException();
        }
        // For example, a first call with DefaultColorContent and the service present creates and
        // caches a view. A second call returns it from bubbleView without creating another.
        return view;
    }

    @Override
    public final void onScale(final double scaleFraction) {
    }
}
