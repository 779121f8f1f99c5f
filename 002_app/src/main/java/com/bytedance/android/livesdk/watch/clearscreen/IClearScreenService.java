/*
 * Clear-screen contract keyed on a Room and its DataChannel. showClearScreen receives the
 * fragment, root view and both widget managers. State and enabled checks are made per room,
 * setClearScreen toggles the screen with an end-card type and an animate flag, and a separate call
 * reports a room change.
 */
package com.bytedance.android.livesdk.watch.clearscreen;

import common.ClearScreenState;
import app.ui.IBaseService;
import common.LiveEndCardType;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LayeredElementManager;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public interface IClearScreenService extends IBaseService {
    void showClearScreen(Room room, Fragment fragment, DataChannel dataChannel, View rootView, LayeredElementManager<?> elementManager, RecyclableWidgetManager widgetManager);

    ClearScreenState getClearScreenState(Room room, DataChannel dataChannel);

    boolean isClearScreenEnabled(Room room, DataChannel dataChannel);

    void setClearScreen(Room room, DataChannel dataChannel, boolean clear, LiveEndCardType type, boolean animate);

    void onClearScreenRoomChanged(Room room);
}
