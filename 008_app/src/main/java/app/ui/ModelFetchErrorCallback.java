/*
 * On a fetch exception, runs the captured onError action first and then marks the DownloadState5
 * finished with false and the exception. onError is invoked without a null check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModelFetchErrorCallback extends LambdaBase implements Function1<Exception, Unit> {
   public final Function0<Unit> onError;
   public final DownloadState5 state;

   @Override
   public final Object invoke(Object arg) {
      Exception error = (Exception)arg;
      this.onError.invoke();
      this.state.onFinished(false, error);
      return Unit.INSTANCE;
   }

   public ModelFetchErrorCallback(DownloadState5 state, Function0 onError) {
      super(1);
      this.onError = onError;
      this.state = state;
   }
}
