/*
 * Turns off the loading state of the inbox controller's shared repository each time it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableFeatureAction extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      InboxController.repository.setLoading(false);
      return Unit.INSTANCE;
   }

   public DisableFeatureAction() {
      super(0);
   }
}
