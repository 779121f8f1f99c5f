/*
 * A view model that starts in an InitialBoardsState built with 0 and holds a DataChannel reference
 * in featureEnabledCache, which it drops when the view model is cleared.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm;

import app.ui.InitialBoardsState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveBoardsFunctionsViewModel extends AssemViewModel {
   public DataChannel featureEnabledCache;

   @Override
   public final ViewState defaultState() {
      return new InitialBoardsState(0);
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      // Runs after the superclass cleanup, so the field is still set while super.onCleared
      // executes.
      this.featureEnabledCache = (DataChannel)null;
   }
}
