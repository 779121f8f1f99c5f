/*
 * Collects Pair<Effect, String> emissions and uses only the second element, a model image path.
 * Each pair is logged. A non-null path is then dispatched to the page component through
 * SetStringLambda and written into the view model's editExitApi. The Effect in the first slot is
 * never read.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import coroutines.BaseContinuation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "AIEffectPreviewPageComponent.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewPageComponent$onCreate$4$1"
)
public final class ModelImagePathCollector2 extends SuspendLambda implements Function2<Pair<? extends Effect, ? extends String>, Continuation<? super Unit>, Object> {
   // Set by create to the emitted pair; invokeSuspend casts it back to Pair.
   public Object pair;
   public final PreviewPageComponent component;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onCreate$4$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      Pair modelPair = (Pair) this.pair;
      // Logged before the null check, so a missing path appears as "null" in the log.
      Logger41.log("AIEffectPreviewPageComponent", "set modelImagePath: " + (String) modelPair.getSecond());
      String modelImagePath = (String) modelPair.getSecond();
      // When the path is null, nothing is dispatched and the view model keeps its previous value.
      if (modelImagePath != null) {
         PreviewPageComponent pageComponent = this.component;
         pageComponent.dispatch(new SetStringLambda(modelImagePath));
         // The view model is updated after the dispatch, from the same path value.
         pageComponent.getViewModel().editExitApi = modelImagePath;
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIEffectPreviewPageComponent@e7db.onCreate$4$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ModelImagePathCollector2 collector = new ModelImagePathCollector2(this.component, (Continuation<? super ModelImagePathCollector2>) completion);
      // Each emission gets its own instance carrying that emission's pair.
      collector.pair = value;
      return collector;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public ModelImagePathCollector2(PreviewPageComponent component, Continuation<? super ModelImagePathCollector2> completion) {
      super(2, (Continuation) completion);
      this.component = component;
   }
}
