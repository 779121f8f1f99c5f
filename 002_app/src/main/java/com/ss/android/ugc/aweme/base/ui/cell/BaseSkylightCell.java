/*
 * Base for skylight list cells that can report the screen centre of an anchor view chosen by the
 * subclass, and that reset alpha, translation and scale when the item view attaches. It also has a
 * static helper that passes avatar updates to the live service.
 */
package com.ss.android.ugc.aweme.base.ui.cell;

import app.ui.AvatarImageView;
import shared.CenterLocationProvider;
import app.ui.ShootingItem;
import shared.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.skylight.LongClickAbilitySkylightCell;

import java.util.List;

public abstract class BaseSkylightCell<T extends ShootingItem> extends LongClickAbilitySkylightCell<T> implements CenterLocationProvider {
    @Override
    public final int[] getCenterLocation() {
        int[] iArr = new int[2];
        View anchorView = getAnchorView();
        // No anchor view gives null, not a zeroed array.
        if (anchorView == null) {
            return null;
        }
        anchorView.getLocationOnScreen(iArr);
        // Halving the size with integer division moves the top-left screen corner to the centre: a
        // view at (100, 200) sized 50 by 31 gives (125, 215).
        iArr[0] = iArr[0] + (anchorView.getWidth() / 2);
        iArr[1] = iArr[1] + (anchorView.getHeight() / 2);
        return iArr;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Reset any leftover animation state on the recycled item view
        ViewUtils.setAlpha(this.itemView, 1.0f);
        ViewUtils.setTranslationX(this.itemView, 0.0f);
        ViewUtils.setTranslationY(this.itemView, 0.0f);
        ViewUtils.setScaleX(this.itemView, 1.0f);
        ViewUtils.setScaleY(this.itemView, 1.0f);
    }

    /**
     * The source tag fyp_window_avatar is fixed here, while the list, the avatar view and str go
     * unchanged to the live service's avatar helper.
     */
    public static void sendFypAvatarToLive(List list, AvatarImageView avatarImageView, String str) {
        ServiceManager.get().getService(ILiveOuterService.class).getLiveAvatarHelper().updateLiveAvatar(list, avatarImageView, "fyp_window_avatar", str);
    }

    public abstract View getAnchorView();
}
