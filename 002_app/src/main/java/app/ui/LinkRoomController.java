/*
 * Gives access to one link room's session, participants, user list, player state and mute state.
 * It also sets the surface size and the event and link callbacks, and adds views to the layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface LinkRoomController extends AdjustablePlayer {

    LinkRoomInfo getSession();

    boolean isMuted();

    void setSurfaceSize(int width, int height);

    RoomMessage4 getPlayerState();

    List<Participant> getParticipants();

    void setEventListener(LinkEventListener listener);

    LayoutSourceConfig getLinkTypeConfig();

    UserList getUserList();

    void setLinkCallback(StateListener2 callback);

    /**
     * Returns a boolean outcome, and the view is placed under the given uid.
     */
    boolean addViewToLayout(View view, ViewGroup.LayoutParams layoutParams, String uid);
}
