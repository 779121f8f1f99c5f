/*
 * Runs one of two two-argument callbacks chosen by kind. Kind 0 forwards a countdown value to the
 * anchor widget's dispatcher, but only when enabled is set and the first argument says the value
 * was not already handled. Kind 1 shows a punishment dialog for a PerceptionMessage using two text
 * arguments.
 */
package kotlin.jvm.internal;

import X.ConfigSource;
import X.LambdaBase;
import X.PlaybookCallbackDispatcher;
import X.PunishHelper;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.livesdk.model.CountDownForAllEntryClickEvent;
import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS143S0110000_12_I1 extends LambdaBase implements Function2 {
   public final int kind;
   public Object subject;
   public boolean enabled;

   public AwS143S0110000_12_I1(PerceptionMessage message, int kind) {
      super(2);
      this.kind = kind;
      this.subject = message;
      // The message form always stores false, so kind 1 passes false to the dialog unless the
      // field is set later.
      this.enabled = false;
   }

   public AwS143S0110000_12_I1(boolean enabled, CountDownForAllV2AnchorWidget widget, int kind) {
      super(2);
      this.kind = kind;
      this.enabled = enabled;
      this.subject = widget;
   }

   public static final Object invokeCountDown(AwS143S0110000_12_I1 lambda, Object first, Object second) {
      boolean handled = (Boolean) first;
      // Accepts any Number for the second argument, so a fractional value is truncated by
      // intValue.
      int value = ((Number) second).intValue();
      if (lambda.enabled) {
         CountDownForAllV2AnchorViewModel model = ((CountDownForAllV2AnchorWidget) lambda.subject).viewModel;
         if (model != null) {
            ConfigSource<CountDownForAllEntryClickEvent, CountdownForAllConfigWrapper> source = model.configSource;
            // Nothing is dispatched when the config source is missing or the first argument is
            // true.
            if (source != null && !handled) {
               PlaybookCallbackDispatcher dispatcher = source.get();
               if (dispatcher != null) {
                  dispatcher.dispatch(value);
               }
            }
         }
      }
      return Unit.INSTANCE;
   }

   public static final Object invokePunish(AwS143S0110000_12_I1 lambda, Object first, Object second) {
      String firstText = (String) first;
      String secondText = (String) second;
      PerceptionMessage message = (PerceptionMessage) lambda.subject;
      PunishEventInfo publicEventInfo = message.publicEventInfo;
      // With no public event info, no dialog is shown. The last argument to show is always false.
      if (publicEventInfo != null) {
         boolean enabled = lambda.enabled;
         PunishHelper.show(message.dialog, publicEventInfo, firstText, secondText, enabled, false);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         return invokeCountDown(this, first, second);
      case 1:
         return invokePunish(this, first, second);
      default:
         return null;
      }
   }
}
