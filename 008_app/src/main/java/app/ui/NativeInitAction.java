/*
 * Defers a call to NativeEngine.initialize with the mode, StringVector of names and StringIntMap
 * of options captured at construction. Each invoke repeats the call with those same objects, which
 * stay referenced as long as this action is.
 */
package app.ui;

import com.bytedance.ilasdk.jni.StringIntMap;
import com.bytedance.ilasdk.jni.StringVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeInitAction extends LambdaBase implements Function0<Unit> {
   public final StringVector names;
   public final StringIntMap options;
   public final NativeEngine engine;
   public final int mode;

   @Override
   public final Object invoke() {
      this.engine.initialize(this.mode, this.names, this.options);
      return Unit.INSTANCE;
   }

   public NativeInitAction(NativeEngine engine, int mode, StringVector names, StringIntMap options) {
      super(0);
      this.engine = engine;
      this.mode = mode;
      this.names = names;
      this.options = options;
   }
}
