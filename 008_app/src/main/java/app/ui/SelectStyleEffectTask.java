/*
 * Applies a chosen style effect to the style-select component. It records the selected id from the
 * style list, builds the loading text from that id followed by the effect's "loading_ui" text, and
 * asks the model-select API to load the effect. It has no suspension point, so one invokeSuspend
 * call does all three steps in order.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "AIEffectStyleSelectComponent.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.style.AIEffectStyleSelectComponent$getSelectStyleEffectById$2"
)
public final class SelectStyleEffectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final StyleSelectComponent component;
   public final StyleListResult styleList;
   public final Effect effect;
   public final String effectId;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIEffectStyleSelectComponent@eeed.getSelectStyleEffectById$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      // Must run first, because the loading text on the next line reads avatarView.
      this.component.avatarView = this.styleList.selectedId;
      // The text is the selected id followed by the effect text, for example "s1" + "Loading"
      // gives "s1Loading".
      this.component.loadingText = this.component.avatarView + EffectUtils4.getEffectText(this.effect, "loading_ui");
      // A null effectId is passed on as the empty string; true is passed as the second argument in
      // every case.
      this.component.getModelSelectApi().loadEffect(this.effect, true, this.effectId != null ? this.effectId : "");
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIEffectStyleSelectComponent@eeed.getSelectStyleEffectById$2");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored; the component, style list, effect and id are carried into
      // the new instance.
      return new SelectStyleEffectTask(this.component, this.styleList, this.effect, this.effectId, (Continuation<? super SelectStyleEffectTask>) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public SelectStyleEffectTask(StyleSelectComponent component, StyleListResult styleList, Effect effect, String effectId, Continuation<? super SelectStyleEffectTask> completion) {
      super(2, (Continuation) completion);
      this.component = component;
      this.styleList = styleList;
      this.effect = effect;
      this.effectId = effectId;
   }
}
