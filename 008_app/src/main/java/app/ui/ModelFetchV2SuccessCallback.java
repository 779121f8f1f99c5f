/*
 * On V2 fetch success, loads model infos for the captured names through ModelFileUtils. If the
 * shared handled flag is false, it passes the first element of the returned pair and the
 * already-available flag to an optional two-argument callback.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModelFetchV2SuccessCallback extends LambdaBase implements Function1<Boolean, Unit> {
   public final Function2<Map<String, ModelInfo2>, Boolean, Unit> callback;
   public final BooleanRef handled;
   public final String[] modelNames;

   @Override
   public final Object invoke(Object arg) {
      boolean alreadyAvailable = ((Boolean)arg).booleanValue();
      // The infos are loaded even when handled is already true, so this file work happens whether
      // or not the callback runs.
      Pair modelInfos = ModelFileUtils.loadModelInfos(this.modelNames);
      if (!this.handled.element) {
         SystemClock.elapsedRealtime();
         Function2 onSuccess = this.callback;
         if (onSuccess != null) {
            ((Function2)onSuccess).invoke(modelInfos.getFirst(), alreadyAvailable);
         }
      }

      return Unit.INSTANCE;
   }

   public ModelFetchV2SuccessCallback(String[] modelNames, BooleanRef handled, long startTime, Function2<? super Map<String, ModelInfo2>, ? super Boolean, Unit> callback) {
      super(1);
      this.modelNames = modelNames;
      this.handled = handled;
      this.callback = (Function2<Map<String, ModelInfo2>, Boolean, Unit>)(Function2)callback;
   }
}
