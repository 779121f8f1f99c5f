/*
 * Declares the service that pulls and plays a live stream. Several factory methods build a player
 * from a stream URL, a Room, a source config or an EnterRoomConfig. The other methods read or set
 * the player's URL, quality, session id, state, surface and listeners. The interface holds no
 * state and imposes no call order of its own.
 */
package com.bytedance.android.live.livepullstream.api;

import app.ui.AudioController;
import app.HostActivity;
import app.ui.IBaseService;
import app.LivePlayer;
import app.ui.LivePlayerHolder;
import app.PlayerConfig;
import app.ui.PlayerIds;
import app.PlayerInfo;
import app.PlayerListener;
import app.PlayerLiveInfo;
import app.PlayerOptions;
import app.PlayerStatus;
import app.PlaySettings;
import app.PullPlayer;
import app.PullSource;
import app.PullSourceConfig;
import app.RoomCallback;
import app.RoomPlayerConfig;
import app.StreamCallback;
import app.StreamInfo;
import app.StreamKey;
import app.ui.VoiceView;

import android.content.Context;

import com.bytedance.android.livesdk.chatroom.detail.RoomPlayer2;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import org.json.JSONObject;

public interface IPullStreamService extends IBaseService {
   String getStreamUrlKey(StreamKey streamKey);

   void setSessionId(String sessionId);

   PullPlayer getPullStreamPlayer();

   void setStreamQuality(String quality);

   /**
    * Takes the stream URL and a separate mixed SDK parameter string, a PullSource value for the
    * source type and a boolean named for automatic HEVC, and returns an AudioController.
    */
   AudioController createPullPlayer(PlayerIds playerIds, String streamUrl, String mixedSdkParams, LiveMode liveMode, StreamUrlExtra.SrConfig srConfig, PlayerLiveInfo playConfig, PullSource pullSourceType, Context context, String from, long liveMixedPlayMode, boolean isAutoHevcEnable);

   PlayerConfig getPlayerConfig();

   void release();

   PlaySettings getPlaySettings();

   AudioController createRoomPlayer(Context context, Room room);

   LivePlayerHolder getPlayerListener();

   void setPlayUrl(String playUrl);

   int getPlayerState();

   /**
    * Unlike createPullPlayer, this takes a PullSourceConfig object, an explicit sessionId and an
    * isAudio flag, and has no mixed SDK parameter string.
    */
   AudioController createPullPlayerWithSource(PlayerIds playerIds, String streamUrl, LiveMode liveMode, StreamUrlExtra.SrConfig srConfig, PlayerLiveInfo playConfig, PullSourceConfig pullSourceConfig, Context context, String from, String sessionId, long liveMixedPlayMode, boolean isAudio);

   /**
    * Needs no stream URL; the player is described by the EnterRoomConfig together with the ids and
    * a Context.
    */
   AudioController createEnterRoomPlayer(PlayerIds playerIds, EnterRoomConfig enterRoomConfig, Context context);

   /**
    * Of the factories only this one returns a RoomPlayer2 instead of an AudioController, and it
    * needs a HostActivity and a RoomCallback rather than a plain Context.
    */
   RoomPlayer2 buildRoomPlayer(PlayerIds playerIds, String streamUrl, String mixedSdkParams, LiveMode liveMode, StreamUrlExtra.SrConfig srConfig, RoomPlayerConfig playConfig, RoomCallback roomCallback, HostActivity context, long liveMixedPlayMode);

   PlayerOptions getPlayerOptions();

   StreamCallback getStreamCallback();

   PlayerInfo getPlayerInfo();

   void bindSurface(VoiceView voiceView, String from);

   void addPlayerListener(PlayerListener listener);

   LivePlayer getPlayerEvents();

   PlayerStatus getPlayerStatus();

   PullPlayer getLivePlayer();

   void stopPlayback();

   StreamInfo getStreamInfo();

   String getPlayUrl();

   JSONObject getStreamJson();

   /**
    * Returns the built URL as a String rather than a player, and takes the pull source type as a
    * String, where createPullPlayer takes a PullSource value.
    */
   String buildStreamUrl(PlayerIds playerIds, Context context, String streamUrl, String mixedSdkParams, String from, String sessionId, StreamUrlExtra.SrConfig srConfig, LiveMode liveMode, String pullSourceType, long liveMixedPlayMode);
}
