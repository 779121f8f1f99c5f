/*
 * Reacts to a model download exception by launching a ReportDownloadFailure task for the captured
 * ModelDownloadCallback on CoroutineScope3 with Dispatchers.LIZJ. The exception itself is not
 * passed to the task.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ModelDownloadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelDownloadErrorCallback extends LambdaBase implements Function1<Exception, Unit> {
   public final ModelDownloadCallback callback;

   @Override
   public final Object invoke(Object arg) {
      CoroutineScope3 scope = CoroutineScope3.INSTANCE;
      ReportDownloadFailure task = new ReportDownloadFailure(this.callback, null);
      CoroutineLauncher.launch(scope, Dispatchers.LIZJ, null, task, 2);
      return Unit.INSTANCE;
   }

   public ModelDownloadErrorCallback(ModelDownloadCallback callback) {
      super(1);
      this.callback = callback;
   }
}
