/*
 * Renders one user row in inbox search results and reports when it is seen. onItemViewCreated
 * looks up the avatar, nickname and unique-id views. onBindItemView fills those views from the
 * item's IMUser, wires the click listeners and caches the DefaultChunk found through the cell
 * stub. onViewAttachedToWindow then uses that cached chunk to send an exposure event with nine
 * key-value fields. The views must be looked up before any bind, and an exposure event goes out
 * only after a bind has stored a non-null chunk.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.AvatarView3;
import app.ui.CellStub;
import app.ui.DefaultChunk;
import app.ui.EventTracker24;
import app.ui.FocusUtils;
import app.ui.IMServiceProvider;
import app.ui.InboxSearchUserItem;
import app.ui.ListItem2;
import app.MapUtils2;
import app.ui.SearchUserSource;
import app.ui.UrlModelConverter;
import app.ui.VerifyBadgeBinder;
import app.ui.ViewHelper3;
import app.ViewUtils;
import app.ui.ViewVisibility;

import listeners.UserCellActionListener;

import android.content.Context;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Map;

import kotlin.Pair;

public final class InboxSearchUserCell extends PowerCell {
    public AvatarView3 avatarView;
    /**
     * Set again on every bind from the stub. It stays null when there is no stub or the stub holds
     * no DefaultChunk, and attach then sends nothing.
     */
    public DefaultChunk statsLogger;
    /**
     * Starts true; attach returns at once when it is false.
     */
    public boolean shouldReportExposure = true;
    public TuxTextView uniqueIdView;
    public TuxTextView nicknameView;

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (!this.shouldReportExposure) {
            return;
        }
        InboxSearchUserItem inboxSearchUserItem = (InboxSearchUserItem) getItem();
        if (inboxSearchUserItem != null) {
            // Runs for every attached non-null item, even when the uid turns out null and no event
            // is sent.
            EventTracker24.markExposed(false);
            String uid = inboxSearchUserItem.user.getUid();
            if (uid != null) {
                DefaultChunk defaultChunk = this.statsLogger;
                if (defaultChunk != null) {
                    SearchUserSource source = inboxSearchUserItem.source;
                    Pair[] pairArr = new Pair[9];
                    // Only the RECENT source maps to "recent"; any other source, null included, is
                    // reported as "suggested".
                    pairArr[0] = new Pair<>("position", source == SearchUserSource.RECENT ? "recent" : "suggested");
                    pairArr[1] = new Pair<>("cell_type", "user_cell");
                    pairArr[2] = new Pair<>("to_user_id", uid);
                    pairArr[3] = new Pair<>("relation_tag", String.valueOf(inboxSearchUserItem.user.getFollowStatus()));
                    String recType = inboxSearchUserItem.user.getRecType();
                    if (recType == null) {
                        recType = "";
                    }
                    pairArr[4] = new Pair<>("rec_type", recType);
                    pairArr[5] = new Pair<>("chat_type", "private");
                    // A user with no conversation id is sent with an empty string under
                    // "conversation_id".
                    String conversationIdOrNull = IMServiceProvider.getInstance().getImUserService().getConversationIdOrNull(uid);
                    pairArr[6] = new Pair<>("conversation_id", conversationIdOrNull != null ? conversationIdOrNull : "");
                    // Missing extras fall back to the string "-1", so a row with no "rank_num" or
                    // "item_num" entry still sends both keys, for example rank_num=-1.
                    Object obj = inboxSearchUserItem.extras.get("rank_num");
                    if (obj == null) {
                        obj = "-1";
                    }
                    pairArr[7] = new Pair<>("rank_num", obj);
                    Object obj2 = inboxSearchUserItem.extras.get("item_num");
                    pairArr[8] = new Pair<>("item_num", obj2 == null ? "-1" : obj2);
                    Map mapOf = MapUtils2.mapOf(pairArr);
                    defaultChunk.sendExposure(uid, source, mapOf);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a_7;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem) {
        InboxSearchUserItem inboxSearchUserItem = (InboxSearchUserItem) listItem;
        super.onBindItemView(inboxSearchUserItem);
        DefaultChunk defaultChunk = null;
        CellStub stub = getStub();
        if (stub != null) {
            // Looked up on each bind so the logger follows the cell's current stub.
            defaultChunk = (DefaultChunk) stub.findChunk(DefaultChunk.class);
        }
        this.statsLogger = defaultChunk;
        IMUser user = inboxSearchUserItem.user;
        AvatarView3 avatarView3 = this.avatarView;
        if (avatarView3 == null) {
            avatarView3 = null;
        }
        // Shows the user's display avatar, converted to the URL model the avatar view takes.
        AvatarView3.bindAvatar$default(avatarView3, UrlModelConverter.convert(user.getDisplayAvatar()), false, null, null, false, true, null, null, false, null, 990);
        TuxTextView tuxTextView = this.nicknameView;
        if (tuxTextView == null) {
            tuxTextView = null;
        }
        tuxTextView.setText(user.getNickName());
        Context context = this.itemView.getContext();
        String customVerify = user.getCustomVerify();
        String enterpriseVerifyReason = user.getEnterpriseVerifyReason();
        TuxTextView tuxTextView2 = this.nicknameView;
        if (tuxTextView2 == null) {
            tuxTextView2 = null;
        }
        // Passes the nickname view so the verification badge is applied next to the name.
        VerifyBadgeBinder.bind(context, customVerify, enterpriseVerifyReason, tuxTextView2);
        TuxTextView tuxTextView3 = this.uniqueIdView;
        if (tuxTextView3 == null) {
            tuxTextView3 = null;
        }
        tuxTextView3.setText(user.getUniqueId());
        AvatarView3 avatarView32 = this.avatarView;
        if (avatarView32 == null) {
            avatarView32 = null;
        }
        // The avatar, the whole row and the action icon each get their own listener built from the
        // same user, item and cell, differing only in the last argument.
        ViewUtils.bindAvatarClick(avatarView32, new UserCellActionListener(user, inboxSearchUserItem, this, 5));
        ViewUtils.bindClickListener(new UserCellActionListener(user, inboxSearchUserItem, this, 6), this.itemView);
        // A cell can be rebound to another item, so each bind either shows and wires the l7m icon
        // or hides it. Without the hide, an icon shown for an earlier item would stay visible.
        if (inboxSearchUserItem.showAction) {
            ViewVisibility.setVisibility(0, this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
            ViewUtils.bindIconClick((TuxIconView) this.itemView.findViewById(online.lihon.tiktok.R.id.l7m), new UserCellActionListener(user, inboxSearchUserItem, this, 7));
            // Returns after resetting focus, so the hide below runs only for items without an
            // action.
            FocusUtils.resetFocus(this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
            return;
        }
        ViewHelper3.hide(this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
    }

    @Override
    public final void onItemViewCreated() {
        // Must run before onBindItemView, which uses these three views.
        this.avatarView = (AvatarView3) this.itemView.findViewById(online.lihon.tiktok.R.id.bnh);
        this.nicknameView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.za1);
        this.uniqueIdView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.f7b);
    }
}
