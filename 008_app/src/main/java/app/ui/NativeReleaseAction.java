/*
 * Removes the frame delegate, result listener, engine and callback guard from
 * ObjectCollector.retainedObjects, ending the references that collection holds for them. No
 * release or close method is called on the objects themselves.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ExtraFrameDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeReleaseAction extends LambdaBase implements Function0<Unit> {
   public final ExtraFrameDelegate frameDelegate;
   public final AssetResultListener resultListener;
   public final NativeEngine engine;
   public final ScanFinishCallbackGuard callbackGuard;

   @Override
   public final Object invoke() {
      ObjectCollector collector = ObjectCollector.INSTANCE;
      // The loop below runs to 4, which must equal this array's length; adding a target means
      // changing both.
      Object[] targets = new Object[]{this.frameDelegate, this.resultListener, this.engine, this.callbackGuard};
      collector.getClass();
      // Drop the references kept alive for the native side.
      synchronized (ObjectCollector.class) {
         // Holding the ObjectCollector class lock for all four removals keeps any other block
         // synchronized on that class from running between them.
         for (int i = 0; i < 4; i++) {
            Object target = targets[i];
            ObjectCollector.retainedObjects.remove(target);
         }
      }

      return Unit.INSTANCE;
   }

   public NativeReleaseAction(ExtraFrameDelegate frameDelegate, AssetResultListener resultListener, NativeEngine engine, ScanFinishCallbackGuard callbackGuard) {
      super(0);
      this.frameDelegate = frameDelegate;
      this.resultListener = resultListener;
      this.engine = engine;
      this.callbackGuard = callbackGuard;
   }
}
