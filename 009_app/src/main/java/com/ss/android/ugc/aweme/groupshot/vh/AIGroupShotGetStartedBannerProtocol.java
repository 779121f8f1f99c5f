/*
 * Registers the get-started banner in the message list. Messages of the single type 4048 are
 * handled, each maps to the shared GetStartedBannerItem.instance, and
 * AIGroupShotGetStartedBannerCell draws it. Unlike the adding-photo protocol, whether it is
 * enabled depends on a feature flag.
 */
package com.ss.android.ugc.aweme.groupshot.vh;

import common.ChatMessage;
import common.FeatureFlags;
import common.GetStartedBannerItem;
import common.ListItem;
import common.MessageHandlerCheck;
import common.MessageListProtocolAdapter;
import common.MessageListProtocolWrapper;
import app.ui.MessageTypeSet;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.List;

public final class AIGroupShotGetStartedBannerProtocol implements IMMessageListProtocol<GetStartedBannerItem> {
    public final MessageTypeSet messageFilter = new MessageTypeSet(new int[]{4048});
    public final Class<? extends PowerCell<GetStartedBannerItem>> withCell = AIGroupShotGetStartedBannerCell.class;
    public final MessageListProtocolEnum interceptOrdering = MessageListProtocolEnum.AI_GROUP_SHOT_GET_STARTED_PROTOCOL;
    /**
     * The flag is read once at construction and negated, so the banner is enabled only when
     * FeatureFlags.isEnabled() returned false then. A later change of the flag does not reach an
     * existing instance.
     */
    public final boolean enabledFlag = !FeatureFlags.isEnabled();

    public final MessageListProtocolWrapper<MessageListProtocolEnum, GetStartedBannerItem> toMessageListProtocol() {
        return (MessageListProtocolWrapper) new MessageListProtocolAdapter(this);
    }

    public final boolean isEnabled() {
        return this.enabledFlag;
    }

    public final MessageHandlerCheck getMsgHandlerCheck() {
        return this.messageFilter;
    }

    public final Integer getCustomViewPoolSize() {
        return null;
    }

    public final Class<GetStartedBannerItem> getPowerItemClazz() {
        return null;
    }

    public final Class<? extends PowerCell<GetStartedBannerItem>> getWithCell() {
        return this.withCell;
    }

    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.interceptOrdering;
    }

    /**
     * Leaves the message list unchanged.
     */
    public final List<ChatMessage> intercept(List<? extends ChatMessage> messages) {
        return (List<ChatMessage>) messages;
    }

    /**
     * Ignores the message and index, so every match yields the same singleton item.
     */
    public final ListItem mapToPowerItem(List messages, ChatMessage msg, int index) {
        return GetStartedBannerItem.instance;
    }
}
