/*
 * Declares the PK operations offered to callers outside the competition module. They include
 * catch-bean and take-the-stage mode checks, the current PK id, period and team scores, and
 * game-ready and analytics reporting. They also cover a replaceable external callback, match-state
 * observation through a DataChannel, and avatar lookup with download logging.
 * LiveCompetitionExternalServiceImpl implements it.
 */
package com.bytedance.android.live.liveinteract.competition.service;

import app.ui.BattleState;
import app.ui.CompetitionCallback;
import app.ui.EventBuilder3;
import app.ui.ExternalCallback;
import app.ui.IBaseService;
import app.ui.MatchStateObserver;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.n_2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 供外部使用的PK.
 */
public interface ILiveCompetitionExternalService extends IBaseService {

  /**
   * 是否是接豆子模式.
   */
  boolean isCatchBeanMode();

  /**
   * True when the current competition configuration is in take-the-stage mode.
   */
  boolean isTakeTheStageMode();

  /**
   * 是否有效.
   */
  boolean isConnectionValid();

  /**
   * Id of the current PK; the shown implementation returns 0 when no PK info exists.
   */
  long getPkId();

  /**
   * 获取pk期间
   */
  BattleState getCompetitionPeriod();

  /**
   * 上报游戏已准备完毕.
   */
  void reportGameReady();

  /**
   * 接收豆子业务埋点
   *
   * @param message 外部埋点加工
   */
  void logBeansGame(n_2 message);

  /**
   * 进入交互业务埋点
   *
   * @param message 外部埋点加工
   */
  void logGameInteraction(n_2 message);

  /**
   * 获取队伍分数.
   *
   * <p>没有数据时返回null.
   */
  JSONArray getTeamScoresJson() throws JSONException;

  /**
   * 设置游戏需要的事件响应.
   */
  void setCallback(ExternalCallback callback);

  /**
   * 获取外部使用的回调.
   */
  CompetitionCallback getCallback();

  /**
   * 监听匹配状态.
   */
  void bindDataChannel(
      LifecycleOwner lifecycleOwner,
      DataChannel dataChannel,
      MatchStateObserver observer
  );

  /**
   * 给日志拼接连麦的公共参数
   *
   * @param fsmParams 外部埋点内容
   *
   * @return 拼接后的参数
   */
  Map<String, String> buildAppLogParams(Map<String, String> fsmParams);

  /**
   * Writes audience log parameters such as pk_id, connection_type and click_period directly into
   * the given map.
   */
  void fillAppLogParams(Map<String, String> params);

  /**
   * Adds the same audience parameters as fillAppLogParams, but to an EventBuilder3 instead of a
   * map.
   */
  void fillAudienceAppLogParams(EventBuilder3 eventBuilder);

  // Catchbeans avatar.

  /**
   * 获取用户头像地址, 没有时返回空字符串
   */
  String getAvatarUrl(long userId);

  /**
   * 上报头像开始下载
   */
  void logAvatarDownloadStart(String avatarUrl);

  /**
   * 上报头像下载状态
   */
  void logAvatarDownloadStatus(long time, int code, String avatarUrl, String msg, boolean isFromDisk);

  /**
   * 用于上报头像的处理时间
   */
  void logProcessDuration(long duration);
}
