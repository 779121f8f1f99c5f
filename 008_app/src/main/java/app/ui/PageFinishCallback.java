/*
 * Finish callback that runs the supplied function, if there is one, whatever the finished flag
 * says.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageFinishCallback implements IPageToFinish {
   public final Function0<Unit> onFinishCallback;

   public PageFinishCallback(Function0<Unit> function) {
      this.onFinishCallback = function;
   }

   /**
    * The finished argument is ignored; a null function makes this a no-op.
    */
   public final void onFinish(boolean finished) {
      Function0<Unit> callback = this.onFinishCallback;
      if(callback != null) {
         callback.invoke();
      }
   }
}
