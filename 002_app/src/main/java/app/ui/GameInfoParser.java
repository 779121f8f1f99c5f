/*
 * Callback that takes a JSONObject and parses its game_info string into a GameStationGameInfo. It
 * then copies that info's CTA onto the widget's current card, but only when a card state and card
 * info exist. Any exception is caught and wrapped, never rethrown, and the wrapped result is
 * discarded. A bad payload therefore leaves the card as it was, and the method always returns
 * Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameCTAInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GameInfoParser extends LambdaBase implements Function1 {
    public final GamePartnershipGamePinCardWidget widget;

    public GameInfoParser(GamePartnershipGamePinCardWidget gamePartnershipGamePinCardWidget) {
        super(1);
        this.widget = gamePartnershipGamePinCardWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        GamePartnershipGamePinCardWidget gamePartnershipGamePinCardWidget = this.widget;
        try {
            String optString = jSONObject.optString("game_info");
            Unit unit = null;
            // An absent or empty game_info yields null and skips the update. The obj parameter is
            // reused to hold the parsed value.
            if (optString == null || optString.length() == 0) {
                obj = null;
            } else {
                obj = GsonHolder4.getGson().fromJson(optString, new GameStationGameInfoType().getType());
            }
            GameStationGameInfo gameStationGameInfo = (GameStationGameInfo) obj;
            if (gameStationGameInfo != null) {
                GameCTAInfo gameCTAInfo = gameStationGameInfo.gameCtaInfo;
                if (gameCTAInfo != null) {
                    CardState cardState = gamePartnershipGamePinCardWidget.getCardState();
                    if (cardState != null) {
                        GameCardInfo cardInfo = cardState.cardInfo;
                        if (cardInfo != null) {
                            cardInfo.ctaInfo = gameCTAInfo;
                        }
                    }
                    // unit only records that a CTA was found, even when there was no card to
                    // update. It does not change the return value.
                    unit = Unit.INSTANCE;
                }
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }
}
