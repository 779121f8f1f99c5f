/*
 * Builds a GameInfoStateStore for a SearchEntityCardMixPageHost whose keys are game_info and
 * reward_list, matching the reward data factory's key set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameInfoRewardStateFactory extends LambdaBase implements Function0 {
   public final SearchEntityCardMixPageHost host;

   public GameInfoRewardStateFactory(SearchEntityCardMixPageHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      GameInfoStateStore store = new GameInfoStateStore(this.host);
      store.keys = ArrayUtils2.toSet("game_info", "reward_list");
      return store;
   }
}
