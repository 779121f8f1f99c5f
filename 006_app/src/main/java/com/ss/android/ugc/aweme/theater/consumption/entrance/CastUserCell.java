/*
 * Renders one cast member row in the panel list: the avatar, a border and the nickname, with a
 * click listener on the whole row. Views are found lazily through the initializers the first time
 * they are needed, and the border width is set once when the row view is created.
 */
package com.ss.android.ugc.aweme.theater.consumption.entrance;

import app.ui.AuxViewInitializer;
import app.ui.AvatarBorderInitializer;
import app.ui.AvatarClickListener3;
import app.ui.AvatarView3;
import app.ui.AvatarViewInitializer;
import app.ui.CastUserItem;
import app.ui.DpConverter;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListItem2;
import app.ui.ListUtils3;
import app.ui.NicknameViewInitializer;
import app.ui.OutlineView;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.Avatar;
import com.ss.android.ugc.aweme.feed.model.ImageThumb;
import com.ss.android.ugc.aweme.feed.model.UserBaseInfo;

import java.util.List;

public final class CastUserCell extends PowerCell<CastUserItem> {
    /**
     * Each view is looked up once on first use and reused for every later bind of this cell.
     */
    public final LazyValue avatarViewLazy = LazyFactory.lazy(new AvatarViewInitializer(this));
    public final LazyValue borderViewLazy = LazyFactory.lazy(new AvatarBorderInitializer(this));
    public final LazyValue auxViewLazy = LazyFactory.lazy(new AuxViewInitializer(this));
    public final LazyValue nicknameViewLazy = LazyFactory.lazy(new NicknameViewInitializer(this));

    public final int getLayoutId() {
        return 2063925313;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem) {
        super.onBindItemView(listItem);
        View itemView = this.itemView;
        // The listener is attached on every bind and holds this cell, so a click acts on whichever
        // item the cell is bound to at that moment.
        ViewUtils.bindClickListener(new AvatarClickListener3(this), itemView);
        CastUserItem castUserItem = (CastUserItem) this.getItem();
        if (castUserItem != null) {
            UserBaseInfo info = castUserItem.userInfo;
            if (info != null) {
                Avatar avatar = info.getAvatar();
                if (avatar != null) {
                    ImageThumb imageThumb = avatar.getImageThumb();
                    if (imageThumb != null) {
                        List urlList = imageThumb.getUrlList();
                        if (urlList != null) {
                            // Uses the last URL in the thumbnail list; if the user, avatar,
                            // thumbnail or list is missing, or the list is empty, no image is
                            // bound here.
                            Object lastOrNull = ListUtils3.lastOrNull(urlList);
                            if (lastOrNull != null) {
                                AvatarView3 avatarView = (AvatarView3) this.avatarViewLazy.getValue();
                                if (avatarView != null) {
                                    AvatarView3.bindImage(avatarView, lastOrNull, false, null, null, false, false, null, null, false, null, 1022);
                                }
                            }
                        }
                    }
                }
            }
        }
        TextView nicknameView = (TextView) this.nicknameViewLazy.getValue();
        if (nicknameView != null) {
            CastUserItem item = (CastUserItem) this.getItem();
            UserBaseInfo info;
            String nickname;
            // A missing item or missing user info sets the text to null, so a reused row does not
            // keep an earlier nickname.
            if (item != null && (info = item.userInfo) != null) {
                nickname = info.getNickname();
            } else {
                nickname = null;
            }
            nicknameView.setText(nickname);
        }
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        OutlineView borderView = (OutlineView) this.borderViewLazy.getValue();
        if (borderView != null) {
            // The 3 dp outline width is set once here, since it does not depend on the bound item.
            borderView.setOutlineWidth(DpConverter.dpToPx(3));
        }
    }
}
