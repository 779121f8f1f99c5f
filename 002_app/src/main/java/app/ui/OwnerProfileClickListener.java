/*
 * On click, opens the room owner's profile by posting a UserProfileEvent on the event bus, tagged
 * with source video_head and the owner's enigma info.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimOptimizedWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class OwnerProfileClickListener implements View.OnClickListener {
    public final Room room;
    public OwnerProfileClickListener(Room room) { this.room = room; }
    @Override
    public final void onClick(View view) {
        Room currentRoom = this.room;
        float f = LikeUserInfoAnimOptimizedWidget.ANIMATION_SCALE;
        // The room given to the constructor and its owner must be non-null. The owner's id, not
        // the clicked view, picks the profile.
        User owner = currentRoom.getOwner();
        UserProfileEvent userProfileEvent = new UserProfileEvent(owner.getId());
        userProfileEvent.mSource = "video_head";
        userProfileEvent.setEnigmaOutside(owner.enigmaInfo);
        EventBus7.getInstance().post(userProfileEvent);
    }
}
