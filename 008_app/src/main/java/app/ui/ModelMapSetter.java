/*
 * Stores the received model-info map into the modelInfos field of the captured DownloadState5,
 * replacing any earlier value; a null argument is stored as null.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelMapSetter extends LambdaBase implements Function1<Map<String, ? extends ModelInfo2>, Unit> {
   public final DownloadState5 state;

   @Override
   public final Object invoke(Object arg) {
      this.state.modelInfos = (Map)arg;
      return Unit.INSTANCE;
   }

   public ModelMapSetter(DownloadState5 state) {
      super(1);
      this.state = state;
   }
}
