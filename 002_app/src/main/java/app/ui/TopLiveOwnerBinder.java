/*
 * Fills an owner header from a ToplivePageItem. It loads the room owner's avatar as a 56dp circle,
 * sets the formatted owner name, and refreshes the button holder. The avatar, name and button
 * views are public fields to set before bindItem. A null name view or button holder is skipped.
 * The avatar view is handed to the image request as it stands.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import webcast.api.feed.ToplivePageItem;

public final class TopLiveOwnerBinder {
    /**
     * 375dp converted to pixels and rounded once at class load.
     */
    public static final int pageMargin = DensityUtils.round(DimensionUtils.dpToPx(375));
    public ConstraintLayout constraintLayout;
    public final ViewGroup parent;
    public AvatarView avatarView;
    public StyledTextView nameView;
    public ToplivePageItem item;
    public ButtonHolder buttonHolder;
    public static final int avatarWidth;
    static {
        // Read once at class load from ResourceUtils.getWidth.
        avatarWidth = ResourceUtils.getWidth();
    }

    public TopLiveOwnerBinder(ViewGroup parent) {
        this.parent = parent;
    }

    public final void bindItem(ToplivePageItem item) {
        // A null item is ignored, and the item bound before stays in place.
        if (item != null) {
            this.item = item;

            // bind item
            Room room = item.room;
            // The owner is null when the item has no room; then no avatar is loaded.
            User user = room != null ? room.getOwner() : null;

            ImageModel avatarThumb = user == null ? null : user.getAvatarThumb();
            // Without a thumbnail no request is made, so the avatar view keeps what it showed
            // before.
            if (avatarThumb != null) {
                ImageRequest3 request = ImageLoader3.getInstance().load(avatarThumb);

                int width = DensityUtils.round(DimensionUtils.dpToPx(56));
                int height = DensityUtils.round(DimensionUtils.dpToPx(56));

                request.width = width;
                request.height = height;
                request.circleCrop = true;
                request.into(avatarView);
            }

            TextView textView = nameView;
            if (textView != null) {
                Room room2 = item.room;
                // The owner is read again from the item and may be null; NameFormatter.format
                // receives it either way.
                textView.setText(NameFormatter.format(room2 != null ? room2.getOwner() : null));
            }

            ButtonHolder buttonHolder = this.buttonHolder;
            if (buttonHolder != null) {
                buttonHolder.refresh();
            }
        }
    }

}
