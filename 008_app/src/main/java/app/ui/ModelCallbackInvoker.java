/*
 * Receives a model-info map and an already-available flag from a fetch and hands them off without
 * blocking. It pairs them with the captured model-type map and ModelDownloadCallback in a
 * DispatchDownloadResult task. That task is launched on CoroutineScope3 with Dispatchers.LIZJ, so
 * invoke returns at once.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ModelDownloadCallback;
import com.bytedance.ilasdk.jni.ModelType;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelCallbackInvoker extends LambdaBase implements Function2<Map<String, ? extends ModelInfo2>, Boolean, Unit> {
   public final ModelDownloadCallback callback;
   public final Map<String, Pair<String, ModelType>> modelTypes;

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Map models = (Map)arg1;
      // Unboxing means a null second argument throws NullPointerException before any task is
      // launched.
      boolean alreadyAvailable = ((Boolean)arg2).booleanValue();
      CoroutineScope3 scope = CoroutineScope3.INSTANCE;
      DispatchDownloadResult task = new DispatchDownloadResult(this.modelTypes, this.callback, alreadyAvailable, models, null);
      CoroutineLauncher.launch(scope, Dispatchers.LIZJ, null, task, 2);
      return Unit.INSTANCE;
   }

   public ModelCallbackInvoker(Map<String, Pair<String, ModelType>> modelTypes, ModelDownloadCallback callback) {
      super(2);
      this.modelTypes = modelTypes;
      this.callback = callback;
   }
}
