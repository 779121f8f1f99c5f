/*
 * Deferred action that resets an edit-preview state to the empty AI live state. When
 * dialogNeedUpdate is set, it uses the captured preview service and skips the reset once the
 * lifecycle is DESTROYED; otherwise it fetches the service from the container and resets without
 * checking the lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateUpdateLambda extends LambdaBase implements Function0 {
   public final boolean dialogNeedUpdate;
   public final Lifecycle lifecycle;
   public final EditPreviewApi2 previewService;
   public final DiContainer serviceLocator;

   public ViewStateUpdateLambda(boolean dialogNeedUpdate, Lifecycle lifecycle, EditPreviewApi2 previewService, DiContainer serviceLocator) {
      super(0);
      this.dialogNeedUpdate = dialogNeedUpdate;
      this.lifecycle = lifecycle;
      this.previewService = previewService;
      this.serviceLocator = serviceLocator;
   }

   @Override
   public final Object invoke() {
      EditPreviewApi2 service;
      LiveData stateData;
      if (this.dialogNeedUpdate) {
         // This check keeps the action from writing to LiveData after destruction; setValue also
         // has to run on the main thread.
         if (this.lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            service = this.previewService;
            if (service != null) {
               stateData = service.getStateLiveData();
               if (stateData != null) {
                  stateData.setValue(AiLiveEmptyState.empty());
               }
            }
         }
      } else {
         // A null service or null state data from the lookup ends the action with no change.
         service = (EditPreviewApi2)this.serviceLocator.getService(null, EditPreviewApi2.class);
         if (service != null) {
            stateData = service.getStateLiveData();
            if (stateData != null) {
               stateData.setValue(AiLiveEmptyState.empty());
            }
         }
      }

      return Unit.INSTANCE;
   }
}
