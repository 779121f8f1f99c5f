package com.bytedance.android.live.liveinteract.competition.service;

import app.ui.AttachOptions;
import app.ui.ChannelInfoHolder;
import app.ui.CompetitionManager;
import app.ui.CompetitionStatus;
import app.ui.CompetitionType;
import app.ui.IBaseService;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 模块间调用的PK.
 */
public interface ILiveCompetitionInternalService extends IBaseService {

  /**
   * 当前房间的Session.
   */
  void setSessionId(String sessionId);

  /**
   * 当前房间开启pk.
   */
  void attachRoom(Room room, AttachOptions options);

  /**
   * 当前房间退出pk.
   */
  void detach();

  /**
   * 恢复到初始化状态.
   */
  void clearState();

  /**
   * 获取当前的CompetitionManager.
   */
  CompetitionManager getCompetitionManager();

  /**
   * 获取当前的信息.
   */
  ChannelInfoHolder getCurrentPkInfo(boolean readonly);

  /**
   * 获取当前的pk配置.
   */
  CompetitionType getCompetitionConfig();

  /**
   * 获取当前的状态.
   */
  CompetitionStatus getCompetitionStatus(boolean readonly);

  /**
   * 准备就绪后执行.
   */
  void runWhenReady(Function0<Unit> block);
}
