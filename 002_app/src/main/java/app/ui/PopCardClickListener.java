/*
 * Routes clicks from pop-card, product and auction views through one ClickListener subclass. The
 * constructor chosen fixes the long passed to ClickListener (1000, 500, 300 or 700) and stores a
 * target and an integer type. onClick then switches on the type to a private handler that casts
 * the target and acts on it. Most handlers fetch a callback from the target and dispatch a string
 * tag such as "title", "button" or "other", or invoke a Kotlin function directly. Type 11 also
 * checks the auction status, opens a detail popup and reports click events. Types outside 0 to 14
 * fall back to ClickListener.onClick, and every handler ignores a null view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class PopCardClickListener extends ClickListener {

    /**
     * Chooses the handler in onClick; it must match the class of mTarget, since each handler casts
     * it.
     */
    public final int mType;
    public Object mTarget;

    /**
     * Takes the target typed as an AuctionPopCardView and passes 1000L to ClickListener.
     */
    public PopCardClickListener(AuctionPopCardView auctionPopCardView, int type) {
        super(1000L);
        mType = type;
        mTarget = auctionPopCardView;
    }

    public PopCardClickListener(Object target, int type) {
        super(500L);
        mType = type;
        mTarget = target;
    }

    /**
     * The third argument is never read; it only selects this overload and its 300L value.
     */
    public PopCardClickListener(Object target, int type, int unused) {
        super(300L);
        mType = type;
        mTarget = target;
    }

    /**
     * Function0 targets pass 700L; onRemoveClick casts mTarget back to Function0 before invoking
     * it.
     */
    public PopCardClickListener(Function0 callback, int type) {
        super(700L);
        mType = type;
        mTarget = callback;
    }

    /**
     * Types 2 and 3 send the same "assistant" tag through the frame view's callback, so the
     * receiver cannot tell the two clicks apart.
     */
    private void onAssistantClick(View view) {
        if (view != null) {
            PopCardCallback callback = ((PinCardFrameView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("assistant", null, 0);
            }
        }
    }

    private void onAssistantIconClick(View view) {
        if (view != null) {
            PopCardCallback callback = ((PinCardFrameView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("assistant", null, 0);
            }
        }
    }

    private void onTitleClick(View view) {
        if (view != null) {
            PopCardCallback callback = ((PinCardTipView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("title", null, 0);
            }
        }
    }

    /**
     * Picks one of three tags. With pinning enabled, pinState 1 sends "pin_button"; otherwise
     * repinEnabled sends "repin_button". Every other case, including pinning disabled, sends
     * "button". Example: pinEnabled true, pinState 0 and repinEnabled false gives "button".
     */
    private void onPinButtonClick(View view) {
        if (view == null) return;
        PinCardTipView pinCardTipView = (PinCardTipView) mTarget;
        if (pinCardTipView.pinEnabled) {
            if (pinCardTipView.pinState == 1) {
                PopCardCallback callback = pinCardTipView.getPopCardViewCallback();
                if (callback != null) {
                    callback.dispatch("pin_button", null, 0);
                }
                return;
            }
            if (pinCardTipView.repinEnabled) {
                PopCardCallback callback = pinCardTipView.getPopCardViewCallback();
                if (callback != null) {
                    callback.dispatch("repin_button", null, 0);
                }
                return;
            }
        }
        PopCardCallback callback = pinCardTipView.getPopCardViewCallback();
        if (callback != null) {
            callback.dispatch("button", null, 0);
        }
    }

    private void onOtherClick(View view) {
        if (view != null) {
            PopCardCallback callback = ((PinCardTipView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("other", null, 0);
            }
        }
    }

    /**
     * Invokes the product callback with a null product and index 0, so this click passes no
     * specific product; type 14 does the same on a ProductListView.
     */
    private void onProductDetailClick(View view) {
        if (view != null) {
            Function2<Product, Integer, Unit> callback = ((ProductCardView) mTarget).productSelectCallback;
            if (callback != null) {
                callback.invoke(null, 0);
            }
        }
    }

    /**
     * Here the target is the function itself, called with false and the reason "user_close".
     */
    private void onUserCloseClick(View view) {
        if (view != null) {
            Function2<Boolean, String, kotlin.Unit> callback = (Function2<Boolean, String, kotlin.Unit>) mTarget;
            if (callback != null) {
                callback.invoke(false, "user_close");
            }
        }
    }

    /**
     * Types 8 to 10 send the same tags as types 4, 6 and the plain "button" path, but through
     * TitleCardView and its UsPopCardCallback.
     */
    private void onUsTitleClick(View view) {
        if (view != null) {
            UsPopCardCallback callback = ((TitleCardView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("title", null, 0);
            }
        }
    }

    private void onUsButtonClick(View view) {
        if (view != null) {
            UsPopCardCallback callback = ((TitleCardView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("button", null, 0);
            }
        }
    }

    private void onUsOtherClick(View view) {
        if (view != null) {
            UsPopCardCallback callback = ((TitleCardView) mTarget).getPopCardViewCallback();
            if (callback != null) {
                callback.dispatch("other", null, 0);
            }
        }
    }

    /**
     * Invokes the target directly with no null check.
     */
    private void onRemoveClick(View view) {
        if (view != null) {
            Function0<kotlin.Unit> callback = (Function0<kotlin.Unit>) mTarget;
            callback.invoke();
        }
    }

    /**
     * Type 11 counts a click only when the bid view model and its auctionStatus are present and
     * allowStatusList contains the current status code. Otherwise "auction_card_click_disabled" is
     * tracked and nothing else happens. Example: status 2 with a list of 1 and 3 is rejected.
     */
    private void onAuctionCardClick(View view) {
        if (view != null) {
            int logLevel = LogConfig.level;
            Logger.info("surprise set pop card", "on click");
            AuctionPopCardView pinCardTipView = (AuctionPopCardView) mTarget;
            final UsBidViewModel bidVM = pinCardTipView.getBidVM();
            if (bidVM == null || bidVM.auctionStatus == null) {
                AuctionEventLogger.trackEvent("auction_card_click_disabled", pinCardTipView.getBidVM(), null);
                return;
            }
            int status = bidVM.auctionStatus.statusCode;

            final List<Integer> allowStatusList = pinCardTipView.allowStatusList;
            if (allowStatusList == null || !allowStatusList.contains(status)) {
                AuctionEventLogger.trackEvent("auction_card_click_disabled", pinCardTipView.getBidVM(), null);
                return;
            }

            // Opens the detail page in a spark popup taking 70% of the screen height
            try {
                String schema = pinCardTipView.detailSchema;
                if (schema != null) {
                    // The height is truncated to an int, so a screen 2400 px tall gives 1680; it
                    // goes to AuctionPopupCallback together with the card view.
                    int popupHeight = (int) (pinCardTipView.getContext().getResources().getDisplayMetrics().heightPixels * 0.7F);
                    Context context = pinCardTipView.getContext();
                    SparkContext sparkContext = new SparkContext();
                    sparkContext.setScheme(schema);
                    sparkContext.setPopupCallback(new AuctionPopupCallback(pinCardTipView, popupHeight));
                    // Track params are optional: CancellationException is rethrown, but any other
                    // failure while building them is dropped and the popup still opens. A null
                    // view model stores a null value.
                    try {
                        UsBidViewModel trackViewModel = pinCardTipView.getBidVM();
                        SparkParams.put(sparkContext,
                                new Pair<>("track_params",
                                        trackViewModel != null
                                                ? JsonUtils.toJson(trackViewModel.buildTrackParams(null, null, true)) : null));
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable e) {
                    }
                    new SparkPopup(context, sparkContext).show();
                }
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
            }

            // Reports two events from one map built from the view model's track params, with
            // click_area "others" and the merged event-path entries added before each report.
            UsBidViewModel viewModel = pinCardTipView.getBidVM();
            if (viewModel != null) {
                Map<String, String> viewMap = viewModel.buildTrackParams(null, null, true);
                final Map<String, String> clickMap = PathMerger.merge(
                                        new EventNode("c5876")
                                                .child("d03192"),
                                        PageFinder.via(pinCardTipView));
                viewMap.put("click_area", "others");
                viewMap.putAll(clickMap);
                EventReporter3.report("livesdk_tiktokec_product_click", viewMap);
                viewMap.putAll(clickMap);
                EventReporter3.report("livesdk_tiktokec_product_entrance_click", viewMap);
            }

            // The enabled event is tracked last, after the popup attempt, whether or not that
            // attempt succeeded.
            AuctionEventLogger.trackEvent("auction_card_click_enabled", pinCardTipView.getBidVM(), null);
        }
    }

    /**
     * The target here is the PopCardCallback itself; types 12 and 13 differ only in the tag sent
     * for the upper or lower area.
     */
    private void onFlipUpperAreaClick(View view) {
        if (view != null) {
            PopCardCallback callback = (PopCardCallback) mTarget;
            if (callback != null) {
                callback.dispatch("flip_card_upper_area", null, 0);
            }
        }
    }

    private void onFlipLowerAreaClick(View view) {
        if (view != null) {
            PopCardCallback callback = (PopCardCallback) mTarget;
            if (callback != null) {
                callback.dispatch("flip_card_lower_area", null, 0);
            }
        }
    }

    private void onProductSelectClick(View view) {
        if (view != null) {
            Function2<Product, Integer, Unit> callback = ((ProductListView) mTarget).productSelectCallback;
            if (callback != null) {
                callback.invoke(null, 0);
            }
        }
    }

    /**
     * Each case returns after its handler; only an unknown type reaches ClickListener's own
     * onClick.
     */
    @Override
    public final void onClick(View view) {
        switch (mType) {
            case 0:
                onProductDetailClick(view);
                return;
            case 1:
                onRemoveClick(view);
                return;
            case 2:
                onAssistantClick(view);
                return;
            case 3:
                onAssistantIconClick(view);
                return;
            case 4:
                onTitleClick(view);
                return;
            case 5:
                onPinButtonClick(view);
                return;
            case 6:
                onOtherClick(view);
                return;
            case 7:
                onUserCloseClick(view);
                return;
            case 8:
                onUsTitleClick(view);
                return;
            case 9:
                onUsButtonClick(view);
                return;
            case 10:
                onUsOtherClick(view);
                return;
            case 11:
                onAuctionCardClick(view);
                return;
            case 12:
                onFlipUpperAreaClick(view);
                return;
            case 13:
                onFlipLowerAreaClick(view);
                return;
            case 14:
                onProductSelectClick(view);
                return;
            default:
                super.onClick(view);
                return;
        }
    }
}
