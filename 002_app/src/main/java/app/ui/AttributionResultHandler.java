/*
 * Callback for a loaded game-info JSONObject: it first notifies the host's onGameInfoLoaded
 * function, then applies the same object through applyGameInfo.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AttributionResultHandler extends LambdaBase implements Function1 {
   public final GameInfoPageHost host;

   public AttributionResultHandler(GameInfoPageHost host) {
      super(1);
      this.host = host;
   }

   @Override
   public final Object invoke(Object o) {
      JSONObject gameInfo = (JSONObject)o;
      this.host.onGameInfoLoaded.invoke(gameInfo);
      this.host.applyGameInfo(gameInfo);
      return Unit.INSTANCE;
   }
}
