/*
 * Sends one show event for a search game card's call-to-action when run. The task's run wraps
 * bindCtaReport in a trace section, and bindCtaReport walks card.model, then its gameInfo, then
 * the gameCtaInfo, stopping silently at the first null. It picks a button name and a follow flag
 * from the CTA state. It then merges any JSON log extras and that name into an ordered map and
 * hands the result to GameEventReporter.reportShow with the card's page.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCardModel;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class GameCardExposureTask implements Runnable {
    public final View view;
    public final SearchGameInfoCard card;

    public GameCardExposureTask(View view, SearchGameInfoCard card) {
        this.view = view;
        this.card = card;
    }

    /**
     * A status other than 2 gives "view" with no follow flag. Status 2 with ctaType 1 gives
     * "registered" or "pre_register". Status 2 with any other ctaType sends no btn_name and a null
     * follow flag.
     */
    public void bindCtaReport() {
        Boolean isUserFollow = null;
        String buttonName = null;
        SearchGameInfoCardModel model = (SearchGameInfoCardModel) card.model;
        if (model == null) {
            return;
        }
        GameStationGameInfo gameInfo = model.gameInfo;
        if (gameInfo == null) {
            return;
        }
        final GameCTAInfo gameCTAInfo = gameInfo.gameCtaInfo;
        if (gameCTAInfo == null) {
            return;
        }
        if (gameCTAInfo.gameCtaStatus != 2) {
            buttonName = "view";
        } else {
            if (gameCTAInfo.ctaType == 1) {
                // A cached registration state on the page wins over the CTA's own flag.
                boolean registered;
                DataLocation location = RegisterUtils.findRegisterData(card.page);
                if (location != null) {
                    Object cached = null;
                    if (location.page != null) {
                        Object data = location.page.getSharedData().get(location.key);
                        if (data instanceof ConcurrentHashMap) {
                            cached = ((ConcurrentHashMap) data).get("is_registered_user");
                        }
                    }
                    // Example: a cached Boolean false beside isRegisteredUser true yields
                    // "pre_register". A missing or non-Boolean entry falls back to the CTA flag.
                    registered = cached instanceof Boolean
                            ? (Boolean) cached
                            : gameCTAInfo.isRegisteredUser;
                } else {
                    registered = gameCTAInfo.isRegisteredUser;
                }
                buttonName = registered ? "registered" : "pre_register";
                isUserFollow = gameCTAInfo.jumpLinkType != 0;
            }
        }
        String ctaLogExtra = gameCTAInfo.ctaLogExtra;
        // The map keeps entries in insertion order, and btn_name is put after the extras, so it
        // replaces any btn_name they carry.
        HashMap params = new LinkedHashMap<>();
        if (ctaLogExtra != null && MixTraceLogger.isNotEmpty(ctaLogExtra)) {
            Object result;
            try {
                // Malformed JSON or any other parse error becomes a ResultFailure, so those extras
                // are dropped and the show event is still sent.
                result = JsonUtils.jsonToMap(new JSONObject(ctaLogExtra));
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }
            if (Result2.isSuccess_impl(result)) {
                params.putAll((Map) result);
            }
        }
        if (buttonName != null) {
            params.put("btn_name", buttonName);
        }
        GameEventReporter.reportShow(
                card.page,
                "game_card",
                params,
                isUserFollow
        );
    }

    @Override
    public void run() {
        TraceLogger.beginSection("SearchGameInfoCard@d14.onViewCreated$$inlined$doOnPreDraw$1");
        try {
            bindCtaReport();
        } catch (Throwable e) {
            // Errors that JavaExceptionFilter accepts are swallowed so the section still ends; all
            // others are rethrown.
            if (!JavaExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SearchGameInfoCard@d14.onViewCreated$$inlined$doOnPreDraw$1");
    }
}
