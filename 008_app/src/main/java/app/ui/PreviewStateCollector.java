/*
 * Maps each emitted LoadingState29 to a page action. PREVIEW dispatches EnableFlagLambda, LOADING
 * dispatches ResetStateLambda, and every other state dispatches nothing. Each emission runs in a
 * fresh instance that create fills with the value.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "AIEffectPreviewPageComponent.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewPageComponent$onCreate$1$1"
)
public final class PreviewStateCollector extends SuspendLambda implements Function2<LoadingState29, Continuation<? super Unit>, Object> {
   // Holds the emitted state copied in by create; invokeSuspend casts it to LoadingState29.
   public Object state;
   public final PreviewPageComponent component;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onCreate$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      LoadingState29 state = (LoadingState29) this.state;
      // The state must be non-null, because a Java switch on a null enum throws
      // NullPointerException.
      switch(state) {
      case PREVIEW:
         this.component.dispatch(new EnableFlagLambda());
         break;
      case LOADING:
         this.component.dispatch(new ResetStateLambda());
         break;
      // States other than PREVIEW and LOADING leave the page untouched.
      default:
         break;
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIEffectPreviewPageComponent@e7db.onCreate$1$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      PreviewStateCollector collector = new PreviewStateCollector(this.component, (Continuation<? super PreviewStateCollector>) completion);
      // Copying the value into the new instance is how each emission reaches invokeSuspend.
      collector.state = value;
      return collector;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public PreviewStateCollector(PreviewPageComponent component, Continuation<? super PreviewStateCollector> completion) {
      super(2, (Continuation) completion);
      this.component = component;
   }
}
