/*
 * Service contract for game link-mic: it provides the control widget and manager, and reports link
 * status and a user's position for each scene. It checks whether a room can start a link or a user
 * is in one, and shows the panel or stops the link.
 */
package com.bytedance.android.livesdk.comp.api.game.linkmic;

import X.GameLinkConfig;
import X.GameLinkManager;
import X.IBaseService;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkControlWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface IGameLinkMicService extends IBaseService {
    GameLinkControlWidget getGameLinkControlWidget(GameLinkConfig gameLinkConfig);

    GameLinkManager getGameLinkManager();

    int getGameLinkStatus(String scene);

    int getUserLinkPosition(User user, String scene);

    void handleGameLinkEvent(DataChannel dataChannel);

    boolean canStartGameLink(Room room);

    /**
     * Takes a Runnable to execute for the given scene and reports the outcome as a boolean.
     */
    boolean executeGameLinkAction(Runnable runnable, String scene);

    boolean isUserInGameLink(User user);

    void showGameLinkPanel(Fragment fragment, Room room);

    void stopGameLink();
}
