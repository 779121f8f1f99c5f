/*
 * Implements the external PK service by reading live state on every call from the internal,
 * co-host and RTC services that ServiceLocator18 returns. The only state it holds is the current
 * callback. Query methods turn the current PK info and status into an id, a battle period and a
 * JSON score table. The logging methods build ComboReporter events, either from a caller's message
 * or from that live state, and report them under fixed event names. buildAppLogParams,
 * fillAppLogParams and fillAudienceAppLogParams assemble overlapping sets of co-host log
 * parameters.
 */
package com.bytedance.android.live.liveinteract.competition.service;

import app.ui.AppLogEvent;
import app.ui.BattleState;
import app.ui.BattleTracker;
import app.ui.ChannelInfoHolder;
import app.ui.ComboReporter;
import app.ui.CollectionUtils;
import app.ui.CompetitionCallback;
import app.ui.CompetitionStatus;
import app.ui.CoHostUser;
import app.ui.CurrentUserProvider2;
import app.ui.DefaultCompetitionCallback;
import app.ui.EventBuilder3;
import app.ui.EventName3;
import app.ui.EventTracker11;
import app.ui.ExternalCallback;
import app.ui.GameResourceTracker;
import app.ui.Logger13;
import app.ui.MatchEventReporter;
import app.ui.MatchObserverAdapter;
import app.ui.MatchStateObserver;
import app.ui.PerformerInfo;
import app.ui.ScoreEntry2;
import app.ui.ServiceLocator18;
import app.ui.TeamMember;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.k;
import com.google.gson.n_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连麦业务的实现.
 */
public class LiveCompetitionExternalServiceImpl implements ILiveCompetitionExternalService {

  /**
   * Starts as a DefaultCompetitionCallback, so getCallback returns an object before setCallback is
   * first called; setCallback stores an ExternalCallback here, which getCallback hands back typed
   * as CompetitionCallback.
   */
  public CompetitionCallback callback = new DefaultCompetitionCallback();

  @Override
  public final boolean isCatchBeanMode() {
    return ServiceLocator18.getInternalService().getCompetitionConfig().isCatchBean();
  }

  @Override
  public final boolean isConnectionValid() {
    return ServiceLocator18.getInternalService().getCompetitionConfig().isValid();
  }

  @Override
  public final boolean isTakeTheStageMode() {
    return ServiceLocator18.getInternalService().getCompetitionConfig().isTakeTheStage();
  }

  @Override
  public final long getPkId() {
    // When there is no PK info, the id is 0 instead of an exception.
    ChannelInfoHolder info = ServiceLocator18.getInternalService().getCurrentPkInfo(false);
    return info != null ? info.pkId : 0L;
  }

  @Override
  public final void reportGameReady() {
    new ComboReporter().reportStage(EventName3.FE_GAME_READY);
  }

  @Override
  public final BattleState getCompetitionPeriod() {
    // The internal CompetitionStatus is converted into the BattleState that external callers see,
    // through the companion helper.
    return CompetitionStatus.Companion
        .toBattleState(ServiceLocator18.getInternalService().getCompetitionStatus(false));
  }

  @Override
  public final JSONArray getTeamScoresJson() throws JSONException {
    ChannelInfoHolder info = ServiceLocator18.getInternalService().getCurrentPkInfo(false);
    // A missing PK info, a null teams list and an empty list all return null rather than an empty
    // array, as the interface promises.
    List<ScoreEntry2> scores = info != null ? info.teams : null;
    if (scores == null) {
      return null;
    }
    if (scores.isEmpty()) {
      return null;
    }

    // One JSON object per team with team_id, score and a users array. A member with userId 42 and
    // score 30 appears as {"user_id":"42","score":30}: user ids are turned into strings, while
    // scores keep their own type.
    JSONArray scoreMap = new JSONArray();
    for (ScoreEntry2 entry : scores) {
      JSONObject scores2 = new JSONObject();
      scores2.put("team_id", entry.teamId);
      scores2.put("score", entry.score);
      scoreMap.put(scores2);

      // The users array is put into the team object before it is filled; org.json keeps the same
      // array, so later additions still show. A team with null members gets an empty users array.
      JSONArray users = new JSONArray();
      scores2.put("users", users);
      List<TeamMember> members = entry.members;
      if (members != null) {
        for (TeamMember user : members) {
          JSONObject usert = new JSONObject();
          usert.put("user_id", String.valueOf(user.userId));
          usert.put("score", user.score);
          users.put(usert);
        }
      }
    }

    return scoreMap;
  }

  @Override
  public final void logBeansGame(n_2 message) {
    // Each key returned by LJJIJIIJIL becomes one event parameter. Its value is the toString of
    // what LJJIIJZLJL returns for that key, or an empty string when that is null. The event is
    // reported as beans_game_log.
    AppLogEvent report = new ComboReporter();
    Iterable<String> keys = (Iterable<String>) message.LJJIJIIJIL();
    if (keys != null) {
      for (String key : keys) {
        k value = message.LJJIIJZLJL(key);
        String valueStr = value != null ? value.toString() : "";
        AppLogEvent.putParam(report.params, key, valueStr, true);
      }
    }
    report.report("beans_game_log");
  }

  @Override
  public final void logGameInteraction(n_2 message) {
    // Copies the message keys the same way as logBeansGame, but reports them under
    // game_interaction.
    AppLogEvent report = new ComboReporter();
    Iterable<String> keys = (Iterable<String>) message.LJJIJIIJIL();
    if (keys != null) {
      for (String key : keys) {
        k value = message.LJJIIJZLJL(key);
        String valueStr = value != null ? value.toString() : "";
        AppLogEvent.putParam(report.params, key, valueStr, true);
      }
    }
    report.report("game_interaction");
  }

  @Override
  public final void logProcessDuration(long duration) {
    AppLogEvent report = new ComboReporter();
    // The duration is stored as a long under process_duration and reported as
    // game_process_avatar_receive_message.
    AppLogEvent.putParam(report.params, "process_duration", duration, true);
    report.report("game_process_avatar_receive_message");
  }

  @Override
  public final Map<String, String> buildAppLogParams(Map<String, String> fsmParams) {
    // LinkedHashMap keeps the parameters in insertion order. When the connection is not valid, the
    // empty map is returned and fsmParams is not read.
    Map<String, String> result = new LinkedHashMap<>();
    if (!ServiceLocator18.getExternalService().isConnectionValid()) {
      return result;
    }
    List<CoHostUser> users = ServiceLocator18.getCoHostService().getCoHostUsers(true);
    List<Long> uids = new ArrayList<>(CollectionUtils.limitedSize(users, 10));
    // One user id is added per co-host user; the uids count later drives current_connection_cnts,
    // is_multi and the two-user case.
    for (CoHostUser user : users) {
      uids.add(user.userId);
    }

    result.put("channel_id", String.valueOf(ServiceLocator18.getCoHostService().getChannelId()));
    // 当前连麦用户
    result.put("current_connection_cnts", String.valueOf(uids.size()));
    // 该变量代表入会使用的技术
    result.put("connection_type", ServiceLocator18.getRtcService().getConnectionType());
    // 表示目前连麦的核心场景
    result.put("core_connection_type", ServiceLocator18.getRtcService().getCoreConnectionType());
    // performer_id表示当前performer_id，如果没有就传0
    ChannelInfoHolder info = ServiceLocator18.getInternalService().getCurrentPkInfo(false);
    PerformerInfo performerInfo = info != null ? info.performer : null;
    // Without PK info or a performer, performer_id is 0.
    long performerId = performerInfo != null ? performerInfo.userId : 0L;
    result.put("performer_id", String.valueOf(performerId));

    //  is_to_current_performer 表示该用户是不是当前送礼userid是performer
    String toMatchUserId = fsmParams != null ? fsmParams.get("to_anchor_id") : null;
    // Compares the to_anchor_id string from fsmParams with the performer id as text. For example,
    // "42" against performer 42 gives "1", while a null map, a missing key, or "42" against
    // performer 0 gives "0".
    boolean toSelf = toMatchUserId != null && toMatchUserId.equals(String.valueOf(performerId));
    result.put("is_to_current_performer", toSelf ? "1" : "0");

    //  click_period 表示此时pk的进程是click的哪个状态
    result.put("click_period", BattleTracker.getClickPeriod());

    // 所有参数
    EventTracker11.addCommonParams(result, CurrentUserProvider2.getRoom(), "match_common_params");

    // is_multi
    result.put("is_multi", uids.size() <= 2 ? "0" : "1");

    ChannelInfoHolder pkInfo = ServiceLocator18.getInternalService().getCurrentPkInfo(false);
    result.put("pk_id", String.valueOf(pkInfo != null ? Long.valueOf(pkInfo.pkId) : null));
    result.put("sub_match_type", BattleTracker.getSubMatchTypeFor(false));
    // opposite_anchor_id is added only when there are exactly two ids. The first id that is not
    // this room's owner is used: ids [100, 200] with owner 100 give 200. With no room, the first
    // id is taken.
    if (uids.size() == 2) {
      // 取第一个不是本房间主播的用户
      Long opp = null;
      for (Long uid : uids) {
        Room selfInfo = CurrentUserProvider2.getRoom();
        // The Long id is unboxed for this comparison, so equal values match even when they are
        // different Long objects.
        if (selfInfo != null && uid == selfInfo.getOwnerUserId()) {
          continue;
        }
        opp = uid;
        break;
      }
      // Both ids matched the room owner; the exception propagates out of buildAppLogParams and no
      // map is returned.
      if (opp == null) {
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
      result.put("opposite_anchor_id", String.valueOf(opp.longValue()));
    }
    // game_resource_status is read from the static GameResourceTracker.status and is added
    // whatever the co-host count.
    result.put("game_resource_status", String.valueOf(GameResourceTracker.status));
    return result;
  }


  @Override
  public final String getAvatarUrl(long userId) {
    // Returns an empty string both when no co-host user is found for the id and when that user's
    // avatarUrl is null.
    CoHostUser user = ServiceLocator18.getCoHostService().getCoHostUser(userId);
    String url = user != null ? user.avatarUrl : null;
    return url != null ? url : "";
  }

  @Override
  public final void logAvatarDownloadStart(String avatarUrl) {
    // First reports the avatar-download stage, then sends a separate game_avatar_download_start
    // event that carries the url.
    new ComboReporter().reportStage(EventName3.FE_DOWNLOAD_AVATAR);
    // game_avatar_download_start
    AppLogEvent report = new ComboReporter();
    AppLogEvent.putParam(report.params, "avatar_url", avatarUrl, true);
    report.report("game_avatar_download_start");
  }

  @Override
  public final void logAvatarDownloadStatus(
      long time,
      int code,
      String avatarUrl,
      String msg,
      boolean isFromDisk
  ) {
    AppLogEvent report = new ComboReporter();
    AppLogEvent.putParam(report.params, "avatar_url", avatarUrl, true);
    // putInt takes the value before the key, unlike putParam. isFromDisk becomes is_use_cache 1 or
    // 0, and time becomes client_process_latency.
    report.putInt(code, "error_code", true);
    AppLogEvent.putParam(report.params, "error_reason", msg, true);
    AppLogEvent.putParam(report.params, "is_use_cache", isFromDisk ? 1 : 0, true);
    AppLogEvent.putParam(report.params, "client_process_latency", time, true);
    report.report("game_avatar_download_status");
  }

  @Override
  public final void setCallback(ExternalCallback callback) {
    this.callback = callback;
  }

  @Override
  public final CompetitionCallback getCallback() {
    return this.callback;
  }

  @Override
  public final void bindDataChannel(
      LifecycleOwner lifecycleOwner,
      DataChannel dataChannel,
      MatchStateObserver observer
  ) {
    // The caller's observer is wrapped in a MatchObserverAdapter. bind receives the data channel
    // before the lifecycle owner, the reverse of this method's parameter order.
    MatchEventReporter.bind(
        dataChannel,
        lifecycleOwner,
        new MatchObserverAdapter(observer)
    );
  }

  @Override
  public final void fillAppLogParams(Map<String, String> params) {
    Logger13.info("CoHostAppLog", "addTakeStageCatchBeansAudienceAppLog");
    ChannelInfoHolder info = ServiceLocator18.getInternalService().getCurrentPkInfo(false);
    params.put("pk_id", String.valueOf(info != null ? info.pkId : 0L));
    boolean takeTheStage = ServiceLocator18.getInternalService().getCompetitionConfig().isTakeTheStage();
    String clickPeriod = "";
    // connection_type is take_stage when take-the-stage is on, otherwise catch_bean when
    // catch-bean is on, otherwise an empty string; take-the-stage wins if both report true.
    params.put("connection_type", takeTheStage ? "take_stage"
        : ServiceLocator18.getInternalService().getCompetitionConfig().isCatchBean() ? "catch_bean" : "");
    // 根据当前状态确定点击时所处的阶段
    CompetitionStatus status = ServiceLocator18.getInternalService().getCompetitionStatus(false);
    // Here click_period is derived from the current status. START maps to performance,
    // START_FINAL_CALL to final_call and PUNISH to victory_lap; every other status leaves the
    // empty string.
    switch (status) {
      case START:
        clickPeriod = "performance";
        break;
      case START_FINAL_CALL:
        clickPeriod = "final_call";
        break;
      case PUNISH:
        clickPeriod = "victory_lap";
        break;
      default:
        break;
    }
    params.put("click_period", clickPeriod);
    // Unlike buildAppLogParams, channel_id here comes from the RTC service, not the co-host
    // service.
    params.put("channel_id", String.valueOf(ServiceLocator18.getRtcService().getChannelId()));
    params.put("sub_match_type", ServiceLocator18.getRtcService().getSubMatchType());
    params.put("core_connection_type", ServiceLocator18.getRtcService().getCoreConnectionType());
    List<CoHostUser> users = ServiceLocator18.getCoHostService().getCoHostUsers(true);
    List<Long> uids = new ArrayList<>(CollectionUtils.limitedSize(users, 10));
    for (CoHostUser user : users) {
      uids.add(user.userId);
    }
    // is_multi is "1" only for three or more ids. current_connection_cnts queries the co-host
    // users again instead of reusing uids.
    params.put("is_multi", uids.size() > 2 ? "1" : "0");
    params.put("current_connection_cnts",
        String.valueOf(ServiceLocator18.getCoHostService().getCoHostUsers(true).size()));
  }

  @Override
  public final void fillAudienceAppLogParams(EventBuilder3 eventBuilder) {
    Logger13.info("CoHostAppLog", "addTakeStageCatchBeansAudienceAppLog");
    ChannelInfoHolder info = ServiceLocator18.getInternalService().getCurrentPkInfo(false);
    // EventBuilder3.addParam takes the value first and the key second.
    eventBuilder.addParam(String.valueOf(info != null ? info.pkId : 0L), "pk_id");
    eventBuilder.addParam(ServiceLocator18.getInternalService().getCompetitionConfig().isTakeTheStage() ? "take_stage"
        : ServiceLocator18.getInternalService().getCompetitionConfig().isCatchBean() ? "catch_bean" : "",
        "connection_type");
    // Unlike fillAppLogParams, click_period here comes from BattleTracker rather than from the
    // status switch.
    eventBuilder.addParam(BattleTracker.getClickPeriod(), "click_period");
    eventBuilder.addParam(String.valueOf(ServiceLocator18.getRtcService().getChannelId()), "channel_id");
    eventBuilder.addParam(ServiceLocator18.getRtcService().getSubMatchType(), "sub_match_type");
    eventBuilder.addParam(ServiceLocator18.getRtcService().getCoreConnectionType(), "core_connection_type");
    List<CoHostUser> users = ServiceLocator18.getCoHostService().getCoHostUsers(true);
    List<Long> uids = new ArrayList<>(CollectionUtils.limitedSize(users, 10));
    for (CoHostUser user : users) {
      uids.add(user.userId);
    }
    eventBuilder.addParam(uids.size() > 2 ? "1" : "0", "is_multi");
    // The connection count comes from a fresh co-host query, the same as in fillAppLogParams.
    eventBuilder.addParam(String.valueOf(ServiceLocator18.getCoHostService().getCoHostUsers(true).size()),
        "current_connection_cnts");
  }
}
