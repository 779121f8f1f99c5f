/*
 * Declares the first recharge entrance contract. It shows and hides the entrance, reports whether
 * it is showing or enabled, and updates it from a StrategyView task. It also handles clicks with a
 * raw-typed extra map, sends recharge events with a typed extend map and a start time, and
 * releases the entrance.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.firstrecharge;

import app.ui.IBaseService;
import app.ui.StrategyView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface ILiveFastFirstRechargeHolder extends IBaseService {
   void showRechargeEntrance();

   void hideRechargeEntrance();

   void onRechargeInfoUpdate(StrategyView task);

   boolean isRechargeShowing();

   void handleRechargeClick(DataChannel dataChannel, String eventPage, boolean isPop, Map extra);

   boolean isFirstRechargeEnabled();

   void sendRechargeEvent(DataChannel dataChannel, String eventPage, String enterMethod, boolean mIsFromPortraitLiveDrawerGame, Map<String, String> extend, Long startTime);

   void releaseRecharge();
}
