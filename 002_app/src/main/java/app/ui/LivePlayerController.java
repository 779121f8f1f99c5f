/*
 * Declares what a live player controller offers: preparing, releasing, destroying and resetting
 * it, switching full screen, reporting room id, source, status and transition or preview state,
 * and building room fragment containers. prepareRoom takes an EnterRoomConfig and returns the
 * created fragment paired with its container.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import kotlin.Pair;

public interface LivePlayerController {
    void prepare();

    void setImmersiveStatusBarListener(ImmersiveStatusBarListener observer);

    boolean isLiveOpen();

    void release();

    void setFullScreen(boolean landscape);

    boolean isTransitioning();

    void destroy();

    TopLiveEntryView getTopLiveEntryView();

    void setLayoutBinder(LayoutBinder binder);

    boolean isPreviewShowing();

    RoomFragmentContainer getCurrentFragmentContainer();

    Pair<Fragment, RoomFragmentContainer> prepareRoom(EnterRoomConfig enterRoomConfig);

    LiveSidebarView getSidebarView();

    long getRoomId();

    void resetState();

    void setStatus(int status);

    String getSource();

    BannerController getBanner();

    RoomFragmentContainer createFragmentContainer(int statusType, FragmentTransaction ft);

    EnterRoomConfig getEnterRoomConfig();

    int resolveType(EnterRoomConfig enterRoomConfig);

    RoomEnterResolver getRoomEnterResolver();
}
