/*
 * Gives LinkGuestListener default bodies on top of LiveWidget: onPause, onResume and
 * onStateChanged only call the superclass, while onGuestLinkStart and onLinkDataReceived do
 * nothing, so a subclass overrides only the callbacks it uses.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.BattleData;
import app.ui.CloseRoomEvent;
import helpers.LinkGuestListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

public abstract class LinkMicGuestWidget extends LiveWidget implements LinkGuestListener {
    @Override
    public void onGuestLinkStart() {
    }

    @Override
    public boolean onLinkPrecheck(Runnable continueAction, boolean openLinkMicImmediate, boolean isInviteWithoutPermit, CloseRoomEvent closeRoomEvent, String enterMethod, boolean autoMatch, EnterRoomConfig enterRoomConfig) {
        // Returns false for every input and never runs continueAction, so a subclass that needs
        // continueAction run must override this.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public void onLinkDataReceived(BattleData battleData, DataChannel dataChannel, String tag) {
    }
}
