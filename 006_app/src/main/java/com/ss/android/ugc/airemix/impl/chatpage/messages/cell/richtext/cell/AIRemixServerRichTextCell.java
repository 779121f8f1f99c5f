/*
 * List cell for a server-side rich-text chat message. createSkeleton builds its layout with a
 * single ServerRichTextSlot. onBindItemView stores the bound item's message so that getChatMessage
 * and getBusinessNativeInfo can read it. Until an item is bound, these getters return null and an
 * empty string.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.richtext.cell;

import app.ui.ChatMessage2;
import app.ui.GenerationPayload;
import app.ui.ListItem;
import app.ui.ServerRichTextItem;
import app.ui.ServerRichTextSlot;
import app.ui.SkeletonSlotBuilder;
import app.ui.TemplateExtractor;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.BaseMessageCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.SkeletonLayoutContainerAssem;
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate;

public final class AIRemixServerRichTextCell extends BaseMessageCell {

    @Override
    public final String getCellName() {
        return "AIRemixServerRichTextCell";
    }

    public final ReusedUISlotAssem createSkeleton() {
        // The layout id is set on the builder, then passed along with the builder's slots and
        // options to the container assem.
        SkeletonSlotBuilder builder = new SkeletonSlotBuilder<>();
        builder.layoutId = 2063925305;
        builder.addSlot(new ServerRichTextSlot());
        return new SkeletonLayoutContainerAssem<>(2131368895, builder.slots, builder.layoutId, builder.options);
    }

    /**
     * Null until an item is bound, and reset to null when the bound item has no payload.
     */
    public ChatMessage2 chatMessage = null;

    @Override
    public final ChatMessage2 getChatMessage() {
        return chatMessage;
    }

    @Override
    public final String getBusinessNativeInfo() {
        // Returns an empty string, never null, when no message is bound, when the message yields
        // no BusinessNativeCardTemplate, or when the template's field is null.
        BusinessNativeCardTemplate info = chatMessage == null ? null : (BusinessNativeCardTemplate) TemplateExtractor.cast(chatMessage, BusinessNativeCardTemplate.class);
        if (info == null) {
            return "";
        }
        String bNativeInfo = info.businessNativeInfo;
        return bNativeInfo == null ? "" : bNativeInfo;
    }

    @Override
    public final void onBindItemView(ListItem v) {
        // The base class binds the item first. Because of the cast, only ServerRichTextItem can be
        // bound here, and any other ListItem throws ClassCastException.
        super.onBindItemView(((ServerRichTextItem) v));
        GenerationPayload payload = ((ServerRichTextItem) v).payload;
        this.chatMessage = payload == null ? null : payload.message;
    }

}
