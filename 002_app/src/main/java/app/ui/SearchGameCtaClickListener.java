/*
 * Handles taps on the search game info card's call-to-action. A tap is ignored while the card's
 * CTA button is loading; otherwise it logs a trace event and branches on ctaType. Type 1 resolves
 * the registered state, reports the click and starts a registration through MixTraceLogger with a
 * SearchRegisterListener for the card. Types 0 and 2 report the click and pass a
 * CtaRegisterRequest to the page's GameCtaActionHandler.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class SearchGameCtaClickListener implements View.OnClickListener {
    public final SearchGameInfoCard card;
    public final GameCTAInfo info;

    public SearchGameCtaClickListener(SearchGameInfoCard card, GameCTAInfo info) {
        this.card = card;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // A null button counts as not loading, so taps still go through before the button exists.
        if (card.ctaButton == null
            || !card.ctaButton.loading) {
            card.trackEvent(
                    null,
                    "didClickSearchGameInfoBtn"
            );
            switch (info.ctaType) {
                case 1: {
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
                        registered = cached instanceof Boolean
                                ? (Boolean) cached
                                : info.isRegisteredUser;
                    } else {
                        registered = info.isRegisteredUser;
                    }
                    // Example: a cached Boolean true gives "registered", and with jumpLinkType 3
                    // the click reports follow as true. A jumpLinkType of 0 gives false.
                    String buttonName = registered ? "registered" : "pre_register";
                    GameEventReporter.reportClick(card.page, buttonName, info.ctaLogExtra, info.jumpLinkType != 0);
                    // The "enter_from" and "source_entrance" values are each read from the page's
                    // log params and passed along with the card's data channel and button name.
                    MixTraceLogger.requestRegister(
                            card.dataChannel,
                            buttonName,
                            RegisterUtils.getParam(
                                    RegisterUtils.getLogParams(card.page),
                                    "enter_from"
                            ),
                            RegisterUtils.getParam(
                                    RegisterUtils.getLogParams(card.page),
                                    "source_entrance"
                            ),
                            new SearchRegisterListener(card)
                    );
                    break;
                }
                case 0:
                case 2:
                    // These types report no button name and a null follow flag.
                    GameEventReporter.reportClick(card.page, null, info.ctaLogExtra, null);
                    GameCtaActionHandler gameCtaActionHandler
                            = card.page.getComponents().get(GameCtaActionHandler.class);

                    // With no GameCtaActionHandler on the page, the click is reported but nothing
                    // is requested. Any ctaType other than 0, 1 or 2 only gets the trace event
                    // above.
                    if (gameCtaActionHandler != null) {
                        gameCtaActionHandler.requestRegister(
                                new CtaRegisterRequest(
                                        info,
                                        10
                                ),
                                new NoOpActionA2(),
                                new NoOpActionB2()
                        );
                        break;
                    }
                    break;
            }
        }
    }
}
