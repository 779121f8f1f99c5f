/*
 * Builds a GameInfoStateStore for the given GameInfoPageHost and restricts its keys to the single
 * key game_info, held in an immutable singleton set.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class GameInfoStateFactory extends LambdaBase implements Function0 {
   public final GameInfoPageHost host;

   public GameInfoStateFactory(GameInfoPageHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      GameInfoStateStore store = new GameInfoStateStore(this.host);
      store.keys = Collections.singleton("game_info");
      return store;
   }
}
