/*
 * Unboxes each Integer it receives and passes the value to the target's setProgress, returning
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardIntAction extends LambdaBase implements Function1<Integer, Unit> {
   public final ProgressTracker target;

    public ForwardIntAction(PanelController target) {
        super(1);
        this.target = target;
    }

    @Override
   public final Unit invoke(Integer value) {
      // A null Integer throws NullPointerException while unboxing, before setProgress is reached.
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int value) {
      target.setProgress(value);
   }
}
