/*
 * Declares IM debug controls: switching debug mode, showing the debug panel, dumping info,
 * uploading logs, clearing state, refreshing config and resetting mock data, plus queries for
 * network debug, auto test, mock mode, debug codes and the DebugSessionInfo.
 */
package com.ss.android.ugc.aweme.im.debug.api;

import X.DebugServiceHolder;
import X.DebugSessionInfo;

public interface IIMDebugService {
  void enableDebugMode();

  void disableDebugMode();

  boolean isDebugModeOn();

  void showDebugPanel();

  boolean isDebugPanelShown();

  boolean isNetworkDebugOn();

  int[] getDebugCodes();

  void clearDebugState();

  void refreshDebugConfig();

  void dumpDebugInfo();

  void uploadDebugLogs();

  DebugSessionInfo getDebugSession();

  boolean isAutoTestOn();

  boolean isMockModeOn();

  void resetMockData();

  DebugServiceHolder serviceHolder = DebugServiceHolder.INSTANCE;
}
