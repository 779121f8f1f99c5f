/*
 * Builds the try-mode sheet that shows the anchor's own profile with a titled header.
 * createContentView inflates the layout and createSheetModel supplies the header, whose trailing
 * icon and tab send clicks back to this fragment. onViewCreated then fills the inflated view with
 * the signed-in user's avatar and name and binds click actions to three views.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.trymodel;

import app.ui.AvatarView5;
import app.ui.BackAction;
import app.ui.ImageClickAction;
import app.ui.NinePatchUtils;
import app.ui.SheetConfig4;
import app.ui.SheetIconItem;
import app.ui.SheetTab;
import app.ui.StringResolver7;
import app.ui.UserNameFormatter2;
import app.ui.ViewUtils;

import adapters.AvatarClickListener;
import adapters.SheetClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.TryModeSheetBaseFragment;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class TryModeMultiGuestAnchorManageSheet extends TryModeSheetBaseFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZzshMSgjLSo/ZhE+MAI8LCABPCMnIQI5LDwnCSsvISAhBSQiKCg2Gy0pLDs=";

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        prepareContainer(viewGroup);
        return ViewUtils.inflate(layoutInflater, R.layout.hvt, viewGroup, false);
    }

    @Override
    public final SheetConfig4 createSheetModel() {
        SheetConfig4 sheetConfig4 = new SheetConfig4();
        sheetConfig4.setTitle(StringResolver7.resolve(2131841911, "pm_mt_GoLIVETogether"));
        ArrayList arrayList = new ArrayList();
        // Trailing items are shown in list order, icon first and then tab. Each wraps this sheet
        // in a SheetClickListener with its own action code (56 and 57), so a new item needs a code
        // of its own.
        arrayList.add(new SheetIconItem(R.drawable.eys, new SheetClickListener(this, 56)));
        arrayList.add(new SheetTab(R.attr.dx3, new SheetClickListener(this, 57)));
        sheetConfig4.trailingItems = arrayList;
        return sheetConfig4;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The user is read once per view creation. The avatar image and the name text both come
        // from this same object.
        User user = UserService.getInstance().user().getCurrentUser();
        AvatarView5 avatarView5 = (AvatarView5) view.findViewById(R.id.ma4);
        NinePatchUtils.loadAvatarImage(avatarView5, user.getAvatarThumb(), avatarView5.getWidth(), avatarView5.getHeight(), R.drawable.eqa);
        ViewUtils.bindAvatarClick(avatarView5, new AvatarClickListener(this, 29));
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(UserNameFormatter2.format(user));
        // These two image views get shared static action objects rather than per-instance
        // listeners, so they act the same for every sheet instance.
        ViewUtils.bindImageClick((ImageView) view.findViewById(R.id.m8u), ImageClickAction.featureEnabledCache);
        ViewUtils.bindImageClick((ImageView) view.findViewById(R.id.crh), BackAction.featureEnabledCache);
    }
}
