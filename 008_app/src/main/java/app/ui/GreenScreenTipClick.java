/*
 * Handles a green screen tab click. It marks the green screen tip as clicked for the current user,
 * calls host.setVisible(false), lets the host run its own click handling, and only then reports
 * the click as ame_greenscreen.
 */
package app.ui;

import android.view.View;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GreenScreenTipClick extends Lambda implements Function1<View, Unit> {
   public final GreenScreenTab host;

   @Override
   public final Object invoke(Object view) {
      String format = "cke_has_click_greenscreen_tip_%s";
      Object[] args = new Object[]{UserManager.getCurrentUserId()};
      // The key is the format filled with the user id, so each user has a separate clicked flag.
      String key = CommonUtils.format(format, Arrays.copyOf(args, args.length));
      PrefsStore.putBoolean(key, true);
      this.host.setVisible(false);
      this.host.handleTabClick();
      TabEventReporter.reportTabClick("ame_greenscreen", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      return Unit.INSTANCE;
   }

   public GreenScreenTipClick(GreenScreenTab host) {
      super(1);
      this.host = host;
   }
}
