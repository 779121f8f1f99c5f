/*
 * Button click on the game-info card: reports a "view" event with the card's context, then sends
 * didClickSearchGameInfoBtn and open_game_detail to the card, in that order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class GameInfoBtnClickListener implements View.OnClickListener {
   public final SearchGameInfoCard card;

   public GameInfoBtnClickListener(SearchGameInfoCard card) {
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      GameEventReporter.report(this.card.context, "view", null, null);
      this.card.sendEvent(null, "didClickSearchGameInfoBtn");
      this.card.sendEvent(null, "open_game_detail");
   }
}
