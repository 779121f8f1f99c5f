/*
 * Fallback list cell that shows a chat message with an icon slot and a text slot. Binding a
 * TextMessage stores its payload's message for getChatMessage. When the cell is attached to the
 * window, haptic feedback on its item view is turned off after the base class has done its own
 * attach handling.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.unknown;

import app.ui.ChatMessage2;
import app.ui.GenerationPayload;
import app.ui.ListItem;
import app.ui.SkeletonSlotBuilder;
import app.ui.TextMessage;
import app.ui.UnknownMessageIconSlot;
import app.ui.UnknownMessageTextSlot;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.BaseMessageCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.SkeletonLayoutContainerAssem;

public final class AIRemixUnknownMessageCell extends BaseMessageCell {

    @Override
    public final String getCellName() {
        return "AIRemixUnknownMessageCell";
    }

    public final ReusedUISlotAssem createSkeleton() {
        SkeletonSlotBuilder builder = new SkeletonSlotBuilder<>();
        // The icon slot is added before the text slot, and both go to the container with this
        // layout id.
        builder.layoutId = 2063925276;
        builder.addSlot(new UnknownMessageIconSlot());
        builder.addSlot(new UnknownMessageTextSlot());
        return new SkeletonLayoutContainerAssem<>(2131368895, builder.slots, builder.layoutId, builder.options);
    }

    /**
     * Stays null until binding, and becomes null again when the bound item has no payload.
     */
    public ChatMessage2 chatMessage = null;

    @Override
    public final ChatMessage2 getChatMessage() {
        return chatMessage;
    }

    @Override
    public final void onBindItemView(ListItem v) {
        // Only TextMessage items can be bound, and any other ListItem throws ClassCastException at
        // this cast.
        super.onBindItemView((TextMessage) v);
        GenerationPayload payload = ((TextMessage) v).payload;
        this.chatMessage = payload == null ? null : payload.message;
    }

    @Override
    public final void onViewAttachedToWindow() {
        // Called first so that the haptic setting below is applied after the base class's attach
        // work.
        super.onViewAttachedToWindow();
        // No haptic feedback on the unknown message cell.
        this.itemView.setHapticFeedbackEnabled(false);
    }
}
