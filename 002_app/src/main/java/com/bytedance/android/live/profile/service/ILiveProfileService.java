/*
 * Contract for the live-room profile feature: callers build or show profile UI for a user in a
 * room, drive follow-button state, and keep data callbacks grouped by source type.
 */
package com.bytedance.android.live.profile.service;

import app.ui.IBaseService;
import app.ui.SourceType;
import app.DataCallback;
import app.ui.FollowButtonState;
import app.ui.ProfileContext;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

public interface ILiveProfileService extends IBaseService {
    LiveProfileSheet createProfileSheet(Context context, DataChannel dataChannel, boolean isAnchor, Room room, User user, long id, UserProfileEvent userProfileEvent);

    TryModeLiveProfileDialog createTryModeDialog(long roomId, User user);

    void clearListeners();

    /**
     * Follow state is derived from a ProfileContext together with the user, not from the user
     * alone.
     */
    FollowButtonState getFollowState(ProfileContext profileContext, User user);

    void hideProfile(BaseFragment baseFragment);

    <T> void registerListener(SourceType sourceType, DataCallback<T> dataCallback);

    void showProfile(BaseFragment baseFragment, User user, Room room, boolean isAnchor);

    void updateFollow(BaseFragment baseFragment, FollowPair followPair);

    /**
     * The map matches what registerListener accepts: a list per SourceType, so one source type can
     * hold several callbacks of differing type.
     */
    Map<SourceType, List<DataCallback<?>>> getListeners();

    /**
     * Unlike showProfile, this takes a LifecycleOwner and data channel but no user or room.
     */
    void attachProfile(Context context, BaseFragment baseFragment, DataChannel dataChannel, boolean isAnchor, LifecycleOwner lifecycleOwner);
}
