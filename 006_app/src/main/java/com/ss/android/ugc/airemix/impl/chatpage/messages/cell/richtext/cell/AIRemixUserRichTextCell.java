/*
 * List cell for a user rich-text chat message, built like the server variant but with a content
 * slot and a title slot. onBindItemView keeps the message of the bound UserRichTextItem, and both
 * getters read it. They return null or an empty string until a bound item carries a payload.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.richtext.cell;

import app.ui.ChatMessage2;
import app.ui.GenerationPayload;
import app.ui.ListItem;
import app.ui.SkeletonSlotBuilder;
import app.ui.TemplateExtractor;
import app.ui.UserRichTextContentSlot;
import app.ui.UserRichTextItem;
import app.ui.UserRichTextTitleSlot;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.BaseMessageCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.SkeletonLayoutContainerAssem;
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate;

public final class AIRemixUserRichTextCell extends BaseMessageCell {

    @Override
    public final String getCellName() {
        return "AIRemixUserRichTextCell";
    }

    public final ReusedUISlotAssem createSkeleton() {
        // Slots are added content first, then title, and the container receives them in that order
        // together with the layout id set here.
        SkeletonSlotBuilder builder = new SkeletonSlotBuilder<>();
        builder.layoutId = 2063925311;
        builder.addSlot(new UserRichTextContentSlot());
        builder.addSlot(new UserRichTextTitleSlot());
        return new SkeletonLayoutContainerAssem<>(2131368895, builder.slots, builder.layoutId, builder.options);
    }

    /**
     * Overwritten on each bind, and cleared to null when the bound item has no payload.
     */
    public ChatMessage2 chatMessage = null;

    @Override
    public final ChatMessage2 getChatMessage() {
        return chatMessage;
    }

    @Override
    public final String getBusinessNativeInfo() {
        // An empty string covers every missing link: no message, no BusinessNativeCardTemplate
        // cast from it, or a null info field.
        BusinessNativeCardTemplate info = chatMessage == null ? null : (BusinessNativeCardTemplate) TemplateExtractor.cast(chatMessage, BusinessNativeCardTemplate.class);
        if (info == null) {
            return "";
        }
        String bNativeInfo = info.businessNativeInfo;
        return bNativeInfo == null ? "" : bNativeInfo;
    }

    @Override
    public final void onBindItemView(ListItem v) {
        // Casts to UserRichTextItem, so binding any other ListItem fails with ClassCastException.
        // The base binding runs before the message is stored.
        super.onBindItemView(((UserRichTextItem) v));
        GenerationPayload payload = ((UserRichTextItem) v).payload;
        this.chatMessage = payload == null ? null : payload.message;
    }
}
