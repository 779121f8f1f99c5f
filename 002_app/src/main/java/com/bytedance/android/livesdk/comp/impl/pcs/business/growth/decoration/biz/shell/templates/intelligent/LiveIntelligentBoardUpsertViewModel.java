/*
 * Holds the upsert state for intelligent boards and handles recovery after a save attempt. It
 * starts in BoardUpsertState(0), builds an AlbumResponseLoader over itself and lazily reads a
 * shared AssemContext registered as "save_data". recoverPausedBoard logs an analytics event.
 * Through the effect service's board display manager it then reports either null or a board marked
 * status 2, and finally posts a NativeDecorationOperationEvent on the save data's channel. The
 * UpsertCallbacks hooks do nothing.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent;

import app.ui.AlbumResponseLoader;
import app.ui.AnalyticsEventSender;
import app.ui.AnalyticsScope;
import app.ui.AssemContext;
import app.ui.BoardUpsertState;
import app.ui.EventTriple;
import app.ui.IBoardDisplayStateManager;
import app.ui.LazyValue;
import app.ui.NewBoardStateFactory;
import app.ui.ServiceLocator7;
import app.ui.StateFactory2;
import app.ui.UpsertCallbacks;
import app.ui.ViewState;
import app.ui.ViewUtils4;

import com.bytedance.android.live.NativeDecorationOperationEvent;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Pair;

public final class LiveIntelligentBoardUpsertViewModel extends AssemViewModel implements UpsertCallbacks {
   public final AlbumResponseLoader asyncHelper;
   public final LazyValue saveDataLazy$delegate;

   public LiveIntelligentBoardUpsertViewModel() {
      NewBoardStateFactory stateFactory = new NewBoardStateFactory();
      this.asyncHelper = new AlbumResponseLoader(this, stateFactory);
      this.saveDataLazy$delegate = new LazyValue<>(true, new StateFactory2(this, AssemContext.class, "save_data"));
   }

   @Override
   public final ViewState defaultState() {
      return new BoardUpsertState(0);
   }

   public final AssemContext getSaveDataState() {
      return (AssemContext)this.saveDataLazy$delegate.getValue();
   }

   public final void recoverPausedBoard(Board savedBoard, boolean upsertSuccess, boolean skipBoardStatusCheck, int editFrom) {
      // willExitPreviewWithSaved is true when either flag is true, e.g. upsertSuccess false with
      // skipBoardStatusCheck true gives true.
      Pair[] eventParams = new Pair[]{new Pair<>("boardId", savedBoard.id), new Pair<>("upsertSuccess", upsertSuccess), new Pair<>("skipBoardStatusCheck", skipBoardStatusCheck), new Pair<>("editFrom", editFrom), new Pair<>("willExitPreviewWithSaved", upsertSuccess || skipBoardStatusCheck)};
      AnalyticsEventSender.send(AnalyticsScope.ANCHOR, "Template", "RecoverPausedBoard", eventParams);
      IEffectService effectService = ServiceLocator7.getService(IEffectService.class);
      // With no effect service or no display manager the method stops after the analytics event,
      // so no channel event is sent either.
      if (effectService != null) {
         IBoardDisplayStateManager boardDisplayStatusManager = effectService.getBoardsDisplayStateManager();
         if (boardDisplayStatusManager != null) {
            // Only when both flags are false is a null board reported with null params.
            if (!upsertSuccess && !skipBoardStatusCheck) {
               boardDisplayStatusManager.reportBoardEvent(null, null);
            } else {
               HashMap<String, String> tracerParams = new HashMap<>();
               // Only editFrom 2 and 3 add an entry_source; any other value leaves the params
               // empty.
               if (ViewUtils4.shouldReportEntrySource()) {
                  switch(editFrom) {
                  case 2:
                     tracerParams.put("entry_source", "in_live_setting");
                     break;
                  case 3:
                     tracerParams.put("entry_source", "in_live_capsule");
                  }
               }

               // Status 2 is set on the board returned by LIZ(), and that board is the one
               // reported.
               Board displayedBoard = savedBoard.LIZ();
               displayedBoard.status = 2;
               boardDisplayStatusManager.reportBoardEvent(displayedBoard, tracerParams);
            }

            // The channel event is posted after either branch above, whenever save data and its
            // channel exist.
            AssemContext saveData = this.getSaveDataState();
            if (saveData != null) {
               DataChannel channel = saveData.dataChannel;
               if (channel != null) {
                  // Falls back to "0" when no channel id can be read.
                  AssemContext currentSaveData = this.getSaveDataState();
                  DataChannel currentChannel;
                  String channelId = "0";
                  if (currentSaveData != null && (currentChannel = currentSaveData.dataChannel) != null) {
                     channelId = String.valueOf(ViewUtils4.getChannelId(currentChannel));
                  }

                  // The event carries the saved board, the channel id as text and the constant 1.
                  channel.wI0(NativeDecorationOperationEvent.class, new EventTriple<>(savedBoard, channelId, 1));
               }
            }
         }
      }
   }

   @Override
   public final void onPreviewDismissed() {
   }

   @Override
   public final void onSaveStateChanged(boolean saving) {
   }
}
