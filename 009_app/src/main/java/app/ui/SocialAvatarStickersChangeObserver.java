/*
 * Sets the social avatar stickers page cell's pendingRefresh flag on every observed change,
 * whatever the new value is.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

public final class SocialAvatarStickersChangeObserver<T> implements Observer {
    public final SocialAvatarStickersPageCell cell;

    public final void onChanged(Object obj) {
        this.cell.pendingRefresh = true;
    }

    public SocialAvatarStickersChangeObserver(SocialAvatarStickersPageCell socialAvatarStickersPageCell) {
        this.cell = socialAvatarStickersPageCell;
    }
}
