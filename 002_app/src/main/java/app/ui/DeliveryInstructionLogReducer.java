/*
 * State reducer that records one load's metrics: given a DeliveryInstructionState, it builds a
 * LaneParams holding success, an optional failure reason, API and total durations and the
 * first-load flag, and returns a copy of the state in which only the final copy argument is
 * replaced by those params.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import X._02pH;
import X._06N9;

import kotlin.jvm.functions.Function1;

public final class DeliveryInstructionLogReducer extends _02pH implements Function1 {
   public final boolean isSuccess;
   public final String failReason;
   /**
    * Both duration holders are read through element when invoke runs, not when the reducer is
    * built.
    */
   public final _06N9 apiDuration;
   public final _06N9 duration;
   public final DeliveryInstructionViewModel viewModel;

   public DeliveryInstructionLogReducer(boolean isSuccess, String failReason, _06N9 apiDuration, _06N9 duration, DeliveryInstructionViewModel viewModel) {
      super(1);
      this.isSuccess = isSuccess;
      this.failReason = failReason;
      this.apiDuration = apiDuration;
      this.duration = duration;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      DeliveryInstructionState state = (DeliveryInstructionState) o;
      LaneParams laneParams = new LaneParams();

      // Logged as 1 for true and 0 for false; e.g. a failed load with reason "timeout" adds
      // is_success 0 and fail_reason "timeout".
      laneParams.plusAssign("is_success", this.isSuccess ? 1 : 0);

      // A null reason leaves the fail_reason key out entirely instead of writing an empty value.
      if (this.failReason != null) {
         laneParams.plusAssign("fail_reason", this.failReason);
      }

      laneParams.plusAssign("api_duration", this.apiDuration.element);
      laneParams.plusAssign("duration", this.duration.element);
      // Taken from the view model at invoke time.
      laneParams.plusAssign("is_first_load", this.viewModel.isFirstLoad);

      // Create a new state with the updated log duration
      DeliveryInstructionState newState = state.copy(
              state.pageStatus,
              state.saveLoadingStatus,
              state.itemList,
              state.pageLoaded,
              state.editDeliveryInstruction,
              state.curSelectItem,
              state.scrollerPos,
              state.backEvent,
              state.netEvent,
              state.toast,
              laneParams
      );

      return newState;
   }

}
