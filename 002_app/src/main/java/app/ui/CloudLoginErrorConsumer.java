/*
 * Adapts a Function1 error callback to ItemConsumer: each accepted error goes to onError as it is,
 * between begin and end trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloudLoginErrorConsumer<T> implements ItemConsumer {

   public final Function1<Throwable, Unit> onError;

    public CloudLoginErrorConsumer(CloudLoginErrorCallback onError) {
      this.onError = onError;
   }

  @Override
  public final void accept(Object error) {
    TraceLogger.begin("OneClickLoginService@601d.cloudTokenLogin$disposable$2");
    ((Function1) onError).invoke(error);
    TraceLogger.end("OneClickLoginService@601d.cloudTokenLogin$disposable$2");
  }
}
