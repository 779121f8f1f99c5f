/*
 * No-op implementation of the first recharge holder. Every void method has an empty body, and both
 * boolean queries return false. Code using this instance therefore sees the entrance as disabled
 * and never showing, and its calls change no state.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.firstrecharge;

import app.ui.StrategyView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class LiveFastFirstRechargeHolderDummy implements ILiveFastFirstRechargeHolder {
   @Override
   public final void showRechargeEntrance() {
   }

   @Override
   public final void hideRechargeEntrance() {
   }

   @Override
   public final void onRechargeInfoUpdate(StrategyView task) {
   }

   @Override
   public final boolean isRechargeShowing() {
      // Stays false because showRechargeEntrance does nothing.
      return false;
   }

   @Override
   public final void handleRechargeClick(DataChannel dataChannel, String eventPage, boolean isPop, Map extra) {
   }

   @Override
   public final boolean isFirstRechargeEnabled() {
      // Returns false, like isRechargeShowing, so both queries on this holder agree.
      return false;
   }

   @Override
   public final void sendRechargeEvent(DataChannel dataChannel, String eventPage, String enterMethod, boolean mIsFromPortraitLiveDrawerGame, Map<String, String> extend, Long startTime) {
   }

   @Override
   public final void releaseRecharge() {
   }
}
