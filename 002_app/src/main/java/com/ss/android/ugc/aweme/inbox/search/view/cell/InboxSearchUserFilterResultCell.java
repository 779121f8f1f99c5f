/*
 * Renders one user row in the inbox search filter results, using the same layout and view ids as
 * InboxSearchUserCell. The views are found once in onItemViewCreated and filled on each bind from
 * a profile User, with click listeners on the avatar and the row. Unlike the other user cell, it
 * never shows the action icon and sends no exposure event.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.AvatarView3;
import app.ui.InboxSearchUserFilterItem;
import app.ui.ListItem2;
import app.ui.UrlModelConverter;
import app.ui.VerifyBadgeBinder;
import app.ui.ViewHelper3;
import app.ViewUtils;

import listeners.UserFilterCellActionListener;

import android.content.Context;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.User;

public final class InboxSearchUserFilterResultCell extends PowerCell {
    public TuxTextView nicknameView;
    public AvatarView3 avatarView;
    public TuxTextView uniqueIdView;

    @Override
    public final int getLayoutId() {
        // Same layout as InboxSearchUserCell, so the ids looked up below match that cell's.
        return online.lihon.tiktok.R.layout.a_7;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem) {
        InboxSearchUserFilterItem inboxSearchUserFilterItem = (InboxSearchUserFilterItem) listItem;
        super.onBindItemView(inboxSearchUserFilterItem);
        User user = inboxSearchUserFilterItem.user;
        AvatarView3 avatarView3 = this.avatarView;
        if (avatarView3 == null) {
            avatarView3 = null;
        }
        // Uses the avatar thumbnail, where the other user cell uses the display avatar.
        AvatarView3.bindAvatar$default(avatarView3, UrlModelConverter.convert(user.getAvatarThumb()), false, null, null, false, false, null, null, false, null, 1022);
        TuxTextView tuxTextView = this.nicknameView;
        if (tuxTextView == null) {
            tuxTextView = null;
        }
        tuxTextView.setText(user.getNickname());
        Context context = this.itemView.getContext();
        String customVerify = user.getCustomVerify();
        String enterpriseVerifyReason = user.getEnterpriseVerifyReason();
        TuxTextView tuxTextView2 = this.nicknameView;
        if (tuxTextView2 == null) {
            tuxTextView2 = null;
        }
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
        // Both listeners share the item and user and differ only in their last argument.
        ViewUtils.bindAvatarClick(avatarView32, new UserFilterCellActionListener(inboxSearchUserFilterItem, user, 33));
        ViewUtils.bindClickListener(new UserFilterCellActionListener(inboxSearchUserFilterItem, user, 34), this.itemView);
    }

    @Override
    public final void onItemViewCreated() {
        this.avatarView = (AvatarView3) this.itemView.findViewById(online.lihon.tiktok.R.id.bnh);
        this.nicknameView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.za1);
        this.uniqueIdView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.f7b);
        // The action icon is hidden once here. No bind in this cell shows it, so it stays hidden
        // through rebinds.
        ViewHelper3.hide(this.itemView.findViewById(online.lihon.tiktok.R.id.l7m));
    }
}
