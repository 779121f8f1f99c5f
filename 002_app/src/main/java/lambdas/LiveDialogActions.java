/*
 * Bundles five single-argument callbacks behind one Function1, each reading the captured target
 * and acting on the argument given to invoke. Kinds 0 and 1 mark a DialogHolder3 as handled and
 * log a "not_now" popup click built from a live or EC popup widget. Kinds 2 to 4 each store the
 * Kotlin class for a captured Java Class into an AssemBinder's featureEnabledCache. The target's
 * type must match the kind, since each body casts it without checking.
 */
package lambdas;

import app.ui.AssemBinder;
import app.ui.DialogHolder3;
import app.ui.EcPopupWidget;
import app.ui.EcStatsParams;
import app.ui.LivePopupWidget;
import app.ui.LiveStatsParams;
import core.Reflection;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveDialogActions implements Function1 {
   // Selects which body invoke runs.
   public final int kind;
   /**
    * Holds a LivePopupWidget, an EcPopupWidget or a Class, depending on kind.
    */
   public Object target;

   public LiveDialogActions(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Sets handled before logging, so the holder is flagged even if the logging call throws.
    */
   public static final Object onNotNowPopup(LiveDialogActions actions, Object arg) {
      ((DialogHolder3)arg).handled = true;
      Map<String, String> params = LiveStatsParams.commonParams;
      // The stage string is chosen inline: liveStatus 0 gives "before_live" and any other value,
      // such as 1 or -1, gives "during_live". The EC variant hands this choice to
      // EcStatsParams.liveStage instead.
      LiveStatsParams.logPopupClick(((LivePopupWidget)actions.target).getEnterFrom(), ((LivePopupWidget)actions.target).liveStatus == 0 ? "before_live" : "during_live", LivePopupWidget.getPopupType(), "not_now");
      return Unit.INSTANCE;
   }

   public static final Object onNotNowEcPopup(LiveDialogActions actions, Object arg) {
      ((DialogHolder3)arg).handled = true;
      Map<String, String> params = EcStatsParams.commonParams;
      EcStatsParams.logPopupClick(((EcPopupWidget)actions.target).getEnterFrom(), EcStatsParams.liveStage(((EcPopupWidget)actions.target).liveStatus), EcPopupWidget.getPopupType(), "not_now");
      return Unit.INSTANCE;
   }

   public static final Object bindFeatureCacheFirst(LiveDialogActions actions, Object arg) {
      // Kinds 2, 3 and 4 run the same body, and each overwrites any earlier featureEnabledCache on
      // the binder with the class wrapped for the captured type.
      Class type = (Class)actions.target;
      ((AssemBinder)arg).featureEnabledCache = Reflection.getOrCreateKotlinClass(type);
      return Unit.INSTANCE;
   }

   public static final Object bindFeatureCacheSecond(LiveDialogActions actions, Object arg) {
      Class type = (Class)actions.target;
      ((AssemBinder)arg).featureEnabledCache = Reflection.getOrCreateKotlinClass(type);
      return Unit.INSTANCE;
   }

   public static final Object bindFeatureCacheThird(LiveDialogActions actions, Object arg) {
      Class type = (Class)actions.target;
      ((AssemBinder)arg).featureEnabledCache = Reflection.getOrCreateKotlinClass(type);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Unknown kinds return null and touch neither the holder nor the binder.
      switch (this.kind) {
         case 0:
            result = onNotNowPopup(this, arg);
            break;
         case 1:
            result = onNotNowEcPopup(this, arg);
            break;
         case 2:
            result = bindFeatureCacheFirst(this, arg);
            break;
         case 3:
            result = bindFeatureCacheSecond(this, arg);
            break;
         case 4:
            result = bindFeatureCacheThird(this, arg);
            break;
         default:
            result = null;
      }

      return (Object)result;
   }
}
