/*
 * Reports a distortion tab click with the host's basic params, then asks the host to open its
 * panel, passing null as the argument.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DistortionTabClick extends Lambda implements Function1<View, Unit> {
   public final DistortionTab host;

   @Override
   public final Object invoke(Object view) {
      TabEventReporter.reportTabClick("Distortion", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      this.host.openPanel(null);
      return Unit.INSTANCE;
   }

   public DistortionTabClick(DistortionTab host) {
      super(1);
      this.host = host;
   }
}
