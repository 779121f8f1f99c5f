/*
 * Background click on the game-info card: reports a "card" event with the card's context, then
 * sends didClickSearchGameInfoBg and open_game_detail to the card, in that order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class GameInfoBgClickListener implements View.OnClickListener {
   public final SearchGameInfoCard card;

   public GameInfoBgClickListener(SearchGameInfoCard card) {
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      GameEventReporter.report(this.card.context, "card", null, null);
      this.card.sendEvent(null, "didClickSearchGameInfoBg");
      this.card.sendEvent(null, "open_game_detail");
   }
}
