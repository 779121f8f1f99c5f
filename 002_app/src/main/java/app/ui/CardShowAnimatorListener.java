/*
 * Drives what happens around a pop card's show animation. The presenter's state is set to 2 when
 * the animation starts and to 3 when it ends; at the end, a pending onShow task runs. When the
 * presenter has no card schema, show events are reported with the card's content params. Live
 * cards then update stored show-frequency values whether or not a schema exists.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.PreviewGoLiveCardFrequency;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardShowAnimatorListener implements Animator.AnimatorListener {
    public final PopCardPresenter2 presenter;

    public final FeedCardView2 cardData;

    public CardShowAnimatorListener(PopCardPresenter2 presenter, FeedCardView2 cardData) {
        this.presenter = presenter;
        this.cardData = cardData;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            // The state is set first, so the presenter counts as shown even if later reporting
            // throws.
            presenter.state = 3;
            // pendingTask is not cleared here, so it runs again at the end of every show animation
            // while it is set.
            OnShowListener2 listener = this.presenter.pendingTask;
            if (listener != null) {
                listener.onShow();
            }
            if (!this.presenter.hasCardSchema()) {
                TrackReporter2 cardTracker = this.presenter.tracker;
                if (cardTracker != null) {
                    Map<String, String> contentShowParams = null;
                    if (cardData != null) {
                        contentShowParams = cardData.getContentShowParams();
                    }
                    FeedCardView2 card = cardData;
                    // A null cardData counts as a non-live card, so the generic card show event is
                    // used.
                    boolean isLiveCard = card != null ? CardDataUtils.isLiveCard(card) : false;
                    // Content show params are put over the tracker's base params, so a key present
                    // in both takes the card's value.
                    JSONObject object = cardTracker.buildEventParams();
                    if (contentShowParams != null) {
                        Iterable<Map.Entry<String, String>> iterable = contentShowParams.entrySet();
                        if (iterable != null) {
                            for (Map.Entry<String, String> next : iterable) {
                                object.put(next.getKey(), next.getValue());
                            }
                        }
                    }

                    // The show time is stored before any event is sent.
                    cardTracker.lastShowTimeMillis = System.currentTimeMillis();

                    EventReporter3 reporter = EventReporter3.INSTANCE;
                    String s2 = isLiveCard ? "livesdk_tiktokec_livecard_show" : "livesdk_tiktokec_card_show";
                    String eventName0 = s2;
                    reporter.getClass();
                    EventReporter3.report(eventName0, object);
                    // The same JSON object goes to three events, with only the first event name
                    // depending on the live-card check.
                    String eventName1 = "livesdk_tiktokec_product_show";
                    EventReporter3.report(eventName1, object);
                    String eventName2 = "livesdk_tiktokec_product_entrance_show";
                    EventReporter3.report(eventName2, object);
                    if (contentShowParams != null) {
                        // Only cards whose content params include a task_id also report mission
                        // card events, and the page keys are added to the shared object just
                        // before those two reports.
                        String s = contentShowParams.get("task_id");
                        if (s != null) {
                            object.put("page_name", "live_preview_page");
                            object.put("page_type", "module");
                            object.put("module_name", "mission_card");
                            String eventName3 = "page_show";
                            EventReporter3.report(eventName3, object);
                            String eventName4 = "tiktokec_live_preview_seller_mission_card_show";
                            EventReporter3.report(eventName4, object);
                        }
                    }
                }

                FeedCardView2 card = cardData;
                // Selling point and discount tag events are sent only for SellingPointCardData.
                // Each builds a fresh object from the card's params, then the tracker's extra
                // params, so extra params win on a key clash.
                if (card instanceof SellingPointCardData) {
                    Map<String, String> sellingPointEventParams = card.getSellingPointEventParams();
                    if (sellingPointEventParams != null) {
                        TrackReporter2 tracker = this.presenter.tracker;
                        if (tracker != null) {
                            try {
                                EventReporter3 INSTANCE = EventReporter3.INSTANCE;
                                JSONObject jsonObject = new JSONObject();
                                for (Map.Entry<String, String> entry : sellingPointEventParams.entrySet()) {
                                    jsonObject.put(entry.getKey(), entry.getValue());
                                }
                                for (Map.Entry<String, String> entry2 : tracker.getExtraParams().entrySet()) {
                                    jsonObject.put(entry2.getKey(), entry2.getValue());
                                }
                                INSTANCE.getClass();
                                EventReporter3.report("livesdk_tiktokec_product_sellingpoint_show", jsonObject);
                            } catch (Exception unused) {
                            }
                        }
                    }

                    Map<String, String> discountTagEventParams = cardData.getDiscountTagEventParams();
                    if (discountTagEventParams != null) {
                        TrackReporter2 tracker = this.presenter.tracker;
                        if (tracker != null) {
                            try {
                                EventReporter3 INSTANCE = EventReporter3.INSTANCE;
                                JSONObject jsonObject = new JSONObject();
                                for (Map.Entry<String, String> entry : discountTagEventParams.entrySet()) {
                                    jsonObject.put(entry.getKey(), entry.getValue());
                                }
                                for (Map.Entry<String, String> entry2 : tracker.getExtraParams().entrySet()) {
                                    jsonObject.put(entry2.getKey(), entry2.getValue());
                                }
                                INSTANCE.getClass();
                                EventReporter3.report("livesdk_tiktokec_product_discount_tag_show", jsonObject);
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
            }

            // Runs whether or not the card has a schema.
            if (CardDataUtils.isLiveCard(cardData)) {
                CardPrefs INSTANCE = CardPrefs.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                String s = "last_show_time";
                INSTANCE.getClass();
                CardPrefs.putLong(currentTimeMillis, s);
                // The show count is increased by one before it is compared.
                CardPrefs.setShowCount(CardPrefs.getShowCount() + 1);
                int showCount = CardPrefs.getShowCount();
                PreviewGoLiveCardFrequency frequency = FrequencyConfigProvider.getFrequency();
                // With a departureNoClickNum of 3, the count going from 2 to 3 passes 3 >= 3 and
                // records the departure time. With no frequency config the threshold is 0, so
                // every live card show records it.
                if (showCount >= (frequency != null ? frequency.departureNoClickNum : 0)) {
                    CardPrefs.setDepartureTime(System.currentTimeMillis());
                }
            }
        } catch (JSONException e) {
            // rethrown unchanged without declaring the checked exception
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The presenter is marked as showing while the animation runs.
        this.presenter.state = 2;
    }

    /**
     * The cast to T is erased at runtime, so the checked exception leaves unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
