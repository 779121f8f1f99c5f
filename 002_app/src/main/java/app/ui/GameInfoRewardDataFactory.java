/*
 * Builds a GameInfoDataStore for a SearchEntityCardMixPageHost whose keys are game_info and
 * reward_list, so the store covers both entries.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameInfoRewardDataFactory extends LambdaBase implements Function0 {
   public final SearchEntityCardMixPageHost host;

   public GameInfoRewardDataFactory(SearchEntityCardMixPageHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      GameInfoDataStore store = new GameInfoDataStore(this.host);
      store.keys = ArrayUtils2.toSet("game_info", "reward_list");
      return store;
   }
}
