/*
 * Sets the holder's flag to true only when the holder has an editor, requestCode is 17 and
 * resultCode is 3. In every other case it changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagIfMatchAction extends LambdaBase implements Function0<Unit> {
   public final EffectHolder10 holder;
   public final int requestCode;
   public final int resultCode;

   public SetFlagIfMatchAction(EffectHolder10 holder, int requestCode, int resultCode) {
      super(0);
      this.holder = holder;
      this.requestCode = requestCode;
      this.resultCode = resultCode;
   }

   @Override public final Unit invoke() {
      EffectHolder10 target = this.holder;
      // For example, 17 with 3 sets the flag, while 17 with 0 or 16 with 3 leaves it as it was.
      // This action never resets the flag to false.
      if (target.editor != null && this.requestCode == 17) {
         int result = this.resultCode;
         if (result == 3) {
            target.flag = true;
         }
      }

      return Unit.INSTANCE;
   }
}
