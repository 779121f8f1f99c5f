/*
 * List cell for a group conversation in inbox search. It shows the group's avatar, name and
 * plural-aware member count, optionally an action icon, and reports an exposure when attached to
 * the window. View references are cached once in onItemViewCreated. Each bind fetches the
 * DefaultChunk listener from the stub, rebinds click handling to the current item and fills the
 * views. Exposure reporting needs both a bound item and that listener, so a cell attached before
 * any bind, or one whose stub has no DefaultChunk, reports nothing.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.AvatarView3;
import app.ui.CellStub;
import app.ui.Conversation;
import app.ui.ConversationCoreInfo;
import app.ui.DefaultChunk;
import app.ui.EventTracker24;
import app.ui.FocusUtils;
import app.ui.InboxSearchGroupItem;
import app.ui.MapUtils2;
import app.ui.SearchUserSource;
import app.ui.UrlModelConverter;
import app.ui.ViewHelper3;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;

import lambdas.GroupClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Collections;

import kotlin.Pair;

public final class InboxSearchGroupCell extends PowerCell<InboxSearchGroupItem> {
    public AvatarView3 avatarView;
    public TuxTextView titleView;
    public TuxTextView memberCountView;
    /**
     * Refreshed on each bind from the cell stub; null when there is no stub or it holds no
     * DefaultChunk, which turns off exposure reporting.
     */
    public DefaultChunk listener;

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a_7;
    }

    @Override
    public final void onBindItemView(InboxSearchGroupItem item) {
        CellStub stub = this.getStub();
        this.listener = (DefaultChunk) (stub != null ? stub.get(DefaultChunk.class) : null);
        ViewUtils.bindClickListener(new GroupClickListener(item, this, 29), this.itemView);
        Conversation conversation = item.conversation;
        AvatarView3 avatar = this.avatarView;

        // A UrlModel is built only when the core info has a non-empty icon URL, wrapped as a
        // one-element list; otherwise null is converted and passed to the avatar.
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        String icon;
        UrlModel model;
        if (coreInfo != null && (icon = coreInfo.getIcon()) != null && icon.length() != 0) {
            model = new UrlModel();
            model.setUrlList(Collections.singletonList(icon));
        } else {
            model = null;
        }

        AvatarView3.setAvatar$default(avatar, UrlModelConverter.convert(model), false, null, null, false, false, null, null, false, null, 990);
        TextView titleText = this.titleView;
        ConversationCoreInfo nameInfo = conversation.getCoreInfo();
        // The name is null when the conversation has no core info.
        titleText.setText(nameInfo != null ? nameInfo.getName() : null);

        TextView countText = this.memberCountView;
        Context context = this.getContext();
        Resources resources;
        String quantityString;
        // The member count both picks the plural form and fills its placeholder, so 1 member and 5
        // members can get different wording. Without a context or resources, the text is set to
        // null.
        if (context != null && (resources = context.getResources()) != null) {
            quantityString = resources.getQuantityString(2131755426, conversation.getMemberCount(),
                    Integer.valueOf(conversation.getMemberCount()));
        } else {
            quantityString = null;
        }

        countText.setText(quantityString);
        // With an action, the icon is shown, wired to a second listener for the same item and
        // focused. Without one it is hidden explicitly, because a recycled cell may still show the
        // icon from an earlier bind.
        if (item.hasAction) {
            ViewVisibility.setVisibility(0, this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
            ViewUtils.bindIconClick((TuxIconView) this.itemView.findViewById(online.lihon.tiktok.R.id.l7m),
                    new GroupClickListener(item, this, 30));
            FocusUtils.focus(this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
            // The early return keeps the hide below for items without an action.
            return;
        }

        ViewHelper3.hide(this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
    }

    @Override
    public final void onItemViewCreated() {
        this.avatarView = (AvatarView3) this.itemView.findViewById(online.lihon.tiktok.R.id.bnh);
        this.titleView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.za1);
        this.memberCountView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.f7b);
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs on every attach, before and independent of the item and listener checks.
        EventTracker24.resetDefaultInboxStatus(false);
        InboxSearchGroupItem item = (InboxSearchGroupItem) this.getItem();
        if (item != null) {
            DefaultChunk chunk = this.listener;
            if (chunk != null) {
                String conversationId = item.conversation.getConversationId();
                SearchUserSource source = item.source;
                // Only RECENT maps to "recent"; every other source, including null, is reported as
                // "suggested".
                String position = source == SearchUserSource.RECENT ? "recent" : "suggested";

                // Missing rank_num or item_num extras are sent as the string "-1", so the map
                // always holds all six keys; extras with only rank_num=3 give rank_num 3 and
                // item_num "-1".
                Object rankNum = item.extras.get("rank_num");
                if (rankNum == null) {
                    rankNum = "-1";
                }

                Object itemNum = item.extras.get("item_num");
                if (itemNum == null) {
                    itemNum = "-1";
                }

                // The conversation id goes both as the first argument and inside the params, and
                // every group cell reports cell_type "user_cell" with chat_type "group".
                chunk.reportExposure(
                        conversationId,
                        source,
                        MapUtils2.pairsToMap(
                                new Pair[]{
                                        new Pair<>("position", position),
                                        new Pair<>("cell_type", "user_cell"),
                                        new Pair<>("conversation_id", item.conversation.getConversationId()),
                                        new Pair<>("chat_type", "group"),
                                        new Pair<>("rank_num", rankNum),
                                        new Pair<>("item_num", itemNum)
                                }
                        )
                );
            }
        }
    }
}
