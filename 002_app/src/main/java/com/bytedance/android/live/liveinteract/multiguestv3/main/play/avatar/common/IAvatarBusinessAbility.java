/*
 * Contract for the avatar business ability that AvatarGuestWidget registers in the link mic scope.
 * It holds the room id and start time, refreshes and updates avatars, and exposes them as live
 * data, as an event stream and as a page paired with an Integer. It also tracks avatar styles, the
 * stylize state and the selected avatar.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common;

import app.Ability;
import app.AvatarUiState;
import app.EventStream;
import app.ui.StylizeCallback;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;
import webcast.data.multi_guest_social_data.AvatarStyle;

public interface IAvatarBusinessAbility extends Ability {

    void setRoomId(long roomId);

    long getRoomStartTime();

    void refreshAvatars();

    void updateAvatar(Avatar avatar, boolean refresh);

    MutableLiveData getAvatarLiveData();

    void setAvatarState(StylizeCallback stylizeCallback);

    StylizeCallback getAvatarState();

    EventStream<AvatarUiState> observeAvatars();

    List<AvatarStyle> getAvatarStyles();

    void setAvatarStyles(List<AvatarStyle> list);

    Pair<Integer, List<Avatar>> getAvatarPage();

    void setAvatarPage(Pair<Integer, ? extends List<Avatar>> pair);

    void selectAvatar(Avatar avatar);

    Avatar getCurrentAvatar();
}
